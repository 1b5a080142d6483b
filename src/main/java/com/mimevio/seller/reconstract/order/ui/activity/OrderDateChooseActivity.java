/*
 * Lets the user pick an order-date filter and returns it to the caller. Incoming
 * OrderDateTypeEntity choices are All, a preset from the radio group (today, yesterday, this week,
 * this month), or a custom range picked on the start and end rows. startCalendar and endCalendar
 * hold the range. bindTimeView shows them and writes them into currentDateType, which is returned
 * with RESULT_OK on confirm. Back returns RESULT_CANCELED. The radio listener is set before
 * initParams, so checking a preset from the incoming type goes through the same listener.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.order.manager.OrderDateTypeEntity;
import com.mimevio.seller.reconstract.order.manager.OrderUtils;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;
import com.mimevio.seller.reconstract.workspace.view.YYYY_MM_DD_DatePicker;
import com.mimevio.seller.util.DateUtil;
import com.mimevio.seller.util.GlobalUtil;

import java.util.Calendar;

/**
 * 选择下单时间Activity
 */
public class OrderDateChooseActivity extends BaseActivity{
    /**
     * This is the request code open() uses. The caller matches it in its result handler.
     */
    public static final int REQUEST_CHOOSE_ORDER_DATE = 26 ;
    public static final String ORDER_DATE_TYPE = "ORDER_DATE_TYPE";

    @InjectView(R.id.date_radio_group)
    RadioGroup dateRadioGroup;
    @InjectView(R.id.date_all)
    TextView dateAll;
    @InjectView(R.id.start_time)
    TextView startTimeView;
    @InjectView(R.id.end_time)
    TextView endTimeView;

    OrderDateTypeEntity currentDateType ;

    /**
     * Both calendars start at the current time from OrderUtils.getBeijinCalendar, and each preset
     * replaces them.
     */
    private Calendar startCalendar = OrderUtils.getBeijinCalendar();
    private Calendar endCalendar = OrderUtils.getBeijinCalendar();

