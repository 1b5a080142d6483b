/*
 * Shows the result of a successful binding. onCreate reads the bound value and a verify type from
 * the arguments. onCreateView then inflates the layout, binds the views through ButterKnife, adds
 * a TopBar whose back button finishes the host activity, and fills the description from the bound
 * value.
 */
package com.mimevio.seller.ui.setting.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.util.Utils;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.ui.TopBar;

/**
 * 绑定成功页
 */
public class BindSuccessFragment extends Fragment {
	@InjectView(R.id.bind_status_top_layout)
	LinearLayout bind_status_top_layout;
	@InjectView(R.id.bind_success_des)
	TextView bind_success_des;
	View view;
	private TopBar topBar;
	private String bindStr;
	/**
	 * Read from the VerifyType argument; it stays 0 when no arguments are set, which leaves the
	 * bar title unchanged.
	 */
	private int type;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initParam();
	}

	private void initParam() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			bindStr = bundle.getString("bind_success");
			type = bundle.getInt("VerifyType");
			Logger.info("BindSuccessFragment bindStr:" + bindStr + ",type:" + type);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.setting_bindsuccess_layout, null);
		// Injection must come first, because initTopbar and initView use the bound layout and text
		// view.
		ButterKnife.inject(this, view);
		initTopbar();
		initView();
		return view;
	}

	private void initView() {
		// The bound value is passed through Utils.hideMid before the fixed prefix is added;
		// bindStr is null when the fragment got no arguments.
		bind_success_des.setText("\u5df2\u7ed1\u5b9a " + Utils.hideMid(bindStr));
	}

	private void initTopbar() {
		topBar = new TopBar(getActivity());
		bind_status_top_layout.addView(topBar);
		topBar.getBarback().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		// Only types 1 and 2 set a title; any other value keeps the TopBar's default title.
		if (type == 1) {
			topBar.getBarTitle().setText("\u7ed1\u5b9a\u624b\u673a");
		} else if (type == 2) {
			topBar.getBarTitle().setText("\u7ed1\u5b9a\u90ae\u7bb1");
		}
	}
}
