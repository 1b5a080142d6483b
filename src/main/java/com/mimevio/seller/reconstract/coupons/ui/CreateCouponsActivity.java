/*
 * Screen that collects a coupon's name, face value, minimum order amount, issue count, description
 * and effective and expiry times, then submits them and opens a success screen. onCreate inflates
 * the layout and injects the views, then init builds the HTTP helper, the date picker and the
 * amount watchers. Tapping a date row preloads and shows the picker, whose listener routes the
 * picked day through initChooseTime for validation before any field text changes. The create
 * button runs checkData, then getInputData copies the trimmed texts into the coup* fields.
 * doCreate sends those fields, and on success intent passes the same fields on, so the copy must
 * come first.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.coupons.manager.CouponsHttpUtils;
import com.mimevio.seller.reconstract.coupons.model.CreateCoupon;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.mimevio.seller.reconstract.widgets.DateSelecter;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.util.DateUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.utils.UIUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class CreateCouponsActivity extends BaseActivity {

  @InjectView(R.id.coupons_name)
  FilterEditText coupons_name;

  @InjectView(R.id.coupon_value)
  EditText couponValue;

  @InjectView(R.id.coupons_denomination_tip)
  TextView couponsDenominationTip;

  @InjectView(R.id.coupons_limit_price)
  EditText couponsLimitPrice;

  @InjectView(R.id.coupons_count)
  EditText coupons_count;

  @InjectView(R.id.coupons_restriction)
  TextView couponsRes;

  @InjectView(R.id.coupons_description)
  FilterEditText couponsDescription;

  @InjectView(R.id.coupons_effective_date)
  TextView effective_date;

  @InjectView(R.id.coupons_expiry_date)
  TextView expiry_date;

  /**
   * Filled only by getInputData; doCreate sends these strings and intent forwards them, so they
   * are null until a create attempt passes checkData.
   */
  private CouponsHttpUtils couponsHttpUtils;
  private DateSelecter dateSelecter;
  private String coupName;
  private String coupVlaue;
  private String coupLimitPrice;
  private String coupStartTime;
  private String coupEndTime;
  private String coupCount;
  private String coupDes;
  private String coupRes;

  private Context mContext;

  /**
   * Latest parsed amounts, both rewritten by checkValue and checkPrice on every edit of either
   * amount field.
   */
  private int valuePrice;
  private int limitPrice;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_coupons_layout);
    // Must follow setContentView, because injection looks the views up in the inflated layout and
    // throws on any missing id.
    ButterKnife.inject(this);

    mContext = this;

    // init must run after injection, because initView attaches watchers to the injected amount
    // fields.
    init();
  }

  @OnClick(R.id.back_button)
  @Override
  public void onBackPressed() {
    super.onBackPressed();

    UmentEventUtil.onEvent(this, "s_btn_return_f_c_r_click");
  }

  private void init() {
    UmentEventUtil.onEvent(this, "s_pg_create_coupon");

    couponsHttpUtils = new CouponsHttpUtils();

    initTime();
    initView();
  }

  /**
   * 初始化优惠券时间选择器
   */
  private void initTime() {
    dateSelecter = DateSelecter.newSelecter(this);
    // The view given to dateSelecter.show comes back here, so its id selects which text field the
    // picked day is meant for.
    dateSelecter.setOnDateListener(new DateSelecter.OnDateListener() {
      @Override
      public boolean onDateChange(View view, int year, int month, int day) {
        // The picker chooses a day only; the time is that day's start.
        initChooseTime(year + "", (month + 1) + "", day + "", "00", "00",
            view.getId() == R.id.coupons_effective_date_view ? effective_date : expiry_date);
        return true;
      }
    });
  }

  /**
   * Validates a picked day against the other date field and writes it to tv only if every check
   * passes; each rejection returns early. The month arrives already 1-based, so picker month 2
   * becomes "3". A day earlier than DateUtil.toNextDawn() is never written as picked. For the
   * effective field it is replaced by the next-dawn text, and for the expiry field it is refused
   * or replaced.
   */
  private void initChooseTime(String year, String month, String day, String hours, String minute,
      TextView tv) {
    String dateStr = year + "年" + month + "月" + day + "日 " + hours + ":" + minute + ":00";
    Date chooseDate = DateUtil.toDate(dateStr);
    if (tv.getId() == R.id.coupons_effective_date) {
      String effStr = effective_date.getText().toString().trim();
      String ineffStr = expiry_date.getText().toString().trim();
      DateUtil.toDate(effStr);
      Date ineffDate = DateUtil.toDate(ineffStr);
      if (chooseDate.before(DateUtil.toNextDawn())) {// 是否早于明天零点
        effective_date.setText(DateUtil.nextDawn() + " 00:00:00");
        return;
      } else if (chooseDate == null || ineffStr.length() <= 0
          || chooseDate.before(ineffDate)) {// 失效时间是否为空 是否小于失效时间
        if (!DateUtil.isInCurrentTime(chooseDate, 30)) {// 是否是30天内
          GlobalUtil.shortToast("最多只能选择到当前时间后的30天");
          return;
        }
      } else {
        GlobalUtil.shortToast("生效时间必须小于失效时间");
        effective_date.setText(DateUtil.nextDawn() + " 00:00:00");
        return;
      }
    }
    if (tv.getId() == R.id.coupons_expiry_date) {
      String effStr = effective_date.getText().toString().trim();
      String ineffStr = expiry_date.getText().toString().trim();
      Date effDate = DateUtil.toDate(effStr);
      DateUtil.toDate(ineffStr);
      if (chooseDate.before(DateUtil.toNextDawn())) {
        if (effStr.length() > 0 && !chooseDate.after(effDate)) {
          GlobalUtil.shortToast("生效时间必须小于失效时间");
          return;
        } else {
          // The expiry falls back to one second after the effective fallback at 211, so an
          // effective time reset to next dawn stays strictly earlier.
          expiry_date.setText(DateUtil.nextDawn() + " 00:00:01");
          return;
        }
      } else if (chooseDate != null && effStr.length() > 0 && !chooseDate.after(effDate)) {
        GlobalUtil.shortToast("生效时间必须小于失效时间");
        return;
      } else if (!DateUtil.isInCurrentTime(chooseDate, 30)) {// 是否是30天内
        GlobalUtil.shortToast("最多只能选择到当前时间后的30天");
        return;
      }
    }

    // Written in the same layout as dateStr, so later DateUtil.toDate calls on this field read
    // back the same moment.
    tv.setText(year + "年" + month + "月" + day + "日 " + hours + ":" + minute + ":00");
  }

  private void initView() {
    coupWatch(couponValue);
    coupWatch(couponsLimitPrice);
  }

  /**
   * One watcher per field; afterTextChanged dispatches on et's id, so any other field would get a
   * watcher that does nothing.
   */
  private void coupWatch(final EditText et) {

    et.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {

        if (et.getId() == R.id.coupon_value) {
          checkValue();
        } else if (et.getId() == R.id.coupons_limit_price) {
          checkPrice();
        }
      }
    });
  }

  /**
   * Runs its checks only once the minimum amount field has non-blank text. Integer division sets
   * the tip threshold. Limit 100 and value 60 give 100/2 = 50 < 60, so the tip shows and no toast
   * appears. Limit 50 and value 60 show the tip and the toast. Limit 101 and value 50 give 50 <
   * 50, which is false, so the tip hides.
   */
  private void checkValue() {
    valuePrice = ConvertUtil.convertStrinToInt(couponValue.getText().toString());
    limitPrice = ConvertUtil.convertStrinToInt(couponsLimitPrice.getText().toString());

    if (!TextUtils.isEmpty(couponsLimitPrice.getText().toString().trim())) {
      if (valuePrice <= 0) {
        GlobalUtil.shortToast("面额不能为0");
      } else if (limitPrice / 2 < valuePrice) {
        couponsDenominationTip.setVisibility(View.VISIBLE);
        if (limitPrice < valuePrice) {
          GlobalUtil.shortToast("购满金额必须大于优惠券面额");
        }
      } else {
        couponsDenominationTip.setVisibility(View.GONE);

        if (limitPrice < valuePrice) {
          GlobalUtil.shortToast("购满金额必须大于优惠券面额");
        }
      }
    }
  }

  /**
   * Mirror of checkValue, triggered from the other field: it needs the face value field non-blank
   * and rejects a zero minimum amount instead of a zero face value.
   */
  private void checkPrice() {
    valuePrice = ConvertUtil.convertStrinToInt(couponValue.getText().toString());
    limitPrice = ConvertUtil.convertStrinToInt(couponsLimitPrice.getText().toString());
    if (!TextUtils.isEmpty(couponValue.getText().toString().trim())) {
      if (limitPrice <= 0) {
        GlobalUtil.shortToast("金额不能为0");
      } else if (limitPrice / 2 < valuePrice) {
        couponsDenominationTip.setVisibility(View.VISIBLE);
        if (limitPrice < valuePrice) {
          GlobalUtil.shortToast("购满金额必须大于优惠券面额");
        }
      } else {
        couponsDenominationTip.setVisibility(View.GONE);
        if (limitPrice < valuePrice) {
          GlobalUtil.shortToast("购满金额必须大于优惠券面额");
        }
      }
    }
  }


  /**
   * 校验输入数据，不合法时提示并返回 false
   */
  private boolean checkData() {
    // 优惠劵名为空
    if (TextUtils.isEmpty(coupons_name.getText().toString().trim())) {
      GlobalUtil.shortToast("优惠券名称不能为空");
    }
    // 面额为空
    else if (TextUtils.isEmpty(couponValue.getText().toString().trim())) {
      GlobalUtil.shortToast("优惠券面额不能为空");
    }
    // 使用条件为空
    else if (TextUtils.isEmpty(couponsLimitPrice.getText().toString().trim())) {
      GlobalUtil.shortToast("使用条件不能为空");
    }
    // 生效时间为空
    else if (TextUtils.isEmpty(effective_date.getText().toString().trim())) {
      GlobalUtil.shortToast("生效时间不能为空");
    }
    // 失效时间为空
    else if (TextUtils.isEmpty(expiry_date.getText().toString().trim())) {
      GlobalUtil.shortToast("失效时间不能为空");
    }
    // 发行量为空
    else if (TextUtils.isEmpty(coupons_count.getText().toString().trim())) {
      GlobalUtil.shortToast("发行量不能为空");
    } else {
      // Of all the inputs, only the count is range-checked here; 0 and 100000 are rejected and
      // 99999 passes. The amounts are checked only for being non-blank, and the watchers' toasts
      // do not block submission.
      int count = ConvertUtil.convertStrinToInt(coupons_count.getText().toString().trim());
      if (count <= 0) {
        GlobalUtil.shortToast("发行张数不能为0");
      } else if (count >= 100000) {
        GlobalUtil.shortToast("发行张数不能超过100000张");
      } else {
        return true;
      }

    }
    // Every toast branch falls through to here, so checkData is true only when all six fields are
    // filled and the count is 1 to 99999.
    return false;
  }

  @OnClick(R.id.create_coupons)
  public void createCoupons() {
    // When isFastDoubleClick reports a repeat, the whole click is dropped, event logging included;
    // otherwise the event is logged whether or not validation passes.
    if (!UIUtil.isFastDoubleClick()) {
      if (checkData()) {
        // Must precede doCreate, since the request and the success screen read the coup* snapshot
        // taken here.
        getInputData();
        doCreate();
      }

      UmentEventUtil.onEvent(this, "s_btn_confirm_f_c_r_click");
    }
  }

  private void doCreate() {
    // Sends seven of the collected strings; the restriction text read into coupRes is not part of
    // the request.
    couponsHttpUtils.createConpons(coupName, coupVlaue, coupLimitPrice, coupStartTime, coupEndTime,
        coupCount, coupDes, new YMTApiCallback() {

          @Override
          public void onSuccess(Object data) {
            super.onSuccess(data);

            // The callback's data must be a CreateCoupon; a null object or null Result leaves the
            // user on this screen with no message.
            CreateCoupon cc = (CreateCoupon) data;
            if (cc != null && cc.Result != null) {

              intent(cc.Result);
            }
          }

          @Override
          public void onFailed(YMTAPIStatus status) {
            super.onFailed(status);

            // On failure the server's status message is shown as is.
            GlobalUtil.shortToast(status.Msg);
          }

        });
  }

  private void intent(CreateCoupon.Create result) {
    Bundle bundle = new Bundle();
    bundle.putString("data://coup_id", result.CouponId + "");
    bundle.putString("data://coup_name", coupName);
    bundle.putString("data://coup_deno", coupVlaue);
    bundle.putString("data://coup_price", coupLimitPrice);
    bundle.putString("data://coup_start", coupStartTime);
    bundle.putString("data://coup_end", coupEndTime);
    bundle.putString("data://coup_count", coupCount);
    bundle.putString("data://coup_des", coupDes);
    bundle.putSerializable("data://coup_item_data", result);
    // The success screen reads its fields from a map under "data".
    HashMap<String, String> data = new HashMap<String, String>();
    data.put("CouponId", result.CouponId + "");
    data.put("CouponName", coupName);
    data.put("CouponValue", coupVlaue);
    data.put("MinOrderAmount", coupLimitPrice);
    data.put("StartTime", coupStartTime);
    data.put("EndTime", coupEndTime);
    data.put("MaxSendNum", coupCount);
    // These two descriptions come from the server result rather than from user input.
    data.put("CouponTypeDesc", result.CouponTypeDesc);
    data.put("PlatformTypeDesc", result.PlatformTypeDesc);
    Intent intent = new Intent(this, CreateCouponSuccessActivity.class);
    intent.putExtra("data", data);
    intent.putExtra("trans_buddle_data", bundle);
    startActivity(intent);
  }

  private void getInputData() {
    coupName = coupons_name.getText().toString().trim();
    coupVlaue = couponValue.getText().toString().trim();
    coupLimitPrice = couponsLimitPrice.getText().toString().trim();
    coupStartTime = effective_date.getText().toString().trim();
    coupEndTime = expiry_date.getText().toString().trim();
    coupCount = coupons_count.getText().toString().trim();
    coupDes = couponsDescription.getText().toString().trim();
    coupRes = couponsRes.getText().toString().trim();

  }

  @OnClick({R.id.coupons_effective_date_view, R.id.coupons_expiry_date_view})
  public void createCouponsClick(View view) {
    // Only the two date rows reach this switch; any other id does nothing.
    switch (view.getId()) {
      case R.id.coupons_effective_date_view:
        String startStr = effective_date.getText().toString();
        // Preloads the picker with the field's current text; show(view) hands the view back to
        // the listener, which picks the field from its id.
        dateSelecter.updateDate(calendarOf(startStr));
        dateSelecter.show(view);
        break;
      case R.id.coupons_expiry_date_view:
        String endStr = expiry_date.getText().toString();
        // Same as the effective case, but it preloads from the expiry field's text.
        dateSelecter.updateDate(calendarOf(endStr));
        dateSelecter.show(view);
        break;

    }
  }

  /**
   * The field's date, or null (today) while the field is empty.
   */
  private Calendar calendarOf(String text) {
    Date date = DateUtil.toDate(text);
    if (date == null) {
      return null;
    }
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return calendar;
  }
}
