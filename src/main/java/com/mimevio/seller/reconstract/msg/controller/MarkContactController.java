/*
 * Lets the user add or remove a remark on one contact: markContact opens an input dialog when the
 * contact has no remark, and otherwise asks the server to remove the remark. Each request shows a
 * loading dialog bound to the activity that was current at construction. On a positive server
 * result it updates the contact's extern field, saves the contact through ChatDbHelper and passes
 * the new remark to the listener, or an empty string on removal. Failures only show a toast and
 * leave the contact unchanged.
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
 * 联系人备注 Controller
 */
public class MarkContactController {
	/**
	 * Taken from the current activity at construction; both the input dialog and the loading
	 * dialog are shown in it, so the controller should be created while that activity is in front.
	 */
	private Context context = null;
	private Contact contact = null;
	private LoadingDialog loadingDialog = null;

	/**
	 * Called only after the server confirms the change, with the new remark text or an empty
	 * string after removal; it is invoked without a null check, so it must be non-null.
	 */
	private OnInteractionListener<String> mOnInteractionListener = null;

	/**
	 * 
	 * @param contact 操作对象
	 * @param listener 备注成功或删除成功后回调
	 */
	private MarkContactController(Contact contact, OnInteractionListener<String> listener) {
		this.contact = contact;
		this.mOnInteractionListener = listener;

		this.context = ActivityManager.currentActivity();
		loadingDialog = new LoadingDialog(context);
	}

	/**
	 * 
	 * @param contact 需要备注的联系人
	 * @param listener 备注结果接口
	 */
	public static MarkContactController creater(Contact contact, OnInteractionListener<String> listener) {
		return new MarkContactController(contact, listener);
	}

	/**
	 * 备注联系人
	 */
	public void markContact() {
		String externField = contact.getExternField();

		// 没备注，新增备注
		if (TextUtils.isEmpty(externField)) {
			showMarkWindow();
		} else {// 已经备注，取消备注
			clearRemark();
		}
	}

	/**
	 * 取消备注
	 */
	private void clearRemark() {
		loadingDialog.show();
		loadingDialog.setText("清除备注中");
		MsgRequest.removeContactRemark(contact.getContactId(), new ResultCallback<MarkContactResult>() {

			@Override
			public void onSuccess(MarkContactResult data) {
				loadingDialog.dismiss();
				// A null body or a false RemoveResult counts as failure, so the in-memory contact
				// and the database row keep the old remark.
				if (null != data && data.RemoveResult) {
					contact.setExternField("");
					ChatDbHelper.getInstance().createOrUpdateContact(contact);

					mOnInteractionListener.onInteraction("");
				} else {
					GlobalUtil.shortToast("清除备注失败");
				}
			}

			@Override
			public void onError(String msg) {
				loadingDialog.dismiss();
				GlobalUtil.shortToast(msg);
			}
		});
	}

	/**
	 * 弹框
	 */
	public void showMarkWindow() {
		InputDialog.createBuilder(context).setLines(3, 3).setInputText(contact.getExternField()).setTitle("添加备注")
				.setListener(new MimevioDialog.Listener() {

					@Override
					public void onClick(View v, MimevioDialog.ClickType type) {
						// Only the confirm button acts; the dialog's data is cast to String and
						// sent as the new remark only if checkData accepts it.
						if (type == MimevioDialog.ClickType.CONFIRM) {
							String inputContent = (String) getData();
							if (checkData(inputContent)) {
								addRemark(inputContent);
							}
						}
					}
				}).show();
	}

	/**
	 * 备注联系人
	 */
	private void addRemark(final String inputContent) {
		loadingDialog.show();
		loadingDialog.setText("添加备注中");
		MsgRequest.remarkContact(contact.getContactId(), inputContent, new ResultCallback<MarkContactResult>() {

			@Override
			public void onSuccess(MarkContactResult data) {
				loadingDialog.dismiss();
				if (null != data && data.RemarkResult) {
					// The contact changes only after the server reports RemarkResult true; here
					// the listener is notified before the contact is written to ChatDbHelper,
					// which is the reverse of the order in clearRemark.
					contact.setExternField(inputContent);

					mOnInteractionListener.onInteraction(inputContent);

					ChatDbHelper.getInstance().createOrUpdateContact(contact);
				} else {
					GlobalUtil.shortToast("添加备注失败");
				}
			}

			@Override
			public void onError(String msg) {
				loadingDialog.dismiss();
				GlobalUtil.shortToast(msg);
			}
		});
	}

	/**
	 * Rejects null, empty or over-long text with a toast and returns false. For example, 500
	 * characters pass and 501 fail; length() counts UTF-16 units.
	 */
	private boolean checkData(String inputContent) {
		boolean success = false;
		if (TextUtils.isEmpty(inputContent))
			GlobalUtil.shortToast("备注不能为空");
		else if (inputContent.length() > 500)
			GlobalUtil.shortToast("哈尼，备注最多不能超过500个字");
		else
			success = true;

		return success;
	}
}
