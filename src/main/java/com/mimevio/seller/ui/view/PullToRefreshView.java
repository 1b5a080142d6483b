/*
 * Wraps a ListView in a pull-down refresh header. Dragging down at the top of the list pushes the
 * list and a header bar down, and letting go past the bar's height starts a refresh. Touches enter
 * through dispatchTouchEvent, which feeds a GestureDetector. onScroll turns vertical drags into
 * move() calls. Lifting the finger calls release(), which starts the Flinger to animate the offset
 * back to zero or to exactly the bar height. mPading and mState are shared by all of these, and
 * updateView and onLayout place both children from mPading. Callers end a refresh with
 * onRefreshComplete.
 */
package com.mimevio.seller.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.util.DateUtil;

import java.util.Date;

/**
 * Child 0 is the header bar added in the constructor. Child 1, added afterwards, must be a
 * ListView, since several methods cast it.
 */
public class PullToRefreshView extends FrameLayout implements
        android.view.GestureDetector.OnGestureListener, Animation.AnimationListener {

    /**
     * When false, touches go straight to the children and no pull happens; onRefreshComplete sets
     * it back to true.
     */
    private boolean mEnable;
    public static final int STATE_CLOSE = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPEN_RELEASE = 3;
    public static final int STATE_OPEN_MAX = 4;
    public static final int STATE_OPEN_MAX_RELEASE = 5;
    public static final int STATE_UPDATE = 6;
    public static final int STATE_UPDATE_SCROLL = 7;
    /**
     * Header bar height in pixels, loaded from a dimension in init(). It is static, so all
     * instances share the value loaded last. It is both the bar's height and the pull distance
     * needed to trigger a refresh.
     */
    public static int MAX_LENGHT = 0;


    /**
     * One of the STATE_ constants; move(), release() and onRefreshComplete change it, and
     * updateView reads it.
     */
    private int mState;

    private FrameLayout mUpdateContent;
    private ImageView mArrow;

    private ProgressBar mProgressBar;

    private TextView mTitle;
    private TextView mDate;
    private String mlastUpdated;

    private GestureDetector mDetector;
    private Flinger mFlinger;

    private Animation mAnimationUp;
    private Animation mAnimationDown;

    private View child;
    private OnRefreshListener mOnRefreshListener;
    /**
     * True while the Flinger animates; dispatchTouchEvent swallows every touch during that time.
     */
    private boolean mIsAutoScroller;

    private Drawable mUpArrow;
    private Drawable mDownArrow;

    /**
     * Animates mPading back to 0 over 300 ms: mPading -40 gives a distance of 40, which the
     * Flinger feeds into move() as +40 in total.
     */
    public void scrollToClose() {
        // move top
        mFlinger.startUsingDistance(-mPading, 300);
    }

    /**
     * Animates the offset to exactly -MAX_LENGHT so the bar rests fully shown: with MAX_LENGHT 100
     * and mPading -150 the distance is 50, bringing mPading to -100.
     */
    public void scrollToUpdate() {
        // move bottom
        mFlinger.startUsingDistance(-mPading - MAX_LENGHT, 300);
    }

    /**
     * Shifts both children with offsetTopAndBottom so they match mPading at once, without waiting
     * for a new layout, and sets the header texts for the current state.
     */
    private void updateView() {
        View updatebarView = getChildAt(0);
        View contentView = getChildAt(1);

        if (mlastUpdated == null) {
            mlastUpdated = "";
        }
        switch (mState) {
            case STATE_CLOSE: {
                if (updatebarView.getVisibility() != View.INVISIBLE) {
                    updatebarView.setVisibility(View.INVISIBLE);
                }
                // Closed: the bar is hidden and the list goes back to top 0.
                contentView.offsetTopAndBottom(-contentView.getTop());
                break;
            }
            case STATE_OPEN:
            case STATE_OPEN_RELEASE:
                contentView.offsetTopAndBottom(-mPading - contentView.getTop());
                if (updatebarView.getVisibility() != View.VISIBLE) {
                    updatebarView.setVisibility(View.VISIBLE);
                }
                // The bar's bottom edge sits on the list's top: its top goes to -MAX_LENGHT -
                // mPading, e.g. -60 when MAX_LENGHT is 100 and mPading is -40.
                updatebarView.offsetTopAndBottom(-MAX_LENGHT - mPading - updatebarView.getTop());
                mTitle.setText(getResources().getString(
                        R.string.pull_to_refresh_pull_label));
                mDate.setText(mlastUpdated);
                break;
            case STATE_OPEN_MAX:
            case STATE_OPEN_MAX_RELEASE:
                contentView.offsetTopAndBottom(-mPading - contentView.getTop());
                if (updatebarView.getVisibility() != View.VISIBLE) {
                    updatebarView.setVisibility(View.VISIBLE);
                }
                updatebarView.offsetTopAndBottom(-MAX_LENGHT - mPading - updatebarView.getTop());
                mTitle.setText(getResources().getString(
                        R.string.pull_to_refresh_release_label));
                mDate.setText(mlastUpdated);
                break;
            // While refreshing, the spinner replaces the arrow.
            case STATE_UPDATE:
            case STATE_UPDATE_SCROLL:
                contentView.offsetTopAndBottom(-mPading - contentView.getTop());
                if (mProgressBar.getVisibility() != VISIBLE) {
                    mProgressBar.setVisibility(VISIBLE);
                }
                if (mArrow.getVisibility() != INVISIBLE) {
                    mArrow.setVisibility(INVISIBLE);
                }
                mTitle.setText(getResources().getString(
                        R.string.pull_to_refresh_refreshing_label));
                mDate.setText(mlastUpdated);
                updatebarView.offsetTopAndBottom(-MAX_LENGHT - mPading - updatebarView.getTop());
                if (updatebarView.getVisibility() != View.VISIBLE) {
                    updatebarView.setVisibility(View.VISIBLE);
                }
                break;
        }
        invalidate();
    }

    /**
     * Every touch passes through the gesture detector first, so onScroll can move the header
     * before the list sees the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mEnable) {
            return super.dispatchTouchEvent(ev);
        }

        // Continuing touch
        if (!mIsAutoScroller) {
            boolean consumed = mDetector.onTouchEvent(ev);
            int action = ev.getAction();
            // Lifting or cancelling the finger ends the drag; release() decides whether to snap
            // back or start a refresh, and its result replaces the detector's.
            if (action == MotionEvent.ACTION_UP) {
                consumed = release();
            } else if (action == MotionEvent.ACTION_CANCEL) {
                consumed = release();
            }

            // During a refresh the list keeps receiving events normally, so it can still be
            // scrolled.
            if (mState == STATE_UPDATE || mState == STATE_UPDATE_SCROLL) {
                updateView();
                return super.dispatchTouchEvent(ev);
            }
            // While the list is pushed down by a pull, the children get a CANCEL instead of the
            // real event, so the list neither scrolls nor registers a click, and the event counts
            // as handled.
            if ((consumed || mState == STATE_OPEN || mState == STATE_OPEN_MAX
                    || mState == STATE_OPEN_MAX_RELEASE
                    || mState == STATE_OPEN_RELEASE) && getChildAt(1).getTop() != 0) {
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(ev);
                updateView();
                return true;
            } else {
                updateView();
            }
            return super.dispatchTouchEvent(ev);
        }
        return true;
    }

    public PullToRefreshView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs from the constructor, before any XML children are added, so the inflated bar becomes
     * child 0. The arrow and the spinner are stacked in the same frame inside the bar, and the
     * states switch which one is visible.
     */
    private void addUpdateBar() {
        mAnimationUp = AnimationUtils.loadAnimation(getContext(),
                R.anim.rotate_up);
        mAnimationUp.setAnimationListener(this);
        mAnimationDown = AnimationUtils.loadAnimation(getContext(),
                R.anim.rotate_down);
        mAnimationDown.setAnimationListener(this);

        child = LayoutInflater
                .from(getContext())
                .inflate(
                        R.layout.vw_update_bar,
                        null);
        child.setVisibility(View.INVISIBLE);

        addView(child, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        Context context = getContext();

        mUpdateContent = (FrameLayout) getChildAt(0).findViewById(R.id.iv_content);

        mArrow = new ImageView(context);
        mArrow.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mArrow.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mArrow.setImageResource(R.drawable.z_arrow_down);
        mUpdateContent.addView(mArrow);

        FrameLayout.LayoutParams progressLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        progressLayoutParams.gravity = Gravity.CENTER;
        mProgressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleInverse);
        int p = getResources().getDimensionPixelSize(
                R.dimen.updatebar_padding);
        mProgressBar.setPadding(p, p, p, p);
        mProgressBar.setLayoutParams(progressLayoutParams);
        mUpdateContent.addView(mProgressBar);

        // These lookups search the whole view, which at this point holds only the bar.
        mTitle = (TextView) findViewById(R.id.tv_title);
        mDate = (TextView) findViewById(R.id.tv_date);

    }

    /**
     * MAX_LENGHT is loaded before anything reads it, and the bar is added last, after the
     * detector, the Flinger and the arrow drawables exist.
     */
    private void init(final Context context) {
        mDetector = new GestureDetector(this);
        mFlinger = new Flinger();
        mState = STATE_CLOSE;
        mEnable = true;
        PullToRefreshView.MAX_LENGHT = getResources().getDimensionPixelSize(R.dimen.updatebar_height);
        setDrawingCacheEnabled(false);
        setBackgroundDrawable(null);
        setClipChildren(false);
        mDetector.setIsLongpressEnabled(true);
        mUpArrow = context.getResources().getDrawable(R.drawable.z_arrow_up);
        mDownArrow = context.getResources().getDrawable(R.drawable.z_arrow_down);
        addUpdateBar();
    }

    /**
     * Pull offset in pixels: 0 when closed, negative while the list is pushed down; move() never
     * lets it go above 0.
     */
    private int mPading;

    /**
     * Moves the top of the view by the given distance.
     */
    private boolean move(float distance, boolean isScroll) {
        // isScroll is true for finger drags from onScroll and false for Flinger steps; the
        // returned flag is used as the event's consumed result.
        boolean isOpenRelease = false;
        // Scrolling back up during a refresh switches to STATE_UPDATE_SCROLL; from then on a
        // further downward pull beyond the bar height is ignored.
        if (mState == STATE_UPDATE) {
            if (distance >= 0 && isScroll) {
                mState = STATE_UPDATE_SCROLL;
            }
        } else {
            if (mState == STATE_UPDATE_SCROLL && distance < 0
                    && -mPading >= MAX_LENGHT) {
                return true;
            }
        }
        // Negative distances push the list down: mPading -30 with distance -10 gives -40, while
        // +50 from -30 is clamped to 0.
        mPading += distance;
        if (mPading > 0) {
            mPading = 0;
        }
        // For drags, the state follows the offset: crossing MAX_LENGHT in either direction flips
        // the arrow with the up or down rotation.
        if (isScroll) {
            switch (mState) {
                case STATE_CLOSE:
                    if (mPading < 0) {
                        mState = STATE_OPEN;
                        mProgressBar.setVisibility(INVISIBLE);
                        mArrow.setVisibility(View.VISIBLE);
                    }
                    break;
                case STATE_OPEN:// 拉动
                    if (Math.abs(mPading) >= MAX_LENGHT) {// 满足最大距离
                        mState = STATE_OPEN_MAX;
                        mProgressBar.setVisibility(View.INVISIBLE);
                        mArrow.setVisibility(View.VISIBLE);
                        mArrow.startAnimation(mAnimationUp);
                    } else if (mPading == 0) {
                        mState = STATE_CLOSE;

                    }
                    break;
                case STATE_OPEN_MAX: // 小于最大距离
                    if (Math.abs(mPading) < MAX_LENGHT) {
                        mState = STATE_OPEN;
                        mProgressBar.setVisibility(INVISIBLE);
                        mArrow.setVisibility(View.VISIBLE);
                        mArrow.startAnimation(mAnimationDown);
                    }
                    break;
                case STATE_OPEN_RELEASE:
                case STATE_OPEN_MAX_RELEASE:
                    if (isScroll) {
                        if (Math.abs(mPading) >= MAX_LENGHT) { // 如果大于最大距离
                            mState = STATE_OPEN_MAX;
                            mProgressBar.setVisibility(View.GONE);
                            mArrow.setVisibility(View.VISIBLE);
                            mArrow.startAnimation(mAnimationUp);
                        } else if (Math.abs(mPading) < MAX_LENGHT) { // 如果小于最大距离
                            mState = STATE_OPEN;
                            mProgressBar.setVisibility(INVISIBLE);
                            mArrow.setVisibility(View.VISIBLE);
                            mArrow.startAnimation(mAnimationDown);
                        } else if (mPading == 0) {
                            mState = STATE_CLOSE;
                        }
                    } else {
                        if (mPading == 0) {
                            mState = STATE_CLOSE;
                        }
                    }
                    isOpenRelease = true;
                    invalidate();
                    break;
                case STATE_UPDATE:
                    if (mPading == 0) {
                        mState = STATE_CLOSE;
                    }
                    isOpenRelease = true;
                    invalidate();
            }
        } else {
            // For Flinger steps, reaching 0 closes the header from the release or refresh states.
            if (mState != STATE_OPEN_MAX_RELEASE) {
                if (mState == STATE_UPDATE && mPading == 0) {
                    mState = STATE_CLOSE;
                } else if (mState == STATE_OPEN_RELEASE && mPading == 0) {
                    mState = STATE_CLOSE;
                } else if (mState == STATE_UPDATE_SCROLL && mPading == 0) {
                    mState = STATE_CLOSE;
                }
                isOpenRelease = true;
                invalidate();
            } else {
                // released beyond the max distance: start refreshing
                mState = STATE_UPDATE;
                // The listener runs on the first Flinger step of the snap to the bar height; the
                // rest of the animation then runs in STATE_UPDATE.
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onRefresh();
                }
            }
        }

        return isOpenRelease;
    }

    /**
     * Nothing happens unless the header is open. A pull shorter than MAX_LENGHT snaps closed, and
     * one that reached it snaps to the bar height and, through move(), starts a refresh. It
     * returns true whenever mPading is negative, even in the refresh states.
     */
    private boolean release() {
        if (mPading >= 0) {
            return false;
        }
        switch (mState) {
            case STATE_OPEN:
            case STATE_OPEN_RELEASE:
                int distance = Math.abs(mPading);
                if (distance < MAX_LENGHT) {
                    mState = STATE_OPEN_RELEASE;
                }
                scrollToClose();
                break;

            case STATE_OPEN_MAX_RELEASE:
            case STATE_OPEN_MAX:
                mState = STATE_OPEN_MAX_RELEASE;
                scrollToUpdate();
                break;

        }
        return true;
    }

    /**
     * Drives the offset animation: a Scroller runs along x from 0 to -distance, and each frame
     * feeds the change since the last frame into move().
     */
    private class Flinger implements Runnable {
        private int mLastFlingX;
        private Scroller mScroller;

        public Flinger() {
            Context context = getContext();
            mScroller = new Scroller(context);
        }

        private void startCommon() {
            // Drops any pending frame so two animations never run at once.
            PullToRefreshView.this.removeCallbacks(this);
        }

        public void run() {
            boolean more = mScroller.computeScrollOffset();
            final int x = mScroller.getCurrX();
            // Going from x 0 to -10 gives delta +10, moving mPading up toward 0.
            final int delta = mLastFlingX - x;
            move(delta, false);
            updateView();
            // Keeps posting itself until the Scroller finishes, then allows touches again.
            if (more) {
                mLastFlingX = x;
                PullToRefreshView.this.post(this);
            } else {
                mIsAutoScroller = false;
                PullToRefreshView.this.removeCallbacks(this);
            }
        }

        public void startUsingDistance(int distance, int duration) {
            // A zero distance becomes -1, so startScroll always gets a non-empty range.
            if (distance == 0) {
                distance = distance - 1;
            }
            startCommon();
            mLastFlingX = 0;
            mScroller.startScroll(0, 0, -distance, 0, duration);
            mIsAutoScroller = true;
            PullToRefreshView.this.post(this);
        }

    }

    /**
     * Text for the bar's date line; updateView turns null into an empty string.
     */
    public void setLastUpdated(String label) {
        mlastUpdated = label;
    }

    /**
     * Builds the label from a fixed prefix and the date's time as HH:mm.
     */
    public void setLastUpdated(Date date) {
        mlastUpdated = "\u6700\u540e\u52a0\u8f7d\u66f4\u65b0\uff1a\u4eca\u5929" + DateUtil.format(date, "HH:mm");
    }

    public void onRefreshComplete(Date date) {
        setLastUpdated("\u6700\u540e\u52a0\u8f7d\u66f4\u65b0\uff1a\u4eca\u5929" + DateUtil.format(date, "HH:mm"));
        onRefreshComplete();
    }

    public void onRefreshComplete(String label) {
        setLastUpdated(label);
        onRefreshComplete();
    }

    /**
     * Redraws the list's rows, re-enables pulling and animates the bar closed. If the offset is
     * already 0, the state is set to closed at once instead.
     */
    public void onRefreshComplete() {
        ((ListView) getChildAt(1)).invalidateViews();
        mEnable = true;
        if (mPading != 0) {
            scrollToClose();
        } else {
            mState = STATE_CLOSE;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * When a rotation ends, the arrow image is swapped to match the state: down while below
     * MAX_LENGHT, up otherwise.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (mState == STATE_OPEN || mState == STATE_OPEN_RELEASE) {
            mArrow.setImageDrawable(mDownArrow);
        } else {
            mArrow.setImageDrawable(mUpArrow);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Places the bar just above the list, with both shifted down by -mPading: MAX_LENGHT 100 and
     * mPading -40 put the bar from -60 to 40 and the list from 40 down.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child3 = getChildAt(0);
        child3.layout(0, -MAX_LENGHT - mPading, getMeasuredWidth(), -mPading);

        View child2 = getChildAt(1);
        if (child2 != null) {
            child2.layout(0, -mPading, getMeasuredWidth(), getMeasuredHeight()
                    - mPading);
        }

    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * distanceY is negative when the finger moves down.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        if (Math.abs(distanceX) > Math.abs(distanceY)) { // 表示水平滑动。
            return false;
        }
        // Halving adds resistance: a 100-pixel drag moves the header 50 pixels.
        distanceY = (float) (distanceY * 0.5);
        ListView listView = (ListView) getChildAt(1);
        // An empty list never starts a pull.
        if (listView != null && listView.getCount() != 0 && listView.getChildCount() != 0) {
            boolean ret = listView.getFirstVisiblePosition() == 0
                    && listView.getChildAt(0).getTop() == 0;
            // A pull starts only when dragging down with the first row flush at the top; once
            // open, drags in either direction keep moving the header.
            if (distanceY < 0 && ret || mPading < 0) {
                return move(distanceY, true);
            }
            return false;
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Only stops new pulls from being handled; an open header is not closed here.
     */
    public void setPullToRefreshEnable(boolean enable) {
        mEnable = enable;
        invalidate();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.mOnRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Enters the refreshing state without moving mPading and without calling the listener.
     */
    public void updateWithoutOffset() {
        mState = STATE_UPDATE;
        this.invalidate();
    }

    public void setTitleColor(int color) {
        mTitle.setTextColor(color);
    }

    public boolean isRefresh() {
        return mState == STATE_UPDATE || mState == STATE_UPDATE_SCROLL;
    }

    public ListView getListView() {
        return (ListView) getChildAt(1);
    }
}
