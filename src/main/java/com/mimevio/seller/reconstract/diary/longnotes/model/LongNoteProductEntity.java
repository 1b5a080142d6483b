package com.mimevio.seller.reconstract.diary.longnotes.model;

/**
 * 长文关联商品
 */

public class LongNoteProductEntity {
}
