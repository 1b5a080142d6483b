/*
 * Event identified by an integer code from EventType, with an optional payload; the one-argument
 * constructor leaves data null.
 */
package com.mimevio.seller.reconstract.common;

/***
 * @description 事件由type来识别, 通常不需要增加数据参数
 */
public class YMTEvent<T> {
    public T data;
    /**
     * Holds -1 only until a constructor runs, and both constructors overwrite it.
     */
    public int type = -1;
    public YMTEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public YMTEvent(int type) {
        this.type = type;
    }


    public interface EventType{
        int UPDATE_HEAD = 1;            // 修改头像
        int BIND_MOBILE_SUCCESS = 2;    // 绑定手机成功


        int UPDATTE_MSG_ARRIVE = 3;     // 收到新消息

        int LOGIN_OUT = 4;              // 退出登录

        int UPDATA_DESCRIBE = 5;        // 修改个性签名
    }
}
