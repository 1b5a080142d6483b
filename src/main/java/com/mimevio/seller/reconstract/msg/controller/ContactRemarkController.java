/*
 * Adds, edits or clears the remark on a merchant contact through server requests, then mirrors a
 * confirmed change into the local chat database and refreshes the bound list. The controller keeps
 * one current contact, set by remarksSwitchOperation or setContact, and every operation reads it,
 * so one of these must run first. An empty remark field opens an edit dialog whose OK button
 * validates the text and calls addRemark; a non-empty field is cleared directly. A LoadingDialog
 * covers each request and is dismissed on success and on error, and a refused request is reported
 * through the same onError toast.
 */
package com.mimevio.seller.reconstract.msg.controller;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.momock.dialog.HoloDialogFragment;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgRequest;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;
import com.mimevio.seller.reconstract.msg.model.AddContactRemarkModel;
import com.mimevio.seller.reconstract.msg.model.RemoveContactRemarkModel;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.app.App;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.holder.ViewHolder;
import com.tortanix.framework.ui.progress.LoadingDialog;

/**
 * 商家联系人列表中联系人的备注
 */
public class ContactRemarkController {

    private Context context = null;
    private Contact contact = null;
    /**
     * May be null; the success paths then skip the list refresh.
     */
    private BasicAdapter<Contact> adapter = null;
    private LoadingDialog loadingDialog = null;
    /**
     * @param context
     * @param adapter  要操作的列表
     */
    public ContactRemarkController(Context context, BasicAdapter<Contact> adapter) {
        this.context = context;
        this.adapter = adapter;
        App.get().inject(this);
        // Created once and reused by both the add and the clear request.
        loadingDialog = new LoadingDialog(context);
    }

    /**
     * 根据扩展字段判断备注为添加或者清除
     * @param contact 联系人对象
     */
    public void remarksSwitchOperation(final Contact contact) {
        this.contact = contact;
        // Example: a contact whose remark is "" or null goes to the edit dialog; one with any text
        // is cleared, not edited.
        if (TextUtils.isEmpty(contact.getExternField())) {
            addOrUpdateRemark();
        } else {
            clearRemark();
        }
    }

    /**
     * 清除备注
     * 要删除的contact对象由remarksSwitchOperation或setContact设置
     */
    public void clearRemark() {
        loadingDialog.show();
        loadingDialog.setText("清除备注中");
        // Precondition: contact must already be set, else getContactId fails here.
        MsgRequest.removeContactRemark(contact.getContactId(), new ResultCallback<RemoveContactRemarkModel.Data>() {
            @Override
            public void onSuccess(RemoveContactRemarkModel.Data data) {
                // The dialog is closed before the result is checked. A null Result then ends the
                // call silently, without a toast.
                loadingDialog.dismiss();
                if (data != null){
                    if (data.RemoveResult){
                        // An empty string marks the contact as having no remark, matching the test
                        // in remarksSwitchOperation.
                        contact.setExternField("");
                        ChatDbHelper.getInstance().createOrUpdateContact(contact);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A refused removal reuses onError, which dismisses the already closed
                        // dialog again and shows the toast.
                        onError("清除备注失败");
                    }
                }
            }

            @Override
            public void onError(String failMsg) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(context,failMsg);
            }
        });
    }

    /**
     * 添加或编辑备注
     * 显示备注编辑框
     * 若通过contact.externField有值，传递到备注编辑框
     */
    public void addOrUpdateRemark() {

        // context must be a FragmentActivity for this cast; a plain Context fails here.
        HoloDialogFragment.createBuilder((FragmentActivity)context)
                .setNegativeButton(TextHolder.get(R.string.alert_dialog_cancel), null)
                .setMessage(ViewHolder.create(context, R.layout.dialog_contact_remarks, new ViewHolder.OnViewCreatedHandler() {
                    @Override
                    public void onViewCreated(View view) {
                        // 从弹窗布局中获取子控件
                        EditText etRemarks = (EditText) ViewHolder.get(view, R.id.etRemarks).getView();
                        // 备注值传递给弹窗中的内容
                        etRemarks.setText(contact.getExternField());
                    }
                }))
                .setPositiveButton(TextHolder.get(R.string.alert_dialog_ok), new RemarksContactListener())
                .show();
    }


    /**
     * Checks the dialog text before sending: empty text and text over 500 characters each show a
     * toast and send nothing. Example: 500 characters pass and 501 are rejected, counted in UTF-16
     * units by String.length.
     */
    private class RemarksContactListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            EditText etRemarks = (EditText) ViewHolder.get(v, R.id.etRemarks).getView();
            String remark = etRemarks.getText().toString();
            if (TextUtils.isEmpty(remark)) {
                GlobalUtil.shortToast(etRemarks.getContext(), "备注不能为空");
                return;
            }
            if (remark.length() > 500) {
                GlobalUtil.shortToast(etRemarks.getContext(), "哈尼，备注最多不能超过500个字");
                return;
            }
            addRemark(remark);
        }
    }

    /**
     * remark is final so the callback stores exactly the text that was sent.
     */
    private void addRemark(final String remark){
        loadingDialog.show();
        loadingDialog.setText("添加备注中");
        MsgRequest.remarkContact(contact.getContactId(), remark, new ResultCallback<AddContactRemarkModel.Data>() {
            @Override
            public void onSuccess(AddContactRemarkModel.Data data) {
                loadingDialog.dismiss();
                if (data != null){
                    if (data.RemarkResult){
                        // The remark is stored locally only once RemarkResult is true. A null
                        // Result leaves the contact unchanged.
                        contact.setExternField(remark);
                        ChatDbHelper.getInstance().createOrUpdateContact(contact);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A refused remark is reported the same way as a failed request.
                        onError("备注失败");
                    }
                }
            }

            @Override
            public void onError(String failMsg) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(context,failMsg);
            }
        });
    }

    /**
     * Sets the contact for a direct clearRemark or addOrUpdateRemark call, bypassing the
     * empty-field switch.
     */
    public void setContact(Contact contact) {
        this.contact = contact;
    }
}
