/*
 * Binds each view field of the adapter's page holder to the matching child view of a source, and
 * clears those same fields again. inject walks the fields in declaration order: it looks up each
 * id with findRequiredView, then casts the result to the field's type with castView, passing a
 * description of the field so a failure names which field was missing or mismatched. reset sets
 * every field back to null. The ButterKnife.inject call in the holder's constructor leads here for
 * each inflated page.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * Typed on T extending the holder, so subclasses of it can use the same injector. Fields are
 * assigned directly, which works because the holder's fields are package-visible and this class
 * sits in the same package.
 */
public class WorkSellAdapter$ViewHolder$$ViewInjector<T extends WorkSellAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  /**
   * Here source is the page's root view, handed in from the holder constructor. findRequiredView
   * fails rather than returning null when an id is absent, so once inject returns every field is
   * set. The quoted string only labels the field in error messages.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and holds the raw View before it is cast.
    View view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
    // castView checks the found view against TextView, so a layout that put another widget type
    // under item_name fails here rather than later at setText.
    target.itemName = (TextView) finder.castView(view, R.id.item_name, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.banner_help, "field 'bannerHelp'");
    // bannerHelp is the only ImageView field; it is one of the two views the adapter makes
    // clickable.
    target.bannerHelp = (ImageView) finder.castView(view, R.id.banner_help, "field 'bannerHelp'");
    view = finder.findRequiredView(source, R.id.item_today_sale, "field 'itemTodaySale'");
    target.itemTodaySale = (TextView) finder.castView(view, R.id.item_today_sale, "field 'itemTodaySale'");
    view = finder.findRequiredView(source, R.id.item_today_coupons, "field 'itemTodayCoupons'");
    target.itemTodayCoupons = (TextView) finder.castView(view, R.id.item_today_coupons, "field 'itemTodayCoupons'");
    view = finder.findRequiredView(source, R.id.see_sale, "field 'seeSale'");
    target.seeSale = (TextView) finder.castView(view, R.id.see_sale, "field 'seeSale'");
    view = finder.findRequiredView(source, R.id.item_today_spree, "field 'itemTodaySpree'");
    target.itemTodaySpree = (TextView) finder.castView(view, R.id.item_today_spree, "field 'itemTodaySpree'");
    view = finder.findRequiredView(source, R.id.item_today_spot, "field 'itemTodaySpot'");
    target.itemTodaySpot = (TextView) finder.castView(view, R.id.item_today_spot, "field 'itemTodaySpot'");
    view = finder.findRequiredView(source, R.id.sale_spot_view, "field 'saleSpotView'");
    // saleSpotView and yesterdaySales are cast to LinearLayout containers, unlike the text fields
    // around them.
    target.saleSpotView = (LinearLayout) finder.castView(view, R.id.sale_spot_view, "field 'saleSpotView'");
    view = finder.findRequiredView(source, R.id.item_yesterday_sale_tip, "field 'itemYesterdaySaleTip'");
    target.itemYesterdaySaleTip = (TextView) finder.castView(view, R.id.item_yesterday_sale_tip, "field 'itemYesterdaySaleTip'");
    view = finder.findRequiredView(source, R.id.item_yesterday_sale, "field 'itemYesterdaySale'");
    target.itemYesterdaySale = (TextView) finder.castView(view, R.id.item_yesterday_sale, "field 'itemYesterdaySale'");
    view = finder.findRequiredView(source, R.id.item_yesterday_coupons, "field 'itemYesterdayCoupons'");
    target.itemYesterdayCoupons = (TextView) finder.castView(view, R.id.item_yesterday_coupons, "field 'itemYesterdayCoupons'");
    view = finder.findRequiredView(source, R.id.item_yesterday_spree, "field 'itemYesterdaySpree'");
    target.itemYesterdaySpree = (TextView) finder.castView(view, R.id.item_yesterday_spree, "field 'itemYesterdaySpree'");
    view = finder.findRequiredView(source, R.id.item_yesterday_spot, "field 'itemYesterdaySpot'");
    target.itemYesterdaySpot = (TextView) finder.castView(view, R.id.item_yesterday_spot, "field 'itemYesterdaySpot'");
    // The id yesterday_sales_view and the field yesterdaySales do not share a name, so renaming
    // either side must keep this pair matched.
    view = finder.findRequiredView(source, R.id.yesterday_sales_view, "field 'yesterdaySales'");
    target.yesterdaySales = (LinearLayout) finder.castView(view, R.id.yesterday_sales_view, "field 'yesterdaySales'");
    view = finder.findRequiredView(source, R.id.item_week_sale_tip, "field 'itemWeekSaleTip'");
    target.itemWeekSaleTip = (TextView) finder.castView(view, R.id.item_week_sale_tip, "field 'itemWeekSaleTip'");
    view = finder.findRequiredView(source, R.id.item_week_sale, "field 'itemWeekSale'");
    target.itemWeekSale = (TextView) finder.castView(view, R.id.item_week_sale, "field 'itemWeekSale'");
    view = finder.findRequiredView(source, R.id.item_week_coupons, "field 'itemWeekCoupons'");
    target.itemWeekCoupons = (TextView) finder.castView(view, R.id.item_week_coupons, "field 'itemWeekCoupons'");
    view = finder.findRequiredView(source, R.id.item_week_spree, "field 'itemWeekSpree'");
    target.itemWeekSpree = (TextView) finder.castView(view, R.id.item_week_spree, "field 'itemWeekSpree'");
    view = finder.findRequiredView(source, R.id.item_week_spot, "field 'itemWeekSpot'");
    target.itemWeekSpot = (TextView) finder.castView(view, R.id.item_week_spot, "field 'itemWeekSpot'");
    // Each period block repeats the same order: tip, sale, coupons, spree, spot. A field added to
    // the holder needs a matching lookup pair here and a matching null line in reset.
    view = finder.findRequiredView(source, R.id.item_month_sale_tip, "field 'itemMonthSaleTip'");
    target.itemMonthSaleTip = (TextView) finder.castView(view, R.id.item_month_sale_tip, "field 'itemMonthSaleTip'");
    view = finder.findRequiredView(source, R.id.item_month_sale, "field 'itemMonthSale'");
    target.itemMonthSale = (TextView) finder.castView(view, R.id.item_month_sale, "field 'itemMonthSale'");
    view = finder.findRequiredView(source, R.id.item_month_coupons, "field 'itemMonthCoupons'");
    target.itemMonthCoupons = (TextView) finder.castView(view, R.id.item_month_coupons, "field 'itemMonthCoupons'");
    view = finder.findRequiredView(source, R.id.item_month_spree, "field 'itemMonthSpree'");
    target.itemMonthSpree = (TextView) finder.castView(view, R.id.item_month_spree, "field 'itemMonthSpree'");
    view = finder.findRequiredView(source, R.id.item_month_spot, "field 'itemMonthSpot'");
    target.itemMonthSpot = (TextView) finder.castView(view, R.id.item_month_spot, "field 'itemMonthSpot'");
  }

  /**
   * Drops the holder's references to the page's views. It clears the same 24 fields that inject
   * sets, so the two methods must be kept in step.
   */
  public void reset(T target) {
    target.itemName = null;
    target.bannerHelp = null;
    target.itemTodaySale = null;
    target.itemTodayCoupons = null;
    target.seeSale = null;
    target.itemTodaySpree = null;
    target.itemTodaySpot = null;
    target.saleSpotView = null;
    target.itemYesterdaySaleTip = null;
    target.itemYesterdaySale = null;
    target.itemYesterdayCoupons = null;
    target.itemYesterdaySpree = null;
    target.itemYesterdaySpot = null;
    target.yesterdaySales = null;
    target.itemWeekSaleTip = null;
    target.itemWeekSale = null;
    target.itemWeekCoupons = null;
    target.itemWeekSpree = null;
    target.itemWeekSpot = null;
    target.itemMonthSaleTip = null;
    target.itemMonthSale = null;
    target.itemMonthCoupons = null;
    target.itemMonthSpree = null;
    target.itemMonthSpot = null;
  }
}
