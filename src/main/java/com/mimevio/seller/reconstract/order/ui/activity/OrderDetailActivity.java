/*
 * Shows a single order's details to the seller. The order id comes from the launching Intent,
 * OrderRequest.getOrderDetails loads the order, and bindData fills the injected views from the
 * returned OrderDetailEntity by calling one setter per screen section. Pull-to-refresh and
 * matching order-status events reload from the server, while recipient and price-change events
 * patch the cached orderDetailEntity and redraw from it. Remark edits go through
 * OrderMarkInputDialog and OrderRequest.modifyOrderRemark; on success the screen is updated and an
 * OrderEvent is posted on the EventBus. onCreate must inject the views before init() runs, because
 * every later step reads them.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.order.OrderEvent;
import com.mimevio.seller.reconstract.order.OrderYlog;
import com.mimevio.seller.reconstract.order.manager.OrderRequest;
import com.mimevio.seller.reconstract.order.manager.OrderUtils;
import com.mimevio.seller.reconstract.order.model.ModifOrderPriceResult;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.model.OrderDetailEntity;
import com.mimevio.seller.reconstract.order.model.OrderDetailModel;
import com.mimevio.seller.reconstract.order.model.OrderProductEntity;
import com.mimevio.seller.reconstract.order.model.OrderTradeStatusModel;
import com.mimevio.seller.reconstract.order.model.RecipientEntity;
import com.mimevio.seller.reconstract.order.view.ExpectDepositTipView;
import com.mimevio.seller.reconstract.order.view.OrderMarkInputDialog;
import com.mimevio.seller.reconstract.order.view.OrderOperationBottomView;
import com.mimevio.seller.reconstract.order.view.OrderPreSaleStatusView;
import com.mimevio.seller.reconstract.order.view.OrderProductCards;
import com.mimevio.seller.reconstract.order.view.OrderPromitonView;
import com.mimevio.seller.reconstract.order.view.OrderTypeView;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.mimevio.seller.reconstract.widgets.actionbar_more.ABItemSourceEnum;
import com.mimevio.seller.reconstract.widgets.actionbar_more.ActionBarMoreView;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the pull-to-refresh listener; initView registers this activity on scrollview, so a
 * pull calls onRefresh.
 */
public class OrderDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {

    /**
     * Intent extra key: open() writes the order id under it and initParam() reads it back.
     */
    public static String ORDER_ID = "ORDER_ID";

