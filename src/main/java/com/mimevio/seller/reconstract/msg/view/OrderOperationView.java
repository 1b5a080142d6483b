/*
 * Shows a banner in the message list when order push broadcasts arrive, and hides it on a click or
 * a cancel broadcast. While attached to a window, it listens through LocalBroadcastManager for
 * three order message types and its own cancel action. An order message reads the order total from
 * PushHelper, puts it in the text and shows the view. A click on either button broadcasts the
 * cancel action so every attached banner hides, then reports type 1 (deal, which also opens the
 * order page) or 0 (ignore) to the optional listener. Each visibility change plays the enter or
 * exit animation.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.model.MessageCount;

/**
 * 消息列表，订单提示操作view
 */
public class OrderOperationView extends FrameLayout {

    /**
     * Action of the local broadcast that hides every attached banner; it is sent by cancelOrderOp
     * and handled in the receiver.
     */
    private static final String CANCEL_ORDER_OP = "CANCEL_ORDER_OP";
    private Animation enterAnimation = null;
    private Animation exitAnimation = null;

    @InjectView(R.id.deal_with_order)
    TextView dealWithOrder;

    private OnClickOrderListener onClickOrderListener = null;

    public OrderOperationView(Context context){
        super(context);
        init();
    }

    public OrderOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderOperationView(Context context,AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public OrderOperationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Called by every constructor: it inflates the layout into this view, injects dealWithOrder
     * and the click bindings, and loads the two animations that setVisibility plays.
     */
    private void init(){
        inflate(getContext(), R.layout.msg_opr_layout, this);
        ButterKnife.inject(this, this);
        enterAnimation = AnimationUtils.loadAnimation(getContext(),
                R.anim.top_enter_anim);
        exitAnimation = AnimationUtils.loadAnimation(getContext(),
                R.anim.top_exit_anim);
    }

    @OnClick({R.id.deal_with_order, R.id.ignore_order})
    public void onClick(View v){
        // LocalBroadcastManager.sendBroadcast delivers later on the main thread, so this banner
        // hides at once below and gets GONE again when its own broadcast arrives.
        cancelOrderOp();
        setVisibility(View.GONE);
        // 0: ignore order, 1: deal with order
        int type = 0;
        if(v.getId() == R.id.deal_with_order){
            type = 1;
            UIFrameHelper.openUIFramePager(getContext(), UIPager.ORDER);
        }
        if(onClickOrderListener != null) onClickOrderListener.onClickOrder(v, type);

    }

    /**
     * The receiver is registered only while the view is attached to a window; onDetachedFromWindow
     * unregisters it, so the banner reacts only while it is on screen.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unRegisterReceiver();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The cancel action is checked first and returns, so it never touches the count text.
            if(CANCEL_ORDER_OP.equals(action)){
                setVisibility(View.GONE);
                return;
            }
            if(MsgType.ORDER_ACCEPT.name().equals(action) ||
                    MsgType.ORDER_CANCEL.name().equals(action) ||
                    MsgType.ORDER_WAIT.name().equals(action)){

                // The count comes from PushHelper's stored MessageCount, not from the intent. For
                // example, an order total of 3 is written into the text and the view becomes
                // visible.
                MessageCount count = PushHelper.getInstance().getMessageCount();
                int countNum = count.getOrderTotal();
                dealWithOrder.setText("新增待处理订单" + countNum + "个，去处理");
                setVisibility(View.VISIBLE);
            }
        }
    };

    private void registerReceiver() {

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(MsgType.ORDER_CANCEL.name());
        intentFilter.addAction(MsgType.ORDER_WAIT.name());
        intentFilter.addAction(MsgType.ORDER_ACCEPT.name());
        intentFilter.addAction(CANCEL_ORDER_OP);

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);
    }

    private void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    private void cancelOrderOp(){
        Intent intent = new Intent(CANCEL_ORDER_OP);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * The current visibility isn't compared, so even a repeated GONE plays the exit animation
     * again; the animation starts before the new visibility is applied.
     */
    @Override
    public void setVisibility(int visibility) {

        if (View.GONE == visibility) {
            startAnimation(exitAnimation);
        } else {
            startAnimation(enterAnimation);
        }

        super.setVisibility(visibility);
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null stops the callbacks.
     */
    public void setOnClickOrderListener(OnClickOrderListener onClickOrderListener) {
        this.onClickOrderListener = onClickOrderListener;
    }

    /**
     * type is 1 for deal_with_order and 0 for ignore_order, as set in onClick.
     */
    public interface OnClickOrderListener {
        void onClickOrder(View v, int type);
    }

}
