/*
 * Shows one tab of the seller's coupons in a pull-to-refresh list that is paged by creation time.
 * newInstance stores the tab type in the fragment arguments. onViewCreated injects the views,
 * restores the tab type, wires the listeners and requests the first page. requestData sends the
 * tab, the lastTime cursor and pageSize to CouponsHttpManager. On success, bindData replaces or
 * appends the items, sets the last-page flag and the loading state, and nextPager moves the cursor
 * to the last item's CreateTime. Pull-down and call() clear the cursor to start over, while
 * pull-up keeps it so the next page is loaded.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.Callable;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.coupons.adapter.CouponListAdapter;
import com.mimevio.seller.reconstract.coupons.manager.CouponTabs;
import com.mimevio.seller.reconstract.coupons.manager.CouponsHttpManager;
import com.mimevio.seller.reconstract.coupons.model.CouponListResult;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 优惠券列表
 */
public class CouponListFactory extends Fragment implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener, Callable {

    /**
     * Key for the tab type in the fragment arguments, which onViewCreated reads back.
     */
    private static final String TAB_TYPE = "TAB_TYPE";

    @InjectView(R.id.list_view)
    PullToRefreshListView listView;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private CouponListAdapter mAdapter = null;

    /**
     * Working copy of the tab type; onViewCreated overwrites it from the arguments.
     */
    private int mTabType = CouponTabs.ING; // 优惠类型

    /**
     * Paging cursor: an empty value means the first page, otherwise it holds the CreateTime of the
     * last listed coupon and is sent with the next request.
     */
    private String lastTime = "";

    /**
     * A response holding fewer coupons than this marks the list as having reached its last page.
     */
    private int pageSize = 10;

    public static CouponListFactory newInstance(int type) {
        CouponListFactory fragment = new CouponListFactory();
        fragment.setTabType(type);

        return fragment;
    }

    /**
     * The type goes into the arguments as well as the field because a fragment the system
     * re-creates keeps its arguments but not its fields.
     */
    public void setTabType(int type) {
        mTabType = type;
        Bundle arguments = new Bundle();
        arguments.putInt(TAB_TYPE, type);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupons_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        // A new view starts with an empty list, so the first response must replace the list rather
        // than append to it.
        lastTime = "";
        mTabType = getArguments().getInt(TAB_TYPE, CouponTabs.ING);
        initView();
        requestData(true);
    }

    private void initView() {
        mAdapter = new CouponListAdapter(getActivity());
        mAdapter.setCallable(this);
        listView.setAdapter(mAdapter);
        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);
        // The list starts flagged as on its last page until bindData sets the flag from the size
        // of the first response.
        listView.setLastPage(true);
        listView.setOnItemClickListener(this);

        // Retry sends the request again with the current cursor and shows the loading animation.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(true);
            }
        });
    }

    /**
     * Only isAnim true starts the loading layout; pull gestures pass false because the list shows
     * its own refresh indicator. Both callbacks end the refresh state before anything else.
     */
    private void requestData(boolean isAnim) {
        if (isAnim)
            loadingLayout.start();
        CouponsHttpManager
                .getConponsList(mTabType, lastTime, pageSize, new ResultCallback<CouponListResult>() {
                    @Override
                    public void onSuccess(CouponListResult data) {
                        listView.onRefreshComplete();
                        bindData(data);
                    }

                    @Override
                    public void onError(String msg) {
                        listView.onRefreshComplete();
                        loadingLayout.showFailedPager(msg);
                        GlobalUtil.shortToast(msg);
                    }
                });
    }

    private void bindData(CouponListResult result) {

        // A null result leaves the list and the cursor unchanged, although the refresh state has
        // already ended.
        if (result == null)
            return;

        // An empty cursor means this response is the first page, so the old items are dropped.
        if (TextUtils.isEmpty(lastTime)) {
            mAdapter.clear();
        }

        mAdapter.addList(result.getCouponList());
        // Example: with pageSize 10, a response of 7 coupons gives 7 < 10, so the list is flagged
        // as on its last page; a response of exactly 10 is not flagged.
        listView.setLastPage(result.getCouponList().size() < pageSize);

        // The count is taken after merging, so the empty pager appears only when no page has
        // returned any coupons.
        if (mAdapter.getCount() == 0) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
        nextPager();
    }

    /**
     * The cursor comes from the adapter's last item, so it tracks everything loaded so far; with
     * no items it goes back to empty and the next request starts over.
     */
    private void nextPager() {
        CouponListResult.CouponEntity data = mAdapter.getLastItem();
        lastTime = data == null ? "" : data.CreateTime;
    }

    /**
     * Reloads from the first page with the loading animation and returns the tab type; the adapter
     * and the hosting activity call this.
     */
    @Override
    public Object call() {
        lastTime = "";
        requestData(true);
        return mTabType;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        lastTime = "";
        requestData(false);

        UmentEventUtil.onEvent(getActivity(), "s_pg_rf_coupon_management");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestData(false);
        UmentEventUtil.onEvent(getActivity(), "s_pg_lm_coupon_management");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent(getActivity(), CouponDetailActivity.class);
        // The position counts the list's header views, so the header count is subtracted to get
        // the adapter index. With one header, a tap at position 3 opens item 2.
        it.putExtra("data://coup_id", ((CouponListResult.CouponEntity) mAdapter.getItem(position - listView.getRefreshableView().getHeaderViewsCount())).CouponId);
        startActivity(it);
    }

    public String getTitle() {
        return CouponTabs.getTabName(mTabType);
    }

    public int getTabType() {
        return mTabType;
    }
}
