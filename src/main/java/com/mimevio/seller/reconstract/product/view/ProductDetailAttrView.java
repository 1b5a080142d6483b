package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimevio.seller.models.Product;

import java.util.List;

/**
 * 商品详情的属性列表，每个属性一行 "名称：值"；没有属性时隐藏
 */
public class ProductDetailAttrView extends LinearLayout {

	public ProductDetailAttrView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public ProductDetailAttrView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void bindData(List<Product.ProductAttr> attrs) {
		removeAllViews();
		if (attrs != null) {
			for (Product.ProductAttr attr : attrs) {
				if (TextUtils.isEmpty(attr.Value)) {
					continue;
				}
				TextView row = new TextView(getContext());
				row.setPadding(0, 4, 0, 4);
				row.setText(attr.Key + "：" + attr.Value);
				addView(row);
			}
		}
		setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
	}
}
