/*
 * Shows one product question thread in a pull-to-refresh list and lets the seller post a reply.
 * Paging uses a cursor: requestData sends mLastCommentId and mPageCount, and bindData appends the
 * result and moves the cursor to the last returned CommentId. A pull-down resets the cursor to
 * "0", so the next bindData clears the adapter first. replayAsk posts the text through
 * MsgRequest.replyComment, and replyHandler then either reports forbidden words or adds the reply
 * to the list.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.reconstract.msg.MsgRequest;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.adapter.AskDetailAdapter;
import com.mimevio.seller.reconstract.msg.model.AskDetailResult;
import com.mimevio.seller.reconstract.msg.model.AskEntity;
import com.mimevio.seller.reconstract.msg.model.CommentsEntity;
import com.mimevio.seller.reconstract.product.view.SensitiveVerifyView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @InjectView(R.id.listView)
    PullToRefreshListView pullToListView;

    @InjectView(R.id.send_button)
    TextView sendButton;

    @InjectView(R.id.edit_text)
    EditText editText;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private AskDetailAdapter mAdapter;
    private String mProductId;
    private String mSubjectCommentId;
    /**
     * Paging cursor; "0" marks a first-page request, after which bindData clears the adapter.
     */
    private String mLastCommentId = "0";
    /**
     * Page size sent as "limit"; a page shorter than this marks the end of the thread.
     */
    private int mPageCount = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ask_detail_layout);
        ButterKnife.inject(this);
        initParams();
        initView();
        // loadingLayout.start() has already been called in initView, so the first request runs
        // with the loading page shown.
        requestData();
    }

    private void initParams(){
        Intent intent = getIntent();
        // These keys must match open(), which refuses to start without both values.
        mProductId = intent.getStringExtra("data://obj_id");
        mSubjectCommentId = intent.getStringExtra("data://comment_id");
    }

    private void initView(){
        pullToListView.setOnRefreshListener(this);
        pullToListView.setScrollingWhileRefreshingEnabled(true);

        mAdapter = new AskDetailAdapter(this, mProductId);
        pullToListView.setAdapter(mAdapter);

        editText.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text still enables the button, so replayAsk trims and checks
                // again.
                sendButton.setEnabled(s != null && s.length() > 0);
            }
        });

        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through the pull-down path, so it resets the cursor and restarts the
                // loading page.
                onPullDownToRefresh(pullToListView);
            }
        });
        loadingLayout.start();
    }

    private void requestData(){
        Map<String, String> params = new HashMap<>();
        params.put("sourceId", mProductId);
        params.put("sourceType", "1");
        params.put("subjectCommentId", mSubjectCommentId);
        params.put("limit", String.valueOf(mPageCount));
        params.put("lastCommentId", mLastCommentId);

        MimevioRequest.get("api/Comment/GetProductQADetail", params, new ResultCallback<AskDetailResult>() {
            @Override
            public void onSuccess(AskDetailResult data) {
                // Refreshing stops before binding on success and on error alike, so the list
                // indicator never stays spinning.
                pullToListView.onRefreshComplete();
                bindData(data);
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
                loadingLayout.showFailedPager(msg);
                pullToListView.onRefreshComplete();
            }
        });
    }

    private void bindData(AskDetailResult data){
        // A null response shows the empty page and leaves the cursor and list unchanged.
        if(null == data){
            loadingLayout.showEmptyPager();
            return;
        }else{
            // 初始获取数据时，清空适配器的数据
            if(mLastCommentId.equals("0")){
                mAdapter.clear();
            }
            mAdapter.addStructData(data);
            if(mAdapter.isEmpty()){
                loadingLayout.showEmptyPager();
            }else{
                loadingLayout.showContentPager();
            }

            /**
             * 设置“mLastCommentId”用户下一页数据的获取
             * 如果此时数据一条没有，则“mLastCommentId”不变
             * 否则取最后一条数据的“评论Id”作为下一页数据的获取依据。
              */
            List<AskEntity> list = data.getCommentList();
            // Example: a page ending with CommentId "987" makes the next pull-up send
            // lastCommentId=987.
            if(!list.isEmpty()){ mLastCommentId = list.get(list.size()-1).CommentId; }

            // 如果没有获取数据，或者数据过少，暂停加载数据
            pullToListView.setLastPage(data.getCommentList().isEmpty() || data.getCommentList().size() < mPageCount);
            // 定位到最新项
            pullToListView.getRefreshableView().setSelection(mAdapter.getCount());
            // 清空追问回复的数据
            data.AnswerCommentList = null;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting the cursor makes the next bindData clear the adapter before adding the fresh
        // first page.
        mLastCommentId = "0";
        loadingLayout.start();
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Continues from the cursor left by the previous bindData.
        requestData();
    }

    @OnClick(R.id.send_button)
    public void replayAsk(){
        final String content = editText.getText().toString().trim();
        // 填写了内容，才请求回复
        if(TextUtils.isEmpty(content)){
            GlobalUtil.shortToast("回复内容不能为空哦！");
        }else{
            // The dialog is dismissed in both callbacks, so it closes whether the reply succeeds
            // or fails.
            mLoadingDialog.show();
            MsgRequest.replyComment(mProductId, mSubjectCommentId, content, CommentObjectType.PRODUCT, 0, new ResultCallback<CommentsEntity>() {
                @Override
                public void onSuccess(CommentsEntity data) {
                    mLoadingDialog.dismiss();
                    replyHandler(data);
                }

                @Override
                public void onError(String msg) {
                    mLoadingDialog.dismiss();
                    GlobalUtil.shortToast(msg);
                }
            });
        }
    }

    private void replyHandler(CommentsEntity data){
        // On rejection the forbidden words go to SensitiveVerifyView and into a toast, and the
        // typed text is kept so it can be edited.
        if(!data.IsValid){
            SensitiveVerifyView.bindSensitiveWords(data.ForbiddenWords);
            GlobalUtil.shortToast("您输入的内容中包含不宜发布的内容("+ MsgUtils.formatSensitive(data.ForbiddenWords)+"),请修改后再提交。");
        }else{
            editText.setText("");
            // Example: with 30 items loaded, 50 > 28 holds and the reply is added locally. With 60
            // items loaded and more pages left, 50 > 58 fails and the reply is not added.
            if(mPageCount > mAdapter.getCount() - 2 || pullToListView.isLastPage()){
                mAdapter.replyAsk(data.getWrapEntity());
            }
            // Scrolls to the end, where an added reply appears.
            pullToListView.getRefreshableView().smoothScrollToPosition(mAdapter.getCount());
        }
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void open(Context context, String objectId, String commentId){
        // Empty ids make open() return without starting the screen, since both are needed for the
        // request and the reply.
        if(TextUtils.isEmpty(objectId) || TextUtils.isEmpty(commentId)){
            return;
        }
        Intent intent = new Intent(context, AskDetailActivity.class);
        intent.putExtra("data://obj_id", objectId);
        intent.putExtra("data://comment_id", commentId);
        context.startActivity(intent);
    }
}
