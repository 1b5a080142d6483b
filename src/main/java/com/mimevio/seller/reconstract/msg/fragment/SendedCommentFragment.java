/*
 * Shows the list of published comments from the GetPublishCommentList endpoint, ten at a time.
 * Once the view is created, init binds the views and wires the adapter and pull listeners, then
 * requestData fetches the first page through the loading layout; pull gestures fetch without it.
 * The shared pageId cursor starts at "0". After each successful load it becomes the longAddTime of
 * the adapter's last item, so the next request continues after it. The single callBack clears the
 * list only while the cursor is "0", appends results, and marks the last page when fewer than ten
 * arrive.
 */
package com.mimevio.seller.reconstract.msg.fragment;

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
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.adapter.SendedCommentAdapter;
import com.mimevio.seller.reconstract.msg.model.CommentModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 已发表评论 fragment
 */
public class SendedCommentFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2
{
    @InjectView(R.id.lvPullToRefresh)
    PullToRefreshListView pullToRefreshView;
    @InjectView(R.id.loading_layout)
    LoadingLayout         loadingLayout;

    /**
     * Sent as LastLongAddTime; "0" means the first page and makes the next successful load replace
     * the list rather than append to it.
     */
    private String                                               pageId = "0";

    protected BasicAdapter<CommentModel.CommentEntity> adapter=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_comment_layout, container, false);
        return v;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_PG_COMMENTS_SENDED);
        init(view);
        // The field outlives the view, so it is reset here to make a recreated view start from the
        // first page.
        pageId = "0";
        requestData(true);
    }

    private void init(View view)
    {
        // Must run before pullToRefreshView is used below, since the field is null until
        // injection.
        ButterKnife.inject(this, view);
        adapter=new SendedCommentAdapter(getActivity());
        pullToRefreshView.setAdapter(adapter);

        pullToRefreshView.setOnRefreshListener(this);
        pullToRefreshView.setScrollingWhileRefreshingEnabled(true);
        pullToRefreshView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommentModel.CommentEntity data=adapter.getItem(position);
                MsgUtils.openCommentDetail(getActivity(), data.commentObjectType, data.commentObjectId, data.commentId);
                UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_COMMENT_F_C_S_CLICK);
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }


    protected void requestData(boolean isAnim)
    {
        Map<String, String> params = new HashMap<>();
        // Page size; onSuccess compares against the same 10 to detect the last page.
        params.put("CommentCount", "10");
        params.put("LastLongAddTime", pageId);
        // The loading layout path serves only the initial load; pull gestures already show their
        // own indicator, so they use a plain request.
        if (isAnim)
        {
            loadingLayout.doGet("api/Comment/GetPublishCommentList", params, CommentModel.class, callBack);
        }
        else
        {
            YmtRequest.get("api/Comment/GetPublishCommentList", params, CommentModel.class, callBack);
        }
    }

    private DataCallBack callBack = new DataCallBack()
    {

        @Override
        public void onSuccess(Object data)
        {
            super.onSuccess(data);
            // A response can arrive after onDestroyView has reset the injected views; a null list
            // means the view is gone, so the result is dropped.
            if (pullToRefreshView == null)
            {
                return;
            }
            pullToRefreshView.onRefreshComplete();
            CommentModel result = (CommentModel) data;
            // A response without Result or CommentList leaves both the list and the cursor
            // unchanged.
            if (result != null && result.Result != null && result.Result.CommentList != null)
            {
                // Checked before nextPage moves the cursor: on a refresh pageId is still "0", so
                // old items are replaced; on load-more it holds a timestamp, so items are
                // appended.
                if ("0".equals(pageId))
                {
                    adapter.clear();
                }
                adapter.addList(result.Result.CommentList);
                // For example, 7 items returned is fewer than the 10 requested, so the list is
                // marked as being at its last page.
                pullToRefreshView.setLastPage(result.Result.CommentList.size() < 10);
                nextPage();
                // This counts the whole adapter, so the empty pager appears only when nothing at
                // all is loaded.
                if (adapter.getCount() == 0)
                {
                    loadingLayout.showEmptyPager();
                }

            }
        }


        @Override
        public void onFailed(String failMsg)
        {
            // The cursor is left untouched, so the next pull retries the same page.
            if (pullToRefreshView != null)
            {
                pullToRefreshView.onRefreshComplete();
            }
            GlobalUtil.shortToast(failMsg);
        }
    };



    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls the injected views, which is what callBack checks to ignore late responses.
        ButterKnife.reset(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        // Restarting from "0" makes the callback clear the existing items.
        pageId = "0";
        requestData(false);
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_PG_RF_COMMENTS_SENDED);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        // Keeps the current cursor, continuing after the last loaded item.
        requestData(false);
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_PG_LM_COMMENTS_SENDED);
    }

    private void nextPage()
    {
        // With an empty adapter pageId stays as it was, for example still "0" after an empty first
        // page.
        if (adapter.getList() != null && adapter.getCount() > 0)
        {
            // For example, if the last item's longAddTime is 1500, the next request sends
            // LastLongAddTime=1500.
            pageId = "" + adapter.getItem(adapter.getCount()-1).longAddTime;
        }
    }

}
