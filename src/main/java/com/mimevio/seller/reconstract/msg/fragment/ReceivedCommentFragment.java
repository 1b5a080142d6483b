/*
 * Lists received comment sessions from api/Comment/GetCommentSessionList in pages of 50, with
 * pull-down refresh, pull-up paging, and taps that open ProductQuestionActivity. The first load
 * goes through the loading layout and later ones through YmtRequest; both report to the shared
 * callBack, which binds the page. pageId is the paging cursor: "0" for the first page, otherwise
 * the last row's lastLongAddTime. Any MsgEvent posted on EventBus while the view exists triggers a
 * first-page reload. The host must be a CommentActivity, whose bubbles are hidden on each first
 * page.
 */
package com.mimevio.seller.reconstract.msg.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.msg.MsgEvent;
import com.mimevio.seller.reconstract.msg.activity.CommentActivity;
import com.mimevio.seller.reconstract.msg.activity.ProductQuestionActivity;
import com.mimevio.seller.reconstract.msg.adapter.ReceivedCommentAdapter;
import com.mimevio.seller.reconstract.msg.model.CommentSessionModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ReceivedCommentFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2 {

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.lvPullToRefresh)
    PullToRefreshListView pullToRefreshView;

    /**
     * String cursor sent as LongAddTime; bindData checks for "0" before clearing.
     */
    private String pageId = "0";
    protected BasicAdapter<CommentSessionModel.Entity> adapter = null;
    /**
     * Set in onAttach and used only to hide bubbles when a first page binds.
     */
    private CommentActivity parent = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_PG_COMMENTS_RECEIVED);
        init(view);
        // Reset so that a recreated view starts from the first page instead of a cursor the
        // instance kept.
        pageId = "0";
        requestData(true);
    }

    private void init(View view) {
        ButterKnife.inject(this, view);
        // Registered here and unregistered in onDestroyView, so events are delivered only while
        // the injected views exist.
        EventBus.getDefault().register(this);

        adapter = new ReceivedCommentAdapter(getActivity());
        pullToRefreshView.setAdapter(adapter);
        pullToRefreshView.setOnRefreshListener(this);
        pullToRefreshView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProductQuestionActivity.open(getActivity(), adapter.getItem(position));
                UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_COMMENT_F_C_R_CLICK);
            }
        });
        pullToRefreshView.setScrollingWhileRefreshingEnabled(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other host, so this fragment can only be
        // attached to a CommentActivity.
        this.parent = (CommentActivity) activity;
    }

    protected void requestData(boolean isAnim) {
        Map<String, String> params = new HashMap<>();
        // Requests 50 sessions per page with IsNew always "0".
        params.put("SessionCount", "50");
        params.put("IsNew", "0");
        params.put("LongAddTime", pageId);
        // isAnim is true only from onViewCreated, where the call goes through loadingLayout.doGet.
        // Refreshes call YmtRequest directly with the same path, params, model class and callback.
        if (isAnim) {
            loadingLayout.doGet("api/Comment/GetCommentSessionList", params, CommentSessionModel.class, callBack);
        } else {
            YmtRequest.get("api/Comment/GetCommentSessionList", params, CommentSessionModel.class, callBack);
        }
    }

    private void bindData(CommentSessionModel commentModel) {
        // A null model or null Result leaves the list unchanged; callBack has already ended the
        // refresh.
        if (commentModel != null && commentModel.Result != null) {
            if ("0".equals(pageId)) {
                adapter.clear();
                if (parent != null) {
                    parent.hideBubbles();
                }
            }
            adapter.addList(commentModel.Result.SessionList);
            // An empty page marks the list as last.
            pullToRefreshView.setLastPage(commentModel.Result.SessionList.size() == 0);
            //列表是否为空
            if (adapter.getCount() == 0) {
                loadingLayout.showEmptyPager();
            } else {
                loadingLayout.showContentPager();
            }
            // Runs after addList so the cursor comes from the new last row.
            nextPager();
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageId = "0";
        requestData(false);
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_PG_RF_COMMENTS_RECEIVED);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestData(false);
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_PG_LM_COMMENTS_RECEIVED);
    }

    /**
     * 获取下一页的分页参数。
     */
    private void nextPager() {
        CommentSessionModel.Entity data = adapter.getLastItem();
        if (data != null) {
            // For example, lastLongAddTime 1700 gives pageId "1700" for the next pull-up; an empty
            // adapter keeps the old cursor.
            pageId = "" + data.lastLongAddTime;
        }
    }

    /**
     * Shared by both request paths, and both branches end the refresh animation first. Failures
     * only toast, so this path never shows the failure pager.
     */
    private DataCallBack callBack = new DataCallBack() {
        @Override
        public void onSuccess(Object data) {
            pullToRefreshView.onRefreshComplete();
            bindData((CommentSessionModel) data);
        }

        @Override
        public void onFailed(String failMsg) {
            pullToRefreshView.onRefreshComplete();
            GlobalUtil.shortToast(failMsg);
        }
    };

    /**
     * EventBus calls this on the main thread for each posted MsgEvent. The event's content is
     * ignored, and the list reloads from its first page without the loading animation.
     */
    public void onEventMainThread(MsgEvent event) {
        onPullDownToRefresh(pullToRefreshView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
