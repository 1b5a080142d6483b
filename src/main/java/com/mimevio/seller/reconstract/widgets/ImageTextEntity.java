/*
 * Pairs an optional text with an optional drawable resource id.
 */
package com.mimevio.seller.reconstract.widgets;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

public class ImageTextEntity {

    public String text = null;
    /**
     * -1 marks no drawable, which is the value the text-only constructor leaves.
     */
    @DrawableRes
    public int drawableId = -1;

    public ImageTextEntity(@DrawableRes int drawableId) {
        this.drawableId = drawableId;
    }

    public ImageTextEntity(String text) {
        this.text = text;
    }

    public ImageTextEntity(String text, @DrawableRes int drawableId) {
        this.text = text;
        this.drawableId = drawableId;
    }
    
    public void setDrawableId(@DrawableRes int drawableId) {
        this.drawableId = drawableId;
    }

    public String getText() {
        // Null or empty text comes back as "", so callers never get null.
        return TextUtils.isEmpty(text) ? "" : text;
    }
}
