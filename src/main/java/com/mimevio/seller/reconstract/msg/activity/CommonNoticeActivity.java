/*
 * Shows notice lists for one main message type passed in the launch intent, with one pager page
 * per sub-category tab. onCreate reads the type, builds an ordered list of (category key, label)
 * tabs, then creates one list fragment per tab and links the tab strip to the pager. As the notice
 * adapter's CallHandler, canOpenDetail decides per main type whether an item can be opened.
 * onClick opens the matching refund, web, product-evaluation or product-edit screen, using the
 * item held in the clicked view's tag. Other screens start it through open or intent.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.adapter.NoticFragmentAdapter;
import com.mimevio.seller.reconstract.msg.adapter.SampleNoticeAdapter;
import com.mimevio.seller.reconstract.msg.fragment.NoticListFactory;
import com.mimevio.seller.reconstract.msg.model.GeneralMessageModel;
import com.mimevio.seller.reconstract.order.ui.activity.ManageProductEvalActivity;
import com.mimevio.seller.reconstract.order.view.FilteProductEvalBar;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.refunds.ui.RefundDetailActivity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.smarttab.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 通知消息列表
 * 
 */
public class CommonNoticeActivity extends BaseActivity implements SampleNoticeAdapter.CallHandler {

	/**
	 * Intent extra key for the integer key of the main MsgType; intent() writes it and initParams
	 * reads it.
	 */
	public static final String MSG_TYPE = "MSG_TYPE";
	public static final String MSG_SUB_TYPE = "MSG_SUB_TYPE";

	@InjectView(R.id.title_text_view)
	TextView titleTextView;

	@InjectView(R.id.smart_bar)
	SmartTabLayout smartBar;

	@InjectView(R.id.viewPager)
	ViewPager viewPager;

	/**
	 * Stays OTHER until initParams replaces it with the type read from the intent.
	 */
	private MsgType mType=MsgType.OTHER; //消息主类型

	private NoticFragmentAdapter mPagerAdapter=null;

