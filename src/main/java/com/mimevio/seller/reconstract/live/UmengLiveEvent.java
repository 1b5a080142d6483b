/*
 * Maps screen state to an analytics event name and sends it with the application context through
 * UmentEventUtil.onEvent. Each method picks the name by branching on a replay flag plus a state
 * number or tab type. When no branch matches, the name stays "" and is still sent.
 */
package com.mimevio.seller.reconstract.live;

import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

public class UmengLiveEvent {


    /**
     * Only the combination of oplog "on" (matched case-insensitively) with isReplay takes the
     * first branch, which handles states 0 and 1. Every other combination uses the second branch,
     * which handles states -1, 0 and 1.
     */
    public static void switchOnItemClickEvent(String oplog, boolean isReplay, int liveState) {
        String event = "";
        if (oplog.equalsIgnoreCase("on") && isReplay) {
            if (liveState == 0) {
                event = UmengEventType.S_BTN_I_P_R_F_LL_CLICK;
            } else if (liveState == 1) {
                event = UmengEventType.S_BTN_ENDED_R_F_LL_CLICK;
            }
        } else {
            if (liveState == -1) {
                event = UmengEventType.S_BTN_W_T_S_F_LL_CLICK;
            } else if (liveState == 0) {
                event = UmengEventType.S_BTN_I_P_F_LL_CLICK;
            } else if (liveState == 1) {
                event = UmengEventType.S_BTN_ENDED_F_LL_CLICK;
            }
        }

        UmentEventUtil.onEvent(MimevioApplication.instance(), event);
    }

    public static void showLiveDetailEvent(boolean isReplay) {
        String event = "";
        if (isReplay) {
            event = UmengEventType.S_PG_RELIVE_DETAIL;
        } else {
            event = "s_pg_livedetail";
        }
        UmentEventUtil.onEvent(MimevioApplication.instance(), event);
    }


    /**
     * The replay branch uses UmengEventType constants, while the non-replay branch uses literal
     * names. Each branch covers the same four tab types.
     */
    public static void clickLiveTabEvent(boolean isReplay, LiveTabType liveTabType) {
        String event = "";
        if (isReplay) {
            if (liveTabType == LiveTabType.ReadyPutaway) {
                event = UmengEventType.S_TAB_FORSALE_F_RD_CLICK;
            } else if (liveTabType == LiveTabType.Putaway) {
                event = UmengEventType.S_TAB_ONSALE_F_RD_CLICK;
            } else if (liveTabType == LiveTabType.Soldout) {
                event = UmengEventType.S_TAB_SOLDOUT_F_RD_CLICK;
            } else if (liveTabType ==LiveTabType.Putout) {
                event = UmengEventType.S_TAB_REMOVE_F_RD_CLICK;
            }
        } else {
            if (liveTabType == LiveTabType.ReadyPutaway) {
                event = "s_tab_forsale_f_ld_click";
            } else if (liveTabType == LiveTabType.Putaway) {
                event = "s_tab_onsale_f_ld_click";
            } else if (liveTabType == LiveTabType.Soldout) {
                event = "s_tab_soldout_f_ld_click";
            } else if (liveTabType == LiveTabType.Putout) {
                event = "s_tab_remove_f_ld_click";
            }
        }

        UmentEventUtil.onEvent(MimevioApplication.instance(), event);

    }

    /**
     * Only the replay case sets a name. With isReplay false, the event is sent with "".
     */
    public static void showLiveTabPagerEvent( boolean isReplay, LiveTabType liveTabType) {
        String event = "";
        if (isReplay) {
            if (liveTabType == LiveTabType.ReadyPutaway) {
                event = UmengEventType.S_PG_FORSALE_RD;
            } else if (liveTabType == LiveTabType.Putaway) {
                event = UmengEventType.S_PG_ONSALE_RD;
            } else if (liveTabType == LiveTabType.Soldout) {
                event = UmengEventType.S_PG_SOLDOUT_RD;
            } else if (liveTabType == LiveTabType.Putout) {
                event = UmengEventType.S_PG_REMOVE_RD;
            }
        }
        UmentEventUtil.onEvent(MimevioApplication.instance(), event);

    }



    /**
     * curState 0 selects one event name, and any other value, including negatives, selects the
     * second.
     */
    public static void loadLiveDetailDataEvent(boolean isReplay, int curState) {
        String event = "";
        if (isReplay) {
            if (curState == 0) {
                event = UmengEventType.S_PG_RF_RELIVE_DETAIL;
            } else {
                event = UmengEventType.S_PG_LM_RELIVE_DETAIL;
            }
        } else {
            if (curState == 0) {
                event = "s_pg_rf_livedetail";
            } else {
                event = "s_pg_lm_livedetail";
            }
        }

        UmentEventUtil.onEvent(MimevioApplication.instance(), event);

    }

}
