/*
 * Empty marker interface, which IOrderBinderCallback extends.
 */
package com.mimevio.seller.services;

public interface ICallback {
    // Nothing
}
