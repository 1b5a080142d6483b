/*
 * Single-method callback that hands the implementer a call name string.
 */
package com.tortanix.framework.web.bridge;

public interface IJsCallBack {
    void onCallBack(String callName);
}
