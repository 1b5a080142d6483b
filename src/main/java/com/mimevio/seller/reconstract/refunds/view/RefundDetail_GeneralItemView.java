/*
 * Card in a refund detail list that wraps one record's content view with a header and an optional
 * status line. The constructor inflates the shell and binds layout, header and container.
 * applyForeground must then be called with the record: it picks the header, appends the content
 * view and runs initView. initView uses the record's OType and ViewType to decide the bubble
 * background, whether the name shows, whether a status line is inserted, and whether tapping the
 * name opens a chat.
 */
package com.mimevio.seller.reconstract.refunds.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.refunds.RefundUtils;
import com.mimevio.seller.reconstract.refunds.model.ItemEntity;
import com.mimevio.seller.reconstract.refunds.model.RefundDetailModel;
import com.mimevio.seller.reconstract.utils.UIUtils;
import com.mimevio.seller.util.StringUtil;
import com.tortanix.framework.utils.UIUtil;
import com.tortanix.framework.utils.UmentEventUtil;

public class RefundDetail_GeneralItemView extends FrameLayout {
	
	@InjectView(R.id.layout)
	View layout;
	@InjectView(R.id.header)
	FrameLayout header;
	@InjectView(R.id.container)
	LinearLayout container;
	
	private RefundDetailModel.RInfoEntity refundEntity = null;
	private ItemEntity data = null;
	
	private TextView nickName = null;
	private TextView date = null;
	private TextView stateText = null;
	private View line = null;
	
	public RefundDetail_GeneralItemView(Context context) {
		super(context);
		inflate(getContext(), R.layout.refund_detail_general_layout, this);
		ButterKnife.inject(this);
		// Applies 10 dp to all four sides through the one-argument overload below.
		setPadding(UIUtil.dip2pixel(context, 10.0F));
	}
	
	public void applyForeground(View view, RefundDetailModel.RInfoEntity refundEntity, ItemEntity data) {
		this.refundEntity = refundEntity;
		this.data = data;
		int dateLayoutId = 0;
		// OType 0 gets the seller header layout, and every other OType shares the general one. The
		// layout is inflated with a null parent and then added to header.
		if (data.OType == 0) {
			dateLayoutId = R.layout.refund_detail_item_seller_header_layout;
		} else {
			dateLayoutId = R.layout.refund_detail_item_header_layout;
		}
		header.addView(inflate(getContext(), dateLayoutId, null));
		container.addView(view);
		initView();
	}
	
	private void initView() {
		// These lookups run only after the header and content are attached, so views those layouts
		// contribute can be found.
		nickName = (TextView) UIUtils.getView(this, R.id.nick_name);
		date = (TextView) UIUtils.getView(this, R.id.date);
		nickName.setText(data.OName);// 姓名
		date.setText(RefundUtils.formatRefundDate(data.AddTime));// 日期
		
		if (data.OType == 2) {
			contactBuyer();
		}
		if (data.ViewType != 5 && data.ViewType != 1) {
			initStateView();
		}
		// The name is visible only for ViewType 5. For other types it stays GONE even when
		// contactBuyer has attached a listener to it.
		nickName.setVisibility(data.ViewType == 5 ? VISIBLE : GONE);
		initMessageBg();
	}
	
	/**
	 * 设置聊天消息的背景与箭头
	 */
	public void initMessageBg() {
		if (data.ViewType == 5) {
			if (data.OType == 0) {
				layout.setBackgroundResource(R.drawable.message_bg_right);
			} else {
				layout.setBackgroundResource(R.drawable.message_bg_left);
			}
		}
	}
	
	/**
	 * 初始化已同意、已经拒绝的状态提示
	 */
	public void initStateView() {
		// Index 0 places the status line above the content view added in applyForeground.
		container.addView(inflate(getContext(), R.layout.refund_detail_state_layout, null), 0);
		stateText = (TextView) UIUtils.getView(this, R.id.refund_state_text);
		line = UIUtils.getView(this, R.id.line);
		
		line.setBackgroundColor(Color.parseColor("#dedede"));
		// &#160; are non-breaking spaces, so Html.fromHtml does not collapse the gap between name
		// and action.
		stateText.setText(Html.fromHtml(StringUtil.addColorHTML(data.OName, "#383838")
				+ "&#160;&#160;"
				+ StringUtil.addColorHTML(data.ActionDesc, "#9B9B9B")));
	}
	
	/***
	 * 联系买家
	 */
	public void contactBuyer() {
		nickName.setCompoundDrawables(null, null, MsgUtils.getCompoundDrawable(getContext(), R.drawable.contact_red),
				null);
		nickName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// refundEntity is read at click time, so it must already have been set by
				// applyForeground.
				MsgUtils.openChat(getContext(), refundEntity.BuyerId);
				UmentEventUtil.onEvent(getContext(), "s_btn_contact_f_return_d_click");
			}
		});
	}
	
	public void setPadding(int padding) {
		super.setPadding(padding, padding, padding, padding);
	}
}
