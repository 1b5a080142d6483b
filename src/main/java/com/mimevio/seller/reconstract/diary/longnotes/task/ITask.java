/*
 * Lifecycle contract for an upload task: state query, start, progress, failure, cancel and
 * restart, keyed by a task id.
 */
package com.mimevio.seller.reconstract.diary.longnotes.task;

/**
 * 上传任务的过程状态
 */

public interface ITask {
    int getTaskState();
    void init();
    void progress();
    void start();
    void failed();
    void stop();
    void restart();
    void cancel();
    String getTaskerId();
}
