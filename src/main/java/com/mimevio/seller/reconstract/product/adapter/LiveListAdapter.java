/*
 * Lists live sessions that a product can join, with a checkbox for each one. getView reuses
 * recycled rows through a ViewHolder stored as the view tag, then fills in the time range,
 * duration, title, status, cover and check state. The check state lives on each LiveEntity's
 * isCheck flag, not in the views. allChecked sets that flag for every item, and getCheckedLiveIds
 * reads it back to collect the ActivityIds that were picked.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.live.models.LiveEntity;

import java.util.ArrayList;

/**
 * 商品编辑－参加直播列表 适配器
 */
public class LiveListAdapter extends BasicAdapter<LiveEntity> {
    public LiveListAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if (convertView ==null){
            // The ViewHolder constructor stores itself as the view tag, and the else branch below
            // depends on that.
            convertView = inflate(R.layout.item_product_join_live_layout);
            viewHolder = new ViewHolder(convertView);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // If binding throws, the row is replaced by a blank View with no tag. If that blank view
        // comes back as convertView, getTag gives a null holder, and initItem returns early on
        // null.
        try {
            initItem(viewHolder, getItem(position));
        } catch (Exception e) {
            convertView = new View(mContext);
        }
        return convertView;
    }

    //初始化数据
    private void initItem(ViewHolder viewHolder, LiveEntity entity) {
        if (viewHolder ==null || entity == null){
            return;
        }
        // The start and end times are joined as they stand, for example "10:00 至 12:00".
        viewHolder.liveTimeRangeView.setText(entity.StartTime+" 至 "+entity.EndTime);//直播时间段
        viewHolder.liveTimeView.setText("共"+entity.TotalTimeLen+"小时");//直播时长
        viewHolder.liveNameView.setText(entity.getTitle());//直播名称
        viewHolder.liveStateView.setText(entity.ActivityStatusText);//直播状态
        //异步加载图片
        YMTImageLoader.loaderRoundImage(TextUtils.isEmpty(entity.ActivityCover)?entity.ActivityPicture:entity.ActivityCover, viewHolder.livePictureView);
        // The check state is set on every bind, so a recycled row never keeps the previous item's
        // state.
        viewHolder.checkLiveView.setChecked(entity.isCheck);
    }
    
    /**
     * Fields are filled by ButterKnife injection in the constructor. The holder then tags itself
     * on the row view so it can be found again on reuse.
     */
    static class ViewHolder{
        //直播图
        @InjectView(R.id.live_picture_view)
        ImageView livePictureView;
        //选择图标
        @InjectView(R.id.check_live_view)
        CheckBox checkLiveView;
        //直播名称
        @InjectView(R.id.live_name_view)
        TextView liveNameView;
        //直播时间范围
        @InjectView(R.id.live_time_range_view)
        TextView liveTimeRangeView;
        //直播时长
        @InjectView(R.id.live_time_view)
        TextView liveTimeView;
        @InjectView(R.id.live_state_view)
        TextView liveStateView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

    }

    /**
     * 获取已经被选中的直播
     */
    public ArrayList<String> getCheckedLiveIds(){
        ArrayList<String> ids = new ArrayList<>();
        // IDs come out in list order, and the list is empty when nothing is checked.
        for (LiveEntity liveEntity:mList){
            if (liveEntity.isCheck){
                ids.add(liveEntity.ActivityId);
            }
        }
        return ids;
    }

    public void checked() {

    }

    /**
     * The entities are changed first and the list is then redrawn, so every visible checkbox takes
     * the new state from isCheck.
     */
    public void allChecked(boolean isChecked){
        for (LiveEntity liveEntity:mList){
            liveEntity.isCheck = isChecked;
        }
        notifyDataSetChanged();
    }
}
