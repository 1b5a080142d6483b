/*
 * Shows the orders of one order state as one page of a pager, sharing the OrderController
 * singleton with the other pages. onAttach takes the state code and name from the fragment
 * arguments. onCreateView builds the list with a totals header row and a batch-selection bar,
 * shows any list the controller already holds for that state, and registers for EventBus. When the
 * page is displayed, onDisPlay points the controller at this page's state, adapter and selection
 * bar and starts a refresh. A successful refresh fills the list, sets up batch selection for
 * states 2 and 101, and reloads the header's order count and total price.
 */
package com.mimevio.seller.reconstract.order.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.order.adapter.OrderListAdapter;
import com.mimevio.seller.reconstract.order.manager.IFragmentDisplayListener;
import com.mimevio.seller.reconstract.order.manager.OrderController;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.order.model.OrderListTotalInfoResult;
import com.mimevio.seller.reconstract.order.model.OrderTradeStatusModel;
import com.mimevio.seller.reconstract.order.ui.activity.OrderDetailActivity;
import com.mimevio.seller.reconstract.order.view.OrderOperationBottomView;
import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.ui.lv_animations.appearance.AnimationAdapter;
import com.tortanix.framework.ui.lv_animations.appearance.simple.ScaleInAnimationAdapter;
import com.tortanix.framework.utils.StringUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理，按订单状态展示的订单列表页
 */
public class OrderViewpPagerItemFragment extends Fragment implements IFragmentDisplayListener {

    /**
     * State code from the arguments; it is passed to every list and totals request and decides
     * whether batch selection is offered.
     */
    private int orderState;

    private String orderStateName = "";

    /**
     * 订单列表数据加载适配器。
     */
    private OrderListAdapter orderListAdapter;

    /**
     * 订单列表容器，具有下拉刷新，加载更多数据的功能。
     */
    private PullToRefreshListView pullToRefreshListView;

    /**
     * 订单操作（全选，批量操作）
     */
    private OrderOperationBottomView orderOperationBottomView;


    /**
     * Loading overlay; it is null until onCreateView runs, which onDisPlay uses to skip the
     * refresh.
     */
    private LoadingLayout loading_layout;

    private TextView tv_orderTotalInfo;

    private OrderController orderController;

    /**
     * Header row with the order count and total, shown above the orders, so list positions are
     * offset by the header count.
     */
    private View orderTotalHeadView;

    /**
     * 选中的订单项
     */
    private List<OrderDataEntity> selectedOrderDataItemList = new ArrayList<>();


    // 全选按钮
    private CheckBox cbSelectAll;

    // 选择框的全选提示文本
    private TextView tvSelectAllPutawayTip;

    // 批量操作栏容器
    private LinearLayout rlSelectAll;
    private AnimationAdapter mAnimationAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reads the arguments here so orderState is set before any view or refresh code runs.
        initBundleData();
        orderController = OrderController.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 数据加载，视图渲染，点击事件交互，等相关逻辑实现。
        View viewContent = inflater.inflate(R.layout.include_pull_to_refresh_listview, container, false);

        loading_layout = (LoadingLayout) viewContent.findViewById(R.id.loading_layout);
        pullToRefreshListView = (PullToRefreshListView) viewContent.findViewById(R.id.lvPullToRefresh);
        orderTotalHeadView = inflater.inflate(R.layout.include_head_order_list_view, null, false);
        // The header is added before setAdapter below, as ListView requires on older platform
        // versions.
        pullToRefreshListView.getRefreshableView().addHeaderView(orderTotalHeadView);
        tv_orderTotalInfo = (TextView) orderTotalHeadView.findViewById(R.id.tv_orderTotalInfo);

        orderListAdapter = new OrderListAdapter(getActivity());
        mAnimationAdapter = new ScaleInAnimationAdapter(orderListAdapter);
        mAnimationAdapter.setAbsListView(pullToRefreshListView.getRefreshableView());
        pullToRefreshListView.setAdapter(mAnimationAdapter);
        rlSelectAll = (LinearLayout) viewContent.findViewById(R.id.rlSelectAll);
        orderOperationBottomView = (OrderOperationBottomView) viewContent.findViewById(R.id.OrderOperationBottomView);
        cbSelectAll = (CheckBox) viewContent.findViewById(R.id.cbSelectAll);
        tvSelectAllPutawayTip = (TextView) viewContent.findViewById(R.id.tvSelectAllPutawayTip);

        // Hidden until a refresh succeeds for a state that supports batch operations.
        rlSelectAll.setVisibility(View.GONE);

        initViewEvent();
        initViewData();

