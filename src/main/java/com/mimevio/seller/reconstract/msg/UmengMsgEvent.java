/*
 * Maps a message category and an integer event code to an analytics event name, then reports it
 * through UmentEventUtil with the application context. Each MsgType case accepts only certain
 * codes. Any other code leaves the name unassigned and nothing is reported, and a MsgType outside
 * the five cases returns before reporting.
 */
package com.mimevio.seller.reconstract.msg;

import android.text.TextUtils;

import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

public class UmengMsgEvent {
    /**
     * Example: ORDER_NOTICE with eventType 3 reports "s_btn_ymt_m_f_messages_click", while
     * ORDER_NOTICE with 2 matches no branch and sends nothing. msgType must not be null, because a
     * switch on a null enum throws NullPointerException.
     */
    public static void switchNoticeEvent(MsgType msgType, int eventType){
        String event = "";
        switch (msgType){
            case OPERATION_NOTIC:
                if(eventType == 0){
                    event = UmengEventType.S_PG_RF_B_N;
                }else if(eventType == 1){
                    event = UmengEventType.S_PG_LM_B_N;
                }else if(eventType == 2){
                    event = UmengEventType.S_BTN_NEW_MESSAGES_F_B_N_CLICK;
                }else if(eventType == 3){
                    event = UmengEventType.S_BTN_O_N_F_M_C_CLICK;
                }else if(eventType == 4){
                    event = UmengEventType.S_PG_BUSINESS_NOTICE;
                }
                break;
            case COMMENT:
                if(eventType == 3){
                    event = UmengEventType.S_BTN_COMMENTS_F_M_C_CLICK;
                }else if(eventType == 4){
                    event = UmengEventType.S_BTN_COMMENTS_F_M_C_CLICK;
                }
                break;
            case CHAT:
                if(eventType == 3){
                    event = UmengEventType.S_BTN_MESSAGES_F_M_C_CLICK;
                }else if(eventType == 4){
                    event = UmengEventType.S_BTN_COMMENTS_F_M_C_CLICK;
                }
                break;
            case ORDER_NOTICE:
                if(eventType == 0){
                    event = "s_pg_lm_ymt_m";
                }else if(eventType == 1){
                    event = "s_pg_rf_ymt_m";
                }else if(eventType == 3){
                    event = "s_btn_ymt_m_f_messages_click";
                }else if(eventType == 4){
                    event = "s_pg_ymt_m";
                }
                break;
            case COMMUNITY:
                if(eventType == 4){
                    event = "s_pg_community_messages";
                }
                break;
            // Unhandled categories return here, so they never reach the report step.
            default:
                return;
        }

        // Reporting is skipped when no branch assigned a name for the given code.
        if(!TextUtils.isEmpty(event)){
            UmentEventUtil.onEvent(MimevioApplication.instance(), event);
        }
    }

}
