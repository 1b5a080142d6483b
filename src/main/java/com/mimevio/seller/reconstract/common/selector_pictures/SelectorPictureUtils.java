/*
 * Opens MultiImageSelectorActivity for a result and packs the camera flag, count limit, mode and
 * preselected paths into the Intent. Each public overload fills in defaults and then calls the
 * private six-argument selectPicture.
 */
package com.mimevio.seller.reconstract.common.selector_pictures;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class SelectorPictureUtils {

    /**
     * Uses mode 1 with the caller's limit, preselects the given paths and returns the result under
     * REQUEST_IMAGE.
     */
    public static void selectorMultiPicture(Activity context, List<String> list, int maxNum) {
        SelectorPictureUtils.selectPicture(context, 1, list, maxNum, true);
    }

    // single selection without camera
    public static void selectPicture(Activity context) {
        SelectorPictureUtils.selectPicture(context, 0, null, 1, false);
    }

    public static void selectPicture(Activity context, boolean isCamera, int requestCode) {
        SelectorPictureUtils.selectPicture(context, 0, null, 1, isCamera, requestCode);
    }

    /**
     * Uses mode 1 with no preselection; for example, maxNum 9 and requestCode 5 send
     * max_select_count 9, and the result comes back under code 5.
     */
    public static void selectPicture(Activity context, boolean isCamera, int maxNum, int requestCode) {
        SelectorPictureUtils.selectPicture(context, 1, null, maxNum, isCamera, requestCode);
    }

    public static void selectPicture(Activity context, int selectedMode, List<String> selectedPaths, int maxNum, boolean isCamera) {
        SelectorPictureUtils.selectPicture(context, selectedMode, selectedPaths, maxNum, isCamera, REQUEST_IMAGE);
    }

    private static void selectPicture(Activity context, int selectedMode, List<String> selectedPaths, int maxNum, boolean isCamera, int requestCode) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", isCamera);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", maxNum);
        // 选择模式
        intent.putExtra("select_count_mode", selectedMode);
        // 默认选择
        if (selectedPaths != null && selectedPaths.size() > 0) {
            intent.putExtra("default_list", (ArrayList<String>) selectedPaths);
        }
        // 请求 可以接收数据
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Request code for the overloads that take none, so onActivityResult can tell this result
     * apart from others.
     */
    public static final int REQUEST_IMAGE = 2;
}
