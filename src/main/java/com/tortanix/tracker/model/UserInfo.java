package com.tortanix.tracker.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra user fields attached to one event.
 */
public class UserInfo {
    private final Map<String, String> infoMap = new HashMap<String, String>();

    public void put(String key, String value) {
        infoMap.put(key, value);
    }

    /**
     * A new map of the fields, owned by the event it is given to.
     */
    public Map<String, String> toMap() {
        return new HashMap<String, String>(infoMap);
    }
}
