/*
 * Holds one live-module event: an int type, which is -1 until set, an optional live id and an
 * optional payload, with one constructor per combination.
 */
package com.mimevio.seller.reconstract.live;

/***
 * 直播全局事件
 */
public class LiveEvent {

    public int type = -1;
    public String liveId = null;
    public Object data;

    public LiveEvent(int type) {
        this.type = type;
    }

    public LiveEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public LiveEvent(int type, String liveId) {
        this.type = type;
        this.liveId = liveId;
    }

    public LiveEvent(int type, String liveId, Object object) {
        this.type = type;
        this.liveId = liveId;
        this.data = object;
    }


    /**
     * The cast is unchecked, so a wrong type fails with ClassCastException where the caller
     * assigns the result.
     */
    public <T> T getObject() {
        return (T) data;
    }

}
