/*
 * Shows the detail page of a seller post with its comments. The shared comment page setup runs
 * first, then the title is set, the countdown header is hidden, and the post info is fetched by id
 * and handed to the controller as list header data. A failed fetch shows its message as a long
 * toast.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.os.Bundle;
import android.view.View;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.reconstract.msg.model.DynamicInforModel;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.HashMap;
import java.util.Map;

public class CommentDynamicDetailActivity extends CommentObjectDetail {

	private DataCallBack detailCallBack = new DataCallBack() {

		@Override
		public void onSuccess(Object data) {
			DynamicInforModel dim = (DynamicInforModel) data;
			if (dim != null && dim.Result != null) {
				controller.addHeaderData(dim.Result);
			}
		}

		@Override
		public void onFailed(String failMsg) {
			GlobalUtil.longToast(failMsg);
		}
	};

	@Override
	public CommentObjectType getType() {
		return CommentObjectType.DYNAMIC;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come first: the parent sets the layout, injects the views and reads objectId, and
		// init below uses all of these.
		super.onCreate(savedInstanceState);
		UmentEventUtil.onEvent(this, UmengEventType.S_PG_MOMENTS_DETAIL);
		init();
	}

	// 初始化页面
	private void init() {
		initView();
		requestDetailData();
	}

	// 初始化视图
	private void initView() {
		titleText.setText("动态详情");
		timeCounter.setVisibility(View.GONE);
	}

	// 请求网络获取数据
	private void requestDetailData() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("SellerNewsId", objectId);
		loadingLayout.doGet("api/Comment/GetSellerNewsInfo",
				params, DynamicInforModel.class, detailCallBack);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
