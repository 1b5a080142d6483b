/*
 * Lets the user fill in a product's attribute values, received with name, brand and category
 * through the launching intent, and returns the edited ProductAttrResult. Date attributes are set
 * in place through a date selector; choice attributes open SPUAttrActivity, and picking a template
 * opens SPUListActivity, each result being merged back into the same attribute list by Id. The
 * adapter shares that list, so each merge is followed by notifyDataSetChanged. Confirm returns the
 * result only when no required attribute is empty.
 */
package com.mimevio.seller.reconstract.product.spu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.spu.adapter.ProductAttrAdapter;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrEntity;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrResult;
import com.mimevio.seller.reconstract.product.spu.model.SPUAttrEntity;
import com.mimevio.seller.reconstract.product.spu.model.SPUEntity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.DateSelecter;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.MimevioTime;

public class ProductAttrActivity extends BaseActivity {

	static public final int PAGE_CODE = 50;
	static public final String PRODUCT_ATTR = "PRODUCT_ATTR";
	
	private String productName;
	private BrandEntity brand;
	private CategoryBean category;
	private ProductAttrResult mProductAttr;

	private ProductAttrAdapter mAdapter;

	@InjectView(R.id.listView)
	ListView listView;
	@InjectView(R.id.spu_name_view)
	TextView spuNameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_attrs_layout);
		// Views are injected before initView reads them, and initParam runs first because initView
		// needs mProductAttr and isExistTemplate.
		ButterKnife.inject(this);
		initParam();
		initView();

	}

	private void initParam() {
		Intent intent = getIntent();
		productName = intent.getStringExtra("PRODUCT_NAME");
		brand = (BrandEntity) intent
				.getSerializableExtra("PRODUCT_BRAND");
		category = (CategoryBean) intent
				.getSerializableExtra("PRODUCT_CATEGORY");

		// The intent must carry a ProductAttrResult; without it, reading ExistSPUTemplate throws a
		// NullPointerException.
		mProductAttr = (ProductAttrResult) intent
				.getSerializableExtra(PRODUCT_ATTR);
		isExistTemplate = mProductAttr.ExistSPUTemplate;
	}

	private boolean isExistTemplate;

	private void initView() {

		// The hint shows only while the template name is empty; its wording follows
		// isExistTemplate, which also gates openSPUList.
		spuNameView.setHint(isExistTemplate ? "已为您推荐匹配的商品模板,请选择"
				: "暂无与所填写的品牌品类相匹配的属性模板");

		spuNameView.setText(mProductAttr.SpuName);

		mAdapter = new ProductAttrAdapter(this, mProductAttr.getAttrList());
		listView.setAdapter(mAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				final ProductAttrEntity data = (ProductAttrEntity) mAdapter.getItem(position);

				// Date kind is checked first; attributes of neither date nor choice kind do
				// nothing on tap.
				if (data.isChooseDate()) {
					chooseDate(data, view);
				} else if (data.canPickter()) {
					SPUAttrActivity.open(ProductAttrActivity.this, data);
				}
			}
		});
	}

	private void chooseDate(final ProductAttrEntity data, View v) {
		DateSelecter.newSelecter(this)
				.setOnDateListener(new DateSelecter.OnDateListener() {

					@Override
					public boolean onDateChange(View dateView, int year,
							int month, int day) {
						// The selector's month is shifted by one, so a callback month of 0 is
						// formatted as month 1, and the date becomes the attribute's only value.
						String date = MimevioTime.formatDate(year, month + 1,
								day);
						data.setValue(date);
						mAdapter.notifyDataSetChanged();
						return true;
					}
				}).show(v);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled child screens leave the attributes untouched.
		if (resultCode != RESULT_OK) {
			return;
		}

		// 837: result from SPUListActivity
		if (requestCode == SPUListActivity.PAGE_CODE) {
			SPUEntity spu = (SPUEntity) data
					.getSerializableExtra("data://RESULT_DATA");
			updateProductAttr(spu);
		} else if (requestCode == SPUAttrActivity.PAGE_CODE) {
			SPUAttrEntity entity = (SPUAttrEntity) data
					.getSerializableExtra("data://RESULT_DATA");
			// Notify here because updateAttrEntity itself does not.
			updateAttrEntity(entity);
			mAdapter.notifyDataSetChanged();
		}
	}

	private void updateProductAttr(SPUEntity spu) {
		if (spu != null) {
			spuNameView.setText(spu.Name);
			mProductAttr.SpuName = spu.Name;
			mProductAttr.SpuId = spu.Id;

			// Template attributes overwrite the values of matching attributes; those with no
			// matching Id are dropped, and the list is refreshed once after the loop.
			for (SPUAttrEntity entity : spu.getAttrs()) {
				updateAttrEntity(entity);
			}

			mAdapter.notifyDataSetChanged();
		}

	}

	private void updateAttrEntity(SPUAttrEntity newEntity) {
		if (newEntity != null) {
			for (ProductAttrEntity entity : mProductAttr.getAttrList()) {
				// equals compares only Id and accepts any SPUAttrEntity, so a returned entity with
				// Id 7 replaces the Value list of the attribute with Id 7; only the first match
				// changes.
				if (entity.equals(newEntity)) {
					entity.Value = newEntity.Value;
					break;
				}
			}
		}
	}

	@OnClick(R.id.open_spu_view)
	public void openSPUList() {
		// Does nothing when no template exists.
		if (isExistTemplate)
			SPUListActivity.open(ProductAttrActivity.this, productName,
					category, brand, mProductAttr.SpuId);
	}

	@Override
	@OnClick(R.id.back_button)
	public void onBackPressed() {
        // Both the back key and the back button ask first; only CONFIRM finishes, and no result is
        // set on this path.
        MimevioDialog.createBuilder(this).setTitle("哈尼，确认返回吗？").setCancelName("取消").setSubmitName("确认")
        .setListener(new MimevioDialog.Listener() {

			@Override
			public void onClick(View v, MimevioDialog.ClickType type) {
				if (type == MimevioDialog.ClickType.CONFIRM) {
					finish();
				}
			}
		}).show();
	}

	public void setResult() {
		// Reuses the launching intent, so the name, brand and category extras go back with the
		// result.
		Intent data = getIntent();
		data.putExtra("data://RESULT_DATA", mProductAttr);
		setResult(RESULT_OK, data);
		finish();
	}

	@OnClick(R.id.confirm_button)
	public void confirm() {
		// hasUnFill is true when any required attribute has an empty value list.
		if (mProductAttr.hasUnFill()) {
			GlobalUtil.shortToast("请填写必填项！");
		} else {
			setResult();
		}
	}

	static public void open(Activity context, String productName,
			CategoryBean category, BrandEntity brand, ProductAttrResult productAttr) {
		Intent intent = new Intent(context, ProductAttrActivity.class);
		intent.putExtra("PRODUCT_NAME", productName);
		intent.putExtra("PRODUCT_CATEGORY", category);
		intent.putExtra("PRODUCT_BRAND", brand);
		intent.putExtra(PRODUCT_ATTR, productAttr);
		context.startActivityForResult(intent, PAGE_CODE);
	}
}
