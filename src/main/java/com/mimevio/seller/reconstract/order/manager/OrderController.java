/*
 * Sends order-list requests to OrderRequest, caches the first page per state, and keeps the
 * on-screen list in step with select-all, status pushes and remark edits. The list state is
 * static, so every object that getInstance returns shares it. Screens register the showing adapter
 * and state through the setters before the paging, select-all and refresh methods act on them.
 * Next pages use the last real row's OrderId as the cursor. String failures from OrderRequest
 * reach callers as YMTAPIStatus with code -1.
 */
package com.mimevio.seller.reconstract.order.manager;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.order.OrderEvent;
import com.mimevio.seller.reconstract.order.adapter.OrderListAdapter;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.model.OrderTabType;
import com.mimevio.seller.reconstract.order.model.OrderTradeStatusModel;
import com.mimevio.seller.reconstract.order.view.OrderTabItemView;
import com.tortanix.framework.http.volley.YMTAPIStatus;

import java.util.ArrayList;
import java.util.List;

public class OrderController {

    /**
     * An instance field, unlike the static list state, so each object from getInstance starts with
     * it unset.
     */
    View currentRlSelectAll;

    /**
     * 获得实例
     *
     * @return
     */
    public static OrderController getInstance() {
        // Builds a new object on every call; the list state is still shared because it is static.
        OrderController orderCon = new OrderController();
        return orderCon;
    }

    public void setCurrentRlSelectAll(View currentRlSelectAll) {
        this.currentRlSelectAll = currentRlSelectAll;
    }

    // 订单列表页（OrderListActivity 今日/昨日订单、OrderViewpPagerItemFragment 按状态）：正在显示的列表
    private static int currentOrderState = -1;
    /**
     * The adapter of the list now on screen, null until a screen registers one. The refresh and
     * next-page paths skip adapter work while it is null.
     */
    private static OrderListAdapter currentOrderListAdapter;
    /**
     * Keyed by order state. Each value is the first page last loaded for that state, including the
     * placeholder row. Later pages go only to the adapter, never into this map.
     */
    private static final SparseArray<List<OrderDataEntity>> orderListsByState = new SparseArray<>();

    public void setCurrentOrderState(int orderState) {
        currentOrderState = orderState;
    }

    public void setCurrentOrderListAdapter(OrderListAdapter adapter) {
        currentOrderListAdapter = adapter;
    }

    /**
     * 某状态上次取到的第一页订单
     */
    public List<OrderDataEntity> getOrderItemListByOrderState(int orderState) {
        // SparseArray returns null here for a state whose first page has not loaded yet.
        return orderListsByState.get(orderState);
    }

    /**
     * 今日（orderType 1）或昨日（2）的全部订单，第一页
     */
    public void requestOrderListDataByOrderType(DataCallBack callBack, int orderType) {
        // Uses tab 200 so orders of every status come back. A null cursor asks for the first page.
        // orderType 2 means yesterday and any other value means today.
        requestOrders(OrderConstants.PROFILE_ITEM_TYPE_ALL, dayOf(orderType), null, callBack);
    }

    public void requestMoreOrderListDataByOrderType(int orderType, DataCallBack callBack) {
        // The cursor comes from the registered adapter. The page is passed to the caller without
        // being appended here, unlike the state-based variant.
        requestOrders(OrderConstants.PROFILE_ITEM_TYPE_ALL, dayOf(orderType), lastOrderId(), callBack);
    }

