package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.util.AttributeSet;

import com.mimevio.seller.reconstract.login.view.TabBar;
import com.mimevio.seller.reconstract.login.view.TabEntity;

import java.util.Arrays;

/**
 * The TabBar of the login screen with a varargs way to add tabs; clicks report the tab's type.
 */
public class CommodityTabBar extends TabBar {

	public interface OnClickTabListener extends TabBar.OnClickTabListener {
	}

	public CommodityTabBar(Context context) {
		super(context);
	}

	public CommodityTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addTabView(TabEntity... tabs) {
		addTabViews(Arrays.asList(tabs));
	}
}
