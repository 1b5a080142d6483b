/*
 * Shows the details of one submitted report. open starts the screen with a task bill id. onCreate
 * binds the views, reads the id, sets up the picture grid and requests the detail from
 * SettingManager. The loading layout shows progress until the callback switches it to content or
 * to a failure page, and tapping a picture opens the picture browser over the adapter's list.
 */
package com.mimevio.seller.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.ui.adapter.TipOffPictureAdapter;
import com.mimevio.seller.ui.setting.manager.SettingManager;
import com.mimevio.seller.ui.setting.model.TipOffTypeDetailModel;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.widgets.UnScrollGridView;

public class TipOffDetailActivity extends BaseActivity {


    /**
     * Intent extra key under which open stores the id and initParams reads it back.
     */
    public final static String TASK_BILL_ID = "TASK_BILL_ID";
    @InjectView(R.id.reason)
    TextView reasonView;
    @InjectView(R.id.describe)
    TextView describeView;
    @InjectView(R.id.pictures)
    UnScrollGridView pictureView;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private String taskId;

    TipOffPictureAdapter adapter;

     /**
      * Passed to TipOffPictureAdapter along with the boolean flag when initView builds the grid
      * adapter.
      */
     final int MAX_NUM = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_off_detail_layout);
        // Injection must run after setContentView so the views exist, and before initView and
        // requestData, which dereference pictureView and loadingLayout.
        ButterKnife.inject(this);
        initParams();
        initView();
        requestData();
    }


    public void initParams(){
        // This is null if the activity is started without the extra; open only starts it with a
        // non-empty id.
        taskId=getIntent().getStringExtra(TASK_BILL_ID);
    }


    private void initView(){
        adapter =new TipOffPictureAdapter(TipOffDetailActivity.this,true,MAX_NUM);
        pictureView.setAdapter(adapter);
    }


    public  void requestData(){
        loadingLayout.start();
        SettingManager.getTipOffDetail(taskId,new ResultCallback<TipOffTypeDetailModel>() {
            @Override
            public void onSuccess(TipOffTypeDetailModel data) {
                // The content page is shown before binding, even when data is null and nothing
                // gets bound.
                loadingLayout.showContentPager();
                bindData(data);
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
                // The error text appears both as a toast and on the failure page.
                loadingLayout.showFailedPager(msg);

            }
        });

    }


    private void bindData(TipOffTypeDetailModel data){
        // A null result leaves the text views and the grid as the layout and initView set them.
        if(data!=null){
            reasonView.setText(data.Type);
            describeView.setText(data.Desc);
            adapter.setList(data.Imgs);
        }
    }


    @OnItemClick(R.id.pictures)
    public void browsePic(AdapterView<?> parent, View view, int position, long id){
        // The tapped position is used directly as the index into the adapter's list, so the
        // browser opens on the tapped picture.
        BrowsePicturesActivity.open(TipOffDetailActivity.this, adapter.getList(), position);
    }





    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void open(Context context,String TaskBillID){
        // TextUtils.isEmpty covers both null and an empty string. In either case no screen opens
        // and the call does nothing.
        if(!TextUtils.isEmpty(TaskBillID)){
            Intent intent=new Intent(context,TipOffDetailActivity.class);
            intent.putExtra(TASK_BILL_ID,TaskBillID);
            context.startActivity(intent);
        }

    }





}
