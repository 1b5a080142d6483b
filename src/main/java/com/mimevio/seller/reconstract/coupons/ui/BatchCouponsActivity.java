/*
 * Lets the seller issue one coupon to a chosen group of buyers: followers, purchasers, or buyers
 * who showed their orders within a date range. The coupon id and its validity end come from the
 * launching intent. Every change of group or date calls initData, whose callback fills the coupon
 * card and stores the remaining and estimated counts in canSendCount and reckonCount. Tapping
 * grant runs grantCheck, which validates the choice and opens a confirmation dialog built from
 * those stored counts. Only confirming calls doGrant, which sends the batch request and returns to
 * the coupon manager on success.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.CommonModel;
import com.mimevio.seller.reconstract.coupons.manager.CouponsHttpUtils;
import com.mimevio.seller.reconstract.coupons.model.CouponUseData;
import com.mimevio.seller.reconstract.coupons.view.CouponsInforCard;
import com.mimevio.seller.reconstract.register.view.DatePickerWindow;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.DateUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.Date;

public class BatchCouponsActivity extends BaseActivity {

  @InjectView(R.id.batch_radiogroup)
  RadioGroup radiogroup;
  @InjectView(R.id.batch_attention)
  RadioButton attention;
  @InjectView(R.id.batch_bought)
  RadioButton bought;
  @InjectView(R.id.batch_show)
  RadioButton batchShow;
  @InjectView(R.id.coupons_card)
  CouponsInforCard couponsCard;
  @InjectView(R.id.batch_status_des)
  TextView batchDes;
  @InjectView(R.id.grant_coupons)
  TextView grantButton;
  @InjectView(R.id.batch_time_start)
  TextView batchTimeStart;
  @InjectView(R.id.batch_time_end)
  TextView batchTimeEnd;

  /**
   * One picker serves both date fields; the listener tells them apart by the view passed to show.
   */
  private DatePickerWindow datePickerWindow;
  /** 优惠券id **/
  private String couponId;
  /** 优惠券有效结束时间 **/
  private String endTime = null;

  /**
   * Kept as text from the last successful load and read only when grantCheck builds the dialog
   * title.
   */
  private String canSendCount;
  private String reckonCount;

  /**
   * 1关注发放，2购买发放，4晒单发放
   */
  private int batchSendType = 0;

  private DatePickerWindow.OnGetDateListener dateListener = new DatePickerWindow.OnGetDateListener() {
    @Override
    public void onGetDate(View v, String year, String month, String day) {
      String date = year + "-" + month + "-" + day;
      final Date chooseDate = DateUtil.toDate(date);
      // The id of the view the picker was opened for decides which field is filled.
      switch (v.getId()) {
        case R.id.batch_time_start:
          setStartTime(date, chooseDate);
          break;
        case R.id.batch_time_end:
          setEndTime(date, chooseDate);
          break;
      }

    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_batch_coupons_layout);
    // Injection must come before init, because initRadio and the date handlers use the injected
    // fields.
    ButterKnife.inject(this);
    init();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  private void init() {
    datePickerWindow = new DatePickerWindow(this, dateListener);
    initParam();
    initRadio();
    // A flag of true makes initView show only the remaining count and set reckonCount to "0",
    // since no group is chosen yet.
    initData(true,"","");
    UmentEventUtil.onEvent(BatchCouponsActivity.this, "s_pg_send_coupon");
  }

  private void setEndTime(String date, final Date chooseDate) {
    // 将已设定的开始时间作为一个校验标准
    String startStr = batchTimeStart.getText().toString();
    final Date startDate = DateUtil.toDate(startStr);
    // The order check is skipped while no start is set, so any end is then accepted; an end equal
    // to the start passes because before is strict.
    if (!TextUtils.isEmpty(startStr) && chooseDate.before(startDate)) {
      if (chooseDate.before(startDate)) {
        GlobalUtil.shortToast("晒单结束时间不得早于开始时间");
      }
    } else {
      batchTimeEnd.setText(date);
      // The newly picked end date is sent together with the start date already set.
      initData(false,startStr,date);
    }
  }

  private void setStartTime(String date, final Date chooseDate) {
    // 将已设定的结束时间作为一个校验标准
    String endStr = batchTimeEnd.getText().toString();
    final Date endDate  = DateUtil.toDate(endStr);
    // With no end set, any start is accepted; a start equal to the end passes because after is
    // strict.
    if (!TextUtils.isEmpty(endStr) && chooseDate.after(endDate)) {
      if (chooseDate.after(endDate)) {
        GlobalUtil.shortToast("晒单结束时间不得早于开始时间");
      }
    } else {
      batchTimeStart.setText(date);
      // The newly picked start date is sent together with the end date already set.
      initData(false,date,endStr);
    }
  }

  private void initRadio() {
    radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // batchSendType is set before initData because the request reads the field when it is
        // sent.
        if (checkedId==R.id.batch_attention) {
          batchSendType=1;
          attention.setChecked(true);
          initData(false,"","");
        }
        if (checkedId==R.id.batch_bought) {
          batchSendType=2;
          bought.setChecked(true);
          initData(false,"","");
        }
        if (checkedId == R.id.batch_show) {
          String start = batchTimeStart.getText().toString().trim();
          String end = batchTimeEnd.getText().toString().trim();
          batchSendType=4;
          batchShow.setChecked(true);
          // With neither date set, the estimate is reloaded without a range. With only one date
          // set, nothing is reloaded. With both set, both dates are passed.
          if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            initData(false,"","");
          }
          if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            if (!TextUtils.isEmpty(start)) {
              initData(false,start,end);
            } else if (!TextUtils.isEmpty(end)) {
              initData(false,"",end);
            } else {
              initData(false,start,end);
            }
          }
        }
        // Runs on every change of choice, so the button takes colour c19 once any group is picked;
        // nothing here restores it.
        grantButton.setBackgroundColor(getResources().getColor(R.color.c19));
      }
    });
  }

  private void initParam() {
    // Without the bundle, couponId and endTime stay null.
    Bundle bundle = getIntent().getBundleExtra("trans_buddle_data");
    if (bundle != null) {
      couponId = bundle.getString("data://coup_id");
      endTime = bundle.getString("data://coup_end");
    }
  }

  /**
   * The parameters startTime and endTime shadow the fields and carry the show-order range, empty
   * when unset; flag only reaches initView.
   */
  private void initData(final boolean flag,String startTime,String endTime) {
    CouponsHttpUtils utils = new CouponsHttpUtils();
    utils.getCouponUseData(couponId, batchSendType, startTime, endTime, new YMTApiCallback() {
      @Override
      public void onSuccess(Object data) {
        super.onSuccess(data);
        // A null body or null Result is ignored, which leaves the card and stored counts from the
        // previous load.
        CouponUseData cud = (CouponUseData) data;
        if (cud != null && cud.Result != null) {
          initView(cud.Result,flag);
        }
      }

      @Override
      public void onFailed(YMTAPIStatus status) {
        super.onFailed(status);
        GlobalUtil.shortToast(status.Msg);
      }
    });
  }

  private void initView(CouponUseData.UseData data, boolean init) {
    if (data != null) {
      couponsCard.getCouponsPrice().setText("￥" + StringUtil.formartMoneyToInt(data.CouponValue));
      couponsCard.getCouponsCount().setText(
          "满" + StringUtil.formartMoneyToInt(data.MinOrderAmount) + "元使用");
      String usedStr = Html.fromHtml(
          String.format(StringUtil.getString(R.string.coupons_has_used), data.UsedCount))
          .toString();
      String usedTotalStr = Html
          .fromHtml(String.format(StringUtil.getString(R.string.coupons_has_used_total),
        StringUtil.priceDoubleNoDot(data.UsedAmount))).toString();

      couponsCard.getActualPrice().setText(usedStr);
      couponsCard.getActualTotalPrice().setText(usedTotalStr);

      String issueStr = Html
          .fromHtml(String.format(StringUtil.getString(R.string.coupons_issue), data.MaxSendNum))
          .toString();
      String issuePriceStr = Html.fromHtml(
          String.format(StringUtil.getString(R.string.coupons_has_used_total),
          StringUtil.priceDoubleNoDot(data.TotalAmount))).toString();

      couponsCard.getIssue().setText(issueStr);
      couponsCard.getIssuePrice().setText(issuePriceStr);
      couponsCard.getCouponsAmount().setText(
        "已发放 " + data.SendedCount + "张 可发放" + data.CanSendCount + "张");

      // Example: CanSendCount 50 and ReckonCount 12 after a group change give
      // "剩余50张优惠券,系统估计本次可发放12张。", and the dialog later shows 50 and 12; on the first load
      // reckonCount is "0" instead.
      if (!init) {
        batchDes.setText(
          "剩余" + data.CanSendCount + "张优惠券,系统估计本次可发放" + data.ReckonCount + "张。");
        canSendCount = data.CanSendCount+"";
        reckonCount = data.ReckonCount+"";
      } else {
        batchDes.setText("剩余" + data.CanSendCount + "张优惠券");
        canSendCount = data.CanSendCount+"";
        reckonCount = "0";
      }
    }
  }



  @Override
  @OnClick(R.id.back_button)
  public void onBackPressed() {
    super.onBackPressed();
    UmentEventUtil.onEvent(BatchCouponsActivity.this,
      "s_btn_return_f_s_c_click");
  }

  /**
   * 批量发放优惠券
   */
  @OnClick(R.id.grant_coupons)
  public void grantClick(View v) {
    // grantCheck returns true only when the show-order date checks block the grant, so the event
    // is logged both when the dialog opens and when the no-group toast appears.
    if (!grantCheck()) {
      UmentEventUtil.onEvent(BatchCouponsActivity.this,
        "s_btn_confirm_f_s_c_click");
    }
  }

  /**
   * Returns true only for a blocked show-order grant and false in every other case, including when
   * no group is checked.
   */
  private boolean grantCheck() {
    boolean result = true;
    if (attention.isChecked() | bought.isChecked() | batchShow.isChecked() ) {
      if (batchShow.isChecked()) {
        String start = batchTimeStart.getText().toString();
        String end = batchTimeEnd.getText().toString();
        // The show-order grant needs both ends of the range; when one is missing, the range is not
        // compared with the coupon's end.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
          GlobalUtil.shortToast("必须选择晒单日期范围");
          return result;
        } else {
          //判断用户晒单时间是否超出优惠券的时间
          final Date choose = DateUtil.toDate(end);
          // Here endTime is the coupon validity end taken from the intent, not the end field; an
          // end date equal to it passes because after is strict.
          final Date endT = DateUtil.toDate(endTime);

          if (choose.after(endT)) {
            GlobalUtil.shortToast("用户晒单结束时间不可晚于优惠券有效时间");
            return result;
          }

        }
      }
      // The title uses the counts from the latest completed load, which can lag behind a request
      // still in progress.
      confimDialog("剩余" + canSendCount + "张优惠券，预估本次将发放" + reckonCount + "张");
    } else {
      GlobalUtil.shortToast("请先选择发放对象");
    }
    return false;
  }

  @OnClick(R.id.batch_time_start)
  public void startTime() {
    String startStr = batchTimeStart.getText().toString().trim();
    // Preloads the picker with the current value so it opens on the date already chosen.
    if (!TextUtils.isEmpty(startStr)) {
      datePickerWindow.updateDate(startStr);
    }
    datePickerWindow.show(batchTimeStart);
  }

  @OnClick(R.id.batch_time_end)
  public void endTime() {
    String endStr = batchTimeEnd.getText().toString().trim();
    if (!TextUtils.isEmpty(endStr)) {
      datePickerWindow.updateDate(endStr);
    }
    datePickerWindow.showWithNoinit(batchTimeEnd);
  }

  private String startDay;
  private String endDay;

  private void doGrant() {
    // Only a type other than 1 or 2 sends the range; follower and purchaser grants send empty
    // dates even when dates were picked earlier.
    if (batchSendType != 1 && batchSendType != 2) {
      startDay = batchTimeStart.getText().toString().trim();
      endDay = batchTimeEnd.getText().toString().trim();
    }else{
      startDay="";
      endDay="";
    }
    CouponsHttpUtils utils = new CouponsHttpUtils();
    utils.bathSendConpon(couponId, batchSendType, startDay, endDay, new YMTApiCallback() {
      @Override
      public void onSuccess(Object data) {
        super.onSuccess(data);
        CommonModel model = (CommonModel) data;
        // Success requires Status 200 in the body; any other status ends silently with no toast.
        if (model != null&& model.Status == 200) {
          GlobalUtil.shortToast("优惠券发放成功");
          Intent intent = new Intent(BatchCouponsActivity.this, CouponsManagerActivity.class);
          // CLEAR_TOP brings back the coupon manager if it is already in the task and finishes the
          // activities above it, including this one.
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
        }
      }

      @Override
      public void onFailed(YMTAPIStatus status) {
        super.onFailed(status);
        GlobalUtil.shortToast(status.Msg);
      }
    });
  }

  public void confimDialog(String title) {
    MimevioDialog.createBuilder(BatchCouponsActivity.this,
        2).setTitle(title).setSubmitName("确认发放").setCancelName("暂不发放")
        .setOnClickListener(new MimevioDialog.OnClickButtonListener() {
          @Override
          public void onClick(View v, MimevioDialog.ClickType clickType) {
            // Any other button does nothing here; only CONFIRM sends the grant.
            if (clickType == MimevioDialog.ClickType.CONFIRM) {
              doGrant();
            }
          }
        }).show();
  }

}
