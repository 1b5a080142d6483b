/*
 * Pairs an attachment Type code, as listed in the field comment, with its Content string.
 */
package com.mimevio.seller.reconstract.msg.model;

public class Attach {
    //0,文本,1视频链接,2照片链接,3商品链接,4子订单链接,5其他链接
    public int Type;
    public String Content;

    public Attach() {
    }

    public Attach(int type, String content) {
        this.Type = type;
        this.Content = content;
    }
}
