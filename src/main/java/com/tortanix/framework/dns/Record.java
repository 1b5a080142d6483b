package com.tortanix.framework.dns;

/**
 * One resolved address of a host, valid for ttl seconds from the time it was got.
 */
public class Record {
    public final String value;
    public final int ttl;
    public final long timeStamp;

    public Record(String value, int ttl, long timeStamp) {
        this.value = value;
        this.ttl = ttl;
        this.timeStamp = timeStamp;
    }

    public boolean isExpired(long now) {
        return now > timeStamp + ttl * 1000L;
    }
}
