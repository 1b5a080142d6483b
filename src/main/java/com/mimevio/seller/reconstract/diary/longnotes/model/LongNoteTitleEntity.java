/*
 * Holds a long note title and reads it back with every space removed, e.g. " a b " becomes "ab".
 */
package com.mimevio.seller.reconstract.diary.longnotes.model;

/**
 * 长文标题
 */

public class LongNoteTitleEntity {
    private String title;//标题

    public String getTitle() {
        return title != null ? title.replaceAll(" ", "") : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
