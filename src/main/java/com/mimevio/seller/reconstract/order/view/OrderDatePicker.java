/*
 * Date-range filter for order search: an "all" option plus a radio group of today, yesterday, this
 * week and this month. Picking a radio button sets the type on the current OrderDateTypeEntity,
 * computes start and end from OrderUtils.getBeijinCalendar, stores them formatted by
 * WorkUtils.formatDate and reports the entity to the listener. Tapping "all" clears the group and
 * reports type ALL. setCurrentDateType must be called first, because while currentDateType is null
 * every radio selection is ignored. That call also restores the UI from the entity.
 */
package com.mimevio.seller.reconstract.order.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.order.manager.OrderDateTypeEntity;
import com.mimevio.seller.reconstract.order.manager.OrderUtils;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;

import java.util.Calendar;

/**
 * Function : 订单搜索时间筛选控件
 *
 */
public class OrderDatePicker extends FrameLayout {

    private OnInteractionListener<OrderDateTypeEntity> onInteractionListener=null;

    /**
     * These are replaced on each recognised selection; the default case leaves the previous values
     * in place.
     */
    private Calendar startCalendar = OrderUtils.getBeijinCalendar();
    private Calendar endCalendar = OrderUtils.getBeijinCalendar();

    @InjectView(R.id.date_all)
    TextView dateAll;

    @InjectView(R.id.date_radio_group)
    RadioGroup radioGroup;

    private OrderDateTypeEntity currentDateType;

    public OrderDatePicker(Context context, OnInteractionListener<OrderDateTypeEntity> onInteractionListener) {
        super(context);
        this.onInteractionListener = onInteractionListener;

        initView();
    }

    private void initView(){
        inflate(getContext(), R.layout.order_date_view,this);
        ButterKnife.inject(this,this);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);

                // The guards skip callbacks with no checked button, such as the -1 id sent when
                // clearCheck runs in dateAll or initParams.
                if(rb !=null &&rb.isChecked()){

                    if(currentDateType != null){
                        switch (checkedId){
                            case R.id.date_today:
                                currentDateType.setOrderType(OrderDateTypeEntity.TypeValue.TODAY);
                                // Today: start and end are both the current moment.
                                startCalendar = OrderUtils.getBeijinCalendar();
                                endCalendar = OrderUtils.getBeijinCalendar();
                                break;
                            case R.id.date_yesterday:
                                currentDateType.setOrderType(OrderDateTypeEntity.TypeValue.YESTERDAY);
                                startCalendar = OrderUtils.getBeijinCalendar();
                                // Yesterday: start moves back one day and end copies that instant,
                                // e.g. at 10:00 both become 10:00 the previous day.
                                startCalendar.add(Calendar.DATE,-1);
                                endCalendar = OrderUtils.getBeijinCalendar();
                                endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
                                break;
                            case R.id.date_week:
                                currentDateType.setOrderType(OrderDateTypeEntity.TypeValue.WEEK);
                                startCalendar = OrderUtils.getBeijinCalendar();
                                // DAY_OF_WEEK 2 is Calendar.MONDAY of this week (weeks start
                                // on Monday, so a Sunday moves back); the range ends now.
                                startCalendar.setFirstDayOfWeek(Calendar.MONDAY);
                                startCalendar.set(Calendar.DAY_OF_WEEK,2);
                                endCalendar = OrderUtils.getBeijinCalendar();
                                break;
                            case R.id.date_month:
                                currentDateType.setOrderType(OrderDateTypeEntity.TypeValue.MONTH);
                                startCalendar = OrderUtils.getBeijinCalendar();
                                // Month: start is day 1 of this month at the current time of day,
                                // and end is now.
                                startCalendar.set(Calendar.DAY_OF_MONTH,1);
                                endCalendar = OrderUtils.getBeijinCalendar();
                                break;
                            default:
                                break;
                        }

                        currentDateType.setStartTime(WorkUtils.formatDate(startCalendar));
                        currentDateType.setEndTime(WorkUtils.formatDate(endCalendar));
                        // A radio choice turns off the "all" highlight.
                        dateAllView(false);
                        if(onInteractionListener !=null){
                            onInteractionListener.onInteraction(currentDateType);
                        }
                    }
                }
            }
        });
    }

    public void initParams(){

        if(currentDateType != null){
            if(currentDateType.orderType ==  OrderDateTypeEntity.TypeValue.ALL){
                dateAllView(true);
                // clearCheck fires the radio listener with -1, which its guards ignore.
                radioGroup.clearCheck();
            }else if(currentDateType.orderType != OrderDateTypeEntity.TypeValue.CUSTOM){
                // The enum ordinal is used as the child index, so TypeValue order must match the
                // radio group's child order. Checking a button that is not already checked fires
                // the listener, which recomputes times and notifies. CUSTOM leaves the group
                // untouched.
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(currentDateType.orderType.ordinal());
                radioButton.setChecked(true);
            }
        }
    }

    public void setCurrentDateType(OrderDateTypeEntity dateType){

        if(dateType == null){
            // Null becomes a fresh entity of type ALL, so the "all" option is shown as selected.
            currentDateType = new OrderDateTypeEntity(OrderDateTypeEntity.TypeValue.ALL);
        }else{
            currentDateType = dateType;
        }
        initParams();
    }

    @OnClick(R.id.date_all)
    public void dateAll(){
        dateAllView(true);

        radioGroup.clearCheck();

        if(onInteractionListener != null && currentDateType != null){

            // The type changes only when a listener and an entity are set. Start and end times
            // keep their previous values.
            currentDateType.setOrderType(OrderDateTypeEntity.TypeValue.ALL);

            onInteractionListener.onInteraction(currentDateType);
        }
    }

    /**
     * true applies the selected style (c9 text, red-bordered shape); false restores the unselected
     * c5 style.
     */
    public void dateAllView(boolean isclicked){
        if(isclicked){
            dateAll.setTextColor(getResources().getColor(R.color.c9));
            dateAll.setBackgroundResource(R.drawable.red_white_rectangle_shape);
        }else{
            dateAll.setTextColor(getResources().getColor(R.color.c5));
            dateAll.setBackgroundResource(R.drawable.rectangle_white_c5_border);
        }
    }
}
