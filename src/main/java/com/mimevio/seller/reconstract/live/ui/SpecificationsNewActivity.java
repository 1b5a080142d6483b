package com.mimevio.seller.reconstract.live.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.manager.SpecManager;
import com.mimevio.seller.reconstract.live.models.SpecificationModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.TopBar;

public class SpecificationsNewActivity extends BaseActivity implements View.OnClickListener {
	private TopBar topBar;

	@InjectView(R.id.spec_titleBar)
	LinearLayout spec_titleBar;
	@InjectView(R.id.tab_garment)
	Button tab_garment;
	@InjectView(R.id.tab_shoes)
	Button tab_shoes;
	private SpecificationModel spec;
	private SpecificationModel.Data defaultCatalogs;
	private Bundle bundle;

	private SpecManager specManager;

	private GarmentSpecFragment garmentSpecFragment;
	private ShoesSpecFragment shoesSpecFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_specifications);
		// Injection must run before initTopBar, which adds the TopBar to spec_titleBar.
		ButterKnife.inject(this);
		initTopBar();
		getSpecData();

	}

	private void initTopBar() {
		topBar = new TopBar(this);
		spec_titleBar.addView(topBar);
		topBar.getBarback().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		topBar.setTitle("编辑可选规格");
		topBar.getBarText().setText("确定");
		topBar.getBarText().setTextColor(getResources().getColor(R.color.c9));
		topBar.getBarText().setOnClickListener(this);
	}

	private void getSpecData() {
		specManager = new SpecManager();
		// This callback overrides only onSuccess, so the first fragment appears only after a
		// successful response.
		specManager.getSpecType(new YMTApiCallback() {
			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				spec = (SpecificationModel) data;
				// Result must be a SpecificationModel.Data. Any other type throws
				// ClassCastException here.
				defaultCatalogs = spec.Result;
				// initView reads defaultCatalogs, so it must run after the assignment above.
				initView();
			}
		});
	}

	private void initView() {
		//默认加载衣服规格
		tab_garment.setBackgroundColor(getResources().getColor(R.color.c9));
		tab_garment.setTextColor(getResources().getColor(R.color.c12));
		garmentSpecFragment = new GarmentSpecFragment();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		bundle = new Bundle();
		bundle.putSerializable("data://specifications", defaultCatalogs);
		garmentSpecFragment.setArguments(bundle);
		ft.replace(R.id.fragment_spec, garmentSpecFragment);
		// The answer may come after the screen went to the background or closed; a restored screen loads it again.
		ft.commitAllowingStateLoss();
	}

	/**
	 * The injector also wires both buttons to this method, so each click arrives through a
	 * debounced listener.
	 */
	@OnClick({R.id.tab_garment, R.id.tab_shoes})
	public void specClick(View view) {
		switch (view.getId()) {
			case R.id.tab_garment:
				tabGarment();
				break;
			case R.id.tab_shoes:
				tabShoes();
				break;

			default:
				break;
		}

	}

	/**
	 * 鞋子规格界面
	 */
	private void tabShoes() {
		//设置鞋子为默认显示界面，衣服为按钮颜色
		tab_shoes.setBackgroundColor(getResources().getColor(R.color.c9));
		tab_shoes.setTextColor(getResources().getColor(R.color.c12));
		tab_garment.setBackgroundColor(getResources().getColor(R.color.c12));
		tab_garment.setTextColor(getResources().getColor(R.color.c7));
		// A new fragment replaces the current one on every tap, even when that tab is already
		// showing, so the previous fragment's state is lost.
		shoesSpecFragment = new ShoesSpecFragment();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		bundle = new Bundle();
		bundle.putSerializable("data://specifications", defaultCatalogs);
		shoesSpecFragment.setArguments(bundle);
		ft.replace(R.id.fragment_spec, shoesSpecFragment);
		// Plain commit is used here because taps happen while the screen is in the foreground;
		// commit throws if called after the state has been saved.
		ft.commit();

	}

	/**
	 * 衣服规格界面
	 */
	private void tabGarment() {
		//设置衣服为默认显示界面，鞋子为按钮颜色
		tab_garment.setBackgroundColor(getResources().getColor(R.color.c9));
		tab_garment.setTextColor(getResources().getColor(R.color.c12));
		tab_shoes.setBackgroundColor(getResources().getColor(R.color.c12));
		tab_shoes.setTextColor(getResources().getColor(R.color.c7));
		garmentSpecFragment = new GarmentSpecFragment();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		bundle = new Bundle();
		bundle.putSerializable("data://specifications", defaultCatalogs);
		garmentSpecFragment.setArguments(bundle);
		ft.replace(R.id.fragment_spec, garmentSpecFragment);
		ft.commit();

	}

	@Override
	public void onClick(View v) {

	}
}
