/*
 * Shows a seller's workspace dashboard: account header, order and refund counters, a paged banner
 * of sales figures, and shortcut buttons to other screens. onCreateView inflates the layout and
 * has ButterKnife fill the annotated fields. init then runs the account lookup, view setup, banner
 * container setup and the first order request, in that order. A successful order response writes
 * the counters and rebuilds two banners for the pager. Pull-to-refresh repeats the same request,
 * and each click handler starts another screen, some with an extras Bundle or an analytics event.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.coupons.ui.CouponsManagerActivity;
import com.mimevio.seller.reconstract.create_new.CreateNewsActivity;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderListActivity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderManagerActivity;
import com.mimevio.seller.reconstract.refunds.RefundTabType;
import com.mimevio.seller.reconstract.refunds.ui.RefundManagerActivity;
import com.mimevio.seller.reconstract.workspace.adapter.WorkSellAdapter;
import com.mimevio.seller.reconstract.workspace.manager.WorkspaceHttpReq;
import com.mimevio.seller.reconstract.workspace.model.WorkBanner;
import com.mimevio.seller.reconstract.workspace.model.WorkspaceOrderModel;
import com.mimevio.seller.reconstract.workspace.view.ViewPagerIndicator;
import com.mimevio.seller.ui.activity.CreateLiveActivity;
import com.mimevio.seller.ui.view.CircleImageView;
import com.mimevio.seller.util.ActivityHelper;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.app.App;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as its own refresh listener in initView, so the scroll view calls onRefresh when the
 * user pulls down.
 */
public class WorkspaceFragment extends Fragment implements PullToRefreshBase.OnRefreshListener  {
	
	/**
	 * Injected fields are package-private so the binder in the same package can assign them;
	 * making them private would stop it compiling.
	 */
	@InjectView(R.id.tab_workspace_pulltorerefresh)
	PullToRefreshScrollView pullToRefreshScrollView;
	
	@InjectView(R.id.tab_home_workspace)
	LinearLayout tab_home_workspace;
	
	@InjectView(R.id.iv_control_panel_seller_head_icon)
	CircleImageView controlPanelSellerHeadIconIV;
	@InjectView(R.id.tv_control_panel_seller_name)
	TextView controlPanelSellerNameTv;
	
	@InjectView(R.id.workspace_today_order)
	TextView workspace_today_order;
	@InjectView(R.id.workspace_today_new_fans)
	TextView workspace_today_new_fans;
	@InjectView(R.id.workspace_yesterday_order)
	TextView workspace_yesterday_order;
	@InjectView(R.id.workspace_wait_order)
	TextView workspace_wait_order;
	@InjectView(R.id.workspace_wait_unpay)
	TextView workspace_wait_unpay;
	@InjectView(R.id.workspace_wait_deliver_goods)
	TextView workspace_wait_deliver_goods;
	
	@InjectView(R.id.workspace_wait_process)
	TextView wait_process;
	@InjectView(R.id.workspace_retrun_process)
	TextView retrun_process;
	@InjectView(R.id.workspace_retrun_onabord)
	TextView retrun_onabord;
	
	@InjectView(R.id.layout_sell_viewpager)
	LinearLayout viewpagerView;
	
	/**
	 * Created in initView and used by reqOrderData, so initView has to run before the first
	 * request.
	 */
	private WorkspaceHttpReq httpReq;
    private WorkSellAdapter adapter;
	
	/**
	 * Replaced with a new two-element list on every accepted response, then handed to the adapter.
	 */
	private List<WorkBanner> bannerList;
	
	/**
	 * Added to viewpagerView once, in initBannerView; later loads only set its adapter again.
	 */
	private ViewPagerIndicator vpi;

	private String sellerId;
	
