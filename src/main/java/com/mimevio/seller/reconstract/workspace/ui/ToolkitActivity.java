/*
 * Shows the seller tools as a grid and starts the screen that was picked. onCreate sets the
 * layout, lets ButterKnife bind the grid and back button, attaches a ToolkitAdapter and fills it
 * with ToolEntity items. Each item carries a short type code, and onItemClick switches on that
 * code to start the matching screen. The video tool is started for a result, and onActivityResult
 * handles it by passing the saved file to the media scanner.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.YmtRecordVideo;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.order.ui.activity.ManageProductEvalActivity;
import com.mimevio.seller.reconstract.product.ui.ManagerFreightTemplateActivity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.workspace.adapter.ToolkitAdapter;
import com.mimevio.seller.reconstract.workspace.model.ToolEntity;
import com.mimevio.seller.util.GlobalUtil;

/**
 * 工具箱activity
 *列出所有小工具
 */
public class ToolkitActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@InjectView(R.id.gridView)
	GridView gridView;
	
	ToolkitAdapter adapter; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before ButterKnife.inject, because injection looks up gridView
		// and back_button in the content view and fails if either is missing.
		setContentView(R.layout.activity_toolkit_layout);
		ButterKnife.inject(this);
		adapter = new ToolkitAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		buildData();
	}
	
	/**
	 * Entries appear in the order they are added. The freight template entry (type 3) is added
	 * only when the account allows it, so the grid holds three or four items.
	 */
	private void buildData(){
		boolean isAllowFreightTemplate = AccountService.getInstance().isAllowFreightTemplate();
		if (isAllowFreightTemplate) {
			adapter.add(new ToolEntity("运费模板管理", R.drawable.toolkit_freight_icon , (short)3));
		}
		adapter.add(new ToolEntity("营销助手", R.drawable.toolkit_marketer_icon , (short)4));
		adapter.add(new ToolEntity("拍摄小视频", R.drawable.toolkit_video_icon , (short)2));
		adapter.add(new ToolEntity("订单评价管理", R.drawable.toolkit_order_comment_icon , (short)5));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ToolEntity data =adapter.getItem(position);
		// The type codes match those set in buildData: 2 is video recording, 3 freight templates,
		// 4 the marketing helper and 5 order review management. Any other code does nothing.
		switch (data.type) {
		case 2:
			YmtRecordVideo.startLiveRecord(this, false);
			break;
		case 3:
			ManagerFreightTemplateActivity.open(this);
			break;
		case 4:
			startActivity(new Intent(this, MarketHelpActivity.class));
			break;
		case 5:
			ManageProductEvalActivity.open(this);
			break;
			
		default:
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && requestCode == YmtRecordVideo.QUPAI_RECORD_REQUEST) {
			// The recorder returns the saved video path in the output_path extra. Scanning that
			// path makes the file visible to the media store before the toast confirms the save.
			String path = data.getStringExtra("output_path");
			LiveUtils.scanFile(this, path);
			GlobalUtil.shortToast("视频已成功保存在本地");
		}
	}

	@Override
	@OnClick(R.id.back_button)
	public void onBackPressed() {
		super.onBackPressed();
	}

}
