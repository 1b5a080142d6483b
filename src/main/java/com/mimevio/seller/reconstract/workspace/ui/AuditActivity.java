/*
 * Lists audit entries fetched by WorkspaceRequest.getAuditStatus and switches a LoadingLayout
 * between loading, failed, empty and content pages. The first load and retries show the loading
 * page. An AuditVideoEvent posted on the default EventBus triggers a quiet refresh that leaves the
 * current page in place until data arrives.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.workspace.adapter.AuditAdapter;
import com.mimevio.seller.reconstract.workspace.manager.AuditVideoEvent;
import com.mimevio.seller.reconstract.workspace.manager.WorkspaceRequest;
import com.mimevio.seller.reconstract.workspace.model.AuditEntity;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AuditActivity extends BaseActivity {
    @InjectView(R.id.listView)
    ListView         listView;
    @InjectView(R.id.loading_layout)
    LoadingLayout    loadingLayout;
    AuditAdapter auditAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit);
        ButterKnife.inject(this);
        // The activity registers here and unregisters in onDestroy, so it receives events for its
        // whole lifetime, including while in the background.
        EventBus.getDefault().register(this);
        initView();
        requestData(true);
    }

    public void initView() {
        auditAdapter = new AuditAdapter(this);
        listView.setAdapter(auditAdapter);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(true);
            }
        });
    }

    /**
     * When loading is true, this shows the loading page and, on failure, the failed page with
     * retry. When false, it only toasts the error and keeps the list already shown.
     */
    private void requestData(final boolean loading) {
        if (loading) {
            loadingLayout.start();
        }
        WorkspaceRequest.getAuditStatus(new ResultCallback<List<AuditEntity>>() {
            @Override
            public void onSuccess(List<AuditEntity> result) {
                bindData(result);
            }

            @Override
            public void onError(String error) {
                GlobalUtil.shortToast(error);
                if (loading) {
                    loadingLayout.showFailedPager(error);
                }
            }
        });
    }

    public void bindData(List<AuditEntity> videoList) {
        auditAdapter.setList(videoList);
        // The page follows the adapter after setList, so a refresh that returns an empty list
        // swaps the content for the empty page.
        if (auditAdapter.isEmpty()) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
    }

    /**
     * By its method-name convention, EventBus delivers this on the main thread, so the refresh may
     * touch views.
     */
    public void onEventMainThread(AuditVideoEvent event) {
        requestData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void open(Context context){
        Intent intent = new Intent(context,AuditActivity.class);
        context.startActivity(intent);
    }
}
