/*
 * Int constants where ALL is zero and the other four are distinct powers of two.
 */
package com.mimevio.seller.reconstract.workspace.manager;

public interface ServerExponentType {
    int ALL       = 0;
    int DSR       = 1;
    int DELIVERY  = 2;
    int SERVICE   = 4;
    int RATING    = 8;
}
