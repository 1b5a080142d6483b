/*
 * Generic single-method callback that passes one value of type T to a listener.
 */
package com.mimevio.seller.reconstract.common;

public interface OnInteractionListener<T> {
    void onInteraction(T param);
}
