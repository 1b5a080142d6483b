/*
 * Plain holder for one text block of a long note and its position.
 */
package com.mimevio.seller.reconstract.diary.longnotes.model;

/**
 * 长文文字描述
 */

public class LongNoteContentEntity {

    public int position;//记录光标位置
    public String content;//此次文字描述
}
