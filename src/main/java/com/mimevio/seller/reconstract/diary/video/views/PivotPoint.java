package com.mimevio.seller.reconstract.diary.video.views;

/**
 * Possible positions of the scaling pivot point in the {@link ScalableVideoView} view.
 */
public enum PivotPoint {
    /**
     * Names give the horizontal position first, then the vertical one.
     */
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,

    CENTER_TOP,
    CENTER,
    CENTER_BOTTOM,

    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM
}
