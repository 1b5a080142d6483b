/*
 * Lets the user pick a spec for a product's SKUs. open starts this screen for a result and passes
 * it the existing spec list. Typing in the search view filters that list by substring, and tapping
 * a match returns it. When the typed name matches no spec exactly, a custom option appears.
 * Choosing it sends the name for a sensitive-word check and returns a new SpecEntity only if the
 * check reports IsValid. Every result comes back with RESULT_OK under SKU_SPEC_DATA in the
 * launching intent.
 */
package com.mimevio.seller.reconstract.product.sku.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.SymbolFilter;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.sku.adapter.FilterSpecAdapter;
import com.mimevio.seller.reconstract.product.sku.controller.SpecEntity;
import com.mimevio.seller.reconstract.product.sku.model.CheckSensitiveKeyModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.SearchView;
import com.mimevio.seller.util.GlobalUtil;

import java.util.ArrayList;

/**
 * 功能描述：增加其他规格自定义页面
 */
public class AddSkuSpecActivity extends BaseActivity implements AdapterView.OnItemClickListener, SearchView.SearchListener {
	public final static String SKU_SPEC_LIST = "SKU_SPEC_LIST";
	public final static String SKU_SPEC_DATA = "SKU_SPEC_DATA";
	@InjectView(R.id.search_view)
	SearchView searchView;

	@InjectView(R.id.custom_spec_label_view)
	TextView customSpecLabelView;
	@InjectView(R.id.list_view)
	ListView listView;

	@InjectView(R.id.custom_product_spec_layout)
	View specSearchLayout;
	private FilterSpecAdapter mAdapter = null;
	private ArrayList<SpecEntity> mSpecList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_sku_spec_layout);
		// Injection must come before initView, which uses the bound views.
		ButterKnife.inject(this);
		initParams();
		initView();
	}

	private void initParams() {
		mSpecList = (ArrayList<SpecEntity>) getIntent().getSerializableExtra(SKU_SPEC_LIST);
	}

	private void initView() {
		searchView.hideOperationView();
		searchView.setSearchListener(this);
		searchView.setInputFilters(new InputFilter[] { new SymbolFilter() });
		mAdapter = new FilterSpecAdapter(this);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void search(final String key) {
		// Clearing first means an empty key leaves an empty list.
		mAdapter.clear();
		// Stays true until a spec equal to the key is found; the custom option shows only then,
		// and only for a non-empty key. Example: with 颜色 and 颜色分类, the key 颜色 lists both and hides
		// it, while 颜 lists both and shows it.
		boolean canUsedCustom = true;
		if (!TextUtils.isEmpty(key)) {
			customSpecLabelView.setText(key);
			for (SpecEntity entity : mSpecList) {
				if (entity.SpecName.contains(key)) {
					if (canUsedCustom) {
						if (entity.SpecName.equals(key)) {
							canUsedCustom = false;
						}
					}
					mAdapter.add(entity);
				}
			}
		}
		specSearchLayout.setVisibility(canUsedCustom && !TextUtils.isEmpty(key) ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.use_custom_button)
	public void useCustomSpec() {
		mLoadingDialog.setText("处理中...");
		mLoadingDialog.show();
		// Read at tap time and final, so the callback returns exactly the name that was checked.
		final String key = searchView.getText().toString();
		ProductHttpManager.checkSensitiveKey(new ResultCallback<CheckSensitiveKeyModel>() {
			@Override
			public void onSuccess(CheckSensitiveKeyModel data) {
				mLoadingDialog.dismiss();
				if (data != null && data.IsValid) {
					AddSkuSpecActivity.this.setResult(new SpecEntity(key));
				} else {
					// Both paths dismiss the loading dialog; a missing or invalid result ends in a
					// toast through onError.
					onError(result.Msg);
				}
			}

			@Override
			public void onError(String failMsg) {
				mLoadingDialog.dismiss();
				GlobalUtil.shortToast(failMsg);

			}
		}, key);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		setResult(mAdapter.getItem(position));
	}

	private void setResult(SpecEntity data) {
		// Reuses the launching intent, so the result also still carries SKU_SPEC_LIST.
		Intent intent = getIntent();
		intent.putExtra(SKU_SPEC_DATA, data);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	@OnClick(R.id.back_button)
	public void finish() {
		super.finish();
		// Called right after super.finish() so the exit slide replaces the default transition,
		// mirroring the entrance animation set in open.
		overridePendingTransition(R.anim.out_immobile, R.anim.out_top_to_bottom);
	}

	public static void open(Activity activity, ArrayList<SpecEntity> specList, int requestCode) {
		Intent intent = new Intent(activity, AddSkuSpecActivity.class);
		intent.putExtra(SKU_SPEC_LIST, specList);
		// The caller receives the chosen spec in onActivityResult under this requestCode.
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_immobile);
	}

}
