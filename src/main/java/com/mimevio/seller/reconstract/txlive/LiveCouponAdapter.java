/*
 * Lists coupon batches as single-choice rows. Tapping a row stores its BatchCode as the current id
 * and redraws, so only the matching row is checked. The adapter also records when a non-empty list
 * is set, letting callers treat the data as stale after ten seconds.
 */
package com.mimevio.seller.reconstract.txlive;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;

import java.util.List;

public class LiveCouponAdapter extends BasicAdapter<LiveCouponEntity> {

    private String currentId;

    private long maxCacheTime = 10*1000;//10秒钟
    /**
     * Stays zero until the first non-empty setList, and isExpiry treats zero as expired.
     */
    public long timestamp;//缓存时间

    public LiveCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position,  View view, ViewGroup group) {
        final ViewHolder viewHolder;
        // Rows are recycled through the ViewHolder that its constructor stored in the view tag.
        if(view== null){
            view = inflate(R.layout.item_record_live_coupon_layout);
            viewHolder = new ViewHolder(view);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }

        final LiveCouponEntity data = getItem(position);
        // With no selection, currentId is null and no row is checked; BatchCode itself must be
        // non-null here.
        viewHolder.checkBox.setChecked(data.BatchCode.equals(currentId));
        viewHolder.priceView.setText(String.valueOf(data.CouponAmount));
        viewHolder.conditionView.setText("满"+ data.OrderMinAmount +"元使用");
        viewHolder.nameView.setText(data.BatchName);
        // The red total is count times amount as a double, so 100 coupons of 5.0 show ￥500.0.
        viewHolder.countView.setText(Html.fromHtml("总发行"+ data.CouponTotalCount+"张 （合计<font color='#cc3333'>￥"+(data.CouponTotalCount*data.CouponAmount)+"</font>)"));
        viewHolder.effectiveDateView.setText("有效期:领取后"+ data.getEffectiveTime() +"天内有效");

        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                currentId = data.BatchCode;
                notifyDataSetChanged();
            }
        });

        return view;
    }

    public String getCurrentId() {
        return currentId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    @Override
    public void setList(List list) {
        super.setList(list);
        // An empty or null list leaves the previous timestamp in place.
        if(list!=null&&!list.isEmpty())
            timestamp = System.currentTimeMillis();
    }

    public boolean isExpiry(){
        // A list set at time t is expired when checked at t + 10001 ms, but not at t + 10000 ms.
        if(timestamp == 0 || System.currentTimeMillis() - timestamp > maxCacheTime)
            return true;
        return false;
    }
    static class ViewHolder{
        @InjectView(R.id.check_box)CheckBox checkBox;
        @InjectView(R.id.coupon_price_view) TextView priceView;
        @InjectView(R.id.coupon_condition_view) TextView conditionView;
        @InjectView(R.id.coupon_name_view) TextView nameView;
        @InjectView(R.id.coupon_count_view) TextView countView;
        @InjectView(R.id.effective_date_view) TextView effectiveDateView;

        ViewHolder(View view){
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
