// Stand-in for Tencent COS SDK's COSResult (code 0 = success, and the server's message).
package com.tencent.cos.model;

public class COSResult {

    public int code;
    public String msg;
}
