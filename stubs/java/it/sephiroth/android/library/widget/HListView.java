// Stand-in for HListView library's HListView: a horizontal list that lays out every adapter item in a row, scrolls by dragging and reports item taps.
package it.sephiroth.android.library.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public class HListView extends AbsHListView {

    private ListAdapter adapter;
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;
    private int contentWidth;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setHorizontalScrollBarEnabled(true);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        removeAllViewsInLayout();
        scrollTo(0, 0);
        populate();
    }

    /** Number of items of the adapter. */
    public int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Rebuilds the item views, handing each old view at its position back to the adapter. */
    private void populate() {
        int count = getCount();
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViewsInLayout();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, i < old.length ? old[i] : null, this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = generateDefaultLayoutParams();
            } else if (!checkLayoutParams(lp)) {
                lp = generateLayoutParams(lp);
            }
            addViewInLayout(child, i, lp, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int vPad = getPaddingTop() + getPaddingBottom();
        int maxHeight = 0;
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec;
            if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - vPad),
                        lp.height == ViewGroup.LayoutParams.MATCH_PARENT && heightMode == MeasureSpec.EXACTLY
                                ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            child.measure(childWidthSpec, childHeightSpec);
            total += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        contentWidth = total + getPaddingLeft() + getPaddingRight();
        int width = resolveSize(contentWidth, widthMeasureSpec);
        int height = resolveSize(maxHeight + vPad, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        scrollTo(clamp(getScrollX()), 0);
    }

    private int clamp(int scrollX) {
        return Math.max(0, Math.min(scrollX, Math.max(0, contentWidth - getWidth())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    scrollTo(clamp(getScrollX() + (int) (lastX - ev.getX())), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    int x = (int) ev.getX() + getScrollX();
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (x >= child.getLeft() && x < child.getRight()) {
                            performItemClick(child, i, adapter.getItemId(i));
                            break;
                        }
                    }
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Scrolls just enough to bring the item at {@code position} fully into view. */
    public void smoothScrollToPosition(final int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        if (isLayoutRequested()) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollToPosition(position);
                }
            });
            return;
        }
        View child = getChildAt(position);
        int target = getScrollX();
        if (child.getLeft() < target) {
            target = child.getLeft();
        } else if (child.getRight() > target + getWidth()) {
            target = child.getRight() - getWidth();
        }
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), clamp(target));
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return contentWidth;
    }
}
