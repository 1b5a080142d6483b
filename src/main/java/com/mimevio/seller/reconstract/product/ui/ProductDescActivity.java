package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.product.adapter.DescPictureAdapter;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.model.DescriptionEntity;
import com.mimevio.seller.reconstract.product.model.ProductDescResult;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：编辑商品描述（文字和描述图）。保存时先由服务端检查敏感词，通过后以 PRODUCT_DESC_DATA 返回请求 17185
 */
public class ProductDescActivity extends BaseActivity {
	public static final int PRODUCT_DESC_REQUEST = 17185;
	public static final String PRODUCT_DESC_DATA = "PRODUCT_DESC_DATA";
	public static final String PRODUCT_ID = "PRODUCT_ID";
	private static final int SELECT_PICTURE_REQUEST = 2;

	private EditText descTextView;
	private DescPictureAdapter mPictureAdapter = null;
	private String mProductId = null;
	private int mPendingUploads = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_desc_layout);

		mProductId = getIntent().getStringExtra(PRODUCT_ID);
		DescriptionEntity entity = (DescriptionEntity) getIntent().getSerializableExtra(PRODUCT_DESC_DATA);
		if (entity == null) {
			entity = new DescriptionEntity();
		}

		descTextView = (EditText) findViewById(R.id.desc_text_view);
		descTextView.setText(entity.Text);

		mPictureAdapter = new DescPictureAdapter(this);
		mPictureAdapter.addList(entity.getPictures());
		ListView pictureListView = (ListView) findViewById(R.id.desc_picture_list_view);
		pictureListView.setAdapter(mPictureAdapter);
		// Tapping a picture removes it from the description.
		pictureListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mPictureAdapter.remove(mPictureAdapter.getItem(position));
			}
		});

		findViewById(R.id.add_picture_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int max = MimevioEnvironment.getMaxUploadPicNum() - mPictureAdapter.getCount();
				if (max <= 0) {
					GlobalUtil.shortToast("最多可添加" + MimevioEnvironment.getMaxUploadPicNum() + "张图片");
					return;
				}
				SelectPictureUtils.selectPicture(ProductDescActivity.this, true, max, SELECT_PICTURE_REQUEST);
			}
		});
		findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == SELECT_PICTURE_REQUEST && data != null) {
			List<String> list = data.getStringArrayListExtra("select_result");
			if (list != null) {
				for (String path : list) {
					uploadPicture(path);
				}
			}
		}
	}

	private void uploadPicture(String path) {
		mPendingUploads++;
		mLoadingDialog.setText("上传中...");
		mLoadingDialog.show();
		SKUController.uploadAttrPicture(path, new DataCallBack() {
			@Override
			public void onSuccess(Object data) {
				if (--mPendingUploads == 0) {
					mLoadingDialog.dismiss();
				}
				mPictureAdapter.add((String) data);
			}

			@Override
			public void onFailed(String failMsg) {
				if (--mPendingUploads == 0) {
					mLoadingDialog.dismiss();
				}
				GlobalUtil.shortToast(failMsg);
			}
		});
	}

	private void save() {
		final DescriptionEntity entity = new DescriptionEntity(descTextView.getText().toString().trim(),
				new ArrayList<String>(mPictureAdapter.getList()));
		if (entity.isEmpty()) {
			GlobalUtil.shortToast("请填写商品描述");
			return;
		}
		mLoadingDialog.setText("处理中...");
		mLoadingDialog.show();
		ProductHttpManager.saveProductDesc(mProductId, entity, new ResultCallback<ProductDescResult>() {
			@Override
			public void onSuccess(ProductDescResult data) {
				mLoadingDialog.dismiss();
				if (data != null && data.containSensitive()) {
					GlobalUtil.shortToast("描述中含有敏感词：" + TextUtils.join("、", data.SensitiveWordList));
					return;
				}
				Intent intent = new Intent();
				intent.putExtra(PRODUCT_DESC_DATA, entity);
				setResult(RESULT_OK, intent);
				finish();
			}

			@Override
			public void onError(String msg) {
				mLoadingDialog.dismiss();
				GlobalUtil.shortToast(msg);
			}
		});
	}

	public static void open(Context context, String productId, DescriptionEntity description) {
		Intent intent = new Intent(context, ProductDescActivity.class);
		intent.putExtra(PRODUCT_ID, productId);
		intent.putExtra(PRODUCT_DESC_DATA, description);
		((Activity) context).startActivityForResult(intent, PRODUCT_DESC_REQUEST);
	}
}
