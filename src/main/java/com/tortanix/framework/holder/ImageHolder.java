package com.tortanix.framework.holder;

import android.graphics.drawable.Drawable;

import com.tortanix.framework.app.App;

/**
 * An image given as a drawable or a drawable resource.
 */
public class ImageHolder implements IHolder {

    private final Drawable drawable;
    private final int resId;

    private ImageHolder(Drawable drawable, int resId) {
        this.drawable = drawable;
        this.resId = resId;
    }

    public static ImageHolder get(int resId) {
        return new ImageHolder(null, resId);
    }

    public static ImageHolder get(Drawable drawable) {
        return new ImageHolder(drawable, 0);
    }

    public Drawable getAsDrawable() {
        if (drawable != null || resId == 0) {
            return drawable;
        }
        return App.get().getResources().getDrawable(resId);
    }
}
