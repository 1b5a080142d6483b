/*
 * Plain holder for the local path of a long note's cropped cover image.
 */
package com.mimevio.seller.reconstract.diary.longnotes.model;

/**
 * 长文封面
 */

public class LongNoteCoverEntity {
    public String cover;//封面本地图片路径（裁剪完成后的路径）
}
