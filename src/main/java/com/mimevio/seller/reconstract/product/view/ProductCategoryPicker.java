package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.model.CategoryModel;
import com.mimevio.seller.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品类目选择器：按二级类目分组列出其子类目，可多选；确认时把选中的类目id交给监听者
 */
public class ProductCategoryPicker extends FrameLayout {

	private List<Integer> mSelectedIds = new ArrayList<>();
	private OnInteractionListener<List<Integer>> onInteractionListener = null;
	private List<CategoryModel> mData = new ArrayList<>();
	private LinearLayout contentLayout;

	/**
	 * The listener receives mSelectedIds itself on confirm, not a copy.
	 */
	public ProductCategoryPicker(Context context, OnInteractionListener<List<Integer>> onInteractionListener) {
		super(context);
		this.onInteractionListener = onInteractionListener;
		initView();
	}

	private void initView() {
		setBackgroundColor(Color.WHITE);
		LinearLayout root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.VERTICAL);

		ScrollView scrollView = new ScrollView(getContext());
		contentLayout = new LinearLayout(getContext());
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(contentLayout);
		// The category area scrolls once it passes half the screen height.
		root.addView(scrollView, new LinearLayout.LayoutParams(-1, (int) (DeviceUtil.getScreenHeight(getContext()) * 0.5f)));

		LinearLayout buttons = new LinearLayout(getContext());
		TextView clearButton = newLabel("清空");
		clearButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clear();
			}
		});
		TextView confirmButton = newLabel("确定");
		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});
		buttons.addView(clearButton, new LinearLayout.LayoutParams(0, -2, 1));
		buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, -2, 1));
		root.addView(buttons);
		addView(root);
	}

	private TextView newLabel(String text) {
		TextView label = new TextView(getContext());
		int padding = DeviceUtil.dip2px(8);
		label.setPadding(padding, padding, padding, padding);
		label.setText(text);
		return label;
	}

	public void bindData(List<CategoryModel> list) {
		mData.clear();
		if (list != null) {
			mData.addAll(list);
		}
		render();
	}

	private void render() {
		contentLayout.removeAllViews();
		for (CategoryModel model : mData) {
			if (model.Category != null) {
				contentLayout.addView(newLabel(model.Category.CategoryName));
			}
			if (model.ChildCategorys == null) {
				continue;
			}
			for (final CategoryBean child : model.ChildCategorys) {
				TextView label = newLabel("    " + child.CategoryName);
				label.setBackgroundColor(isChecked(child.CategoryId) ? Color.parseColor("#ffe0e0") : Color.TRANSPARENT);
				label.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (isChecked(child.CategoryId)) {
							mSelectedIds.remove(Integer.valueOf(child.CategoryId));
						} else {
							mSelectedIds.add(child.CategoryId);
						}
						render();
					}
				});
				contentLayout.addView(label);
			}
		}
	}

	public boolean isChecked(int id) {
		return mSelectedIds.contains(id);
	}

	/**
	 * 选中类目
	 */
	public void selectedIds(List<Integer> selectedIds) {
		mSelectedIds = new ArrayList<>();
		if (selectedIds != null) {
			mSelectedIds.addAll(selectedIds);
		}
		render();
	}

	public void clear() {
		mSelectedIds.clear();
		render();
	}

	public void confirm() {
		if (onInteractionListener != null) {
			onInteractionListener.onInteraction(mSelectedIds);
		}
	}
}
