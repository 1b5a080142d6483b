/*
 * Screen for refusing a refund request. It reuses the base refuse screen's title, loading dialog,
 * text box and attachment adapter, relabels them, and sends the typed reason plus the adapter's
 * list through a RefundCredentialController built for the refund id. On success it leaves the
 * screen and posts a RefundEvent on the default EventBus.
 */
package com.mimevio.seller.reconstract.refunds.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.refunds.RefundEvent;
import com.mimevio.seller.reconstract.refunds.controller.RefundCredentialController;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

public class RefuseDenyActivity extends BaseRefuseActivity {
	
	private RefundCredentialController refundCredentialController = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		UmentEventUtil.onEvent(this, "s_pg_refuse");
		
		title.setText("拒绝申请");
		loadingDialog.setText("拒绝中");
		contentView.setHint("输入拒绝理由，至少12字，不超过500字");
		
		refundCredentialController = new RefundCredentialController(0, refundId);
	}
	
	@Override
	public void submit() {
		// The request is sent only when checkData() returns false. The button state and the dialog
		// are set before the asynchronous call, and on failure checkButtonState() re-evaluates the
		// button.
		if (!checkData()) {
			initButtonState(false);
			loadingDialog.show();
			refundCredentialController.doIt(content, adapter.getList(), new DataCallBack() {
				
				@Override
				public void onSuccess(Object data) {
					loadingDialog.dismiss();
					onBackPressed();
					// Posted after onBackPressed, carrying the same refund id the controller was
					// built with.
					EventBus.getDefault().post(new RefundEvent(1, refundId));
				}
				
				@Override
				public void onFailed(String failMsg) {
					loadingDialog.dismiss();
					checkButtonState();
					GlobalUtil.shortToast(failMsg);
				}
			});
			
			UmentEventUtil.onEvent(this, "s_btn_refuse_f_refuse_click");
		}
	}
	
	/**
	 * Puts the refund id under the "REFUND_ID" extra and starts this screen from the given
	 * context.
	 */
	public static void open(Context context, String refundId) {
		Intent intent = new Intent(context, RefuseDenyActivity.class);
		intent.putExtra("REFUND_ID", refundId);
		context.startActivity(intent);
	}
}
