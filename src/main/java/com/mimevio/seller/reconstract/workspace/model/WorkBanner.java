/*
 * Holds sales totals for today, yesterday, the week and the month in four groups: spot, spree, all
 * and coupons. A flag marks whether today's figures are highlighted.
 */
package com.mimevio.seller.reconstract.workspace.model;

public class WorkBanner{
    //当天销售判断数字是否是亮色：今天有销售变亮 默认昨日
    public boolean isTodaySale;
    public double TodaySpotSales;
    public double YestodaySpotSales;
    public double WeekSpotSales;
    public double MonthSpotSales;

    public double TodaySpreeSales;
    public double YestodaySpreeSales;
    public double WeekSpreeSales;
    public double MonthSpreeSales;

    public double TodayAllSales;
    public double YestodayAllSales;
    public double WeekAllSales;
    public double MonthAllSales;

    //优惠币
    public double TodayCoupons;
    public double YestodayCoupons;
    public double WeekCoupons;
    public double MonthCoupons;

}
