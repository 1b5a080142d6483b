/*
 * Shows a paged, pull-to-refresh list of lives with loading, empty and failed states. onCreate
 * binds views, then init sets up the adapter and listeners and loads the first page. requestData
 * fetches page pageIndex of pageSize items, and on success bindData merges the page and advances
 * pageIndex. Pulling down resets to page 1 and pulling up loads the next page. While registered
 * with EventBus, an InteractiveLiveEvent of type 0 reloads the list from page 1.
 */
package com.mimevio.seller.reconstract.live.interactivelive.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.interactivelive.adapter.InteractiveLiveAdapter;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveHttpManager;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveEvent;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveUtils;
import com.mimevio.seller.reconstract.live.interactivelive.models.LiveListModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

import de.greenrobot.event.EventBus;

public class InteractiveLiveActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.listView)
    PullToRefreshListView listView;
    InteractiveLiveAdapter adapter;
    /**
     * The 1-based page the next request fetches. bindData advances it after each success and
     * onPullDownToRefresh resets it.
     */
    int pageIndex = 1;
    int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactive_activity_layout);
        // Must run before init, which dereferences listView and loadingLayout.
        ButterKnife.inject(this);
        init();
        EventBus.getDefault().register(this);
    }

    public void init() {
        adapter = new InteractiveLiveAdapter(this,mLoadingDialog);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry keeps the current pageIndex, so it refetches whichever page failed.
                requestData(true);
            }
        });
        requestData(true);
    }

    /**
     * isAnim shows the full loading state first. Pull-up passes false so the current rows stay
     * visible while the next page loads.
     */
    public void requestData(boolean isAnim) {
        if (isAnim) {
            loadingLayout.start();
        }
        InteractiveHttpManager.getInteractiveLives(pageIndex, pageSize, new ResultCallback<LiveListModel>() {
            @Override
            public void onSuccess(LiveListModel data) {
                // Called on both paths so the pull indicator always stops.
                listView.onRefreshComplete();
                loadingLayout.showContentPager();
                bindData(data);
            }

            @Override
            public void onError(String msg) {
                listView.onRefreshComplete();
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    private void bindData(LiveListModel data) {
        // Example: the first load has pageIndex 1, clears the adapter, adds up to 20 rows and
        // moves to 2. A pull-up then appends page 2 and moves to 3.
        if (pageIndex == 1) {
            adapter.clear();
        }
        adapter.addList(data.LiveList);
        // Only a null or empty page marks the last page. A short page of, say, 7 rows does not, so
        // one more pull-up is needed to learn the end was reached.
        listView.setLastPage(data.LiveList == null || data.LiveList.isEmpty());
        checkEmptyPager();
        // Advances even when the page was empty.
        pageIndex++;
    }

    /**
     * Decides from the adapter's total row count, overriding the showContentPager call made just
     * before bindData.
     */
    private void checkEmptyPager() {
        if (adapter.isEmpty()) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reset before requesting so bindData clears the old rows when page 1 arrives.
        pageIndex = 1;
        requestData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestData(false);
    }

    /**
     * Bound to the back button through the injector's debounced listener.
     */
    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @OnClick(R.id.create_live)
    public void createLive(){
        InteractiveLiveUtils.creatInteractive(this);
    }


    /**
     * EventBus delivers events to onEventMainThread on the main thread, so the UI calls are
     * allowed. Only type 0 triggers a reload; other types are ignored.
     */
    public void onEventMainThread(InteractiveLiveEvent event){
        if(event.type == 0){
            onPullDownToRefresh(listView);
        }
    }

    /**
     * Starts the list screen with no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, InteractiveLiveActivity.class);
        context.startActivity(intent);
    }

}
