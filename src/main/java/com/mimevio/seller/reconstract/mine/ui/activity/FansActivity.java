/*
 * Shows the seller's fans as a pull-to-refresh list that loads in batches of pageCount items,
 * using the post time of the last loaded fan as the cursor for the next request. onCreate binds
 * the views, builds the title bar and list, then fires the first request. Each response goes
 * through bindData, which replaces or appends rows, picks the loading layout's page and advances
 * the cursor via nextPage. Pulling down resets the cursor to 0 to reload from the top; pulling up
 * sends the current cursor to fetch the following batch.
 */
package com.mimevio.seller.reconstract.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.mine.adapter.FansAdapter;
import com.mimevio.seller.reconstract.mine.model.FansEntity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.ui.view.BubbleMessageView;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.TopBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 粉丝
 */
public class FansActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    @InjectView(R.id.fans_titlebar_layout)
    LinearLayout fans_titlebar_layout;
    private TopBar topBar;
    @InjectView(R.id.fans_list)
    PullToRefreshListView refreshListView;
    @InjectView(R.id.fans_loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Batch size sent as LoadCount on each request.
     */
    private int pageCount = 20;
    /**
     * Paging cursor: 0 means the first page, otherwise the LongPostTime of the last fan shown;
     * only nextPage and the pull-down handler write it.
     */
    private long lastTime = 0;
    private BasicAdapter<FansEntity> adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        ButterKnife.inject(this);
        initTitleBar();
        initView();
        getNewFansList();
    }

    private void initTitleBar() {
        topBar = new TopBar(this);
        fans_titlebar_layout.addView(topBar);
        topBar.getBarback().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setTitle("粉丝");

        BubbleMessageView bubbleMessageView = new BubbleMessageView(FansActivity.this);
        topBar.getBarCustomView().addView(bubbleMessageView);
    }

    private void initView() {
        adapter = new FansAdapter(this);
        refreshListView.setAdapter(adapter);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setScrollingWhileRefreshingEnabled(true);
        loadingLayout.showLoadingPager();
        loadingLayout.setEmptyText("你还没有粉丝呢~\\n继续努力吧！~");
        loadingLayout.setEmptyImage(R.drawable.fans_empty_icon);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewFansList();
            }
        });
    }

    /**
     * 获取粉丝列表
     */
    private void getNewFansList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("SellerId", AccountService.getInstance().getUserId());
        params.put("LoadCount", pageCount + "");
        // For example, once a first batch of 20 has arrived, this carries the 20th fan's
        // LongPostTime, so the server returns the batch after it.
        params.put("LastLongPostTime", lastTime + "");

        MimevioRequest.get("Api/User/GetSellerFansList", params, new ResultCallback<List<FansEntity>>() {
            @Override
            public void onSuccess(List<FansEntity> list) {
                refreshListView.onRefreshComplete();
                bindData(list);
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
                // With no rows yet, the failed page and its retry button replace the list.
                // Otherwise the rows stay and nextPage restores the cursor from the last row,
                // which undoes the reset to 0 made by a pull-down that then failed.
                if (adapter.isEmpty()) {
                    loadingLayout.showFailedPager(msg);
                } else {
                    refreshListView.onRefreshComplete();
                    nextPage();
                }
            }
        });
    }

    /**
     * 绑定数据
     */
    private void bindData(List<FansEntity> list) {
        // Cursor 0 marks a fresh load, so old rows are dropped before adding; a later batch is
        // appended.
        if (lastTime == 0) {//第一页
            adapter.clear();
        }
        adapter.addList(list);

        // An empty or null batch marks the list as having no further page.
        refreshListView.setLastPage(list == null || list.size() == 0);
        if (adapter.getCount() == 0) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
        nextPage();
    }

    /**
     * 下一页启动
     */
    private void nextPage() {
        // The cursor only moves when the adapter has a last item; with an empty list it keeps its
        // current value.
        FansEntity data = adapter.getLastItem();
        if (null != data) {
            lastTime = data.LongPostTime;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        lastTime = 0;
        getNewFansList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        getNewFansList();
    }
}
