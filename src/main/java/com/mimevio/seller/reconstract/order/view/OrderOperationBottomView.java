/*
 * Renders a row of order action buttons and runs the chosen action. A controller turns one order,
 * or a batch status, into a list of button descriptions; assembleButtons or
 * assembleNewStyleButtons (picked by styleNew) lays them out from the right edge leftwards. One
 * shared click listener switches on each button's type tag and calls OrderUtils, the chat screen
 * or the price editor. It records the type on a shared callback, whose onSuccess posts an
 * OrderTradeStatusModel to the EventBus. initViews must run before any buttons are built, and
 * setIsFromOrderDetails must precede initOrderCellOperationViews for the price button to be added.
 */
package com.mimevio.seller.reconstract.order.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.order.OrderYlog;
import com.mimevio.seller.reconstract.order.manager.OrderOperationBottonViewController;
import com.mimevio.seller.reconstract.order.manager.OrderUtils;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.model.OrderOperationBtnViewInfo;
import com.mimevio.seller.reconstract.order.model.OrderOperationButtonType;
import com.mimevio.seller.reconstract.order.model.OrderTabType;
import com.mimevio.seller.reconstract.order.model.OrderTradeStatusModel;
import com.mimevio.seller.reconstract.order.ui.activity.ModifOrderPriceActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 订单界面底部的多个操作按钮集合view
 * 
 */
public class OrderOperationBottomView extends RelativeLayout {

	/**
	 * Divisor for the default button width: each button gets a quarter of the screen width less
	 * two outer margins, unless setDivideNum sets an equal-share width instead.
	 */
	public static int MAX_COUNT = 4;// 一排最多的按钮数量

	/**
	 * Most recently added child; the next button is placed LEFT_OF its id, so the list fills the
	 * row from the right edge.
	 */
	View latestTv;

	Context mContext;

	/** 单个uiview的数据集合 */
	OrderDataEntity order;

	/** 按钮之间的间距 */
	int opeartionButtonMargin = 0;

	/** 按钮等分的宽度 */
	int divideOpearaBtnWidthValue = -1;

	/**
	 * A dimension resource id, not a pixel size; assembleButtons resolves it for each button, and
	 * setDivideNum switches it to the smaller size.
	 */
	int textSize = R.dimen.text_size_f12;

	/**
	 * Read from the first attribute of the OrderOperationBottomView styleable; it selects inflated
	 * items instead of plain TextViews and is passed to the controller.
	 */
	public boolean styleNew = false;
	private OrderTabType orderTabType = null;// 进入订单列表 各个tab类型

	/** 批量发起确认订单操作的集合 */
	ArrayList<OrderDataEntity> orderItemByBatchOperationList = new ArrayList<OrderDataEntity>();

	/** 按订单状态，构建不同的按钮集合 */
	ArrayList<OrderOperationBtnViewInfo> operationBtnList = new ArrayList<OrderOperationBtnViewInfo>();

	/** 返回结果的回调执行类 */
	OperationCallBackListener operationCallBackListener = new OperationCallBackListener();

	/** 被等分的按钮数量 */
	int divideNum = -1;

	/** 标识是来自订单详情的 */
	boolean isFromOrderDetails = false;

	/**
	 * One shared instance, so toActivityButtons can reattach the same listener that
	 * toDisableButtons removed.
	 */
	OpeartionButtonOnClickListener opeartionButtonOnClickListener = new OpeartionButtonOnClickListener();

	public OrderOperationBottomView(Context context) {
		// Leaves mContext unset; initViews must be called before any method that builds buttons or
		// measures the screen.
		super(context);
	}

