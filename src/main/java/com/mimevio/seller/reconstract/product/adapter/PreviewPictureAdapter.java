package com.mimevio.seller.reconstract.product.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.product.ui.ManagerPictureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片管理的大图预览。列表可与缩略图适配器共用（setList 不拷贝），可删除时每页带"删除"按钮
 */
public class PreviewPictureAdapter extends PagerAdapter {

	private Context mContext;
	private boolean isDeletePicture;
	private List<String> mList = new ArrayList<String>();

	public PreviewPictureAdapter(Context context, boolean isDeletePicture) {
		this.mContext = context;
		this.isDeletePicture = isDeletePicture;
	}

	public void setList(List<String> list) {
		mList = list == null ? new ArrayList<String>() : list;
		notifyDataSetChanged();
	}

	public List<String> getList() {
		return mList;
	}

	public void addList(List<String> list) {
		if (list != null) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	public void remove(int position) {
		if (position >= 0 && position < mList.size()) {
			mList.remove(position);
		}
		notifyDataSetChanged();
	}

	public String getItem(int position) {
		return mList.get(position);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	/**
	 * Pages are rebuilt on every change, so removals and reorders show at once.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		FrameLayout page = new FrameLayout(mContext);
		ImageView imageView = new ImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		page.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
		YMTImageLoader.imageloader(ProductThumbnailAdapter.toUri(getItem(position)), imageView);

		if (isDeletePicture) {
			TextView deleteView = new TextView(mContext);
			deleteView.setText("删除");
			deleteView.setPadding(24, 24, 24, 24);
			deleteView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mContext instanceof ManagerPictureActivity) {
						((ManagerPictureActivity) mContext).deletePicture(position);
					}
				}
			});
			page.addView(deleteView, new FrameLayout.LayoutParams(-2, -2, Gravity.RIGHT | Gravity.BOTTOM));
		}
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
