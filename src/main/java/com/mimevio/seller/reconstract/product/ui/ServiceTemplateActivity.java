/*
 * Lets the user pick a service template from a list loaded for one service type, and sends the
 * choice back to the caller. open starts it for a result with a template id and a service type.
 * onCreate reads those extras, sets up the adapter and then requests the list. The callback fills
 * the title and adapter, preselects the earlier template, and switches the loading layout to the
 * empty or content state. Templates returned from the edit screen are merged into the adapter, and
 * confirm returns the checked template with RESULT_OK.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.adapter.ServiceTemplateListAdapter;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.model.ProductNoticeEntity;
import com.mimevio.seller.reconstract.product.model.ProductNoticeResult;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

/**
 * 服务说明
 */
public class ServiceTemplateActivity extends BaseActivity{

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.title)
    TextView title;

    /**
     * Request code that open passes to startActivityForResult; the caller matches it in its own
     * onActivityResult.
     */
    public static final int SERVICE_TEMPLATE = 2089;
    public static final String SERVICE_TEMPLATE_DATA = "SERVICE_TEMPLATE_DATA";

    public static final String TEMPLATE_ID = "TEMPLATE_ID";
    public static final String SERVICE_TYPE = "SERVICE_TYPE";

    private ServiceTemplateListAdapter mAdapter;
    /**
     * Stays -1 when no TEMPLATE_ID extra is given; bindData passes it to the adapter to preselect
     * the earlier choice.
     */
    private int mPrevId = -1;
    private int serviceType = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_template_layout);
        ButterKnife.inject(this);
        // initParam must run first, because initView gives serviceType to the adapter and
        // requestData sends it with the request.
        initParam();
        initView();
        requestData();
    }

    private void initParam(){
        Intent intent = getIntent();
        mPrevId = intent.getIntExtra(TEMPLATE_ID,-1);
        serviceType = intent.getIntExtra(SERVICE_TYPE,-1);
    }

    public void initView(){
        mAdapter = new ServiceTemplateListAdapter(this);
        listView.setAdapter(mAdapter);
        mAdapter.setServiceType(serviceType);

        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    public void requestData() {
        // The retry listener calls this method again, so each failure page can start a fresh
        // request.
        loadingLayout.start();
        ProductHttpManager.getSellerProductNotice(serviceType,new ResultCallback<ProductNoticeResult>() {
            @Override
            public void onSuccess(ProductNoticeResult data) {
                bindData(data);
            }

            @Override
            public void onError(String msg) {
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    private void bindData(ProductNoticeResult data){
        // A null result changes nothing, so the loading layout stays in its started state.
        if (data != null){
            title.setText(data.ModeName);
            mAdapter.setList(data.TemplateList);
            // Runs after setList, so the earlier id is matched against the newly loaded templates.
            mAdapter.checked(mPrevId);

            checkEmptyPager();
        }
    }

    private void checkEmptyPager(){
        if (mAdapter.isEmpty()){
            loadingLayout.showEmptyPager();
        }else {
            loadingLayout.showContentPager();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any OK result carrying data is read as a template
        // entity.
        if (resultCode == Activity.RESULT_OK && data != null){
            ProductNoticeEntity entity = (ProductNoticeEntity)data.getSerializableExtra("UPDATE_SERVICE_ENTITY");
            // Switches to content first, because an empty list may have left the empty page
            // showing.
            loadingLayout.showContentPager();
            // contains decides between replacing an edited template and appending a new one, so an
            // edit does not add a duplicate row.
            if (mAdapter.contains(entity)){
                mAdapter.updateTemplate(entity);
            }else {
                mAdapter.add(entity);
            }
        }
    }

    @OnClick(R.id.create_template)
    public void creatTemplate(){
        // A null entity opens the edit screen to create a new template rather than edit one.
        UpdateServiceTemplateActivity.open(this,null,serviceType);
    }

    @OnClick(R.id.confirm_button)
    public void confirm() {
        setResult();
    }

    private void setResult() {
        // Reuses the launching intent, so its original extras go back together with the service
        // type and the checked template.
        Intent intent = getIntent();
        intent.putExtra(SERVICE_TYPE,serviceType);
        intent.putExtra(SERVICE_TEMPLATE_DATA,mAdapter.getChecked());
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * templateId becomes mPrevId in the new activity and selects which row starts checked.
     */
    public static void open(Activity context,int templateId,int serviceType){
        Intent intent = new Intent(context,ServiceTemplateActivity.class);
        intent.putExtra(TEMPLATE_ID,templateId);
        intent.putExtra(SERVICE_TYPE,serviceType);
        context.startActivityForResult(intent,SERVICE_TEMPLATE);

    }
}
