/*
 * List adapter that shows one thumbnail per string item, treating each item as a local file path,
 * with a delete icon that removes that item. getView inflates or reuses a row, the ViewHolder
 * keeps the row's views in its tag, and initItemView loads the image and wires the delete click.
 */
package com.mimevio.seller.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.base.BasicAdapter;

public class CameraPictureAdapter extends BasicAdapter<String> {

	private Context context = null;

	public CameraPictureAdapter(Context mcontext) {
		super();
		this.context = mcontext;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A new row gets a new ViewHolder, which stores itself in the row's tag, and a recycled
		// row reads the holder back from that tag.
		if (view == null) {
			view = View.inflate(context, R.layout.camera_item_layout, null);
			holder = new ViewHolder(view);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		initItemView(holder, position);

		return view;
	}

	private void initItemView(ViewHolder viewHolder, final int position) {
		YMTImageLoader.imageloader("file://" + getItem(position), viewHolder.imageview);
		// The tag is rewritten on every bind, so a recycled row removes the item it shows now.
		viewHolder.delete.setTag(position);
		viewHolder.delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				remove(((Integer) v.getTag()).intValue());
			}
		});
	}

	static class ViewHolder {
		@InjectView(R.id.imageview)
		ImageView imageview;
		@InjectView(R.id.delete)
		ImageView delete;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
			view.setTag(this);
		}
	}
}
