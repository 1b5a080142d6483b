package com.mimevio.seller.reconstract.diary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mimevio.seller.reconstract.diary.adapter.PinnedHeaderAdapter;

/**
 * 分组头吸顶的列表，右侧可带字母索引条。适配器实现 IPinnedHeader 决定吸顶头的状态和文字。
 */
public class PinnedHeaderListView extends ListView {

    private View headerView;
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;
    private IndexBarView indexBarView;
    private boolean indexBarVisible = true;
    private IPinnedHeader pinnedHeader;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        pinnedHeader = adapter instanceof IPinnedHeader ? (IPinnedHeader) adapter : null;
        if (adapter instanceof PinnedHeaderAdapter) {
            ((PinnedHeaderAdapter) adapter).setListView(this);
        }
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    public void setIndexBarView(IndexBarView view) {
        indexBarView = view;
        requestLayout();
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBarVisible = visible;
        invalidate();
    }

    /**
     * 按第一可见行重新摆放吸顶头：隐藏、显示，或被下一个分组头推上去。
     */
    public void configureHeaderView(int position) {
        if (headerView == null || pinnedHeader == null) {
            return;
        }
        switch (pinnedHeader.getPinnedHeaderState(position)) {
            case IPinnedHeader.PINNED_HEADER_GONE:
                headerVisible = false;
                break;
            case IPinnedHeader.PINNED_HEADER_VISIBLE:
                pinnedHeader.configurePinnedHeader(headerView, position);
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case IPinnedHeader.PINNED_HEADER_PUSHED_UP:
                View first = getChildAt(0);
                int bottom = first == null ? headerHeight : first.getBottom();
                int y = bottom < headerHeight ? bottom - headerHeight : 0;
                pinnedHeader.configurePinnedHeader(headerView, position);
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
            default:
                break;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
        if (indexBarView != null) {
            measureChild(indexBarView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
        if (indexBarView != null) {
            int width = indexBarView.getMeasuredWidth();
            indexBarView.layout(getMeasuredWidth() - width, 0, getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerView != null && headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
        if (indexBarView != null && indexBarVisible) {
            drawChild(canvas, indexBarView, getDrawingTime());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (indexBarView != null && indexBarVisible && indexBarView.onTouchEvent(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
