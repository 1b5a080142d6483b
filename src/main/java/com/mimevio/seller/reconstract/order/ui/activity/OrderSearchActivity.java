/*
 * Runs an order search screen: the search bar reports a keyword and a search type, which are
 * stored and sent to OrderRequest.searchOrders together with a paging cursor, lastOrderId. The
 * cursor is "0" for a new search or a pull-down, and the id of the last listed order after each
 * page, so a pull-up continues from there. The shared dataCallBack merges each page into the
 * adapter and switches between the empty and content pagers. While the screen is registered on
 * EventBus, remark, price and trading-status events patch the matching listed order in place.
 * ButterKnife.inject must run before init, because init uses the injected views.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.order.OrderEvent;
import com.mimevio.seller.reconstract.order.OrderSearchType;
import com.mimevio.seller.reconstract.order.adapter.OrderListAdapter;
import com.mimevio.seller.reconstract.order.manager.OrderRequest;
import com.mimevio.seller.reconstract.order.manager.OrderUtils;
import com.mimevio.seller.reconstract.order.model.ModifOrderPriceResult;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.model.OrderDataResult;
import com.mimevio.seller.reconstract.order.model.OrderTradeStatusModel;
import com.mimevio.seller.reconstract.order.view.SearchOrderBarView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.utils.UmengEvent;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.ui.view.BubbleMessageView;
import com.mimevio.seller.util.ActivityHelper;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.ui.TopBar;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

/**
 * <p>
 * 订单搜索
 * </p>
 */
