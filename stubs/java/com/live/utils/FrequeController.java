// Stand-in for the live-room kit's FrequeController: allows at most N triggers in any window of S seconds.
package com.live.utils;

import java.util.ArrayDeque;

public class FrequeController {

    private final ArrayDeque<Long> times = new ArrayDeque<>();
    private int count = 1;
    private long windowMs = 1000;

    public void init(int count, int seconds) {
        this.count = count;
        this.windowMs = seconds * 1000L;
        times.clear();
    }

    /** True, and counted, when fewer than N triggers fell in the last S seconds. */
    public synchronized boolean canTrigger() {
        long now = System.currentTimeMillis();
        while (!times.isEmpty() && now - times.peekFirst() >= windowMs) {
            times.pollFirst();
        }
        if (times.size() >= count) {
            return false;
        }
        times.addLast(now);
        return true;
    }
}
