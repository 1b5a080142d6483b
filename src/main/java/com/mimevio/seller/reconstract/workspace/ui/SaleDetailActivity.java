/*
 * Shows sales totals and order counts for a date range, split into paid, awaiting payment,
 * cancelled-unpaid and cancelled-paid, and lets the user pick that range. startCalendar and
 * endCalendar are the shared state: the shortcut radio buttons, the date picker and the query
 * button all write or read them. bindTimeQuantum copies them into the two date labels, and
 * requestData sends them to WorkspaceRequest.getSaleDetail and hands the result to bindData. A
 * shortcut choice reloads at once, while a date picked by hand only updates the labels and clears
 * the shortcut until query is tapped. On first show both calendars are the current moment, so the
 * first load covers today.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.content.Context;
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
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.workspace.manager.WorkspaceRequest;
import com.mimevio.seller.reconstract.workspace.model.SaleDetailResult;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;
import com.mimevio.seller.reconstract.workspace.view.YYYY_MM_DD_DatePicker;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 成交明细
 */
public class SaleDetailActivity extends BaseActivity {

  @InjectView(R.id.start_time_view)
  TextView startTimeView;

  @InjectView(R.id.end_time_view)
  TextView endTimeView;

  @InjectView(R.id.query_button)
  TextView queryButton;

  @InjectView(R.id.shortcut_radio_group)
  RadioGroup shortcutRadioGroup;

  @InjectView(R.id.paid_price_view)
  TextView paidPriceView;

  @InjectView(R.id.wait_pay_price_view)
  TextView waitPayPriceView;

  @InjectView(R.id.cancel_unpay_order_price_view)
  TextView cancelUnpayOrderPriceView;

  @InjectView(R.id.cancel_paid_order_price_view)
  TextView cancelPaidOrderPriceView;

  @InjectView(R.id.paid_order_quantity_view)
  TextView paidOrderQuantityView;

  @InjectView(R.id.wait_pay_order_quantity_view)
  TextView waitPayOrderQuantityView;

  @InjectView(R.id.cancel_unpay_order_quantity_view)
  TextView cancelUnpayOrderQuantityView;

  @InjectView(R.id.cancel_paid_order_quantity_view)
  TextView cancelPaidOrderQuantityView;

  /**
   * Built lazily on the first date tap by initDatePicker and then reused.
   */
  private YYYY_MM_DD_DatePicker yyyyMmDdDatePicker = null;

  /**
   * Field initializers run before onCreate, so both ends start at the current moment in GMT+8.
   */
  private Calendar startCalendar = getBeijinCalendar();
  private Calendar endCalendar = getBeijinCalendar();

