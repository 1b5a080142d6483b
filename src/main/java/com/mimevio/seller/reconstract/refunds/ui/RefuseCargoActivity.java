/*
 * Refuses a returned shipment. It sets the title, dialog and hint texts on inherited views,
 * collects the reason and the attached items, and submits them through a
 * RefundCredentialController for this refund. On success it closes itself and posts a type 1
 * RefundEvent, which RefundDetailActivity and RefundManagerActivity handle by reloading.
 */
package com.mimevio.seller.reconstract.refunds.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.refunds.RefundEvent;
import com.mimevio.seller.reconstract.refunds.controller.RefundCredentialController;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

/**
 * 拒绝收货
 *
 */
public class RefuseCargoActivity extends BaseRefuseActivity {

    private RefundCredentialController refundCredentialController = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("退货拒收");
        loadingDialog.setText("拒收中");
        contentView.setHint("输入拒绝理由，至少12字，不超过500字");
        refundCredentialController = new RefundCredentialController(1, refundId);
    }

    /**
     * Proceeds only when checkData returns false. The loading dialog is dismissed on both
     * outcomes. On failure the button state is checked again, the message is toasted, and the
     * screen stays open.
     */
    @Override
    public void submit() {
        if (!checkData()) {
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
                    checkButtonState();
                    GlobalUtil.shortToast(failMsg);
                }

            });
        }
    }
    
    /**
     * Passes the refund id under the REFUND_ID key.
     */
    public static void open(Context context, String refundId) {
        Intent intent = new Intent(context, RefuseCargoActivity.class);
        intent.putExtra("REFUND_ID", refundId);
        context.startActivity(intent);
    }
}
