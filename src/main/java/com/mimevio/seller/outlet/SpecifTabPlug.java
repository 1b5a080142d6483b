package com.mimevio.seller.outlet;

import com.tortanix.framework.holder.FragmentHolder;
import com.tortanix.framework.holder.IComponentHolder;
import com.tortanix.framework.holder.ImageHolder;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.outlet.tab.TabPlug;

/**
 * 规格页的一个 tab：未选中与选中时的背景图、标题与内容
 */
public class SpecifTabPlug extends TabPlug {

	int imageId;
	int imageSelectedId;
	int stringId;
	FragmentHolder holder;

	public SpecifTabPlug(int imageId, int imageSelectedId, int stringId, FragmentHolder holder) {
		this.imageId = imageId;
		this.imageSelectedId = imageSelectedId;
		this.stringId = stringId;
		this.holder = holder;
	}

	@Override
	public TextHolder getText() {
		return TextHolder.get(stringId);
	}

	@Override
	public ImageHolder getIcon() {
		return null;
	}

	@Override
	public IComponentHolder getContent() {
		return holder;
	}

	public int getImageId() {
		return imageId;
	}

	public int getImageSelectedId() {
		return imageSelectedId;
	}
}
