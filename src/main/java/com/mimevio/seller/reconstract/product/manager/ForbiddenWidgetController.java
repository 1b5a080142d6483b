/*
 * Makes a form read-only by walking a view tree and disabling each descendant: edit texts lose
 * their key listener and other views stop being clickable. Adapter views and a fixed set of ids
 * (buttons, tips and some product fields) are left working.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.mimevio.seller.R;

/**
 * 
 * @description  禁用对应控件
 */
public class ForbiddenWidgetController {

	private ForbiddenWidgetController() {}
	
	public static ForbiddenWidgetController creater() {
		return new ForbiddenWidgetController();
	}
	
	/**
	 * @param root 禁用该ViewGroup的All Children
	 */
	public void prohibitWidget(View root) {
		if (root == null) return;
		
		// The root is changed only when it is a leaf; for a ViewGroup only its descendants are
		// changed.
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				View widget = group.getChildAt(i);
				
				forbiddenWidget(widget);
				
				// Recursion still descends into the children of skipped views, so an ignored
				// container does not protect what it holds.
				prohibitWidget(widget);
				
			}
		}else {
			forbiddenWidget(root);
		}
		
	}

	
	//禁用掉对应控件
	private void forbiddenWidget(View widget) {
		
		if (widget instanceof AdapterView) return;
		
		if (ignoreWidget(widget)) return;
		
		// Removing the key listener blocks typing while the field stays enabled and visible.
		if (widget instanceof EditText) {
			EditText editText = (EditText) widget;
			editText.setKeyListener(null);
		}else {
			widget.setClickable(false);
		}
		
	}

	
	public boolean ignoreWidget(View widget) {
		final int id = widget.getId();
		
		return ignoreTip(id) || ignoreBaseInfor(id);
	}

	
	private boolean ignoreBaseInfor(int id) {
		boolean ignore = false;
		
		switch (id) {
			case R.id.save_product_button:
			case R.id.add_product_sku_button:
			case R.id.product_picture_manager_id:
			case R.id.count_view:
			case R.id.minus_button:
			case R.id.plus_button:
			case R.id.bargain_check_box:
			case R.id.product_desc_view:
			case R.id.product_name_view:
				ignore = true;;
				break;
		}
		return ignore;
	}

	
	private boolean ignoreTip(int id) {
		boolean ignore = false;
		
		switch (id) {
			case R.id.spot_product_tip:
			case R.id.product_price_tip:
			case R.id.vip_price_tip_view:
			case R.id.custom_price_tip_view:
			case R.id.desc_tip_view:
			case R.id.delivery_tip_view:
			case R.id.gratuitous_refund_tip_view:
				ignore = true;;
				break;
		}
		return ignore;
	}

}
