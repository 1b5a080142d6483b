package com.mimevio.seller.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.base.constants.BroadCastConstants;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.model.MessageCount;
import com.mimevio.seller.reconstract.msg.view.CountView;
import com.mimevio.seller.util.LocalBroadcasts;

/**
 * 标题栏上的消息按钮：显示未读消息数（没有数字时有其它消息则显示红点），点击打开消息页
 */
public class BubbleMessageView extends FrameLayout {

    private final CountView countView;
    private OnClickListener onClickMsgListener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshCount();
        }
    };

    public BubbleMessageView(Context context) {
        this(context, null);
    }

    public BubbleMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (34 * getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.icon_common_message_letter_white_34x34);
        icon.setColorFilter(Color.parseColor("#333333"), PorterDuff.Mode.SRC_IN);
        addView(icon, new LayoutParams(size, size, Gravity.CENTER));
        countView = new CountView(context);
        countView.setVisibility(GONE);
        addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickMsgListener != null) {
                    onClickMsgListener.onClick(v);
                }
                UIFrameHelper.openMsg(getContext());
            }
        });
    }

    /**
     * 点击时先执行 listener，再打开消息页
     */
    public void setOnClickMsgListener(OnClickListener listener) {
        this.onClickMsgListener = listener;
    }

    private void refreshCount() {
        MessageCount count = PushHelper.getInstance().getMessageCount();
        if (count.TotalQty > 0) {
            countView.setCount(count.TotalQty);
        } else if (count.getOtherTotal() > 0) {
            countView.showPoint();
        } else {
            countView.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshCount();
        LocalBroadcasts.registerLocalReceiver(receiver, BroadCastConstants.MSG_CHANGE);
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcasts.unregisterLocalReceiver(receiver);
        super.onDetachedFromWindow();
    }
}
