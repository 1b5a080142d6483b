/*
 * Presents a full-width bottom popup over the hosting Activity with delete, replace and cancel
 * actions, and dims the window while it is open. The constructor inflates the layout, binds the
 * buttons and builds the popup. show() lowers the window alpha to 0.6 and places the popup at the
 * bottom; the dismiss listener then sets alpha back to 1.0. Each of the three buttons just
 * dismisses the popup, which in turn restores the window.
 */
package com.mimevio.seller.reconstract.product.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevio.seller.R;

public class PictureOPDialog {

    private WindowManager.LayoutParams layoutParams = null;
    private PopupWindow popupWindow;
    /**
     * Must be an Activity, because show() and the popup setup cast it to reach its Window.
     */
    private Context mContext;
    public int index = -1;

    public PictureOPDialog(Context context) {
        mContext = context;
        initView();
    }

    public void show() {
        layoutParams.alpha = 0.6f;
        Window window = ((Activity) mContext).getWindow();
        window.setAttributes(layoutParams);
        popupWindow.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void initView() {
        View viewRoot = LayoutInflater.from(mContext).inflate(R.layout.dialog_op_desc_picture_layout, null);
        ButterKnife.inject(this, viewRoot);
        initPopWindow(viewRoot);
    }

    public void initPopWindow(View view) {
        // Holds the window's own attribute object, so show() and onDismiss change and reapply that
        // same instance.
        layoutParams = ((Activity) mContext).getWindow().getAttributes();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // With a non-null background, plus focus and outside touches enabled, a tap outside or the
        // back key closes the popup and still runs the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams.alpha = 1.0f;
                ((Activity) mContext).getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }

    @OnClick(R.id.delete_picture_button)
    public void deletePicture() {
        popupWindow.dismiss();
    }

    @OnClick(R.id.replace_picture_button)
    public void replacePicture() {
        popupWindow.dismiss();
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        popupWindow.dismiss();
    }
}
