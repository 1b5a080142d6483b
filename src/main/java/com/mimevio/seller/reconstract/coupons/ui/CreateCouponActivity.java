/*
 * Collects the fields of a new coupon, validates them, sends them to the server and, on success,
 * opens a summary screen and closes itself with RESULT_OK. Text watchers keep the title and
 * description counters current and warn when the spending threshold is below the face value. The
 * two date views open pickers whose choices are accepted only when CouponUtils.checkDate allows
 * them, and accepted choices are kept in startCalendar and endCalendar for later checks.
 * getContent builds the one request map that is sent to the server, forwarded to
 * CreateCouponSuccessActivity, and scanned by onBackPressed to decide whether leaving needs
 * confirmation.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.LengthFilter;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.coupons.manager.CouponUtils;
import com.mimevio.seller.reconstract.coupons.manager.CouponsHttpManager;
import com.mimevio.seller.reconstract.coupons.model.CreateCouponResult;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.DateSelecter;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.reconstract.widgets.YmtDatePicker;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.utils.Convert;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class CreateCouponActivity extends BaseActivity {

	@InjectView(R.id.title_view)
	FilterEditText titleView;
	@InjectView(R.id.title_count)
	TextView titleCountView;

	@InjectView(R.id.price_view)
	EditText priceView;

	@InjectView(R.id.limit_price_view)
	EditText limitPriceView;

	@InjectView(R.id.limit_count_view)
	EditText limitCountView;

	@InjectView(R.id.start_date_view)
	TextView startDateView;

	@InjectView(R.id.end_date_view)
	TextView endDateView;

	@InjectView(R.id.coupon_count_view)
	EditText couponCountView;

	@InjectView(R.id.desc_count_view)
	TextView descCountView;

	@InjectView(R.id.desc_view)
	FilterEditText descView;

	@InjectView(R.id.no_limits)
	CheckBox noLimmits;

	/**
	 * Null until the user accepts a date. While null, the picker opens at
	 * CouponUtils.getBeijinCalendar, and the null is passed as is to checkDate when the other date
	 * is validated.
	 */
	private Calendar startCalendar;
	private Calendar endCalendar;

	/**
	 * Set just before the request is sent and cleared in both callbacks, so repeated taps cannot
	 * start a second request while one is pending.
	 */
	private boolean creating;

	public static final int REQUEST_CODE = 0x11;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_coupons_layout);
		// Injection must follow setContentView so the ids resolve, and initView must follow
		// injection because it dereferences the injected fields.
		ButterKnife.inject(this);
		initView();

	}

	private void initView() {

		titleView.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// The counter shows the filtered length against a fixed limit, for example 12/60
				// for a title that LengthFilter measures as 12.
				titleCountView.setText(LengthFilter.getLength(s) + "/60");
			}
		});
		descView.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				descCountView.setText(LengthFilter.getLength(s) + "/200");
			}
		});
		// One watcher is shared by both price fields, so editing either one re-runs the comparison
		// between them.
		SimpleTextWatcher priceTextWatcher = new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				checkPrice();
			}
		};
		priceView.addTextChangedListener(priceTextWatcher);
		limitPriceView.addTextChangedListener(priceTextWatcher);
	}

	@OnClick(R.id.create_coupon_button)
	public void createCoupon() {
		if (!creating && checkData()) {
			creating = true;

			// The map is read at the moment of sending. Edits made while the request is pending
			// are not included.
			CouponsHttpManager.createConpons(getContent(), new ResultCallback<CreateCouponResult>() {
				@Override
				public void onSuccess(CreateCouponResult data) {
					// Both callbacks must clear the flag, or the create button would stay inert
					// after the first attempt.
					creating = false;
					openSuccessPage(data);
				}

				@Override
				public void onError(String msg) {
					creating = false;
					GlobalUtil.shortToast(msg);
				}
			});

			// The analytics event is logged when the request is sent, whatever its outcome.
			UmentEventUtil.onEvent(this, "s_btn_confirm_f_c_r_click");
		}
	}

	/**
	 * All text values are trimmed. IsShowOnPage becomes "true" or "false" from the checkbox, and
	 * EndTime is sent as the picked date text with no time part.
	 */
	public HashMap<String, String> getContent() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("CouponName", titleView.getText().toString().trim());
		map.put("CouponValue", priceView.getText().toString().trim());
		map.put("MinOrderAmount", limitPriceView.getText().toString().trim());
		// The start field holds yyyy-MM-dd HH:mm, so appending :00 adds seconds; for example, a
		// time of 09:30 is sent as 09:30:00. An empty field still yields ":00".
		map.put("StartTime", startDateView.getText().toString().trim() + ":00");
		map.put("EndTime", endDateView.getText().toString().trim());
		map.put("MaxSendNum", couponCountView.getText().toString().trim());
		map.put("Desc", descView.getText().toString().trim());
		map.put("Restriction", limitCountView.getText().toString().trim());
		map.put("IsShowOnPage", String.valueOf(noLimmits.isChecked()));
		return map;
	}

	/**
	 * A null result does nothing. The flag is already cleared, so the user stays on the form and
	 * can try again.
	 */
	private void openSuccessPage(CreateCouponResult result) {
		if (result != null) {
			// The map is rebuilt from the current fields and extended with the three
			// server-returned values. As a HashMap it is Serializable and can travel as an intent
			// extra.
			HashMap<String, String> data = getContent();
			data.put("CouponId", result.CouponId);
			data.put("CouponTypeDesc", result.CouponTypeDesc);
			data.put("PlatformTypeDesc", result.PlatformTypeDesc);
			Intent intent = new Intent(this, CreateCouponSuccessActivity.class);
			intent.putExtra("data", data);
			startActivity(intent);
			// Finishing after starting the summary screen means back from the summary returns to
			// the caller, not to this form.
			setResult();
		}
	}

	private void setResult() {
		setResult(RESULT_OK);
		finish();
	}

	@OnClick(R.id.coupon_type_tip_view)
	void couponTypeTip(View v) {

		MimevioDialog.createBuilder(this, 1).setMessage("全店通用，买家购买全店商品，凭券抵扣现金").show(v);
	}

	@OnClick({ R.id.start_date_view, R.id.end_date_view })
	public void createCouponsClick(View view) {
		Calendar calendar = null;
		if (view.getId() == R.id.start_date_view) {
			calendar = startCalendar;
		} else {
			calendar = endCalendar;
		}
		if (calendar == null) {
			calendar = CouponUtils.getBeijinCalendar();
		}
		if (view.getId() == R.id.start_date_view) {
			chooseStartDate(view, calendar);
		} else {
			chooseEndDate(view, calendar);
		}
	}

	private void chooseEndDate(View view, Calendar calendar) {
		DateSelecter.newSelecter(this).updateDate(calendar).setOnDateListener(new DateSelecter.OnDateListener() {
			@Override
			public boolean onDateChange(View v, int year, int month, int day) {
				// A fresh calendar is built for the candidate date and checked against both stored
				// calendars. The view id tells checkDate which end is changing.
				boolean result = CouponUtils.checkDate(CouponUtils.buildCalendar(null, year, month, day), startCalendar,
						endCalendar, v.getId());
				if (result) {
					// The month arrives zero-based, as in Calendar.MONTH, so 0 is displayed as 1.
					// buildCalendar receives it unchanged.
					String date = MimevioTime.formatDate(year, month + 1, day);
					endDateView.setText(date);
					endCalendar = CouponUtils.buildCalendar(endCalendar, year, month, day);
				}
				// The check result is returned to the selector, and the field and endCalendar
				// change only when it is true.
				return result;
			}
		}).show(view);
	}

	private void chooseStartDate(View view, Calendar calendar) {
		YmtDatePicker.creater(this, new YmtDatePicker.OnChangeDateListener() {
			@Override
			public boolean onChangeDate(View v, Calendar calendar) {
				// The zone is forced to GMT+8 before checking and formatting, so the hour shown
				// and compared is in that zone whatever the device zone is.
				calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
				boolean result = CouponUtils.checkDate(calendar, startCalendar, endCalendar, v.getId());
				if (result) {
					String date = CouponUtils.formatDate(calendar, "yyyy-MM-dd HH:mm");

					startDateView.setText(date);
					startCalendar = calendar;
				}
				return result;
			}
		}).show(view, calendar);

	}

	private void checkPrice() {
		String textPrice = priceView.getText().toString();
		String textLimitPrice = limitPriceView.getText().toString();

		// The warning only toasts and does not block submission. It runs on every keystroke: with
		// a price of 50, typing 100 as the threshold toasts at 1 and at 10, then stops. A
		// threshold of 30 keeps toasting, while an equal threshold of 50 does not.
		if (!TextUtils.isEmpty(textPrice) && !TextUtils.isEmpty(textLimitPrice)) {
			int price = Convert.toInteger(textPrice);
			int limitPrice = Convert.toInteger(textLimitPrice);

			if (limitPrice < price) {
				GlobalUtil.shortToast("购满金额必须大于优惠券面额");
			}
		}
	}

	/**
	 * Fields are checked in a fixed order and only the first empty one is reported. The
	 * description and checkbox are not required, so true means all seven listed fields hold
	 * non-blank text.
	 */
	private boolean checkData() {

		if (TextUtils.isEmpty(titleView.getText().toString().trim())) {
			GlobalUtil.shortToast("优惠券名称不能为空");
		} else if (TextUtils.isEmpty(priceView.getText().toString().trim())) {
			GlobalUtil.shortToast("优惠券面额不能为空");
		} else if (TextUtils.isEmpty(limitPriceView.getText().toString().trim())) {
			GlobalUtil.shortToast("使用条件不能为空");
		} else if (TextUtils.isEmpty(limitCountView.getText().toString().trim())) {
			GlobalUtil.shortToast("每人限领不能为空");
		} else if (TextUtils.isEmpty(startDateView.getText().toString().trim())) {
			GlobalUtil.shortToast("生效时间不能为空");
		} else if (TextUtils.isEmpty(endDateView.getText().toString().trim())) {
			GlobalUtil.shortToast("失效时间不能为空");
		} else if (TextUtils.isEmpty(couponCountView.getText().toString().trim())) {
			GlobalUtil.shortToast("发行量不能为空");
		} else {
			return true;
		}
		return false;
	}

	@OnClick(R.id.back_button)
	@Override
	public void onBackPressed() {
		// If any entered value in the request map is non-empty (an unticked checkbox is ignored and
		// the start time is judged by its field text), leaving needs confirmation; otherwise back
		// proceeds normally.
		HashMap<String, String> map = getContent();
		// An unticked checkbox is skipped because its value is the non-empty "false". The start
		// time is re-read because the map always holds at least ":00". Ticking only the checkbox
		// is therefore enough to trigger confirmation.
		Set<Map.Entry<String, String>> set = map.entrySet();
		Iterator<Map.Entry<String, String>> iterator = set.iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			String value = entry.getValue();
			if ("IsShowOnPage".equals(entry.getKey()) && !noLimmits.isChecked()) {
				continue;
			}
			if ("StartTime".equals(entry.getKey())) {
				value = startDateView.getText().toString().trim();
			}
			if (TextUtils.isEmpty(value) == false) {
				confirmBack();
				return;
			}
		}
		// Reached only when every checked value is empty, so an untouched form closes without a
		// dialog.
		super.onBackPressed();
	}

	private void confirmBack() {
		MimevioDialog.createBuilder(this, 0).setMessage("哈尼，确定放弃创建优惠券吗?")
				.setCancelName("不，点错了").setSubmitName("是哒").setListener(new MimevioDialog.Listener() {
					@Override
					public void onClick(View v, MimevioDialog.ClickType type) {
						// Only an explicit confirm closes the form. Any other click type leaves
						// the entered data in place.
						if(type == MimevioDialog.ClickType.CONFIRM) {
							finish();
						}
					}
				}).show();
	}
}
