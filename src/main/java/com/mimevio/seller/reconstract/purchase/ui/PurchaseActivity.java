/*
 * Shows the seller's purchase list in a pull-to-refresh list and loads pages of twenty through
 * PurchaseHttp. pageIndex is shared state: a pull-down resets it to 1 so the adapter is cleared, a
 * pull-up loads the next page, and each successful bind advances it. Tapping a row opens
 * PurchaseDetailActivity with the product id in a bundle.
 */
package com.mimevio.seller.reconstract.purchase.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.purchase.adapter.PurchaseAdapter;
import com.mimevio.seller.reconstract.purchase.manager.PurchaseHttp;
import com.mimevio.seller.reconstract.purchase.model.PurchaseModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.ui.view.BubbleMessageView;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.TopBar;

import java.util.List;

public class PurchaseActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    @InjectView(R.id.action_bar)
    TopBar actionBar;
    @InjectView(R.id.purchase_list)
    PullToRefreshListView listView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private PurchaseAdapter adapter;
    /**
     * Next page to request, counted from 1; bindData increments it after each page it binds.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        initActionBar();
        initView();
        // Only this first load passes true, so the loading layout animates it; refreshes rely on
        // the list's own indicator.
        requestData(true);
    }

    private void initActionBar() {
        actionBar.setTitle(R.string.titlebar_menu_buy_assistant);
        BubbleMessageView bubbleMessageView = new BubbleMessageView(this);
        actionBar.getBarCustomView().addView(bubbleMessageView);
        actionBar.getBarback().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is attached here, before initView and the first request, so bindData always
        // finds it set.
        adapter = new PurchaseAdapter(this);
        listView.setAdapter(adapter);
    }

    private void initView() {
        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);
        // Set before any data arrives; bindData recomputes it from the size of each page.
        listView.setLastPage(true);
        listView.setOnItemClickListener(this);
    }

    private void requestData(boolean isAnim) {
        PurchaseHttp.getPurchaseList(pageIndex, pageSize, isAnim ? loadingLayout : null, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Both outcomes end the refresh indicator so the list does not keep spinning.
                listView.onRefreshComplete();
                bindData((PurchaseModel) data);
            }

            @Override
            public void onFailed(String failMsg) {
                listView.onRefreshComplete();
                GlobalUtil.shortToast(failMsg);
            }
        });

    }

    private void bindData(PurchaseModel data) {
        // A null model or Result leaves the rows, the last-page flag and pageIndex unchanged.
        if (null == data || null == data.Result) return;
        // Page 1 replaces the current rows, and later pages append.
        if (pageIndex == 1) {
            adapter.clear();
        }
        adapter.addList((List) data.Result);

        // A short page marks the end: 7 items with pageSize 20 sets the last page, while exactly
        // 20 leaves paging open even if nothing follows.
        listView.setLastPage(data.Result.size() < pageSize);

        // The empty check uses the adapter total, so an empty later page still shows the content
        // pager.
        if (adapter.getCount() == 0) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
        pageIndex++;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting here makes bindData clear the adapter when the first page returns.
        pageIndex = 1;
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestData(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The click position counts the list's header views, so their number is subtracted to get
        // the adapter index: position 3 with one header picks item 2.
        bundle.putString("data://product_id", ((PurchaseModel.PurchaseItem) adapter.getItem(position - listView.getRefreshableView().getHeaderViewsCount())).ProductId);
        Intent intent = new Intent(this, PurchaseDetailActivity.class);
        // The bundle name and the product id key must match what PurchaseDetailActivity.initParam
        // reads.
        intent.putExtra("trans_buddle_data",bundle);
        startActivity(intent);
    }

}
