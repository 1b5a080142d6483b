/*
 * Shows comment image URLs as square cells in a three-column grid, and tapping an image opens the
 * picture browser at that image's index. When exactly four images are given, a blank cell is
 * inserted at grid position 2 so the images fall two per row. getCount, getItem and wrapPosition
 * together map grid positions to list indexes.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.util.DeviceUtil;

import java.util.List;

/**
 * 图片gridView适配器
 * 
 */
public class CommentImageAdapter extends BasicAdapter<String> {
	private AbsListView.LayoutParams layoutParams = null;

	public CommentImageAdapter(Context context, List<String> list) {
		super(context, list);
		// Cell side is the screen width minus four 10dp gaps, divided by three; with a 1080px
		// screen and 30px per 10dp, (1080 - 120) / 3 = 320px.
		int imageSize = (DeviceUtil.getScreenWidth(mContext) - DeviceUtil.dip2px(10) * 4) / 3;
		layoutParams = new AbsListView.LayoutParams(imageSize, imageSize);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View convertGrid;
		// 4张图时第三格留空
		if (position == 2 && super.getCount() == 4) {
			View gallery = new View(mContext);
			gallery.setLayoutParams(layoutParams);
			convertGrid = gallery;
		} else {
			ImageView galleryImage = new ImageView(mContext);
			galleryImage.setLayoutParams(layoutParams);
			galleryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			galleryImage.setBackgroundColor(mContext.getResources().getColor(R.color.c1));
			YMTImageLoader.displayGalleryImage(getItem(position), galleryImage);

			galleryImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BrowsePicturesActivity.open(mContext, getList(), wrapPosition(position), v);
				}
			});
			convertGrid = galleryImage;
		}

		return convertGrid;
	}

	/**
	 * 当前获取图片的position
	 * 
	 * @param position
	 * @return
	 */
	private int wrapPosition(int position) {
		// With four images, grid positions 3 and 4 map to list indexes 2 and 3. Position 2 would
		// map to 1, but getView never loads an image there.
		return super.getCount() == 4 && position > 1 ? position - 1 : position;
	}

	@Override
	public String getItem(int position) {
		return super.getItem(wrapPosition(position));
	}

	@Override
	public int getCount() {
		// Four images give five grid cells because of the blank cell; any other count passes
		// through unchanged.
		return super.getCount() == 4 ? super.getCount() + 1 : super.getCount(); // 4张图时多一个空格
	}
}
