/*
 * Shows a wheel picker in a PopupWindow anchored to the bottom of an Activity. The constructor
 * inflates the layout, injects the wheel view, builds the popup and attaches a WheelAdapter.
 * show() dims the Activity window to alpha 0.6, and the popup's dismiss listener sets it back to 1
 * however the popup closes. confirm closes the popup and passes the wheel's current index to the
 * item listener; setData supplies the items and the function that turns each into text.
 */
package com.mimevio.seller.reconstract.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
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

import java.util.List;

/**
 * @类名 : MimevioWheelDialog.java
 */
public final class MimevioWheelDialog<T> {
    /**
     * Filled by ButterKnife.inject in initView, so it stays null until that call.
     */
    @InjectView(R.id.wheel)
    MyWheelView wheelView;

    private PopupWindow popupWindow = null;

    /**
     * This is the Activity window's own attributes object; each alpha change is applied by passing
     * it back through setAttributes.
     */
    private WindowManager.LayoutParams mLayoutParams = null;
    private Activity mContext;

    private WheelAdapter mWheelAdapter = null;
    /**
     * By default an item's text is its toString(); setData replaces this mapper.
     */
    private OnBindDataListener onBindDataListener = new OnBindDataListener() {
        @Override
        public String getItemText(Object itemData) {
            return itemData.toString();
        }
    };

    private OnItemClickListener mOnItemClickListener = null;

    private MimevioWheelDialog(Activity context) {
        super();

        this.mContext = context;
        mLayoutParams = mContext.getWindow().getAttributes();

        init();
    }

    public static MimevioWheelDialog creater(Activity context) {
        return new MimevioWheelDialog(context);
    }

    private void init() {
        initView();
    }


    private void initView() {
        View rootView = View.inflate(mContext, R.layout.sort_product_wheel_layout, null);
        ButterKnife.inject(this, rootView);

        initPopupWindow(rootView);

        mWheelAdapter = new WheelAdapter(mContext);
        wheelView.setViewAdapter(mWheelAdapter);
    }

    private void initPopupWindow(View rootView) {
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Runs on every dismissal, whether by the back key, cancel or confirm, so the dimmed
        // Activity is always restored.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mLayoutParams.alpha = 1f;
                mContext.getWindow().setAttributes(mLayoutParams);
                popupWindow.dismiss();
            }
        });

    }

    public MimevioWheelDialog show(View view) {
        // Dims the Activity behind the popup; the dismiss listener returns alpha to 1.
        mLayoutParams.alpha = 0.6f;
        mContext.getWindow().setAttributes(mLayoutParams);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return this;
    }

    @OnClick(R.id.confirm_button)
    public void confirm() {
        // The popup is dismissed first; the wheel keeps its current item, so the index below is
        // still the one selected.
        cancel();

        // The index is a position in the list passed to setData.
        int index = wheelView.getCurrentItem();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClickListener(index);
        }
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        popupWindow.dismiss();
    }

    public MimevioWheelDialog setData(List<T> dataList, OnBindDataListener onBindDataListener) {
        mWheelAdapter.setList(dataList);
        this.onBindDataListener = onBindDataListener;
        return this;
    }

    public MimevioWheelDialog setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        return this;
    }

    public class WheelAdapter extends BaseWheelAdapter {

        public WheelAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Reads onBindDataListener on each call, so a mapper set later by setData applies at
            // the next redraw.
            return onBindDataListener.getItemText(getItemData(index));
        }
    }

    public interface OnBindDataListener {
        String getItemText(Object itemData);
    }

    public interface OnItemClickListener {
        /**
         * @param selectedItemIndex 选中条目的索引
         */
        void onItemClickListener(int selectedItemIndex);
    }
}
