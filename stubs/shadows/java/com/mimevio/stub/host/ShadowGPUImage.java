// Host stand-in for the GPU (EGL/OpenGL ES) that GPUImage (jp.co.cyberagent.android.gpuimage 1.4.0) renders a filtered picture with.
package com.mimevio.stub.host;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device has OpenGL ES 2.0, as every phone the app runs on (this host's device configuration says
 * version 0). The JVM has no EGL: the picture comes back as it was given, filtered by nothing, as a new bitmap.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {

    @Implementation
    protected boolean supportsOpenGLES2(Context context) {
        return true;
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
