/*
 * Shows a date and time chooser in a popup at the bottom of an Activity, dimming the Activity
 * window while it is open. creater builds the instance, whose constructor inflates the layout,
 * binds the pickers, sizes them and prepares the popup; show then displays it and may preset the
 * date. On submit the picked values become a GregorianCalendar, which is passed with the view
 * given to show to the listener, whose result decides whether the popup closes. Dismissal sets the
 * window alpha back to 1.
 */
package com.mimevio.seller.reconstract.widgets;

import android.annotation.SuppressLint;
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

public class YmtDatePicker {

	@InjectView(R.id.datePicker)
	DatePicker datePicker;

	@InjectView(R.id.timePicker)
	TimePicker timePicker;

	private OnChangeDateListener onChangeDateListener = null;

	private PopupWindow popupWindow = null;
	private Activity context = null;
	/**
	 * The Activity window's attributes, dimmed to 0.6 by show and set back to 1 on dismiss.
	 */
	private WindowManager.LayoutParams layoutParams = null;
	/**
	 * The view passed to show, handed back to the listener so one picker can serve several fields.
	 */
	private View mClickView = null;

	/**
	 * Filled by findNumberPicker; its size sets each picker's width.
	 */
	List<NumberPicker> numberPickers = new ArrayList<NumberPicker>();

	private YmtDatePicker(Activity context) {
		this(context, null);
	}

	private YmtDatePicker(Activity context, OnChangeDateListener onChangeDateListener) {
		this.context = context;
		this.onChangeDateListener = onChangeDateListener;
		initView();
	}

	public static YmtDatePicker creater(Activity context, OnChangeDateListener onChangeDateListener) {
		YmtDatePicker ymtDatePicker = new YmtDatePicker(context, onChangeDateListener);
		return ymtDatePicker;
	}

	public void show(View v) {
		mClickView = v;
		layoutParams.alpha = 0.6f;

		context.getWindow().setAttributes(layoutParams);

		popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}

	public void show(View v, Calendar defaultCalendar) {
		show(v);
		// Runs after show; a null calendar presets the current date and time.
		setDefaultDate(defaultCalendar);
	}

	private YmtDatePicker setDefaultDate(Calendar calendar) {
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}

		
		// Calendar.MONTH and DatePicker both count months from 0, so the value passes straight
		// through.
		datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

		return this;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("InflateParams")
	private void initView() {
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light);

		View view = LayoutInflater.from(context).cloneInContext(contextThemeWrapper).inflate(R.layout.live_date_pickter_layout, null);
		ButterKnife.inject(this, view);

		// The layout needs at least one NumberPicker, since calculateWidth divides the screen
		// width by their count.
		calculateWidth(view);

		layoutParams = context.getWindow().getAttributes();

		timePicker.setIs24HourView(true);

		popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setAnimationStyle(R.style.dateSelectorStyle);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(false);
		// Focusable lets the popup take key events such as back, while outside touches do not
		// close it.
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				layoutParams.alpha = 1f;
				context.getWindow().setAttributes(layoutParams);
				popupWindow.dismiss();
			}
		});
	}

	private void calculateWidth(View view) {
		findNumberPicker((ViewGroup) view);

		// Integer division: a screen 1080 px wide with five pickers gives 216 px each, so the row
		// fills the screen.
		int width = DeviceUtil.getScreenWidth(context) / numberPickers.size();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);

		for (NumberPicker numberPicker : numberPickers) {
			numberPicker.setLayoutParams(layoutParams);
		}
	}

	private void findNumberPicker(ViewGroup viewGroup) {
		if (viewGroup != null) {
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				View view = viewGroup.getChildAt(i);
				if (view instanceof NumberPicker) {
					numberPickers.add((NumberPicker) view);
				} else if (view instanceof ViewGroup) {
					// Descends only into groups that are not pickers, so views inside a
					// NumberPicker are not collected.
					findNumberPicker((ViewGroup) view);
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
			GregorianCalendar gre = new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
					timePicker.getCurrentHour(), timePicker.getCurrentMinute());
			// A false result keeps the popup open with the chosen values, so the listener can
			// reject a date.
			if (!onChangeDateListener.onChangeDate(mClickView, gre)) {
				return;
			}
		}
		popupWindow.dismiss();
	}

	public void setOnChangeDateListener(OnChangeDateListener onChangeDateListener) {
		this.onChangeDateListener = onChangeDateListener;
	}

	public interface OnChangeDateListener {
		boolean onChangeDate(View view, Calendar calendar);
	}
}
