package com.tortanix.framework.message;

/**
 * A message sent through the message service: its code (such as "msg://gallery_itmes_loaded")
 * and its data.
 */
public class Message {
    private final String code;
    private final Object data;

    public Message(String code, Object data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
