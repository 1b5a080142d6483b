package com.tortanix.framework.holder;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.tortanix.framework.outlet.tab.ITabPlug;

import java.lang.ref.WeakReference;

/**
 * The tab host of an activity (android.R.id.tabhost) and the container its tab fragments go in.
 * A tab's indicator comes from the OnCreateTabIndicatorHandler when one is set, else it is the
 * plug's text and icon.
 */
public class FragmentTabHolder implements IComponentHolder {

    public interface OnCreateTabIndicatorHandler {
        View onCreateTabIndicator(ITabPlug tabPlug);
    }

    public interface OnInvalidateTabIndicatorHandler {
        void onInvalidateTabIndicator(View tabIndicator, ITabPlug tabPlug);
    }

    private final WeakReference<FragmentActivity> refActivity;
    private final int tabContentId;
    private OnCreateTabIndicatorHandler onCreateTabIndicatorHandler;
    private OnInvalidateTabIndicatorHandler onInvalidateTabIndicatorHandler;

    private FragmentTabHolder(FragmentActivity activity, int tabContentId) {
        this.refActivity = new WeakReference<FragmentActivity>(activity);
        this.tabContentId = tabContentId;
    }

    public static FragmentTabHolder get(FragmentActivity activity, int tabContentId) {
        return new FragmentTabHolder(activity, tabContentId);
    }

    public TabHost getTabHost() {
        return (TabHost) refActivity.get().findViewById(android.R.id.tabhost);
    }

    public TabWidget getTabWidget() {
        return getTabHost().getTabWidget();
    }

    public int getTabContentId() {
        return tabContentId;
    }

    public FragmentManager getFragmentManager() {
        FragmentActivity activity = refActivity.get();
        return activity == null ? null : activity.getSupportFragmentManager();
    }

    public void setTabIndicator(TabHost.TabSpec spec, ITabPlug plug) {
        if (onCreateTabIndicatorHandler != null) {
            spec.setIndicator(onCreateTabIndicatorHandler.onCreateTabIndicator(plug));
        } else {
            String text = plug.getText() == null ? "" : plug.getText().getText();
            if (plug.getIcon() != null) {
                spec.setIndicator(text, plug.getIcon().getAsDrawable());
            } else {
                spec.setIndicator(text);
            }
        }
    }

    public void setOnCreateTabIndicatorHandler(OnCreateTabIndicatorHandler handler) {
        onCreateTabIndicatorHandler = handler;
    }

    public OnInvalidateTabIndicatorHandler getOnInvalidateTabIndicatorHandler() {
        return onInvalidateTabIndicatorHandler;
    }
}
