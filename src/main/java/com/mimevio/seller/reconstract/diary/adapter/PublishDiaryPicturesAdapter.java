package com.mimevio.seller.reconstract.diary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.model.TagImage;
import com.mimevio.seller.util.DeviceUtil;

/**
 * 发布页的图片格：笔记的图片，未满 9 张时最后多一个加号格。
 */
public class PublishDiaryPicturesAdapter extends BasicAdapter<TagImage> {

    private static final int MAX_COUNT = 9;

    public PublishDiaryPicturesAdapter(Context context) {
        super(context);
    }

    /** 图片张数（不含加号格） */
    public int getRealCount() {
        return mList.size();
    }

    @Override
    public int getCount() {
        return mList.size() < MAX_COUNT ? mList.size() + 1 : mList.size();
    }

    @Override
    public TagImage getItem(int position) {
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            int size = DeviceUtil.dip2px(80);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        TagImage image = getItem(position);
        if (image == null) {
            imageView.setImageResource(R.drawable.image_default);
        } else {
            YMTImageLoader.displayImage(DiaryUtils.getFullPath(image.Pic), imageView, null);
        }
        return imageView;
    }
}
