package com.mimevio.seller.reconstract.diary.video.views;

/**
 * How {@link ScalableVideoView} fits the video into the view.
 */
public enum ScalableType {
    /** Scaled to fit inside the view, keeping its ratio, at the top left. */
    FIT_START
}
