package com.mimevio.seller.reconstract.product.sku.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.sku.controller.SpecEntity;
import com.mimevio.seller.reconstract.product.sku.model.CheckSensitiveKeyModel;
import com.mimevio.seller.reconstract.product.sku.model.SpecListEntity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.GlobalUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：选择商品规格（推荐、最近使用或自定义），结果以 PRODUCT_SPEC_LIST 返回请求 274
 */
public class ProductSpecActivity extends BaseActivity {
	public static final int PRODUCT_SPEC_REQUEST = 274;

	private EditText specInputView;
	private ArrayAdapter<String> mSelectedAdapter = null;
	private ArrayAdapter<String> mCommendAdapter = null;
	private ArrayList<SpecEntity> mSpecList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_spec_layout);
		initParams();
		initView();
		loadCommendSpecs();
	}

	private void initParams() {
		mSpecList = new ArrayList<SpecEntity>();
		List<SpecEntity> list = (List<SpecEntity>) getIntent().getSerializableExtra(ProductSKUActivity.PRODUCT_SPEC_LIST);
		if (list != null) {
			mSpecList.addAll(list);
		}
	}

	private void initView() {
		specInputView = (EditText) findViewById(R.id.spec_input_view);

		mSelectedAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView selectedListView = (ListView) findViewById(R.id.selected_spec_list_view);
		selectedListView.setAdapter(mSelectedAdapter);
		selectedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mSpecList.remove(position);
				refreshSelected();
			}
		});

		mCommendAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView commendListView = (ListView) findViewById(R.id.commend_spec_list_view);
		commendListView.setAdapter(mCommendAdapter);
		commendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				addSpec(mCommendAdapter.getItem(position));
			}
		});

		findViewById(R.id.add_spec_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addCustomSpec();
			}
		});
		findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});
		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		refreshSelected();
	}

	/**
	 * 推荐规格在前，最近使用的在后，重复的只列一次
	 */
	private void loadCommendSpecs() {
		ProductHttpManager.getRecentlySpecList(new ResultCallback<SpecListEntity>() {
			@Override
			public void onSuccess(SpecListEntity data) {
				if (data == null) {
					return;
				}
				List<String> names = new ArrayList<String>(data.getWantToSpecList());
				for (String name : data.getUsedSpecList()) {
					if (!names.contains(name)) {
						names.add(name);
					}
				}
				mCommendAdapter.clear();
				mCommendAdapter.addAll(names);
			}

			@Override
			public void onError(String msg) {
				GlobalUtil.shortToast(msg);
			}
		});
	}

	private void refreshSelected() {
		mSelectedAdapter.clear();
		for (SpecEntity spec : mSpecList) {
			mSelectedAdapter.add(spec.SpecName);
		}
	}

	/**
	 * Adds a spec by name; a name already chosen or one past getProductSpecMaxCount is refused.
	 */
	private boolean addSpec(String name) {
		SpecEntity spec = new SpecEntity(name);
		if (mSpecList.contains(spec)) {
			GlobalUtil.shortToast("已存在这个规格");
			return false;
		}
		if (mSpecList.size() >= MimevioEnvironment.getProductSpecMaxCount()) {
			GlobalUtil.shortToast("最多可设置" + MimevioEnvironment.getProductSpecMaxCount() + "种规格");
			return false;
		}
		mSpecList.add(spec);
		refreshSelected();
		return true;
	}

	/**
	 * A typed name is checked for sensitive words before it is added, as AddSkuSpecActivity did.
	 */
	private void addCustomSpec() {
		final String key = specInputView.getText().toString().trim();
		if (TextUtils.isEmpty(key)) {
			GlobalUtil.shortToast("请输入规格名");
			return;
		}
		mLoadingDialog.setText("处理中...");
		mLoadingDialog.show();
		ProductHttpManager.checkSensitiveKey(new ResultCallback<CheckSensitiveKeyModel>() {
			@Override
			public void onSuccess(CheckSensitiveKeyModel data) {
				mLoadingDialog.dismiss();
				if (data != null && data.IsValid) {
					if (addSpec(key)) {
						specInputView.setText("");
					}
				} else {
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

	private void confirm() {
		Intent intent = new Intent();
		intent.putExtra(ProductSKUActivity.PRODUCT_SPEC_LIST, (Serializable) mSpecList);
		setResult(RESULT_OK, intent);
		finish();
	}

	public static void open(Activity context, List<SpecEntity> specList) {
		Intent intent = new Intent(context, ProductSpecActivity.class);
		if (specList != null) {
			intent.putExtra(ProductSKUActivity.PRODUCT_SPEC_LIST, new ArrayList<SpecEntity>(specList));
		}
		context.startActivityForResult(intent, PRODUCT_SPEC_REQUEST);
	}
}