    private YYYY_MM_DD_DatePicker yyyyMmDdDatePicker = null ;
    //虽然是真实时间，但只选择日期，忽略后面的时分秒

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_data_choose);
        ButterKnife.inject(this);
        init();

        initParams();
    }

    public void init(){
        dateRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The listener also fires when a button is unchecked, for example by clearCheck,
                // so only a checked button changes the range.
                RadioButton rb = (RadioButton)radioGroup.findViewById(i);
                if(rb != null && rb.isChecked()){
                    switch (i){
                        case R.id.date_today:
                            currentDateType.setOrderType(OrderDateTypeEntity.TypeValue.TODAY);
                            startCalendar = OrderUtils.getBeijinCalendar();
                            endCalendar = OrderUtils.getBeijinCalendar();
                            break;
                        case R.id.date_yesterday:
                            currentDateType.setOrderType(OrderDateTypeEntity.TypeValue.YESTERDAY);
                            startCalendar = OrderUtils.getBeijinCalendar();
                            startCalendar.add(Calendar.DATE, -1);
                            endCalendar = OrderUtils.getBeijinCalendar();
                            // Yesterday is a single day: the end gets exactly the start's time,
                            // one day before now.
                            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
                            break;
                        case R.id.date_week:
                            currentDateType.setOrderType(OrderDateTypeEntity.TypeValue.WEEK);
                            startCalendar = OrderUtils.getBeijinCalendar();
                            // Moves to Monday of the current week (weeks start on Monday, so a
                            // Sunday stays in its week). The end stays at now.
                            startCalendar.setFirstDayOfWeek(Calendar.MONDAY);
                            startCalendar.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
                            endCalendar = OrderUtils.getBeijinCalendar();
                            break;
                        case R.id.date_month:
                            currentDateType.setOrderType(OrderDateTypeEntity.TypeValue.MONTH);
                            startCalendar = OrderUtils.getBeijinCalendar();
                            // This month runs from day 1 at the current time of day until now.
                            startCalendar.set(Calendar.DATE,1);
                            endCalendar = OrderUtils.getBeijinCalendar();
                            break;
                    }
                    // Every preset refreshes the labels and un-highlights the "all" label.
                    bindTimeView();
                    dateAllView(false);
                }
            }
        });
    }

    public void initParams(){
        // currentDateType is read only here. The radio listener and every other method dereference
        // it afterwards.
        currentDateType = (OrderDateTypeEntity)getIntent().getSerializableExtra(ORDER_DATE_TYPE);

        if(currentDateType != null){
            if(currentDateType.orderType == OrderDateTypeEntity.TypeValue.ALL){
                dateAllClick();
            }else if(currentDateType.orderType == OrderDateTypeEntity.TypeValue.CUSTOM){
                // A custom range is restored from the stored strings, and no radio button is
                // checked.
                startCalendar.setTime(DateUtil.toDate(currentDateType.getStartTime()));
                endCalendar.setTime(DateUtil.toDate(currentDateType.getEndTime()));
                bindTimeView();
            }else{
                ((RadioButton)dateRadioGroup.getChildAt(currentDateType.orderType.ordinal()))
                        .setChecked(true);
            }
        }
    }

    @OnClick(R.id.date_all)
    public void dateAllClick(){
        dateAllView(true);
        // clearCheck fires the listener with the unchecked state, which changes nothing there, and
        // the type is then set to ALL.
        dateRadioGroup.clearCheck();
        currentDateType.setOrderType(OrderDateTypeEntity.TypeValue.ALL);
        bindTimeView();
    }

    private void bindTimeView(){
        // For ALL both labels show dashes, but the formatted calendar values are still stored in
        // the entity.
        startTimeView.setText(currentDateType.getOrderType() == OrderDateTypeEntity.TypeValue.ALL
                ? "-----" : WorkUtils.formatDate(startCalendar));
        endTimeView.setText(currentDateType.getOrderType() == OrderDateTypeEntity.TypeValue.ALL
                ? "-----" : WorkUtils.formatDate(endCalendar));
        currentDateType.setStartTime(WorkUtils.formatDate(startCalendar));
        currentDateType.setEndTime(WorkUtils.formatDate(endCalendar));
    }

    @OnClick({R.id.start_time_rl ,R.id.end_time_rl})
    public void setTime(View view){
          try{
              // The type becomes CUSTOM only when a picked date is accepted (changeDate).
              initDatePicker();

              // The calendar of the tapped row is handed to the picker as its shown value.
              Calendar calendar = R.id.start_time_rl == view.getId() ? startCalendar : endCalendar;
              yyyyMmDdDatePicker.show(view, calendar);
          }catch (Exception e){
              e.printStackTrace();
          }
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed(){
        // The result is set before super, because super finishes the activity.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @OnClick(R.id.date_confirm)
    public void setDateResult(){
        // The launching intent is reused as the result, carrying the updated entity under the same
        // key.
        Intent intent = getIntent();
        intent.putExtra(ORDER_DATE_TYPE,currentDateType);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 首次打开时创建日期选择器
     */
    private void initDatePicker(){
        // The picker is created once and shared by both rows.
        if(yyyyMmDdDatePicker == null) {
            yyyyMmDdDatePicker = new YYYY_MM_DD_DatePicker(this, new YYYY_MM_DD_DatePicker.OnChangeDateListener() {

                @Override
                public boolean onChangeDate(View rl, int year, int monthOfYear, int dayOfMonth) {
                    boolean result = false;

                    Calendar calendar = OrderUtils.getBeijinCalendar();
                    // Calendar.set treats monthOfYear as zero-based, where 0 is January. Hours,
                    // minutes and seconds stay at the current time.
                    calendar.set(year, monthOfYear, dayOfMonth);
                    // The returned flag comes from changeDate, which reports whether the date was
                    // accepted.
                    result = changeDate(rl, calendar);

                    return result;
                }
            });

            fixDatePicker();
        }
    }

    private void fixDatePicker(){
        // The picker range runs from 150 days before the adjusted current date up to that date.
        Calendar calendar = WorkUtils.fixCalendar(OrderUtils.getBeijinCalendar());
        yyyyMmDdDatePicker.setMaxDate(calendar.getTimeInMillis());
        calendar.add(Calendar.DATE, -150);
        yyyyMmDdDatePicker.setMinDate(calendar.getTimeInMillis());
    }
    private boolean changeDate(View rl, Calendar calendar){
        boolean result = false;
        // On acceptance the row's calendar is replaced, the type becomes CUSTOM and any preset is
        // cleared. Otherwise a toast says the end may not precede the start and false is returned.
        if(checkDate(rl.getId(), calendar)){
            if(R.id.start_time_rl == rl.getId()){
                startCalendar = calendar;
            }else {
                endCalendar = calendar;
            }
            currentDateType.setOrderType(OrderDateTypeEntity.TypeValue.CUSTOM);
            bindTimeView();
            dateRadioGroup.clearCheck();
            dateAllView(false);
            result = true;
        }else{
            GlobalUtil.shortToast("结束时间不能早于开始时间哦");
        }
        return result;
    }

    private boolean checkDate(int currentId, Calendar selectCalendar){
        boolean result = false;
        if(R.id.start_time_rl == currentId){
            // The arguments always go end first and start second. A new start is compared against
            // the current end, and a new end against the current start, using only the date
            // pattern.
            result = WorkUtils.comparePatternCalendar(endCalendar, selectCalendar,WorkUtils.SIMPLE_DATE_PATTERN);
        }else{
            result = WorkUtils.comparePatternCalendar(selectCalendar, startCalendar,WorkUtils.SIMPLE_DATE_PATTERN);
        }
        return result;
    }

    /**
     * true shows the "all" label as selected. false restores its plain look.
     */
    public void dateAllView(boolean click){
        if(click){
            dateAll.setTextColor(getResources().getColor(R.color.c9));
            dateAll.setBackgroundResource(R.drawable.red_white_rectangle_shape);
        }else{
            dateAll.setTextColor(getResources()
                    .getColor(R.color.c5));
            dateAll.setBackgroundResource(R.drawable.rectangle_white_c5_border);
        }
    }

    /**
     * The entity travels under ORDER_DATE_TYPE, and the result comes back to activity with request
     * code 26.
     */
    public static void open(Activity activity,OrderDateTypeEntity dateType){
        Intent intent = new Intent(activity,OrderDateChooseActivity.class);
        intent.putExtra(ORDER_DATE_TYPE,dateType);

        activity.startActivityForResult(intent,REQUEST_CHOOSE_ORDER_DATE);
    }



}
