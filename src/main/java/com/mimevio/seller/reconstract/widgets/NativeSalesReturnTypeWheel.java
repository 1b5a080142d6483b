/*
 * Bottom popup with a wheel showing seven rows, used to pick a return type. show dims the host
 * activity's window and opens the popup at the bottom, and every dismissal restores full opacity.
 * Confirm passes the wheel's current index to the listener and closes the popup; cancel only
 * closes it. init fixes the order: views are inflated and injected, then the popup wraps them,
 * then the adapter is set on the wheel.
 */
package com.mimevio.seller.reconstract.widgets;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.ui.adapter.NativeSalesReturnTypeWheelAdapter;
import com.mimevio.seller.widgets.addressWheel.view.MyWheelView;
import com.tortanix.framework.ui.refundstype.NativeSalesRefundsType;
import com.tortanix.framework.utils.UIUtil;

/**
 * 退货类型选择
 *
 */
public class NativeSalesReturnTypeWheel {

    @InjectView(R.id.cancel_button)
    TextView cancelButton;
    @InjectView(R.id.confirm_button)
    TextView confirmButton;
    @InjectView(R.id.wheel)
    MyWheelView wheelView;

    private View parentView = null;
    private PopupWindow popupWindow = null;
    /**
     * The host window's attributes, edited and written back to dim and undim the window.
     */
    private WindowManager.LayoutParams layoutParams = null;
    private LayoutInflater layoutInflater = null;

    /**
     * Host activity whose window is dimmed and whose inflater builds the popup's views.
     */
    Activity mContext = null;

    private OnNativeSalesReturnTypeListener mNativeSalesReturnTypeListener = null;

    public NativeSalesReturnTypeWheel(Activity context) {
        this.mContext = context;
        init();
    }

    private void init() {
        layoutParams = mContext.getWindow().getAttributes();
        layoutInflater = mContext.getLayoutInflater();
        initView();
        initPopupWindow();
        bindData();
    }

    private void initView() {
        parentView = layoutInflater.inflate(R.layout.sort_product_wheel_layout, null);
        // Injection must follow inflation, because the fields are looked up inside parentView.
        ButterKnife.inject(this, parentView);
        wheelView.setVisibleItems(7);
    }

    private void initPopupWindow() {
        popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (UIUtil.getScreenHeight(mContext) * 0.4));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every close, including the confirm and cancel paths, since both end in
                // dismiss.
                layoutParams.alpha = 1f;
                mContext.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 設置WheelView默認滾動位置
     */
    public void setCurrentItem(int currentItem) {
        // Indexes outside 0..NativeSalesRefundsType.getCount()-1 are ignored, and the wheel keeps
        // its position.
        if (currentItem >= 0 && currentItem < NativeSalesRefundsType.getCount()) {
            wheelView.setCurrentItem(currentItem);
        }
    }

    public void show(View view) {
        // Dims the host window to 60% opacity while the popup is open.
        layoutParams.alpha = 0.6f;
        mContext.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 綁定數據
     */
    private void bindData() {
        wheelView.setViewAdapter(new NativeSalesReturnTypeWheelAdapter(mContext));
    }

    @OnClick(R.id.confirm_button)
    public void confirm() {
        // The listener gets the row index, not a type object.
        int sortType = wheelView.getCurrentItem();
        if (mNativeSalesReturnTypeListener != null) {
            mNativeSalesReturnTypeListener.onNativeSalesReturnType(sortType);
        }
        // Closes the popup whether or not a listener is set.
        cancel();
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        popupWindow.dismiss();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnSortProductListener(OnNativeSalesReturnTypeListener listener) {
        mNativeSalesReturnTypeListener = listener;
    }

    public interface OnNativeSalesReturnTypeListener {
        void onNativeSalesReturnType(int sort);
    }

}
