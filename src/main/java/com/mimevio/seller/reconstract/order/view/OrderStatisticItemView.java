/*
 * A clickable statistic tile that shows a label, a count and an optional dot, and opens an order
 * or refund screen when tapped. The three-argument constructor, which the other two reach, reads
 * the styled attributes first. It then calls init, which inflates the layout, injects both
 * TextViews and writes the label, so label must already be read by then. onClick chooses the
 * target screen from orderType and turns orderState into a tab through OrderTabType.getStateType.
 */
package com.mimevio.seller.reconstract.order.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.order.model.OrderTabType;
import com.mimevio.seller.reconstract.order.ui.activity.OrderManagerActivity;
import com.mimevio.seller.reconstract.refunds.ui.RefundManagerActivity;
import com.mimevio.seller.reconstract.utils.UmengEvent;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 订单相关的功能view
 */
public class OrderStatisticItemView extends FrameLayout implements View.OnClickListener {

    @InjectView(R.id.label)
    TextView   labelTxt;

    @InjectView(R.id.count)
    TextView   countTxt;

    /**
     * label, orderType and orderState are filled from styleable indexes 0, 1 and 2; a missing
     * attribute leaves orderType at 0 and orderState at -1.
     */
    private String     label     = null;
    private int        orderType = 0;
    private int        orderState = -1;
    private  Drawable drawable  = null;

    public OrderStatisticItemView(Context context,AttributeSet attributeSet,int defStyle){
        super(context,attributeSet,defStyle);
        initAttributeSet(attributeSet,defStyle);
        init();
    }

    public OrderStatisticItemView(Context context){
        this(context,null);
    }

    public OrderStatisticItemView(Context context,AttributeSet attributeSet){
        this(context,attributeSet,0);
    }

    private void initAttributeSet(AttributeSet attributeSet,int defStyle){
        TypedArray attr = getContext().obtainStyledAttributes(attributeSet,R.styleable.OrderStatisticItemView,defStyle,0);
        // The indexes are positional, so they follow the attribute order declared in
        // R.styleable.OrderStatisticItemView.
        label = attr.getString(0);
        orderType = attr.getInt(1,0);
        orderState = attr.getInt(2,-1);
        attr.recycle();
    }
    /**
     * 初始化
     */
    private void init(){
        inflate(getContext(), R.layout.order_statistic_item_layout,this);
        ButterKnife.inject(this, this);
        setOnClickListener(this);
        drawable = MsgUtils.getCompoundDrawable(getContext(), R.drawable.circle_sel);
        labelTxt.setText(label == null ? "" : label);
    }

    /**
     * 设置数字
     */
    public void setCount(long count){
        // Concatenating with an empty string gives the decimal text, e.g. 12 shows as "12".
        countTxt.setText(""+count);
    }

    /**
     * 设置未读
     */
    public void setPoint(boolean show){
        // The dot is the left compound drawable; passing false removes it, and the same drawable
        // created in init is reused each time.
        countTxt.setCompoundDrawables(show?drawable:null,null,null,null);
    }

    @Override
    public void onClick(View v) {
        // orderType -1 makes the tile inert; 3 opens refunds, while 1, 2 and any other value
        // record their own event and open the order manager with orderState mapped to a tab.
        if(orderType != -1) {
            if (orderType == 3) {
                RefundManagerActivity.open(getContext());
                UmentEventUtil.onEvent(getContext(), "s_btn_return_f_order_click");
            } else {
                if (orderType == 1) {
                    UmentEventUtil.onEvent(getContext(), "s_btn_t_order_f_order_click");
                } else if (orderType == 2) {
                    UmentEventUtil.onEvent(getContext(), "s_btn_y_order_f_order_click");
                } else {
                    UmengEvent.orderStatisticTab(orderState);
                }
                OrderManagerActivity.open(getContext(),OrderTabType.getStateType(orderState), orderType, false);
            }
        }
    }
}
