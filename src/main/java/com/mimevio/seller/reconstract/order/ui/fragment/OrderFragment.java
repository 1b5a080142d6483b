/*
 * Order home screen that fetches seller order statistics for the date range held in dateType,
 * lists them with a total count, and marks the categories that have unread messages. Views are
 * bound and EventBus is registered in onCreateView; onViewCreated then sets up the views,
 * registers the local receiver, applies the message marks and loads data with the loading
 * animation. Later reloads come from pull-to-refresh, from becoming visible again, from a date
 * picked in OrderDateChooseActivity, or from an OrderDataChangeEvent, and all of them skip the
 * animation. onDestroyView undoes the receiver, the view bindings and the EventBus registration.
 */
package com.mimevio.seller.reconstract.order.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BroadcastManager;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.model.MessageCount;
import com.mimevio.seller.reconstract.order.adapter.OrderHomeAdapter;
import com.mimevio.seller.reconstract.order.manager.OrderDateTypeEntity;
import com.mimevio.seller.reconstract.order.manager.OrderHandleEnum;
import com.mimevio.seller.reconstract.order.manager.OrderRequest;
import com.mimevio.seller.reconstract.order.model.OrderDataChangeEvent;
import com.mimevio.seller.reconstract.order.model.OrderStatisticModel;
import com.mimevio.seller.reconstract.order.ui.activity.OrderDateChooseActivity;
import com.mimevio.seller.reconstract.ui.BaseFragment;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.widgets.CalListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class OrderFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener {
    @InjectView(R.id.order_pulltorefresh)
    PullToRefreshScrollView pullToRefreshScrollView;

    @InjectView(R.id.listview)
    CalListView listView;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @InjectView(R.id.total_order)
    TextView totalView;

    @InjectView(R.id.order_date)
    TextView orderDate;

    OrderHomeAdapter orderHomeAdapter;
    /**
     * Read by requestData and by the date label, and updated in place after a date is chosen, so
     * later fetches use the new range.
     */
    OrderDateTypeEntity dateType = OrderDateTypeEntity.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_layout, container, false);

        ButterKnife.inject(this,rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        register();
        initMsg();
        requestData(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a reload; hiding the fragment sends no request.
        if(!hidden){
            refresh();
        }
    }

    private void initView() {
        pullToRefreshScrollView.setScrollingWhileRefreshingEnabled(true);
        pullToRefreshScrollView.setOnRefreshListener(this);

        orderHomeAdapter = new OrderHomeAdapter(getActivity());
        listView.setAdapter(orderHomeAdapter);

        orderDate.setText(dateType.getDescription());
    }

    private void requestData(boolean isAnim) {
        // isAnim decides whether loadingLayout is handed to the request: the first load passes it,
        // and every later reload passes null.
        OrderRequest.getSellerOrders(isAnim ? loadingLayout : null, dateType, new DataCallBack() {
            @Override
            public void onSuccess(Object t) {
                // A reply can arrive after onDestroyView has set the bound fields to null; this
                // check then drops it.
                if (pullToRefreshScrollView == null)
                    return;
                // The refresh indicator is stopped before the data checks, so it ends even when
                // the reply has no result.
                pullToRefreshScrollView.onRefreshComplete();
                OrderStatisticModel data = (OrderStatisticModel) t;
                // The cast above already ran, but casting null is legal in Java, so checking t
                // here still works.
                if (t == null || data.Result == null)
                    return;

                bindOrders(data.Result.DataParts, data.Result.AllOrderCount);
            }

            @Override
            public void onFailed(String failMsg) {
                if (pullToRefreshScrollView == null)
                    return;
                pullToRefreshScrollView.onRefreshComplete();
                // On failure the list keeps its old contents, and only the loading layout's empty
                // text shows the message.
                loadingLayout.setEmptyText(failMsg);
            }
        });
    }

    private void bindOrders(List<OrderStatisticModel.Data.OrderData> orders,int total){
        // A null or empty list resets the adapter through initData instead of setting an empty
        // list. The total is written in either case, so zero orders with a total of 0 still show
        // 0.
        if(orders == null || orders.size() == 0){
            orderHomeAdapter.initData();
        }else{
            orderHomeAdapter.setList(orders);
        }
        // The count is placed between two fixed characters.
        totalView.setText("\u5171" + total + "\u5355");
    }

    @OnClick(R.id.order_date)
    public void chooseDate(){
        OrderDateChooseActivity.open(getActivity(),dateType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled pick or any other request code leaves the date
        // unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == OrderDateChooseActivity.REQUEST_CHOOSE_ORDER_DATE){
            OrderDateTypeEntity entity = (OrderDateTypeEntity) data.getSerializableExtra("ORDER_DATE_TYPE");
            if(entity != null){
                // The fields are copied into the existing dateType object instead of replacing the
                // reference.
                dateType.setOrderType(entity.getOrderType());
                dateType.setStartTime(entity.getStartTime());
                dateType.setEndTime(entity.getEndTime());
                orderDate.setText(entity.getDescription());
                refresh();
            }
        }
    }

    /**
     * Reloads without the loading animation and then brings the date label back in line with
     * dateType.
     */
    public void refresh() {
        requestData(false);
        orderDate.setText(dateType.getDescription());
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        requestData(false);
    }

    /**
     * One receiver covers the generic message-change action and the three order message types, and
     * any of them makes it re-read the counts.
     */
    private void register(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ActionMSG_CHANGE");
        intentFilter.addAction(MsgType.ORDER_CANCEL.name());
        intentFilter.addAction(MsgType.ORDER_WAIT.name());
        intentFilter.addAction(MsgType.ORDER_ACCEPT.name());
        BroadcastManager.registerLocalReceiver(receiver, intentFilter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initMsg();
        }
    };

    /**
     * Each category's mark is set to true when its count is above zero; for example,
     * OrderCancelQty 0 passes false for CANCELED.
     */
    private void initMsg(){
        MessageCount count = PushHelper.getInstance().getMessageCount();
        // Skipped while the adapter is still null.
        if(orderHomeAdapter != null) {
            orderHomeAdapter.setPoint(OrderHandleEnum.CANCELED, count.OrderCancelQty > 0);
            orderHomeAdapter.setPoint(OrderHandleEnum.EXPECT_SHIPPING, count.OrderWaitDeliverQty > 0);
            orderHomeAdapter.setPoint(OrderHandleEnum.EXPECT_RECV, count.OrderAcceptQty > 0);
        }
    }

    /**
     * EventBus delivers to this method on the main thread because of its name, so it can touch the
     * views directly.
     */
    public void onEventMainThread(OrderDataChangeEvent event) {
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with register in onViewCreated, so broadcasts no longer reach a fragment whose
        // views are gone.
        BroadcastManager.unregisterLocalReceiver(receiver);

        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }
}
