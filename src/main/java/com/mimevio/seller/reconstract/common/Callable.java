/*
 * Produces a value of type T from a no-argument call().
 */
package com.mimevio.seller.reconstract.common;

public interface Callable<T> {
    T call();
}
