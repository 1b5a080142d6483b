/*
 * Runs cache download tasks on one shared static thread pool whose waiting queue is ordered by the
 * resource type of each task. Tasks go in through exec. The comparator uses sTypeMap to rank
 * CacheFutureTask entries so that api work leaves the queue before raw, image and unknown work.
 * The priority queue has no bound, so once the five core threads are busy, new tasks wait in the
 * queue instead of starting extra threads.
 */
package com.mimevio.seller.cache;

import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理，根据任务的类型分配执行线程池
 */
public class ThreadManager {
    private static final int CORE_POOL_SIZE = 5;
    private static final int MAXI_POOL_SIZE = 128;
    private static final int KEEP_ALIVE = 10;

    /**
     * Lower numbers leave the queue first. The null key maps to 0, so a task with no type is
     * ranked together with api tasks.
     */
    static final HashMap<ResType, Integer> sTypeMap = new HashMap<ResType, Integer>();

    static {
        sTypeMap.put(ResType.api, 0);
        sTypeMap.put(ResType.raw, 1);
        sTypeMap.put(ResType.image, 2);
        sTypeMap.put(ResType.unknow, 3);
        sTypeMap.put(null, 0);
    }

    private static final Comparator<Runnable> sComparator = new RunnableComparator();

    /**
     * KEEP_ALIVE is reused here only as the queue's initial capacity of 10; the queue grows past
     * that as needed.
     */
    private static final BlockingQueue<Runnable> sWorkQueue = new PriorityBlockingQueue<Runnable>(
            KEEP_ALIVE, sComparator);

    private static final ThreadFactory sThreadFactory = new DefaultThreadFactory();

    private static final ThreadPoolExecutor sExecutor =
            new ThreadPoolExecutor(CORE_POOL_SIZE, MAXI_POOL_SIZE, KEEP_ALIVE,
                    TimeUnit.SECONDS, sWorkQueue, sThreadFactory);

    /**
     * 优先级比较
     */
    static class RunnableComparator implements Comparator<Runnable> {

        /**
         * Subtracts the two type ranks. For example, api (0) against image (2) gives -2, so the
         * api task is taken first. Pairs that are not both CacheFutureTask compare as equal, and
         * the order among equal ranks is not kept first-in first-out.
         */
        @Override
        public int compare(Runnable lhs, Runnable rhs) {
            int result = 0;
            if (lhs instanceof CacheFutureTask
                    && rhs instanceof CacheFutureTask) {
                DownloadTask lhsTask = ((CacheFutureTask) lhs).getTask();
                DownloadTask rhsTask = ((CacheFutureTask) rhs).getTask();
                result = sTypeMap.get(lhsTask.mTaskInfo.mType)
                        - sTypeMap.get(rhsTask.mTaskInfo.mType);
            }
            return result;
        }

    }

    static class DefaultThreadFactory implements ThreadFactory {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // Thread names carry a counter that starts at 1 and rises for each thread created.
            return new Thread(r, "CacheTask #"
                    + mCount.getAndIncrement());
        }

    }

    /**
     * 执行下载任务
     *
     * @param task
     */
    static void exec(CacheFutureTask task) {
        sExecutor.execute(task);
    }


}
