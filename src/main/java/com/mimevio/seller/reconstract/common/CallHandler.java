/*
 * A no-argument action run through handle().
 */
package com.mimevio.seller.reconstract.common;

public interface CallHandler {
    void handle();
}
