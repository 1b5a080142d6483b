/*
 * Lets the user pick a date range for product comments and returns it as formatted start and end
 * strings to the activity that called open(). The range lives in startCalendar and endCalendar,
 * built on GMT+8 calendars. Preset radio buttons, the all-date checkbox and a date picker bounded
 * from minDateRange() to the fixed current date all write those two fields and refresh the labels.
 * A picked date is checked so the end is not before the start, and picking one clears the preset
 * and all-date marks. Confirm returns the label texts under START_DATE and END_DATE.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;
import com.mimevio.seller.reconstract.workspace.view.YYYY_MM_DD_DatePicker;
import com.mimevio.seller.util.GlobalUtil;

import java.util.Calendar;
import java.util.TimeZone;

/** 
 * @description 选择商品留言的时间段
 */

public class ChooseCommentDateActivity extends BaseActivity {

    @InjectView(R.id.all_date_button)
    CheckBox allDateButton;

    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;

    @InjectView(R.id.start_date_view)
    TextView startDateView;

    @InjectView(R.id.end_date_view)
    TextView endDateView;

    @InjectView(R.id.confirm_button)
    View confirmButton;

    private YYYY_MM_DD_DatePicker datePicker = null;

    /**
     * The two range ends may point to the same Calendar object, as after the today and yesterday
     * presets.
     */
    private Calendar startCalendar = null;

    private Calendar endCalendar = null;

    public static final String START_DATE = "START_DATE";
    public static final String END_DATE = "END_DATE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_comment_date_layout);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);

