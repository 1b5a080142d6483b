/*
 * Lists every OrderTabType except OTHER, in enum order, as a pickable tab. The one last passed to
 * setOrderTabType gets the red outline and c9 text, and the others get gray with c5. The
 * constructor fills the list through init, and setting the selection refreshes every row. Enum
 * constants are unique, so == finds the selected tab.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.order.model.OrderTabType;

import java.util.ArrayList;
import java.util.List;

public class OrderTabPickAdapter extends BasicAdapter<OrderTabType>{
    /**
     * Null until setOrderTabType is called, so no tab is highlighted at first.
     */
    private OrderTabType orderTabType;
    public void setOrderTabType(OrderTabType orderTabType) {
        this.orderTabType = orderTabType;
        notifyDataSetChanged();
    }

    public OrderTabPickAdapter(Context context) {
        super(context);
        init();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused.
        convertView = inflate(R.layout.item_order_tab_pick);
        TextView tv = (TextView) convertView.findViewById(R.id.tv_item_order_tab);
        OrderTabType bean = getItem(position);
        Resources res = mContext.getResources();
        tv.setText(bean.orderName);
        tv.setTextColor(bean == orderTabType ? res.getColor(R.color.c9) : res.getColor(R.color.c5));
        tv.setBackgroundDrawable(bean == orderTabType ? res.getDrawable(R.drawable.red_white_rectangle_shape) :res.getDrawable(R.drawable.gray_white_rectangle_shape));
        return convertView;
    }

    public void init(){
        List<OrderTabType> dateList = new ArrayList<>();
        for (OrderTabType data : OrderTabType.values()) {
            if(data != OrderTabType.OTHER){
                dateList.add(data);
            }
        }
        setList(dateList);
    }

}
