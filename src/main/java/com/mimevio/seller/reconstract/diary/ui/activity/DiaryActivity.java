/*
 * Shows diary entries from DiaryManager.requestMyNotes as a paged pull-to-refresh list. Each
 * request asks for pagerSize entries from a cursor taken from the last loaded row. The results are
 * appended to DiaryAdapter, and DiaryUtils then re-marks all rows. Pull-down and a matching
 * CloseActivity event clear the adapter first, so loading starts again from the first page, while
 * pull-up keeps the rows and continues. The activity subscribes to EventBus from initView until
 * back or destroy.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.adapter.DiaryAdapter;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.CloseActivity;
import com.mimevio.seller.reconstract.diary.model.MineDiaryDataResult;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DiaryActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>{
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.list_view)
    PullToRefreshListView listView;

    DiaryAdapter diaryAdapter;

    /**
     * Number of entries asked for in each request.
     */
    int pagerSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary);
        ButterKnife.inject(this);
        initView();
        requestData(true);
    }

    public void initView(){
        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);
        diaryAdapter = new DiaryAdapter(this);
        listView.setAdapter(diaryAdapter);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(true);
            }
        });
        // Pairs with the unregister in onBackPressed and onDestroy. Events reach onEventMainThread below on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * isLoading true (first load and retry) drives the full-screen loading, content and failure
     * pages. False (pull actions and events) leaves loadingLayout alone, so a failed refresh only
     * stops the pull animation.
     */
    public void requestData(final boolean isLoading){
        if(isLoading){
            loadingLayout.start();
        }
        // Paging cursor: the LongTime of the last row, or null when the adapter is empty so that
        // the first page is fetched. With 10 rows loaded, the cursor is row 9's LongTime.
        String lastUpdateTime = null;
        int curCount = diaryAdapter.getCount();
        if(curCount > 0)
        {
            lastUpdateTime = ((MineDiaryDataResult.DiaryItemEntity) diaryAdapter.getItem(curCount - 1)).LongTime;
        }
        DiaryManager.requestMyNotes(lastUpdateTime, pagerSize, new YMTApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                if(isLoading) {
                    loadingLayout.showContentPager();
                }
                // Called on both success and failure, so the pull animation always ends.
                listView.onRefreshComplete();
                List<MineDiaryDataResult.DiaryItemEntity> items = (List<MineDiaryDataResult.DiaryItemEntity>)obj;
                diaryAdapter.addList(items);
                // Marked over all rows, so a page that continues the previous page's day shows no date.
                DiaryUtils.specialHandleDiaryData(diaryAdapter.getList());
                // The page is chosen from the count after every success, so a refresh that returns
                // nothing shows the empty page even when isLoading was false.
                checkEmptyView();

            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                if(isLoading) {
                    loadingLayout.showFailedPager(status.Msg);
                }
                listView.onRefreshComplete();
            }
        });
    }

    public void checkEmptyView()
    {
        // Shows the empty page when there are no items, otherwise the content page.
        if(diaryAdapter.getCount() == 0) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clearing first makes requestData send a null cursor, so the list reloads from the first
        // page.
        diaryAdapter.clear();
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The rows are kept, so the cursor is the last row's LongTime and the next page is
        // appended.
        requestData(false);
    }

    @OnClick(R.id.publish_diary)
    public void publishDiary()
    {
        ChooseDiaryTypeActivity.open(DiaryActivity.this);
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void open(Context context)
    {
        Intent intent = new Intent(context, DiaryActivity.class);
        context.startActivity(intent);
    }


    public void onEventMainThread(CloseActivity info)
    {
        // Reload the list when a close event with this id arrives
        if(info != null && info.id == 733468763)
        {
            // Same reload as pull-down, without the full-screen loading page.
            diaryAdapter.clear();
            requestData(false);
        }
    }
}
