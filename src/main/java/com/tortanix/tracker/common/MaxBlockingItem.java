package com.tortanix.tracker.common;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A blocking slot for one command number: commands put before the next take merge into the
 * largest of them, and take waits for one and empties the slot.
 */
public class MaxBlockingItem {
    private static final int EMPTY = -1;

    private int item = EMPTY;
    private final Lock lock = new ReentrantLock();
    private final Condition notEmpty = lock.newCondition();

    public void put(int command) {
        lock.lock();
        try {
            item = Math.max(item, command);
            notEmpty.signal();
        } finally {
            lock.unlock();
        }
    }

    public int take() throws InterruptedException {
        lock.lock();
        try {
            while (item == EMPTY) {
                notEmpty.await();
            }
            int ret = item;
            item = EMPTY;
            return ret;
        } finally {
            lock.unlock();
        }
    }
}
