/*
 * Hosts four coupon tabs (in progress, finished, stopped and overdue), each a CouponListFactory
 * page in a ViewPager with a SmartTabLayout strip above it. The create button opens
 * CreateCouponActivity for a result. When that screen returns OK while the in-progress tab is
 * showing, that tab reloads through call(). Opening the screen, creating and going back also log
 * analytics events.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.coupons.adapter.CouponsManagerAdapter;
import com.mimevio.seller.reconstract.coupons.manager.CouponTabs;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.smarttab.SmartTabLayout;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 卖家优惠券界面
 */
public class CouponsManagerActivity extends BaseActivity {

	@InjectView(R.id.manage_view)
	LinearLayout manage_view;

	@InjectView(R.id.smart_bar)
	SmartTabLayout smartBar;

	@InjectView(R.id.viewPager)
	ViewPager viewPager;

	/**
	 * The pager's starting page index; only initView reads it, so the pager opens on the first
	 * tab.
	 */
	private int currentIndex = 0;

	private CouponsManagerAdapter mPagerAdapter = null;

	@InjectView(R.id.create_coupons)
	Button createCoupons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupons_manager);
		ButterKnife.inject(this);
		initView();

		UmentEventUtil.onEvent(this, "s_pg_coupon_management");
	}

	private void initView(){
		// The argument order sets the page order: index 0 is ING and index 3 is OVERDUE.
		// onActivityResult relies on every page being a CouponListFactory when it casts getItem.
		mPagerAdapter = new CouponsManagerAdapter(getSupportFragmentManager(),
				CouponListFactory.newInstance(CouponTabs.ING),
				CouponListFactory.newInstance(CouponTabs.FINISH),
				CouponListFactory.newInstance(CouponTabs.STOP),
				CouponListFactory.newInstance(CouponTabs.OVERDUE));
		viewPager.setCurrentItem(Math.min(currentIndex, mPagerAdapter.getCount()));
		viewPager.setAdapter(mPagerAdapter);
		// One page on each side of the visible page is kept alive.
		viewPager.setOffscreenPageLimit(1);
		smartBar.setViewPager(viewPager);
	}

	@OnClick(R.id.create_coupons)
	public void createCoupons(){
		Intent it = new Intent(this, CreateCouponActivity.class);
		startActivityForResult(it, CreateCouponActivity.REQUEST_CODE);

		UmentEventUtil.onEvent(this, "s_btn_create_f_c_m_click");
	}

	@OnClick(R.id.back_button)
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		UmentEventUtil.onEvent(this, "s_btn_return_f_c_m_click");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the create screen triggers a reload; cancels and other
		// request codes do nothing.
		if (resultCode == Activity.RESULT_OK && requestCode == CreateCouponActivity.REQUEST_CODE){
			CouponListFactory factory = (CouponListFactory) mPagerAdapter.getItem(viewPager.getCurrentItem());
			if(factory != null){
				// Only the in-progress tab reloads; call() clears its cursor and fetches the first
				// page again.
				if(factory.getTabType() == CouponTabs.ING){
					factory.call();
				}
			}
		}
	}

	public static void open(Context context){
		context.startActivity(new Intent(context, CouponsManagerActivity.class));
	}
}
