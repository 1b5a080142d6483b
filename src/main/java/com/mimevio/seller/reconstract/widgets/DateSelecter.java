/*
 * Shows a bottom-anchored PopupWindow holding a DatePicker and reports the confirmed date to an
 * OnDateListener. newSelecter inflates the layout and builds the popup right away; callers then
 * chain updateDate, setMinDate, setMaxDate and setOnDateListener, and call show with the tapped
 * view. While the popup is up, the activity window is dimmed to 0.6 alpha, and the dismiss
 * listener sets it back to 1.
 */
package com.mimevio.seller.reconstract.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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

import java.util.Calendar;

public class DateSelecter {

    private OnDateListener mOnDateListener = null;
    private PopupWindow mPopupWindow = null;
    private Activity mContext = null;
    /**
     * The activity window's own attributes object, changed in place and reapplied to dim and undim
     * the window.
     */
    private WindowManager.LayoutParams mWindowAttributes = null;
    @InjectView(R.id.datePicker)
    DatePicker datePicker;

    private View mRootView = null;


    /**
     * Anchor view from the latest show call, passed back as the first argument of onDateChange.
     */
    private View mClickView = null;

    private DateSelecter(Activity context) {
        mContext = context;
        initView();
    }

    public static DateSelecter newSelecter(Activity context) {
        return new DateSelecter(context);
    }


    public void show(View v) {
        mClickView = v;
        // The dim is applied before showing, and only the dismiss listener undoes it.
        mWindowAttributes.alpha = 0.6f;
        mContext.getWindow().setAttributes(mWindowAttributes);
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    public DateSelecter updateDate(Calendar calendar) {
        if (calendar == null) {
            // A null calendar selects today. Calendar's month is zero-based, which is the form
            // DatePicker.updateDate takes.
            calendar = Calendar.getInstance();
        }
        this.datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        return this;
    }

    private void initView() {
        // The inflater is cloned with a Holo Light theme, so the picker's look does not depend on
        // the activity's theme.
        Context customContext = new ContextThemeWrapper(mContext, android.R.style.Theme_Holo_Light);
        LayoutInflater inflaterFactory = LayoutInflater.from(mContext).cloneInContext(customContext);
        mRootView = inflaterFactory.inflate(R.layout.activity_date_selector, null);
        ButterKnife.inject(this, mRootView);
        mWindowAttributes = mContext.getWindow().getAttributes();
        initPopupWindow();
    }

    private void initPopupWindow() {
        mPopupWindow = new PopupWindow(mRootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setAnimationStyle(R.style.dateSelectorStyle);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                mWindowAttributes.alpha = 1f;
                mContext.getWindow().setAttributes(mWindowAttributes);
                mPopupWindow.dismiss();

            }
        });
    }

    @OnClick(R.id.cancel_view)
    public void cancel() {
        mPopupWindow.dismiss();
    }

    @OnClick(R.id.confirm_view)
    public void confirm() {
        boolean sign = false;
        if (mOnDateListener != null) {
            // The month is zero-based here, so March arrives as 2.
            sign = mOnDateListener.onDateChange(mClickView, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        // The popup closes when there is no listener or the listener returns true; a false return
        // leaves it open with the date still editable.
        if (mOnDateListener == null || sign) {
            mPopupWindow.dismiss();
        }
    }


    public DateSelecter setMaxDate(long maxDate) {
        this.datePicker.setMaxDate(maxDate);
        return this;
    }

    public DateSelecter setMinDate(long minDate) {
        this.datePicker.setMinDate(minDate);
        return this;
    }

    public DateSelecter setOnDateListener(OnDateListener listener) {
        mOnDateListener = listener;
        return this;
    }

    public interface OnDateListener {
        /**
         * Return true to accept the date and close the popup, or false to keep it open.
         */
        boolean onDateChange(View view, int year, int month, int day);
    }

}
