/*
 * Holds the workspace summary reply that WorkspaceHttpReq.getWorkOrders names as its result type.
 * Order, return and fan counts are ints. Sales and turnover for today, yesterday, week and month
 * are doubles.
 */
package com.mimevio.seller.reconstract.workspace.model;

import com.tortanix.framework.http.model.BaseResult;

public class WorkspaceOrderModel extends BaseResult<WorkspaceOrderModel.WorkOrders> {

    /**
     * These nested classes are inner, not static, so creating one in Java needs an enclosing
     * instance, for example model.new WorkOrders().
     */
    public class WorkOrders {
        public int SellerId;
        public int ReturnProcess;
        public int ReturnRoute;
        public int ReturnTransit;
        public int TodayOrdersQty;
        public int YesterdayOrdersQty;
        public int TodayNewFansNum;
        public int WaitRecOrderQty;
        public int WaitShippedQty;
        public int WaitRepairPayQty;
        /**
         * Each of the eight period fields has its own type, but all of them share AllSales,
         * SpotSales, ShopSpreeSales and Coupons. Display code therefore has to repeat itself for
         * each type.
         */
        public Today TodaySales;
        public Yestoday YesterdaySales;
        public Week WeekSales;
        public Month MonthSales;
        public TodayTurn TodayTurnover;
        public YesterdayTurn YesterdayTurnover;
        public WeekTurn WeekTurnover;
        public MonthTurn MonthTurnover;
    }

    /**
     * Amounts are doubles, so sums can carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     * Round when showing money.
     */
    public class Today {
        public double AllSales;
        public double SpotSales;
        public double ShopSpreeSales;
        public double Coupons;
    }

    public class Yestoday {
        public double AllSales;
        public double SpotSales;
        public double ShopSpreeSales;
        public double Coupons;
    }

    public class Week {
        public double AllSales;
        public double SpotSales;
        public double ShopSpreeSales;
        public double Coupons;
    }

    public class Month {
        public double AllSales;
        public double SpotSales;
        public double ShopSpreeSales;
        public double Coupons;
    }

    public class TodayTurn {
        public double AllSales;
        public double SpotSales;
        public double ShopSpreeSales;
        public double Coupons;
    }

    public class YesterdayTurn {
        public double AllSales;
        public double SpotSales;
        public double ShopSpreeSales;
        public double Coupons;
    }

    public class WeekTurn {
        public double AllSales;
        public double SpotSales;
        public double ShopSpreeSales;
        public double Coupons;
    }

    public class MonthTurn {
        public double AllSales;
        public double SpotSales;
        public double ShopSpreeSales;
        public double Coupons;
    }
}
