/*
 * Keeps one shared list of running diary tasks, looked up by their tasker id. Tasks enter through
 * putTasker, which also starts them. The cancel, stop and restart methods all find a task by id
 * through getTasker, then pass the request on to it. Cancelling an id with no task posts a publish
 * event on the default EventBus in its place. AutoClearTasker calls clearFailedTasker to cancel
 * tasks whose state is -1.
 */
package com.mimevio.seller.reconstract.diary.manager;

import com.mimevio.seller.reconstract.diary.longnotes.task.ITask;
import com.mimevio.seller.reconstract.diary.model.PublishDiaryEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 日记任务控制类
 */
public class DiaryController {

    private static DiaryController instance = null;

    /**
     * Wrapped as a synchronized list, so each single add, remove or clear is done under the list's
     * lock.
     */
    private List<ITask> taskers = null;

    private DiaryController() {
        taskers = Collections.synchronizedList(new ArrayList<ITask>());
    }

    /**
     * Synchronized, so threads calling it at the same moment still get the same single instance.
     */
    public static synchronized DiaryController getInstance() {
        if (instance == null) {
            instance = new DiaryController();
        }
        return instance;
    }

    /**
     * 存入一个Tasker
     */
    public void putTasker(ITask task) {
        // The task is added before it starts, so getTasker can find it as soon as it is running.
        taskers.add(task);
        task.start();
    }

    /**
     * 获取一个Tasker
     */
    public ITask getTasker(String diaryId) {
        // Linear scan that returns the first task with an equal id, or null if none matches. Each
        // stored task must have a non-null id, or equals throws.
        for (ITask task : taskers) {
            if (task.getTaskerId().equals(diaryId)) {
                return task;
            }
        }
        return null;
    }

    /**
     * 取消一个Tasker
     */
    public void cancelTasker(String diaryId) {
        ITask tasker = getTasker(diaryId);
        if (tasker != null) {
            tasker.cancel();
            // Removes the task only after cancelling it, so a later getTasker for this id returns
            // null.
            taskers.remove(tasker);
        } else {
            // 没有对应的Tasker时直接发送事件
            PublishDiaryEvent event = new PublishDiaryEvent(diaryId, 2);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * 取消所有Tasker
     */
    public void cancelAllTasker() {
        for (ITask tasker : taskers) {
            if (tasker != null) {
                tasker.cancel();
            }
        }
        // Clears the list after every task has been cancelled.
        taskers.clear();
    }

    /**
     * 暂停一个Tasker
     */
    public void stopTasker(String diaryId) {
        ITask tasker = getTasker(diaryId);
        if (tasker != null) {
            tasker.stop();
        }
    }

    /**
     * 清除失败的任务
     */
    public void clearFailedTasker() {
        for (ITask tasker : taskers) {
            // Failed tasks are cancelled but stay in the list, so getTasker can still find them
            // afterwards.
            if (tasker.getTaskState() == -1) {
                tasker.cancel();
            }
        }
    }

    /**
     * 重启一个Tasker
     */
    public void restartTasker(String diaryId) {
        ITask tasker = getTasker(diaryId);
        if (tasker != null) {
            tasker.restart();
        }
    }

}