	/**
	 * Shared by the order click handlers. Each handler builds a new Bundle before starting its
	 * screen, so no keys carry over from an earlier click.
	 */
	private Bundle extras = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment system attaches the returned view itself.
		View view = inflater.inflate(R.layout.case_home_control_panel, container, false);
		// Must run before init, which reads the injected views.
		ButterKnife.inject(this,view);
		App.get().inject(this);
		init();
		return view;
	}
		  
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	/**
	 * The order matters. initView creates httpReq and adapter, which reqOrderData and the banner
	 * path use. initBannerView has to add vpi before any response reaches initBanneradapter.
	 */
	public void init(){
		initAccount();
		initView();
		initBannerView();
		reqOrderData();
	}
	
	
	
	/**
	 * With no user id, this starts the login screen and finishes the host activity, and sellerId
	 * stays null.
	 */
	private void initAccount(){
		if(AccountService.getInstance().getUserId() != null){
			sellerId = AccountService.getInstance().getUserId();
		}else {
			startActivity(new Intent(getActivity(), LoginActivity.class));
			getActivity().finish();
		}
	}
	
	private void initBannerView(){
		vpi = new ViewPagerIndicator(getActivity());
		viewpagerView.addView(vpi);
	}
  
	private void initView(){
		httpReq = new WorkspaceHttpReq();
	    adapter = new WorkSellAdapter(getActivity());
	    YMTImageLoader.imageloader(AccountService.getInstance().getIcon(), controlPanelSellerHeadIconIV);
	    controlPanelSellerNameTv.setText(AccountService.getInstance().getName());
	    // Lets the user keep scrolling while a refresh is running.
	    pullToRefreshScrollView.setScrollingWhileRefreshingEnabled(true);
	    pullToRefreshScrollView.setOnRefreshListener(this);
	}
	
	private void reqOrderData(){
		// The same callback handles both the first load and every pull-to-refresh.
		httpReq.getWorkOrders(new YMTApiCallback(){

			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				// Ends the refresh indicator before the response is validated, so it stops even
				// when the check below rejects the data.
				pullToRefreshScrollView.onRefreshComplete();
				WorkspaceOrderModel orderModel = (WorkspaceOrderModel)data;
				// Only a non-null model with Status 200 and a non-null Result updates the screen;
				// otherwise the counters keep their previous text.
				if ((null == orderModel) || (200 != orderModel.Status) || (null == orderModel.Result)) {
					return;
				}
				initOrder(orderModel.Result);
			}

			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
				pullToRefreshScrollView.onRefreshComplete();
				// Failure shows the server message; earlier values stay visible.
				GlobalUtil.shortToast(getActivity(), status.Msg);
			}});
	}
	
	/**
	 * Concatenating with an empty string turns each value into text whatever its type. Passing a
	 * bare int to TextView.setText would be read as a string resource id instead.
	 */
	private void initOrder(WorkspaceOrderModel.WorkOrders workOrders){
		if(null != workOrders){
			workspace_today_order.setText("" + workOrders.TodayOrdersQty);
			workspace_today_new_fans.setText(""+ workOrders.TodayNewFansNum);
			workspace_yesterday_order.setText("" + workOrders.YesterdayOrdersQty);
			workspace_wait_order.setText("" + workOrders.WaitRecOrderQty);
			workspace_wait_unpay.setText("" + workOrders.WaitRepairPayQty);
			workspace_wait_deliver_goods.setText("" + workOrders.WaitShippedQty);
			wait_process.setText("" + workOrders.ReturnProcess);
			retrun_process.setText("" + workOrders.ReturnRoute);
			retrun_onabord.setText("" + workOrders.ReturnTransit);
			// The banners are rebuilt only when workOrders is non-null, right after the counters.
			reCombineData(workOrders);
		}
	}
	
	/**
	 * Builds exactly two banners in a fixed order. Index 0 comes from the Sales groups and has
	 * isTodaySale set to true; index 1 comes from the Turnover groups with it set to false. Each
	 * banner fills the same four slots (all, spree, spot, coupons) for today, yesterday, week and
	 * month. Every nested group is read without a null check, so each one must be present in the
	 * response.
	 */
	private void reCombineData(WorkspaceOrderModel.WorkOrders data){
		// A fresh list on each call keeps banners from piling up across refreshes.
		bannerList = new ArrayList<WorkBanner>();
		WorkBanner saleBanner = new WorkBanner();
		saleBanner.isTodaySale = true;
		saleBanner.TodayAllSales = data.TodaySales.AllSales;
		saleBanner.TodaySpreeSales = data.TodaySales.ShopSpreeSales;
		saleBanner.TodaySpotSales = data.TodaySales.SpotSales;
		saleBanner.TodayCoupons = data.TodaySales.Coupons;
		
		saleBanner.YestodayAllSales = data.YesterdaySales.AllSales;
		saleBanner.YestodaySpreeSales = data.YesterdaySales.ShopSpreeSales;
		saleBanner.YestodaySpotSales = data.YesterdaySales.SpotSales;
		saleBanner.YestodayCoupons = data.YesterdaySales.Coupons;
		
		saleBanner.WeekAllSales = data.WeekSales.AllSales;
		saleBanner.WeekSpreeSales = data.WeekSales.ShopSpreeSales;
		saleBanner.WeekSpotSales = data.WeekSales.SpotSales;
		saleBanner.WeekCoupons = data.WeekSales.Coupons;
		
		saleBanner.MonthAllSales = data.MonthSales.AllSales;
		saleBanner.MonthSpreeSales = data.MonthSales.ShopSpreeSales;
		saleBanner.MonthSpotSales = data.MonthSales.SpotSales;
		saleBanner.MonthCoupons = data.MonthSales.Coupons;
		bannerList.add(saleBanner);
		
		WorkBanner orderBanner = new WorkBanner();
		orderBanner.isTodaySale = false;
		orderBanner.TodayAllSales = data.TodayTurnover.AllSales;
		orderBanner.TodaySpreeSales = data.TodayTurnover.ShopSpreeSales;
		orderBanner.TodaySpotSales = data.TodayTurnover.SpotSales;
		orderBanner.TodayCoupons = data.TodayTurnover.Coupons;
		
		orderBanner.YestodayAllSales = data.YesterdayTurnover.AllSales;
		orderBanner.YestodaySpreeSales = data.YesterdayTurnover.ShopSpreeSales;
		orderBanner.YestodaySpotSales = data.YesterdayTurnover.SpotSales;
		orderBanner.YestodayCoupons = data.YesterdayTurnover.Coupons;
		
		orderBanner.WeekAllSales = data.WeekTurnover.AllSales;
		orderBanner.WeekSpreeSales = data.WeekTurnover.ShopSpreeSales;
		orderBanner.WeekSpotSales = data.WeekTurnover.SpotSales;
		orderBanner.WeekCoupons = data.WeekTurnover.Coupons;
		
		orderBanner.MonthAllSales = data.MonthTurnover.AllSales;
		orderBanner.MonthSpreeSales = data.MonthTurnover.ShopSpreeSales;
		orderBanner.MonthSpotSales = data.MonthTurnover.SpotSales;
		orderBanner.MonthCoupons = data.MonthTurnover.Coupons;
		bannerList.add(orderBanner);
		
		initBanneradapter();	    
	}
	
	/**
	 * The indicator is hidden only when the list holds exactly one banner. Coming from
	 * reCombineData the list holds two, so the indicator stays visible.
	 */
	private void initBanneradapter(){
		vpi.setVisibility(View.VISIBLE);
		if(bannerList.size() == 1){
			vpi.setVisibility(View.GONE);
		}
		adapter.setBannerList(bannerList); 
		// The same adapter instance is set again on every accepted load, carrying the new list.
		vpi.setAdapter(adapter);
	}
	
	@OnClick(R.id.work_publish_live)
	public void liveClick(View view){
		Bundle bundle = new Bundle();
        bundle.putBoolean("extras://extras_is_workspace", true);
        ActivityHelper.startActivity(getActivity(), CreateLiveActivity.class,bundle);
	}
	
	@OnClick(R.id.work_note)
	public void noteClick(View view){
		UmentEventUtil.onEvent(getActivity(), "s_btn_write_f_workspace_click");
		DiaryUtils.openPublishDiary(getActivity(), null);
	}
	
	@OnClick(R.id.work_publish_active)
	public void activeClick(View view){
		startActivity(new Intent(getActivity(), CreateNewsActivity.class));
	}
	
	@OnClick(R.id.work_manager_dynamic)
	public void manageClick(View view){
		UmentEventUtil.onEvent(getActivity(), "s_btn_m_moments_f_myhome");
		startActivity(new Intent(getActivity(), ManageDynamicActivity.class));
	}
	
	@OnClick(R.id.work_publish_spree)
	public void spreeClick(View view){
		// The message text is fixed. This button only shows a confirmation dialog and starts no
		// screen.
		String content = "\u54c8\u5c3c\uff0c\u624b\u673a\u6682\u65f6\u4e0d\u80fd\u53d1\u5e03\u73b0\u8d27\u5546\u54c1\u54e6\uff0c\u8bf7\u79fb\u6b65\u53bb\u7535\u8111\u7aef\u64cd\u4f5c~";
	    UIFrameHelper.confimDialog(getActivity(), content);
	}
	
	@OnClick(R.id.work_coupons_manager)
	public void couponClick(View view){
		CouponsManagerActivity.open(getActivity());
		UmentEventUtil.onEvent(getActivity(), "s_btn_coupon_f_workspace_click");
	}
	
	
	/**
	 * The order shortcuts pass an int under the same key, and the value differs per shortcut. It
	 * is 1 here and 2 for yesterday's list; the order-manager shortcuts pass 2, 101 and 17.
	 */
	@OnClick(R.id.workspace_today_order_view)
	public void todayOrderClick(View view){
		extras = new Bundle();
		extras.putInt("extras://to_order_type", 1);
		ActivityHelper.startActivity(getActivity(), OrderListActivity.class, extras);
	}
	
	
	@OnClick(R.id.workspace_today_new_fans_view)
	public void todayFansClick(View view){
		ActivityHelper.startActivity(getActivity(), TodayAddFansActivity.class);
	}
	

	@OnClick(R.id.workspace_yesterday_order_view)
	public void yestodyOrderClick(View view){
		extras = new Bundle();
		extras.putInt("extras://to_order_type", 2);
		ActivityHelper.startActivity(getActivity(), OrderListActivity.class, extras);
	}
	
	@OnClick(R.id.workspace_wait_order_view)
	public void waitOrderClick(View view){
		extras = new Bundle();
		extras.putInt("extras://to_order_type", 2);
		ActivityHelper.startActivity(getActivity(), OrderManagerActivity.class, extras);
	}
	
	@OnClick(R.id.workspace_wait_unpay_view)
	public void waitPayClick(View view){
		extras = new Bundle();
		extras.putInt("extras://to_order_type", 101);
		ActivityHelper.startActivity(getActivity(), OrderManagerActivity.class, extras);
	}
	
	@OnClick(R.id.workspace_wait_deliver_goods_view)
	public void waitGoodsClick(View view){
		extras = new Bundle();
		extras.putInt("extras://to_order_type", 17);
		ActivityHelper.startActivity(getActivity(), OrderManagerActivity.class, extras);
	}
	
	/**
	 * The refund counters each open the same refund screen on a different RefundTabType, then log
	 * an analytics event.
	 */
	@OnClick(R.id.workspace_wait_process_view)
	public void waitProcessClick(View view){
		RefundManagerActivity.open(getActivity(), RefundTabType.REFUND_WAIT);
		UmentEventUtil.onEvent(getActivity(), "s_btn_r_suspense_f_workspace_click");
	}
	
	@OnClick(R.id.workspace_retrun_view)
	public void retrunClick(View view){
		RefundManagerActivity.open(getActivity(), RefundTabType.REFUND_ING);
		UmentEventUtil.onEvent(getActivity(), "s_btn_r_handling_f_workspace_click");
	}
	
	@OnClick(R.id.workspace_retrun_onabord_view)
	public void retrunAbordClick(View view){
		RefundManagerActivity.open(getActivity(), RefundTabType.REFUND_IN_TRANSIT);
		UmentEventUtil.onEvent(getActivity(), "s_btn_r_delivered_f_workspace_click");
	}
	
	/**
	 * Reuses the initial request. The callback's onRefreshComplete ends the pull gesture whether
	 * the request succeeds or fails.
	 */
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		reqOrderData();
	}
}
