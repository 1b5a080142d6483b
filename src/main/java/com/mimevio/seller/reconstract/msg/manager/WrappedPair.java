package com.mimevio.seller.reconstract.msg.manager;

/**
 * 一个对象 {t,r}
 *
 * @param <T>
 * @param <R>
 */
public class WrappedPair<T, R> {
	/**
	 * Public mutable fields with no equals or hashCode, so pairs compare by identity.
	 */
	public T t;
	public R r;

	public WrappedPair(T t, R r) {
		this.t = t;
		this.r = r;
	}
}
