/*
 * Single-slot hand-off guarded by a ReentrantLock: put replaces whatever is stored and wakes one
 * waiter, while take and tryTake remove the value and leave the slot null.
 */
package com.tortanix.tracker.common;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** 
 * 阻塞单元素队列。 
 */  
public class BlockingItem<T> {  
	private volatile T item;  
	final Lock lock = new ReentrantLock();  
	final Condition notEmpty = lock.newCondition();
    /** 
     * 插入元素。 
     */  
    public void put(T x) {  
		lock.lock();
        try {  
            this.item = x;  
            // Storing null clears the slot without waking anyone, because waiters accept only
            // non-null values.
            if (x != null) {  
            	notEmpty.signal(); 
            }  
        } finally {  
			lock.unlock();
        }  
    }  
  
    /** 
     * 获取元素。 
     */  
    public T take() throws InterruptedException {  
		lock.lock();
		T ret;
        try {
			while (item == null) notEmpty.await();
			ret = item;
			item = null;
        } finally {
		    lock.unlock();
        }  
        return ret;  
    }  
  
    /** 
     * 在规定时间内尝试获取元素。
     */  
    public T tryTake(long waitMs) throws InterruptedException {  
        T ret = null;  
		lock.lock();
        try {  
			if (item != null) {  
                ret = item;  
                item = null;  
            } else {  
				// After a signal the method re-enters itself under the same reentrant lock and may
				// wait the full waitMs again; on timeout it returns null.
				if (notEmpty.await(waitMs, TimeUnit.MILLISECONDS)) {
					return tryTake(waitMs);  
                }  
            }
		} finally {  
			lock.unlock();
        }  
        return ret;  
    }  
  
    /** 
     * 查看元素而不取出。
     */  
    public T peek() {  
        return item;  
    }  
  
}
