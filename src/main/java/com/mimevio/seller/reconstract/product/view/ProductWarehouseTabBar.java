/*
 * Lays out a row of equal-width tabs from a growing list of TabEntity, and each tab view is tagged
 * with its entity. Adding tabs rebuilds every tab view and clicks the tab at currentItem, so the
 * selection shows and the listener hears about it at once. A click checks the tapped tab's
 * RadioButton and shows its underline, clears the others, then passes the tab's entity to the
 * listener.
 */
package com.mimevio.seller.reconstract.product.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.login.view.TabEntity;
import com.mimevio.seller.util.DeviceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品仓库tab标签
 */

public class ProductWarehouseTabBar extends LinearLayout implements View.OnClickListener {
    private List<TabEntity> tabs = new ArrayList<>();
    private int currentItem = 0;
    public ProductWarehouseTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ProductWarehouseTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductWarehouseTabBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ProductWarehouseTabBar addTabView(TabEntity... tabs){
        // New tabs are appended to those already present, so two calls show both groups.
        this.tabs.addAll(Arrays.asList(tabs));
        applyForeground();
        return this;
    }

    /**
     * 按屏幕宽度均分生成tab，并选中当前项
     */
    private void applyForeground() {
        removeAllViews();
        // The screen width is split by integer division, for example 1080 px over 3 tabs gives 360
        // px each. The list must hold at least one tab.
        int cell = DeviceUtil.getScreenWidth(getContext())/ tabs.size();
        LinearLayout.LayoutParams layoutParams = new LayoutParams(cell, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0;i < tabs.size();i++) {
            addView(getTabView(i,layoutParams));
        }
        // currentItem must be a valid child index here. setCurrentItem only takes effect on the
        // next rebuild.
        View view = getChildAt(currentItem);
        view.performClick();
    }

    private View getTabView(int i,LinearLayout.LayoutParams layoutParams){
        TabEntity tabEntity = tabs.get(i);
        // The view is inflated with no parent, so the width above is applied through explicit
        // layout params.
        View tabView = inflate(getContext(), R.layout.item_live_detail_tab_layout,null);
        tabView.setLayoutParams(layoutParams);
        RadioButton radioButton = (RadioButton) tabView.findViewById(R.id.title_view);
        radioButton.setText(tabEntity.tabName);
        tabView.setOnClickListener(this);
        tabView.setTag(tabEntity);
        return tabView;
    }

    @Override
    public void onClick(View v) {
        checkView(v);
        if (onClickTabListener != null){
            onClickTabListener.onClickTab((TabEntity)v.getTag());
        }
    }

    private void checkView(View v){
        for (int i=0;i<getChildCount();i++){
            View childView = getChildAt(i);
            RadioButton radioButton = (RadioButton) childView.findViewById(R.id.title_view);
            View line = childView.findViewById(R.id.line);
            // Selection is kept by this loop alone: only the clicked child is checked and
            // underlined.
            radioButton.setChecked(childView == v);
            line.setVisibility(childView == v ? VISIBLE: GONE);
        }
    }

    public void reset() {
        // currentItem is not cleared, so a later addTabView selects the same index again.
        tabs.clear();
        this.removeAllViews();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public interface OnClickTabListener{
        void onClickTab(TabEntity data);
    }

    private OnClickTabListener onClickTabListener = null;

    public void setOnClickTabListener(OnClickTabListener onClickTabListener) {
        this.onClickTabListener = onClickTabListener;
    }
}
