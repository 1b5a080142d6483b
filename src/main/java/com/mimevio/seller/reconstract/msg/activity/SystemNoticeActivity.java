/*
 * Lists system notices on the shared GeneralMessageActivity screen. It uses the ORDER_NOTICE type,
 * as the logistics screen does, and the MatouNoticeQty unread count. Tapping a notice first clears
 * its unread state, then opens the refund detail page when the notice names a RefundId, and then
 * logs an event under a literal string name. It returns false from isClearUnreadCount, so unread
 * state is cleared per tapped entry.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.adapter.SystemNoticeAdapter;
import com.mimevio.seller.reconstract.msg.model.GeneralMessageModel;
import com.mimevio.seller.reconstract.msg.model.MessageCount;
import com.mimevio.seller.reconstract.msg.view.OrderOperationView;
import com.mimevio.seller.reconstract.refunds.ui.RefundDetailActivity;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 系统通知
 */
public class SystemNoticeActivity extends GeneralMessageActivity {

    /**
     * Holds a SystemNoticeAdapter despite the field name, and is set only in getAdapter, which
     * settingSeparator relies on.
     */
    private SystemNoticeAdapter operationNoticeAdapter = null;

    @Override
    protected BasicAdapter getAdapter() {
        operationNoticeAdapter = new SystemNoticeAdapter(this);
        return operationNoticeAdapter;
    }

    @Override
    protected MsgType getType() {
        // This is the same type as the logistics screen returns, so both screens show the same
        // title label and listen for the same first action name.
        return MsgType.ORDER_NOTICE;
    }

    @Override
    protected int getCount() {
        MessageCount messageCount = PushHelper.getInstance().getMessageCount();
        // Reads the MatouNoticeQty count from the PushHelper singleton on every call; the returned
        // MessageCount is used without a null check.
        return messageCount.MatouNoticeQty;
    }

    @Override
    protected void settingSeparator() {
        // The current unread count becomes the separator index, e.g. 2 unread notices give index
        // 2.
        operationNoticeAdapter.setSeparatorIndex(getCount());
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
                GeneralMessageModel.NoticEntity data = mAdapter.getItem(position);
                // Unread is cleared before any navigation, the reverse of the order-show screen's
                // order.
                clearUnReadCount(data);
                if (data.NoticeContent.containsKey("RefundId")) {
                    RefundDetailActivity.open(SystemNoticeActivity.this, data.NoticeContent.get("RefundId"));
                }
                UmentEventUtil.onEvent(view.getContext(), "s_btn_ymt_m_f_ymt_m_click");
            }
        });
        msgOperation.setOnClickOrderListener(new OrderOperationView.OnClickOrderListener() {
            @Override
            public void onClickOrder(View v, int type) {
                if (type == 0) {
                    // Logs the same ignore and handle event names as the operation-notice screen.
                    UmentEventUtil.onEvent(v.getContext(), UmengEventType.S_BTN_IGNORE_ORDER_F_B_N_CLICK);
                } else {
                    UmentEventUtil.onEvent(v.getContext(), UmengEventType.S_BTN_HANDLE_ORDER_F_B_N_CLICK);
                }
            }
        });
    }

    @Override
    protected String[] listReceiveActions() {
        return new String[]{MsgType.ORDER_NOTICE.name(), "ActionMSG_CHANGE"};
    }

    @Override
    protected boolean isClearUnreadCount() {
        // Returns false; unread state is cleared per tapped entry in the click handler above
        // instead.
        return false;
    }
}
