/*
 * Shows one tab of the refund list, with pull-down refresh and pull-up paging. Pages are requested
 * with lastRefundId as a cursor: empty means the first page, otherwise it is the id of the last
 * loaded item. bindData replaces or appends rows to match. The owning activity calls displayPager
 * to reload the tab, and that path waits until the fragment is attached before resetting the
 * cursor and fetching with the loading animation.
 */
package com.mimevio.seller.reconstract.refunds.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.refunds.RefundRequest;
import com.mimevio.seller.reconstract.refunds.RefundTabType;
import com.mimevio.seller.reconstract.refunds.adapter.RefundListAdapter;
import com.mimevio.seller.reconstract.refunds.model.RefundEntity;
import com.mimevio.seller.reconstract.refunds.model.RefundManagerModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 买家退款，退货列表
 *
 */
public class RefundListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @InjectView(R.id.list_view)
    PullToRefreshListView listView;
    /**
     * Root view of the fragment, also used to show the loading, empty and content states.
     */
    private LoadingLayout loadingLayout = null;
    private RefundListAdapter adapter = null;
    private RefundTabType type;// 当前类型
    /**
     * Paging cursor; an empty string asks for the first page and makes bindData clear the adapter.
     */
    private String lastRefundId = "";
    private Handler mHandler = new Handler();

    /**
     * Sets the tab type directly on the instance; getTitle and requestData read it.
     */
    public static RefundListFragment newInstance(RefundTabType type) {
        RefundListFragment fragment = new RefundListFragment();
        fragment.setType(type);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadingLayout = (LoadingLayout) inflater.inflate(R.layout.fragment_refunds_list_layout, container, false);
        ButterKnife.inject(this, loadingLayout);
        return loadingLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Pull-up stays disabled until a page has been bound and bindData decides whether more pages
     * may follow.
     */
    private void init() {
        adapter = new RefundListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);// 设置刷新时是否可以滚动
        listView.setLastPage(true);// 初始不允许上拉
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RefundEntity data = (RefundEntity) adapter.getItem(position);
                RefundDetailActivity.open(view.getContext(), data.Id);
                UmentEventUtil.onEvent(getActivity(), "s_tab_r_d_f_return_click");
            }
        });
    }

    /**
     * Only a display-triggered load passes loadingLayout, so pull refreshes show no full loading
     * animation; both outcomes end the refresh indicator.
     */
    private void requestData(boolean isAnim) {
        RefundRequest.getRefundList(lastRefundId, type, isAnim ? loadingLayout : null, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                listView.onRefreshComplete();
                bindData((RefundManagerModel) data);
            }

            @Override
            public void onFailed(String failMsg) {
                listView.onRefreshComplete();
                GlobalUtil.shortToast(failMsg);
            }
        });
    }

    /**
     * Example: a first page of 20 items clears the adapter, adds 20, leaves pull-up enabled and
     * sets the cursor to the 20th id. A later pull-up that returns 0 items adds nothing, marks the
     * last page and keeps the cursor.
     */
    private void bindData(RefundManagerModel data) {
        if (data == null || data.Result == null) {
            return;
        }

        if (TextUtils.isEmpty(lastRefundId)) {
            adapter.clear();
        }

        adapter.addList(data.Result);

        listView.setLastPage(data.Result.size() == 0);

        if(adapter.getCount() == 0){
            loadingLayout.showEmptyPager();
        }else {
            loadingLayout.showContentPager();
        }
        nextPager();
    }

    /**
     * Leaves the cursor unchanged when the adapter has no items.
     */
    private void nextPager() {
        RefundEntity data = adapter.getLastItem();
        if (data != null) {
            lastRefundId = data.Id;
        }
    }

    public String getTitle() {
        return type.name;
    }

    /**
     * Clears the cursor so the response replaces the list instead of appending to it.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        lastRefundId = "";
        requestData(false);
        UmentEventUtil.onEvent(getActivity(), "s_pg_rf_return");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestData(false);
    }

    /**
     * If the fragment is not yet attached, reposts itself through displayPager every 41 ms until
     * it is, and each retry logs the page event again. onDestroy removes the pending callback.
     */
    private Runnable displayRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) {
                reset();
                requestData(true);
            }
            else {
                displayPager();
            }
        }
    };

    public void displayPager() {
        mHandler.postDelayed(displayRunnable, 41);
        UmentEventUtil.onEvent(getActivity(), "s_pg_lm_return");
    }

    /**
     * Also scrolls the inner ListView back to its first row.
     */
    private void reset() {
        lastRefundId = "";
        loadingLayout.clear();
        listView.getRefreshableView().setSelection(0);
    }

    public void setType(RefundTabType type) {
        this.type = type;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(displayRunnable);
        super.onDestroy();
    }
}
