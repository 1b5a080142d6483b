package com.mimevio.seller.reconstract.order.manager;

/**
 *Fragment 事件接口
 */
public interface IFragmentDisplayListener {
	/** 当Fragment显示的时候。*/
	void onDisPlay();
}
