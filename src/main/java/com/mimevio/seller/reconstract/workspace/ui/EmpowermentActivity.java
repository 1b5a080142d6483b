/*
 * Loads a list of authorization entries from the server into a grid and opens an entry's redirect
 * page when it is tapped. onCreate sets up an empty adapter, the item click handler and a retry
 * action, then requests the data. Success fills the adapter and switches the loading layout to its
 * content or empty page. Failure shows the failed page, where retry repeats the same request.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.workspace.adapter.EmpowermentAdapter;
import com.mimevio.seller.reconstract.workspace.manager.WorkspaceRequest;
import com.mimevio.seller.reconstract.workspace.model.EmpowermentEntity;
import com.mimevio.seller.reconstract.workspace.model.EmpowermentModel;
import com.mimevio.seller.util.GlobalUtil;

import java.util.List;

/**
 * 授权页面
 */
public class EmpowermentActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    @InjectView(R.id.gridView)
    GridView gridView;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    EmpowermentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empowerment_layout);
        ButterKnife.inject(this);
        adapter = new EmpowermentAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        // Requested last, after the adapter and retry listener exist, since both callbacks use
        // them.
        requestData();
    }

    private void requestData(){
        WorkspaceRequest.getEmpowerment(new ResultCallback<EmpowermentModel>() {
            @Override
            public void onSuccess(EmpowermentModel data) {
                // Only the SellerEnableInfoSettings list of the response is shown.
                bindData(data.SellerEnableInfoSettings);
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    private void bindData(List<EmpowermentEntity> data) {
        adapter.setList(data);
        // Empty versus content is judged from the adapter after setList, not from the raw list.
        if(adapter.isEmpty()){
            loadingLayout.showEmptyPager();
        }else{
            loadingLayout.showContentPager();
        }
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Entries whose redirect URL is null or empty ignore taps. Otherwise the URL opens through
        // WebPageLoader.
        if(!TextUtils.isEmpty(((EmpowermentEntity) adapter.getItem(position)).RedirectUrl))
        WebPageLoader.openWebPage(this,((EmpowermentEntity) adapter.getItem(position)).RedirectUrl);
    }
}
