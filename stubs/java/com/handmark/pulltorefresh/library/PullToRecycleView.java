// Stand-in for a pull-to-refresh view around a RecyclerView (the served pull-to-refresh library has none).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PullToRecycleView extends PullToRefreshBase<RecyclerView> {

    public PullToRecycleView(Context context) {
        super(context);
    }

    public PullToRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRecycleView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context, attrs);
    }

    /** At the top when the list cannot scroll further up. */
    @Override
    protected boolean isReadyForPullStart() {
        return !getRefreshableView().canScrollVertically(-1);
    }

    /** At the bottom when the list cannot scroll further down. */
    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }
}
