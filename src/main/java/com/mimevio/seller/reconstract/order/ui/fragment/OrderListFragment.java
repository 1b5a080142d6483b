/*
 * Shows one tab of a seller's orders as a pull-to-refresh list with a totals header, loaded one
 * page at a time. For orderStatus 2 and 101 it also shows a select-all bar and a batch operation
 * button. newInstance stores the tab type and pager type in the arguments, onViewCreated reads
 * them back, and init wires the adapter, header, controller and batch views. lastOrderId is the
 * paging cursor: while it is empty, bindData treats the response as the first page and clears the
 * rows and the selection, and nextPager then moves it to the last loaded order. displayPager posts
 * displayRunnable, which resets this state and reloads both the list and the totals. The selection
 * list is shared by the adapter's check callback, the select-all click handler and
 * refreshBatchBottomViewData, and the fragment must be hosted by OrderManagerActivity because
 * getCurrentDate casts to it.
 */
package com.mimevio.seller.reconstract.order.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.order.adapter.OrderListAdapter;
import com.mimevio.seller.reconstract.order.manager.OrderController;
import com.mimevio.seller.reconstract.order.manager.OrderDateTypeEntity;
import com.mimevio.seller.reconstract.order.manager.OrderRequest;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.model.OrderListTotalInfoResult;
import com.mimevio.seller.reconstract.order.model.OrderTabType;
import com.mimevio.seller.reconstract.order.ui.activity.OrderManagerActivity;
import com.mimevio.seller.reconstract.order.view.OrderOperationBottomView;
import com.mimevio.seller.reconstract.ui.BaseFragment;
import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.lv_animations.appearance.AnimationAdapter;
import com.tortanix.framework.ui.lv_animations.appearance.simple.ScaleInAnimationAdapter;
import com.tortanix.framework.utils.StringUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.lvPullToRefresh)
    PullToRefreshListView listView;
    @InjectView(R.id.rlSelectAll)
    LinearLayout rlSelectAll;
    @InjectView(R.id.OrderOperationBottomView)
    OrderOperationBottomView orderOperationBottomView;
    @InjectView(R.id.cbSelectAll)
    CheckBox cbSelectAll;
    @InjectView(R.id.tvOrderOperation)
    TextView tvOrderOperation;
    /**
     * This holds the rows and their selection flags; the list view shows it through the
     * ScaleInAnimationAdapter wrapper set in init.
     */
    private OrderListAdapter adapter;
    /**
     * This is found by hand in initListHeader and is not injected, so ButterKnife.reset does not
     * clear it.
     */
    TextView tv_orderTotalInfo;

    /**
     * On batch tabs, initBatchCheckView swaps this for the list the bottom view returns, and every
     * later add, remove and clear acts on that list.
     */
    private List<OrderDataEntity> selectedOrderDataItemList = new ArrayList<OrderDataEntity>();//当前选中的是订单列表
    private OrderController mOrderController;

    /**
     * Both values must be set before the view is created, because init and initBatchCheckView read
     * orderTabType. They also go into the arguments, which the system keeps when it rebuilds the
     * fragment through its default constructor (a turn of the phone, a restored process).
     */
    public static OrderListFragment newInstance(OrderTabType type, int pagerType) {
        OrderListFragment fragment = new OrderListFragment();
        fragment.setOrderTabType(type);
        fragment.setPagerType(pagerType);
        Bundle arguments = new Bundle();
        arguments.putSerializable("orderTabType", type);
        arguments.putInt("pagerType", pagerType);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * onViewCreated overwrites both fields from the arguments, so the view needs the arguments
     * that newInstance sets, and these defaults apply only before the view exists.
     */
    private OrderTabType orderTabType = OrderTabType.OTHER;
    private int pagerType = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View viewContent = inflater.inflate(R.layout.include_pull_to_refresh_listview, container, false);
        ButterKnife.inject(this, viewContent);
        return viewContent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderTabType = (OrderTabType) getArguments().getSerializable("orderTabType");
        pagerType = getArguments().getInt("pagerType");

        // init reads orderTabType, so it must run after the two fields are read from the
        // arguments.
        init();
        createPage("dingdanliebiaoye", "dingdanliebiaoye", false);
    }

    private AnimationAdapter mAnimationAdapter;

    private void init() {
        // The header goes in before setAdapter, which older ListView versions require for
        // addHeaderView.
        initListHeader();

        adapter = new OrderListAdapter(getActivity());
        listView.setOnRefreshListener(OrderListFragment.this);
        listView.setScrollingWhileRefreshingEnabled(true);
        // bindData later resets this flag according to whether a page came back empty.
        listView.setLastPage(true);

        mAnimationAdapter = new ScaleInAnimationAdapter(adapter);
        // The animation wrapper needs the inner ListView, not the pull-to-refresh container.
        mAnimationAdapter.setAbsListView(listView.getRefreshableView());
        listView.setAdapter(mAnimationAdapter);

        rlSelectAll.setVisibility(View.GONE);

        mOrderController = new OrderController();

        // This runs last because it uses the adapter, and for status 2 refreshBatchBottomViewData
        // also uses mOrderController.
        initBatchCheckView();

    }

    /**
     * 初始化（显示）订单汇总信息
     */
    private void initListHeader() {
        View orderTotalHeadView = View.inflate(getActivity(), R.layout.include_head_order_list_view, null);
        listView.getRefreshableView().addHeaderView(orderTotalHeadView);
        tv_orderTotalInfo = (TextView) orderTotalHeadView.findViewById(R.id.tv_orderTotalInfo);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clearing the cursor makes bindData treat the reply as a first page. Unchecking by code
        // only recolours the box, because the select-all logic is in the click listener.
        lastOrderId = "";
        cbSelectAll.setChecked(false);
        requestData(false);
        getOrderInforData();

        //umeng back statis
        UmentEventUtil.onEvent(getActivity(), "s_pg_rf_return");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // This keeps the lastOrderId that nextPager set, so the request continues after the last
        // loaded order.
        requestData(false);
    }

    public void initBatchCheckView() {
        //如果是待确认订单列表或者已备货待发货列表, 初始化批量发货和拒绝订单操作按钮
        if (orderTabType.orderStatus == 2
                || orderTabType.orderStatus == 101)
        {
            // The listeners go in before the first refreshBatchBottomViewData, and that call reads
            // the bottom view's button, so initBatchOperationViewsByOrderStatus must run first.
            initBatchBottomViewEvent();
            orderOperationBottomView.initBatchOperationViewsByOrderStatus(orderTabType.orderStatus);
            rlSelectAll.setVisibility(View.VISIBLE);
            adapter.setShowCheckBox();
            selectedOrderDataItemList = orderOperationBottomView.getOrderItemByBatchOperationList();
            refreshBatchBottomViewData();
        }
        //若是风控订单，则初始化判断是否可选, orderStatus 为风控订单特定状态
        if (orderTabType.orderStatus == 2) {
            adapter.setRiskOrderCheck(true);
        }
    }

    private void initBatchBottomViewEvent() {
        adapter.setOnOrderItemCheckedListener(new OrderListAdapter.OnOrderItemCheckedListener() {

            @Override
            public void onCheckedChange(OrderDataEntity orderItem) {
                // This relies on the adapter having already flipped isSelected; remove finds the
                // item through OrderDataEntity's equals.
                if (orderItem.isSelected)
                    selectedOrderDataItemList.add(orderItem);
                else
                    selectedOrderDataItemList.remove(orderItem);
                refreshBatchBottomViewData();
            }
        });
        cbSelectAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 选中时的逻辑处理
                selectedOrderDataItemList.clear();
                // A CheckBox toggles before onClick runs, so isChecked already holds the new
                // state.
                if (cbSelectAll.isChecked()) {
                    mOrderController.toSelectAllOrderItem(adapter.getList(), orderTabType.orderStatus);
                    if (orderTabType.orderStatus != 2) {
                        selectedOrderDataItemList.addAll(adapter.getList());
                    } else {
                        // Only non-risk orders are selected; for example, with 5 rows of which 2
                        // have IsRiskOrder set, 3 go into the selection.
                        List<OrderDataEntity> list = new ArrayList<OrderDataEntity>();
                        for (OrderDataEntity selectItem : adapter.getList()) {
                            if (!selectItem.IsRiskOrder) {
                                list.add(selectItem);
                            }
                        }
                        if (list.size() == 0) {
                            showToast("无可操作订单");
                            refreshBatchBottomViewData();
                            // This early return skips notifyDataSetChanged, so the rows are not
                            // redrawn.
                            return;
                        } else {
                            selectedOrderDataItemList.addAll(list);
                        }
                    }
                } else { // 全不选的逻辑处理
                    mOrderController.toCancelSelectAllOrderItem(adapter.getList(), orderTabType.orderStatus);
                    if (orderTabType.orderStatus == 2) {
                        // When every row is in the controller's list for true, the toast is shown
                        // and the method returns without redrawing.
                        if (mOrderController.getRiskOrSafetyOrderList(adapter.getList(), true).size() == adapter.getList().size()) {
                            showToast("无可操作订单");
                            refreshBatchBottomViewData();
                            return;
                        }
                    }
                }
                // The fragment's own notifyDataSetChanged is used here, which starts a full
                // pull-down refresh when the adapter is empty.
                notifyDataSetChanged();
                refreshBatchBottomViewData();
            }
        });

        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This listener only sets the colour, so setChecked calls from
                // refreshBatchBottomViewData never change the selection.
                cbSelectAll.setTextColor(isChecked ? getResources().getColor(R.color.c9)
                        : getResources().getColor(R.color.c6));
            }
        });
    }

    private void refreshBatchBottomViewData() {
        // The box is checked only when every selectable row is selected and there is at least one.
        // For example, 4 rows with 4 selected are checked, 0 rows are not, and after a second page
        // of 3 is added to 3 selected rows it becomes 3 of 6, so the box is unchecked. The header
        // belongs to the ListView, not to this adapter, so it is not counted.
        if (orderTabType.orderStatus != 2) {
            if (selectedOrderDataItemList.size() == adapter.getCount() && adapter.getCount() > 0)
                cbSelectAll.setChecked(true);
            else
                cbSelectAll.setChecked(false);
        } else {
            // 可操作订单数
            if (selectedOrderDataItemList.size() == mOrderController.getRiskOrSafetyOrderList(adapter.getList(), false).size()
                    && mOrderController.getRiskOrSafetyOrderList(adapter.getList(), false).size() > 0) {
                cbSelectAll.setChecked(true);
            } else {
                cbSelectAll.setChecked(false);
            }
        }
        // The operation button is disabled and grey while nothing is selected.
        if (selectedOrderDataItemList.size() == 0) {
            tvOrderOperation.setEnabled(false);
            tvOrderOperation.setTextColor(getResources().getColor(R.color.c5));
        } else {
            tvOrderOperation.setEnabled(true);
            tvOrderOperation.setTextColor(getResources().getColor(R.color.c9));
        }
        // The tag carries the button type to toActivityButtons through the clicked view.
        // setOnClickListener replaces the previous listener on each refresh, so only one is
        // active.
        tvOrderOperation.setTag(orderOperationBottomView.getOrderOperationBtn().buttonType);
        tvOrderOperation.setText(orderOperationBottomView.getOrderOperationBtnStr());
        tvOrderOperation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                orderOperationBottomView.toActivityButtons(v);
            }
        });
    }

    /**
     * This is the OrderId of the last loaded row, sent as the paging cursor. An empty value means
     * the first page.
     */
    private String lastOrderId = "";

    private void requestData(boolean isAnim) {
        //umeng manual statis
        UmentEventUtil.onEvent(getActivity(), "s_pg_rf_o_m");

        // Only displayRunnable passes true and hands over the loading layout; pull refreshes pass
        // null.
        OrderRequest.toRequestOrderDataList(isAnim ? loadingLayout : null,
                pagerType,
                orderTabType.orderStatus,
                lastOrderId,
                getCurrentDate(),
                new DataCallBack() {
                    @Override
                    public void onFailed(String msg) {
                        // The pull indicator is stopped in both branches. A failure leaves the
                        // rows and lastOrderId as they were.
                        listView.onRefreshComplete();
                        GlobalUtil.shortToast(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        listView.onRefreshComplete();
                        // The cast assumes this request delivers a List of OrderDataEntity.
                        bindData((List<OrderDataEntity>) data);
                    }
                });
    }

    private void bindData(List<OrderDataEntity> orderlist) {
        // An empty cursor means the first page, so old rows, the red point for this status and the
        // selection are dropped.
        if (TextUtils.isEmpty(lastOrderId)) {
            adapter.clear();
            mOrderController.clearRedPoint(orderTabType.orderStatus);
            selectedOrderDataItemList.clear();
        }
        adapter.addList(orderlist);
        adapter.setOrderTabType(orderTabType);
        // This re-checks the select-all state against the new row count before the empty page is
        // shown.
        checkExpectRec();
        checkEmptyPager();
        // An empty page marks the list as the last page, which stops further loading at the
        // bottom.
        listView.setLastPage(orderlist == null || orderlist.size() == 0);
        nextPager();
    }

    /**
     * 数据为空时显示空布局
     */
    private void checkEmptyPager() {
        if (adapter.getCount() == 0) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
    }

    private void nextPager() {
        // If the adapter is still empty, lastOrderId stays "", so the next pull-up asks for the
        // first page again and bindData clears the list.
        OrderDataEntity data = adapter.getLastItem();
        if (data != null) {
            lastOrderId = data.OrderId;

            //umeng load mord statis
            UmentEventUtil.onEvent(getActivity(), "s_pg_lm_o_m");
        }
    }

    /**
     * 获取订单汇总信息
     */
    public void getOrderInforData() {
        OrderRequest.getOrderListTotalInfo(
                pagerType,
                orderTabType.orderStatus,
                getCurrentDate(),
                new DataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        bindOrderInforData((OrderListTotalInfoResult.OrderListTotalInfoItem) data);
                    }

                    @Override
                    public void onFailed(String failMsg) {
                        GlobalUtil.shortToast(failMsg);
                    }
                });
    }

    private void bindOrderInforData(OrderListTotalInfoResult.OrderListTotalInfoItem data) {
        // For example, 12 orders give the text 共12笔订单，应收 followed by the styled price, with the
        // count in red HTML.
        String orderCount = data.OrderCount + "";
        String orderTotalPrice = StringUtil.showDouble(data.TotalPrice);

        orderCount = com.mimevio.seller.util.StringUtil.addRedHTML(orderCount);
        orderTotalPrice = ConvertUtil.convertPriceHtmlStyleStr(orderTotalPrice, "#cc3333");

        // The field is null only until initListHeader has run.
        if (tv_orderTotalInfo != null) {
            tv_orderTotalInfo.setText(
                    Html.fromHtml(
                            "共" + orderCount + "笔订单，应收" + orderTotalPrice));
        }
    }

    @Override
    public void onDestroyView() {
        // Pending reloads are removed before ButterKnife.reset clears the views that run would
        // use.
        mHandler.removeCallbacks(displayRunnable);
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public void setOrderTabType(OrderTabType type) {
        orderTabType = type;
    }

    public void setPagerType (int pagerType){
        this.pagerType = pagerType;
    }

    public String getTitle() {
        // Before onViewCreated this returns the tab type given to setOrderTabType.
        return orderTabType.orderName;
    }

    /**
     * This clears the cursor and the selection so that the next bindData rebuilds everything, and
     * it scrolls back to the first row.
     */
    private void reset() {
        lastOrderId = "";
        loadingLayout.clear();
        cbSelectAll.setChecked(false);
        listView.getRefreshableView().setSelection(0);
        selectedOrderDataItemList.clear();
    }

    private Handler mHandler = new Handler();
    private Runnable displayRunnable = new Runnable() {

        @Override
        public void run() {
            // While the fragment is not attached, displayPager posts again, so this retries every
            // 41 ms and logs an event on each try until isAdded is true.
            if (isAdded()) {
                reset();
                requestData(true);
                getOrderInforData();
            } else {
                // 尚未添加到 Activity 时稍后重试
                displayPager();
            }

        }
    };

    public void displayPager() {
        // Every call queues one more run, and pending runs are removed only when the view is
        // destroyed, so two quick calls give two reloads.
        mHandler.postDelayed(displayRunnable, 41);

        UmentEventUtil.onEvent(getActivity(), "s_pg_lm_return");
    }

    public void notifyDataSetChanged() {
        if (adapter != null){
            if (adapter.getCount() > 0) {
                adapter.notifyDataSetChanged();
                checkExpectRec();
            } else {
                // An empty adapter triggers a full pull-down reload, which also unchecks
                // select-all.
                onPullDownToRefresh(listView);
            }
        }
    }

    public OrderListAdapter getAdapter() {
        return adapter;
    }

    public OrderTabType getOrderTabType() {
        return orderTabType;
    }

    /**
     * 检查是否需要刷新批量操作按钮状态
     */
    public void checkExpectRec() {
        // Only the batch tabs have a select-all bar and an operation button to update.
        if (orderTabType.orderStatus == 2
                || orderTabType.orderStatus == 101) {
            refreshBatchBottomViewData();
        }
    }

    public OrderDateTypeEntity getCurrentDate() {
        // This throws if the host is not an OrderManagerActivity, or if the fragment is detached
        // and getActivity returns null.
        OrderManagerActivity activity = (OrderManagerActivity) getActivity();
        return activity.getCurrentDate();
    }

    private Toast mToast;

    /**
     * One Toast is reused, so quick messages replace its text instead of queueing. A null or empty
     * message shows nothing.
     */
    public void showToast(CharSequence msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (mToast == null) {
                mToast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(msg);
            }
            mToast.show();
        }
    }
}
