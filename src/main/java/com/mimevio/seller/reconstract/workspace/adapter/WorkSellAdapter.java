/*
 * Supplies the pages of a ViewPager, one per WorkBanner, each showing today, yesterday, this-week
 * and this-month sales figures. setBannerList stores the list and calls notifyDataSetChanged. The
 * pager then asks getCount and calls instantiateItem, which inflates a fresh page, binds its views
 * through ViewHolder, fills them via initPagerItemView and then initItemData, and adds the page to
 * the container. The adapter is also the click listener for two views on every page, and onClick
 * picks the action from the view id. mContext serves inflation, string lookup and both navigation
 * paths.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.workspace.model.WorkBanner;
import com.mimevio.seller.reconstract.workspace.ui.SaleTradeIndexActivity;

import java.util.List;

/**
 * Implementing OnClickListener lets one instance handle clicks from every page; the clicked view's
 * id alone picks the action.
 */
public class WorkSellAdapter extends PagerAdapter implements
		View.OnClickListener {

	private Context mContext = null;
	/**
	 * Stays null until setBannerList receives a non-null list. The caller's own list object is
	 * kept, not a copy.
	 */
	private List<WorkBanner> bannerList = null;

	public WorkSellAdapter(Context context) {
		mContext = context;
	}

	/**
	 * A null argument is ignored, so the previous list and pages stay. An empty list gives zero
	 * pages.
	 */
	public void setBannerList(List<WorkBanner> list) {
		if (list != null) {
			bannerList = list;
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// Zero while no list is set, so the pager makes no instantiateItem calls and
		// bannerList.get is never reached on a null list.
		return bannerList != null ? bannerList.size() : 0;
	}

	@Override
	public View instantiateItem(ViewGroup container, int position) {
		WorkBanner data = bannerList.get(position);
		ViewHolder h = null;
		View itemView = null;

		itemView = LayoutInflater.from(mContext).inflate(
				R.layout.home_sell_item, null);
		if (h == null) {
			h = new ViewHolder(itemView);
		}
		initPagerItemView(h, data);
		container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast holds because instantiateItem returns the page View itself as its key.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison, matching the key chosen in instantiateItem.
		return view == object;
	}

	/**
	 * Its fields are left package-visible so the injector in this package can assign them.
	 */
	public static class ViewHolder {

		@InjectView(R.id.item_name)
		TextView itemName;
		@InjectView(R.id.banner_help)
		ImageView bannerHelp;

		@InjectView(R.id.item_today_sale)
		TextView itemTodaySale;
		@InjectView(R.id.item_today_coupons)
		TextView itemTodayCoupons;
		@InjectView(R.id.see_sale)
		TextView seeSale;
		@InjectView(R.id.item_today_spree)
		TextView itemTodaySpree;
		@InjectView(R.id.item_today_spot)
		TextView itemTodaySpot;
		@InjectView(R.id.sale_spot_view)
		LinearLayout saleSpotView;

		@InjectView(R.id.item_yesterday_sale_tip)
		TextView itemYesterdaySaleTip;
		@InjectView(R.id.item_yesterday_sale)
		TextView itemYesterdaySale;
		@InjectView(R.id.item_yesterday_coupons)
		TextView itemYesterdayCoupons;
		@InjectView(R.id.item_yesterday_spree)
		TextView itemYesterdaySpree;
		@InjectView(R.id.item_yesterday_spot)
		TextView itemYesterdaySpot;
		@InjectView(R.id.yesterday_sales_view)
		LinearLayout yesterdaySales;

		@InjectView(R.id.item_week_sale_tip)
		TextView itemWeekSaleTip;
		@InjectView(R.id.item_week_sale)
		TextView itemWeekSale;
		@InjectView(R.id.item_week_coupons)
		TextView itemWeekCoupons;
		@InjectView(R.id.item_week_spree)
		TextView itemWeekSpree;
		@InjectView(R.id.item_week_spot)
		TextView itemWeekSpot;

		@InjectView(R.id.item_month_sale_tip)
		TextView itemMonthSaleTip;
		@InjectView(R.id.item_month_sale)
		TextView itemMonthSale;
		@InjectView(R.id.item_month_coupons)
		TextView itemMonthCoupons;
		@InjectView(R.id.item_month_spree)
		TextView itemMonthSpree;
		@InjectView(R.id.item_month_spot)
		TextView itemMonthSpot;

		/**
		 * Injection must come first, because initPagerItemView dereferences these fields directly.
		 * The holder is then stored as the root view's tag.
		 */
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
			view.setTag(this);
		}

		public void reset() {

		}

	}

	/**
	 * Sets the clicks and the labels that depend only on isTodaySale, then hands the figures to
	 * initItemData. When isTodaySale is true the see-sale link is visible and the four period
	 * titles are formatted with 销售. When it is false the link is INVISIBLE, which keeps its layout
	 * space, and the titles use 成交.
	 */
	private void initPagerItemView(ViewHolder h, WorkBanner data) {

		h.seeSale.setOnClickListener(this);
		h.bannerHelp.setOnClickListener(this);
		h.seeSale.setVisibility(data.isTodaySale ? View.VISIBLE : View.INVISIBLE);
		String sale_or_spot = data.isTodaySale ? "销售" : "成交";
		h.itemName.setText(mContext.getString(R.string.control_panel_today_sale_volume, sale_or_spot));
		h.itemYesterdaySaleTip.setText(mContext.getString(R.string.control_panel_yesterday_sale_volume,sale_or_spot));
		h.itemWeekSaleTip.setText(mContext.getString(R.string.control_panel_this_week_sale_volume,sale_or_spot));
		h.itemMonthSaleTip.setText(mContext.getString(R.string.control_panel_this_month_sale_volume,sale_or_spot));
		initItemData(h, data);

	}

	/**
	 * Fills the four period blocks from WorkBanner amounts through MsgUtils.formatMoney. For each
	 * period the coupon line is written only when that period's coupon amount is above zero; at
	 * zero or below it is made INVISIBLE and keeps its space. For example, TodayCoupons of 0
	 * leaves itemTodayCoupons hidden, while a positive value shows the formatted amount inside the
	 * parenthesised prefix text.
	 */
	private void initItemData(ViewHolder h, WorkBanner data) {

		// The currency sign is prepended as literal text before the formatted amount.
		h.itemTodaySale.setText("￥" + MsgUtils.formatMoney(data.TodayAllSales));
		if (data.TodayCoupons > 0) {
			h.itemTodayCoupons.setText("(已扣优惠券￥" + MsgUtils.formatMoney(data.TodayCoupons) + ")");
		} else {
			h.itemTodayCoupons.setVisibility(View.INVISIBLE);
		}

		h.itemTodaySpree.setText("￥" + MsgUtils.formatMoney(data.TodaySpreeSales));
		h.itemTodaySpot.setText("￥" + MsgUtils.formatMoney(data.TodaySpotSales));

		h.itemYesterdaySale.setText("￥" + MsgUtils.formatMoney(data.YestodayAllSales));
		if (data.YestodayCoupons > 0) {
			h.itemYesterdayCoupons.setText("(已扣优惠券￥" + MsgUtils.formatMoney(data.YestodayCoupons) + ")");
		} else {
			h.itemYesterdayCoupons.setVisibility(View.INVISIBLE);
		}
		h.itemYesterdaySpree.setText(MsgUtils.formatMoney(data.YestodaySpreeSales));
		h.itemYesterdaySpot.setText(MsgUtils.formatMoney(data.YestodaySpotSales));

		h.itemWeekSale.setText("￥" + MsgUtils.formatMoney(data.WeekAllSales));
		if (data.WeekCoupons > 0) {
			h.itemWeekCoupons.setText("(已扣优惠券￥" + MsgUtils.formatMoney(data.WeekCoupons) + ")");
		} else {
			h.itemWeekCoupons.setVisibility(View.INVISIBLE);
		}

		h.itemWeekSpree.setText(MsgUtils.formatMoney(data.WeekSpreeSales));
		h.itemWeekSpot.setText(MsgUtils.formatMoney(data.WeekSpotSales));

		h.itemMonthSale.setText("￥" + MsgUtils.formatMoney(data.MonthAllSales));
		if (data.MonthCoupons > 0) {
			h.itemMonthCoupons.setText("(已扣优惠券￥" + MsgUtils.formatMoney(data.MonthCoupons) + ")");
		} else {
			h.itemMonthCoupons.setVisibility(View.INVISIBLE);
		}
		h.itemMonthSpree.setText(MsgUtils.formatMoney(data.MonthSpreeSales));
		h.itemMonthSpot.setText(MsgUtils.formatMoney(data.MonthSpotSales));

	}

	/**
	 * Handles only the two ids registered in initPagerItemView; any other id falls through the
	 * switch and does nothing. Because the action depends only on the id, a click on any page
	 * opens the same target rather than one tied to that page's banner.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.see_sale:
			// Starts SaleTradeIndexActivity with no extras, so that screen receives no data about
			// the clicked page.
			mContext.startActivity(new Intent(mContext, SaleTradeIndexActivity.class));
			break;
		case R.id.banner_help:
			// The URL is read from MimevioEnvironment at click time and opened with a fixed title
			// string.
			WebPageLoader.openWebPage(mContext, MimevioEnvironment.getSalesUrl(), "名词解释");
			break;
		}

	}

}
