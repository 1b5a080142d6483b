/*
 * Blinks a dot image while recording and counts elapsed seconds. startAnimation runs an endless
 * alpha fade and a daemon Timer. After one second, and then every second, the timer raises the
 * count and reports it to the callback on the UI thread. stopAnimation or detaching from the
 * window halts both.
 */
package com.mimevio.seller.reconstract.txlive;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.AsyncRun;
import com.mimevio.seller.reconstract.common.Call;

import java.util.Timer;
import java.util.TimerTask;

public class RecordBallView extends AppCompatImageView {

    private ObjectAnimator mRecordTimeAnimator;
    private Timer mRecordTimer;
    private TimerTask mRecordTimerTask;
    private int mSecond = 0;

    private Call<Integer, Boolean> call;

    public RecordBallView(Context context) {
        this(context, null);
    }

    public RecordBallView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RecordBallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {

        setBackgroundResource(R.drawable.liveshow_item_dot);
        setScaleType(ImageView.ScaleType.FIT_XY);
        // Alpha goes from 1 to 0 and back in each 1000 ms cycle, repeating until cancelled.
        mRecordTimeAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f, 1.0f);
        mRecordTimeAnimator.setDuration(1000);
        mRecordTimeAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void startAnimation() {

        mRecordTimeAnimator.start();
        // Cancels any timer left from an earlier start, so two tasks never tick at once.
        if (mRecordTimer != null) {
            mRecordTimer.cancel();
        }
        mRecordTimer = new Timer(true);
        mRecordTimerTask = new TimerTask() {

            @Override
            public void run() {
                // Incremented on the timer thread; the UI-thread runnable reads it when it runs.
                mSecond++;
                AsyncRun.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Ticks before setCall are counted but not reported.
                        if (call != null) {
                            call.call(mSecond);
                        }

                    }
                });
            }
        };
        // A TimerTask can be scheduled only once, so each start uses a new timer and task.
        mRecordTimer.schedule(mRecordTimerTask, 1000, 1000);
    }

    public void stopAnimation() {

        if (mRecordTimeAnimator != null) {
            mRecordTimeAnimator.cancel();
        }

        if (mRecordTimer != null) {
            // The task and its timer are cancelled; mSecond keeps its count.
            mRecordTimerTask.cancel();
            mRecordTimer.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        stopAnimation();
    }

    public void setCall(Call<Integer, Boolean> call) {
        this.call = call;
    }
}
