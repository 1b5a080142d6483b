/*
 * Holds an upload signature and builds the header value "UpYun <UserName>:<Signature>".
 */
package com.mimevio.seller.models;

public class UpSignatureBean {
    public String Signature;
    public String Date;
    public String UserName;

    public String getSign() {
        StringBuilder sb = new StringBuilder();
        return sb.append("UpYun ").append(UserName).append(":").append(Signature).toString();
    }
}
