/*
 * Horizontal tab row in which each tab is the screen width divided by the tab count. Every add
 * appends to the tab list and rebuilds all child views from the item layout, tagging each view
 * with its LiveTabType. After rebuilding, it clicks the child at currentItem programmatically.
 * That checks the tab's RadioButton, shows its line, clears the other tabs, and reports the tab to
 * the listener. reset empties the tabs and views without calling the listener.
 */
package com.mimevio.seller.reconstract.live.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.LiveTabType;
import com.mimevio.seller.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播详情页的标签栏，各标签平分屏幕宽度
 */
public class LiveTabBar extends LinearLayout implements View.OnClickListener {
    /**
     * The child views are always rebuilt from this list.
     */
    private List<LiveTabType> tabs = new ArrayList<>();
    /**
     * The index clicked after each rebuild; user clicks do not update it.
     */
    private int currentItem = 0;
    private OnClickTabListener onClickTabListener = null;

    public LiveTabBar(Context context) {
        super(context);
    }

    public LiveTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LiveTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LiveTabBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void addTabView(LiveTabType tab) {
        tabs.add(tab);
        applyForeground();
    }

    /**
     * All the tabs are added before a single rebuild, so the listener fires once instead of once
     * per tab.
     */
    public void addTabViews(List<LiveTabType> tabs) {
        this.tabs.addAll(tabs);
        applyForeground();
    }

    private void applyForeground() {
        removeAllViews();
        int parentWidth = DeviceUtil.getScreenWidth(getContext());
        // Example: 1080 px across 3 tabs gives 360 each; across 7 tabs each gets 154, leaving 2 px
        // unused. An empty list makes this division throw.
        int width = parentWidth / tabs.size();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < tabs.size(); i++) {
            LiveTabType tab = tabs.get(i);

            // With a null root the item view has no layout params, so they are set just below.
            View tabView = inflate(getContext(), R.layout.item_live_detail_tab_layout, null);

            tabView.setLayoutParams(layoutParams);
            RadioButton title = (RadioButton) tabView.findViewById(R.id.title_view);
            title.setText(tab.title);
            tabView.setOnClickListener(this);
            // The tag carries the tab to onClick, which passes it to the listener.
            tabView.setTag(tab);
            addView(tabView);
        }
        // Nothing is clicked until currentItem is below the child count.
        // performClick also fires onClickTab, so the listener gets a callback on every add. Set
        // the listener and currentItem first.
        final View view = getChildAt(currentItem);
        if (view != null) {
            view.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        checkView(v);

        if (onClickTabListener != null) {
            onClickTabListener.onClickTab((LiveTabType) v.getTag());
        }
    }

    /**
     * Views are matched by identity; a view that is not a child leaves every tab unchecked.
     */
    private void checkView(View v) {
        View childView = null;
        RadioButton radioButton = null;
        View line = null;
        for (int i = 0; i < getChildCount(); i++) {
            childView = getChildAt(i);
            // Every item layout must contain both title_view and line, otherwise this loop fails
            // on null.
            radioButton = (RadioButton) childView.findViewById(R.id.title_view);
            line = childView.findViewById(R.id.line);
            radioButton.setChecked(childView == v);
            line.setVisibility(childView == v ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * currentItem and the listener are kept, so the next add selects the same index again.
     */
    public void reset() {
        tabs.clear();
        removeAllViews();
    }

    /**
     * Takes effect only on the next add, when the tabs are rebuilt.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public interface OnClickTabListener {
        void onClickTab(LiveTabType tab);
    }

    public void setOnClickTabListener(OnClickTabListener onClickTabListener) {
        this.onClickTabListener = onClickTabListener;
    }
}
