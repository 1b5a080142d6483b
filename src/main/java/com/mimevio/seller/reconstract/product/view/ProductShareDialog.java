/*
 * Builds a non-cancelable dialog that shows one product and a message box for sharing it. The
 * constructor installs the content layout and injects its views once that view is created, so
 * bindData and getLeaveMsg depend on that step. Cancel finishes the host activity. Any other click
 * hands the trimmed message, or a fixed fallback text, to the callback set through setCallBack.
 */
package com.mimevio.seller.reconstract.product.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.ChatProduct;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

public class ProductShareDialog extends MimevioDialog {


    @InjectView(R.id.product_view)
    SimpleProductView productView;
    @InjectView(R.id.leave_msg_view)
    EditText leaveMsgView;


    /**
     * The constructor is private, so callers start here and then chain bindData and setCallBack.
     */
    public static ProductShareDialog builder(Context context) {
        return new ProductShareDialog(context);
    }


    private OnInteractionListener<String> callBack;

    private ProductShareDialog(Context context) {
        super(context, 0);

        setCancelable(false)
                .setListener(new Listener() {
                    @Override
                    public void onClick(View v, ClickType clickType) {
                        // mContext must be an Activity or the cast throws; with no callback set, a
                        // non-cancel click does nothing.
                        if (clickType == ClickType.CANCEL) {
                            ((Activity) mContext).finish();
                        } else if (callBack != null) {
                            callBack.onInteraction(getLeaveMsg());
                        }
                    }
                })
                .setContentView(R.layout.dialog_share_product_layout, new OnViewCreatedHandler() {
                    @Override
                    public void onViewCreated(View view) {
                        ButterKnife.inject(ProductShareDialog.this, view);
                    }
                });
    }

    public ProductShareDialog bindData(ChatProduct product) {
        productView.bindData(product);
        return this;
    }

    public ProductShareDialog setCallBack(OnInteractionListener<String> callBack) {
        this.callBack = callBack;
        return this;
    }

    public String getLeaveMsg() {
        // Whitespace-only input such as "  " trims to empty and falls back to the fixed text
        // below.
        String leaveMsg = leaveMsgView.getText().toString().trim();
        if (TextUtils.isEmpty(leaveMsg)) {
            leaveMsg = "商品分享";
        }
        return leaveMsg;
    }

}
