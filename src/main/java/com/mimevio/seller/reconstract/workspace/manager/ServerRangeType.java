/*
 * Two day-count int constants, seven and thirty, declared on an interface.
 */
package com.mimevio.seller.reconstract.workspace.manager;

public interface ServerRangeType {
    int SEVEN_DAY   = 7;
    int THIRTY_DAY  = 30;
}
