/*
 * Plain holder pairing a numeric API status code with its message text.
 */
package com.tortanix.framework.http.volley;

public class YMTAPIStatus {
    public int Status;
    public String Msg;

    public YMTAPIStatus(int status, String msg) {
        this.Status = status;
        this.Msg = msg;
    }
}
