/*
 * Holds the date filter for order queries: a kind of range plus start and end strings. For the
 * fixed kinds, the getters rebuild both strings from the current Beijing calendar each time and
 * overwrite the stored fields; CUSTOM returns whatever the setters stored. getInstance gives one
 * lazily created object shared by the order screens, while OrderController builds separate objects
 * for its today and yesterday lists.
 */
package com.mimevio.seller.reconstract.order.manager;

import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;

import java.io.Serializable;
import java.util.Calendar;

/**
 *
 * <p>
 * 详细描述:订单日期类型
 * <p>
 */
public class OrderDateTypeEntity implements Serializable, Cloneable {

    private static OrderDateTypeEntity orderDateType;

    public enum TypeValue {
        TODAY,
        YESTERDAY,
        WEEK,
        MONTH,
        ALL,
        CUSTOM;
    }

    public String startTime;
    public String endTime;
    /**
     * Defaults to ALL, for which both getters return empty strings.
     */
    public TypeValue orderType = TypeValue.ALL;



    public OrderDateTypeEntity() {
    }

    public OrderDateTypeEntity(TypeValue type) {
        this.orderType = type;
    }

    public TypeValue getOrderType() {
        return orderType;
    }

    public void setOrderType(TypeValue type) {
        orderType = type;
        // Only ALL clears the strings here. Other kinds keep the old values until a getter
        // recomputes them, and CUSTOM keeps them for good.
        if (TypeValue.ALL == orderType) {
            startTime = "";
            endTime = "";
        }
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        // A fresh calendar on each call, so the range follows the current day. Example: on the
        // 15th, MONTH starts on the 1st, and YESTERDAY moves both ends back to the 14th.
        Calendar c = OrderUtils.getBeijinCalendar();
        if (this.orderType == TypeValue.ALL) {
            startTime = "";
        } else if (this.orderType == TypeValue.TODAY) {
            startTime = WorkUtils.formatDate(c);
        } else if (this.orderType == TypeValue.YESTERDAY) {
            c.add(Calendar.DAY_OF_MONTH, -1);
            startTime = WorkUtils.formatDate(c);
        } else if (this.orderType == TypeValue.WEEK) {
            // Weeks start on Monday, so a Sunday moves back to this week's Monday.
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            startTime = WorkUtils.formatDate(c);
        } else if (this.orderType == TypeValue.MONTH) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            startTime = WorkUtils.formatDate(c);
        }

        // For CUSTOM no branch runs, so the value from setStartTime is returned.
        return startTime;
    }

    public String getEndTime() {
        Calendar c = OrderUtils.getBeijinCalendar();
        if (this.orderType == TypeValue.ALL) {
            endTime = "";
        } else if (this.orderType == TypeValue.TODAY) {
            endTime = WorkUtils.formatDate(c);
        } else if (this.orderType == TypeValue.YESTERDAY) {
            c.add(Calendar.DAY_OF_MONTH, -1);
            endTime = WorkUtils.formatDate(c);
        } else if (this.orderType == TypeValue.WEEK) {
            // WEEK and MONTH both end today, so the range runs from their start up to and
            // including the current date.
            endTime = WorkUtils.formatDate(c);
        } else if (this.orderType == TypeValue.MONTH) {
            endTime = WorkUtils.formatDate(c);
        }

        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public static OrderDateTypeEntity getInstance() {
        if (orderDateType == null) {
            orderDateType = new OrderDateTypeEntity();
        }

        return orderDateType;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // A shallow copy. The enum and String fields are immutable, so changing the clone's fields
        // leaves the original as it is.
        return super.clone();
    }

    public String getDescription() {
        if (orderType == TypeValue.TODAY) {
            return "今日";
        } else if (orderType == TypeValue.YESTERDAY) {
            return "昨日";
        } else if (orderType == TypeValue.WEEK) {
            return "本周";
        } else if (orderType == TypeValue.MONTH) {
            return "本月";
        } else if (orderType == TypeValue.ALL) {
            return "时间选择";
        } else if (orderType == TypeValue.CUSTOM) {
            // CUSTOM shows the stored start and end joined by " 至 ", with no recomputation.
            return startTime + " 至 " + endTime;
        }

        return "";
    }
}
