package com.tortanix.framework.web.model;

import com.tortanix.framework.utils.JsonUtil;

/**
 * A page event waiting to be sent to the page: its type and data. Two events are equal when both
 * match, so a queue keeps one of each.
 */
public class PageEvent {
    public int type;
    public Object data;

    public PageEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PageEvent)) {
            return false;
        }
        PageEvent other = (PageEvent) o;
        String mine = JsonUtil.toJson(data);
        return type == other.type && mine.equals(JsonUtil.toJson(other.data));
    }

    @Override
    public int hashCode() {
        return type;
    }
}
