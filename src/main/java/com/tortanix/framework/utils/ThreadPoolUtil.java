package com.tortanix.framework.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared cached pool for execute, and one fixed pool per size for getExecutor.
 */
public class ThreadPoolUtil {

    private static ThreadPoolUtil instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<Integer, ExecutorService> fixedPools = new HashMap<Integer, ExecutorService>();

    public static synchronized ThreadPoolUtil getInstance() {
        if (instance == null) {
            instance = new ThreadPoolUtil();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * The pool of size threads, created on first request and shared afterwards.
     */
    public synchronized ExecutorService getExecutor(int size) {
        ExecutorService pool = fixedPools.get(size);
        if (pool == null) {
            pool = Executors.newFixedThreadPool(size);
            fixedPools.put(size, pool);
        }
        return pool;
    }
}
