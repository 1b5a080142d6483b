/*
 * Shows a paged list of lives that the products passed in the PRODUCT_ID extra can be added to.
 * The user checks one or more lives and then posts the join. On success, the checked live ids go
 * back to the caller under "LIVE_DATA" with RESULT_OK. How many products came in decides the mode:
 * with several products only one live may be checked, and with one product any number may be
 * checked. pagerIndex and the adapter's checked rows are shared by the refresh callbacks, the
 * item-click handler and confirm.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.models.LiveListResult;
import com.mimevio.seller.reconstract.live.ui.ChooseLiveTypeActivity;
import com.mimevio.seller.reconstract.product.adapter.LiveListAdapter;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商品添加至看货中
 */
public class ProductJoinLiveActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    /** 商品列表 Key **/
    public static final String PRODUCT_ID = "PRODUCT_ID";

    /**
     * Request code that open() passes to startActivityForResult, so the caller can recognise this
     * screen's result in onActivityResult.
     */
    public static final int JOIN_LIVE_CODE = 1074;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.live_list_view)
    PullToRefreshListView listView;
    @InjectView(R.id.all_check_box)
    CheckBox allCheckBox;
    @InjectView(R.id.confirm_button)
    TextView confirmButton;

    /**
     * Created in initView and read by every listener, so it must exist before any click or load
     * callback runs.
     */
    private LiveListAdapter mAdapter = null;
    // 是否是单选模式
    private boolean isSingleCheck;
    // 商品id
    private List<String> mProductIds = null;
    // 列表页标
    private int pagerIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_join_live_layout);
        // setContentView must come first so the views exist to inject. initParam must come before
        // initView, which reads isSingleCheck.
        ButterKnife.inject(this);
        initParam();
        initView();
    }

    /** 初始化参数 **/
    private void initParam() {
        // Precondition: the intent must carry the PRODUCT_ID list, as both open() methods do.
        mProductIds = getIntent().getStringArrayListExtra(PRODUCT_ID);
        // With 3 product ids this is true, so only one live can be picked. With 1 id it is false,
        // so many lives can be picked.
        isSingleCheck = (mProductIds.size() > 1);
    }

    /** 初始化View **/
    private void initView() {
        // The select-all box makes no sense when only one live may be checked, so it is hidden in
        // that mode.
        allCheckBox.setVisibility(isSingleCheck ? View.GONE : View.VISIBLE);
        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick runs, so isChecked() is the new state.
                // Checking all enables confirm, and clearing all disables it.
                mAdapter.allChecked(allCheckBox.isChecked());
                confirmButton.setEnabled(allCheckBox.isChecked());
            }
        });
        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Also fires on the setChecked calls from item clicks and bindData, so the label
                // always matches the box.
                allCheckBox.setText(isChecked ? "取消全选" : "全选");
            }
        });

        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnRefreshListener(this);
        listView.setAdapter(mAdapter = new LiveListAdapter(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LiveEntity data = (LiveEntity) mAdapter.getItem(position);
                boolean isChecked = !data.isCheck;
                // In single mode, every row is cleared before the new one is checked, so at most
                // one row stays checked. Unchecking a row clears nothing else.
                if (isSingleCheck && isChecked) {
                    mAdapter.allChecked(false);
                }
                data.isCheck = isChecked;
                int checkCount = mAdapter.getCheckedLiveIds().size();
                confirmButton.setEnabled(checkCount > 0);
                // Example: with 5 rows, checking the fifth gives checkCount 5 and ticks
                // select-all. Unchecking one gives 4 and clears it.
                allCheckBox.setChecked((mAdapter.getCount() != checkCount) ? false : true);
                // Row check states live in the entities, so the list must redraw to show them.
                mAdapter.notifyDataSetChanged();
            }
        });

        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(true);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The list loads only while empty, so returning from ChooseLiveTypeActivity with rows
        // already shown does not reload. The first start loads page 1.
        if (mAdapter.getCount() == 0) {
            requestData(true);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Going back to page 1 makes bindData clear the old rows instead of appending to them.
        pagerIndex = 1;
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Loads the page after the last successful one, because bindData advances pagerIndex.
        requestData(false);
    }

    /** 请求看货中列表 **/
    private void requestData(final boolean isAnim) {
        // isAnim is true for the first load and retries, which use the full-screen loading and
        // failure pages. Pull refreshes pass false and show failures as a toast instead.
        if (isAnim) {
            loadingLayout.start();
        }

        ProductHttpManager.getProductJoinLiveList(pagerIndex, mProductIds, new ResultCallback<LiveListResult>() {
            @Override
            public void onSuccess(LiveListResult data) {
                // Called on both success and error so the pull indicator always stops.
                listView.onRefreshComplete();
                bindData(data);
            }

            @Override
            public void onError(String msg) {
                listView.onRefreshComplete();
                if (isAnim) {
                    loadingLayout.showFailedPager(msg);
                } else {
                    GlobalUtil.shortToast(msg);
                }
            }
        });
    }

    private void bindData(LiveListResult data) {
        // Page 1 replaces the rows and later pages append to them.
        if (pagerIndex == 1) {
            mAdapter.clear();
        }
        // Unchecks select-all after every load, because added rows can make "all checked" untrue.
        // The change listener also resets the label.
        allCheckBox.setChecked(false);
        mAdapter.addList(data.getLives());
        // Treated as a page size of 20: a page of 7 rows marks the end, while a full page of 20
        // allows another pull-up.
        listView.setLastPage((data.getLives().size() < 20));
        checkEmptyPager();
        // pagerIndex only advances here, so a failed load retries the same page.
        pagerIndex++;
    }

    /** 检测空页 **/
    private void checkEmptyPager() {
        if (mAdapter.getCount() > 0) {
            loadingLayout.showContentPager();
        } else {
            loadingLayout.showEmptyPager();
        }
    }

    // 创建看货中
    @OnClick(R.id.create_live_button)
    public void createLive() {
        ChooseLiveTypeActivity.open(this);
    }

    // 加入到看货中
    @OnClick(R.id.confirm_button)
    public void confirm() {
        // Confirm is disabled while nothing is checked, but an empty selection is still checked
        // here.
        ArrayList<String> liveIds = mAdapter.getCheckedLiveIds();
        if (liveIds.isEmpty()) {
            GlobalUtil.shortToast("请选择扫货现场");
        } else {
            productJoinLive(liveIds);
        }
    }

    /** 商品加入到看货中 **/
    private void productJoinLive(final ArrayList<String> liveIds) {
        mLoadingDialog.show();

        SimpleCallBack callBack = new SimpleCallBack() {
            @Override
            public void onSuccess(Void data) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast("所选商品已经成功添加到扫货现场");
                // The checked live ids go back to the caller. finish() then closes the screen.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("LIVE_DATA", liveIds));
                finish();
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        };

        // Several products go into the single checked live. Otherwise the one product goes into
        // every checked live.
        if (isSingleCheck) {
            ProductHttpManager.productsJoinLive(liveIds.get(0), mProductIds, callBack);
        } else {
            ProductHttpManager.productJoinLives(mProductIds.get(0), liveIds, callBack);
        }
    }

    /**
     * back_button is wired to this method by the view injector.
     */
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 打开扫货现场列表页
     * 
     * @param context
     * @param productId
     */
    public static void open(Context context, String productId) {
        // Wraps the single id in a list so both entry points pass the extra the same way.
        ArrayList<String> productIds = new ArrayList<String>();
        productIds.add(productId);
        open(context, productIds);
    }

    /**
     * 打开扫货现场列表页
     * 
     * @param context
     * @param productIds
     */
    public static void open(Context context, ArrayList<String> productIds) {
        // context must be an Activity, because the cast below is needed to start this screen for a
        // result.
        Intent intent = new Intent(context, ProductJoinLiveActivity.class);
        intent.putStringArrayListExtra(PRODUCT_ID, productIds);
        ((Activity) context).startActivityForResult(intent, JOIN_LIVE_CODE);
    }
}
