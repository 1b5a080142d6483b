package com.mimevio.seller.outlet;

import com.tortanix.framework.holder.FragmentHolder;

/**
 * 规格页的一个 tab：未选中与选中时的背景图、标题与内容（与 ProductsByLiveTabPlug 相同）
 */
public class SpecifTabPlug extends ProductsByLiveTabPlug {

	public SpecifTabPlug(int imageId, int imageSelectedId, int stringId, FragmentHolder holder) {
		super(imageId, imageSelectedId, stringId, holder);
	}
}
