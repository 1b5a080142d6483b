/*
 * A horizontal row for one more-menu item that inflates its own layout, binds its child views, and
 * shows an icon and label taken either from an ABItemSourceEnum or from given values.
 */
package com.mimevio.seller.reconstract.widgets.actionbar_more;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.view.CountView;

/**
 *  ActionBar更多按钮中单个Item
 */
public class ActionBarItemView extends LinearLayout {

    @InjectView(R.id.iv_ab_more_item_icon)
    ImageView itemIcon_IV;

    @InjectView(R.id.tv_ab_more_item_tip)
    TextView itemTip_TV;

    // 消息数量
    @InjectView(R.id.cv_ab_more_item_msg_count)
    public CountView msgCount_CV;

    public ActionBarItemView(Context context) {
        super(context);
        initViews(context);
    }

    public ActionBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as the root attaches the children, so ButterKnife.inject(this) finds
        // them in the view itself.
        inflate(context, R.layout.layout_ab_more_item, this);
        ButterKnife.inject(this);
    }

    // 绑定item数据
    public void bindActionDataEnumType(ABItemSourceEnum enumCode) {
        itemIcon_IV.setImageResource(enumCode.getIcon());
        itemTip_TV.setText(enumCode.getText());
    }

    public void bindActionData(int icResId, String tip) {
        itemIcon_IV.setImageResource(icResId);
        itemTip_TV.setText(tip);
    }


}
