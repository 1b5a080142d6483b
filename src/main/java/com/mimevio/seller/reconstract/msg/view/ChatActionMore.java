/*
 * Shows a drop-down popup under an anchor view that offers to mark a chat important or to report
 * it, and passes the choice to a listener as an integer code. Callers build it with from, chain
 * setMarkLabel and setListener, then call show. The listener has to be set before a button is
 * tapped.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.CommonUtils;
import com.mimevio.seller.reconstract.common.OnInteractionListener;

/**
 * @description: 商家对话:标记重要/举报
 */
public class ChatActionMore {

    private PopupWindow mPopupWindow;

    private Activity context;

    private View anchor;

    private View mContentView;

    private OnInteractionListener<Integer> listener;

    private ChatActionMore(View anchor) {
        context = CommonUtils.canForActivity(anchor.getContext());
        this.anchor = anchor;

        initPopWindow();
    }

    public void initPopWindow() {
        mContentView = LayoutInflater.from(context).inflate(R.layout.view_chat_actions_layout, null);
        ButterKnife.inject(this, mContentView);

        // The popup wraps its content and is focusable. Together with an outside-touchable window
        // and a background drawable, this lets a touch outside or the back key dismiss it.
        mPopupWindow = new PopupWindow(mContentView,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_scale_style);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    @OnClick(R.id.mark_important_button)
    public void markImportant() {
        // Code 0 means mark important; reportChat sends 1. The listener is called before the popup
        // is dismissed.
        listener.onInteraction(0);
        mPopupWindow.dismiss();
    }

    @OnClick(R.id.report_chat_button)
    public void reportChat() {
        listener.onInteraction(1);
        mPopupWindow.dismiss();
    }

    public void show() {
        mPopupWindow.showAsDropDown(anchor);
    }

    public static ChatActionMore from(View v) {
        return new ChatActionMore(v);
    }

    /**
     * Filled by ButterKnife.inject in initPopWindow, which the constructor runs, so setMarkLabel
     * works right after from.
     */
    @InjectView(R.id.mark_important_label_view)
    TextView markImportantLabelView;

    public ChatActionMore setMarkLabel(String label){
        markImportantLabelView.setText(label);
        return this;
    }

    public ChatActionMore setListener(OnInteractionListener<Integer> listener) {
        this.listener = listener;
        return this;
    }
}
