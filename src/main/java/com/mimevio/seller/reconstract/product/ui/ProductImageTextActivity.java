package com.mimevio.seller.reconstract.product.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.adapter.ProductImageTextAdapter;
import com.mimevio.seller.reconstract.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：商品图文展示（图文详情、尺码表、买手介绍、买家须知、报关信息）：标题、一段文字和一列图片
 */
public class ProductImageTextActivity extends BaseActivity {
	public static final String TITLE = "TITLE";
	public static final String TEXT = "TEXT";
	public static final String PICTURES = "PICTURES";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_image_text_layout);

		Intent intent = getIntent();
		((TextView) findViewById(R.id.title_view)).setText(intent.getStringExtra(TITLE));
		List<String> pictures = intent.getStringArrayListExtra(PICTURES);

		ProductImageTextAdapter adapter = new ProductImageTextAdapter(this,
				pictures == null ? new ArrayList<String>() : pictures);
		ListView listView = (ListView) findViewById(R.id.list_view);
		String text = intent.getStringExtra(TEXT);
		// The text sits above the pictures; without text there is no header.
		if (!TextUtils.isEmpty(text)) {
			listView.addHeaderView(adapter.getHeaderView(text), null, false);
		}
		listView.setAdapter(adapter);

		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public static void open(Context context, String title, String text, List<String> pictures) {
		Intent intent = new Intent(context, ProductImageTextActivity.class);
		intent.putExtra(TITLE, title);
		intent.putExtra(TEXT, text);
		intent.putStringArrayListExtra(PICTURES, pictures == null ? null : new ArrayList<String>(pictures));
		context.startActivity(intent);
	}
}
