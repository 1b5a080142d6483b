/*
 * Shows one order to the seller and keeps it up to date: the order id comes from the launching
 * intent, OrderRequest fetches the details, and bindData fills every view from the returned item.
 * Reloads come from pull-to-refresh, from onNewIntent, and from EventBus events for a changed
 * recipient or a changed trade status of this order. Editing the seller remark goes InputWindow,
 * then modifyOrderRemark, then a callback that updates the view and the cached item and posts an
 * OrderEvent. orderDataItem stays null until the first successful load, so handlers that read it
 * check for null first. The activity registers with EventBus in onCreate and unregisters on back
 * press and in onDestroy.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mimevio.seller.R;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.order.OrderEvent;
import com.mimevio.seller.reconstract.order.PriceUtils;
import com.mimevio.seller.reconstract.order.manager.OrderRequest;
import com.mimevio.seller.reconstract.order.manager.OrderUtils;
import com.mimevio.seller.reconstract.order.model.OrderDataItem;
import com.mimevio.seller.reconstract.order.model.OrderDetailModel;
import com.mimevio.seller.reconstract.order.model.OrderTradeStatusModel;
import com.mimevio.seller.reconstract.order.model.RecipientEntity;
import com.mimevio.seller.reconstract.order.view.OrderOperationBottomView;
import com.mimevio.seller.reconstract.order.view.OrderProductItemView;
import com.mimevio.seller.reconstract.refunds.ui.RefundDetailActivity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.InputWindow;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.ui.view.BubbleMessageView;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.util.Utils;
import com.tortanix.framework.ui.TopBar;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {

    private String orderId = null;
    /**
     * Holds the remark text confirmed in the input window so the request callback can show and
     * cache it after the server answers.
     */
    private String sellerRemarks = null;
    /**
     * Last item passed to bindData; null until a load succeeds, which is why contactBuyer and both
     * event handlers test it.
     */
    private OrderDataItem orderDataItem = null;
    private InputWindow inputWindow = null;
    private LoadingDialog loadingDialog = null;
    /**
     * Kept as a field because onNewIntent replaces it and initParams reads from it.
     */
    private Intent intent = null;

    /**
     * These fields are package-visible because the generated injector assigns them directly;
     * making them private would break binding.
     */
    @InjectView(R.id.action_bar)
    TopBar actionBar;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @InjectView(R.id.order_id)
    TextView orderIdText;

    @InjectView(R.id.order_date)
    TextView orderDate;

    @InjectView(R.id.img_blackUserTip)
    ImageView imgBlackUserTip;

    @InjectView(R.id.buyer_name)
    TextView buyerName;

    @InjectView(R.id.buyer_leave_msg)
    TextView buyerLeaveMsg;

    @InjectView(R.id.seller_remark)
    TextView sellerRemark;

    @InjectView(R.id.order_state)
    TextView orderState;

    @InjectView(R.id.price)
    TextView price;

    @InjectView(R.id.order_recipient)
    TextView orderRecipient;

    @InjectView(R.id.recipient_phone)
    TextView recipientPhone;

    @InjectView(R.id.postal_code)
    TextView postalCode;

    @InjectView(R.id.order_address)
    TextView orderAddress;

    @InjectView(R.id.order_operation_bar)
    OrderOperationBottomView orderOperationBar;

    @InjectView(R.id.scrollview)
    PullToRefreshScrollView scrollview;

    @InjectView(R.id.order_product_view)
    OrderProductItemView orderProductView;

    // （修改）收件人信息
    @InjectView(R.id.modify_address_layout)
    LinearLayout modifyAddressLayout;

    // 总价
    @InjectView(R.id.tatal_price)
    TextView totalPrice;

    // 定金价格
    @InjectView(R.id.earnest_price)
    TextView earnestPrice;

    // 尾款价格
    @InjectView(R.id.tail_amount_price)
    TextView tailAmountPrice;

    // 修改前金额
    @InjectView(R.id.modify_before_price)
    TextView modifyBeforePrice;

    // 实付价格
    @InjectView(R.id.paid_amount_price)
    TextView paidAmountPrice;

    // 订单取消原因
    @InjectView(R.id.order_cancel_reason)
    TextView orderCancelReason;

    // 订单取消原因 布局
    @InjectView(R.id.order_cancel_reason_layout)
    LinearLayout orderCancelReasonLayout;

    // 定金价格 布局
    @InjectView(R.id.earnest_price_layout)
    RelativeLayout earnestPriceLayout;

    // 尾款价格 布局
    @InjectView(R.id.tail_amount_price_layout)
    RelativeLayout tailAmountPriceLayout;

    // 优惠金额
    @InjectView(R.id.coupons_amount_price)
    TextView couponsAmontPrice;

    /**
     * Coupon row; bindData shows it only when the coupon amount is above zero.
     */
    @InjectView(R.id.rl_coupons_amount)
    RelativeLayout rlCouponsAmount;

    // 卖家备注
    @InjectView(R.id.seller_remark_layout)
    LinearLayout sellerRemarkLayout;

    // 退货信息
    /** 布局 */
    @InjectView(R.id.linear_returnInfo)
    LinearLayout linearReturnInfo;
    /** 退货单号 */
    @InjectView(R.id.order_return_num)
    TextView orderReturnNum;
    /** 申请时间 */
    @InjectView(R.id.order_return_time)
    TextView orderReturnTime;
    /** 退货类型 */
    @InjectView(R.id.order_return_type)
    TextView orderReturnType;
    /** 退款金额 */
    @InjectView(R.id.order_return_money)
    TextView orderReturnMoney;
    /** 退货状态 */
    @InjectView(R.id.order_return_status)
    TextView orderReturnStatus;
    /** 跳转到退款详情页面 */
    @InjectView(R.id.linear_toJump_returnDetails)
    LinearLayout linearToJumpReturnDetails;

    /**
     * setContentView must come before ButterKnife.inject, since injection looks the views up in
     * the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_layout);
        ButterKnife.inject(this);
        UmentEventUtil.onEvent(this, UmengEventType.S_PG_ORDER_DETAIL);
        intent = getIntent();
        init();
        // Registered after init, so the first load is already requested before any event can
        // arrive.
        EventBus.getDefault().register(this);
    }

    /**
     * A new intent for a live instance only swaps the stored intent, re-reads the id and reloads;
     * views, dialogs and listeners are kept.
     */
    @Override
    protected void onNewIntent (Intent intent) {
        super.onNewIntent(intent);
        this.intent = intent;
        initParams();
        requestData(true);
    }

    /**
     * initParams runs before requestData because the request needs orderId.
     */
    private void init() {
        initParams();
        initView();
        initGuide();
        requestData(true);
    }

    /**
     * 初始化参数
     */
    private void initParams() {
        // Yields null when the extra is missing; open never starts the screen with a null or empty
        // id.
        orderId = intent.getStringExtra("data://order_id");

    }

    private void initView() {
        initActionBar();

        // This activity is the refresh listener; onRefresh reloads without the full-screen loading
        // layout.
        scrollview.setOnRefreshListener(this);
        scrollview.setScrollingWhileRefreshingEnabled(true);

        loadingDialog = new LoadingDialog(this);

        inputWindow = new InputWindow(this);
        inputWindow.setTitle("买手备注");
        // Remarks are capped at 500 characters, and the window grows between 5 and 10 lines.
        inputWindow.setMaxLength(500).setLines(5, 10).setHint("输入备注内容，最多500个字符");
        inputWindow.setOnClickListener(new MimevioDialog.OnClickButtonListener() {
            @Override
            public void onClick (View v, MimevioDialog.ClickType type) {
                // Only the confirm button acts; any other click type closes without a request.
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    // 修改备注
                    sellerRemarks = (String) inputWindow.getData();
                    // Null input skips the request; the text is trimmed before it is sent.
                    if (sellerRemarks != null) {
                        loadingDialog.setText("修改备注");
                        loadingDialog.show();
                        OrderRequest.modifyOrderRemark(orderId, sellerRemarks.trim(),
                            modifySellerRemaks);
                    }
                }
            }
        });
    }

    private void initActionBar() {
        actionBar.setTitle("订单详情");
        // A message bubble is added to the top bar's custom area; its click here only logs an
        // analytics event.
        BubbleMessageView bubbleMessageView = new BubbleMessageView(this);
        actionBar.getBarCustomView().addView(bubbleMessageView);
        actionBar.getBarback().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick (View v) {
                onBackPressed();
            }
        });
        bubbleMessageView.setOnClickMsgListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                UmentEventUtil.onEvent(OrderDetailsActivity.this, UmengEventType.S_BTN_MESSAGES_F_O_D_CLICK);
            }
        });
    }

    private void initGuide() {
        // Asks Utils to add the order-detail guide image to this screen under the given key.
        Utils.addGuideImage(this, "data://guide_order_detail", R.drawable.guide_order_details);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // false means no loading layout, since the pull-to-refresh header already shows progress.
        requestData(false);
    }

    /**
     * 获取订单详情 
     */
    private void requestData(boolean isAnim) {
        // With isAnim true the request receives loadingLayout to show during loading; with false
        // it receives null.
        OrderRequest.getOrderDetails(isAnim ? loadingLayout : null, orderId,
                new DataCallBack() {

                    @Override
                    public void onSuccess (Object data) {
                        // onRefreshComplete runs on both success and failure so the pull header
                        // always stops; a null result keeps the previous content on screen.
                        scrollview.onRefreshComplete();
                        if (null != data) {
                            OrderDetailModel orderDetailModel = (OrderDetailModel) data;
                            // Result may be null; bindData then changes nothing.
                            bindData(orderDetailModel.Result);
                        }
                    }

                    @Override
                    public void onFailed (String failMsg) {
                        scrollview.onRefreshComplete();
                    }
                });
    }

    /**
     * 绑定数据
     * 
     * @param data
     */
    private void bindData (final OrderDataItem data) {
        // A null item skips the whole bind, leaving every view as it was.
        if (data != null) {
            this.orderDataItem = data;
            // 订单编号
            orderIdText.setText(orderId);

            // 下单时间
            orderDate.setText(data.OrderTime);

            // 买家昵称
            buyerName.setText(data.BuyerName);

            // 买手备注
            imgBlackUserTip.setVisibility(data.IsBlack ? View.VISIBLE : View.GONE);
            // A null or empty remark is shown as an empty string.
            sellerRemark.setText(TextUtils.isEmpty(data.Remarks) ? "" : data.Remarks);

            // 买家留言
            buyerLeaveMsg.setText(data.LeaveWord);

            // 订单状态
            orderState.setText(data.TradingStatusText);
            orderState.setTextColor(getResources().getColor(
                OrderUtils.getOrderStatusColorId(data.TradingStatus)));

            // 订单取消原因
            orderCancelReason.setText(data.CancelReason);
            // Only statuses 18, 12 and 13 show the cancel reason row; the reason text is set
            // whatever the status.
            boolean isVisibilityCancelReason =
                    data.TradingStatus == 18 || data.TradingStatus == 12
                            || data.TradingStatus == 13;
            orderCancelReasonLayout.setVisibility(isVisibilityCancelReason ? View.VISIBLE
                    : View.GONE);

            // 收货人信息
            orderRecipient.setText(data.RecipientName);
            recipientPhone.setText(data.Mobile);
            postalCode.setText(data.ZipCode);
            orderAddress.setText(data.Address);

            // Uses MsgUtils.formatMoney rather than formatPrice, so this amount may be formatted
            // differently from the prices below.
            modifyBeforePrice.setText("(修改前 ￥" + MsgUtils.formatMoney(data.ModifyBeforeTailAmount) + ")");
            // 实付金额
            PriceUtils.formatPriceSpannable(getResources().getDimensionPixelSize(
                R.dimen.text_size_f18), "￥" + formatPrice(data.PaidAmount), price);

            // 总计金额
            PriceUtils.formatPriceSpannable(getResources().getDimensionPixelSize(
                R.dimen.text_size_f15), "￥" + formatPrice(data.Total), totalPrice);

            // 定金
            PriceUtils.formatPriceSpannable(getResources().getDimensionPixelSize(
                R.dimen.text_size_f15), "￥" + formatPrice(data.Earnest), earnestPrice);

            // 尾款
            PriceUtils.formatPriceSpannable(getResources().getDimensionPixelSize(
                R.dimen.text_size_f15), "￥" + formatPrice(data.TailAmount), tailAmountPrice);

            // 实付金额
            PriceUtils.formatPriceSpannable(getResources().getDimensionPixelSize(
                R.dimen.text_size_f18), "￥" + formatPrice(data.PaidAmount), paidAmountPrice);

            // The coupon text is always set, even when the row is hidden just below.
            PriceUtils.formatPriceSpannable(getResources().getDimensionPixelSize(
                R.dimen.text_size_f15), "￥" + formatPrice(data.CouponAmount), couponsAmontPrice);

            // Zero or a negative amount hides the coupon row.
            if (data.CouponAmount > 0) {
                rlCouponsAmount.setVisibility(View.VISIBLE);
            } else {
                rlCouponsAmount.setVisibility(View.GONE);
            }

            // 平台为1时显示定金和尾款
            earnestPriceLayout.setVisibility(data.Platform == 1 ? View.VISIBLE
                    : View.GONE);
            // Copies the visibility just set on the earnest row, so this line has to stay after
            // it.
            tailAmountPriceLayout.setVisibility(earnestPriceLayout.getVisibility());

            // The operation bar is filled from the item and then told it sits on the details
            // screen.
            orderOperationBar.initOrderCellOperationViews(data);
            orderOperationBar.setIsFromOrderDetails();

            
            // 商品订单
            orderProductView.initViewData(data);

            // Only statuses 101, 17 and 16 show the clickable recipient row that opens the editor.
            boolean isVisibilityModifyAddress =
                    data.TradingStatus == 101 || data.TradingStatus == 17
                            || data.TradingStatus == 16;
            modifyAddressLayout.setVisibility(isVisibilityModifyAddress ? View.VISIBLE
                    : View.GONE);
            
            // orderDataItem was just set to data, so the return block binds the same item.
            bindRetruenViewData(orderDataItem);
        }
    }

    /**
     * 格式化金额，整数不显示小数，否则精确到小数点后两位
     * 
     * @param number
     * @return
     */
    private static String formatPrice(double number) {
        // Whole numbers get the pattern "#" and any other value gets "0.00": 12.0 gives "12", 12.5
        // gives "12.50", 0.3 gives "0.30", and -3.0 gives "-3" because -3.0 % 1 is -0.0, which
        // equals 0.
        String formatString = "";
        boolean isInt = number % 1 == 0; // 判断是否为整数
        if (isInt) {
            formatString = "#";
        } else {
            formatString = "0.00";
        }

        NumberFormat format = new DecimalFormat(formatString);
        return String.valueOf(format.format(number));
    }

    /**
     * 卖家备注修改回调
     */
    private DataCallBack modifySellerRemaks = new DataCallBack() {

        // The cached item is updated as well as the view, so later binds from events keep the new
        // remark.
        @Override
        public void onSuccess (Object data) {
            loadingDialog.dismiss();
            // 修改备注成功
            sellerRemark.setText("" + sellerRemarks.trim());
            if (orderDataItem != null) {
                orderDataItem.Remarks = sellerRemarks.trim();
            }

            OrderEvent orderEvent = new OrderEvent(OrderEvent.REMARKS, sellerRemarks);
            orderEvent.orderId = orderId;
            // orderId is set after construction so listeners can tell which order's remark
            // changed.
            EventBus.getDefault().post(orderEvent);
        }

        @Override
        public void onFailed (String failMsg) {
            loadingDialog.dismiss();
            // On failure the dialog closes and the server message is toasted; the shown remark is
            // left unchanged.
            GlobalUtil.shortToast(OrderDetailsActivity.this, failMsg);
        }
    };

    // 收货人信息修改成功，需要刷新
    public void onEventMainThread (RecipientEntity event) {
        if (orderDataItem != null) {
            if (null != event) {
                orderDataItem.RecipientName = event.RecipientName;
                orderDataItem.Mobile = event.Mobile;
                orderDataItem.ZipCode = event.ZipCode;
                // The address is rebuilt only from province, city and area joined by single
                // spaces, then the whole screen is rebound from the cached item.
                orderDataItem.Address = event.Province + " " + event.City + " " + event.Area;
                bindData(orderDataItem);
            }
        }
    }

    public void onEventMainThread (OrderTradeStatusModel orderEvent) {
        // Ignored before the first load and for an empty list; only the first item's OrderId is
        // compared with this screen's order.
        if (orderDataItem != null && orderEvent != null && orderEvent.orderDataItems.size() != 0) {
            OrderDataItem temp = orderEvent.orderDataItems.get(0);
            if (temp != null && orderId.equals(temp.OrderId)) {
                // A match reloads quietly, without the loading layout.
                requestData(false);
            }
        }
    }

    /**
     * 联系买家
     */
    @OnClick(R.id.order_product_view)
    public void contactBuyer () {
        // Taps before the details have loaded do nothing.
        if (orderDataItem == null) {
            return;
        }
        // Opens the comment page for the order's product, using the product comment type.
        MsgUtils.openCommentDetail(this, CommentObjectType.PRODUCT.getKey(),
            orderDataItem.ProductId);
    }

    /**
     * 修改 收货人信息
     */
    @OnClick(R.id.modify_address_layout)
    public void modifyAddress () {
        UmentEventUtil.onEvent(this, UmengEventType.S_BTN_EDIT_CONTACT_F_O_D_CLICK);
        // The editor's result comes back through the RecipientEntity event handled above.
        ModifyRecipientActivity.open(this, orderId);
    }

    @OnClick(R.id.seller_remark_layout)
    public void modifyRemarks (View v) {
        UmentEventUtil.onEvent(this, UmengEventType.S_BTN_MARK_F_O_D_CLICK);
        // Prefills the window with the remark currently shown, so confirming without edits sends
        // the same text.
        inputWindow.setInputText(sellerRemark.getText().toString());
        inputWindow.show(v);
    }

    @Override
    public void onBackPressed () {
        // Unregisters after the default back handling; onDestroy unregisters again.
        super.onBackPressed();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy () {
        // Unregisters before super.onDestroy so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 打开页面
     * 
     * @param context
     * @param orderId
     */
    public static void open (Context context, String orderId) {
        // A null or empty id starts nothing.
        if (!TextUtils.isEmpty(orderId)) {
            Intent intent = new Intent(context, OrderDetailsActivity.class);
            intent.putExtra("data://order_id", orderId);
            context.startActivity(intent);
        }
    }
    
    /******************************* 绑定退货信息begin ************************************/
    private void bindRetruenViewData (final OrderDataItem orderDataItem) {
        
        // The return block is visible only when IsReturnRefund is true; its texts below are filled
        // either way.
        linearReturnInfo.setVisibility(orderDataItem.IsReturnRefund ? View.VISIBLE
                : View.GONE);
        
        orderReturnNum.setText(orderDataItem.ReturnNo);
        
        orderReturnTime.setText(orderDataItem.ApplyReturnTime);
        
        orderReturnType.setText(orderDataItem.ApplyTypeText);
        
        // The refund amount uses MsgUtils.formatMoney and the f14 text size, unlike the order
        // prices.
        PriceUtils.formatPriceSpannable(getResources().getDimensionPixelSize(
                R.dimen.text_size_f14), "￥" + MsgUtils.formatMoney(orderDataItem.RefundAmount), orderReturnMoney);
        
        orderReturnStatus.setText(orderDataItem.RefundStatusText);
        
        // The listener is replaced on every bind and set even when the block is hidden; ReturnNo
        // is read from the captured item when the row is tapped.
        linearToJumpReturnDetails.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick (View v) {
                RefundDetailActivity.open(OrderDetailsActivity.this, orderDataItem.ReturnNo);
                // The analytics event is logged after the refund screen is opened, with the
                // application as context.
                UmentEventUtil.onEvent(MimevioApplication.instance(), "s_btn_r_detail_f_o_d_click");
                
            }
        });
    }
    /******************************* 绑定退货信息end ************************************/
    

}
