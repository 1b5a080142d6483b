/*
 * A ListView that carries a LoadingMoreView footer and reports scroll events to optional
 * listeners. Callers drive the footer through performLoading, performLoadError and the
 * performLoadFinish variants. Tapping the footer while it shows an error switches it to loading
 * and calls the OnLoadMoreListener. On each scroll-state change, an internal listener compares the
 * viewport's distance to the end with the previous reading to report direction, and checks whether
 * the last row is on screen. Both checks stay off until their setters enable them, and
 * onInterceptTouchEvent leaves mostly horizontal drags to child views.
 */
package com.mimevio.seller.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 带加载更多项及滚动监听的ListView
 */
public class EnhanceListView extends ListView {

    /**
     * 是否检测滚动方向
     */
    private boolean isDetectScrollDirection;

    /**
     * 当前滚动距离，距离尽头的距离。
     */
    private float prevDistanceToEnd = -1;

    private OnScrollUpListener mOnScrollUpListener;

    private OnScrollDownListener mOnScrollDownListener;

    /**
     * Per-axis sums of absolute movement since the last ACTION_DOWN, plus the last touch point.
     */
    float xDistance, yDistance, xLast, yLast;// 用于区分左右滑动与listview的上下滑动
    
    private LoadingMoreView mLoadMoreView;
    
    private LoadingMoreView.OnLoadMoreListener mListener;
    
    /**
     * Off by default; setDetectLastItemVisiable turns it on.
     */
    private boolean isDetectLastItemVisiable;
    
    private OnLastItemVisiableListener mOnLastItemVisiableListener;

    @Override
     public boolean onInterceptTouchEvent(MotionEvent ev) {

         switch (ev.getAction()) {

         // A new gesture restarts both sums, so earlier drags don't count.
         case MotionEvent.ACTION_DOWN:

             xDistance = yDistance = 0f;

             xLast = ev.getX();

             yLast = ev.getY();
             break;

         case MotionEvent.ACTION_MOVE:

             final float curX = ev.getX();

             final float curY = ev.getY();

             xDistance += Math.abs(curX - xLast);

             yDistance += Math.abs(curY - yLast);

             xLast = curX;

             yLast = curY;

              // Example: moves of (5, 1) then (6, 2) sum to x 11 and y 3, so the list declines to
              // intercept and the child keeps the drag; otherwise ListView decides as usual.
              if (xDistance > yDistance) {

                 return false;

                 } 
              break;
         }

         return super.onInterceptTouchEvent(ev);
        }
    public EnhanceListView(Context context) {
        this(context, null);
    }

