package com.mimevio.seller.reconstract.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.util.DeviceUtil;

/**
 * 图片管理的缩略图：当前选中的图片加边框，图片数未到上限时最后一格为"添加图片"
 */
public class ProductThumbnailAdapter extends BasicAdapter<String> {

	private final int MAX_NUM = MimevioEnvironment.getMaxUploadPicNum();
	private String mCurrentItem = null;

	public ProductThumbnailAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		int count = getRealCount();
		return count < MAX_NUM ? count + 1 : count;
	}

	public int getRealCount() {
		return super.getCount();
	}

	public boolean isAddPicture(int position) {
		return position == getRealCount() && getRealCount() < MAX_NUM;
	}

	public void setCurrentItem(String item) {
		mCurrentItem = item;
		notifyDataSetChanged();
	}

	/**
	 * Position of the selected picture, 0 when none is selected.
	 */
	public int getCurrentIndex() {
		int index = getList().indexOf(mCurrentItem);
		return index < 0 ? 0 : index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView iv;
		if (convertView == null) {
			iv = new ImageView(mContext);
			int wh = DeviceUtil.dip2px(60);
			iv.setLayoutParams(new AbsListView.LayoutParams(wh, wh));
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			iv = (ImageView) convertView;
		}

		if (isAddPicture(position)) {
			iv.setPadding(0, 0, 0, 0);
			iv.setBackgroundColor(Color.TRANSPARENT);
			iv.setImageResource(android.R.drawable.ic_input_add);
		} else {
			String path = getItem(position);
			boolean selected = path != null && path.equals(mCurrentItem);
			int border = selected ? DeviceUtil.dip2px(2) : 0;
			iv.setPadding(border, border, border, border);
			iv.setBackgroundColor(selected ? Color.RED : Color.TRANSPARENT);
			YMTImageLoader.imageloader(toUri(path), iv);
		}
		return iv;
	}

	/**
	 * Album paths are local files; uploaded pictures are urls.
	 */
	static String toUri(String path) {
		if (path == null || path.startsWith("http://") || path.startsWith("https://") || path.startsWith("file://")) {
			return path;
		}
		return "file://" + path;
	}
}
