// Stand-in for UpYun SDK's UpYunException (the storage server refused an upload).
package com.upyun.library.exception;

public class UpYunException extends Exception {

    public UpYunException(String message) {
        super(message);
    }
}