                // clearCheck also fires this listener with -1; the null check on rb skips that
                // case, so clearing keeps the current range.
                if (rb != null && rb.isChecked()) {
                    switch (checkedId) {
                        case R.id.today_button:
                            // Both fields share one Calendar instance here, so an in-place change
                            // to one also moves the other.
                            startCalendar = endCalendar = getBeijinCalendar();
                            break;
                        case R.id.yestoday_button:
                            startCalendar = getBeijinCalendar();
                            startCalendar.add(Calendar.DAY_OF_MONTH, -1);
                            endCalendar = startCalendar;
                            break;
                        case R.id.week_button:
                            startCalendar = getBeijinCalendar();
                            // Weeks start on Monday whatever the locale, so a Sunday keeps this
                            // week's Monday.
                            startCalendar.setFirstDayOfWeek(Calendar.MONDAY);
                            startCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                            endCalendar = getBeijinCalendar();
                            break;
                        case R.id.month_button:
                            startCalendar = getBeijinCalendar();
                            // Runs from the first of the current month to now; for example, on the
                            // 17th the range covers the 1st to the 17th.
                            startCalendar.set(Calendar.DAY_OF_MONTH, 1);
                            endCalendar = getBeijinCalendar();
                            break;
                    }
                    // A preset unchecks the all-date box, so only one kind of choice stays marked.
                    bindDateLabel(startCalendar, endCalendar);
                    allDateButton.setChecked(false);
                }
            }
        });

        datePicker = new YYYY_MM_DD_DatePicker(this, new YYYY_MM_DD_DatePicker.OnChangeDateListener() {

            @Override
            public boolean onChangeDate(View view, int year, int month, int day) {
                Calendar calendar = getBeijinCalendar();
                // set(year, month, day) leaves the current time of day in place; only the date
                // fields change.
                calendar.set(year, month, day);
                // Returns updateDateLabel's verdict, which is false when the pick would put the
                // end before the start.
                return updateDateLabel(view.getId(), calendar);
            }
        });
        // Sets the picker bounds before the labels. An exception is only printed, which can leave
        // a calendar null, so confirm then shows the incomplete-date toast.
        try {
            endCalendar = WorkUtils.fixCalendar(getBeijinCalendar());
            datePicker.setMaxDate(endCalendar.getTimeInMillis());
            startCalendar = minDateRange();
            datePicker.setMinDate(startCalendar.getTimeInMillis());
            bindDateLabel(startCalendar, endCalendar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 60天前
    private Calendar minDateRange() {
        // Counted back from the fixed current date, for example from day 61 of a year back to day
        // 1.
        Calendar calendar = WorkUtils.fixCalendar(getBeijinCalendar());
        calendar.add(Calendar.DAY_OF_MONTH, -60);
        return calendar;
    }

    private void bindDateLabel(Calendar startCalendar, Calendar endCalendar) {
        startDateView.setText(startCalendar == null ? "" : WorkUtils.formatDate(startCalendar));
        endDateView.setText(endCalendar == null ? "" : WorkUtils.formatDate(endCalendar));
        // Confirm is enabled on every rebind, even when a label was set to an empty string.
        confirmButton.setEnabled(true);
    }

    private boolean updateDateLabel(int calendarId, Calendar calendar) {
        if (checkDate(calendarId, calendar)) {
            // The picked end of the range and its label change together.
            if (R.id.start_date_layout == calendarId) {
                startCalendar = calendar;
                startDateView.setText(WorkUtils.formatDate(calendar));
            } else {
                endCalendar = calendar;
                endDateView.setText(WorkUtils.formatDate(calendar));
            }
            // A hand-picked date replaces any preset; the callback from clearCheck is skipped by
            // the null check in initView's listener.
            radioGroup.clearCheck();
            allDateButton.setChecked(false);
            return true;
        } else {
            GlobalUtil.shortToast("结束时间不能早于开始时间哦");
        }
        return false;
    }

    // 结束时间不能少于开始时间
    private boolean checkDate(int calendarId, Calendar calendar) {
        // Both calls pass the later side first and the earlier side second: the current end
        // against a new start, or a new end against the current start, compared by WorkUtils under
        // SIMPLE_DATE_PATTERN.
        return R.id.start_date_layout == calendarId ? WorkUtils.comparePatternCalendar(endCalendar, calendar,
                WorkUtils.SIMPLE_DATE_PATTERN) : WorkUtils.comparePatternCalendar(calendar, startCalendar,
                WorkUtils.SIMPLE_DATE_PATTERN);

    }

    public static Calendar getBeijinCalendar() {
        // Uses a fixed GMT+8 offset, so the dates do not follow the device time zone.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
    }

    @OnClick(R.id.all_date_button)
    public void allDateRange(View view) {
        // clearCheck's callback leaves the range alone, so the default range set after it is what
        // stays.
        radioGroup.clearCheck();
        try {
            endCalendar = WorkUtils.fixCalendar(getBeijinCalendar());
            startCalendar = minDateRange();
            bindDateLabel(startCalendar, endCalendar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({ R.id.start_date_layout, R.id.end_date_layout })
    public void customDateRange(View view) {
        // The picker opens on the current value of the tapped side, which can be null if setup
        // threw.
        Calendar calendar = R.id.start_date_layout == view.getId() ? startCalendar : endCalendar;
        datePicker.show(view, calendar);
    }

    @OnClick(R.id.confirm_button)
    public void setResult() {
        // Both ends must be set; the extras carry the label texts, not the calendars.
        if (startCalendar == null || endCalendar == null) {
            GlobalUtil.shortToast("请选择完日期！");
        } else {
            // Reuses the launch intent as the result data.
            Intent result = getIntent();
            result.putExtra(START_DATE, startDateView.getText().toString());
            result.putExtra(END_DATE, endDateView.getText().toString());
            setResult(Activity.RESULT_OK, result);
            finish();
        }

    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        // Marks the result as cancelled before the default back handling finishes the activity.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Started for a result, so the caller receives START_DATE and END_DATE under requestCode.
     */
    public static void open(Activity context, int requestCode) {
        Intent intent = new Intent(context, ChooseCommentDateActivity.class);
        context.startActivityForResult(intent, requestCode);
    }
}
