/*
 * Confirmation dialog that can only be built through the static show method, because the
 * constructor is private. On confirm, show saves the checkbox state through SharedUtil under a
 * fixed key and then calls the optional callback with null. Other click types do nothing here. The
 * message is HTML with part of the text marked red.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.StringUtil;
import com.tortanix.framework.utils.SharedUtil;

/**
 * 现货商品确认弹框
 */

public class ConfirmSpotCommodityDialog extends MimevioDialog {
    @InjectView(R.id.is_check) CheckBox isCheck;

    public static final void show(final Context context, final OnInteractionListener callBack) {
        final ConfirmSpotCommodityDialog dialog = new ConfirmSpotCommodityDialog(context);
        dialog.setListener(new Listener() {
            @Override
            public void onClick(View view, ClickType type) {
                if (type == ClickType.CONFIRM) {
                    // The value is saved before the callback runs, so a callback that reads this
                    // key sees the new state.
                    SharedUtil.newInstance(context).set("data://IS_SHOW_SPOT_COMMODITY_DIALOG", dialog.isNextTip());
                    if (null != callBack) {
                        callBack.onInteraction(null);
                    }
                }
            }
        });

        dialog.show();
    }

    private ConfirmSpotCommodityDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.confirm_spot_commodity_layout, null);
        setContentView(view);
        ButterKnife.inject(this, view);
        setSubmitName("确认");
        setCancelName("返回修改");
        // messageView is a base-class field; its gravity is set before setMessage fills it.
        messageView.setGravity(Gravity.LEFT);
        setMessage(Html.fromHtml("你发布的商品选择了现货销售的选项，" +
                StringUtil.addRedHTML("该商品在直播时间以外会继续在平台销售，") +
                "直播时间结束后可在PC买手后台操作该商品。"));
    }


    /**
     * Reads the checkbox at click time, so it reflects the user's last toggle before confirming.
     */
    public boolean isNextTip() {
        return isCheck.isChecked();
    }
}
