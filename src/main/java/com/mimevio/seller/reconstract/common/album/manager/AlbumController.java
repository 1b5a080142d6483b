/*
 * Loads the device's pictures grouped into folders through AlbumFactory and marks the ones chosen
 * earlier. The caller's callback gets the folder list first. The checks are then applied to those
 * same objects. The constructor's context must be a FragmentActivity.
 */
package com.mimevio.seller.reconstract.common.album.manager;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.album.model.FloderBean;
import com.mimevio.seller.reconstract.common.album.model.PictureBean;
import com.mimevio.seller.reconstract.common.album.utils.AlbumFactory;

import java.util.List;

/**
 * 相册相关业务逻辑
 *
 */
public class AlbumController {

    private AlbumFactory mAlbumFactory = null;

    public AlbumController(Context context) {
        // The cast throws if the context is not a FragmentActivity.
        mAlbumFactory = new AlbumFactory((FragmentActivity) context);
    }

    /**
     * 获取图片列表
     *
     * @param checkedPictureList 先前选中的图片
     * @param callBack           获取到的图片
     */
    public void getPictureList(final List<String> checkedPictureList, final OnInteractionListener<List<FloderBean>> callBack) {
        mAlbumFactory.builder(new OnInteractionListener<List<FloderBean>>() {
            @Override
            public void onInteraction(List<FloderBean> pictureInfoList) {
                // With an empty result the caller's callback is never invoked.
                if (!pictureInfoList.isEmpty()) {
                    callBack.onInteraction(pictureInfoList);
                    // This runs after the callback but changes the same FloderBean and PictureBean
                    // objects, so a caller that keeps them sees the marks.
                    checkPrePicture(pictureInfoList, checkedPictureList);
                }
            }
        });
    }

    /**
     * 初始化获取到的图片勾选情况
     */
    private void checkPrePicture(List<FloderBean> pictureInfoList, List<String> checkedPictureList) {
        // A null checked list leaves every picture as it was loaded.
        if (pictureInfoList == null || checkedPictureList == null)
            return;
        for (FloderBean folder : pictureInfoList) {
            for (PictureBean pictureInfo : folder.getPictureList()) {
                // The break stops at the first matching path, so duplicates count once. For
                // example, a picture b.jpg with checked list [b.jpg, b.jpg] raises its folder's
                // selectedCount by 1.
                for (String imagePath : checkedPictureList) {
                    if (imagePath.equals(pictureInfo.path)) {
                        pictureInfo.isChecked = true;
                        folder.selectedCount++;
                        break;
                    }
                }
            }
        }
    }

}
