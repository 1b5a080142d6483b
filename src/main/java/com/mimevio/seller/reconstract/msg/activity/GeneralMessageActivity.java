package com.mimevio.seller.reconstract.msg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgRequest;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.UmengMsgEvent;
import com.mimevio.seller.reconstract.msg.model.GeneralMessageModel;
import com.mimevio.seller.reconstract.msg.view.OrderOperationView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.MimevioTime;

import java.util.List;

/**
 * 通知消息列表抽象类
 */
public abstract class GeneralMessageActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    @InjectView(R.id.listView)
    public PullToRefreshListView listView;

    @InjectView(R.id.title_text)
    protected TextView titleText;
    @InjectView(R.id.loading_layout)
    protected LoadingLayout loadingLayout;
    /**
     * 新订单提示条（有待处理订单的广播时出现）
     */
    @InjectView(R.id.msg_operation)
    protected OrderOperationView msgOperation;

    /**
     * Paging cursor; 0 means the first page, which clears the list and pushes for this type.
     */
    private long lastTime = 0;


    protected BasicAdapter<GeneralMessageModel.NoticEntity> mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages_layout);
        ButterKnife.inject(this);
        initView();
        requestData();
        loadingLayout.start();

        // getType() is abstract, so subclasses must return a type that is ready before onCreate.
        UmengMsgEvent.switchNoticeEvent(getType(), 4);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance that gets a new intent reloads from the first page.
        onPullDownToRefresh(listView);
    }

    private void initView() {
        titleText.setText(getType().getLabel());

        mAdapter = getAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnRefreshListener(GeneralMessageActivity.this);
        listView.setScrollingWhileRefreshingEnabled(true);

        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.start();
                requestData();
            }
        });
    }

    private void requestData() {
        MsgRequest.getNoticeList(getType().getKey(), lastTime, new ResultCallback<GeneralMessageModel>() {
            @Override
            public void onSuccess(GeneralMessageModel data) {
                listView.onRefreshComplete();
                MimevioTime.buildServerTime(result.ServerTime);
                bindData(data);
            }

            @Override
            public void onError(String msg) {
                listView.onRefreshComplete();
                // With rows already shown, an error is only a toast so the list stays visible.
                if (mAdapter.isEmpty()) {
                    loadingLayout.showFailedPager(msg);
                } else {
                    GlobalUtil.shortToast(msg);
                }
            }
        });
    }

    private void bindData(GeneralMessageModel data) {
        if (null == data) {
            return;
        }

        // Only a first-page result replaces the list and clears pushes stored for this type.
        if (0 == lastTime) {
            mAdapter.clear();
            settingSeparator();
            if (isClearUnreadCount()) {
                PushHelper.getInstance().clear(getType());
            }
        }

        List<GeneralMessageModel.NoticEntity> list = data.NoticeList;
        mAdapter.addList(list);
        // A null or empty page marks the end, so pull-up stops asking for more.
        listView.setLastPage(null == list || 0 == list.size());

        checkEmptyPager();

        nextPager();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        lastTime = 0;
        requestData();

        UmengMsgEvent.switchNoticeEvent(getType(), 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestData();

        UmengMsgEvent.switchNoticeEvent(getType(), 1);
    }

    private void checkEmptyPager() {
        if (mAdapter.getCount() == 0) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
    }

    /**
     * Runs after the rows are added, so the cursor is the last row's LongPostTime, e.g. 1700 gives
     * lastTime 1700.
     */
    private void nextPager() {
        int count = mAdapter.getCount();
        if (count > 0) {
            lastTime = mAdapter.getItem(count - 1).LongPostTime;
        }
    }

    @Override
    protected String[] listReceiveActions() {
        // Uses the enum name of the type plus ActionMSG_CHANGE.
        return new String[]{getType().name(), "ActionMSG_CHANGE"};
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected abstract MsgType getType();

    /**
     * 本类通知的未读数
     */
    protected int getCount() {
        return 0;
    }

    /**
     * 首页数据到达、未读数清零之前调用：设置新旧消息的分隔位置
     */
    protected void settingSeparator() {
    }

    /**
     * 首页数据到达时是否清空本类未读数；返回 false 的页面逐条清（clearUnReadCount）
     */
    protected boolean isClearUnreadCount() {
        return true;
    }

    /**
     * 把一条未读通知标为已读，本类未读数减一
     */
    protected void clearUnReadCount(GeneralMessageModel.NoticEntity data) {
        if (null == data || 0 != data.IsRead) {
            return;
        }
        data.IsRead = 1;
        mAdapter.notifyDataSetChanged();
        PushHelper.getInstance().minusCount(getType(), 1);
    }

    /**
     * The result is stored as BasicAdapter<NoticEntity>, so it must hold NoticEntity rows.
     */
    protected abstract BasicAdapter getAdapter();
}
