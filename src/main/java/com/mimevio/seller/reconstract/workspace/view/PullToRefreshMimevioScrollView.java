package com.mimevio.seller.reconstract.workspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh around a {@link MimevioScrollView}: pulls start at the top or end at the bottom.
 */
public class PullToRefreshMimevioScrollView extends PullToRefreshBase<MimevioScrollView> {

    public PullToRefreshMimevioScrollView(Context context) {
        super(context);
    }

    public PullToRefreshMimevioScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected MimevioScrollView createRefreshableView(Context context, AttributeSet attrs) {
        MimevioScrollView scrollView = new MimevioScrollView(context, attrs);
        scrollView.setId(com.handmark.pulltorefresh.library.R.id.scrollview);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        View child = getRefreshableView().getChildAt(0);
        return child != null && getRefreshableView().getScrollY() >= (child.getHeight() - getHeight());
    }
}
