/*
 * Holds a numeric live id; geLiveId returns it as a decimal string.
 */
package com.mimevio.seller.reconstract.txlive;

public class ExInterruptLiveId {
    public int LiveId;

    public String geLiveId(){
        return String.valueOf(LiveId);
    }
}
