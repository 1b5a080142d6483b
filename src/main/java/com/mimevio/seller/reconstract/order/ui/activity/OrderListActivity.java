/*
 * Shows one list of orders, chosen by an int intent extra and backed by the shared OrderController
 * singleton. onCreate binds the views, reads the type, builds the adapter chain (an
 * OrderListAdapter wrapped in a scale-in animation adapter), hooks the pull-down and pull-up
 * listeners and then schedules a programmatic refresh. Pull-down replaces the adapter's list, or
 * leaves a single error row on failure; pull-up appends the next page; both mark the last page
 * when a request returns nothing. Order events received through EventBus are handed to the
 * controller, which holds this adapter as its current one.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.order.OrderEvent;
import com.mimevio.seller.reconstract.order.adapter.OrderListAdapter;
import com.mimevio.seller.reconstract.order.manager.OrderController;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.model.OrderTradeStatusModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.ui.view.BubbleMessageView;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.ui.lv_animations.appearance.AnimationAdapter;
import com.tortanix.framework.ui.lv_animations.appearance.simple.ScaleInAnimationAdapter;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 订单列表页面
 */
public class OrderListActivity extends BaseActivity {

    @InjectView(R.id.bubbleMessageView)
    BubbleMessageView bubbleMessageView;

    /**
     * 订单列表数据加载适配器。
     */
    OrderListAdapter orderListAdapter;


    /**
     * 订单控制器
     */
    OrderController orderController = OrderController.getInstance();

    /**
     * 订单列表容器，具有下拉刷新，加载更多数据的功能。
     */
    @InjectView(R.id.lvPullToRefresh)
    PullToRefreshListView lvPullToRefresh;

    /**
     * 返回上一页
     */
    @InjectView(R.id.order_manager_back)
    ImageButton orderManagerBack;


    @InjectView(R.id.order_list_title)
    TextView orderListTitle;

    /**
     * Wraps orderListAdapter so new rows scale in; this wrapper, not the raw adapter, is what the
     * list view shows.
     */
    private AnimationAdapter mAnimationAdapter;

    /**
     * Order type from the intent extra, 0 when absent; values 1 and 2 pick a title, and every
     * value is passed to the controller's list requests.
     */
    int orderType;
    /**
     * Created on the main thread, so the delayed first refresh runs on it.
     */
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_layout);
        // Must run before initData, which reads orderListTitle and lvPullToRefresh.
        ButterKnife.inject(this);// 注入view和事件
        // Registered before the first request is made; it is unregistered in finish() and again in
        // onDestroy for recreation without finish().
        EventBus.getDefault().register(this);
        initData();
        initEvent();
        // Comes last so the refresh listener from initEvent is already set when the delayed
        // refresh fires.
        toRefreshData();

    }

    /**
     * 初始化 关联数据
     */
    public void initData() {
        orderType = getIntent().getIntExtra("extras://to_order_type", 0);
        // 显示title
        switch (orderType) {
            case 1:
                orderListTitle.setText("今日订单");
                UmentEventUtil.onEvent(this, UmengEventType.S_PG_T_ORDER);
                break;
            case 2:
                orderListTitle.setText("昨日订单");
                UmentEventUtil.onEvent(this, UmengEventType.S_PG_Y_ORDER);
                break;
            default:
                break;
        }
        orderListAdapter = new OrderListAdapter(this);
        mAnimationAdapter = new ScaleInAnimationAdapter(orderListAdapter);
        mAnimationAdapter.setAbsListView(lvPullToRefresh.getRefreshableView());
        lvPullToRefresh.setAdapter(mAnimationAdapter);
        // The controller keeps a reference to this adapter as its current one.
        orderController.setCurrentOrderListAdapter(orderListAdapter);
    }

    /**
     * 初始化 控件事件
     */
    public void initEvent() {
        lvPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshOrderListData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreOrderListData();
            }
        });
        lvPullToRefresh.getRefreshableView().setOnItemClickListener(
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
                        // The row type decides the action: type 1 rows ignore clicks, type 2 (the
                        // error row a failed refresh adds) starts a new refresh, and every other
                        // row opens that order's detail page.
                        OrderDataEntity orderDataItem = orderListAdapter.getItem(position);
                        switch (orderDataItem.ViewType) {
                            case 1:
                                break;
                            case 2:
                                lvPullToRefresh.setRefreshing();
                                break;
                            default:
                                OrderDetailActivity.open(OrderListActivity.this, orderDataItem.OrderId);
                                break;
                        }
                    }

                });
    }

    /**
     * Sets the controller's current order state to -1, then calls setRefreshing 400 ms later;
     * setRefreshing shows the header and fires onPullDownToRefresh, so the first load goes through
     * refreshOrderListData.
     */
    private void toRefreshData() {
        orderController.setCurrentOrderState(-1);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lvPullToRefresh.setRefreshing();
            }
        }, 400);
    }

    /**
     * 下拉刷新订单
     */
    private void refreshOrderListData() {
        // On failure the list is replaced by one type-2 row whose click retries; on success the
        // whole list is replaced.
        orderController.requestOrderListDataByOrderType(new DataCallBack() {
                                                            @Override
                                                            public void onFailed(YMTAPIStatus status) {
                                                                lvPullToRefresh.onRefreshComplete();
                                                                orderListAdapter.clear();
                                                                OrderDataEntity errorOrderDataItem = new OrderDataEntity();
                                                                errorOrderDataItem.ViewType = 2;
                                                                orderListAdapter.add(errorOrderDataItem);
                                                                orderListAdapter.notifyDataSetChanged();
                                                            }

                                                            @Override
                                                            public void onSuccess(Object data) {
                                                                lvPullToRefresh.onRefreshComplete();
                                                                // The callback is expected to deliver a
                                                                // List<OrderDataEntity>; the cast is unchecked.
                                                                List<OrderDataEntity> orderList = (List<OrderDataEntity>) data;
                                                                orderListAdapter.setList(orderList);
                                                                // An empty or null page stops further pull-up; for
                                                                // example, a refresh returning 0 orders marks the
                                                                // list as on its last page at once.
                                                                lvPullToRefresh.setLastPage(orderList == null || orderList.isEmpty());
                                                            }
                                                        }
                , orderType);
    }

    /**
     * 加载更多订单
     */
    private void loadMoreOrderListData() {
        // Results are appended with addList; on failure the current list is kept and the server
        // message is shown in a toast.
        orderController.requestMoreOrderListDataByOrderType(orderType, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                lvPullToRefresh.onRefreshComplete();
                List<OrderDataEntity> orderList = (List<OrderDataEntity>) data;
                orderListAdapter.addList(orderList);
                lvPullToRefresh.setLastPage(orderList == null || orderList.isEmpty());
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                lvPullToRefresh.onRefreshComplete();
                Toast.makeText(OrderListActivity.this, status.Msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Bound to the back button by the view injector; only that id finishes the activity.
     */
    @OnClick(R.id.order_manager_back)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.order_manager_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Trade-status changes are passed on to the controller's list refresh.
     */
    public void onEventMainThread(OrderTradeStatusModel orderTradeStatusModel) {
        OrderController.getInstance().toRefreshOrderListData(orderTradeStatusModel);
    }

    /**
     * Only REMARKS events are forwarded; null events and other types are ignored.
     */
    public void onEventMainThread(OrderEvent event) {
        if (event != null) {
            if (event.type == OrderEvent.REMARKS) {
                OrderController.getInstance().toRefreshOrderListData(event);
            }
        }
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


}
