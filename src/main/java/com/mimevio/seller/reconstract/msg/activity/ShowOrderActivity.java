/*
 * Lists order-show notices on the shared GeneralMessageActivity screen. The overridden hooks
 * supply its adapter, the COMMUNITY type, the unread count and the broadcast actions. Unlike the
 * logistics and operation screens, it sets no separator and returns false from isClearUnreadCount.
 * Instead, it clears one notice's unread state when that notice is tapped. The tap also opens the
 * order show named in the notice content and logs an event.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.adapter.OrderNoticeAdapter;
import com.mimevio.seller.reconstract.msg.model.GeneralMessageModel;
import com.mimevio.seller.reconstract.msg.model.MessageCount;
import com.mimevio.seller.reconstract.msg.view.OrderOperationView;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 晒单通知
 */
public class ShowOrderActivity extends GeneralMessageActivity {

    /**
     * Set only when getAdapter runs; nothing else in this class reads it.
     */
    private OrderNoticeAdapter orderNoticeAdapter = null;

    @Override
    protected BasicAdapter getAdapter() {
        orderNoticeAdapter = new OrderNoticeAdapter(this);
        return orderNoticeAdapter;
    }

    @Override
    protected MsgType getType() {
        return MsgType.COMMUNITY;
    }

    @Override
    protected int getCount() {
        MessageCount messageCount = PushHelper.getInstance().getMessageCount();
        // Reads the order-show unread count from the PushHelper singleton on every call; the
        // returned MessageCount is used without a null check.
        return messageCount.OrderShowNoticeQty;
    }

    @Override
    protected void settingSeparator() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        titleText.setText(getType().getLabel());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order show opens only when the entry's NoticeContent has an OrderShowId key;
                // unread clearing and the event log run either way.
                GeneralMessageModel.NoticEntity entity = mAdapter.getItem(position);
                if (entity.NoticeContent.containsKey("OrderShowId")) {
                    MsgUtils.openBaskOrder(ShowOrderActivity.this, entity.NoticeContent.get("OrderShowId"));
                }
                // The tapped entry is cleared after any navigation has started, one entry per tap.
                clearUnReadCount(entity);
                UmentEventUtil.onEvent(view.getContext(), UmengEventType.S_BTN_S_O_F_S_O_CLICK);
            }
        });
        msgOperation.setOnClickOrderListener(new OrderOperationView.OnClickOrderListener() {
            @Override
            public void onClickOrder(View v, int type) {
                // Type 0 is logged as ignore-order and any other value as handle-order.
                if (type == 0) {
                    UmentEventUtil.onEvent(v.getContext(), UmengEventType.S_BTN_IGNORE_ORDER_F_S_O_CLICK);
                } else {
                    UmentEventUtil.onEvent(v.getContext(), UmengEventType.S_BTN_HANDLE_ORDER_F_S_O_CLICK);
                }
            }
        });
    }

    @Override
    protected String[] listReceiveActions() {
        // Listens for the COMMUNITY action name plus "ActionMSG_CHANGE".
        return new String[]{MsgType.COMMUNITY.name(), "ActionMSG_CHANGE"};
    }

    @Override
    protected boolean isClearUnreadCount() {
        // Returns false; unread state is cleared per tapped entry in the click handler above
        // instead.
        return false;
    }
}
