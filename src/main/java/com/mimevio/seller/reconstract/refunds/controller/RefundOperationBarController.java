/*
 * Drives the action button row on a refund detail screen. The constructor binds the six buttons
 * inside the given bar and keeps its context. build then takes a detail entity, hides and restyles
 * every child of the bar, and shows or disables only the buttons whose command keys appear in its
 * BtnStatus map. Clicks open follow-up screens for the refund or its order and log analytics
 * events, though leaveMsg logs none. Confirming receipt instead asks in a dialog, sends the
 * request and, on success, reports a RefundEvent to the listener given to
 * setOnInteractionListener.
 */
package com.mimevio.seller.reconstract.refunds.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.refunds.RefundEvent;
import com.mimevio.seller.reconstract.refunds.RefundRequest;
import com.mimevio.seller.reconstract.refunds.RefundUtils;
import com.mimevio.seller.reconstract.refunds.model.RefundDetailModel;
import com.mimevio.seller.reconstract.refunds.ui.AcceptApplyActivity;
import com.mimevio.seller.reconstract.refunds.ui.LeaveMsgActivity;
import com.mimevio.seller.reconstract.refunds.ui.RefuseCargoActivity;
import com.mimevio.seller.reconstract.refunds.ui.RefuseDenyActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RefundOperationBarController {

	@InjectView(R.id.deny_apply)
	TextView denyApply;
	@InjectView(R.id.accept_apply)
	TextView acceptApply;
	@InjectView(R.id.leave_msg)
	TextView leaveMsg;
	@InjectView(R.id.check_the_logistics)
	TextView checkTheLogistics;
	@InjectView(R.id.return_the_rejected)
	TextView returnTheRejected;
	@InjectView(R.id.confirm_the_goods)
	TextView confirmTheGoods;


	private ViewGroup operationBar = null;
	private Context mContext = null; //全局上下文，用于获取资源和关联parent view;
	private String refundId = null; //即售后单Id
	private RefundDetailModel.RInfoEntity rfundEntity = null;//显示数据实体
	private Map<String, Integer> keyStateMap = null; //<Command, State>
	private OnInteractionListener onInteractionListener = null; //同parent view交互监听器
	private LoadingDialog loadingDialog = null;


	/**
	 * ButterKnife.inject runs first so the six fields are set before anything uses them. One
	 * LoadingDialog is created here and reused by every confirm-goods request.
	 */
	public RefundOperationBarController(ViewGroup operationBar, String refundId) {
		ButterKnife.inject(this, operationBar);
		this.operationBar = operationBar;
		this.refundId = refundId;
		mContext = operationBar.getContext();
		loadingDialog = new LoadingDialog(mContext);
	}

	/**
	 * build result data to operation bar
	 */
	public void build(RefundDetailModel.RefundDetailEntity data) {
		// data must be non-null. The logistics and accept handlers read rfundEntity, so build has
		// to run before those buttons are clicked, or they throw a NullPointerException.
		rfundEntity = data.RInfo;
		keyStateMap = data.BtnStatus;
		applyForeground(); //turn to foreground to show
	}

	/**
	 * turn operation bar to foreground for display
	 */
	private void applyForeground() {
		// With a null BtnStatus nothing changes, so the bar keeps whatever it showed before.
		// Otherwise applyBackground first hides all children, so only buttons named in the map end
		// up visible. Example: {AgreeApply=2, Refusal=1, Other=2} shows acceptApply enabled, shows
		// denyApply greyed and unclickable, and skips Other because its lookup returns null.
		if (keyStateMap != null) {
			applyBackground();

			TextView operationButton = null;
			Set<Map.Entry<String, Integer>> entrySet = keyStateMap.entrySet();
			Iterator<Map.Entry<String, Integer>> iterator = entrySet.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, Integer> entry = iterator.next();
				operationButton = getOperationButton(entry.getKey());
				// Each value is unboxed to int, so a null state in the map throws.
				initOperationButton(operationButton, entry.getValue());
			}
		}
	}

	/**
	 * States: 0 hides the button, 1 shows it greyed and unclickable, and any other value shows it
	 * clickable with the style applyBackground gave it.
	 */
	private void initOperationButton(TextView operationButton, int keyState) { //为按钮做关键性初始化动作
		if (operationButton != null) {
			operationButton.setVisibility(keyState == 0 ? View.GONE : View.VISIBLE);
			operationButton.setClickable(keyState != 1); //设置用户可响应事件
			// Only state 1 restyles. The other states rely on applyBackground having reset the
			// look, which is how a button greyed in one build regains its normal style in the
			// next.
			if (keyState == 1) {
				operationButton.setBackgroundResource(R.drawable.gray_white_rectangle_shape);
				operationButton.setTextColor(mContext.getResources().getColor(R.color.c4));
			}
		}
	}

	private void applyBackground() {
		TextView button = null;
		for (int i = 0; i < operationBar.getChildCount(); i++) {
			// Every child of the bar is cast to TextView, so the bar must hold only TextViews.
			button = (TextView) operationBar.getChildAt(i);
			button.setVisibility(View.GONE);
			// Identity comparison against the bound fields: acceptApply and confirmTheGoods get
			// red_rectangle_shape with the gray_white selector, and every other child gets
			// red_white_rectangle_shape.
			if (button == acceptApply || button == confirmTheGoods) {
				button.setBackgroundResource(R.drawable.red_rectangle_shape);
				button.setTextColor(mContext.getResources().getColorStateList(R.color.gray_white_color_selector));
			} else {
				button.setBackgroundResource(R.drawable.red_white_rectangle_shape);
				button.setTextColor(mContext.getResources().getColorStateList(R.color.button_theme_color_selector));
			}

		}
	}

	@OnClick(R.id.check_the_logistics)
	public void lookLogistics() {
		RefundUtils.openLogistics(mContext, rfundEntity.OrderId);
		UmentEventUtil.onEvent(mContext, "s_btn_logistics_f_return_d_click");//点击“物流”
	}

	@OnClick(R.id.return_the_rejected)
	public void returnTheRejected() {
		RefuseCargoActivity.open(mContext, refundId);
		UmentEventUtil.onEvent(mContext, "s_btn_refuse_goods_f_return_d_click");//点击“拒绝收货”
	}

	@OnClick(R.id.confirm_the_goods)
	public void confirmTheGoods() {
		// Only the dialog is shown here. The request runs in the listener and only for a CONFIRM
		// click, so any other click type does nothing. The analytics event below is logged as soon
		// as the dialog appears, whatever the user picks.
		MimevioDialog.createBuilder(mContext, 2)
				.setTitle("提示").setMessage("确认收货后,退款金额将直接退给买家,是否确认收货")
				.setSubmitName("确认收货").setListener(new MimevioDialog.Listener() {
			@Override
			public void onClick(View v, MimevioDialog.ClickType type) {
				if (type == MimevioDialog.ClickType.CONFIRM) { //点击确认后动作
					loadingDialog.setText("收货中...");
					loadingDialog.show();
					RefundRequest.confirmTheGoods(refundId, new DataCallBack() {
						@Override
						public void onSuccess(Object data) {
							loadingDialog.dismiss();
							// onInteractionListener must be set by then, or this call throws a
							// NullPointerException.
							onInteractionListener.onInteraction(
									new RefundEvent(1, refundId));
						}

						@Override
						public void onFailed(String failMsg) {
							loadingDialog.dismiss();
							GlobalUtil.shortToast(failMsg);
						}
					});
				}
			}
		}).show();
		UmentEventUtil.onEvent(mContext, "s_btn_received_f_return_d_click");//点击“确认收货”
	}

	@OnClick(R.id.deny_apply)
	public void denyApply() {
		RefuseDenyActivity.open(mContext, refundId);
		UmentEventUtil.onEvent(mContext, "s_btn_refuse_f_return_d_click");//点击“拒绝”
	}

	@OnClick(R.id.accept_apply)
	public void acceptApply() {
		AcceptApplyActivity.open(mContext, refundId, rfundEntity.Type, rfundEntity.Amount, rfundEntity.OrderId);
		UmentEventUtil.onEvent(mContext, "s_btn_confirm_f_return_d_click");//点击“确认”
	}

	@OnClick(R.id.leave_msg)
	public void leaveMsg() {
		LeaveMsgActivity.open(mContext, refundId);
	}


	/**
	 * setter for listener
	 */
	public void setOnInteractionListener(OnInteractionListener onInteractionListener) {
		this.onInteractionListener = onInteractionListener;
	}

	/**
	 * maps an operation command key of RefundDetailModel.RefundDetailEntity to its button
	 */
	private TextView getOperationButton(String key) {
		// Maps a BtnStatus command key to its button. An unknown key yields null, which
		// initOperationButton skips. The key must be non-null, since switching on a null String
		// throws.
		TextView button = null;
		switch (key) {
			case "AgreeApply":
				button = acceptApply;
				break;
			case "Refusal":
				button = denyApply;
				break;
			case "ViewLogistics":
				button = checkTheLogistics;
				break;
			case "Rejection":
				button = returnTheRejected;
				break;
			case "AgreeReceipt":
				button = confirmTheGoods;
				break;
			case "LeaveMessage":
				button = leaveMsg;
				break;
		}
		return button;
	}


}
