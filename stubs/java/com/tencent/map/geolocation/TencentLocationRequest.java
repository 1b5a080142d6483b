// Stand-in for Tencent location SDK's TencentLocationRequest (interval and detail level of the fixes).
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    /** Fix with nation, province and city names. */
    public static final int REQUEST_LEVEL_NAME = 1;

    private long interval = 10000;
    private int requestLevel = REQUEST_LEVEL_NAME;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public int getRequestLevel() {
        return requestLevel;
    }
}