        // Registered when the view exists and unregistered in onDestroyView, matching the view's
        // lifetime.
        EventBus.getDefault().register(this);
        return viewContent;
    }

    /**
     * 初始化传入参数
     */
    private void initBundleData() {
        // Both argument keys must be present: the state is unboxed from an Integer and the name is
        // read with toString.
        orderState = (Integer) getArguments().get("extras://to_order_type");
        orderStateName = getArguments().get("extras://to_order_type_name").toString();
    }

    /**
     * 初始化控件事件
     */
    private void initViewEvent() {


        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshOrderListData();
                // Resets the animation wrapper so the rows of the refreshed list animate in again.
                mAnimationAdapter.reset();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreOrderListData();

            }
        });
        pullToRefreshListView.getRefreshableView().setOnItemClickListener(
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
                        // With one header, for example, a tap at position 1 maps to adapter item
                        // 0; taps on header rows give a negative index and are ignored.
                        int headViewCount = ((ListView) pullToRefreshListView.getRefreshableView()).getHeaderViewsCount();
                        if (position - headViewCount >= 0) {
                            OrderDataEntity orderDataItem = orderListAdapter.getItem(position - headViewCount);
                            // Type 1 rows ignore clicks, type 2 (the error row from a failed
                            // refresh) starts a refresh, and every other row opens the order's
                            // detail page.
                            switch (orderDataItem.ViewType) {
                                case 1:
                                    break;
                                case 2:
                                    pullToRefreshListView.setRefreshing();
                                    break;
                                default:
                                    OrderDetailActivity.open(getActivity(), orderDataItem.OrderId);
                                    break;
                            }
                        }
                    }

                });
    }

    /**
     * 加载当前订单列表对应的数据
     */
    private void initViewData() {
        // Shows whatever list the controller already holds for this state, so the page is filled
        // before its own refresh completes.
        if (null != orderController.getOrderItemListByOrderState(orderState)) {
            orderListAdapter.setList(orderController.getOrderItemListByOrderState(orderState));
        }
    }

    /**
     * 初始化批量操作条
     */
    public void initBatchBottomView() {
        // Only states 2 and 101 get the batch bar; for every other state it stays hidden.
        if ((orderState == 2) || (orderState == 101)) {
            initBatchBottomViewEvent();
            orderOperationBottomView.initBatchOperationViewsByOrderStatus(orderState);
            rlSelectAll.setVisibility(View.VISIBLE);
            orderListAdapter.setShowCheckBox();
            // The field is rebound to the list the bottom view returns and cleared, so later add
            // and remove calls change that list and selection restarts empty after each refresh.
            selectedOrderDataItemList = orderOperationBottomView.getOrderItemByBatchOperationList();
            selectedOrderDataItemList.clear();
            refreshBatchBottomViewData();
        }
    }

    /**
     * 初始化批量操作条事件
     */
    private void initBatchBottomViewEvent() {

        // Keeps the selection list in step with each row's checkbox, then re-evaluates the
        // select-all box and the buttons.
        orderListAdapter.setOnOrderItemCheckedListener(new OrderListAdapter.OnOrderItemCheckedListener() {
            @Override
            public void onCheckedChange(OrderDataEntity orderItem) {
                if (orderItem.isSelected)
                    selectedOrderDataItemList.add(orderItem);
                else {
                    selectedOrderDataItemList.remove(orderItem);
                }
                refreshBatchBottomViewData();
            }

        });


        // The click runs after the CheckBox has toggled, so isChecked is the new state: checked
        // selects every adapter row, and unchecked leaves the just-cleared list empty.
        cbSelectAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedOrderDataItemList.clear();
                if (cbSelectAll.isChecked()) {
                    OrderController.getInstance().toSelectAllOrderItem();
                    selectedOrderDataItemList.addAll(orderListAdapter.getList());
                } else {
                    OrderController.getInstance().toCancelSelectAllOrderItem();
                }

                refreshBatchBottomViewData();
            }
        });


        // Also fires on setChecked from refreshBatchBottomViewData, so the tip colour follows both
        // taps and computed state.
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                tvSelectAllPutawayTip.setTextColor(isChecked ? getActivity().getResources().getColor(R.color.c9) : getActivity().getResources().getColor(R.color.c6));
            }
        });
    }

    /**
     * 刷新操作条
     */
    private void refreshBatchBottomViewData() {
        // Select-all is checked only when every row is selected and the list is non-empty; for
        // example, 3 of 3 checks it, while 2 of 3 or 0 of 0 leaves it unchecked.
        if (selectedOrderDataItemList.size() == orderListAdapter.getCount() && orderListAdapter.getCount() > 0) {
            cbSelectAll.setChecked(true);
        } else {
            cbSelectAll.setChecked(false);
        }
        // With nothing selected the batch buttons are disabled; otherwise they are enabled.
        if (selectedOrderDataItemList.size() == 0) {
            orderOperationBottomView.toDisableButtons();
        } else {
            orderOperationBottomView.toActivityButtons();
        }
    }


    /**
     * 刷新订单
     */
    private void refreshOrderListData() {

        UmentEventUtil.onEvent(getActivity(), "s_pg_rf_o_m");

        // On failure the list is replaced by a single type-2 row that retries on tap; on success
        // the list is replaced, batch selection is set up unless the first row is type 1, and the
        // header totals are reloaded.
        orderController.requestOrderListDataByOrderState(new DataCallBack() {
                                                             @Override
                                                             public void onFailed(YMTAPIStatus status) {
                                                                 goneLoadingView();
                                                                 pullToRefreshListView.onRefreshComplete();
                                                                 orderListAdapter.clear();
                                                                 OrderDataEntity errorOrderDataItem = new OrderDataEntity();
                                                                 errorOrderDataItem.ViewType = 2;
                                                                 orderListAdapter.add(errorOrderDataItem);
                                                                 orderListAdapter.notifyDataSetChanged();
                                                             }

                                                             @Override
                                                             public void onSuccess(Object data) {
                                                                 goneLoadingView();
                                                                 pullToRefreshListView.onRefreshComplete();
                                                                 List<OrderDataEntity> orderList = (List<OrderDataEntity>) data;
                                                                 orderListAdapter.setList(orderList);
                                                                 // 批量操作
                                                                 if (orderList.get(0).ViewType != 1) {
                                                                     initBatchBottomView();
                                                                 }
                                                                 refreshOrderListTotalHeadData();
                                                             }
                                                         }
                , orderState);
    }

    /**
     * 刷新订单头部统计数据
     */
    private void refreshOrderListTotalHeadData() {
        if (orderController != null) {
            // Passes -1 as the first argument together with this page's state.
            orderController.getOrderListTotalInfo(-1, orderState, new DataCallBack() {

                @Override
                public void onSuccess(Object data) {
                    OrderListTotalInfoResult.OrderListTotalInfoItem orderListTotalItem = (OrderListTotalInfoResult.OrderListTotalInfoItem) data;
                    // The count and price are wrapped in coloured HTML and joined into one line
                    // rendered with Html.fromHtml; a failed request leaves the previous header
                    // text in place.
                    String orderCount = orderListTotalItem.OrderCount + "";
                    String orderTotalPrice = StringUtil.showDouble(orderListTotalItem.TotalPrice);
                    orderCount = com.mimevio.seller.util.StringUtil.addRedHTML(orderCount);
                    orderTotalPrice = ConvertUtil.convertPriceHtmlStyleStr(orderTotalPrice, "#cc3333");
                    if (null != tv_orderTotalInfo) {
                        tv_orderTotalInfo.setText(Html.fromHtml("共" + orderCount + "笔订单，应收订单总额" + orderTotalPrice));
                    }
                }

                @Override
                public void onFailed(YMTAPIStatus status) {

                }
            });
        }
    }

    /**
     * 加载更多订单
     */
    private void loadMoreOrderListData() {

        UmentEventUtil.onEvent(getActivity(), "s_pg_lm_o_m");

        // Unlike a refresh, this callback does not change the adapter itself; it only ends the
        // loading states and unchecks select-all.
        orderController.requestMoreOrderListDataByOrderState(orderState, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                goneLoadingView();
                pullToRefreshListView.onRefreshComplete();
                cbSelectAll.setChecked(false);
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                goneLoadingView();
                pullToRefreshListView.onRefreshComplete();
                // On failure the list is kept and the server message is shown in a toast.
                Toast.makeText(getActivity(), status.Msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void goneLoadingView() {
        // Switches the loading layout from its loading state to the content.
        loading_layout.showContentPager();
    }

    /**
     * Trade-status changes reload only the header totals, not the list.
     */
    public void onEventMainThread(OrderTradeStatusModel orderTradeStatusModel) {
        refreshOrderListTotalHeadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDisPlay() {
        // Points the shared controller at this page's state, adapter and batch bar each time the
        // page is displayed.
        orderController = OrderController.getInstance();
        orderController.setCurrentOrderState(orderState);
        orderController.setCurrentOrderListAdapter(orderListAdapter);
        orderController.setCurrentRlSelectAll(rlSelectAll);
        // Refreshes only once onCreateView has run; before that loading_layout is still null.
        if (loading_layout != null) {
            loading_layout.start();
            refreshOrderListData();
        }

    }

}
