// Stand-in for Tencent COS SDK's COSConfig (the COS host uploads go to).
package com.tencent.cos;

public class COSConfig {

    private String cosDomain;

    public void setCosDomain(String cosDomain) {
        this.cosDomain = cosDomain;
    }

    public String getCosDomain() {
        return cosDomain;
    }
}
