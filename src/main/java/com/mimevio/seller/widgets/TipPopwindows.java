/*
 * Shows a short text tip in a PopupWindow that drops down below an anchor view. The FrameLayout
 * itself is never displayed: it inflates the tip layout as the popup's content, then keeps the
 * popup and the bound text view. showPop toggles visibility, so a second call while the popup is
 * open closes it.
 */
package com.mimevio.seller.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;

/**
 * 气泡Tip
 */
public class TipPopwindows extends FrameLayout{

    private View popupWindowView;

    private PopupWindow popupWindow;

    private Context mContext;

    // 描述
    private String content;

    @InjectView(R.id.tip_msg)
    TextView tip_msg;

    public TipPopwindows(Context context, Drawable bgDrawable, String des) {
        super(context);
        this.content = des;
        this.mContext = context;
        initView(bgDrawable, des);
    }

    @SuppressWarnings("deprecation")
    private void initPopwindow() {
        popupWindow = new PopupWindow(popupWindowView, LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    private void initView(Drawable bgDrawable, String des) {
        popupWindowView = inflate(mContext, R.layout.activity_tip_pop, null);
        ButterKnife.inject(this, popupWindowView);
        // Order matters here: tip_msg stays null until the inject call, the popup stays null until
        // initPopwindow, and initData uses both.
        initPopwindow();
        initData(bgDrawable, des);
    }

    public void showPop(View view) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The offsets come from this view's own padding, moving the popup right by the left
            // padding and up by the bottom padding.
            popupWindow.showAsDropDown(view,getPaddingLeft(), -getPaddingBottom());
        }
    }

    private void initData(Drawable popBg,String desString){
        popupWindow.setBackgroundDrawable(popBg);
        tip_msg.setText(desString);
    }
}
