/*
 * Shows the reviews of one product as a paged, pull-to-refresh RecyclerView, filtered by a date
 * range, a content option, a reply status and a list of grades. The filters arrive as intent
 * extras and can be changed by the filter bar or the date picker, and every change restarts at
 * page 1 through onPullDownToRefresh. requestData sends the current filters and pageIndex to
 * ProductHttpManager.getProductComments, and bindData turns the response into adapter rows and
 * advances pageIndex. Page 1 also puts a separator and a product row ahead of the review rows.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRecycleView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.order.adapter.OrderProductEvalAdapter;
import com.mimevio.seller.reconstract.order.manager.ProductEvalUtils;
import com.mimevio.seller.reconstract.order.model.ProductEvalEntity;
import com.mimevio.seller.reconstract.order.model.RecyclerView_ItemData;
import com.mimevio.seller.reconstract.order.view.FilteProductEvalBar;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;
import com.mimevio.seller.util.GlobalUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProductEvalDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    /**
     * Intent key for the product id, set by both open methods and read in initParams.
     */
    public static final String PRODUCT_ID = "PRODUCT_ID";

    @InjectView(R.id.date_text_view)
    TextView dateTextView;

    @InjectView(R.id.recycleView)
    PullToRecycleView pullToRecycleView;

    @InjectView(R.id.filte_comment_bar)
    FilteProductEvalBar filteCommentBar;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private OrderProductEvalAdapter mAdapter;

    private int pageSize = 20;
    /**
     * One-based page number: every refresh resets it to 1 and each successful bind adds one, so a
     * pull-up asks for the following page.
     */
    private int pageIndex = 1;

    private String productId;

    private String startDate;
    private String endDate;

    /**
     * Current filter values, read from the intent at start and replaced whenever the filter bar
     * searches.
     */
    private int contentId;
    private int statusId;
    private List<Integer> grades;

    /**
     * Request code for the date picker; onActivityResult reads dates only for this code.
     */
    public static final int CHOOSE_DATE_CODE = 119;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_eval_detail_layout);
        ButterKnife.inject(this);
        initParams();
        initView();
    }

    private void initParams() {
        Intent intent = getIntent();
        productId = intent.getStringExtra(PRODUCT_ID);
        startDate = intent.getStringExtra("START_DATE");
        endDate = intent.getStringExtra("END_DATE");
        // Missing extras fall back to the filter bar's CONTAIN_CONTENT and UN_REPLY values; grades
        // has no default and stays null when absent.
        contentId = intent.getIntExtra("CONTENT_ID", FilteProductEvalBar.CONTAIN_CONTENT);
        statusId = intent.getIntExtra("STATUS_ID", FilteProductEvalBar.UN_REPLY);
        grades = intent.getIntegerArrayListExtra("GRADES");
    }

    private void initView() {
        pullToRecycleView.setOnRefreshListener(this);
        pullToRecycleView.setScrollingWhileRefreshingEnabled(true);
        RecyclerView recyclerView = pullToRecycleView.getRefreshableView();
        recyclerView.setHasFixedSize(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new OrderProductEvalAdapter(this, OrderProductEvalAdapter.BY_PRODUCT);
        recyclerView.setAdapter(mAdapter);

        bindDateView();

        // Retry on the failed pager does a full reload from page 1.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPullDownToRefresh(pullToRecycleView);
            }
        });

        // The bar starts out with the intent's filters; bulid is called after the setters and the
        // listener are in place.
        filteCommentBar.setContentId(contentId).setStatusId(statusId).setGrades(grades)
                .setOnSearchListener(new FilteProductEvalBar.OnSearchListener() {
                    @Override
                    public void search(int contentId, int statusId, List<Integer> grades) {
                        // New filters replace the stored ones, and the list reloads from page 1.
                        ProductEvalDetailActivity.this.contentId = contentId;
                        ProductEvalDetailActivity.this.statusId = statusId;
                        ProductEvalDetailActivity.this.grades = grades;
                        onPullDownToRefresh(pullToRecycleView);
                    }
                }).bulid();
    }

    private void bindDateView() {
        // If either date is missing both are replaced, so a lone start date is discarded.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            // default range: the last 60 days
            Calendar calendar = ChooseCommentDateActivity.getBeijinCalendar();
            endDate = WorkUtils.formatDate(calendar);
            // Calendar.add rolls back across month and year, so 60 days before 1 March in a
            // non-leap year is 31 December.
            calendar.add(Calendar.DATE, -60);
            startDate = WorkUtils.formatDate(calendar);
        }
        dateTextView.setText(startDate + " 至 " + endDate);
    }

    private void requestData() {
        ProductHttpManager.getProductComments(productId, startDate, endDate, pageSize, pageIndex, grades, contentId,
                statusId, new ResultCallback<ProductEvalEntity>() {

                    @Override
                    public void onSuccess(ProductEvalEntity data) {
                        pullToRecycleView.onRefreshComplete();
                        // A null response or an empty review list marks the last page.
                        pullToRecycleView.setLastPage(data == null || data.getEvalList().isEmpty());
                        bindData(data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        pullToRecycleView.onRefreshComplete();
                        // A failure on page 1 shows the failed pager with its retry button; on
                        // later pages the loaded rows stay and only a toast appears, and pageIndex
                        // is not advanced, so the next pull-up asks for the same page.
                        if (pageIndex == 1) {
                            loadingLayout.showFailedPager(errorMsg);
                        } else {
                            GlobalUtil.shortToast(errorMsg);
                        }
                    }
                });
    }

    private void bindData(ProductEvalEntity product) {
        // splitProductEval turns the reviews into adapter rows; a null response gives no rows.
        List<RecyclerView_ItemData> tmpDataList = new ArrayList<RecyclerView_ItemData>();
        if (product != null) {
            ProductEvalUtils.splitProductEval(tmpDataList, product.getEvalList());
        }

        // On page 1 the rows are rebuilt: a separator and product row if the response has a
        // ProductId, then one separator before the review rows if there are any.
        if (pageIndex == 1) {
            mAdapter.clearAllData();
            if (product != null && !TextUtils.isEmpty(product.ProductId)) {
                mAdapter.add(new RecyclerView_ItemData(OrderProductEvalAdapter.SEPARATOR_VIEW_TYPE), new RecyclerView_ItemData(product, OrderProductEvalAdapter.PRODUCT_VIEW_TYPE));
            }

            if (!tmpDataList.isEmpty()) {
                mAdapter.add(new RecyclerView_ItemData(OrderProductEvalAdapter.SEPARATOR_VIEW_TYPE));
            }
        }
        mAdapter.addList(tmpDataList);

        // Checked after the rows are added, so an empty first page shows the empty pager.
        if (mAdapter.isEmpty()) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }

        // Advanced even for an empty page, so page 1 with no reviews leaves pageIndex at 2.
        pageIndex++;
    }

    @OnClick(R.id.date_text_view)
    public void chooseDate() {
        ChooseCommentDateActivity.open(ProductEvalDetailActivity.this, CHOOSE_DATE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        if (requestCode == CHOOSE_DATE_CODE) {
            // Dates from the picker may be empty, in which case bindDateView falls back to the
            // 60-day range before the reload.
            startDate = data.getStringExtra("START_DATE");
            endDate = data.getStringExtra("END_DATE");
            bindDateView();
            onPullDownToRefresh(pullToRecycleView);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The reset to page 1 comes before the request, so bindData clears the old rows when the
        // response arrives.
        pageIndex = 1;
        loadingLayout.start();
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Uses the pageIndex left by the last successful bind.
        requestData();
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        // Also triggered by the back button through the click binding.
        super.onBackPressed();
    }

    /**
     * Copies every extra from data, then sets PRODUCT_ID last so it overrides any PRODUCT_ID in
     * the bundle.
     */
    public static void open(Context context, String productId, Bundle data) {
        Intent intent = new Intent(context, ProductEvalDetailActivity.class);
        intent.putExtras(data);
        intent.putExtra(PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    public static void open(Context context, String productId, String startDate, String endDate, int contentId,
            int statusId, List<Integer> grades) {
        Intent intent = new Intent(context, ProductEvalDetailActivity.class);
        // A value of -1 leaves the extra out, so initParams falls back to the filter bar's
        // default.
        if (contentId != -1) {
            intent.putExtra("CONTENT_ID", contentId);
        }

        if (statusId != -1) {
            intent.putExtra("STATUS_ID", statusId);
        }

        intent.putExtra(PRODUCT_ID, productId);
        intent.putExtra("START_DATE", startDate);
        intent.putExtra("END_DATE", endDate);
        // grades is cast to ArrayList, so callers must pass an ArrayList or null.
        intent.putIntegerArrayListExtra("GRADES", (ArrayList<Integer>) grades);

        context.startActivity(intent);
    }

}
