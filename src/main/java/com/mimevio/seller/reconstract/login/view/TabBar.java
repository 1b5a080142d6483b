package com.mimevio.seller.reconstract.login.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Row of equally wide text tabs, one per TabEntity. The first tab added is selected and reported
 * to the listener; a click on another tab selects it and reports its type.
 */
public class TabBar extends LinearLayout implements View.OnClickListener {

    public interface OnClickTabListener {
        void onClickTab(int type);
    }

    private OnClickTabListener onClickTabListener = null;

    private View selectedView = null;

    public TabBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnClickTabListener(OnClickTabListener listener) {
        onClickTabListener = listener;
    }

    public void addTabViews(List<TabEntity> tabs) {
        for (TabEntity tab : tabs) {
            TextView tabView = new TextView(getContext());
            tabView.setText(tab.tabName);
            tabView.setTag(tab);
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tabView.setOnClickListener(this);
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (getChildCount() > 0) {
            select(getChildAt(0));
        }
    }

    /**
     * Removes every tab, so addTabViews can build the list again.
     */
    public void reset() {
        removeAllViews();
        selectedView = null;
    }

    @Override
    public void onClick(View v) {
        if (v != selectedView) {
            select(v);
        }
    }

    private void select(View v) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView child = (TextView) getChildAt(i);
            child.setSelected(child == v);
            child.setTextColor(child == v ? Color.WHITE : 0x99FFFFFF);
        }
        selectedView = v;
        if (onClickTabListener != null) {
            onClickTabListener.onClickTab(((TabEntity) v.getTag()).type);
        }
    }
}