    public EnhanceListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnhanceListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initEnhanceListView();
    }
    
    /**
     * 初始化
     */
    private void initEnhanceListView() {
        // Every constructor chains to the three-argument one, so the footer always exists, which
        // isLoadFinish relies on.
        mLoadMoreView = new LoadingMoreView(getContext());
        mLoadMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing unless the footer is in its error state.
                if (mLoadMoreView.isLoadError()) {
                    mLoadMoreView.performLoading();
                    if (mListener != null) {
                        mListener.onLoadMore();
                    }
                }
            }
        });
        // Added in the constructor, the footer is in place before any adapter is set.
        addFooterView(mLoadMoreView);
        // 注册ListView接口，监听是否滑动到最后。
        setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (isDetectScrollDirection) {
                    int visibleItemCount = computeVerticalScrollExtent();
                    int totalItemCount = computeVerticalScrollOffset();
                    int lastVisibleItem = computeVerticalScrollRange();

                    // distance is (range - offset) / extent, the content left from the viewport
                    // top in viewport heights. Example: range 3000, offset 1000 and extent 500
                    // give 4.0. A later reading of 3.0 calls onScrollDown, a larger one calls
                    // onScrollUp, and an equal one calls neither.
                    float distance = (float) (lastVisibleItem - totalItemCount)
                            / (float) visibleItemCount;
                    // -1 marks that there is no earlier reading, so the first state change only
                    // records a baseline.
                    if (prevDistanceToEnd == -1) {
                        prevDistanceToEnd = distance;
                    } else {
                        if (distance > prevDistanceToEnd) {
                            if (mOnScrollUpListener != null) {
                                mOnScrollUpListener.onScrollUp();
                            }
                        } else if (distance < prevDistanceToEnd) {
                            if (mOnScrollDownListener != null) {
                                mOnScrollDownListener.onScrollDown();
                            }
                        }
                        prevDistanceToEnd = distance;
                    }
                }
                if (isDetectLastItemVisiable) { //判定当在最后一个可见位置时
                    // The adapter count includes the footer, and the child count includes it when
                    // it is on screen. Example: with no headers, 20 rows plus the footer give a
                    // count of 21; first visible position 15 with 6 children gives 21, which fires
                    // the listener.
                    int lastVisiablePosition = view.getFirstVisiblePosition()
                            + view.getChildCount()
                            - ((ListView) view).getHeaderViewsCount();

                    if (lastVisiablePosition >= (view.getAdapter().getCount() - ((ListView) view).getHeaderViewsCount())) {
                        if (mOnLastItemVisiableListener != null) {
                            mOnLastItemVisiableListener.onLastItemVisiable();
                        }
                    }
                }
            }

            // Left empty, so both detections run only when the scroll state changes, not on every
            // scroll frame.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
            }

        });

    }

    /**
     * 设置当滑动到最后一个可见位置时，是否检测
     * 
     * @param isDetectLastItemVisiable 默认为false
     */
    public void setDetectLastItemVisiable(boolean isDetectLastItemVisiable) {
        this.isDetectLastItemVisiable = isDetectLastItemVisiable;
    }

    /**
     * 设置是否检测用户滚动方向
     * 
     * @param isDetectScrollDirection
     *            默认为false
     */
    public void setDetectScrollDirection(boolean isDetectScrollDirection) {
        this.isDetectScrollDirection = isDetectScrollDirection;
    }

    public void setOnScrollUpListener(OnScrollUpListener onScrollUpListener) {
        this.mOnScrollUpListener = onScrollUpListener;
    }

    public void setOnScrollDownListener(
            OnScrollDownListener onScrollDownListener) {
        this.mOnScrollDownListener = onScrollDownListener;
    }
    
    /**
     * 设置滚动到最后一个可见位置监听者
     * @param onLastItemVisiableListener
     */
    public void setOnLastItemVisiableListener(
            OnLastItemVisiableListener onLastItemVisiableListener) {
        this.mOnLastItemVisiableListener = onLastItemVisiableListener;
    }
    
    /**
     * 获取加载更多view
     * @return
     */
    public View getLoadMoreView() {
        return mLoadMoreView;
    }
    
    /**
     * 执行加载数据
     */
    public void performLoading() {
        if (mLoadMoreView != null) {
            mLoadMoreView.performLoading();
        }
    }
    
    /**
     * 执行加载数据异常 
     */
    public void performLoadError() {
        if (mLoadMoreView != null) {
            mLoadMoreView.performLoadError();
        }
    }

    /**
     * 加载完成
     */
    public void performLoadFinish() {
        if (mLoadMoreView != null) {
            mLoadMoreView.performLoadFinish();
        }
    }
    
    /**
     * 加载数据完成时，加载更多项是否需要隐藏
     * @param isNeedHiden
     */
    public void performLoadFinish(boolean isNeedHiden) {
        if (mLoadMoreView != null) {
            mLoadMoreView.performLoadFinish(isNeedHiden);
        }
    }
    
    /**
     * 判断是否加载结束
     * @return
     */
    public boolean isLoadFinish() {
        return mLoadMoreView.isLoadFinish();
    }


    /**
     * 监听ListView向上滚动
     */
    public interface OnScrollUpListener {
        void onScrollUp();
    }

    /**
     * 监听ListView向下滚动
     */
    public interface OnScrollDownListener {
        void onScrollDown();
    }
    
    /**
     * 监听ListView滚动到最后一个可见位置
     */
    public interface OnLastItemVisiableListener {
        void onLastItemVisiable();
    }
    
    /**
     * Read by the footer's tap handler, which checks for null, so leaving it unset is allowed.
     */
    public void setOnLoadMoreListener(LoadingMoreView.OnLoadMoreListener listener) {
        mListener = listener;
    }
    

}
