/*
 * Lists delivery options for a product and supports picking one of them. bindData shows each
 * option as selectable only when both CanUse and CanSupport are true. Otherwise it greys the
 * option out and shows a reason. onItemClick marks the tapped option as chosen and clears every
 * option with a different DelType. getSelectLogisticsId reads back the DelType of the first chosen
 * option, or -1 when none is chosen.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.model.LogisticsEntity;

/**
 * 添加商品 >物流选择 适配器
 */
public class LogisticsAdapter extends BasicAdapter<LogisticsEntity> {
    public LogisticsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflate(R.layout.item_logistics_layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LogisticsEntity entity = getItem(position);
        // Binding runs on every call, so recycled rows are fully overwritten.
        bindData(entity, viewHolder);
        return convertView;
    }

    public void bindData(LogisticsEntity entity, ViewHolder viewHolder) {
        // GONE rather than INVISIBLE, so unselected rows do not keep space for the mark.
        viewHolder.logisticsChoose.setVisibility(entity.chosen ? View.VISIBLE : View.GONE);
        viewHolder.logisticsName.setText(entity.DeliveryName);
        // Three colours are possible: usable and chosen gives c9, usable and not chosen gives c29,
        // and anything not usable gives color_c4.
        viewHolder.logisticsName.setTextColor(entity.CanUse && entity.CanSupport ? entity.chosen ? mContext.getResources().getColor(R.color.c9) : mContext.getResources().getColor(R.color.c29) : mContext.getResources().getColor(R.color.color_c4));
        // The limit line appears whenever either flag is false.
        viewHolder.logisticsLimit.setVisibility(entity.CanUse && entity.CanSupport ? View.GONE : View.VISIBLE);
        // When CanUse is false, the server-supplied Desc wins. The fixed message is only shown for
        // options that are usable in general but do not support this product.
        if(!entity.CanUse){//不可用，设限提示文案
            viewHolder.logisticsLimit.setText(entity.Desc);
        }else if(entity.CanUse && !entity.CanSupport){//对物流选择可用,对该商品不可用，条件提示
            viewHolder.logisticsLimit.setText("当前商品的价格或者品类不满足使用该物流的条件");
        }
    }

    public void onItemClick(int position) {
        LogisticsEntity entity = getItem(position);
        // Taps on unusable options change nothing and cause no redraw.
        if (entity.CanUse && entity.CanSupport) {//物流可用，商品可支持
            entity.chosen = true;
            for (LogisticsEntity logisticsEntity : getList()) {

                // Entries are compared by DelType, not by identity, so another entry with the same
                // DelType keeps its chosen flag.
                if (entity.DelType != logisticsEntity.DelType) {
                    logisticsEntity.chosen = false;
                }
            }
            notifyDataSetChanged();
        }

    }

    /**
     * 获取选中的物流id
     */
    public int getSelectLogisticsId() {
        // Returns the first chosen entry in list order, for example DelType 3 when the option with
        // DelType 3 is chosen.
        for (LogisticsEntity entity : getList()) {
            if (entity.chosen) {
                return entity.DelType;
            }
        }
        return -1;
    }


    /**
     * A non-static inner class, created in getView. It tags itself on the row view for reuse.
     */
    class ViewHolder {
        @InjectView(R.id.logistics_name)
        TextView logisticsName;
        //选中
        @InjectView(R.id.logistics_choose)
        ImageView logisticsChoose;
        @InjectView(R.id.logistic_limit)
        TextView logisticsLimit;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

    }
}
