/*
 * Adds or clears a contact's remark, depending on whether it already has one. With no remark,
 * markContact opens an input dialog; the text is checked, then sent to the server. With a remark,
 * it asks the server to remove it. On success the Contact is updated in memory and saved to the
 * database. The listener then gets the new remark, or an empty string when it was cleared.
 */
package com.mimevio.seller.reconstract.msg.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgRequest;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;
import com.mimevio.seller.reconstract.msg.model.MarkContactResult;
import com.mimevio.seller.reconstract.widgets.InputDialog;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

/**
 * 添加 移除备注
 */
public class RemarkContactController {


    private Context context = null;
    private Contact contact = null;
    /**
     * 加载窗口
     */
    private LoadingDialog loadingDialog = null;

    private OnInteractionListener<String> mOnInteractionListener = null;


    private RemarkContactController(Contact contact, OnInteractionListener<String> listener) {
        this.contact = contact;
        mOnInteractionListener = listener;
        // Dialogs attach to the Activity that is current when the controller is created, not when
        // markContact runs.
        context = ActivityManager.currentActivity();
        loadingDialog = new LoadingDialog(context);
    }


    public static RemarkContactController creater(Contact contact, OnInteractionListener<String> listener) {
        return new RemarkContactController(contact, listener);
    }

    public void markContact() {
        // An empty remark opens the input dialog, and any other remark is cleared with no prompt.
        if (TextUtils.isEmpty(contact.getExternField())) {
            showMarkWindow();
        } else {
            clearRemark();
        }
    }

    /**
     * 取消備注信息
     */
    private void clearRemark() {
        loadingDialog.show();
        loadingDialog.setText("清除备注中");
        MsgRequest.removeContactRemark(contact.getContactId(), new ResultCallback<MarkContactResult>() {
            @Override
            public void onSuccess(MarkContactResult data) {
                loadingDialog.dismiss();
                // A missing or false result counts as failure, and the contact is left unchanged.
                if (data != null && data.RemoveResult) {
                    contact.setExternField("");
                    ChatDbHelper.getInstance().createOrUpdateContact(contact);
                    mOnInteractionListener.onInteraction("");
                } else {
                    GlobalUtil.shortToast("清除备注失败");
                }
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(message);
            }
        });
    }

    /**
     * 展示备注对话框
     */
    public void showMarkWindow() {
        //弹出备注
        InputDialog.createBuilder(context).setLines(3, 3).setInputText(contact.getExternField()).setTitle("添加备注").setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType type) {
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    // The value is cast to String and checked before anything is sent; a rejected
                    // value leaves the contact unchanged.
                    String value = (String) getData();
                    if (checkData(value)) {
                        addRemark(value);
                    }
                }
            }
        }).show();
    }

    /**
     * 添加备注
     * @param value 需要的备注的内容
     */
    private void addRemark(final String value) {
        loadingDialog.show();
        loadingDialog.setText("添加备注中");
        MsgRequest.remarkContact(contact.getContactId(), value, new ResultCallback<MarkContactResult>() {
            @Override
            public void onSuccess(MarkContactResult data) {
                loadingDialog.dismiss();
                // Here the listener runs before the database save, while clearRemark saves first;
                // a listener that reads from the database would see the old remark.
                if (data != null && data.RemarkResult) {
                    contact.setExternField(value);
                    mOnInteractionListener.onInteraction(value);
                    ChatDbHelper.getInstance().createOrUpdateContact(contact);
                } else {
                    GlobalUtil.shortToast("添加备注失败");
                }
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(message);
            }
        });
    }

    /**
     * Returns true only for a non-empty remark of at most 500 characters, where String.length
     * counts UTF-16 units. Each rejection shows its own toast.
     */
    private boolean checkData(String value) {
        boolean check = false;
        if (TextUtils.isEmpty(value)) {
            GlobalUtil.shortToast("备注不能为空");
        } else if (value.length() > 500) {
            GlobalUtil.shortToast("哈尼，备注最多不能超过500个字");
        } else {
            check = true;
        }
        return check;
    }

}
