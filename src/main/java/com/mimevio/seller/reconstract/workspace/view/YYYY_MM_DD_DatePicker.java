/*
 * Shows a bottom popup holding a year-month-day DatePicker over an Activity and passes the chosen
 * date to an optional listener. The constructor inflates the layout, binds the picker and buttons
 * through ButterKnife, and builds the PopupWindow once. show dims the Activity window to alpha
 * 0.6, and the dismiss listener restores alpha 1. Both steps change the same Activity window
 * LayoutParams object.
 */
package com.mimevio.seller.reconstract.workspace.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;

import java.util.Calendar;

/**
 * 仅包含年月日选择
 *
 */
public class YYYY_MM_DD_DatePicker {
    private OnChangeDateListener onChangeDateListener = null;
    @InjectView(R.id.datePicker)
    DatePicker datePicker;
    private PopupWindow popupWindow = null;
    private Activity context = null;
    private WindowManager.LayoutParams layoutParams = null;
    /**
     * The view given to the last show call, handed back to the listener as its first argument.
     */
    private View mClickView = null;

    public interface OnChangeDateListener {
        /**
         * Return true to let the popup close after submit; false keeps it open. month comes from
         * DatePicker.getMonth, so it is zero-based (January is 0).
         */
        public boolean onChangeDate(View view, int year, int month, int day);
    }

    /**
     * 构造方法
     *
     * @param context
     */
    public YYYY_MM_DD_DatePicker(Activity context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context
     * @param onChangeDateListener
     */
    public YYYY_MM_DD_DatePicker(Activity context, OnChangeDateListener onChangeDateListener) {
        this.context = context;
        this.onChangeDateListener = onChangeDateListener;
        initView();
    }

    /**
     * 显示弹出选择框
     */
    public void show(View v) {
        mClickView = v;
        // layoutParams is the Activity window's attribute object captured in initView; lowering
        // alpha and re-applying it dims the screen behind the popup.
        layoutParams.alpha = 0.6f;
        context.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示弹出选择框
     *
     * @param v
     */
    public void show(View v, Calendar defaultCalendar) {
        // The popup is shown before the date is set; a null calendar falls back to the current
        // date in initDatePicker.
        show(v);
        initDatePicker(defaultCalendar);
    }

    /**
     * 初始datePicker
     */
    private void initDatePicker(Calendar calendar) {
        if (calendar == null)
            calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based like DatePicker.updateDate, so no offset is applied.
        datePicker.updateDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 初始化控件
     */
    private void initView() {
        Context context = new ContextThemeWrapper(this.context, android.R.style.Theme_Holo_Light);
        // Inflating through a clone of the Activity's inflater wrapped in Holo Light gives the
        // picker that theme whatever the Activity's theme is.
        View view = LayoutInflater.from(this.context).cloneInContext(context).inflate(R.layout.yyyy_mm_dd_date_pickter_layout, null);
        // Must run before any picker access: it fills datePicker and wires the two button clicks
        // through the generated injector.
        ButterKnife.inject(this, view);

        layoutParams = this.context.getWindow().getAttributes();
        popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.dateSelectorStyle);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        //设置pop消失时背景变透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity whichever way the popup closes, from cancel or from
                // submint.
                layoutParams.alpha = 1;
                YYYY_MM_DD_DatePicker.this.context.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }


    /**
     * 设置最大时间
     *
     * @param maxDate
     */
    public void setMaxDate(long maxDate) {
        // Takes milliseconds since the epoch, as DatePicker.setMaxDate does.
        datePicker.setMaxDate(maxDate);
    }

    /**
     * 设置最小时间
     *
     * @param minDate
     */
    public void setMinDate(long minDate) {
        datePicker.setMinDate(minDate);
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        popupWindow.dismiss();
    }

    @OnClick(R.id.submint_button)
    public void submint() {
        // Closes when no listener is set or when the listener returns true; otherwise the popup
        // stays open with the picker unchanged.
        if(onChangeDateListener==null||onChangeDateListener.onChangeDate(mClickView,datePicker.getYear(),datePicker.getMonth(),datePicker.getDayOfMonth())) popupWindow.dismiss();
    }
}
