/*
 * Holds one message of the protocol: sender id, avatar, nickname, an action code and a msg
 * payload, decoded from JSON with JsonUtil. getMsg returns msg itself when String is requested and
 * otherwise parses it as JSON into the given class. TextMsg wraps plain text as an object with a
 * single msg field.
 */
package com.mimevio.seller.reconstract.txlive;

import android.text.TextUtils;

import com.live.im.SimpleUserEntity;
import com.mimevio.seller.util.JsonUtil;

import java.io.Serializable;

public class ProtocolEntity implements Serializable {

    public String userId;
    public String headPic;
    public String nickName;
    public String msg;
    public int userAction;

    public SimpleUserEntity getUser() {
        return new SimpleUserEntity(userId, nickName, headPic);
    }

    public int getAction() {
        return userAction;
    }

    public <T> T getMsg(Class<T> classzz) {

        // An empty or null msg yields null whatever class is requested.
        return TextUtils.isEmpty(msg) ? null : (String.class == classzz ? (T) msg : JsonUtil.fromJson(msg, classzz));
    }

    public static ProtocolEntity from(byte[] data) {
        // Null or empty bytes return null without parsing; the string is decoded with the platform
        // default charset.
        return data == null || data.length == 0 ? null : JsonUtil.fromJson(new String(data), ProtocolEntity.class);
    }

    public static ProtocolEntity from(String data) {
        return JsonUtil.fromJson(data, ProtocolEntity.class);
    }

    /**
     * 文本消息的包装.
     * <p>
     * 文本消息定义为：json字典{"msg":"输入的字符串"}的纯文本发送。<br>
     * 用于封装文本消息.
     */
    public final static class TextMsg {

        public String msg;

        public TextMsg(String msg) {
            this.msg = msg;
        }

        public static String toJson(String msg) {
            return JsonUtil.toJson(new TextMsg(msg));
        }

        public static TextMsg from(String msg) {

            // If parsing yields null, the raw input becomes the text, so a failed parse still
            // returns a TextMsg.
            TextMsg tmp = JsonUtil.fromJson(msg, TextMsg.class);
            if (tmp == null) {
                tmp = new TextMsg(msg);
            }
            return tmp;
        }
    }
}
