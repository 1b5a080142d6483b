/*
 * Shows a bottom popup for choosing a date and a 24-hour time. The constructor inflates a Holo
 * Light–themed layout, injects its views, splits the screen width across every NumberPicker it
 * finds, and builds the PopupWindow. show dims the host activity's window, opens the popup and
 * presets the pickers. submint builds a GregorianCalendar from the pickers and passes it, along
 * with the view the popup was shown from, to the listener. Dismissing the popup restores the
 * window's full opacity.
 */
package com.mimevio.seller.reconstract.live.views;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.util.DeviceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class LiveDatePicker {

    @InjectView(R.id.datePicker)
    DatePicker datePicker;
    @InjectView(R.id.timePicker)
    TimePicker timePicker;

    /**
     * May be null; submint then only dismisses the popup.
     */
    private OnChangeDateListener onChangeDateListener = null;
    private PopupWindow popupWindow = null;

    private Activity context = null;
    /**
     * The activity window's own attributes object, changed in place for alpha and written back
     * both on show and on dismiss.
     */
    private WindowManager.LayoutParams layoutParams = null;
    /**
     * Set on each show and handed back in onChangeDate so the listener knows which field the value
     * belongs to.
     */
    private View mClickView = null;

    /**
     * Filled once during initView; scanning again would add the same pickers twice.
     */
    List<NumberPicker> numberPickers = new ArrayList<NumberPicker>();

    public LiveDatePicker(Activity context) {
        this(context, null);
    }

    public LiveDatePicker(Activity context, OnChangeDateListener onChangeDateListener) {
        this.context = context;
        this.onChangeDateListener = onChangeDateListener;
        initView();
    }

    /**
     * The host window is dimmed to 0.6 alpha before the popup appears; the dismiss listener sets
     * it back to 1.0.
     */
    private void show(View view) {
        this.mClickView = view;

        layoutParams.alpha = 0.6f;
        context.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The popup is shown first and the pickers are preset afterwards.
     */
    public void show(View view, Calendar defaultCalendar) {
        show(view);
        initDatePicker(defaultCalendar);
    }

    private void initDatePicker(Calendar defaultCale) {
        // A null default presets the pickers to the current time.
        Calendar currentData = defaultCale == null ? Calendar.getInstance() : defaultCale;
        // Calendar.MONTH is zero-based, which matches what DatePicker.updateDate expects, so it is
        // passed unchanged.
        datePicker.updateDate(currentData.get(Calendar.YEAR), currentData.get(Calendar.MONTH), currentData.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(currentData.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(currentData.get(Calendar.MINUTE));
    }

    private void initView() {
        ContextThemeWrapper context = new ContextThemeWrapper(this.context, android.R.style.Theme_Holo_Light);
        // The inflater is cloned with the themed context so the pickers render in Holo Light; the
        // null root means the inflated view gets no parent layout params.
        View view = LayoutInflater.from(this.context).cloneInContext(context).inflate(R.layout.live_date_pickter_layout, null);
        ButterKnife.inject(this, view);
        calculateWidth(view);
        // 获取当前 ｛ 活动窗口 ｝的窗口属性，以便实时更新
        layoutParams = this.context.getWindow().getAttributes();
        timePicker.setIs24HourView(true);

        // The popup spans the full width and wraps its content height.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.dateSelectorStyle);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 在dismss中恢复透明度
                layoutParams.alpha = 1.0f;
                LiveDatePicker.this.context.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }

    private void calculateWidth(View v) {
        findNumberPicker((ViewGroup) v);
        // Example: a screen 1080 px wide with dip2px(20) = 60 leaves 1020, and five pickers would
        // get 204 px each. The layout must contain at least one NumberPicker, otherwise the
        // integer division by zero throws.
        int divider = DeviceUtil.getScreenWidth(context) - DeviceUtil.dip2px(20.0f);
        int count = numberPickers.size();
        int width = divider / count;
        // A single LayoutParams instance is shared by all the pickers.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (NumberPicker numberPicker : numberPickers) {
            numberPicker.setLayoutParams(layoutParams);
        }
    }

    /**
     * Depth-first walk that collects NumberPickers without descending into them, so their internal
     * children are never added.
     */
    private void findNumberPicker(ViewGroup viewGroup) {
        View child = null;
        if (null != viewGroup) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    numberPickers.add((NumberPicker) child);
                } else if (child instanceof ViewGroup) {
                    findNumberPicker((ViewGroup) child);
                }
            }
        }
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        popupWindow.dismiss();
    }

    @OnClick(R.id.submint_button)
    public void submint() {
        if (onChangeDateListener != null) {
            // DatePicker's zero-based month is what GregorianCalendar expects. Seconds are zero,
            // and the default time zone applies.
            GregorianCalendar gregorianCalendar = new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
            onChangeDateListener.onChangeDate(mClickView, gregorianCalendar);
        }

        // Dismissing the popup fires the dismiss listener, which restores the window alpha.
        popupWindow.dismiss();
    }

    public void setOnChangeDateListener(OnChangeDateListener onChangeDateListener) {
        this.onChangeDateListener = onChangeDateListener;
    }

    public interface OnChangeDateListener {
        void onChangeDate(View v, Calendar cale);
    }
}