	/**
	 * Ordered tabs: first is the category key handed to that page's fragment, second is the tab
	 * label; list position equals pager position.
	 */
	private List<Pair<Integer, String>> tabs=new ArrayList<Pair<Integer, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_notic_layout);
		// Views must be injected before initView touches them, and initParams must fill tabs
		// before initView builds one page per tab.
		ButterKnife.inject(this);
		initParams();
		initView();
	}

	private void initParams() {
		Intent intent=getIntent();
		// A missing extra falls back to OTHER's key.
		int typeKey = intent.getIntExtra(MSG_TYPE,MsgType.OTHER.getKey());
		mType=MsgType.getType(typeKey);
		
		/**
		 * 20501 经营能力
		 *	20502 买手服务
		 *	20503 监管处罚
		 *	20504 其它
		 */
		switch (mType) {
		case OPERATION_NOTIC: 
			 	// The first tab of each grouped type reuses the main type key itself, so its page
			 	// is built with the same key twice; later tabs carry sub-category keys.
			 	tabs.add(new Pair<Integer, String>(typeKey, "全部"));
			 	tabs.add(new Pair<Integer, String>(20501, "经营能力"));
			 	tabs.add(new Pair<Integer, String>(20502, "买手服务")); 
			 	tabs.add(new Pair<Integer, String>(20503, "监管处罚"));
			 	tabs.add(new Pair<Integer, String>(20504, "其它"));
				break;
		case PRODUCT_NOTIC:
			tabs.add(new Pair<Integer, String>(typeKey, "全部"));
			tabs.add(new Pair<Integer, String>(21401, "商品诊断"));
		tabs.add(new Pair<Integer, String>(21402, "品牌反馈")); 
		 break;
		case ORDER_NOTICE:
			tabs.add(new Pair<Integer, String>(typeKey, "全部"));
			tabs.add(new Pair<Integer, String>(21001, "退货退款"));
			tabs.add(new Pair<Integer, String>(21002, "变动通知")); 
			 
			break;
		default: 
				// Any type not listed, PLATFORM_ACTIVITY included, gets a single tab, which makes
				// initView hide the tab strip.
				tabs.add(new Pair<Integer, String>(typeKey, "默认"));
			break;
		}
	}

	private void initView() {
		titleTextView.setText(mType.getLabel());
		mPagerAdapter = new NoticFragmentAdapter(this);
		
		// Each fragment gets the main key plus its tab's key, in tab order; for ORDER_NOTICE that
		// is three pages keyed by the main key, 21001 and 21002.
		for(Pair<Integer, String> tab:tabs){
			mPagerAdapter.addFragment(NoticListFactory.newInstance(mType.getKey(), tab.first));
		}
		viewPager.setAdapter(mPagerAdapter);
		viewPager.setOffscreenPageLimit(1);
		smartBar.setViewPager(viewPager);
		// One tab hides the strip; two or more show it.
		smartBar.setVisibility(tabs.size()==1?View.GONE:View.VISIBLE);
	}

	/**
	 * Returns the label at a pager position; a position outside 0..tabs.size()-1 throws
	 * IndexOutOfBoundsException.
	 */
	public String getTitle(int position) {
		return tabs.get(position).second; 
	}

	@Override
	public boolean canOpenDetail(GeneralMessageModel.NoticEntity data) {
		// Every branch below overwrites this start value, so the result always comes from the
		// switch.
		boolean canOpen = true;
		String linkType = data.getValue("LinkType");
		switch (mType) {
		case OPERATION_NOTIC:
			// Operation notices open when LinkType is non-empty; TextUtils.isEmpty treats null as
			// empty.
			canOpen=!TextUtils.isEmpty(linkType);
			break;
		case PRODUCT_NOTIC: 
			canOpen=false;
			break;
		case ORDER_NOTICE:
			String refundId=data.getValue("RefundId");
			canOpen=!TextUtils.isEmpty(refundId);
			break;
		case PLATFORM_ACTIVITY:
			// Platform activity notices open only for LinkType "2", so "1" gives false; calling
			// equals on the literal needs no null check.
			canOpen="2".equals(linkType);
			break;
		default:
			canOpen=false;
			break;
		}
		return canOpen;
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag must hold a NoticEntity; any other tag type throws
		// ClassCastException.
		GeneralMessageModel.NoticEntity data=(GeneralMessageModel.NoticEntity)v.getTag();
		switch (mType) {
		case OPERATION_NOTIC: 
			clickOperationNoticHandle(data.NoticeContent); 
			break;
		case ORDER_NOTICE: 
			String refundId=data.getValue("RefundId");    
			RefundDetailActivity.open(this, refundId);
			break;
		case PLATFORM_ACTIVITY: {
			String linkType=data.getValue("LinkType");
			// Only LinkType "2" leads anywhere, and its Link value is used as the product id to
			// edit.
			if("2".equals(linkType)){
				String productId=data.getValue("Link");
				ProductUtils.editProduct(this, productId); 
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * 处理经营能力类消息
	 * @param params
	 */
	private void clickOperationNoticHandle(Map<String, String> params){
		String linkType = params.get("LinkType"); 
		// LinkType "1" opens Link as a web page only when that key exists; "2" opens product
		// evaluations limited to BeginTime..EndTime; any other value does nothing.
		if("1".equals(linkType)&&params.containsKey("Link")){
			WebPageLoader.openWebPage(this, params.get("Link"));
		}
		else if("2".equals(linkType)){
			String beginTime = params.get("BeginTime");
			String endTime = params.get("EndTime");  
			// Passes the all/unreplied filter pair and the list 1, 2, 3, built by an anonymous
			// ArrayList subclass whose initializer block adds the three values.
			ManageProductEvalActivity.open(this, beginTime, endTime, FilteProductEvalBar.ALL,
					FilteProductEvalBar.UN_REPLY,  
					new ArrayList<Integer>() {      
						{
							add(1);
							add(2);
							add(3);
						}
					});
		}
	}

	/**
	 * Bound to the back button, so a tap acts like the system back key.
	 */
	@OnClick(R.id.back_button)
	public void onBackPressed() {
		super.onBackPressed();
	}

	public static final void open(Context cxt,MsgType msgType) {
		Intent intent=intent(cxt,msgType);
		cxt.startActivity(intent);
	}


	/**
	 * Only the main type key goes into the intent; initParams reads it back.
	 */
	public static final Intent intent(Context cxt,MsgType msgType) {

		Intent intent = new Intent(cxt, CommonNoticeActivity.class);
		intent.putExtra(MSG_TYPE,msgType.getKey()); 
		return intent;
	}

}
