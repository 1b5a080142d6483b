package com.tortanix.framework.dns;

/**
 * The kind of network lookups run on; normal is the usual case.
 */
public class NetworkInfo {
    public static final NetworkInfo normal = new NetworkInfo("normal");

    public final String kind;

    public NetworkInfo(String kind) {
        this.kind = kind;
    }
}
