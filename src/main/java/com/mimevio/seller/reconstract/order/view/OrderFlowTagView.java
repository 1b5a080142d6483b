/*
 * Shows an order's tags as a flow of icon-and-text items. bindData rebuilds the shared dataList
 * from the delivery type and the no-reason-return flag, then hands that list to the adapter built
 * in init. Every constructor calls init, so the adapter exists before bindData can run. The
 * adapter inflates one row layout per tag and reuses recycled rows through a ViewHolder stored as
 * the row's tag.
 */
package com.mimevio.seller.reconstract.order.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.order.manager.OrderFlowTagEntity;
import com.tortanix.framework.ui.deliverytype.DeliveryTypeEnum;
import com.tortanix.framework.widget.PlainFlowView;

import java.util.ArrayList;

public class OrderFlowTagView extends PlainFlowView {

    private OrderFlowTagAdapter orderFlowTagAdapter;

    /**
     * Reused across binds; addItem appends here, and the adapter only receives the list when
     * bindData calls setList.
     */
    ArrayList<OrderFlowTagEntity> dataList = new ArrayList<>();

    public OrderFlowTagView(Context context) {
        super(context);
        init();
    }

    public OrderFlowTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public OrderFlowTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Tags come out in a fixed order, delivery type first, then the return tag; for example
     * noReasonReturn true yields two items and false yields one.
     */
    public void bindData(int logisticsType, int refundType, boolean noReasonReturn) {


        // Cleared first so repeated binds on a recycled view replace the old tags instead of
        // adding to them.
        dataList.clear();

        DeliveryTypeEnum deliveryTypeEnum = DeliveryTypeEnum.getByCode(logisticsType);

        addItem(deliveryTypeEnum.getText(), deliveryTypeEnum.getIcon());

        if (noReasonReturn) {
            addItem("七天无理由退货", R.drawable.no_reason_return);
        }


        // The field itself is passed, not a new list.
        orderFlowTagAdapter.setList(dataList);

    }


    /**
     * Runs from each constructor, after the superclass constructor, so getContext() is available.
     */
    public void init() {

        orderFlowTagAdapter = new OrderFlowTagAdapter(getContext());

        this.setAdapter(orderFlowTagAdapter);

    }


    public void addItem(String str, int img) {

        OrderFlowTagEntity flowTagEntity = new OrderFlowTagEntity();

        flowTagEntity.setText(str);

        flowTagEntity.setIcon(img);

        dataList.add(flowTagEntity);
    }


    public class OrderFlowTagAdapter extends BasicAdapter<OrderFlowTagEntity> {


        public OrderFlowTagAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A fresh row gets a new holder, which tags itself onto the row; a recycled row
            // already carries its holder, which is why the cast below can read it back from the
            // tag.
            if (view == null) {
                view = inflate(R.layout.item_order_flowtag_layout);
                viewHolder = new ViewHolder(view);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // The cast assumes getItem returns the OrderFlowTagEntity stored by setList.
            OrderFlowTagEntity entity = (OrderFlowTagEntity) getItem(position);
            viewHolder.tagText.setText(entity.getText());
            viewHolder.tagImage.setImageResource(entity.getIcon());
            return view;
        }


        public class ViewHolder {

            @InjectView(R.id.tag_text)
            TextView tagText;

            @InjectView(R.id.tag_image)
            ImageView tagImage;


            ViewHolder(View itemView) {
                ButterKnife.inject(this, itemView);
                // Storing the holder here is what lets getView skip the view lookups when the row
                // is recycled.
                itemView.setTag(this);
            }
        }
    }


}
