package com.mimevio.seller.reconstract.product.sku.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.model.SubCatalog;
import com.mimevio.seller.reconstract.ui.BaseActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：查看套装的子商品（名称、价格、数量、商品编码）
 */
public class SubSkuActivity extends BaseActivity {
	public static final String SUB_CATALOG_LIST = "SUB_CATALOG_LIST";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_sku_layout);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		List<SubCatalog> list = (List<SubCatalog>) getIntent().getSerializableExtra(SUB_CATALOG_LIST);
		if (list != null) {
			for (SubCatalog item : list) {
				adapter.add(label(item));
			}
		}
		((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
		((TextView) findViewById(R.id.title_view)).setText("套装商品");
		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * One line per sub-product, e.g. "外套 M  ¥199.0 x1  编码:A01".
	 */
	private String label(SubCatalog item) {
		StringBuilder builder = new StringBuilder();
		builder.append(TextUtils.isEmpty(item.Title) ? "" : item.Title);
		if (!TextUtils.isEmpty(item.Name)) {
			builder.append(" ").append(item.Name);
		}
		builder.append("  ¥").append(item.Price).append(" x").append(item.Count);
		if (!TextUtils.isEmpty(item.ProductNumber)) {
			builder.append("  编码:").append(item.ProductNumber);
		}
		return builder.toString();
	}

	public static void open(Context context, List<SubCatalog> subCatalogs) {
		Intent intent = new Intent(context, SubSkuActivity.class);
		intent.putExtra(SUB_CATALOG_LIST, (Serializable) subCatalogs);
		context.startActivity(intent);
	}
}
