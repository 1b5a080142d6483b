package com.tortanix.framework.service;

import android.graphics.Bitmap;

import com.tortanix.framework.event.EventArgs;

/**
 * An image finished loading: its full uri and bitmap, or the error when it failed.
 */
public class ImageEventArgs extends EventArgs {
    private final String uri;
    private final Bitmap bitmap;
    private final Throwable error;

    public ImageEventArgs(String uri, Bitmap bitmap, Throwable error) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.error = error;
    }

    public String getUri() {
        return uri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Throwable getError() {
        return error;
    }
}
