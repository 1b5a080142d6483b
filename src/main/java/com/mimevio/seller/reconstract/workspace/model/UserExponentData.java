/*
 * Holds today's trade totals, four service scores and a private list of dated trade figures.
 * getLines is the only way to read that list, and it turns the list into two chart lines: amount
 * and order count.
 */
package com.mimevio.seller.reconstract.workspace.model;

import com.mimevio.seller.reconstract.mine.view.dsrview.Line;
import com.mimevio.seller.reconstract.mine.view.dsrview.LinePoint;

import java.util.ArrayList;
import java.util.List;

public class UserExponentData {

    public TodayTradeEntity TodayTrade;
    public ServiceExponentEntity ServiceExponent;
    /**
     * Private, so Gson can still fill it by reflection, but other code reaches it only through
     * getLines.
     */
    private List<TradeExponentEntity> TradeExponent;
    public static class TradeExponentEntity {
        /**
         * yyyy-MM-DD
         */

        public String Date;

        /**
         * 交易金额
         */

        public float TradeAmount;

        /**
         * 交易单数
         */

        public int TradeNum;
    }

    public static class ServiceExponentEntity {

        /**
         * DSR评价指数
         */

        public double DSRPoint;

        /**
         * 服务指数
         */

        public double ServicePoint;

        /**
         * 延迟发货指数
         */

        public double DeliveryPoint;

        /**
         * 好评指数
         */

        public double RatingPoint;
    }

    public static class TodayTradeEntity {

        /**
         * 交易金额
         */

        public double TradeAmount;

        /**
         * 交易单数
         */

        public int TradeNum;
    }

    public List<Line> getLines() {
        List<Line> lines = null;
        // A null list gives a null result, while an empty list gives two empty lines.
        if(TradeExponent == null){
            return lines;
        }
        lines = new ArrayList<>();
        Line tradeAmountLine = new Line();
        tradeAmountLine.setColor("#f28f25");
        Line tradeNumline = new Line();
        tradeNumline.setColor("#FF6600");

        // Null entries are skipped in both lines at once, so the two lines keep one point per
        // valid day and stay aligned.
        for(TradeExponentEntity data : TradeExponent){

            if(null==data){
                continue;
            }
            LinePoint mylinePoint = new LinePoint(data.Date, data.TradeAmount);
            tradeAmountLine.addPoint(mylinePoint);

            LinePoint equellinePoint = new LinePoint(data.Date, data.TradeNum);
            tradeNumline.addPoint(equellinePoint);
        }
        // The result order is the amount line, then the count line.
        lines.add(tradeAmountLine);
        lines.add(tradeNumline);
        return lines;
    }
}
