/*
 * Shows and edits a live broadcast's start and end time. build seeds two Calendars from the
 * entity's GMT+8 start and end values and fills the text views. Tapping either choose layout opens
 * the shared LiveDatePicker preset to the matching calendar, and the picker calls onChangeDate
 * back with the chosen value. Every build and every change ends in initOffsetDate, which rewrites
 * the GMT+8 range and the duration. The injected view fields must be set before build or
 * onChangeDate runs, because both write to them.
 */
package com.mimevio.seller.reconstract.live.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveEntity;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;

import java.util.Calendar;

/*********************************************************************************
 * 直播日历面板显示控制器
 ********************************************************************************/

public class LiveDateController implements LiveDatePicker.OnChangeDateListener {

    /**
     * A single picker serves both the begin and the end field; the clicked view tells the two
     * apart.
     */
    private LiveDatePicker datePickerWindow = null;
    private Context mContext = null;

    /**
     * Both are null until build runs; initOffsetDate tolerates null.
     */
    private Calendar mLiveBeginCalendar;
    private Calendar mLiveEndCalendar;

    @InjectView(R.id.live_begin_date_textview)
    TextView liveBeginDateView;
    @InjectView(R.id.live_end_date_textview)
    TextView liveEndDateView;
    @InjectView(R.id.beijingTime)
    TextView beijingTime;
    @InjectView(R.id.live_date_tip_view)
    ImageButton liveDateTipView;
    @InjectView(R.id.liveTimeDuration)
    TextView liveTimeDuration;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    private LiveDateController(Context context) {
        this.mContext = context;
        datePickerWindow = new LiveDatePicker((Activity) mContext, this);
    }

    public static LiveDateController creater(Context context) {
        return new LiveDateController(context);
    }


    /**
     * Identical to the InteractiveLiveEntity overload except for the entity type.
     */
    public void build(LiveEntity liveInfo) {
        mLiveBeginCalendar = LiveUtils.GMT8ToLocalCalendar(liveInfo.StartTime);
        mLiveEndCalendar = LiveUtils.GMT8ToLocalCalendar(liveInfo.EndTime);
        liveBeginDateView.setText(LiveUtils.beijin2localDate(liveInfo.StartTime));
        liveEndDateView.setText(LiveUtils.beijin2localDate(liveInfo.EndTime));
        initOffsetDate();
    }

    public void build(InteractiveLiveEntity liveInfo) {
        mLiveBeginCalendar = LiveUtils.GMT8ToLocalCalendar(liveInfo.StartTime);
        mLiveEndCalendar = LiveUtils.GMT8ToLocalCalendar(liveInfo.EndTime);
        liveBeginDateView.setText(LiveUtils.beijin2localDate(liveInfo.StartTime));
        liveEndDateView.setText(LiveUtils.beijin2localDate(liveInfo.EndTime));
        initOffsetDate();
    }

    @OnClick(R.id.live_date_tip_view)
    public void liveDateTip(View v) {
        // The tip text is only displayed; the rules it states are not checked in this class.
        String tip = "直播开始时间须晚于当前时间，直播时长须控制在1~8小时范围内。直播的开始和结束时间不能设置在您所在国家的禁播时段内。";
        SimpleTextTip.show(v, tip);
    }

    @OnClick({R.id.choose_live_begin_date_layout, R.id.choose_live_end_date_layout})
    public void chooseLiveDate(View v) {
        // Any id other than the begin layout opens the picker on the end calendar.
        if (v.getId() == R.id.choose_live_begin_date_layout)
            datePickerWindow.show(v, mLiveBeginCalendar);
        else
            datePickerWindow.show(v, mLiveEndCalendar);
    }

    @Override
    public void onChangeDate(View v, Calendar cale) {
        // v is the view the picker was shown from, handed back by the picker, so its id identifies
        // which field changed.
        if (v.getId() == R.id.choose_live_begin_date_layout) {
            mLiveBeginCalendar = cale;
            // The picker already returns a local Calendar, so formatCalendar is used here instead
            // of the string-based beijin2localDate used in build.
            liveBeginDateView.setText(LiveUtils.formatCalendar(mLiveBeginCalendar));
        } else {
            mLiveEndCalendar = cale;
            liveEndDateView.setText(LiveUtils.formatCalendar(mLiveEndCalendar));
        }
        initOffsetDate();
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setTipsVisability(int visability) {
        liveDateTipView.setVisibility(visability);
    }

    private void initOffsetDate() {
        // A null calendar leaves its side empty, so with neither set the label reads just "~".
        String beginBeijingDate = mLiveBeginCalendar == null ? "" : LiveUtils.formatGMT8Calendar(mLiveBeginCalendar);
        String endBeijingDate = mLiveEndCalendar == null ? "" : LiveUtils.formatGMT8Calendar(mLiveEndCalendar);
        beijingTime.setText(beginBeijingDate + "~" + endBeijingDate);

        if (mLiveBeginCalendar != null && mLiveEndCalendar != null) {
            // Example: begin 10:00 and end 12:30 give 9,000,000 ms, so hours = 2 and minutes = 30,
            // shown as "2小时30分钟". Seconds are dropped. If end is before begin, both values come
            // out negative because Java division truncates toward zero. When either calendar is
            // null, the previous duration text is left unchanged.
            long offset = mLiveEndCalendar.getTimeInMillis() - mLiveBeginCalendar.getTimeInMillis();
            long hours = offset / (1000 * 60 * 60);
            long minutes = (offset / (1000 * 60)) % 60;
            liveTimeDuration.setText(hours + "小时" + minutes + "分钟");
        }
    }
}
