/*
 * Binary size units in bytes. TB is long because 2^40 overflows int, while GB (2^30) still fits.
 */
package com.mimevio.seller.reconstract.base.constants;

public interface ByteConstants {

    int GB = 1024 * 1024 * 1024;
    int MB = 1024 * 1024;
    int KB = 1024;
    long TB = 1024L * 1024 * 1024 * 1024;
}
