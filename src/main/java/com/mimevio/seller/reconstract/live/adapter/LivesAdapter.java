/*
 * Lists live activities for a seller, one row per LiveEntity. getView reuses or inflates the row
 * and binds it, replacing the row with a blank view when binding throws. initItem fills in dates,
 * duration, title badge, name and address, plus an address-tap location handler and the row's
 * action bar. initLiveStateView colours the status and decides whether a row tap opens the live
 * detail screen. The replay switch is read once in the constructor for analytics, and read again
 * at click time to choose the row action.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.UmengLiveEvent;
import com.mimevio.seller.reconstract.live.manager.ClickLocationHander;
import com.mimevio.seller.reconstract.live.manager.LiveItemStateButtonViewController;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.ui.LiveDetailActivity;
import com.mimevio.seller.reconstract.live.views.LiveActionBar;
import com.mimevio.seller.reconstract.widgets.ImageTextEntity;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

/**
 * 直播列表布局
 */
public class LivesAdapter extends BasicAdapter<LiveEntity> {

    /**
     * This controller is passed to each row's action bar at bind time. It stays null until
     * setLiveItemButtonController is called.
     */
    private LiveItemStateButtonViewController liveItemStateButtonViewController;
    /**
     * The default is "on". The constructor replaces it with the environment value when that value
     * is non-empty.
     */
    private String isReplayOnOff = "on";

    public LivesAdapter(Activity context) {
        super(context);
        if (!TextUtils.isEmpty(MimevioEnvironment.isReplayOnOff()))
            isReplayOnOff = MimevioEnvironment.isReplayOnOff();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is only reused when its tag is a ViewHolder, so anything else gets a new inflated
        // row.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = inflate(R.layout.item_live_info_layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Any exception while binding swaps the row for a blank View. That view has no tag, so if
        // it comes back for reuse a fresh row is inflated in its place.
        try {
            LiveEntity data = getItem(position);
            initItem(viewHolder, data);
        } catch (Exception e) {
            Log.e("LivesAdapter", "Failed to bind live item at position " + position, e);
            convertView = new View(mContext);
        }
        return convertView;
    }

    private void initItem(ViewHolder viewHolder, final LiveEntity data) {
        // A null entity returns early, so the row keeps whatever it showed before.
        if (viewHolder == null || data == null) {
            return;
        }

        // Start and end times are each formatted by LiveUtils and joined into one interval line.
        viewHolder.liveDateIntervalView.setText(LiveUtils.formatDate(data.StartTime) + "\u81F3 "+ LiveUtils.formatDate(data.EndTime));
        // TotalTimeLen is shown as is, wrapped in fixed text.
        viewHolder.liveDiffTimeView.setText("\u5171" + data.TotalTimeLen + "\u5C0F\u65F6");
        ImageTextEntity imageTextEntity = new ImageTextEntity(data.getTitle());
        // ActivityType 1 adds the high-quality badge drawable beside the title.
        if (data.ActivityType == 1)
            imageTextEntity.setDrawableId(R.drawable.high_quality_live);
        viewHolder.liveDescView.setImageText(imageTextEntity);
        viewHolder.liveNameView.setText(data.ActivityName);
        viewHolder.liveAddressView.setText(data.ShopAddress);
        // The hint appears only while the address text is empty, and only for ActivityState 2.
        viewHolder.liveAddressView.setHint(2 == data.ActivityState ? "未获取定位" : "");
        // A tap on the address of a state-2 live confirms its location; the confirmed live replaces the row.
        ClickLocationHander locationHander = ClickLocationHander.creater(data, new OnInteractionListener<LiveEntity>() {
            @Override
            public void onInteraction(LiveEntity liveEntity) {
                // The returned entity is found by equals. If it is null or not found, the list is
                // left unchanged, but the adapter still refreshes.
                int index = liveEntity == null ? -1 : mList.indexOf(liveEntity);
                if (index >= 0) {
                    mList.set(index, liveEntity);
                }
                notifyDataSetChanged();
            }
        });
        viewHolder.liveAddressView.setOnClickListener(locationHander);
        // creater may return null. In that case the address is made unclickable so a tap does
        // nothing.
        viewHolder.liveAddressView.setClickable(locationHander != null);
        // initOperationView returns the bar itself, so the controller is set on the same view.
        viewHolder.liveActionView.initOperationView(data).setOnInteractionButtonViewController(liveItemStateButtonViewController);

        // 初始化当前的直播状态
        initLiveStateView(viewHolder, data);
        // The cover image is preferred, and ActivityPicture is used when ActivityCover is empty.
        YMTImageLoader.imageloader(TextUtils.isEmpty(data.ActivityCover) ? data.ActivityPicture : data.ActivityCover,
                viewHolder.livePictureView);
    }

    private void initLiveStateView(ViewHolder viewHolder, final LiveEntity data) {
        // States 1 and 3 use c6 for the status and duration text, and every other state uses c9.
        int color = R.color.c9;
        if (data.ActivityState == 3) {
            color = R.color.c6;
        } else if (data.ActivityState == 1) {
            color = R.color.c6;
        }
        viewHolder.liveDiffTimeView.setTextColor(getColor(color));
        viewHolder.liveStateView.setTextColor(getColor(color));
        viewHolder.liveStateView.setText(data.ActivityStatusText);
        // 初始化点击事件
        viewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap does nothing only when the live is in state 1, the replay switch
                // currently reads "on" in any case, and CanReplay is true. Every other tap opens
                // the detail screen.
                if (data.ActivityState == 1 && MimevioEnvironment.isReplayOnOff().equalsIgnoreCase("On") && data.CanReplay) {
                    // 可回放的已结束直播不打开详情
                } else {
                    LiveDetailActivity.open(mContext, data);
                    // The analytics event uses the switch value cached at construction, not the
                    // value read just above.
                    UmengLiveEvent.switchOnItemClickEvent(isReplayOnOff(), data.IsReplay, data.ActivityState);
                }
            }
        });
    }

    private int getColor(int id) {
        return mContext.getResources().getColor(id);
    }

    /**
     * The holder sets itself as the row tag, which the instanceof check in getView relies on.
     */
    class ViewHolder {
        @InjectView(R.id.item_live_info_layout)
        LinearLayout item_layout; // item布局
        @InjectView(R.id.live_state_view)
        TextView liveStateView; // 直播状态
        @InjectView(R.id.live_diff_time_view)
        TextView liveDiffTimeView; // 直播的时间差
        @InjectView(R.id.live_date_interval_view)
        TextView liveDateIntervalView; // 日期间隔
        @InjectView(R.id.live_action_view)
        LiveActionBar liveActionView; // 操作栏
        @InjectView(R.id.live_picture_view)
        ImageView livePictureView; // 直播图片
        @InjectView(R.id.live_desc_view)
        ImageTextView liveDescView; // 活动描述
        @InjectView(R.id.live_name_view)
        TextView liveNameView; // 活动名称
        @InjectView(R.id.live_address_view)
        TextView liveAddressView; // 地址

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }

    /**
     * Returns the value cached at construction, or "on" when the environment gave an empty string.
     */
    public String isReplayOnOff() {
        return isReplayOnOff;
    }

    /**
     * Rows already bound keep the old controller until they are rebound.
     */
    public void setLiveItemButtonController(LiveItemStateButtonViewController liveItemStateButtonViewController) {
        this.liveItemStateButtonViewController = liveItemStateButtonViewController;
    }
}
