package com.tortanix.framework.web.model;

/**
 * What a page callback receives: message type and id, result status, text and data.
 */
public class YmtCallBackParam {
    public int type;
    public int id;
    public int status;
    public String message;
    public String data;
}
