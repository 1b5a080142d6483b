/*
 * Shows a small popup just above an anchor view, centered on it horizontally, and reports through
 * an OnInteractionListener: a tap on the popup reports 1 and closes it, and every dismissal
 * reports 0, so a tap yields 1 followed by 0. The static show() builds the window, attaches the
 * listener and places it, in that order; the dismiss handler reads the listener field, so the
 * listener must be set before the window can close.
 */
package com.mimevio.seller.reconstract.txlive;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;

/**
 * 禁言直播间
 */
public class SilenceLiveMemberDialog {

    private View contentView = null;
    private PopupWindow popupWindow = null;
    private Context context = null;

    private OnInteractionListener<Integer> onInteractionListener;

    /**
     * 私有构造函数,限定只能通过静态方法调用
     */
    private SilenceLiveMemberDialog(Context context) {
        this.context = context;
        initView();
    }

    public SilenceLiveMemberDialog setOnInteractionListener(final OnInteractionListener<Integer> onInteractionListener) {
        this.onInteractionListener = onInteractionListener;
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInteractionListener.onInteraction(1);
                popupWindow.dismiss();
            }
        });
        return this;
    }

    public static void show(final View anchorView, OnInteractionListener<Integer> onInteractionListener) {
        SilenceLiveMemberDialog dialog = new SilenceLiveMemberDialog(anchorView.getContext());
        dialog.setOnInteractionListener(onInteractionListener).showDialog(anchorView);
    }


    public void showDialog(final View anchorView) {

        int[] location = new int[2];

        anchorView.getLocationOnScreen(location);

        int[] range = measure(contentView);
        // Example: an anchor 200 px wide at x=50 and a 120 px wide popup give dw = 40, so the
        // popup's left edge sits at x=90; subtracting the popup height from the anchor's top puts
        // the popup directly above it.
        int dw = (anchorView.getWidth() - range[0]) / 2;
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] + dw,
                location[1] - range[1]);
    }

    private int[] measure(View view) {
        view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }


    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.live_silence_member_layout, null);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        // Focusable, so the popup takes key input such as back while it is shown.
        popupWindow.setFocusable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                onInteractionListener.onInteraction(0);
            }
        });
    }

}
