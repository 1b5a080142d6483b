/*
 * Screen that swaps its title bar's right image button for a text button. It reports its case name
 * to the base class and runs an empty initParam hook after the title bar is set up.
 */
package com.mimevio.seller.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;

public class SpecificationActivity extends AbsCaseActivity {
	
	@InjectView(R.id.titlerbar_right_button1_image)
	ImageView titlerbar_right_button1_image;
	@InjectView(R.id.titlebar_right_button3_text)
	TextView titlebar_right_button3_text;
	@InjectView(R.id.titlebar_right_button1)
	View titlebar_right_button1;
	
	@Override
	protected String getCaseName() {
		return "SpecificationCase";
	}

	@Override
	protected void onCreate() {
		// The layout must be set before injection because the views are looked up in it, and
		// initTitleBar relies on those injected fields.
		setContentView(R.layout.activity_specification);
		ButterKnife.inject(this);
		initTitleBar();
		initParam();
	}

	/**
	 * Empty here; it runs last in onCreate, so an override can rely on the title bar being
	 * configured.
	 */
	protected void initParam() {
	}
	
	private void initTitleBar() {
		titlerbar_right_button1_image.setVisibility(View.GONE);
		titlebar_right_button3_text.setVisibility(View.VISIBLE);
		titlebar_right_button1.setVisibility(View.VISIBLE);
		titlebar_right_button3_text.setTextColor(getResources().getColor( R.color.c9 ));
		titlebar_right_button3_text.setText("完成");
	}
	
}