    /**
     * 某状态订单第一页（按订单页选的日期）；没有订单时是一条空白占位（ViewType 1）
     */
    public void requestOrderListDataByOrderState(final DataCallBack callBack, final int orderState) {
        // Uses the shared date singleton, so the date picked on the order page applies to every
        // state tab.
        requestOrders(orderState, OrderDateTypeEntity.getInstance(), null, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The result is copied so the placeholder is added to a new list, which is then
                // cached. Example: an empty result becomes one entity with ViewType 1, and
                // lastOrderId then yields no cursor.
                List<OrderDataEntity> list = new ArrayList<>((List<OrderDataEntity>) data);
                if (list.isEmpty()) {
                    OrderDataEntity empty = new OrderDataEntity();
                    empty.ViewType = 1;
                    list.add(empty);
                }
                // Cached before the callback, so a caller can read getOrderItemListByOrderState
                // inside onSuccess.
                orderListsByState.put(orderState, list);
                callBack.onSuccess(list);
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                callBack.onFailed(status);
            }
        });
    }

    /**
     * 某状态订单下一页，接在正在显示的列表后
     */
    public void requestMoreOrderListDataByOrderState(int orderState, final DataCallBack callBack) {
        requestOrders(orderState, OrderDateTypeEntity.getInstance(), lastOrderId(), new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The cursor also came from this adapter, so it must be the adapter showing
                // orderState for pages to join up.
                if (currentOrderListAdapter != null) {
                    currentOrderListAdapter.addList((List<OrderDataEntity>) data);
                }
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                callBack.onFailed(status);
            }
        });
    }

    public void getOrderListTotalInfo(int ordersType, int orderState, DataCallBack callBack) {
        OrderRequest.getOrderListTotalInfo(ordersType, orderState, OrderDateTypeEntity.getInstance(), callBack);
    }

    public void toSelectAllOrderItem() {
        // Works on the registered adapter's rows and state, then redraws. A screen must have set
        // the adapter first.
        toSelectAllOrderItem(currentOrderListAdapter.getList(), currentOrderState);
        currentOrderListAdapter.notifyDataSetChanged();
    }

    public void toCancelSelectAllOrderItem() {
        toCancelSelectAllOrderItem(currentOrderListAdapter.getList(), currentOrderState);
        currentOrderListAdapter.notifyDataSetChanged();
    }

    public void toRefreshOrderListData(OrderTradeStatusModel orderStatusModel) {
        if (currentOrderListAdapter != null) {
            // Does nothing when no adapter is registered.
            toRefreshOrderListData(orderStatusModel, currentOrderListAdapter.getList(), currentOrderState);
            currentOrderListAdapter.notifyDataSetChanged();
        }
    }

    public void toRefreshOrderListData(OrderEvent event) {
        if (currentOrderListAdapter != null) {
            toRefreshOrderListData(event, currentOrderListAdapter.getList());
            currentOrderListAdapter.notifyDataSetChanged();
        }
    }

    private static OrderDateTypeEntity dayOf(int orderType) {
        // Example: 2 gives YESTERDAY, while 1, 0 or any other value gives TODAY. The result is a
        // new object, so the shared date singleton is left as it is.
        return new OrderDateTypeEntity(orderType == 2 ? OrderDateTypeEntity.TypeValue.YESTERDAY
                : OrderDateTypeEntity.TypeValue.TODAY);
    }

    private static String lastOrderId() {
        if (currentOrderListAdapter == null) {
            return null;
        }
        OrderDataEntity last = currentOrderListAdapter.getLastItem();
        // Only a real order row (ViewType 0) gives a cursor. A placeholder or other row type as
        // the last item returns null, the same value the first-page calls pass.
        return last == null || last.ViewType != 0 ? null : last.OrderId;
    }

    /**
     * 请求失败时交给 onFailed(YMTAPIStatus)，列表页在那里显示重试行
     */
    private static void requestOrders(int orderState, OrderDateTypeEntity date, String lastOrderId,
                                      final DataCallBack callBack) {
        // The wrapper turns a string failure into YMTAPIStatus(-1, failMsg), so every caller
        // handles one failure type. Example: "timeout" becomes status -1 with that message.
        OrderRequest.toRequestOrderDataList(null, -1, orderState, lastOrderId, date, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(String failMsg) {
                callBack.onFailed(new YMTAPIStatus(-1, failMsg));
            }
        });
    }

    /**
     * 清空未处理订单的红点
     *
     * @param orderState
     */
    public void clearRedPoint(int orderState) {
        // Compared as numbers: 18 clears the cancel badge, 17 the waiting-to-ship badge, and 2 the
        // accept badge. Every other state clears nothing.
        if (orderState == OrderConstants.PROFILE_ITEM_TYPE_CANCELED) {  // 已取消
            PushHelper.getInstance().clear(MsgType.ORDER_CANCEL);
        } else if (orderState == OrderConstants.PROFILE_ITEM_TYPE_EXPECT_SHIPPING) {  // 待发货
            PushHelper.getInstance().clear(MsgType.ORDER_WAIT);
        } else if (orderState == OrderConstants.PROFILE_ITEM_TYPE_EXPECT_RECV) {  // 代接单
            PushHelper.getInstance().clear(MsgType.ORDER_ACCEPT);
        }
    }

    /**
     * 取消选择全部的订单
     *
     * @param orderItmes
     * @param orderstatus
     */
    public void toCancelSelectAllOrderItem(List<OrderDataEntity> orderItmes, int orderstatus) {
        // In state 2 (awaiting acceptance), risk orders keep their current flag. In any other
        // state every row is cleared, placeholder rows included.
        for (OrderDataEntity e : orderItmes) {
            switch (orderstatus) {
                case OrderConstants.STATUS_EXPECT_RECV:  //待接单，批量接单，风险订单不允许批量接单
                    if (!e.IsRiskOrder) {
                        e.isSelected = false;
                    }

                    break;
                default:
                    e.isSelected = false;
                    break;
            }
        }
    }

    /**
     * 获取风险订单
     *
     * @param items
     * @param risk
     * @return
     */
    public List<OrderDataEntity> getRiskOrSafetyOrderList(List<OrderDataEntity> items, boolean risk) {
        // Returns a new list in input order and leaves items as it is. Calling with true and then
        // false splits the input into two disjoint parts.
        List<OrderDataEntity> orderItems = new ArrayList<OrderDataEntity>();
        for (OrderDataEntity orderDataItem : items) {
            if (risk) {
                if (orderDataItem.IsRiskOrder) {
                    orderItems.add(orderDataItem);
                }
            } else {
                if (!orderDataItem.IsRiskOrder) {
                    orderItems.add(orderDataItem);
                }
            }

        }

        return orderItems;
    }

    /**
     * 选择全部的订单
     *
     * @param orderItmes
     * @param orderstatus
     */
    public void toSelectAllOrderItem(List<OrderDataEntity> orderItmes, int orderstatus) {
        // Same rule as deselect: in state 2, risk orders are skipped, so a risk order stays as it
        // was.
        for (OrderDataEntity e : orderItmes) {
            switch (orderstatus) {
                case OrderConstants.STATUS_EXPECT_RECV:  //待接单，批量接单，风险订单不允许批量接单
                    if (!e.IsRiskOrder) {
                        e.isSelected = true;
                    }

                    break;
                default:
                    e.isSelected = true;
                    break;
            }
        }
    }

    /**
     * 刷新订单列表数据
     *
     * @param orderStatusModel
     * @param orderItems
     * @param currentSelectTab
     */
    public void toRefreshOrderListData(OrderTradeStatusModel orderStatusModel, List<OrderDataEntity> orderItems, int currentSelectTab) {
        // Collects the entities in orderItems whose OrderId appears in the model. Entries with a
        // null OrderId, such as the empty placeholder, are skipped. A duplicated id adds the
        // same entity twice, and removeAll still removes every copy.
        ArrayList<OrderDataEntity> tempOrderDataItems = new ArrayList<>();
        for (OrderDataEntity tempOrderData : orderStatusModel.orderDataItems) {
            for (OrderDataEntity orderData : orderItems) {
                if (orderData.OrderId != null && orderData.OrderId.equals(tempOrderData.OrderId)) {
                    // The pushed status is written to every matching row. Status 17 also marks the
                    // row paid in full.
                    orderData.TradingStatus = orderStatusModel.TradingStatus;
                    if (orderStatusModel.TradingStatus == OrderConstants.STATUS_SELLER_ACCESS) {   //待发货
                        orderData.PaidInFull = true;
                    }

                    // The text is rebuilt after the status change so the row shows the new status.
                    orderData.TradingStatusText = OrderUtils.getSellerOrderStatusDescription(orderData.TradingStatus);

                    tempOrderDataItems.add(orderData);
                }
            }
        }

        // No matching rows means no removal, whatever the status.
        if (tempOrderDataItems.size() == 0) {
            return;
        }
        //从新刷新同步数据列表
        switch (orderStatusModel.TradingStatus) {

            // Rows leave only the tab they no longer belong to. Example: status 17 on tab 101 or 2
            // removes them, while on tab 17 they stay with updated text. Statuses with no case
            // here only update fields.
            case OrderConstants.STATUS_EXPECT_SHIPPING:   //已接单,移除补款中的数据列表
                if (currentSelectTab == OrderConstants.PROFILE_ITEM_TYPE_EXPECT_START_BALANCE
                        || currentSelectTab == OrderConstants.PROFILE_ITEM_TYPE_EXPECT_RECV) {
                    orderItems.removeAll(tempOrderDataItems);
                }
                break;
            // 101 removes the rows from the awaiting-acceptance (2) and balance-in-progress (16)
            // tabs.
            case OrderConstants.STATUS_EXPECT_START_BALANCE:   //待发起补款,移除待接单的数据列表
                if (currentSelectTab == OrderConstants.PROFILE_ITEM_TYPE_EXPECT_RECV
                        || currentSelectTab == OrderConstants.PROFILE_ITEM_TYPE_EXPECT_BALANCE) {
                    orderItems.removeAll(tempOrderDataItems);
                }
                break;
            // 16 removes the rows from the awaiting-start-balance tab (101) only.
            case OrderConstants.STATUS_EXPECT_BALANCE: //补款中,移除待发起补款的数据列表
                if (currentSelectTab == OrderConstants.PROFILE_ITEM_TYPE_EXPECT_START_BALANCE) {
                    orderItems.removeAll(tempOrderDataItems);
                }
                break;
            // 18 removes the rows from every tab except all orders (200), where cancelled orders
            // stay visible.
            case OrderConstants.STATUS_SYSTEM_CANCELED:  //已取消，全部订单以外的列表中移除
                if (currentSelectTab == OrderConstants.PROFILE_ITEM_TYPE_ALL) {
                    break;
                }
                orderItems.removeAll(tempOrderDataItems);
                break;
        }

    }

    /**
     * 刷新订单列表数据(备注)
     *
     * @param event
     * @param orderItems
     */
    public void toRefreshOrderListData(OrderEvent event, List<OrderDataEntity> orderItems) {
        for (OrderDataEntity orderData : orderItems) {
            // Every row whose OrderId matches gets the remark, and rows with a null OrderId are
            // skipped. event.value is cast to String, so a value of another type throws
            // ClassCastException.
            if (orderData.OrderId != null && orderData.OrderId.equals(event.orderId)) {
                orderData.Remarks = (String) event.value;
            }
        }
    }

    /**
     * 取消订单
     *
     * @param orderItmes
     * @param reason
     * @param callBack
     */
    public void toCancelOrder(OrderDataEntity orderItmes, String reason, final DataCallBack callBack) {
        OrderRequest.toCancelOrder(orderItmes, reason, callBack);
    }

    /**
     * 发起补款
     *
     * @param orderItems
     * @param callBack
     */
    public void toRequestFillingMoney(OrderDataEntity orderItems, String realMsg, final DataCallBack callBack) {
        OrderRequest.toRequestFillingMoney(orderItems, realMsg, callBack);
    }

    /**
     * 批量发起补款
     *
     * @param orderItems
     * @param callBack
     */
    public void toBatchRequestFillingMoney(List<OrderDataEntity> orderItems, final DataCallBack callBack) {
        OrderRequest.toBatchRequestFillingMoney(orderItems, callBack);
    }

    /**
     * 不用发起补款，直接发货
     *
     * @param orderItems
     * @param callBack
     */
    public void toNotNeedFillingMoney(OrderDataEntity orderItems, final DataCallBack callBack) {
        // Forwards success and status failures unchanged to the caller's callback.
        OrderRequest.toNotNeedFillingMoney(orderItems, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(YMTAPIStatus failedStatus) {
                callBack.onFailed(failedStatus);

            }
        });
    }

    /**
     * 取消补款
     *
     * @param orderItems
     * @param callBack
     */
    public void toCancelBalance(OrderDataEntity orderItems, final DataCallBack callBack) {
        OrderRequest.toCancelBalance(orderItems, callBack);
    }

    /**
     * 批量接单
     *
     * @param orderItems
     * @param callBack
     */
    public void toBatchAcceptOrder(List<OrderDataEntity> orderItems, final DataCallBack callBack) {
        OrderRequest.toBatchAcceptOrder(orderItems, callBack);
    }

    /**
     * 接单
     *
     * @param orderData
     * @param callBack
     */
    public void toAcceptOrder(OrderDataEntity orderData, final DataCallBack callBack) {
        OrderRequest.toAcceptOrder(orderData, callBack);
    }

    /**
     * @param context
     * @return
     * @description 获取标题栏视图
     */
    public static ArrayList<OrderTabItemView> getTabViewList(Context context) {

        ArrayList<OrderTabItemView> tabViews = new ArrayList<OrderTabItemView>();

        // One tab view per OrderTabType constant, in declaration order, each set up from its
        // constant.
        for (OrderTabType orderTabItem : OrderTabType.values()) {
            OrderTabItemView orderTabItemView = new OrderTabItemView(context);
            orderTabItemView.initViewData(orderTabItem);
            tabViews.add(orderTabItemView);
        }

        return tabViews;
    }
}
