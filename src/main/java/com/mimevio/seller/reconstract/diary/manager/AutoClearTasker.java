/*
 * Clears failed diary tasks once the calendar day changes. It is a countdown timer that ticks
 * every minute. Each tick compares today's day of the year with the day recorded when the object
 * was built. On a change it asks the shared DiaryController to cancel failed tasks, then stops
 * itself. The cancelled flag lets callers see whether the timer is no longer counting.
 */
package com.mimevio.seller.reconstract.diary.manager;

import android.os.CountDownTimer;

import java.util.Calendar;

/**
 * 每天自动清理掉失败的日记
 */
public class AutoClearTasker extends CountDownTimer {

    private DiaryController diaryController = null;

    /**
     * Set only in init, so a restart through startClear still compares against the day of
     * construction.
     */
    private int currentDayOfYear = 0;

    private Calendar calendar = null;

    /**
     * True after cancelClear or after the countdown runs out, and false again after startClear.
     */
    private boolean cancelled = false;

    public AutoClearTasker() {
        // Runs for 86,400,000 ms (24 × 60 × 60 × 1000, one day) and ticks every 60,000 ms, so a
        // day change is seen within about a minute.
        super(24 * 60 * 60 * 1000, 60 * 1000);
        init();
    }

    public AutoClearTasker(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        init();
    }

    private void init() {
        diaryController = DiaryController.getInstance();

        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
    }

    public void startClear() {
        cancelled = false;
        start();
    }

    public void cancelClear() {
        cancelled = true;
        cancel();// 真正取消
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 判断日期，如果是新的一天
        calendar.setTimeInMillis(System.currentTimeMillis());
        // A different day of the year counts as a new day, so going from 31 December to 1 January
        // also triggers the clear.
        if (currentDayOfYear != calendar.get(Calendar.DAY_OF_YEAR)) {
            // 取消失败的Tasker，并停止计时
            clearFailedTasker();
            // Stops the timer after one clear, so failed tasks are cleared at most once per start.
            cancelClear();
        }
        // 否则一直继续
    }

    private void clearFailedTasker() {
        diaryController.clearFailedTasker();
    }

    @Override
    public void onFinish() {
        // Running out of time without a day change also marks the timer as cancelled.
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
