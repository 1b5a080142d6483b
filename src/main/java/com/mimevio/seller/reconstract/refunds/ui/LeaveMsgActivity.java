/*
 * Message screen built on BaseRefuseActivity. It retitles the shared layout, creates a
 * RefundCredentialController with 2 and the refund id, and its submit sends the current text and
 * pictures through that controller. The button is disabled while the request runs. Success closes
 * the screen and posts RefundEvent type 1 with the refund id; failure re-checks the button and
 * shows the message. open starts the screen only for a non-empty refund id.
 */
package com.mimevio.seller.reconstract.refunds.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.refunds.RefundEvent;
import com.mimevio.seller.reconstract.refunds.controller.RefundCredentialController;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

/**
 * 留言
 */
public class LeaveMsgActivity extends BaseRefuseActivity {

    private RefundCredentialController refundCredentialController = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which binds the views and sets loadingDialog and refundId, so
        // all of them are ready here.
        title.setText("留言");
        contentView.setHint("文字说明");
        loadingDialog.setText("留言中...");
        refundCredentialController = new RefundCredentialController(2, refundId);
    }

    @Override
    public void submit() {
        // submit does not call checkData, so text alone or pictures alone, as allowed by
        // checkButtonState, are sent as they are.
        initButtonState(false);
        loadingDialog.show();
        refundCredentialController.doIt(content, adapter.getList(), new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                onBackPressed();
                EventBus.getDefault().post(new RefundEvent(1, refundId));
            }

            @Override
            public void onFailed(String failMsg) {
                loadingDialog.dismiss();
                // Recomputes the button from the current text and pictures instead of forcing it
                // on.
                checkButtonState();
                GlobalUtil.shortToast(failMsg);
            }
        });
    }

    public static void open(Context context, String refundId) {
        // An empty or null refund id starts nothing.
        if (!TextUtils.isEmpty(refundId)) {
            Intent intent = new Intent(context, LeaveMsgActivity.class);
            intent.putExtra(REFUND_ID, refundId);
            context.startActivity(intent);
        }
    }
}
