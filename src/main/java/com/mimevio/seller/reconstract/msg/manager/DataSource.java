/*
 * Acts as a list that calls onDataChanged after each add, addAll and clear, so a subclass can
 * refresh a view whenever those methods change the contents.
 */
package com.mimevio.seller.reconstract.msg.manager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 可监听数据变化的List<T>
 *
 * @param <T>
 */
public abstract class DataSource<T> extends ArrayList<T> {
	public DataSource() {}

	public DataSource(int capacity) {
		super(capacity);
	}

	@Override
	public boolean add(T object) {
		boolean isSuccess = super.add(object);
		onDataChanged();
		return isSuccess;
	}

	@Override
	public void add(int index, T object) {
		super.add(index, object);
		onDataChanged();
	}

	@Override
	public boolean addAll(Collection<? extends T> collection) {
		// Notifies even when nothing was added, for example with an empty collection.
		boolean isSuccess = super.addAll(collection);
		onDataChanged();
		return isSuccess;
	}

	@Override
	public boolean addAll(int location, Collection<? extends T> collection) {
		boolean isSuccess = super.addAll(location, collection);
		onDataChanged();
		return isSuccess;
	}

	@Override
	public void clear() {
		// clear and the add methods notify. remove and set do not call onDataChanged.
		super.clear();
		onDataChanged();
	}

	/**
	 * 监听数据变化
	 */
	public abstract void onDataChanged();
}
