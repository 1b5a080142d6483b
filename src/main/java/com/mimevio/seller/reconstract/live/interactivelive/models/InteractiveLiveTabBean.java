/*
 * Holds three product counts for the tab headers: on sale, sold out and suspended. The fields are
 * public and also have getters and setters, and both ways reach the same value. An unset count
 * stays 0.
 */
package com.mimevio.seller.reconstract.live.interactivelive.models;

public class InteractiveLiveTabBean {
    /**
     * OnsaleCount : 0
     * SoldOutCount : 0
     * SuspendCount : 0
     */

    public int OnsaleCount;
    public int SoldOutCount;
    public int SuspendCount;

    public int getOnsaleCount() {
        return OnsaleCount;
    }

    public void setOnsaleCount(int OnsaleCount) {
        this.OnsaleCount = OnsaleCount;
    }

    public int getSoldOutCount() {
        return SoldOutCount;
    }

    public void setSoldOutCount(int SoldOutCount) {
        this.SoldOutCount = SoldOutCount;
    }

    public int getSuspendCount() {
        return SuspendCount;
    }

    public void setSuspendCount(int SuspendCount) {
        this.SuspendCount = SuspendCount;
    }
}
