/*
 * Shows a seller's check-in history as a paged pull-to-refresh list under a header view, and lets
 * the seller post a new check-in at the header's position. getCheckInHistory requests page
 * pageIndex. On success, bindListData replaces or appends rows and shownPage records that page; on
 * failure, pageIndex rolls back to shownPage. getHistoryFail reflects the last history request and
 * blocks checkIn until a later load succeeds. A successful check-in is inserted at the top of the
 * adapter locally, without reloading the list.
 */
package com.mimevio.seller.reconstract.mine.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.mine.adapter.CheckInHistoryAdapter;
import com.mimevio.seller.reconstract.mine.manager.MineHttpRequest;
import com.mimevio.seller.reconstract.mine.model.CheckInHistoryModel;
import com.mimevio.seller.reconstract.mine.view.CheckInHeaderView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.http.model.BaseResult;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.List;

public class CheckInActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    @InjectView(R.id.checkIn_list)
    PullToRefreshListView checkList;

    @InjectView(R.id.checkIn_loading_layout)
    LoadingLayout loadingLayout;

    @InjectView(R.id.check_in)
    TextView checkInBtn;

    CheckInHistoryAdapter historyAdapter;

    CheckInHeaderView headerView;

    /**
     * pageSize is final and assigned only here, so every history request asks for 20 rows.
     */
    public CheckInActivity() {
        pageSize = 20;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        ButterKnife.inject(this);
        initView();
        // Only this first load passes true, which hands loadingLayout to the request; pull
        // refreshes pass null instead.
        getCheckInHistory(true);
    }

    View emptFootView;

    private void initView() {
        checkList.setOnRefreshListener(this);
        checkList.setScrollingWhileRefreshingEnabled(true);

        headerView = new CheckInHeaderView(this);
        // The header is added before setAdapter, an order that older Android ListView versions
        // require.
        checkList.getRefreshableView().addHeaderView(headerView);
        historyAdapter = new CheckInHistoryAdapter(this);
        checkList.setAdapter(historyAdapter);

        // Inflated once and reused: bindListData adds it and setFootViewStatus removes it. Its
        // layout params are set explicitly because inflating with a null parent drops the root's
        // layout attributes.
        emptFootView = LayoutInflater.from(this).inflate(R.layout.checkin_empty_pager_layout, null);
        ViewGroup.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptFootView.setLayoutParams(params);

    }

    /**
     * pageIndex is the page being requested and shownPage is the last page that loaded. For
     * example, after pages 1 and 2 load, a failed request for page 3 resets pageIndex to 2, so the
     * next pull-up asks for page 3 again.
     */
    private int pageIndex = 1;
    private int shownPage = 1;
    private final int pageSize;

    public void getCheckInHistory(boolean showLoadingPage) {

        MineHttpRequest.getCheckInHistory(pageIndex, pageSize, showLoadingPage ? loadingLayout : null, new DataCallBack() {
            @Override
            public void onSuccess(Object date) {
                super.onSuccess(date);
                loadingLayout.showContentPager();
                bindListData(date);
                // Recorded only after bindListData, because bindListData reads pageIndex to decide
                // whether to clear the list.
                shownPage = pageIndex;
                getHistoryFail = false;
            }

            @Override
            public void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                checkList.onRefreshComplete();
                GlobalUtil.shortToast(errorMessage);
                // The failure page replaces the content only when the list has no rows; otherwise
                // the rows stay and just a toast shows.
                if (historyAdapter.getCount() == 0) {
                    loadingLayout.showFailedPager(errorMessage);
                }
                // Back to the last page shown, so the next pull asks for the page after it.
                pageIndex = shownPage;
                getHistoryFail = true;
            }
        });
    }

    public void startCheckIn() {
        MineHttpRequest.CheckIn(headerView.getPostionAddress(), new DataCallBack() {
            @Override
            public void onSuccess(Object date) {

                // The reply is not turned into a history row. Only its ServerTime is reused as the
                // check time, the address is read from the header again, and the row's Latitude
                // and Longitude stay null.
                BaseResult result = (BaseResult) date;
                if (result != null) {
                    CheckInHistoryModel.CheckInHistoryEntity checkInHistoryEntity = new CheckInHistoryModel.CheckInHistoryEntity();
                    checkInHistoryEntity.CheckTime = result.ServerTime;
                    checkInHistoryEntity.Address = headerView.getPostionAddress().address;

                    // Inserted at index 0, so the newest check-in shows first without a reload;
                    // setFootViewStatus then drops the empty footer.
                    historyAdapter.add(0, checkInHistoryEntity);
                    setFootViewStatus();
                }

            }

            @Override
            public void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                GlobalUtil.shortToast(errorMessage);
            }
        });
    }

    public void bindListData(Object date) {
        // Page 1, from the first load or a pull-down, replaces all rows; any later page is
        // appended.
        if (pageIndex == 1) {
            historyAdapter.clear();
        }

        CheckInHistoryModel checkInHistoryModel = (CheckInHistoryModel) date;
        // A null model, a null Result and an empty list all mark the list as being on its last
        // page. The empty footer is added only when the adapter has no rows and no footer is
        // present, so it is never added twice.
        if (checkInHistoryModel == null || checkInHistoryModel.Result == null || checkInHistoryModel.Result.size() == 0) {
            checkList.setLastPage(true);
            if (historyAdapter.getCount() == 0 && checkList.getRefreshableView().getFooterViewsCount() == 0) {
                checkList.getRefreshableView().addFooterView(emptFootView);
            }
        } else {
            checkList.setLastPage(false);

            // Removes the empty footer before the new rows are appended.
            setFootViewStatus();

            historyAdapter.addList((List) checkInHistoryModel.Result);
        }

        // Runs on both branches, so the refresh indicator stops whether or not rows arrived.
        checkList.onRefreshComplete();

    }

    public void setFootViewStatus() {
        if (checkList.getRefreshableView().getFooterViewsCount() > 0) {
            checkList.getRefreshableView().removeFooterView(emptFootView);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down always restarts from page 1, which bindListData treats as a full replace.
        pageIndex = 1;
        getCheckInHistory(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Incremented before the request; if the request fails, onFailed resets it to shownPage.
        pageIndex++;
        getCheckInHistory(false);
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts false, so the button already works before the first history load returns.
     */
    boolean getHistoryFail = false; //加载签到记录失败不允许签到

    @OnClick(R.id.check_in)
    public void checkIn() {

        // Three outcomes: a failed history load or a missing header shows the retry toast, a null
        // position shows the locating toast, and otherwise the confirm dialog opens.
        if (headerView != null && !getHistoryFail) {
            if (headerView.getPostionAddress() == null) {
                GlobalUtil.shortToast("定位中...");
            } else {
                showCheckInDialog();
            }
        } else {
            GlobalUtil.shortToast("获取签到历史失败，请稍后再试");
        }

    }

    private void showCheckInDialog() {
        // Only a CONFIRM click logs the event and posts the check-in; this listener does nothing
        // for any other click.
        MimevioDialog.createBuilder(this, 2)
                .setMessage("您的签到信息将在买家版APP中显示，建议不要在您家中签到，避免个人隐私信息泄露。")
                .setSubmitName("签到")
                .setCancelName("取消")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType clickType) {
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            UmentEventUtil.onEvent(CheckInActivity.this,UmengEventType.S_BTN_CONFIRM_SIGNIN_CLICK);
                            startCheckIn();
                        }
                    }
                }).show();
    }
}
