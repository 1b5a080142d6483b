/*
 * Shows a bottom popup with one scrolling wheel of names taken from each BaseWheelItem's DataName,
 * and reports a chosen name to a DocsClickListener. Construction inflates the layout, configures
 * the window, finds the views, fills the wheel and then registers this object as the wheel's
 * change listener. show() dims the host activity's window, and the dismiss listener restores full
 * opacity. As the wheel turns, onChanged tracks the current name and the one just left, and the
 * confirm and cancel buttons pass these to onItem before closing.
 */
package com.tortanix.framework.ui.wheelview;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortanix.framework.ui.R;
import com.tortanix.framework.ui.wheelview.model.BaseWheelItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WheelSelectorView extends PopupWindow implements OnWheelChangedListener {

    private View rootView;
    private Activity context;
    private WheelView mViewType;
    private TextView btn_ok;
    private TextView btn_cancel;
    private TextView tvTitle;
    private WindowManager.LayoutParams layoutParams;
    private DocsClickListener bankClickListener;
    private PopupWindow popupWindow;
    private String[] listItemNames;
    /**
     * Maps every item name to the same full name array, so a lookup with whatever name is current
     * yields the array the wheel indexes into.
     */
    private Map<String, String[]> listItemMap = new HashMap<>();
    /**
     * Name under the wheel's selection. It starts as the first item and is what the confirm button
     * reports.
     */
    private String currentName;
    /**
     * Name the wheel last moved away from. It stays null until the wheel first changes.
     */
    private String lastName;
    private List<BaseWheelItem> typeModel;

    public WheelSelectorView(Activity context, DocsClickListener bankClickListener, List<BaseWheelItem> typeModel) {
        init(context, bankClickListener, typeModel);
        // Tapping above the popup content dismisses it
        rootView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // This is the content panel's top edge in root coordinates, and a release above it
                // counts as a tap on the dimmed area. Example: with the panel top at 800, lifting
                // a finger at y 300 dismisses the popup, while y 900 does not.
                int height = rootView.findViewById(R.id.roll_pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returns true for every event, so all touches on the root are consumed here.
                return true;
            }
        });
    }

    private void init(Activity context, DocsClickListener bankClickListener, List<BaseWheelItem> typeModel) {
        this.context = context;
        // Keeps the activity window's attribute object so show() and the dismiss listener can
        // change and restore its alpha.
        layoutParams = context.getWindow().getAttributes();
        this.bankClickListener = bankClickListener;
        this.typeModel = typeModel;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so its size comes from the popup width and height set in
        // initPopupWindow.
        rootView = inflater.inflate(R.layout.inc_pop_layout, null);
        this.setContentView(rootView);
        initPopupWindow();
        // setUpData fills the wheel that setUpViews looks up, so these calls must run in this
        // order.
        setUpViews();
        setUpData();
        setUpListener();
    }

    private void initPopupWindow() {
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.anim_push_bottom);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Returns the host window to full opacity after show() dimmed it to 0.6.
                layoutParams.alpha = 1f;
                context.getWindow().setAttributes(layoutParams);
                dismiss();
            }
        });
    }

    private void setUpViews() {
        mViewType = (WheelView) rootView.findViewById(R.id.id_wheel);
        tvTitle = (TextView) rootView.findViewById(R.id.pop_title);
        btn_ok = (TextView) rootView.findViewById(R.id.pop_btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // If the wheel never moved, the name reported here is the first item.
                bankClickListener.onItem(currentName);
                dismiss();
            }
        });
        btn_cancel = (TextView) rootView.findViewById(R.id.pop_btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reports the name the wheel last moved away from, which is null if the wheel has
                // not turned yet.
                bankClickListener.onItem(lastName);
                dismiss();
            }
        });
    }

    private void setUpListener() {
        mViewType.addChangingListener(this);
    }


    private void setUpData() {
        initTypeDatas(typeModel);
        mViewType.setAdapter(new ArrayWheelAdapter<String>(listItemNames, listItemNames.length));
        // Shows at most five rows. Example: three items give 3 visible rows, and eight items give
        // 5.
        int size = typeModel.size() <= 5 ? typeModel.size() : 5;

        mViewType.setVisibleItems(size);
    }


    private void initTypeDatas(List<BaseWheelItem> list) {
        if (list != null) {
            // The first item is the selection before any wheel change.
            currentName = list.get(0).DataName;
            listItemNames = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                listItemNames[i] = list.get(i).DataName;
                listItemMap.put(listItemNames[i], listItemNames);
            }
        }
    }

    public void show(View v) {
        // Dims the host activity's window to 60 percent opacity while the popup sits at the bottom
        // of the screen.
        layoutParams.alpha = 0.6f;
        context.getWindow().setAttributes(layoutParams);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setRightText(String text) {
        if (btn_ok != null) {
            btn_ok.setText(text);
        }
    }

    public void setLeftText(String text) {
        if (btn_cancel != null) {
            btn_cancel.setText(text);
        }
    }

    public TextView getLeftButton() {
        return btn_cancel;
    }

    public TextView getRightButton() {
        return btn_ok;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Both lookups return the same full array, so the names are simply the items at oldValue
        // and newValue. Example: with items A, B, C, turning from 0 to 2 sets lastName to A and
        // currentName to C.
        lastName = listItemMap.get(currentName)[oldValue];
        if (wheel == mViewType) {
            currentName = listItemMap.get(currentName)[newValue];
        }

    }
}
