/*
 * Shows a product in a non-cancelable dialog with an input for an accompanying message. Its view
 * fields are bound inside the content-view callback, so bindData and getLeaveMsg depend on that
 * callback having run.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.ChatProduct;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

/**
 * 分享商品对话框
 */

public class ShareProductDialog extends MimevioDialog {
    @InjectView(R.id.product_view)
    SimpleProductView productView;
    @InjectView(R.id.leave_msg_view)
    EditText leaveMsgView;


    public ShareProductDialog(Context context, int windowStyleType) {
        super(context, windowStyleType);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_share_product_layout, new OnViewCreatedHandler() {
            @Override
            public void onViewCreated(View view) {
                ButterKnife.inject(ShareProductDialog.this,view);
            }
        });
        setCancelable(false);
    }

    public void bindData(ChatProduct product){
        productView.bindData(product);
    }

    public String getLeaveMsg(){
        String leaveMsg = leaveMsgView.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces also returns the default 分享商品.
        if(TextUtils.isEmpty(leaveMsg)){
            return "分享商品";
       }
        return leaveMsg;
    }


}
