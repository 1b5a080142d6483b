/*
 * Shows a bottom popup holding a date picker and reports the chosen day to a listener. The
 * constructor captures the activity window's attributes and builds the popup once. show dims the
 * activity, opens the popup at the bottom of the anchor's window and resets the picker to today.
 * showWithNoinit keeps whatever date is already set, for example one loaded through updateDate.
 * Submint passes the anchor view and the year, month and day as strings to the listener before
 * closing, and closing restores the window's full alpha.
 */
package com.mimevio.seller.reconstract.register.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class DatePickerWindow {

    @InjectView(R.id.datePicker)
    DatePicker datePicker;

    private OnGetDateListener onGetDateListener = null;

    private PopupWindow popupWindow = null;

    private Activity context = null;

    private WindowManager.LayoutParams layoutParams = null;

    /**
     * Anchor of the latest show call, handed back in onGetDate so the listener can tell which view
     * opened the picker.
     */
    private View clickView = null;

    public DatePickerWindow(Activity activity) {
        this(activity, null);
    }

    public DatePickerWindow(Activity activity, OnGetDateListener onGetDateListener) {
        context = activity;
        this.onGetDateListener = onGetDateListener;
        init();
    }

    public void show(View anchor) {
        clickView = anchor;
        layoutParams.alpha = 0.6f;
        context.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Runs after the popup opens, so show discards any date set earlier through updateDate;
        // showWithNoinit keeps it.
        initDatePicker();
    }

    public void showWithNoinit(View anchor) {
        clickView = anchor;
        layoutParams.alpha = 0.6f;
        context.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH and DatePicker's month are both zero-based, so the value passes across
        // unchanged.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void init() {
        layoutParams = context.getWindow().getAttributes();
        initView();
    }

    @SuppressWarnings("deprecation")
    private void initView() {
        // Inflating through a Holo Light theme wrapper gives the picker that style whatever the
        // activity's own theme is.
        Context theme = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light);
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(theme);
        View rootView = inflater.inflate(R.layout.date_pickter_layout, null);
        ButterKnife.inject(this, rootView);

        // The trailing false creates the popup non-focusable; setFocusable(true) below changes
        // that before it is first shown.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.dateSelectorStyle);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams.alpha = 1.0f;
                context.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }

    public void updateDate(String DateStr) {
        Calendar calendar = Calendar.getInstance();

        // A null or empty string leaves the picker's current date untouched. Parsing is done by
        // DateUtil.toDate.
        if (!TextUtils.isEmpty(DateStr)) {
            Date date = DateUtil.toDate(DateStr);
            calendar.setTime(date);
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        popupWindow.dismiss();
    }

    @OnClick(R.id.submint_button)
    public void submint() {
        if (onGetDateListener != null) {
            String year = datePicker.getYear() + "";
            // getMonth is zero-based, so one is added: picking March yields "3". Values are not
            // zero-padded, so day 5 becomes "5".
            String month = (datePicker.getMonth() + 1) + "";
            String day = datePicker.getDayOfMonth() + "";
            onGetDateListener.onGetDate(clickView, year, month, day);
        }
        // The popup is dismissed whether or not a listener was set.
        popupWindow.dismiss();
    }

    public void setOnGetDateListener(OnGetDateListener onGetDateListener) {
        this.onGetDateListener = onGetDateListener;
    }

    public interface OnGetDateListener {
        public void onGetDate(View v, String year, String month, String day);
    }
}
