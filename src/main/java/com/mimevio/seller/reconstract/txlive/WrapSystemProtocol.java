/*
 * Carries a live-room system message: a BizType code and live counters such as likes, views and
 * online count in BizData.
 */
package com.mimevio.seller.reconstract.txlive;

import com.mimevio.seller.util.JsonUtil;

import java.io.Serializable;

/**
 * 腾讯的 网络消息传输协议
 */
public class WrapSystemProtocol implements Serializable {

    public int BizType;

    public LiveInforEntity BizData;

    public static WrapSystemProtocol from(byte[] data) {
        // Decodes the bytes with the platform default charset, which is UTF-8 on Android, before
        // JsonUtil parses the JSON.
        String json = new String(data);
        return JsonUtil.fromJson(json,WrapSystemProtocol.class);
    }

    public static class LiveInforEntity {
        public String LiveId;
        public int LikeNum;
        public int ViewNum;
        public int OnLineNum;
        public String DebugId;
    }

}
