/*
 * Generic one-argument function that returns a V.
 */
package com.mimevio.seller.reconstract.common;

public interface Call<K, V> {
    V call(K k);
}
