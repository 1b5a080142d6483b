package com.mimevio.seller.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mimevio.seller.reconstract.common.OnInteractionListener;

import java.util.Locale;

/**
 * 倒计时文字：start 后每秒显示剩余时间（超过一天时带天数），到时回调 true
 */
public class HeaderTimeCounter extends TextView {

    private CountDownTimer timer;
    private OnInteractionListener<Boolean> listener;

    public HeaderTimeCounter(Context context) {
        super(context);
    }

    public HeaderTimeCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInteractionListener(OnInteractionListener<Boolean> listener) {
        this.listener = listener;
    }

    /**
     * @param millisInFuture 剩余毫秒，不大于 0 时立即结束
     */
    public void start(long millisInFuture) {
        stop();
        if (millisInFuture <= 0) {
            showTime(0);
            finish();
            return;
        }
        showTime(millisInFuture);
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
                finish();
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void finish() {
        if (listener != null) {
            listener.onInteraction(true);
        }
    }

    private void showTime(long millis) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        setText(days > 0 ? days + "天 " + time : time);
    }
}
