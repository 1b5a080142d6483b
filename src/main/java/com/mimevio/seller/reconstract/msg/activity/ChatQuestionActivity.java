/*
 * Lists guide questions fetched from the server and sends a tapped question either to the AM
 * screen or to the service chat. request shows the loading state, then fills the adapter and keeps
 * the AM entity from the same response; the retry button runs it again. onItemClick picks the
 * route from the question type and whether an AM came back, and logs the click on either route.
 * Before opening the service chat it asks for the session status, which decides whether the
 * question's guide tips are passed.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgRequest;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.model.AmEntity;
import com.mimevio.seller.reconstract.msg.model.ChatQuestionEntity;
import com.mimevio.seller.reconstract.msg.model.ChatQuestionResult;
import com.mimevio.seller.reconstract.msg.model.ServiceStatusResult;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.ylog.YLoggerFactory;

/**
 * 小Y在线咨询
 */
public class ChatQuestionActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.listView)
    ListView      listView;

    Adapter  adapter;
    /**
     * Holds the AM from the latest non-empty response; it stays null until such a response
     * arrives, and a response without an AM leaves it null.
     */
    AmEntity amEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_question_layout);
        ButterKnife.inject(this);
        adapter = new Adapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
        request();
    }

    private void request() {
        loadingLayout.start();
        MsgRequest.getChatQuestion(new ResultCallback<ChatQuestionResult>() {
            @Override
            public void onSuccess(ChatQuestionResult data) {
                // A null result, a missing list or an empty list shows the empty page and leaves
                // both the adapter and amEntity unchanged.
                if (data == null || data.GuideQuestionList == null || data.GuideQuestionList.isEmpty()) {
                    loadingLayout.showEmptyPager();
                } else {
                    loadingLayout.showContentPager();
                    amEntity = data.AM;
                    adapter.setList(data.GuideQuestionList);
                }
            }

            @Override
            public void onError(String msg) {
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChatQuestionEntity data = adapter.getItem(position);
        // 类型 1 走小Y客服，其余有AM时打开AM
        if (data.QuestionType != 1 && amEntity != null) {
            AMActivity.open(this, amEntity);
        } else {
            openYmtService(data);
        }
        // This log runs right after routing on both paths, while the service path's status request
        // may still be pending.
        YLoggerFactory.clickEvent(data.getYlogerAction(),"zixunwenti");
    }

    /**
     * 打开小Y客服
     *
     * @param chatQuestion 咨询问题实体
     */
    private void openYmtService(final ChatQuestionEntity chatQuestion) {
        // mLoadingDialog comes from BaseActivity; both callbacks dismiss it before opening the
        // chat.
        mLoadingDialog.show();
        MsgRequest.getYmtSessionStatus(new ResultCallback<ServiceStatusResult>() {
            @Override
            public void onSuccess(ServiceStatusResult data) {
                mLoadingDialog.dismiss();
                // When a session is already open, null is passed in place of GuideTips, so only
                // the question id goes along; when no session is open the tips are passed as well.
                MsgUtils.openYmtService(ChatQuestionActivity.this, data.InSession ? null : chatQuestion.GuideTips,
                        chatQuestion.QuestionId);
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                // If the status check fails, the tips are still passed, just as when no session is
                // open.
                MsgUtils.openYmtService(ChatQuestionActivity.this, chatQuestion.GuideTips, chatQuestion.QuestionId);
            }
        });
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    class Adapter extends BasicAdapter<ChatQuestionEntity> {

        public Adapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a fresh row and injects a new holder into it, so the holder
            // lives only as long as this call.
            View view = inflate(R.layout.item_chat_question_layout);
            ViewHolder viewHolder = new ViewHolder(view);
            ChatQuestionEntity data = getItem(position);

            YMTImageLoader.imageloader(data.Icon,viewHolder.iconView);
            viewHolder.titleView.setText(data.Title);
            return view;
        }

        /**
         * ButterKnife fills these fields through the generated holder injector when the
         * constructor runs.
         */
        class ViewHolder {
            @InjectView(R.id.iconView)
            ImageView iconView;
            @InjectView(R.id.titleView)
            TextView  titleView;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

    }

}
