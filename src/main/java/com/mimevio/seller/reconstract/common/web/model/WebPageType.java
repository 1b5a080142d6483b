/*
 * Lists the kinds of web page, each pairing a name with an integer code; getByCode maps a code
 * back to its constant and getName gives the lowercased name.
 */
package com.mimevio.seller.reconstract.common.web.model;

import android.text.TextUtils;

public enum WebPageType {
    unKnown("", 0),
    topic("topic", 1),
    noteDetail("noteDetail", 2),
    delivery("delivery", 3),
    sellerHome("sellerHome", 4),
    buyerHome("buyerHome", 5),
    tuanList("tuanList", 6),
    tuanDetail("tuanDetail", 7),
    myTuan("myTuan", 8),
    refund("refund", 9),
    select("select", 10),
    activityNote("activityNote", 11),
    activityGuide("activityGuide", 12);
    private String name;
    private int code;

    WebPageType(String name, int code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Scans every constant in turn; an unmatched code, such as 42, yields unKnown rather than
     * null.
     */
    public static WebPageType getByCode(int code) {
        WebPageType[] types = WebPageType.values();
        for (WebPageType item : types) {
            if (item.getCode() == code) {
                return item;
            }
        }
        return WebPageType.unKnown;
    }

    public String getName() {

        // noteDetail comes back as notedetail, and the empty name of unKnown comes back as an
        // empty string.
        return TextUtils.isEmpty(name) ? "" : name.toLowerCase();
    }

    public int getCode() {
        return code;
    }
}
