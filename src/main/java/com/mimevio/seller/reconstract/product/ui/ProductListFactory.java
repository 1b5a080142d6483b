/*
 * Paged product list fragment for one tab and sub-tab, loaded over HTTP into a pull-to-refresh
 * list. onViewCreated binds views, registers for EventBus, builds the request params from the
 * arguments, sets up the adapter and controller, then loads the first page with the loading
 * animation. Each successful page sends the returned counter to the listener, appends the products
 * and advances the page index, so pull-up continues where the last load stopped. Pull-down, live
 * events and refresh start again from the first page. Product operations go through
 * ProductOperationController, whose callback both forwards the new counter and updates the adapter
 * rows according to the action.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.product.adapter.ProductListAdapter;
import com.mimevio.seller.reconstract.product.manager.Action;
import com.mimevio.seller.reconstract.product.manager.ObtainProductParams;
import com.mimevio.seller.reconstract.product.manager.ProductCounter;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.ProductOperationController;
import com.mimevio.seller.reconstract.product.model.ProductListModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

public class ProductListFactory extends Fragment implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * Argument keys read back in initParam.
     */
    public final static String TYPE_DATA = "TYPE_DATA";
    public final static String SUB_TYPE_DATA = "SUB_TYPE_DATA";

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.list_view)
    PullToRefreshListView listView;

    private ProductListAdapter mAdapter = null;
    private OnInteractionListener<ProductCounter> mOnInteractionListener = null;
    private ProductOperationController operationController = null;

    //请求参数
    private ObtainProductParams mObtainProductParams = null;
    /**
     * Tab selects the selling or warehouse list. The sub-tab selects the section within it, and it
     * also keys the counter map in bindData.
     */
    private int mTabType = 0;    //标记为进/销售
    private int mTabSubType = 0;    //标记为在售，或已卖完等


    /**
     * The tab values travel in the arguments Bundle, while the listener is held only in a field.
     */
    public static ProductListFactory instance(int tabType, int subTabType, OnInteractionListener<ProductCounter> onInteractionListener) {
        final ProductListFactory fragment = new ProductListFactory();
        final Bundle bundle = new Bundle();
        bundle.putInt(TYPE_DATA, tabType);
        bundle.putInt(SUB_TYPE_DATA, subTabType);
        fragment.setArguments(bundle);
        fragment.setOnInteractionListener(onInteractionListener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warehouse_product_list_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);

        initParam();
        initView();
        reauestData(true);
    }

    private void initParam() {
        Bundle bundle = getArguments();
        mTabType = bundle.getInt(TYPE_DATA);
        mTabSubType = bundle.getInt(SUB_TYPE_DATA);
        mObtainProductParams = new ObtainProductParams(mTabType, mTabSubType);
    }

    private void initView() {
        // Each completed operation first forwards the updated counter, when there is one, to the
        // listener, then updates the list rows.
        operationController = new ProductOperationController(getActivity(), mTabSubType) {
            @Override
            public void actionHandler(int actionId, Product product, ProductCounter counter) {
                if (mOnInteractionListener != null && counter != null)
                    mOnInteractionListener.onInteraction(counter);

                onActionHandler(actionId, product);
            }
        };

        mAdapter = new ProductListAdapter(getActivity(), mTabType, mTabSubType);
        mAdapter.setOperationController(operationController);

        // The adapter's header view is added for every sub-tab except the all-products one.
        if (mTabSubType != Action.ALL_TAB) {
            View headerView = mAdapter.getHeaderView();
            listView.getRefreshableView().addHeaderView(headerView);
        }

        listView.setAdapter(mAdapter);

        listView.setOnRefreshListener(this);
        listView.getRefreshableView().setHeaderDividersEnabled(false);
        listView.setScrollingWhileRefreshingEnabled(true);
    }

    /**
     * 处理带直播ID的直播事件，重新加载列表
     */
    public void onEventMainThread(LiveEvent event) {
        if ((event.type == 4 || event.type == 5) && !TextUtils.isEmpty(event.liveId)) {
            mObtainProductParams.reset();
            reauestData(true);
        }
    }

    /**
     * Updates the list in place without reloading. An update replaces the row, and take-down or
     * delete removes it. Putaway keeps the row only on the all tab. Joining a live stays on the
     * living sub-tab but leaves any other sub-tab.
     */
    private void onActionHandler(int actionId, Product product) {
        switch (actionId) {
            case Action.UPDATE_ACTION:
                mAdapter.replaceProduct(product);
                break;

            case Action.DOWN_SHELF_ACTION:
                mAdapter.remove(product);
                break;

            case Action.PUTAWAY_ACTION:
                if (mTabSubType != Action.ALL_TAB)
                    mAdapter.remove(product);
                else
                    mAdapter.notifyDataSetChanged();
                break;

            case Action.DELETE_ACTION:
                mAdapter.remove(product);
                break;

            case Action.JOIN_LIVE_ACTION:
                if (mTabSubType == Action.LIVING_TAB)
                    mAdapter.notifyDataSetChanged();
                else
                    mAdapter.remove(product);
                break;

            default:
                break;
        }
    }

    /**
     * Incoming params get TabType set to this fragment's sub-tab before they are adopted. A null
     * argument keeps the current params. No request is made here directly; the list is only put
     * into its refreshing state.
     */
    public void refresh(ObtainProductParams obtainProductParams) {
        if (obtainProductParams != null) {
            obtainProductParams.TabType = mTabSubType;
            mObtainProductParams = obtainProductParams;
        }
        listView.setRefreshing();
    }

    /**
     * With hasAnim the loading layout shows progress during the request. Otherwise null is passed
     * and only the list's own refresh indicator is used.
     */
    private void reauestData(boolean hasAnim) {

        ProductHttpManager.getSellerProductList(hasAnim ? loadingLayout : null,
                mObtainProductParams, new DataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // listView is null once onDestroyView has run ButterKnife.reset, so a late
                        // response is ignored. A late failure still shows its toast.
                        if (listView == null)
                            return;
                        listView.onRefreshComplete();
                        bindData((ProductListModel) data);
                    }

                    @Override
                    public void onFailed(String failMsg) {
                        if (listView != null)
                            listView.onRefreshComplete();
                        GlobalUtil.shortToast(failMsg);
                    }
                });
    }

    /**
     * 设置数据
     */
    private void bindData(ProductListModel productModel) {

        ProductCounter productCounter = productModel.getProductCounter();

        if (mOnInteractionListener != null)
            mOnInteractionListener.onInteraction(productCounter);

        if (mObtainProductParams.PageIndex == 1)
            mAdapter.clear();

        mAdapter.addList(productModel.getProductList());

        listView.setLastPage(mAdapter.getCount() == productCounter.toMap().get(mTabSubType));

        checkEmptyPager();

        mObtainProductParams.nextPager();
    }

    /**
     * Chooses between the empty pager and the content by the adapter's row count after the append.
     */
    private void checkEmptyPager() {
        if (mAdapter.getCount() == 0)
            loadingLayout.showEmptyPager();
        else
            loadingLayout.showContentPager();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mObtainProductParams.reset();
        reauestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        reauestData(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            operationController.activityResult(requestCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    public void setOnInteractionListener(OnInteractionListener<ProductCounter> onInteractionListener) {
        this.mOnInteractionListener = onInteractionListener;
    }
}
