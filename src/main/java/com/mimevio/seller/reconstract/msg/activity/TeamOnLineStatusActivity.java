/*
 * Shows the online status of team members. onCreate wires the list and loading layout, calls
 * PushHelper's refershMessages, then loads the list through MsgRequest.getTeamOnlineStatus. The
 * retry button, the refresh button and pull-down all repeat that same full request, and each
 * result replaces the list. Pull-up only ends the refresh indicator, since there is no paging.
 */
package com.mimevio.seller.reconstract.msg.activity;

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
import com.mimevio.seller.reconstract.msg.MsgRequest;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.adapter.TeamOnLineStatusAdapter;
import com.mimevio.seller.reconstract.msg.model.MemberStatusEntity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;

import java.util.List;

public class TeamOnLineStatusActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    @InjectView(R.id.list_view)
    PullToRefreshListView listView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * Created in initView before the first request, so bindData always has an adapter.
     */
    TeamOnLineStatusAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_online_status_layout);
        ButterKnife.inject(this);
        initView();
        requestData(true);
    }

    public void initView() {
        adapter = new TeamOnLineStatusAdapter(this);
        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setAdapter(adapter);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(true);
            }
        });
        // Called once each time the screen is created, before the first status load.
        PushHelper.getInstance().refershMessages();
    }

    public void requestData(final boolean isAnim) {
        // true for the first load, retry and the refresh button, which show the full loading
        // animation; pull-down passes false because the list shows its own indicator.
        if (isAnim) {
            loadingLayout.start();
        }
        MsgRequest.getTeamOnlineStatus(new ResultCallback<List<MemberStatusEntity>>() {
            @Override
            public void onSuccess(List<MemberStatusEntity> data) {
                listView.onRefreshComplete();
                bindData(data);
            }

            @Override
            public void onError(String msg) {
                // On failure: a toast, the pull indicator stopped, and the failed pager, whose
                // retry runs requestData(true).
                GlobalUtil.shortToast(msg);
                listView.onRefreshComplete();
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    public void bindData(List<MemberStatusEntity> data) {
        // setList replaces the old rows, and the empty check then chooses between the empty and
        // content pagers.
        adapter.setList(data);
        if (adapter.isEmpty()) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
    }

    @OnClick(R.id.btn_fresh)
    public void fresh() {
        requestData(true);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down reloads the whole status list.
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // There are no further pages, so the indicator is ended at once instead of being left
        // spinning.
        listView.onRefreshComplete();
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, TeamOnLineStatusActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only calls the superclass; no receivers or listeners are released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
