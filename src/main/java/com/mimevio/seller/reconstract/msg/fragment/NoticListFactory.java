/*
 * Shows a paged list of notices for one message sub type, paged by the post time of the last row.
 * onViewCreated reads the type and sub type from the arguments, sets up the list and loading
 * layout, and loads the first page. Pull-down resets the cursor to 0, and pull-up continues from
 * it. Binding a first page also clears stored pushes for the message type through PushHelper.
 */
package com.mimevio.seller.reconstract.msg.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgRequest;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.adapter.SampleNoticeAdapter;
import com.mimevio.seller.reconstract.msg.model.GeneralMessageModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.MimevioTime;

import java.util.List;

public class NoticListFactory extends Fragment implements PullToRefreshBase.OnRefreshListener2{

    @InjectView(R.id.list_view)
    PullToRefreshListView listView;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Paging cursor: 0 requests the first page; otherwise it holds the LongPostTime of the last
     * row shown.
     */
    private long mLastTime = 0l;
    private SampleNoticeAdapter mAdapter;
    /**
     * Used only to clear stored pushes when a first page binds; it defaults to OTHER.
     */
    private MsgType mType = MsgType.OTHER;
    //消息类型，子类型(最大分类，其次是具体类型)
    private int mSubType;

    /**
     * Both values go into the arguments under MSG_TYPE and MSG_SUB_TYPE, which initParams reads
     * back.
     */
    public static NoticListFactory newInstance(int type, int subType) {
        NoticListFactory fragment = new NoticListFactory();
        Bundle args = new Bundle();
        args.putInt("MSG_TYPE", type);
        args.putInt("MSG_SUB_TYPE", subType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_notic_list_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        initParams();
        initView();
        requestData();
    }

    private void initParams() {
        //取得消息类型，用来处理对应的消息清理
        Bundle args = getArguments();
        // A missing MSG_TYPE falls back to OTHER's key, and MsgType.getType maps the key back to
        // the enum.
        int typeKey = args.getInt("MSG_TYPE", MsgType.OTHER.getKey());
        mType = MsgType.getType(typeKey);
        // The sub type is what each getNoticeList request sends.
        mSubType = args.getInt("MSG_SUB_TYPE");

        mLastTime = 0l;
    }

    private void initView() {
        mAdapter = new SampleNoticeAdapter(getActivity());
        listView.setAdapter(mAdapter);
        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);
        // The list starts marked as last until the first response sets the flag from that page's
        // size.
        listView.setLastPage(true);
        loadingLayout.start();
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.start();
                requestData();
            }
        });
    }

    private void requestData() {
        // Each call sends a request right away with the current sub type and cursor; there is no
        // guard against overlapping calls.
        MsgRequest.getNoticeList(mSubType, mLastTime, new ResultCallback<GeneralMessageModel>() {
            @Override
            public void onSuccess(GeneralMessageModel data) {
                listView.onRefreshComplete();
                MimevioTime.buildServerTime(result.ServerTime);

                bindData(data.NoticeList);
            }

            @Override
            public void onError(String msg) {
                listView.onRefreshComplete();

                // With rows shown, an error only toasts; on an empty list the failure pager shows
                // the message.
                if(mAdapter.isEmpty()) {
                    loadingLayout.showFailedPager(msg);
                }else {
                    GlobalUtil.shortToast(msg);
                }
            }
        });
    }

    private void bindData(List<GeneralMessageModel.NoticEntity> list) {
        // A cursor of 0 means this response is a first page, so old rows and the stored pushes for
        // mType are cleared.
        if(0l == mLastTime) {
            mAdapter.clear();
            PushHelper.getInstance().clear(mType);
        }
        mAdapter.addList(list);
        // A null or empty page marks the list as last.
        listView.setLastPage(list == null || list.size() == 0);
        checkEmptyPager();
        nextPager();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mLastTime = 0l;
        // Pull-down shows the loading layout again while the first page reloads.
        loadingLayout.start();
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestData();
    }

    private void checkEmptyPager() {
        if(mAdapter.isEmpty()) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
    }

    private void nextPager() {
        if(!mAdapter.isEmpty()) {
            // For example, a last row with LongPostTime 1700 makes the next pull-up send 1700. On
            // an empty adapter the cursor stays 0.
            mLastTime = mAdapter.getLastItem().LongPostTime;
        }
    }
}