public class OrderSearchActivity extends BaseActivity implements SearchOrderBarView.OnOrderSearchListener,
        PullToRefreshBase.OnRefreshListener2 {

    @InjectView(R.id.action_bar)
    TopBar actionBar;

    @InjectView(R.id.search_order)
    SearchOrderBarView searchOrder;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @InjectView(R.id.orders_view)
    PullToRefreshListView orderListView;

    /**
     * Created in init and dismissed on every response, pull refreshes included.
     */
    private LoadingDialog loadingDialog = null;
    /**
     * Paging cursor sent with each request: "0" asks for the first page, any other value is the
     * OrderId of the last order in the adapter.
     */
    private String lastOrderId = null;
    /**
     * Keyword and type of the latest search; pull refreshes reuse them, so before any search they
     * are still null.
     */
    private String key = null;
    private OrderSearchType type = null;
    private OrderListAdapter adapter = null;

    /**
     * 订单搜索回调
     */
    private DataCallBack dataCallBack = new DataCallBack() {
        @Override
        public void onSuccess(Object data) {
            // The refresh indicator and dialog are released first, so they close even when data is
            // null and nothing else runs.
            orderListView.onRefreshComplete();
            loadingDialog.dismiss();
            if (null != data) {
                // A "0" cursor means this response answers a new search or a pull-down, so old
                // results are dropped before the page is added; with any other cursor the page is
                // appended below.
                if ("0".equals(lastOrderId)) {
                    adapter.clear();
                }
                OrderDataResult orderData = (OrderDataResult) data;
                adapter.addList(orderData.Result);
                // A null or empty page marks the list as being on its last page; a page with items
                // keeps paging open.
                orderListView.setLastPage((null == orderData.Result || 0 == orderData.Result.size()));
                checkData();
                // Runs after addList so the cursor becomes the id of the order that was just
                // appended last.
                nextPager();
            }
        }

        @Override
        public void onFailed(String failMsg) {
            orderListView.onRefreshComplete();
            loadingDialog.dismiss();
            // The cursor and list stay as they were, so pulling again repeats the same request.
            GlobalUtil.shortToast(failMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order_layout);
        ButterKnife.inject(this);
        UmentEventUtil.onEvent(this, UmengEventType.S_PG_SEARCH);
        init();
    }

    /**
     * <p>
     * 初始化
     * </p>
     */
    private void init() {
        initView();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setText("搜索订单...");
        // Registered here and unregistered in finish or onDestroy, so both onEventMainThread
        // handlers only run while this screen is open.
        EventBus.getDefault().register(this);
    }

    /**
     * <p>
     * 初始化View
     * </p>
     */
    private void initView() {
        initActionBar();
        // Nothing is listed until the user submits a search, so the empty pager shows first.
        loadingLayout.showEmptyPager();
        searchOrder.setOnOrderSearchListener(this);
        adapter = new OrderListAdapter(this);
        orderListView.setAdapter(adapter);
        orderListView.setOnRefreshListener(this);
        orderListView.setScrollingWhileRefreshingEnabled(true);
        orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position goes straight to adapter.getItem, and that order's OrderId
                // opens its detail screen.
                OrderDataEntity data = (OrderDataEntity) adapter.getItem(position);
                OrderDetailActivity.open(OrderSearchActivity.this, data.OrderId);
            }
        });
    }

    /**
     * <p>
     * 初始化ActionBar
     * </p>
     */
    private void initActionBar() {
        actionBar.setTitle("订单搜索");
        BubbleMessageView bubbleMessageView = new BubbleMessageView(this);
        actionBar.getBarCustomView().addView(bubbleMessageView);
        actionBar.getBarback().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finish also unregisters this screen from EventBus.
                finish();
            }
        });
    }

    @Override
    public void onSearchOrder(String key, OrderSearchType type) {
        // The dialog is shown only for searches from the bar; pull refreshes rely on the list's
        // own indicator.
        loadingDialog.show();
        this.key = key;
        this.type = type;
        // Resetting the cursor makes the callback clear the previous results before showing the
        // new ones.
        lastOrderId = "0";
        requestData();
        UmengEvent.searchOrderEvent(type);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reloads from the first page with the stored key and type of the last search.
        lastOrderId = "0";
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Uses the cursor left by nextPager, so the next page follows the last loaded order.
        requestData();
    }

    /**
     * <p>
     * 请求数据
     * </p>
     */
    private void requestData() {
        OrderRequest.searchOrders(key, type, lastOrderId, dataCallBack);
    }

    /**
     * <p>
     * 设置数据显示
     * </p>
     */
    private void checkData() {
        // Called after every successful page, so an empty search result brings back the empty
        // pager.
        if (adapter.getCount() > 0) {
            loadingLayout.showContentPager();
        } else {
            loadingLayout.showEmptyPager();
        }
    }

    /**
     * <p>
     * 设置下一页标识
     * </p>
     */
    private void nextPager() {
        if (adapter.getCount() > 0) {
            // With an empty adapter the cursor is left as it was, for example still "0" after a
            // first page with no orders.
            lastOrderId = ((OrderDataEntity) adapter.getLastItem()).OrderId;
        }
    }

    public void onEventMainThread(OrderEvent event) {
        if (null != event) {
            // Events for orders that are not in the current list are ignored.
            OrderDataEntity orderData = getOrderData(event.orderId);
            if (null != orderData) {
                // 1: remarks changed, 2: price changed
                if (event.type == OrderEvent.REMARKS) {
                    orderData.Remarks = (String) event.value;
                    adapter.notifyDataSetChanged();
                } else if (event.type == OrderEvent.MODIF_ORDER_PRICE) {
                    // Only the discount and the two amount fields are copied; a null value leaves
                    // the order unchanged.
                    ModifOrderPriceResult data = (ModifOrderPriceResult) (event.getValue());
                    if (null != data) {
                        orderData.Discount = data.Discount;
                        orderData.TotalReceivableAmount = data.TotalReceivableAmount;
                        orderData.ExpectedTotalPayAmount = data.ExpectedTotalPayAmount;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * <p>
     * 订单状态改变通知
     * </p>
     */
    public void onEventMainThread(OrderTradeStatusModel orderEvent) {
        // Only the first item's OrderId is matched, and an event with no items is dropped.
        if (null == orderEvent || orderEvent.orderDataItems.size() == 0) {
            return;
        }
        OrderDataEntity orderData = getOrderData(orderEvent.orderDataItems.get(0).OrderId);
        if (null != orderData) {
            orderData.TradingStatus = orderEvent.TradingStatus;
            // The status text is recomputed from the new status plus the order's existing
            // PaidInFull and Platform values.
            orderData.TradingStatusText = OrderUtils.getBuyerOrderStatusDescription(orderEvent.TradingStatus,
                    orderData.PaidInFull, orderData.Platform);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear search of the adapter list by OrderId that returns the first match or null, skipping
     * null entries.
     */
    private OrderDataEntity getOrderData(String orderId) {
        if (adapter.getCount() > 0) {
            for (OrderDataEntity entity : adapter.getList()) {
                if (null != entity && entity.OrderId.equals(orderId)) {
                    return entity;
                }
            }
        }
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * <p>
     * 打开页面
     * </p>
     */
    public static void open(Context context) {
        // Starts the screen with no extras; all search input comes from the search bar.
        ActivityHelper.startActivity(context, OrderSearchActivity.class);
    }
}