    @InjectView(R.id.order_detail_scrollview)
    PullToRefreshScrollView scrollview;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.order_detail_view)
    LinearLayout orderDetailView;

    /** 订单状态 */
    @InjectView(R.id.order_state)
    TextView orderState;
    /** 订单编码 */
    @InjectView(R.id.order_num)
    TextView orderNum;
    /** 下单时间 */
    @InjectView(R.id.order_place_time)
    TextView orderPlaceTime;
    /** 定金时间 */
    @InjectView(R.id.order_deposit_time)
    TextView orderDepositTime;
    /** 尾款时间 */
    @InjectView(R.id.order_payment_time)
    TextView orderPaymentTime;
    /** 发货时间 */
    @InjectView(R.id.order_ship_time)
    TextView orderShipTime;
    /** 完成时间 */
    @InjectView(R.id.order_finish_time)
    TextView orderFinishTime;
    /** 主单号 */
    @InjectView(R.id.order_main_num)
    TextView orderMainNum;
    /**
     * Copy button for the main order number; setStatusView hides it whenever OrderGroupId is
     * empty.
     */
    @InjectView(R.id.clip_main_orderId)
    TextView clipMainOrderId;
    /**
     * Hidden when OrderGroupId is empty, but setStatusView forces it visible in the unpaid case
     * where OrderTime and OrderGroupId are non-null and PaidTime is null.
     */
    @InjectView(R.id.main_num_view)
    LinearLayout mainNumView;
    // 支付时间layout
    @InjectView(R.id.pay_time_view)
    RelativeLayout payTimeView;
    @InjectView(R.id.ship_time_view)
    LinearLayout shipTimeView;
    @InjectView(R.id.finish_time_view)
    LinearLayout finishTimeView;
    /**
     * This class only ever sets it to VISIBLE, in that same unpaid branch of setStatusView.
     */
    @InjectView(R.id.order_state_bottom_view)
    LinearLayout orderStateBottomView;
    /** 买家头像 */
    @InjectView(R.id.buyer_image)
    ImageView buyerImage;
    /** 取消订单内容 */
    @InjectView(R.id.cancel_order_content)
    TextView cancelOrderContent;
    /** 买家昵称 */
    @InjectView(R.id.buyer_nickname)
    TextView buyerNickname;
    /** 黑名单 */
    @InjectView(R.id.seller_black)
    TextView sellerBlack;
    /** 身份证内容 */
    @InjectView(R.id.idcard_content)
    TextView idcardContent;
    /** 买家留言 */
    @InjectView(R.id.buyer_leave_msg)
    TextView buyerLeaveMsg;

    /**
     * Tapping it calls mark(), which opens the remark dialog.
     */
    @InjectView(R.id.mark_view)
    RelativeLayout markView;
    /**
     * Shows the seller's remark, or the "无" placeholder when there is none; mark() converts the
     * placeholder back to an empty string.
     */
    @InjectView(R.id.remark_content)
    TextView remarkContent;
    @InjectView(R.id.cancel_reason_view)
    LinearLayout cancelReasonView;

    /** 收件人姓名及电话 */
    @InjectView(R.id.buyer_name_mobile)
    TextView buyerNameMobile;
    /** 收货地址 */
    @InjectView(R.id.buyer_address)
    TextView buyerAddress;
    /** 修改收件人 */
    @InjectView(R.id.modify_address)
    ImageView modifyAddress;
    /** 收货地址邮编 */
    @InjectView(R.id.buyer_address_code)
    TextView buyerAddressCode;

    /** 商品件数 */
    @InjectView(R.id.product_count)
    TextView productCount;
    /** 商品总金额 */
    @InjectView(R.id.total_price)
    TextView totalPrice;
    /** 物流费用 */
    @InjectView(R.id.logistical_fee)
    TextView logisticalFee;
    /** 平台优惠名称 */
    @InjectView(R.id.platform_coupon_name)
    TextView platformCouponName;
    /** 平台优惠 */
    @InjectView(R.id.platform_coupon)
    TextView platformCoupon;

    /** 买手优惠券名称 */
    @InjectView(R.id.seller_coupon_name)
    TextView sellerCouponName;
    /** 卖家优惠券 */
    @InjectView(R.id.seller_coupon)
    TextView sellerCoupon;
    /** 卖家折让 */
    @InjectView(R.id.seller_discount)
    TextView sellerDiscount;
    /** 赠品 */
    @InjectView(R.id.gift_num)
    TextView giftNum;

    /** 商品显示view */
    @InjectView(R.id.order_product_list)
    OrderProductCards orderProductList;

    /** 卖家折让 */
    @InjectView(R.id.seller_discount_view)
    RelativeLayout sellerDiscountView;
    /** 卖家优惠券 */
    @InjectView(R.id.seller_coupon_view)
    RelativeLayout sellerCouponView;
    /** 平台优惠券 */
    @InjectView(R.id.platform_coupon_view)
    RelativeLayout platformCouponView;
    /** 赠品 */
    @InjectView(R.id.gift_view)
    RelativeLayout giftView;
    /** 平台补贴 */
    @InjectView(R.id.platform_subsidies_rl)
    RelativeLayout platFromSubsidiesRl;
    /**
     * Written only when ThirdPartyDiscount is above zero, so after a hide it keeps its previous
     * text.
     */
    @InjectView(R.id.platform_subsidies_style_price)
    TextView platformSubsidiesPrice;

    /** 尾款信息 */
    @InjectView(R.id.postpay_price_view)
    RelativeLayout postpayPriceView;


    /** 实收款金额 */
    @InjectView(R.id.order_fact_price)
    TextView orderFactPrice;
    /** 定金金额 */
    @InjectView(R.id.deposit_price)
    TextView depositPrice;
    /** 尾款金额 */
    @InjectView(R.id.postpay_price)
    TextView postpayPrice;
    /** 原尾款金额 */
    @InjectView(R.id.original_postpay_price)
    TextView originalPostpayPrice;
    /** 支付明细layout */
    @InjectView(R.id.order_pay_detail_view)
    LinearLayout orderPayDetailView;
    /** 定金是否支付 */
    @InjectView(R.id.deposit_price_status)
    TextView depositPriceStatus;
    /** 尾款是否支付 */
    @InjectView(R.id.postpay_price_status)
    TextView postpayPriceStatus;
    /** 上下箭头 */
    @InjectView(R.id.order_strip_arrow)
    ImageView orderStripArrow;
    /** 定金标题 或者 买家实付 */
    @InjectView(R.id.deposit_title)
    TextView depositTitle;

    /**
     * Refund row, shown only when TotalRefund is above zero.
     */
    @InjectView(R.id.refund_state_rl)
    RelativeLayout refundRl;
    @InjectView(R.id.refund_total)
    TextView refundTotal;

    /**
     * Filled twice: from a blank OrderDataEntity in initBottomCell and again from the loaded order
     * in bindData.
     */
    @InjectView(R.id.order_operation_bar)
    OrderOperationBottomView orderOperationBar;
    @InjectView(R.id.order_type)
    OrderTypeView orderTypeView;

    /**风控订单提示*/
    @InjectView(R.id.ll_risk_order_tip_message)
    LinearLayout ll_risk_order_tip;
    /**
     * When RiskOrderText is empty the text is not replaced, so whatever was shown before, or the
     * layout's text, remains.
     */
    @InjectView(R.id.risk_order_tip_message)
    TextView risk_order_tip_message;

    //促销类型
    @InjectView(R.id.order_promotion_view)
    OrderPromitonView orderPromitonView;

    /** 操作提示 */
    @InjectView(R.id.operation_tips)
    TextView operationTips;

    @InjectView(R.id.addressLayout)
    LinearLayout addressLayout;

    /**
     * 预售订单状态
     */
    @InjectView(R.id.pre_sale_order_status)
    OrderPreSaleStatusView preSaleOrderStatus;

    /**
     * checkStatus() is called on it only when TradingStatus is 1.
     */
    @InjectView(R.id.expect_deposit_order_tips)
    ExpectDepositTipView expectDepositOrderTips;

    /** 更多 */
    @InjectView(R.id.order_detail_more)
    ActionBarMoreView moreAciton;

    /**
     * The last order bound to the screen, or null until the first successful load. The event
     * handlers patch this object in place and redraw from it.
     */
    private OrderDetailEntity orderDetailEntity;

    /**
     * Created in initRemark() during init, so it exists before mark() can be tapped.
     */
    private OrderMarkInputDialog inputWindow = null;
    private String orderId;
    /**
     * Set from the dialog on confirm and read by remakCallBack when the save succeeds.
     */
    private String sellerRemarks = null;

    /**
     * One callback shared by every remark save. It relies on sellerRemarks still holding the text
     * that was just sent.
     */
    private DataCallBack remakCallBack = new DataCallBack() {
        private OrderEvent orderEvent=null;
        @Override
        public void onSuccess(Object data) {
            mLoadingDialog.dismiss();
            // Trimmed here to match the trimmed text actually sent in the confirm handler. An
            // empty result shows as empty text, not as the "无" placeholder that setBuyerData uses.
            sellerRemarks = sellerRemarks.trim();
            if (orderDetailEntity != null) {
                orderDetailEntity.Remarks = sellerRemarks;
            }
            remarkContent.setText("" + sellerRemarks);
            // The event carries type REMARKS and the text, and orderId is attached so receivers
            // can tell which order changed.
            orderEvent=new OrderEvent(OrderEvent.REMARKS,sellerRemarks);
            orderEvent.orderId=orderId;
            EventBus.getDefault().post(orderEvent);
        }

        // On failure only the loading dialog closes and the message is shown as a toast; the
        // cached entity and the displayed remark keep their old values.
        @Override
        public void onFailed(String failMsg) {
            mLoadingDialog.dismiss();
            GlobalUtil.shortToast(failMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because the injector looks each id up
        // in the content view and throws if it is absent.
        setContentView(R.layout.activity_order_details_layout);
        ButterKnife.inject(this);

        // Registration lets the onEventMainThread handlers below receive recipient, status and
        // price events. It is undone in onDestroy().
        EventBus.getDefault().register(this);

        // Runs only after injection, since every step inside init() touches the bound views.
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    /**
     * The order matters: initParam sets orderId before getData(true) uses it, initView registers
     * the refresh listener, and initRemark creates the dialog that mark() needs. An empty orderId
     * shows the empty page in initParam, yet the remaining steps still run.
     */
    private void init() {
        initParam();
        setFocus();
        initRemark();
        initView();
        getData(true);
        initBottomCell();
        initMoreAction();

        createPage("dingdanxiangqingye","dingdanxiangqingye");
    }

    /**
     * Makes the status text focusable in touch mode and requests focus for it, so focus starts at
     * the top status line.
     */
    private void setFocus() {
        orderState.setFocusable(true);
        orderState.setFocusableInTouchMode(true);
        orderState.requestFocus();
    }

    private void initView() {
        scrollview.setOnRefreshListener(this);
        scrollview.setScrollingWhileRefreshingEnabled(true);

        orderProductList.setRootIn(0);
        orderProductList.setDivider(R.color.c4);
        orderProductList.setDividerHeight(1);
        // A tap on a product row opens that product's detail page using its ProductId and
        // ProductVersion.
        orderProductList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the list holds OrderProductEntity items, which setProductView
                // supplies through data.Products.
                OrderProductEntity data= (OrderProductEntity)orderProductList.getItemData(position);
                ProductUtils.openProductDetail(OrderDetailActivity.this,data.ProductId,data.ProductVersion);
            }
        });
    }

    private void initBottomCell() {
        // A blank entity gives the bottom bar an initial state before any order data exists;
        // bindData replaces it once the order loads.
        OrderDataEntity item = new OrderDataEntity();

        orderOperationBar.initOrderCellOperationViews(item);
    }

    private void initParam() {
        // open() only starts this screen with a non-empty id, but other launchers can still pass
        // null or an empty string, which the check below catches.
        orderId = getIntent().getStringExtra(ORDER_ID);

        if (TextUtils.isEmpty(orderId)) {
            loadingLayout.showEmptyPager();
            loadingLayout.setEmptyText("订单号不能为null");
        }
    }

    /**
     * The action bar's more menu gets two items, MSG first and then YGJ.
     */
    public void initMoreAction() {
        List<ABItemSourceEnum> items = new ArrayList<>();
        items.add(ABItemSourceEnum.MSG);
        items.add(ABItemSourceEnum.YGJ);
        moreAciton.setActionItems(items);
    }

    /**
     * Builds the remark dialog once. Input is capped at 500 characters through setMaxLength, and
     * the hint states the same limit.
     */
    private void initRemark() {
        inputWindow = new OrderMarkInputDialog(this);
        inputWindow.setTitle("添加备注");
        inputWindow.setMaxLength(500).setLines(6, 10).setHint("输入备注内容，最多500个字符");
        inputWindow.setSubmitName("保存");
        inputWindow.setOnClickListener(new OrderMarkInputDialog.OnClickButtonListener() {
            @Override
            public void onClick(View v, OrderMarkInputDialog.ClickType type) {
                // Only CONFIRM saves; every other click type is ignored here.
                if (type == OrderMarkInputDialog.ClickType.CONFIRM) {
                    OrderYlog.clickEvent("tianjiabeizhu", "dingdanxiangqingye", "", orderId, "");
                    sellerRemarks = (String) inputWindow.getData();

                    // A null result sends nothing and never shows the loading dialog, so
                    // remakCallBack is not invoked.
                    if (sellerRemarks != null) {
                        mLoadingDialog.setText("修改备注");
                        mLoadingDialog.show();

                        // The server receives the trimmed text, while sellerRemarks keeps the
                        // untrimmed text until onSuccess trims it.
                        OrderRequest.modifyOrderRemark(orderId, sellerRemarks.trim(), remakCallBack);
                    }

                }
            }
        });
    }

    @OnClick(R.id.mark_view)
    void mark() {
        // The "无" placeholder is turned into an empty prefill, so a remark whose text is exactly
        // "无" also opens empty.
        inputWindow.setInputText("无".equals(remarkContent.getText().toString()) ? "" : remarkContent.getText().toString());
        inputWindow.show();
    }

    @OnClick(R.id.modify_address)
    void modifyAddreee() {
        // This screen updates the recipient only when a RecipientEntity event arrives, through
        // onEventMainThread(RecipientEntity) below.
        ModifyRecipientActivity.open(this,orderId);
    }

    @OnClick(R.id.order_contact_seller)
    void contactBuyer() {
        // Taps made before the first successful load are ignored, because orderDetailEntity is
        // still null then.
        if(orderDetailEntity!=null){
            MsgUtils.openChat(this,orderDetailEntity.BuyerId,orderDetailEntity);
        }
    }

    @OnClick(R.id.clip_orderId)
    void clipId(){
        // Copies whatever orderNum currently shows, which is the OrderId from the last bind and is
        // empty before any load.
        OrderUtils.copy2Clip(this, orderNum.getText().toString());
        GlobalUtil.shortToast("订单编号已复制");
    }

    @OnClick(R.id.clip_main_orderId)
    void clipMainId(){
        // Same as clipId, but copies the displayed OrderGroupId.
        OrderUtils.copy2Clip(this, orderMainNum.getText().toString());
        GlobalUtil.shortToast("主单号已复制");
    }

    @OnClick(R.id.platform_subsidies_style_tip)
    public void showPlatformSubsidiesTip(View v) {
        // The explanation text is fixed; it is handed to SimpleTextTip.show together with the
        // tapped view.
        String tip="平台补贴是指平台在特定时间内给予买家固定或随机的优惠，该优惠金额将在买家支付时进行扣减。平台补贴会和商品金额一起结算给买手，若订单产生退货退款，补贴金额将按照退货商品在订单中的金额比例进行扣除，不做结算。";
        SimpleTextTip.show(v,tip);
    }

    /**
     * A pull reloads without the loading layout; scrollview.onRefreshComplete is called in both
     * callback branches.
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        getData(false);
    }

    /**
     * isAnim decides whether the request gets loadingLayout or null. The first load from init
     * passes true and so hands over loadingLayout; pull-to-refresh and status events pass false,
     * and the request gets null.
     */
    private void getData(boolean isAnim) {
        OrderRequest.getOrderDetails(isAnim ? loadingLayout : null, orderId, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Called first in both branches, so the pull indicator stops whatever the outcome.
                scrollview.onRefreshComplete();
                OrderDetailModel model = null;
                // When data is null, or Result is missing, nothing is bound and the previously
                // shown order stays on screen.
                if (data != null) {
                    model = (OrderDetailModel) data;

                    if (model == null || model.Result == null) {
                        return;
                    }

                    bindData(model.Result);

                }

            }

            @Override
            public void onFailed(String failMsg) {
                scrollview.onRefreshComplete();
                // A failure writes the message as the loading layout's empty text; views already
                // filled keep their contents.
                loadingLayout.setEmptyText(failMsg);
            }
        });
    }

    /**
     * A null argument does nothing. Otherwise the cache is replaced and every section is redrawn;
     * the recipient handler also calls this method with the cached entity itself.
     */
    private void bindData(OrderDetailEntity data) {
        if (data != null) {
            orderDetailEntity = data;

            setStatusView(data);

            setBuyerData(data);

            setProductView(data);

            modifyAddressView(data);

            setOrderTypeView(data);

            setOrderPromotionView(data);

            setRiskOrderTipView(data);

            setThirdPartyDiscount(data);

            setPreSaleOrderStatus(data);

            // The details flag is set before the bar is rebuilt from the order, so the rebuild
            // already sees it.
            orderOperationBar.setIsFromOrderDetails();
            orderOperationBar.initOrderCellOperationViews(data);

            setOperationTips(data);
        }
    }

    private void setOperationTips(OrderDetailEntity data){
        String tips="";
        // All three conditions must hold. Example: TradingStatus 1, CanPriceModified true,
        // PlatformCouponAmount 0 and CouponAmount 5 shows the tip; with both coupon amounts at 0
        // the tips view is GONE.
        if(data.TradingStatus==1&&data.CanPriceModified&&(data.PlatformCouponAmount>0||data.CouponAmount>0)){
            tips="已使用优惠券订单不可修改价格";
        }
        if(!TextUtils.isEmpty(tips)){
            operationTips.setVisibility(View.VISIBLE);
            operationTips.setText(tips);
        }else{
            operationTips.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the price and product section. The price-change handler calls it on its own, so it
     * must depend only on the entity passed in.
     */
    private void setProductView(OrderDetailEntity data) {
        productCount.setText(data.TotalProductCount+"件");
        totalPrice.setText("￥"+MsgUtils.formatMoney(data.TotalProductPrice));
        logisticalFee.setText("￥"+MsgUtils.formatMoney(data.FreightPrice));
        platformCouponName.setText("平台优惠券："+data.PlatformCouponName);
        platformCoupon.setText("￥"+MsgUtils.formatMoney(data.PlatformCouponAmount));
        sellerCouponName.setText("买手优惠券："+data.CouponName);
        sellerCoupon.setText(" - ￥" + MsgUtils.formatMoney(data.CouponAmount));
        // The sign is picked from Discount and the amount is its absolute value. Example: Discount
        // -12.5 shows " - ￥" plus formatMoney(12.5), Discount 3 shows " + ￥" plus formatMoney(3),
        // and 0 shows " - ￥" but the row is hidden further down.
        sellerDiscount.setText((data.Discount > 0 ? " + ￥" : " - ￥") + MsgUtils.formatMoney(Math.abs(data.Discount)));
        giftNum.setText(" - ￥" + MsgUtils.formatMoney(data.GiftAmount));
        orderFactPrice.setText("￥"+MsgUtils.formatMoney(data.TotalReceivableAmount));
        double desPrice=0;
        // A one-payment order shows ExpectedTotalPayAmount in this row, with the title switched to
        // "买家实付" below; otherwise the row shows the deposit ExpectedPayAmount under the title
        // "定金".
        if(data.OnlyNeedPayOnce){
            desPrice=data.ExpectedTotalPayAmount;
        }else{
            desPrice=data.ExpectedPayAmount;
        }
        depositPrice.setText("￥"+MsgUtils.formatMoney(desPrice));
        postpayPrice.setText("￥"+MsgUtils.formatMoney(data.ExpectedPostpayAmount));
        originalPostpayPrice.setText("(修改前￥"+MsgUtils.formatMoney(data.OriginalPostpayAmount)+")");
        orderProductList.setData(data.Products);
        // An empty or null product list is still passed to setData but hidden.
        orderProductList.setVisibility(data.Products!=null&&data.Products.size()>0?View.VISIBLE:View.GONE);

        //一口价
        depositTitle.setText(data.OnlyNeedPayOnce?"买家实付":"定金");

        // Paid state comes only from whether PaidTime is empty: an empty value gives "(未支付)" in
        // c9, a filled one gives "(已支付)" in c5. The postpay status follows the same rule with
        // PostpayTime.
        depositPriceStatus.setText(TextUtils.isEmpty(data.PaidTime)?"(未支付)":"(已支付)");
        depositPriceStatus.setTextColor(TextUtils.isEmpty(data.PaidTime)?getResources().getColor(R.color.c9):getResources().getColor(R.color.c5));
        postpayPriceStatus.setText(TextUtils.isEmpty(data.PostpayTime)?"(未支付)":"(已支付)");
        postpayPriceStatus.setTextColor(TextUtils.isEmpty(data.PostpayTime)?getResources().getColor(R.color.c9):getResources().getColor(R.color.c5));

        // Exact double comparison: an original of 100.0 and an expected of 100.0 hides the note,
        // while 100.0 against 80.0 shows it with the pre-change amount.
        originalPostpayPrice.setVisibility(data.OriginalPostpayAmount==data.ExpectedPostpayAmount?View.GONE:View.VISIBLE);

        //设置隐藏 显示
        postpayPriceView.setVisibility(data.ExpectedPostpayAmount>0?View.VISIBLE:View.GONE);
        // The discount row is shown for any non-zero Discount, positive or negative, matching the
        // sign logic above.
        sellerDiscountView.setVisibility(Math.abs(data.Discount) > 0 ? View.VISIBLE : View.GONE);
        sellerCouponView.setVisibility(data.CouponAmount > 0 ? View.VISIBLE : View.GONE);
        platformCouponView.setVisibility(data.PlatformCouponAmount > 0 ? View.VISIBLE : View.GONE);
        giftView.setVisibility(data.GiftAmount > 0 ? View.VISIBLE : View.GONE);

        // The refund row appears only when TotalRefund is positive, but its amount text is written
        // either way.
        refundRl.setVisibility(data.TotalRefund>0?View.VISIBLE:View.GONE);
        refundTotal.setText(" - ￥"+MsgUtils.formatMoney(data.TotalRefund));
    }

    private void setBuyerData(OrderDetailEntity data) {
        cancelOrderContent.setText(data.CancelReason);
        // The cancel-reason row is hidden when CancelReason is empty.
        cancelReasonView.setVisibility(TextUtils.isEmpty(data.CancelReason)?View.GONE:View.VISIBLE);

        buyerNickname.setText(data.BuyerName);

        YMTImageLoader.imageloader(data.BuyerLogoUrl,buyerImage);

        // The "无" placeholder is shown for an empty leave word, and in the same way for an empty
        // remark below, which mark() depends on.
        if(TextUtils.isEmpty(data.LeaveWord)){
            buyerLeaveMsg.setText("无");
        }else{
            buyerLeaveMsg.setText(data.LeaveWord);
        }

        if(TextUtils.isEmpty(data.Remarks)){
            remarkContent.setText("无");
        }else{
            remarkContent.setText(data.Remarks);
        }

        // The ID card notice is visible only when an ID card is needed and has not been uploaded;
        // every other combination hides it.
        idcardContent.setVisibility(data.BuyerIDCardNeeded?(data.BuyerIDCardUploaded?View.GONE:View.VISIBLE):View.GONE);
        sellerBlack.setVisibility(data.IsBlack?View.VISIBLE:View.GONE);
        // The name is followed by "，" only when present. A name with no mobile ends in the comma,
        // a mobile with no name shows just the mobile, and both empty give an empty string.
        buyerNameMobile.setText((TextUtils.isEmpty(data.RecipientName)?"":data.RecipientName+"，")+
                (TextUtils.isEmpty(data.Mobile)?"":data.Mobile));
        buyerAddress.setText(TextUtils.isEmpty(data.Address)?"":data.Address);
        buyerAddressCode.setText(TextUtils.isEmpty(data.ZipCode)?"":data.ZipCode);
    }

    private void setStatusView(OrderDetailEntity data) {
        orderState.setText(data.TradingStatusText);
        // The status color comes from OrderUtils, chosen by the TradingStatus code.
        orderState.setTextColor(getResources().getColor(OrderUtils.getOrderStatusColorId(data.TradingStatus)));
        orderNum.setText(data.OrderId);
        orderPlaceTime.setText(data.OrderTime);
        orderDepositTime.setText(data.OnlyNeedPayOnce?data.PaidTime:data.PaidTime+" (订金)");
        orderPaymentTime.setText(TextUtils.isEmpty(data.PostpayTime)?"":data.PostpayTime+" (尾款)");
        orderShipTime.setText(data.DeliveryTime);
        orderFinishTime.setText(data.OrderConfirmedTime);
        orderMainNum.setText(data.OrderGroupId);

        // The payment-time block is hidden only when both PaidTime and PostpayTime are empty.
        payTimeView.setVisibility((TextUtils.isEmpty(data.PostpayTime)&&TextUtils.isEmpty(data.PaidTime))?View.GONE:View.VISIBLE);
        orderDepositTime.setVisibility(TextUtils.isEmpty(data.PaidTime)?View.GONE:View.VISIBLE);
        mainNumView.setVisibility(TextUtils.isEmpty(data.OrderGroupId)?View.GONE:View.VISIBLE);
        clipMainOrderId.setVisibility(TextUtils.isEmpty(data.OrderGroupId)?View.GONE:View.VISIBLE);
        shipTimeView.setVisibility(TextUtils.isEmpty(data.DeliveryTime)?View.GONE:View.VISIBLE);
        finishTimeView.setVisibility(TextUtils.isEmpty(data.OrderConfirmedTime)?View.GONE:View.VISIBLE);

        // This branch runs after the visibilities above and overrides them. It tests for null
        // rather than emptiness, so an empty-string PaidTime does not enter it.
        if(data.OrderTime!=null&&data.OrderGroupId!=null&&data.PaidTime==null){
            orderStateBottomView.setVisibility(View.VISIBLE);
            shipTimeView.setVisibility(View.GONE);
            finishTimeView.setVisibility(View.GONE);
            mainNumView.setVisibility(View.VISIBLE);
        }

        if(data.TradingStatus==1){
            expectDepositOrderTips.checkStatus();
        }
    }

    /**
     * bindData passes its OrderDetailEntity here, so that type is an OrderDataEntity. The tip
     * shows only for TradingStatus 2 together with IsRiskOrder.
     */
    public void setRiskOrderTipView(OrderDataEntity dataEntity){
        if(dataEntity.TradingStatus==2&&dataEntity.IsRiskOrder){
            ll_risk_order_tip.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(dataEntity.RiskOrderText)){
                risk_order_tip_message.setText(dataEntity.RiskOrderText);
            }
        }else{
            ll_risk_order_tip.setVisibility(View.GONE);
        }
    }

    public void setOrderTypeView(OrderDetailEntity data){
        // An empty OrderCustomerType becomes -1; any other value goes through
        // ConvertUtil.convertStrinToInt.
        int customerType= TextUtils.isEmpty(data.OrderCustomerType)?-1:ConvertUtil.convertStrinToInt(data.OrderCustomerType);
        orderTypeView.setAppreanceType(customerType,data.OrderCustomerTypeDesc);
    }

    public void setOrderPromotionView(OrderDetailEntity data){
        // An empty promotion list leaves the promotion view as it was; it is not cleared.
        if(!data.getPromotions().isEmpty()){
            orderPromitonView.setData(data.getPromotions());
        }
    }

    public void setThirdPartyDiscount(OrderDetailEntity data){
        if(data.ThirdPartyDiscount>0){
            platFromSubsidiesRl.setVisibility(View.VISIBLE);
            platformSubsidiesPrice.setText("￥"+MsgUtils.formatMoney(data.ThirdPartyDiscount));
        }else{
            platFromSubsidiesRl.setVisibility(View.GONE);
        }
    }

    /**
     * 预售订单状态
     */
    public void setPreSaleOrderStatus(OrderDetailEntity data){
        // The whole entity goes to the pre-sale status view, which decides by itself what to show.
        preSaleOrderStatus.bindData(data);
    }

    private void modifyAddressView(OrderDetailEntity data) {
        // The edit icon follows CanRecAddressModified.
        modifyAddress.setVisibility(data.CanRecAddressModified? View.VISIBLE:View.GONE);
    }

    /**
     * 修改收件人信息
     * @param event
     */
    public void onEventMainThread(RecipientEntity event){
        // Ignored until an order has loaded. Otherwise the recipient fields of the cache are
        // overwritten and the whole screen is redrawn without a network request.
        if(orderDetailEntity!=null&&event!=null){
            orderDetailEntity.RecipientName=event.RecipientName;
            orderDetailEntity.Mobile=event.Mobile;
            orderDetailEntity.ZipCode=event.ZipCode;
            // The parts are joined with commas: Province P, City C, Area A and Address D become
            // "P,C,A,D".
            orderDetailEntity.Address=event.Province+","+event.City+","+event.Area+","+event.Address;

            bindData(orderDetailEntity);
        }
    }

    /**
     * 刷新订单状态
     * @param orderEvent
     */
    public void onEventMainThread(OrderTradeStatusModel orderEvent){
        // Only the first item of the event is checked, and a full reload runs only when its
        // OrderId equals this screen's orderId.
        if(orderEvent!=null&&orderEvent.orderDataItems!=null&&!orderEvent.orderDataItems.isEmpty()){
            OrderDataEntity temp = orderEvent.orderDataItems.get(0);

            if(temp!=null&&orderId.equals(temp.OrderId)){
                getData(false);
            }
        }
    }

    /**
     * 更新修改后的价格
     * @param event
     */
    public void onEventMainThread(OrderEvent<ModifOrderPriceResult> event){
        // TextUtils.equals also accepts two nulls. The event must be a price change for this
        // screen's order.
        if(event!=null&&event.type==OrderEvent.MODIF_ORDER_PRICE&&TextUtils.equals(orderId,event.orderId)){
            ModifOrderPriceResult data= event.getValue();

            // Only Discount, TotalReceivableAmount, ExpectedTotalPayAmount and FreightPrice are
            // patched, and only the price section is redrawn, so the operation tips and the bottom
            // bar keep the values from the last full bind.
            if(data!=null&&orderDetailEntity!=null){
                //进行价格刷新
                orderDetailEntity.Discount=data.Discount;
                orderDetailEntity.TotalReceivableAmount=data.TotalReceivableAmount;
                orderDetailEntity.ExpectedTotalPayAmount=data.ExpectedTotalPayAmount;
                orderDetailEntity.FreightPrice=data.FreightPrice;

                setProductView(orderDetailEntity);
            }
        }
    }

    /**
     * Also bound to the back button. EventBus unregistration happens in onDestroy().
     */
    @OnClick(R.id.back)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Unregistering before super.onDestroy means none of the three onEventMainThread handlers can
     * reach the views after this point.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A null or empty orderId starts nothing and gives the caller no feedback.
     */
    public static void open(Context context,String orderId){
        if(!TextUtils.isEmpty(orderId)){
            Intent intent=new Intent(context,OrderDetailActivity.class);
            intent.putExtra(ORDER_ID,orderId);
            context.startActivity(intent);
        }
    }
}
