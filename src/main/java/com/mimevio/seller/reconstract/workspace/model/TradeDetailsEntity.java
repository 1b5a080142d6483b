/*
 * Serializable sales summary for four periods: today, yesterday, week and month. Each period is a
 * SalesListEntity with an order count, a sales total, date text, a date type code and a
 * TradeAmountDetail. The detail splits the figures into waiting-payment, paid,
 * cancelled-after-payment and unpaid-cancelled groups, each with a count, a total, and spot and
 * spree sub-totals. getTradeDetailList flattens the four periods into one reused list.
 */
package com.mimevio.seller.reconstract.workspace.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TradeDetailsEntity implements Serializable{

    /**
     * 今日销售详情
     */
    public SalesListEntity Today;

    /**
     * 昨日销售详情
     */
    public SalesListEntity Yesterday;

    /**
     * 一周销售详情
     */
    public SalesListEntity Week;

    /**
     * 一个月销售详情
     */
    public SalesListEntity Month;

    /**
     * This object owns the list, and every getTradeDetailList call returns the same instance, so a
     * caller holding it sees any later refill.
     */
    ArrayList<SalesListEntity> list = new ArrayList<SalesListEntity>();

    public ArrayList<SalesListEntity> getTradeDetailList(){
        // Refills only when all four periods are present; if any one is null, the list keeps its
        // earlier contents, which is empty before the first full refill.
        if (Today!=null&&Yesterday!=null&&Week!=null&&Month!=null){
            // Clearing first stops repeated calls from growing the list past four entries.
            list.clear();
            list.add(Today);
            list.add(Yesterday);
            list.add(Week);
            list.add(Month);
        }
        return list;
    }


    public static class SalesListEntity implements Serializable {

        /**
         * 订单数
         */
        public int TotalNum;

        /**
         * 销售额
         */
        public double TotalSales;

        /**
         * 日期描述
         */
        public String DateDesc;

        /**
         * 1：今日明细 2：昨日明细  3：此周一（周一到今天，一个自然周） 4：本月明细（1号到今天）
         */
        public int DateType;

        /**
         * The field has the same name as its type, so in an expression the bare name means this
         * field, and static access needs the qualified type name.
         */
        public TradeAmountDetail TradeAmountDetail;

        public static class TradeAmountDetail implements Serializable {
            public WaitPaymentEntity WaitPayment;
            public PaymentEntity Payment;
            public CancelledOfPaidEntity CancelledOfPaid;
            public CancelledOfNoPayEntity CancelledOfNoPay;
        }

        public static class WaitPaymentEntity implements Serializable {
            /**
             * 等待付款订单总数。
             */
            public int AllNum;

            /**
             * 等待付款总金额  （AllSales =  SpotSales + ShopSpreeSales）
             */
            public double AllSales;

            public double ShopSpreeSales;

            /**
             * 现货商品订单总金额。
             */
            public double SpotSales;
        }

        public static class PaymentEntity implements Serializable {
            /**
             * 付款订单总数
             */
            public int AllNum;

            /**
             * 付款总金额（AllSales=SpotSales+ShopSpreeSales）
             */
            public double AllSales;

            public double ShopSpreeSales;

            /**
             * 现货商品付款订单总金额
             */
            public double SpotSales;
        }

        public static class CancelledOfPaidEntity implements Serializable {
            /**
             * 付款后取消订单总数
             */
            public int AllNum;

            /**
             * 付款后取消总金额（AllSales=SpotSales+ShopSpreeSales）
             */
            public double AllSales;

            public double ShopSpreeSales;

            /**
             * 付款后取消现货总金额
             */
            public double SpotSales;
        }

        public static class CancelledOfNoPayEntity implements Serializable {
            /**
             * 未付款取消订单总数
             */
            public int AllNum;

            /**
             * 未付款取消订单总金额（AllSales=SpotSales+ShopSpreeSales）
             */
            public double AllSales;

            public double ShopSpreeSales;

            /**
             * 未付款取消现货订单总金额。
             */
            public double SpotSales;
        }

    }

}
