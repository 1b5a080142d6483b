/*
 * Lists today's new fans in a pull-to-refresh list, loading them ten at a time with a cursor. The
 * cursor relateId is empty for the first page and, after each non-empty page, becomes the RelateId
 * of the adapter's last row; pulling down clears it and reloads, pulling up fetches the next page
 * from it. The single callback in getFansData handles both directions.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.workspace.adapter.TodayFansAdapter;
import com.mimevio.seller.reconstract.workspace.manager.WorkspaceRequest;
import com.mimevio.seller.reconstract.workspace.model.TodayAddFans;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

import java.util.List;

/**
 * <P>
 * 今日新增粉丝
 * <P/>
 */
public class TodayAddFansActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    @InjectView(R.id.today_fans_list)
    PullToRefreshListView pullToRefreshListView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.fans_no_data)
    LinearLayout  fansNoData;

    /**
     * Sent unchanged with every request.
     */
    private int             actionType = 1;    //分页查询类型
    private int             loadCount  = 10;   //每页加载数据条数
    /**
     * Paging cursor; empty means the next request is for the first page.
     */
    private String relateId  = "";          //粉丝建立关系Id

    private TodayFansAdapter fansAdapter;
    private WorkspaceRequest httpReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_fans);
        // Must follow setContentView so the ids resolve, and precede init, which uses the bound
        // fields.
        ButterKnife.inject(this);
        init();
    }

    @OnClick(R.id.today_fans_back)
    public void back(View view) {
        finish();
    }

    private void init() {
        initView();
        getFansData();
    }

    private void initView() {
        httpReq = new WorkspaceRequest();
        fansAdapter = new TodayFansAdapter(this);
        pullToRefreshListView.setAdapter(fansAdapter);
        pullToRefreshListView.setOnRefreshListener(this);
        pullToRefreshListView.setScrollingWhileRefreshingEnabled(true);
        loadingLayout.showLoadingPager();
    }

    /**
     * 获取今日新增粉丝
     */
    private void getFansData() {
        httpReq.getTodayAddFans(actionType, loadCount, relateId, new YMTApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // Ends the pull animation before the result is examined, so it also ends on an
                // empty page.
                pullToRefreshListView.onRefreshComplete();
                TodayAddFans fansList = (TodayAddFans) data;
                if (fansList != null && fansList.Result != null && fansList.Result.size() > 0) {
                    // A first page (empty cursor) replaces the rows; a later page is appended.
                    if (TextUtils.isEmpty(relateId)) {
                        fansAdapter.setList((List) fansList.Result);
                    } else {
                        fansAdapter.addList((List) fansList.Result);
                    }
                    // A page under 10 rows marks the end: 7 rows sets last page, exactly 10 leaves
                    // paging open.
                    pullToRefreshListView.setLastPage(fansList.Result.size() < 10);
                    loadingLayout.showContentPager();
                    // Moves the cursor to the last row now in the adapter, which after a replace
                    // is the new first page's last row.
                    nextPage();
                } else if (TextUtils.isEmpty(relateId)) {
                    // Only an empty first page shows the empty page; an empty later page keeps the
                    // rows.
                    loadingLayout.showEmptyPager();
                }
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
                pullToRefreshListView.onRefreshComplete();
                // Only a toast is shown; the cursor and the rows are left as they were, so pulling
                // up again asks for the same page.
                GlobalUtil.shortToast(status.Msg);
            }
        });
    }

    /**
     * 下一页
     */
    private void nextPage(){
        // With no rows the cursor is left unchanged.
        if(fansAdapter.getList() != null && fansAdapter.getCount() > 0){
            this.relateId = fansAdapter.getLastItem().RelateId;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clearing the cursor makes the response replace the rows rather than append.
        relateId = "";
        getFansData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Uses the cursor left by the last non-empty page.
        getFansData();
    }
}
