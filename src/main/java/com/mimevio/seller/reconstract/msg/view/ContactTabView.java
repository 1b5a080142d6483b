package com.mimevio.seller.reconstract.msg.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BroadcastManager;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.model.MessageCount;

/**
 * 对话列表头部，包括最近联系人和历史消息两个标签
 */
public class ContactTabView extends FrameLayout {
    /**
     * Only these three children are bound. Inflation must run before injection so that they can be
     * found.
     */
    @InjectView(R.id.recent_contact_button)
    RadioButton recentContactButton;
    @InjectView(R.id.new_msg_tip)
    CountView newMsgTip;
    @InjectView(R.id.history_msg_button)
    RadioButton historyMsgButton;

    private OnInteractionListener<Integer> mOnInteractionListener = null;

    public ContactTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public ContactTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        // The layout must be inflated before ButterKnife.inject, because injection looks up child
        // views by id. bindMsgPoint needs newMsgTip to be injected first.
        inflate(context, R.layout.contact_tab_layout, this);
        ButterKnife.inject(this, this);
        bindMsgPoint();
        register();
    }

    public void clickRecentContact() {
        clickTab(recentContactButton);
    }

    @OnClick({
        R.id.recent_contact_button, R.id.history_msg_button
    })
    public void clickTab(View v) {
        // Each button is checked only if it is the clicked view, so exactly one ends up checked. A
        // view that is neither button unchecks both, and the listener then gets 1.
        recentContactButton.setChecked(recentContactButton == v);
        historyMsgButton.setChecked(historyMsgButton == v);

        if (mOnInteractionListener != null) {
            // Tab index: 0 is recent contacts and 1 is history messages.
            mOnInteractionListener.onInteraction(recentContactButton.isChecked() ? 0 : 1);
        }

        updateMsgTipBg();
    }

    private void updateMsgTipBg() {
        // The tip background is white while the recent tab is checked, and colour c9 otherwise.
        int color = recentContactButton.isChecked() ? Color.WHITE : (getResources().getColor(R.color.c9));
        newMsgTip.setBgColor(color);
        newMsgTip.invalidate();
    }

    public void setOnInteractionListener(OnInteractionListener<Integer> onInteractionListener) {
        mOnInteractionListener = onInteractionListener;
    }

    private void register() {
        IntentFilter inF = new IntentFilter();
        inF.addAction("ActionMSG_CHANGE");
        // This is registered once, from the constructor. onDetachedFromWindow undoes it.
        BroadcastManager.registerLocalReceiver(receiver, inF);
    }

    private void bindMsgPoint() {
        MessageCount count = PushHelper.getInstance().getMessageCount();
        // The tip shows only when MessageQty is above 0. Zero or a negative count hides it.
        newMsgTip.setVisibility(count.MessageQty > 0 ? View.VISIBLE : View.GONE);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are ignored. Every "ActionMSG_CHANGE" broadcast re-reads the
            // count from PushHelper.
            bindMsgPoint();
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BroadcastManager.unregisterLocalReceiver(receiver);
    };
}
