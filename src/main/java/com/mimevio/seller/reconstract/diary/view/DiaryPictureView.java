/*
 * Shows up to three diary pictures in a horizontal row, rebuilding its child views each time
 * setDiaryPics is called.
 */
package com.mimevio.seller.reconstract.diary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.mine.view.AutoScaledFrameImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 日记 图片 展示面板
 */
public class DiaryPictureView extends LinearLayout {

    private Context mContext;
    private List<String> diaryPics = new ArrayList<String>();

    public DiaryPictureView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        this.mContext = context;
    }

    public DiaryPictureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(HORIZONTAL);
        this.mContext = context;
    }

    /**
     * 设置 图片数据  刷新面板
     *
     * @param pics
     */
    public void setDiaryPics(List<String> pics) {
        // Null clears both the stored list and the row; an empty list reaches the same state
        // through the normal path.
        if (pics == null) {
            diaryPics.clear();
            removeAllViews();
            return;
        }
        diaryPics.clear();
        diaryPics.addAll(pics);
        // 移除view  重新添加
        removeAllViews();
        // Only the first three URLs get a view, though the stored list keeps them all, so five
        // URLs give three images. Each image is center-cropped at scale ratio 1.0.
        for (int i = 0; i < Math.min(3, diaryPics.size()); i++) {
            final String picUrl = diaryPics.get(i);
            AutoScaledFrameImageView diary_ASFIV = new AutoScaledFrameImageView(mContext);
            diary_ASFIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
            diary_ASFIV.setScaleRatio(1.0F);
            YMTImageLoader.imageloader(picUrl, diary_ASFIV);
            addView(diary_ASFIV);
        }
    }
}
