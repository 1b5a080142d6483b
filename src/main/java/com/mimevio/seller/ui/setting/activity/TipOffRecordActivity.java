/*
 * Lists the user's past reports and keeps the list current. onCreate binds the views, registers
 * with EventBus and loads the records through SettingManager, showing progress, content, empty or
 * failure pages on the loading layout. A pull-down, a retry tap or a TipOffEvent reloads the list;
 * TipOffSellerActivity posts that event after a successful submit. Tapping a row opens
 * TipOffDetailActivity for that record's task bill id. The EventBus registration made in onCreate
 * is released in onDestroy.
 */
package com.mimevio.seller.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.ui.adapter.TipOffRecordAdapter;
import com.mimevio.seller.ui.setting.manager.SettingManager;
import com.mimevio.seller.ui.setting.manager.TipOffEvent;
import com.mimevio.seller.ui.setting.model.TipOffRecordModel;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TipOffRecordActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2{


    @InjectView(R.id.list_view)
    PullToRefreshListView listView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;



    /**
     * Holds the current records; bindData replaces its whole list on each response.
     */
    TipOffRecordAdapter adapter;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_off_record_layout);
        ButterKnife.inject(this);
        // This pairs with unregister in onDestroy, so onEventMainThread receives events only while
        // the activity is alive.
        EventBus.getDefault().register(this);
        initView();
        requestData(true);
    }




    private void initView(){
        adapter =new TipOffRecordAdapter(TipOffRecordActivity.this);

        listView.setOnRefreshListener(this);
        // Lets the user keep scrolling while a pull-down reload is running.
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setAdapter(adapter);

        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry uses the full loading animation because the failure page is covering the
                // list.
                requestData(true);

            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The refreshable ListView counts header views in its positions, so headers are
                // subtracted. With one header, a tap at position 1 reads item 0.
                TipOffRecordModel data=adapter.getItem(position - listView.getRefreshableView().getHeaderViewsCount());
                TipOffDetailActivity.open(TipOffRecordActivity.this,data.TaskBillID);
            }
        });


    }



    /**
     * isAnim true starts the loading layout's animation. Refreshes and events pass false, so the
     * current list stays visible until the reply arrives.
     */
    public void requestData(boolean isAnim){
        if(isAnim){
            loadingLayout.start();
        }

        SettingManager.getTipOffRecord(new ResultCallback<List<TipOffRecordModel>>() {
            @Override
            public void onSuccess(List<TipOffRecordModel> data) {
                // The refresh indicator is ended on both success and failure, so a pull-down never
                // keeps spinning.
                listView.onRefreshComplete();
                bindData(data);
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
                listView.onRefreshComplete();
                // A failed silent reload also replaces the list with the failure page.
                loadingLayout.showFailedPager(msg);

            }
        });

    }



    private void bindData(List<TipOffRecordModel> data){
        adapter.setList(data);
        // Emptiness is judged by the adapter after setList, so an empty reply shows the empty page
        // rather than a blank list.
        if(adapter.isEmpty()){
            loadingLayout.showEmptyPager();
        }else {
            loadingLayout.showContentPager();
        }
    }






    @OnClick(R.id.create_button)
    public void createTipOff(){
        TipOffSellerActivity.open(TipOffRecordActivity.this);
    }



    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }




    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up loads nothing; it only ends the refresh indicator at once.
        listView.onRefreshComplete();
    }


    /**
     * EventBus delivers this on the main thread, so the reload and its view updates run on the UI
     * thread without a loading animation.
     */
    public void onEventMainThread(TipOffEvent event){
        requestData(false);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No extras are needed; the screen always loads the full record list.
     */
    public static void open(Context context){
        Intent intent=new Intent(context,TipOffRecordActivity.class);
        context.startActivity(intent);
    }




}
