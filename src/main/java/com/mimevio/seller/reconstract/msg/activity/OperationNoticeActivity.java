/*
 * Lists operation notices on the shared GeneralMessageActivity screen. The overridden hooks supply
 * its adapter, message type, unread count, separator position and broadcast actions. onCreate then
 * sets the title from the type label and logs an analytics event for each order-operation click.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.os.Bundle;
import android.view.View;

import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.adapter.OperationNoticeAdapter;
import com.mimevio.seller.reconstract.msg.model.MessageCount;
import com.mimevio.seller.reconstract.msg.view.OrderOperationView;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 运营通知
 */
public class OperationNoticeActivity extends GeneralMessageActivity {

    /**
     * Set only when getAdapter runs, so settingSeparator relies on getAdapter having been called
     * first.
     */
    private OperationNoticeAdapter operationNoticeAdapter = null;

    @Override
    protected BasicAdapter getAdapter() {
        operationNoticeAdapter = new OperationNoticeAdapter(this);
        return operationNoticeAdapter;
    }

    @Override
    protected MsgType getType() {
        // OPERATION_NOTIC also supplies the title label and the first broadcast action name below.
        return MsgType.OPERATION_NOTIC;
    }

    @Override
    protected int getCount() {
        MessageCount messageCount = PushHelper.getInstance().getMessageCount();
        // Reads the business unread count from the PushHelper singleton on every call; the
        // returned MessageCount is used without a null check.
        return messageCount.BusinessNoticeQty;
    }

    @Override
    protected void settingSeparator() {
        // The current unread count becomes the separator index, e.g. 5 unread notices give index
        // 5.
        operationNoticeAdapter.setSeparatorIndex(getCount());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs after super.onCreate and uses the inherited titleText and msgOperation fields,
        // so both must be set by then.
        init();
    }

    private void init() {
        titleText.setText(getType().getLabel());
        msgOperation.setOnClickOrderListener(new OrderOperationView.OnClickOrderListener() {
            @Override
            public void onClickOrder(View v, int type) {
                // Type 0 is logged as ignore-order and any other value as handle-order.
                if (type == 0) {
                    UmentEventUtil.onEvent(v.getContext(), UmengEventType.S_BTN_IGNORE_ORDER_F_B_N_CLICK);
                } else {
                    UmentEventUtil.onEvent(v.getContext(), UmengEventType.S_BTN_HANDLE_ORDER_F_B_N_CLICK);
                }
            }
        });
    }

    @Override
    protected String[] listReceiveActions() {
        // Listens for this type's action name plus "ActionMSG_CHANGE".
        return new String[]{MsgType.OPERATION_NOTIC.name(), "ActionMSG_CHANGE"};
    }
}