	public OrderOperationBottomView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderOperationBottomView, defStyle, 0);
		styleNew = typedArray.getBoolean(0, false);
		typedArray.recycle();
		initViews(context);
	}

	public OrderOperationBottomView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 把按钮等分，设置等分的个数
	 * 
	 * @param divideNum
	 */
	public void setDivideNum(int divideNum) {
		this.divideNum = divideNum;
		calculateDivideWidthValue();
		textSize = R.dimen.text_size_f11;
	}

	/**
	 * 计算每个等分按钮的宽度
	 */
	private void calculateDivideWidthValue() {
		// Example: screen 1080px, margin 10px, three parts gives (1080 − 4×10) / 3 = 346px each,
		// with a margin at both sides and between buttons. divideNum must not be zero.
		int divideTotalWidth = getScreenWidth() - (divideNum + 1) * opeartionButtonMargin;
		divideOpearaBtnWidthValue = divideTotalWidth / divideNum;
	}

	/**
	 * 获取屏幕宽度
	 * 
	 * @return
	 */
	private int getScreenWidth() {
		// Requires the context to be an Activity; the cast throws otherwise.
		int screenWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
		return screenWidth;
	}

	/**
	 * Returns the live list, not a copy. For batch rows, callers fill it before a batch button is
	 * pressed, and onSuccess clears it.
	 */
	public ArrayList<OrderDataEntity> getOrderItemByBatchOperationList() {
		return orderItemByBatchOperationList;
	}

	/**
	 * 初始化UI
	 * 
	 * @param c
	 */
	public void initViews(Context c) {
		mContext = c;
		initAttributeValue();
	}

	/**
	 * 初始化变量值
	 */
	public void initAttributeValue() {
		opeartionButtonMargin = mContext.getResources().getDimensionPixelSize(R.dimen.order_botton_opeartion_margin);
	}

	/**
	 * 初始化每个order cell底部的操作按钮
	 * 
	 * @param order
	 */
	public void initOrderCellOperationViews(OrderDataEntity order) {
		this.order = order;
		// 设置，当前每个item可批量操作的集合,目前是该order的集合
		orderItemByBatchOperationList.clear();
		orderItemByBatchOperationList.add(order);

		OrderOperationBottonViewController bottonViewController = new OrderOperationBottonViewController();
		operationBtnList = bottonViewController.toBuildOrderCellOperationBottonViewData(order, styleNew);
		// Only on the details page. The extra button is appended after the controller's buttons,
		// so it becomes the leftmost one.
		if (isFromOrderDetails && order.CanPriceModified && order.TradingStatus == 1) {
			if (order.PlatformCouponAmount == 0 && order.CouponAmount == 0) {
				operationBtnList.add(bottonViewController.modifPrice);
			} else {
				// 使用优惠券不可改价
				operationBtnList.add(bottonViewController.modifFreight);
			}
		}

		if (styleNew) {
			assembleNewStyleButtons();
		} else {
			assembleButtons();
		}
	}

	/**
	 * 设置 左右滑动列表的多个按钮集合
	 * 
	 * @param orderStatus
	 *            ,滑动左右列表的订单状态
	 */
	public void initBatchOperationViewsByOrderStatus(int orderStatus) {
		OrderOperationBottonViewController bottonViewController = new OrderOperationBottonViewController();
		// Unlike the single-order path, this leaves the order field and the batch list untouched
		// and always uses the old-style layout.
		operationBtnList = bottonViewController.toBuildBatchOperationBottonViewData(orderStatus);
		assembleButtons();
	}

	/**
	 * 把多个button属性装成一排的view
	 */
	private void assembleButtons() {
		latestTv = null;
		removeAllViews();
		for (OrderOperationBtnViewInfo btnView : operationBtnList) {
			// 注意等分变量是否被初始化
			RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams((getScreenWidth() - opeartionButtonMargin * 2) / MAX_COUNT,
					LayoutParams.MATCH_PARENT);
			btnParams.rightMargin = opeartionButtonMargin;
			btnParams.addRule(RelativeLayout.CENTER_VERTICAL);
			// Default width example: (1080 − 2×10) / 4 = 265px. Once setDivideNum has run, the
			// equal-share width replaces it.
			if (divideOpearaBtnWidthValue != -1) {// 不等于初始化的值，就等分
				btnParams.width = divideOpearaBtnWidthValue;
			}

			TextView tv = new TextView(mContext);
			if (latestTv != null) {
				// Anchors on the id given to the previous button; ids must differ between buttons,
				// or the LEFT_OF chain resolves to the wrong view.
				btnParams.addRule(RelativeLayout.LEFT_OF, latestTv.getId());
			} else {
				btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}

			tv.setId(btnView.id);
			tv.setText(Html.fromHtml(btnView.btnText));
			// The tag carries the button type that setBackgroundColor and the click listener
			// switch on, so it must be set before either runs.
			tv.setTag(btnView.buttonType);
			tv.setGravity(Gravity.CENTER);
			// Padding is given in raw pixels, not dp.
			tv.setPadding(18, 4, 18, 4);
			// getDimensionPixelSize already converts to pixels, so the size is applied in pixels
			// to avoid scaling it twice.
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(textSize));
			tv.setOnClickListener(opeartionButtonOnClickListener);
			setBackgroundColor(tv);
			addView(tv, btnParams);
			latestTv = tv;

		}
	}
	
	public void assembleNewStyleButtons(){
		latestTv = null;
		removeAllViews();
		for(int i = 0; i< operationBtnList.size(); i++){
			OrderOperationBtnViewInfo btnView  = operationBtnList.get(i);
			// Each button is an inflated LinearLayout that holds a label and a divider line.
			LinearLayout rl = (LinearLayout) View.inflate(getContext(), R.layout.order_operation_item, null);
			// Uses the same quarter-width as the old style; divideNum is ignored here.
			LayoutParams params= new LayoutParams((getScreenWidth() - opeartionButtonMargin * 2) / MAX_COUNT, LayoutParams.WRAP_CONTENT);
			View leftLine = rl.findViewById(R.id.right_line);
			TextView content = (TextView) rl.findViewById(R.id.order_operation_tv);
    		if(latestTv!= null){
    			 params.addRule(RelativeLayout.LEFT_OF,latestTv.getId());
    		}else{
   			 	params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    		}
			// The last entry sits leftmost, so it is the only one without a divider.
			leftLine.setVisibility(i == operationBtnList.size() - 1 ? View.GONE : View.VISIBLE);
			// Sets the text as plain text, whereas assembleButtons parses it as HTML.
			content.setText(btnView.btnText);
			// The third button from the right is colored c9. A disabled-receive button then
			// overrides that color, because its check runs afterwards.
			if(i == 2){
				content.setTextColor(getResources().getColor(R.color.c9));
			}
			if(btnView.buttonType ==OrderOperationButtonType.TO_DISABLE_RECEIVE_ORDER){
				content.setTextColor(getResources().getColor(R.color.c12));
			}
			rl.setId(btnView.id);
			rl.setTag(btnView.buttonType);
			rl.setOnClickListener(opeartionButtonOnClickListener);
			addView(rl, params);
			latestTv = rl;
		}
	}

	/**
	 * 设置按钮背景
	 * 
	 * @param tv
	 */
	private void setBackgroundColor(TextView tv) {
		// A null tag would make the switch throw, so this may only run on children built with a
		// type tag.
		OrderOperationButtonType orderOperationButtonType = (OrderOperationButtonType) tv.getTag();
		switch (orderOperationButtonType) {
			case TO_RECEIVE_ORDER:
			case TO_SPONSOR_BALANCE:
				tv.setBackgroundResource(R.drawable.buy_button_bg);
				tv.setTextColor(mContext.getResources().getColor(R.color.color_c12));
				break;
			case TO_DISABLE_CANCEL_ORDER:
			case TO_DISABLE_MODIFY_PRICE:
			case TO_DISABLE_RECEIVE_ORDER:
				tv.setBackgroundResource(R.drawable.order_operation_disable_button_bg);
				tv.setTextColor(mContext.getResources().getColor(R.color.color_c12));
				break;
			case TO_MODIFY_FREIGHT:
				tv.setBackgroundResource(R.drawable.gray_white_rectangle_shape);
				tv.setTextColor(mContext.getResources().getColor(R.color.c5));
				break;
			default:
				tv.setBackgroundResource(R.drawable.order_button_bg_delite);
				tv.setTextColor(mContext.getResources().getColor(R.color.c9));
			}
	}

	/**
	 * 使当前订单设置里的所有按钮不可操作
	 */
	public void toDisableButtons() {
		// Removes the listeners rather than disabling the views. Text color changes only on
		// TextView children, so new-style items keep their label colors.
		for (int i = 0; i < this.getChildCount(); i++) {
			View view = this.getChildAt(i);
			view.setOnClickListener(null);
			view.setBackgroundResource(R.drawable.order_button_bg_disable);
			if (view instanceof TextView) {
				TextView tv = (TextView) view;
				tv.setTextColor(mContext.getResources().getColor(R.color.c5));
			}

		}
	}

	/**
	 * 使当前订单设置里的所有按钮激活可操作状态
	 */
	public void toActivityButtons() {
		// Only TextView children get their background recomputed from the tag; other children keep
		// the disabled background.
		for (int i = 0; i < this.getChildCount(); i++) {
			View view = this.getChildAt(i);
			view.setOnClickListener(opeartionButtonOnClickListener);
			if (view instanceof TextView) {
				TextView tv = (TextView) view;
				setBackgroundColor(tv);
			}
		}
	}

	/**
	 * 使指定的按钮重新可点击
	 * 
	 * @param view
	 */
	public void toActivityButtons(View view) {
		// Restores clickability only; the view's background stays as it is.
		view.setOnClickListener(opeartionButtonOnClickListener);
	}


	/**
	 * 按钮的单点
	 */
	class OpeartionButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// Stored on the shared callback before dispatch so that onSuccess can tell which
			// operation answered; a later click overwrites it.
			OrderOperationButtonType btnType = (OrderOperationButtonType) v.getTag();
			operationCallBackListener.btnType = btnType;
			switch (btnType) {// 根据类型，回调不同接口
			case TO_ADD_REMARKS:
				OrderUtils.toAddRemarks(mContext, order,(orderTabType != null) ? orderTabType.logParm : "");
				break;
			case TO_RECEIVE_ORDER:
				OrderUtils.toAcceptOrder(mContext, order, operationCallBackListener);
				if (isFromOrderDetails) {
					OrderYlog.clickEvent("jiedan", "dingdanxiangqingye", "", order.OrderId, "");
					UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_CONFIRM_F_O_D_CLICK);
				} else {
					OrderYlog.clickEvent("jiedan", "dingdanliebiaoye", "", order.OrderId, (orderTabType != null) ? orderTabType.logParm : "");
					UmentEventUtil.onEvent(mContext, "s_btn_confirm_f_o_m_click");
				}
				break;
			case TO_SPONSOR_BALANCE:
				OrderUtils.toRequestFillingMoney(mContext, order, operationCallBackListener);
				if (isFromOrderDetails) {
					UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_NOTIFY_F_O_D_CLICK);
				} else {
					UmentEventUtil.onEvent(mContext, "s_btn_notify_f_o_m_click");
				}
				break;
			case TO_BATCH_SPONSOR_BALANCE:
				UmentEventUtil.onEvent(mContext, "s_btn_b_notify_f_o_m_click");
				OrderUtils.toBatchRequestFillingMoney(mContext, orderItemByBatchOperationList, operationCallBackListener);
				break;
			case TO_BATCH_RECEIVE_ORDER:
				UmentEventUtil.onEvent(mContext, "s_btn_b_confirm_f_o_m_click");
				OrderUtils.toBatchAcceptOrder(mContext, orderItemByBatchOperationList, operationCallBackListener);
				break;
			// The disabled types only show a toast and start no operation.
			case TO_DISABLE_RECEIVE_ORDER:
				GlobalUtil.shortToast(mContext.getString(R.string.risk_tips_message));
				break;
			case TO_DISABLE_CANCEL_ORDER:
				GlobalUtil.shortToast("哈尼，发起补款后，买家7天未补尾款才能取消哦~");
				break;
			case TO_CANCEL_PRE_SALE_ORDER:
				OrderUtils.toCancelPreSaleOrder(mContext, order, operationCallBackListener);
				break;
			case TO_CANCEL_ORDER:
				OrderUtils.toCancelOrder(mContext, order, operationCallBackListener, isFromOrderDetails, (orderTabType != null) ? orderTabType.logParm
						: "");
				if (isFromOrderDetails) {
					UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_CANCEL_F_O_D_CLICK);
				} else {
					UmentEventUtil.onEvent(mContext, "s_btn_cancel_f_o_m_click");
				}
				break;
			case TO_DISABLE_MODIFY_PRICE:
				GlobalUtil.shortToast("已使用优惠券订单不可修改价格");
				break;
			case TO_MODIFY_PRICE:
				// Mode 1 opens the price editor and mode 2 the freight editor, which replaces the
				// price button when coupons were used.
				ModifOrderPriceActivity.open(mContext, order, 1);
				break;
			case TO_MODIFY_FREIGHT:
				ModifOrderPriceActivity.open(mContext, order, 2);
				break;
			case TO_CALL_BUYER:
				MsgUtils.openChat(v.getContext(), order.BuyerId, order);
				if (isFromOrderDetails) {
					OrderYlog.clickEvent("lianximaijia", "dingdanxiangqingye", "", order.OrderId, "");
					UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_CONTACT_F_O_D_CLICK);
				} else {
					OrderYlog.clickEvent("lianximaijia", "dingdanliebiaoye", "", order.OrderId, (orderTabType != null) ? orderTabType.logParm : "");
					UmentEventUtil.onEvent(mContext, "s_btn_contact_f_o_m_click");
				}
				break;
			case TO_LOOK_LOGISTICS:
				OrderUtils.toLookogistics(v.getContext(), order);
				if (isFromOrderDetails) {
					UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_LOGISTICS_F_O_D_CLICK);
				} else {
					UmentEventUtil.onEvent(mContext, "s_btn_logistics_f_o_m_click");
				}
				break;
			case TO_FREE_BALANCE:
				OrderUtils.toNotNeedFillingMoney(mContext, order, operationCallBackListener);
				if (isFromOrderDetails) {
					UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_NOTNEED_PAY_F_O_D_CLICK);
				} else {
					UmentEventUtil.onEvent(mContext, "s_btn_notneed_pay_f_o_m_click");
				}
				break;
			case TO_UNDO_BALANCE:
				OrderUtils.toCancelBalance(mContext, order, operationCallBackListener);
				if (isFromOrderDetails) {
					UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_CANCEL_PAY_F_O_D_CLICK);
				} else {
					UmentEventUtil.onEvent(mContext, "s_btn_cancel_pay_f_o_m_click");
				}
				break;
			}
		}
	}

	/**
	 * 标识当前view来自订单详情
	 */
	public void setIsFromOrderDetails() {
		isFromOrderDetails = true;
	}

	/**
	 * 返回结果执行体
	 * 
	 */
	public class OperationCallBackListener extends DataCallBack {

		/** 触发本次操作的按钮类型 */
		OrderOperationButtonType btnType;

		@Override
		public void onSuccess(Object data) {
			// 通知EventBus,订单状态相关联变更
			OrderTradeStatusModel orderTradeStatusModel = new OrderTradeStatusModel();
			// For a batch sponsor request, the result is the list of ids of the orders that
			// succeeded, so only those orders are reported.
			if (btnType == OrderOperationButtonType.TO_BATCH_SPONSOR_BALANCE) {// 批量发起补款
				// 得到成功的选中订单构成的集合
				orderTradeStatusModel.orderDataItems = getPickOrderDataItemListByIds((ArrayList<String>) data);
				orderItemByBatchOperationList.clear();
				orderTradeStatusModel.TradingStatus = OrderUtils.getOrderTradeStatusByOpeartionSucc(btnType);
			} else if (btnType == OrderOperationButtonType.TO_BATCH_RECEIVE_ORDER) {// 批量确认订单
				// Copied because the batch list is cleared on the next line and the model would
				// otherwise end up empty.
				orderTradeStatusModel.orderDataItems = new ArrayList<OrderDataEntity>(orderItemByBatchOperationList);
				orderItemByBatchOperationList.clear();
				orderTradeStatusModel.TradingStatus = OrderUtils.getOrderTradeStatusByOpeartionSucc(btnType);
			} else {

				// Single-order operations return the updated order; its PaidInFull flag feeds the
				// resulting status.
				OrderDataEntity orderData = (OrderDataEntity) data;
				orderTradeStatusModel.orderDataItems.add(orderData);
				orderTradeStatusModel.TradingStatus = OrderUtils.getOrderTradeStatusByOpeartionSucc(btnType, orderData.PaidInFull);
			}
			// Posted on the default bus to every subscriber of OrderTradeStatusModel.
			EventBus.getDefault().post(orderTradeStatusModel);
		}

		@Override
		public void onFailed(String failMsg) {
			GlobalUtil.shortToast(failMsg);
		}
	}

	/**
	 * 按订单ids的集合，匹配当前集合订单，然后得到相对应的集合
	 * 
	 * @param ids
	 */
	private ArrayList<OrderDataEntity> getPickOrderDataItemListByIds(ArrayList<String> ids) {

		// Keeps the batch list's order, not the order of the ids: batch [A,B,C] with ids [C,A]
		// gives [A,C]. Ids with no match are dropped.
		ArrayList<OrderDataEntity> orderDataItemArrayList = new ArrayList<OrderDataEntity>();

		for (OrderDataEntity orderDataItem : orderItemByBatchOperationList) {
			if (ids.contains(orderDataItem.OrderId)) {
				orderDataItemArrayList.add(orderDataItem);
			}
		}
		return orderDataItemArrayList;
	}

	/**
	 * 获取第一个操作按钮的文字
	 */
	public String getOrderOperationBtnStr() {
		String temp = "";
		if (operationBtnList != null && operationBtnList.size() > 0) {
			// Index 0 is the rightmost button; a null or empty list yields an empty string.
			OrderOperationBtnViewInfo operationBtnViewInfo = operationBtnList.get(0);
			temp = operationBtnViewInfo.btnText;
		}

		return temp;
	}
	
	public OrderOperationBtnViewInfo getOrderOperationBtn(){
		OrderOperationBtnViewInfo operationBtnViewInfo = null;
		if (operationBtnList != null && operationBtnList.size() > 0) {
			// Returns the same first entry as getOrderOperationBtnStr, or null when the list is
			// null or empty.
			operationBtnViewInfo = operationBtnList.get(0);
		}
		return operationBtnViewInfo;
	}

	public void setOrderTabType(OrderTabType orderTabType) {
		this.orderTabType = orderTabType;
	}

}
