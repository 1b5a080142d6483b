/*
 * Rate-limits diary publishing per user by keeping the last three append times as a JSON list
 * under a user-specific key. isProhibit blocks when the three appends fall within PROHIBIT_TIME of
 * each other and the last is under COUNT_DOWN old. It then starts a countdown that clears the
 * stored list when it finishes.
 */
package com.mimevio.seller.reconstract.diary.manager;

import android.os.CountDownTimer;

import com.google.gson.reflect.TypeToken;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.util.JsonUtil;
import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.utils.SharedUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProhibitPublishDiary {

    private final long COUNT_DOWN = 120 * 1000;
    private final long PROHIBIT_TIME = 1 * 60 * 1000;
    private DownTimer downTimer = null;

    private static final String TEMP = "ProhibitPublishDiary";
    private static ProhibitPublishDiary instance;

    private ProhibitPublishDiary() {

    }

    public static synchronized ProhibitPublishDiary getInstance() {
        if(instance == null) {
            instance = new ProhibitPublishDiary();
        }
        return instance;
    }

    /**
     * Keeps at most three entries: with three stored, the oldest is dropped before the current
     * time is appended.
     */
    public void append() {
        List<Long> list = parseData();

        if(list.size() >  2) {
            list.remove(0);
        }

        list.add(MimevioTime.getCurrentTime());
        SharedUtil.newInstance(MimevioApplication.instance()).set(getKey(), JsonUtil.toJson(list));
    }

    public boolean isProhibit() {
        boolean flag = false;
        List<Long> list = parseData();
        if(list.size() == 0 || list.size() < 3) {
            return flag;
        }


        long lastTime = list.get(list.size() - 1);
        long firstTime = list.get(0);

        // Example: entries t, t+20000 and t+50000 span 50000, which is under 60000. Checked at
        // t+100000, the last is 50000 old, under 120000, so publishing is blocked.
        if(Math.abs(lastTime - firstTime) < PROHIBIT_TIME && MimevioTime.getCurrentTime() - lastTime <  COUNT_DOWN) {
            flag = true;
        }

        if(flag) {
            // A running timer is left alone, so repeated checks do not restart the countdown; a
            // finished one is replaced.
            if(downTimer == null || downTimer.isCancelled()) {
                downTimer = new DownTimer();
                downTimer.startDownTimer();
            }
        }
        return flag;
    }

    private List<Long> parseData() {
        String data = SharedUtil.newInstance(MimevioApplication.instance()).getString(getKey());

        List<Long> list = JsonUtil.fromJsonToList(data, getType());
        if(list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    private void setEmpty() {
        SharedUtil.newInstance(MimevioApplication.instance()).set(getKey(), "");
    }

    private Type getType()
    {
        return new TypeToken<ArrayList<Long>>(){}.getType();
    }

    /**
     * Prefixing the user id keeps each account's history separate.
     */
    private String getKey() {
        return AccountService.getInstance().getUserId() + TEMP;
    }

    private class DownTimer extends CountDownTimer {
        private boolean cancelled = false;
        public DownTimer() {
            // Both the total length and the tick interval are COUNT_DOWN, so onFinish fires once,
            // after 120000 ms.
            super(COUNT_DOWN, COUNT_DOWN);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            ProhibitPublishDiary.this.setEmpty();
            cancelled = true;
        }

        public void startDownTimer() {
            this.start();
            cancelled = false;
        }

        public boolean isCancelled() {
            return this.cancelled;
        }
    }
}
