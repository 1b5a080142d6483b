package com.tortanix.framework.http;

/**
 * One finished HTTP request: its status code and body text, or the error that stopped it.
 */
public class HttpSession {
    private final int statusCode;
    private final String body;
    private final Throwable error;

    public HttpSession(int statusCode, String body, Throwable error) {
        this.statusCode = statusCode;
        this.body = body;
        this.error = error;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }

    public Throwable getError() {
        return error;
    }

    /**
     * Whether the server answered with a 2xx status.
     */
    public boolean isSuccess() {
        return error == null && statusCode >= 200 && statusCode < 300;
    }
}
