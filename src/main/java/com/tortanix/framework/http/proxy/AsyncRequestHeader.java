package com.tortanix.framework.http.proxy;

import org.apache.http.message.BasicHeader;

/**
 * One request header (name and value) for the async HTTP client.
 */
public class AsyncRequestHeader extends BasicHeader {
    public AsyncRequestHeader(String name, String value) {
        super(name, value);
    }
}