  /**
   * Carries no extras, so the range always begins at today.
   */
  public static void open(Context context) {
    context.startActivity(new Intent(context, SaleDetailActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sale_detail_layout);
    // Must run after setContentView so the views exist, and before initView, which dereferences
    // the injected fields.
    ButterKnife.inject(this);
    initView();
    requestData();
  }

  @Override
  @OnClick(R.id.back_button)
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * 初始化视图
   */
  private void initView() {
    shortcutRadioGroup
        .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

          @Override
          public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The event is logged before the guard below, so it counts every callback, including
            // ones the guard then skips.
            UmentEventUtil.onEvent(SaleDetailActivity.this,
                "salesvolume_Quickselection_click");
            RadioButton rb = (RadioButton) group.findViewById(checkedId);
            // Skips callbacks that find no checked button, such as one caused by clearCheck in
            // changeDate, so clearing the selection neither resets dates nor reloads.
            if (rb != null && rb.isChecked()) {
              switch (checkedId) {
                case R.id.today_button: // 今天
                  startCalendar = getBeijinCalendar();
                  endCalendar = getBeijinCalendar();
                  break;
                case R.id.yestoday_button: // 昨天
                  startCalendar = getBeijinCalendar();
                  startCalendar.add(Calendar.DAY_OF_MONTH, -1);
                  endCalendar = getBeijinCalendar();
                  // End copies start's instant, so yesterday is a range whose two ends are the
                  // same moment: the current time of day, one calendar day back.
                  endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
                  break;
                case R.id.week_button: // 本周
                  startCalendar = getBeijinCalendar();
                  // Day of week 2 is Calendar.MONDAY, and the current time of day is kept. End
                  // stays at now. The week starts on Monday, so a Sunday goes back to its Monday.
                  startCalendar.setFirstDayOfWeek(Calendar.MONDAY);
                  startCalendar.set(Calendar.DAY_OF_WEEK, 2);
                  endCalendar = getBeijinCalendar();
                  break;
                case R.id.month_button: // 本月
                  startCalendar = getBeijinCalendar();
                  // Time of day is kept; for example, on the 17th at 14:30 the range runs from the
                  // 1st at 14:30 to now.
                  startCalendar.set(Calendar.DAY_OF_MONTH, 1);
                  endCalendar = getBeijinCalendar();
                  break;
              }
              // Runs for any checked id, so an unmatched id still rebinds and reloads with
              // unchanged dates.
              bindTimeQuantum();
              requestData();
            }
          }
        });

    queryButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        UmentEventUtil.onEvent(SaleDetailActivity.this,
            "salesvolume_confirm_click");
        // This is the only path that reloads after dates are chosen in the picker.
        requestData();
      }
    });
    bindTimeQuantum();
  }

  /**
   * 请求成交明细
   */
  private void requestData() {
    // Both callbacks dismiss the dialog; on error the previous figures stay on screen and the
    // message is toasted.
    mLoadingDialog.show();
    WorkspaceRequest.getSaleDetail(startCalendar, endCalendar,
        new ResultCallback<SaleDetailResult>() {

          @Override
          public void onError(String errorMsg) {
            mLoadingDialog.dismiss();
            GlobalUtil.shortToast(errorMsg);
          }

          @Override
          public void onSuccess(SaleDetailResult data) {
            mLoadingDialog.dismiss();
            bindData(data);
          }
        });
  }

  /**
   * 绑定成交明细
   */
  private void bindData(SaleDetailResult data) {
    // A null result leaves all eight views showing their previous values. Amounts come from
    // AllSales via formatPrice and counts from AllNum via formatNumber, one pair per order group.
    if (null != data) {
      paidPriceView.setText(WorkUtils.formatPrice(data.Payment.AllSales));
      waitPayPriceView.setText(WorkUtils.formatPrice(
          data.WaitPayment.AllSales));
      cancelUnpayOrderPriceView.setText(WorkUtils.formatPrice(
          data.CancelledOfNoPay.AllSales));
      cancelPaidOrderPriceView.setText(WorkUtils.formatPrice(
          data.CancelledOfPaid.AllSales));
      paidOrderQuantityView.setText(WorkUtils.formatNumber(
          data.Payment.AllNum));
      waitPayOrderQuantityView.setText(WorkUtils.formatNumber(
          data.WaitPayment.AllNum));
      cancelUnpayOrderQuantityView.setText(WorkUtils.formatNumber(
          data.CancelledOfNoPay.AllNum));
      cancelPaidOrderQuantityView.setText(WorkUtils.formatNumber(
          data.CancelledOfPaid.AllNum));
    }
  }

  @OnClick({ R.id.start_time_view, R.id.end_time_view })
  void datePicker(View view) {
    // Any exception while building or showing the picker is printed and swallowed, so the tap
    // simply does nothing.
    try {
      initDatePicker();
      // Opens the picker at the date of whichever label was tapped.
      Calendar calendar = view.getId() == R.id.start_time_view ? startCalendar
          : endCalendar;
      yyyyMmDdDatePicker.show(view, calendar);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 初始日期控件
   */
  private void initDatePicker() {
    if (null == yyyyMmDdDatePicker) {
      yyyyMmDdDatePicker = new YYYY_MM_DD_DatePicker(this,
          new YYYY_MM_DD_DatePicker.OnChangeDateListener() {

            @Override
            public boolean onChangeDate(View v, int year, int month,
                int dayOfMonth) {
              // Starting from now in GMT+8 and setting only year, month and day keeps the current
              // time of day. The month is passed straight to Calendar.set, which counts January as
              // 0.
              Calendar calendar = getBeijinCalendar();
              calendar.set(year, month, dayOfMonth);
              return changeDate(v, calendar);
            }
          });
      // Runs once, right after construction, so the allowed range is fixed when the picker is
      // first opened and does not move if the screen stays open past midnight.
      fixDatePicker();
    }
  }

  /**
   * 设置可选择的时间范围
   */
  private void fixDatePicker() {

    Calendar calendar = WorkUtils.fixCalendar(getBeijinCalendar());
    // 设置当前的时间为日期范围的最大值
    yyyyMmDdDatePicker.setMaxDate(calendar.getTimeInMillis());

    // The same object is moved back after its millis were read for the max, so both limits derive
    // from one instant.
    calendar.add(Calendar.DAY_OF_MONTH, -150);
    // 设置150天前的时间为日期范围的最小值
    yyyyMmDdDatePicker.setMinDate(calendar.getTimeInMillis());
  }

  /**
   * 日期控件改变时间
   */
  private boolean changeDate(View view, Calendar calendar) {
    boolean pass = true;
    // On success the new date is stored, the labels are refreshed and the shortcut is cleared
    // because the range no longer matches a preset. No request is made until query is tapped.
    if (checkDate(view.getId(), calendar)) {
      if (R.id.start_time_view == view.getId()) {
        startCalendar = calendar;
      } else {
        endCalendar = calendar;
      }
      bindTimeQuantum();
      shortcutRadioGroup.clearCheck();
    } else {
      pass = false;
      GlobalUtil.shortToast("结束时间不能早于开始时间哦");
    }
    return pass;
  }

  /**
   * 检查时间的有效性
   */
  private boolean checkDate(int currentId, Calendar calendar) {
    // The date meant to be later is passed first in both branches: a new start is checked against
    // the current end, and a new end against the current start, both at SIMPLE_DATE_PATTERN
    // precision. For example, with end on the 3rd, choosing the 5th as start compares (3rd, 5th).
    return R.id.start_time_view == currentId ? WorkUtils.comparePatternCalendar(
        endCalendar, calendar, WorkUtils.SIMPLE_DATE_PATTERN)
        : WorkUtils.comparePatternCalendar(calendar, startCalendar,
            WorkUtils.SIMPLE_DATE_PATTERN);
  }

  /**
   * 绑定开始时间和结束时间
   */
  private void bindTimeQuantum() {
    // A null calendar shows as empty text, and the query button is enabled on every rebind.
    startTimeView.setText(
        startCalendar == null ? "" : WorkUtils.formatDate(startCalendar));
    endTimeView.setText(
        endCalendar == null ? "" : WorkUtils.formatDate(endCalendar));
    queryButton.setEnabled(true);
  }

  /**
   * 获取北京时区的{@link Calendar}
   */
  private static Calendar getBeijinCalendar() {
    // Uses a fixed UTC+8 offset with no daylight rule. Each call returns a new instance at the
    // current moment, so callers can mutate it freely.
    return Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
  }
}
