/*
 * Shows product evaluations for a date range and a set of filters as a pull-to-refresh list that
 * loads page by page. Filters come from the launching intent, and the date range falls back to the
 * last 60 days. A pull-down, the retry button, a filter-bar search and a new date choice all reset
 * to page 1, clear the adapter and call requsetData. A pull-up calls requsetData with the current
 * pageIndex. bindData appends each successful page, switches between the empty and content states
 * and advances pageIndex. The current filters are passed on to the search and detail screens.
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
import com.mimevio.seller.reconstract.order.model.OrderEvalEntity;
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

/**
 * 综合评价页
 */
public class ManageProductEvalActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

	/** 请求时间选择评论的返回码 */
	public static final int CHOOSE_DATE_CODE = 119;
	/** 内容筛选条件的key */
	public static final String CONTENT_ID = "CONTENT_ID";

	/**
	 * Intent key for the reply-status filter; open omits it when statusId is -1.
	 */
	public static final String STATUS_ID = "STATUS_ID";
	/** 集合key */
	public static final String GRADES = "GRADES";

	/** 起始日期 查询条件 */
	private String startDate;

	/** 结束日期 查询条件 */
	private String endDate;

	/** 查询条件 */
	private int contentId;

	/** 查询条件 */
	private int statusId;

	/** 每页数量 */
	private int pageSize = 20;

	/** 查询条件 */
	private int pageIndex = 1;

	/** 查询条件 */
	private List<Integer> grades;

	/** 时间区间范围 */
	@InjectView(R.id.date_text_view)
	TextView dateTextView;

	/**
	 * A pull-down on this list reloads page 1, and a pull-up fetches the page held in pageIndex.
	 */
	@InjectView(R.id.recycleView)
	PullToRecycleView pullToRecycleView;

	/** 筛选条件的view */
	@InjectView(R.id.filte_comment_bar)
	FilteProductEvalBar filteCommentBar;

	/**
	 * Switches between the loading, failed, empty and content states of the screen.
	 */
	@InjectView(R.id.loading_layout)
	LoadingLayout loadingLayout;

	/**
	 * Accumulates items across pages; only onPullDownToRefresh clears it.
	 */
	private OrderProductEvalAdapter mAdapter;
	/**
	 * Kept as a field so bindData can scroll back to the top on page 1.
	 */
	private LinearLayoutManager layoutManager;

	/**
	 * Opens the screen with no extras, so initParams takes the default filters and null dates, and
	 * bindDateView then uses the last 60 days.
	 */
	public static void open(Context ctx) {
		ctx.startActivity(new Intent(ctx, ManageProductEvalActivity.class));
	}

	/**
	 * 带筛选条件打开评论管理页面，contentId 或 statusId 为 -1 时不传
	 */
	public static void open(Context context, String startDate, String endDate, int contentId, int statusId,
			List<Integer> grades) {
		// Example: open(ctx, s, e, -1, 2, g) puts only STATUS_ID=2, so initParams falls back to
		// the default content filter.
		Intent intent = new Intent(context, ManageProductEvalActivity.class);
		if (contentId != -1) {
			intent.putExtra(ManageProductEvalActivity.CONTENT_ID, contentId);
		}
		if (statusId != -1) {
			intent.putExtra(ManageProductEvalActivity.STATUS_ID, statusId);
		}
		// These literal keys must match those read in initParams and in onActivityResult.
		intent.putExtra("START_DATE", startDate);
		intent.putExtra("END_DATE", endDate);

		// The cast requires grades to be an ArrayList or null; any other List implementation
		// throws ClassCastException.
		intent.putIntegerArrayListExtra(ManageProductEvalActivity.GRADES, (ArrayList<Integer>) grades);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The injection must come first because initParams and initView use the fields. initParams
		// must run before initView because the filter bar is seeded from its values.
		setContentView(R.layout.activity_manage_product_eval_layout);
		ButterKnife.inject(this);
		initParams();
		initView();
	}

	private void initParams() {
		Intent intent = getIntent();

		// Missing extras leave the dates null, and bindDateView replaces them.
		startDate = intent.getStringExtra("START_DATE");
		endDate = intent.getStringExtra("END_DATE");
		// With no extra, both filters default to 1. grades stays null until initView takes the bar's.
		contentId = intent.getIntExtra(CONTENT_ID, FilteProductEvalBar.CONTAIN_CONTENT);
		statusId = intent.getIntExtra(STATUS_ID, FilteProductEvalBar.UN_REPLY);

		grades = intent.getIntegerArrayListExtra("GRADES");
	}

	private void initView() {

		// The activity itself handles both pull directions.
		pullToRecycleView.setOnRefreshListener(this);
		pullToRecycleView.setScrollingWhileRefreshingEnabled(true);
		RecyclerView recyclerView = pullToRecycleView.getRefreshableView();

		recyclerView.setHasFixedSize(false);
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.setItemAnimator(new DefaultItemAnimator());
		mAdapter = new OrderProductEvalAdapter(this, OrderProductEvalAdapter.BY_ORDER);
		recyclerView.setAdapter(mAdapter);

		// Runs before any request so that the query never goes out with empty dates.
		bindDateView();
		// Retry reuses the pull-down path, so it reloads from page 1.
		loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPullDownToRefresh(pullToRecycleView);
			}
		});

		// Seeds the bar with the intent's filters and registers the search callback before bulid()
		// is called.
		filteCommentBar.setContentId(contentId).setStatusId(statusId).setGrades(grades)
				.setOnSearchListener(new FilteProductEvalBar.OnSearchListener() {

					@Override
					public void search(int contentId, int statusId, List<Integer> grades) {
						// The bar's choice overwrites all three filters, and the list then reloads
						// from page 1.
						ManageProductEvalActivity.this.contentId = contentId;
						ManageProductEvalActivity.this.statusId = statusId;
						ManageProductEvalActivity.this.grades = grades;
						onPullDownToRefresh(pullToRecycleView);
					}

				}).bulid();
		grades = filteCommentBar.getGrades();
	}

	private void bindDateView() {
		// If either date is empty, both are replaced. The end date becomes today on the calendar
		// from getBeijinCalendar, and the start is 60 days earlier. For example, day 61 of a year
		// gives a start on day 1.
		if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
			Calendar calendar = ChooseCommentDateActivity.getBeijinCalendar();
			endDate = WorkUtils.formatDate(calendar);
			calendar.add(Calendar.DAY_OF_MONTH, -60);
			startDate = WorkUtils.formatDate(calendar);

		}
		dateTextView.setText(startDate + " 至 " + endDate);
	}

	/**
	 * Sends the current fields as they stand, so callers must set pageIndex before calling.
	 */
	private void requsetData() {
		ProductHttpManager.getOrderEvals(startDate, endDate, pageSize, pageIndex, grades, contentId, statusId,
				new ResultCallback<List<OrderEvalEntity>>() {

					@Override
					public void onSuccess(List<OrderEvalEntity> data) {

						pullToRecycleView.onRefreshComplete();
						// A null or empty page flags the list as being at its last page.
						pullToRecycleView.setLastPage(data == null || data.isEmpty());
						// bindData still runs for an empty page, so the empty state is checked and
						// pageIndex advances.
						bindData(data);

					}

					@Override
					public void onError(String errorMessage) {
						pullToRecycleView.onRefreshComplete();
						// A failure on the first page replaces the screen with the failure pager,
						// whose retry reloads. A failure on a later page keeps the loaded items
						// and shows a toast. pageIndex is not advanced on error, so the next
						// pull-up requests the same page again.
						if (pageIndex == 1) {
							loadingLayout.showFailedPager(errorMessage);
						} else {
							GlobalUtil.shortToast(errorMessage);
						}

					}

				});
	}

	private void bindData(List<OrderEvalEntity> data) {
		List<RecyclerView_ItemData> itemDataList = new ArrayList<RecyclerView_ItemData>();
		if (data != null) {
			ProductEvalUtils.splitOrderEval(itemDataList, data);
		}

		// Only a fresh first page scrolls to the top; later pages append without moving the list.
		if (pageIndex == 1) {
			layoutManager.scrollToPosition(0);
		}
		mAdapter.addList(itemDataList);

		// Emptiness is checked on the adapter's total, not on this page, so an empty later page
		// leaves the content visible.
		if (mAdapter.isEmpty()) {
			loadingLayout.setEmptyImage(R.drawable.comment_bg_icon);
			// The unreplied filter gets a hint to widen the filters; any other status gets a
			// generic empty text.
			loadingLayout.setEmptyText(statusId == FilteProductEvalBar.UN_REPLY ? "暂无未回复的的评价！\n修改筛选项可查看往期买家的评价哟~" : "没数据哦~");
			loadingLayout.showEmptyPager();
		} else {
			loadingLayout.showContentPager();
		}
		// Advances after every successful response, including an empty one.
		pageIndex++;
	}

	@OnClick(R.id.date_text_view)
	public void chooseDate() {
		ChooseCommentDateActivity.open(this, CHOOSE_DATE_CODE);
	}

	@OnClick(R.id.search_view)
	public void searchProductComment() {
		// Passes the current query so the search screen starts from the same filters.
		SearchEvalProductActivity.open(this, startDate, endDate, contentId, statusId, grades);
	}

	public void openProductEvalDetail(String productId) {
		// Passes the current query so the detail screen starts from the same filters.
		ProductEvalDetailActivity.open(this, productId, startDate, endDate, contentId, statusId, grades);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed date choice with data applies. The new range is shown and the list
		// reloads from page 1.
		if (resultCode == RESULT_OK && data != null) {
			if (requestCode == ManageProductEvalActivity.CHOOSE_DATE_CODE) {
				startDate = data.getStringExtra("START_DATE");
				endDate = data.getStringExtra("END_DATE");
				bindDateView();
				onPullDownToRefresh(pullToRecycleView);
			}
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		// The page is reset, the loading state shown and old items cleared before requesting, so
		// the response fills an empty adapter.
		pageIndex = 1;
		loadingLayout.start();
		mAdapter.clearAllData();
		requsetData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		// Uses the pageIndex that the last bindData advanced.
		requsetData();
	}

	@Override
	@OnClick(R.id.back_button)
	public void onBackPressed() {
		super.onBackPressed();
	}

}
