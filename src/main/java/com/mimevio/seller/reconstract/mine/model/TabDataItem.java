/*
 * Holds one tab's title plus either an icon URL or an unread count, depending on which constructor
 * is used. iconId and hasNews are never set by either constructor, so they stay at 0 and false
 * until assigned.
 */
package com.mimevio.seller.reconstract.mine.model;

public class TabDataItem {

    public String title;
    public int iconId;
    public String iconUrl;
    public int newMsgCount;

    public boolean hasNews = false;

    public TabDataItem(String title, String iconUrl){
        this.title = title;
        this.iconUrl = iconUrl;
    }

    public TabDataItem(String title, int newMsgCount) {
        this.title = title;
        this.newMsgCount = newMsgCount;
    }
}
