/*
 * Picks a camera preview size and a picture size from the sizes a Camera.Parameters reports. Both
 * finders copy the supported list, sort the copy by pixel area from smallest to largest, and
 * return the first size whose area is within 10% of 1920×1080. Failing that, they fall back to the
 * first entry of the sorted copy, or to the size already set in the parameters when the copy is
 * empty. The constructor reads the screen size, but the ratio it derives is only written to the
 * log.
 */
package com.mimevio.seller.reconstract.diary.diaryutils;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;

import com.mimevio.seller.util.DeviceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 相机Parameters控制类，分辨率选择
 * 像素密度不一定是从大到小排列，请使用按面积计算大小后进行排列
 */
public class CamParamsManager {

    public Camera.Parameters cameraParameters;
    private static final String TAG = "Camera";
    /**
     * Used as a relative tolerance on pixel area, not on aspect ratio: a size matches when |area −
     * TARGET_SIZE| / TARGET_SIZE < 0.10, so its area must lie strictly between 1,866,240 and
     * 2,280,960.
     */
    private static final double MAX_ASPECT_DISTORTION = 0.10;
    /**
     * Preview sizes below this area (153,600 pixels) are dropped before matching; picture sizes
     * have no such floor.
     */
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;// normal screen
    private static final int TARGET_SIZE = 1920 * 1080;

    double screenW;//手机屏幕的宽度
    double screenH;
    double screenRate;

    public CamParamsManager(Camera.Parameters cameraParameters, Context context) {
        this.cameraParameters = cameraParameters;
        screenW = DeviceUtil.getScreenWidth(context);
        screenH = DeviceUtil.getScreenHeight(context);
        screenRate = screenW / screenH;
    }

    /**
     * 选择预览分辨率
     */
    public Camera.Size findBestPreviewResolution() {
        Camera.Size defaultPictureResolution = cameraParameters.getPreviewSize();

        List<Camera.Size> rawSupportedSizes = cameraParameters.getSupportedPreviewSizes();
        List<Camera.Size> supportedPreviewResolutions = new ArrayList<>(rawSupportedSizes);
        // Sorts ascending by area: the comparator returns 1 when a has more pixels than b, so
        // after sorting get(0) is the smallest size.
        Collections.sort(supportedPreviewResolutions, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                int aPixels = a.height * a.width;
                int bPixels = b.height * b.width;
                return bPixels < aPixels ? 1 : bPixels > aPixels ? -1 : 0;
            }
        });

        Camera.Size largestPreview = defaultPictureResolution;
        for (Iterator<Camera.Size> it = supportedPreviewResolutions.iterator(); it.hasNext(); ) {
            largestPreview = it.next();
            int pixels = largestPreview.width * largestPreview.height;

            double pixelsRate = (double) largestPreview.height / largestPreview.width;
            Log.e("CameraRate:---preview", pixelsRate + "---" + screenRate);
            if (pixels < MIN_PREVIEW_PIXELS) {
                // Removing through the iterator leaves only sizes of at least MIN_PREVIEW_PIXELS
                // in the list for the fallback below.
                it.remove();
                continue;
            }
            // Example: 1920×1088 has 2,088,960 pixels and is off by 15,360 / 2,073,600 ≈ 0.007, so
            // it is returned; 1280×720 (921,600) is off by about 0.56 and is skipped.
            if ((Math.abs(pixels - TARGET_SIZE) / (double) TARGET_SIZE) < MAX_ASPECT_DISTORTION) {
                return largestPreview;
            }
        }

        // With no match, get(0) is the smallest remaining size; the current preview size is used
        // only when every supported size fell below the floor.
        if (!supportedPreviewResolutions.isEmpty()) {
            largestPreview = supportedPreviewResolutions.get(0);
        } else {
            largestPreview = defaultPictureResolution;
        }
        return largestPreview;
    }

    /**
     * 选择图片的分辨率
     */
    public Camera.Size findBestPictureResolution() {
        List<Camera.Size> supportedPicResolutions = cameraParameters.getSupportedPictureSizes();
        Camera.Size defaultPictureResolution = cameraParameters.getPictureSize();

        List<Camera.Size> sortedSupportedPicResolutions
                = new ArrayList<>(supportedPicResolutions);
        Collections.sort(sortedSupportedPicResolutions, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                int aPixels = a.height * a.width;
                int bPixels = b.height * b.width;
                return bPixels < aPixels ? 1 : bPixels > aPixels ? -1 : 0;
            }
        });

        for (Iterator<Camera.Size> it = sortedSupportedPicResolutions.iterator(); it.hasNext(); ) {
            Camera.Size supportedPreviewResolution = it.next();
            int width = supportedPreviewResolution.width;
            int height = supportedPreviewResolution.height;

            double pixelsRate = (double) height / width;
            Log.e("CameraRate:---pic", pixelsRate + "" + screenRate);

            if ((Math.abs(width * height - TARGET_SIZE) / (double) TARGET_SIZE) < MAX_ASPECT_DISTORTION) {
                return supportedPreviewResolution;
            }
        }

        Camera.Size largestPreview = defaultPictureResolution;
        if (!sortedSupportedPicResolutions.isEmpty()) {
            // Without a match this is the smallest supported picture size; getPictureSize() is
            // kept only when the list is empty.
            largestPreview = sortedSupportedPicResolutions.get(0);
        }
        return largestPreview;
    }
}
