/*
 * Shows a popup anchored at the bottom of the screen with a number wheel, used to pick a new
 * position for one item among count items. The constructor inflates the layout, binds the wheel
 * and buttons, and builds the PopupWindow. Callers then set the starting index with
 * setCurrentItem, register a listener and call show. Showing dims the host activity's window, and
 * dismissing restores it. Confirm closes the popup and reports the old and new zero-based indices
 * to the listener only when they differ.
 */
package com.mimevio.seller.reconstract.live.views;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.order.adapter.BaseWheelAdapter;
import com.mimevio.seller.widgets.addressWheel.view.MyWheelView;

public class SortProductWheel {
    private Activity context = null;
    private View mRootView = null;
    private PopupWindow mPopupWindow = null;

    private WindowManager.LayoutParams layoutParams = null;

    private LayoutInflater layoutInflater = null;

    @InjectView(R.id.wheel)
    MyWheelView wheelView;

    private int count;

    private OnSortProductListener onSortProductListener = null;

    /**
     * Zero-based index the wheel started at, which confirm compares against; it stays 0 unless
     * setCurrentItem is called.
     */
    private int currentIndex;

    public SortProductWheel(Activity context, int count) {
        this.context = context;
        this.count = count;
        // The activity window's own attributes object is kept and changed in place, so show and
        // the dismiss listener can both set its alpha and write it back.
        layoutParams = context.getWindow().getAttributes();
        this.layoutInflater = this.context.getLayoutInflater();
        this.initView();
        this.initPopupWindow();
    }

    private void initView() {
        mRootView = layoutInflater.inflate(R.layout.sort_product_wheel_layout, null);
        ButterKnife.inject(this, mRootView);

        this.wheelView.setViewAdapter(new BaseWheelAdapter<String>(context, null, count) {
            @Override
            protected CharSequence getItemText(int index) {
                // Wheel positions are zero-based but labels are one-based: with count 5, index 0
                // reads "1" and index 4 reads "5".
                return String.valueOf(index + 1);
            }

            @Override
            public int getItemsCount() {
                // Reads the outer field on every call, so the wheel reports whatever count
                // currently holds.
                return SortProductWheel.this.count;
            }
        });

        this.wheelView.setVisibleItems(7);
    }

    private void initPopupWindow() {
        mPopupWindow = new PopupWindow(mRootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.anim_push_bottom);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams.alpha = 1f;
                context.getWindow().setAttributes(layoutParams);
                mPopupWindow.dismiss();
            }
        });
    }

    public void show() {
        // Dims the activity behind the popup to 60% opacity; the dismiss listener sets it back to
        // 1.
        this.layoutParams.alpha = 0.6f;
        this.context.getWindow().setAttributes(this.layoutParams);
        mPopupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public SortProductWheel setCurrentItem(int index) {
        this.currentIndex = index;
        this.wheelView.setCurrentItem(this.currentIndex);
        return this;
    }

    @OnClick(R.id.confirm_button)
    public void confirm() {
        // The popup is dismissed first. The wheel keeps its selection, so reading it afterwards
        // still gives the chosen index.
        cancel();
        int toIndex = this.wheelView.getCurrentItem();

        // Example: the wheel started at index 2 (label 3) and the user picks label 5, so toIndex
        // is 4 and the listener gets (2, 4, count). Picking label 3 again sends nothing.
        if (toIndex != this.currentIndex && this.onSortProductListener != null) {
            this.onSortProductListener.onSortProduct(this.currentIndex, toIndex, count);
        }
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        mPopupWindow.dismiss();
    }

    public void setOnSortProductListener(OnSortProductListener onSortProductListener) {
        this.onSortProductListener = onSortProductListener;
    }

    public interface OnSortProductListener {
        void onSortProduct(int oldIndex, int newIndex, int count);
    }
}
