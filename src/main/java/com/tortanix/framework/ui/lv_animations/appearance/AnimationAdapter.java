package com.tortanix.framework.ui.lv_animations.appearance;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Wraps a list adapter and animates each row the first time it appears; rows shown before are not
 * animated again until reset. The animation comes from getAnimators of the subclass.
 */
public abstract class AnimationAdapter extends BaseAdapter {

    /**
     * Plays the row animations and remembers which positions were animated.
     */
    public static class ViewAnimator {
        private int animationDurationMillis = 300;
        private int lastAnimatedPosition = -1;

        public void setAnimationDurationMillis(int millis) {
            animationDurationMillis = millis;
        }

        void reset() {
            lastAnimatedPosition = -1;
        }
    }

    private final BaseAdapter decoratedAdapter;
    private final ViewAnimator viewAnimator = new ViewAnimator();
    private AbsListView absListView;

    protected AnimationAdapter(BaseAdapter adapter) {
        decoratedAdapter = adapter;
        decoratedAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    public void setAbsListView(AbsListView listView) {
        absListView = listView;
    }

    public ViewAnimator getViewAnimator() {
        return viewAnimator;
    }

    /**
     * Forgets the animated rows, so every row animates again when shown.
     */
    public void reset() {
        viewAnimator.reset();
    }

    protected abstract Animator[] getAnimators(ViewGroup parent, View view);

    @Override
    public int getCount() {
        return decoratedAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return decoratedAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return decoratedAdapter.getItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        return decoratedAdapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return decoratedAdapter.getItemViewType(position);
    }

    @Override
    public boolean hasStableIds() {
        return decoratedAdapter.hasStableIds();
    }

    @Override
    public boolean isEnabled(int position) {
        return decoratedAdapter.isEnabled(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return decoratedAdapter.areAllItemsEnabled();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = decoratedAdapter.getView(position, convertView, parent);
        if (view != null && position > viewAnimator.lastAnimatedPosition) {
            viewAnimator.lastAnimatedPosition = position;
            AnimatorSet set = new AnimatorSet();
            set.playTogether(getAnimators(parent, view));
            set.setDuration(viewAnimator.animationDurationMillis);
            set.start();
        }
        return view;
    }
}
