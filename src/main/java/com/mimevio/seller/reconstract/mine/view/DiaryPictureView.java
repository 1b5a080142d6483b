/*
 * A horizontal row of up to three square images for a diary entry. setDiaryPics copies the given
 * URLs, removes the earlier image views and adds one AutoScaledFrameImageView for each of the
 * first three URLs, loaded by URL. A null list clears both the copy and the views.
 */
package com.mimevio.seller.reconstract.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心listview 日记模块图片显示动态布局
 */
public class DiaryPictureView extends LinearLayout {

    private Context mContext;

    /**
     * The view's own list of URLs; later changes to the caller's list do not reach it.
     */
    private List<String> diaryPics = new ArrayList<>();


    public DiaryPictureView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        mContext = context;
    }

    public DiaryPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mContext = context;
    }

    public void setDiaryPics(List<String> picList) {
        if (picList == null) {
            diaryPics.clear();
            removeAllViews();
        } else {
            diaryPics.clear();
            diaryPics.addAll(picList);

            removeAllViews();
            // Five URLs add three views, and two URLs add two.
            for (int i = 0; i < Math.min(3, diaryPics.size()); i++) {

                String picUrl = diaryPics.get(i);

                AutoScaledFrameImageView diary_ASFIV = new AutoScaledFrameImageView(mContext);
                diary_ASFIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A ratio of 1 makes each view's height equal its measured width, and CENTER_CROP
                // fills that square.
                diary_ASFIV.setScaleRatio(1);
                YMTImageLoader.imageloader(picUrl, diary_ASFIV);
                addView(diary_ASFIV);

            }
        }
    }


}
