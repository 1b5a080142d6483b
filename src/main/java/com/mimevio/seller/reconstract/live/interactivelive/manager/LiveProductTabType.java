package com.mimevio.seller.reconstract.live.interactivelive.manager;

/**
 * 互动直播商品管理的三个页签（顺序即页签顺序），index 为请求商品列表时的 TabIndex
 */
public enum LiveProductTabType {

    PUT_AWAY("在售", 1),
    SOLD_OUT("售罄", 2),
    PAUSE_SELLE("暂停", 3);

    private String name;
    private int index;

    LiveProductTabType(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }
}
