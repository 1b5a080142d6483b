/*
 * Displays the summary of a coupon that was just created. onCreate binds the views, initParam
 * reads the "data" map from the intent, and initView writes each value into its TextView with a
 * currency sign or unit added. initParam must run before initView, because initView reads the map
 * it fills. The keys read here are the ones CreateCouponActivity.openSuccessPage puts into the
 * map, and a page-view analytics event is logged on each creation.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.Map;

public class CreateCouponSuccessActivity extends BaseActivity {

	@InjectView(R.id.name_view)
	TextView nameView;

	@InjectView(R.id.price_view)
	TextView priceView;

	@InjectView(R.id.limit_price_view)
	TextView limitPriceView;

	@InjectView(R.id.date_view)
	TextView dateView;

	@InjectView(R.id.limit_count_view)
	TextView limitCountView;

	@InjectView(R.id.coupon_count_view)
	TextView couponCountView;

	@InjectView(R.id.coupon_id_view)
	TextView couponIdView;

	@InjectView(R.id.coupon_type_view)
	TextView couponTypeView;

	@InjectView(R.id.platform_scope_view)
	TextView platformScopeView;

	/**
	 * Stays null when the intent carries no "data" extra. The views then keep whatever text the
	 * layout gives them.
	 */
	private Map<String, String> mCouponData = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_coupon_success_layout);
		ButterKnife.inject(this);
		initParam();
		initView();
		UmentEventUtil.onEvent(this, "s_pg_coupon_successed");
	}

	@SuppressWarnings("unchecked")
	private void initParam() {
		mCouponData = (Map<String, String>) getIntent().getSerializableExtra("data");
	}

	private void initView() {
		if (mCouponData != null) {
			nameView.setText(mCouponData.get("CouponName"));
			// String concatenation renders a missing key as the text null. A value of 50 shows as
			// ￥50.
			priceView.setText("￥" + mCouponData.get("CouponValue"));
			limitPriceView.setText("满" + mCouponData.get("MinOrderAmount") + "元使用");
			// StartTime carries seconds from the :00 suffix while EndTime is the date only, so the
			// range reads as yyyy-MM-dd HH:mm:00 至 yyyy-MM-dd.
			dateView.setText(mCouponData.get("StartTime") + " 至 " + mCouponData.get("EndTime"));
			limitCountView.setText(mCouponData.get("Restriction") + "张");
			couponCountView.setText(mCouponData.get("MaxSendNum") + "张");
			couponIdView.setText(mCouponData.get("CouponId"));
			couponTypeView.setText(mCouponData.get("CouponTypeDesc"));
			platformScopeView.setText(mCouponData.get("PlatformTypeDesc"));
		}
	}

	/**
	 * The override only delegates, giving the on-screen back button a target with the same
	 * behaviour as the hardware key.
	 */
	@OnClick(R.id.back_button)
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
