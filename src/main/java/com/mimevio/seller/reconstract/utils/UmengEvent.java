/*
 * Sends Umeng click events for frame tabs, order search types, order status tabs and chat-page
 * contact tabs. Each method maps its argument to an event id and passes it to
 * UmentEventUtil.onEvent with the application instance as context, so callers need no Activity.
 */
package com.mimevio.seller.reconstract.utils;

import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.order.OrderSearchType;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

public class UmengEvent {

    public static void frameEvent(UIPager uiPager) {
        // A pager other than these four leaves event null, and that null is still passed to
        // onEvent.
        String event = null;
        switch (uiPager) {
        case WORKSPACE:
            event = UmengEventType.S_BTN_WORKSPACE_CLICK;
            break;
        case MSG:
            event = UmengEventType.S_BTN_MESSAGES_CLICK;
            break;
        case ORDER:
            event = UmengEventType.S_BTN_ORDERS_CLICK;
            break;
        case LIVE:
            event = UmengEventType.S_BTN_LIVE_CLICK;
            break;
        }
        UmentEventUtil.onEvent(MimevioApplication.instance(), event);
    }

    /**
     * Follows the same pattern for search types; a null argument throws NullPointerException from
     * the switch.
     */
    public static void searchOrderEvent(OrderSearchType searchType) {
        String event = null;
        switch (searchType) {
        case ORDER_ID:
            event = UmengEventType.S_BTN_ORDER_F_SEARCH_CLICK;
            break;
        case BUY_NAME:
            event = UmengEventType.S_BTN_NICKNAME_F_SEARCH_CLICK;
            break;
        case RECIPIENT_NAME:
            event = UmengEventType.S_BTN_NAME_F_SEARCH_CLICK;
            break;
        case LOGISTICS:
            event = UmengEventType.S_BTN_L_NUMBER_F_SEARCH_CLICK;
            break;
        }

        UmentEventUtil.onEvent(MimevioApplication.instance(), event);

    }

    /**
     * Numeric tab codes map to fixed event names; a code not listed here sends a null event.
     */
    public static void orderStatisticTab(int tab) {
        String event = null;
        switch (tab) {
        case 101:
            event = "s_btn_n_p_f_order_click";
            break;
        case 1:
            event = "s_btn_d_u_f_order_click";
            break;
        case 2:
            event = "s_btn_w_f_c_f_order_click";
            break;
        case 3:
            event = "s_btn_dispatched_f_order_click";
            break;
        case 4:
            event = "s_btn_s_o_f_order_click";
            break;
        case 16:
            event = "s_btn_unpaid_f_order_click";
            break;
        case 18:
            event = "s_btn_c_o_f_order_click";
            break;
        case 17:
            event = "s_btn_w_f_d_f_order_click";
            break;
        case 200:
            event = "s_btn_a_o_f_order_click";
            break;
        }
        UmentEventUtil.onEvent(MimevioApplication.instance(), event);
    }

    public static void chatPagerMarksContact(int clickTab) {
        String event = null;
        // 0 selects the mark event; every other value selects the other event.
        if (clickTab == 0) {
            event = UmengEventType.S_BTN_MARK_F_D_B_CLICK;
        } else {
            event = UmengEventType.S_BTN_C_K_F_D_B_CLICK;
        }

        UmentEventUtil.onEvent(MimevioApplication.instance(), event);
    }
}
