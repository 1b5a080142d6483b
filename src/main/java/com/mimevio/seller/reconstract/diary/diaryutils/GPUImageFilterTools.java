// The photo filters by type (the app imports this class from its own package; the GPUImage library has none), built from gpuimage 1.4.0 filters.
package com.mimevio.seller.reconstract.diary.diaryutils;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

public class GPUImageFilterTools {

    public enum FilterType {
        NORMAL, GRAYSCALE, SEPIA, CONTRAST, BRIGHTNESS, SATURATION, SHARPEN, VIGNETTE, SKETCH, TOON
    }

    /** A new filter of {@code type}; NORMAL leaves the image as it is. */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case SEPIA:
                return new GPUImageSepiaFilter();
            case CONTRAST:
                return new GPUImageContrastFilter(1.5f);
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(0.15f);
            case SATURATION:
                return new GPUImageSaturationFilter(1.5f);
            case SHARPEN:
                GPUImageSharpenFilter sharpen = new GPUImageSharpenFilter();
                sharpen.setSharpness(1.0f);
                return sharpen;
            case VIGNETTE:
                return new GPUImageVignetteFilter();
            case SKETCH:
                return new GPUImageSketchFilter();
            case TOON:
                return new GPUImageToonFilter();
            case NORMAL:
            default:
                return new GPUImageFilter();
        }
    }
}
