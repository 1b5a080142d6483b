/*
 * An Observable that marks itself changed before each notification, so every call reaches
 * registered observers.
 */
package com.mimevio.seller.reconstract.diary.manager;

import java.util.Observable;

/**
 * 帖子观察者 
 * 
 */
public class DiaryObserver extends Observable {

	/** 发送通知 */
	@Override
	public void notifyObservers(Object data) {
		// java.util.Observable skips notification unless setChanged was called first, and clears
		// the flag after notifying.
		setChanged();
		super.notifyObservers(data);
	}

	/** 发送通知 */
	@Override
	public void notifyObservers() {
		setChanged();
		super.notifyObservers();
	}
}
