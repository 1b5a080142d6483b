/*
 * Shows the logged-in seller's header strip: avatar, level icon and level text, name, and entry
 * points to the personal page, AM chat, customer service and a level-explanation tip. Construction
 * inflates home_head_layout into this FrameLayout, injects the views, registers with the default
 * EventBus and then fills the views from AccountService through bindData. That order matters
 * because bindData writes to fields that only injection sets. After that, EventBus events of type
 * 1 replace the avatar, and the EventBus registration follows the view's window attach and detach.
 */
package com.mimevio.seller.reconstract.workspace.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.MimevioService;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.YMTEvent;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.mine.manager.SellerLevelType;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

/**
 * @Description 卖手头像栏目，分别对应个人中心，am经理，客服
 */
public class HomeHeadBar extends FrameLayout {

	/**
	 * Level-criteria text shown in the popup opened by sellerGradeTip.
	 */
	public static final String SELLER_GRADE_EXPLAIN = "买手等级是洋码头根据买手的销售情况、服务能力、社区互动三个维度的表现,计算得出的综合评级.\n"
			+ "超级买手(Top),活跃粉丝数>=2000且DSR>=4.5,累计销售达到平台前10%.\n"
			+ "专业买手(Pro),活跃粉丝数>=1000且DSR>=3.85,累计销售达到平台前30%.\n"
			+ "中级买手(Semi-Pro),活跃粉丝数>=100且DSR>=2.5,累计销售达到平台前50%.\n"
			+ "活跃买手(Active,对外显示“入门买手”),审核通过时间超过60天,尚未达到中级要求.\n"
			+ "新手(Newbie，对外显示“入门买手”),审核通过至今60天以内.\n"
			+ "非活跃买手(In-Active),最近30天未登录.\n"
			+ "限制级买手(Warning-list),DSR<=2.5或当月累计扣分达到24分.\n"
			+ "黑名单买手(Black-list),月累计扣分达到48分.";
	/**
	 * These fields are null until ButterKnife.inject runs in initView, and they are null again
	 * after the injector's reset.
	 */
	@InjectView(R.id.iv_header)
	FrameCircleImageView ivHeader;
	@InjectView(R.id.iv_grade)
	ImageView ivGrade;
	@InjectView(R.id.tv_seller_name)
	TextView tvSellerName;
	@InjectView(R.id.tv_seller_grade)
	TextView tvSellerGrade;
	@InjectView(R.id.am_view)
	TextView amView;
	@InjectView(R.id.seller_grade_layout)
	View sellerGradeLayout;

	/**
	 * The XML inflation constructor delegates with a defStyle of 0, so initView always runs once
	 * per instance.
	 */
	public HomeHeadBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeHeadBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.home_head_layout, this);
		ButterKnife.inject(this, this);
		// The view is registered here already, so onAttachedToWindow checks isRegistered to avoid
		// a duplicate registration.
		EventBus.getDefault().register(this);
		bindData();
	}

	/**
	 * This method is public and can be called again to refresh the views from the current
	 * AccountService state.
	 */
	public void bindData() {
		AccountService userService = AccountService.getInstance();
        YMTImageLoader.imageloader(userService.getIcon(), ivHeader);
        // An UnKnown level both skips loading the icon and hides ivGrade.
        SellerLevelType levelType = SellerLevelType.getSellerLevel(userService.getUserinfo().SellerInfo.LevelType);
        if(levelType != SellerLevelType.UnKnown){
        	YMTImageLoader.imageloader("drawable://"+levelType.icon, ivGrade);
        }
        ivGrade.setVisibility(levelType == SellerLevelType.UnKnown ? View.GONE : View.VISIBLE);
		tvSellerName.setText(userService.getName());
		tvSellerGrade.setText(userService.getLevel());
		// TextUtils.isEmpty treats both null and "" as empty, so the whole grade block is hidden
		// when there is no level text.
		sellerGradeLayout.setVisibility(TextUtils.isEmpty(userService.getLevel()) ? View.GONE : View.VISIBLE);
		MimevioService ymtService = userService.getYmtService();
        // The AM entry is shown only when both the service object and its AM are present.
        amView.setVisibility(ymtService ==null || ymtService.getYmtAM() == null ? View.GONE : View.VISIBLE);
	}

	@OnClick(R.id.head_layout)
	void openMinePage() {
		UIFrameHelper.openUIFramePager(getContext(), UIPager.MINE);
	}
	
	@OnClick(R.id.am_view)
	void openAmPage() {
		MsgUtils.openAmService(getContext());
		// The analytics event is sent after the AM chat is opened.
		UmentEventUtil.onEvent(getContext(), "workspace_AM_click");
	}
	
	@OnClick(R.id.service_view)
	void openCsPage() {
		MsgUtils.openYmtService(getContext());
		UmentEventUtil.onEvent(getContext(), "workspace_YGJ_click");
	}
	
	@OnClick(R.id.seller_grade_tip)
	void sellerGradeTip(View view) {
		// The tapped tip view is passed to show as the anchor for the popup.
		SimpleTextTip.creater(getContext()).setTipText(SELLER_GRADE_EXPLAIN).show(view);
	}
	
	/**
	 * EventBus delivers to this method on the main thread because of its onEventMainThread name. A
	 * null event is ignored, and so is any event whose type is not 1.
	 */
	public void onEventMainThread(YMTEvent<String> event) {
		if(event == null){
			return;
		}
		// type 1 carries a new avatar url
		if(event.type == 1){
			YMTImageLoader.imageloader(event.data, ivHeader);
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A view that was detached and then re-attached gets registered again here, since
		// onDetachedFromWindow unregisters it.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Unregistering here stops avatar events from reaching a view that is off screen.
		EventBus.getDefault().unregister(this);
	}
	
}
