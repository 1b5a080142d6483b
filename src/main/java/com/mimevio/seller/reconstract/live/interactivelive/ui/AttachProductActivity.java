/*
 * Lists the products that can be added to a live session, with paging, pull-to-refresh and keyword
 * search, and submits the user's selection. open first fetches the count limit, then starts the
 * activity with the live id and the limit as extras; onCreate reads them, wires the views and
 * requests page 1. requestData and bindData share pagerIndex and mKeyWord: a search or a pull-down
 * resets to page 1, so the adapter is cleared, and each successful bind moves to the next page.
 * The remaining allowance, LimitProductCount minus ExistsProductCount, appears in the add button
 * label and gates joinLive.
 */
package com.mimevio.seller.reconstract.live.interactivelive.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.interactivelive.adapter.InteractiveProductAttachLiveAdapter;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveHttpManager;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveEvent;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveProductEvent;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveUtils;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveProduct;
import com.mimevio.seller.reconstract.live.interactivelive.models.LiveProductCountLimit;
import com.mimevio.seller.reconstract.live.manager.ProductAction;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.view.SearchProductView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 商家后台-互动直播-添加商品到直播
 */
public class AttachProductActivity extends BaseActivity implements OnInteractionListener<Boolean>,
        PullToRefreshBase.OnRefreshListener2 {
    /**
     * Extra keys written by open and read back by initParams.
     */
    public static final String LIVE_ID = "LIVE_ID";
    public static final String PRODUCT_COUNT_LIMIT = "PRODUCT_COUNT_LIMIT";

    /**
     * The injected fields stay package-visible so the generated injector can assign them.
     */
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @InjectView(R.id.listView)
    PullToRefreshListView listView;

    @InjectView(R.id.batch_add_product)
    TextView batchAddProduct;

    @InjectView(R.id.choose_all_product)
    CheckBox chooseAllProduct;

    @InjectView(R.id.choose_all_product_tip)
    TextView chooseAllProductTip;

    @InjectView(R.id.searchView)
    SearchProductView searchProductView;

    /**
     * Live id taken from the extras and sent with both the list request and the add request.
     */
    private String LiveId;

    /**
     * Replaced on each search and kept across paging, so later pages use the same keyword.
     */
    private String mKeyWord = null;

    /**
     * 1-based number of the next page to request; after page 1 binds it becomes 2.
     */
    private int pagerIndex = 1;

    private int pageSize = 20;

    private InteractiveProductAttachLiveAdapter mAdapter = null;

    /**
     * Deserialized from the extras; joinLive treats a missing value as an allowance of zero.
     */
    private LiveProductCountLimit liveProductCountLimit = null;

    @Override
    public void onInteraction(Boolean aBoolean) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactive_product_list_layout);
        // Must follow setContentView, because the views are found in the content layout, and must
        // precede init, which uses the injected fields.
        ButterKnife.inject(this);
        init();
    }

    /* 初始化 */
    private void init() {
        // Params are read before requestData because the request needs LiveId, and the views are
        // wired first because the callbacks use the adapter and the loading layout.
        initParams();
        initView();
        requestData(true);
    }

    private void initParams() {
        Intent intent = getIntent();
        LiveId = intent.getStringExtra(LIVE_ID);
        liveProductCountLimit = (LiveProductCountLimit) intent.getSerializableExtra(PRODUCT_COUNT_LIMIT);
    }

    private void initView() {
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnRefreshListener(this);

        mAdapter = new InteractiveProductAttachLiveAdapter(this);
        mAdapter.setOnInteractionListener(new OnInteractionListener<ProductAction>() {
            @Override
            public void onInteraction(ProductAction productAction) {
                // 处理选择框状态
                if (productAction.type == ProductAction.TO_SELECTED_PRODUCT) {
                    boolean data = (Boolean) productAction.getData();
                    if (data) {
                        batchAddProduct.setEnabled(true);
                    } else {
                        batchAddProduct.setEnabled(canBatchPutaway());
                    }
                    // Resets the enabled state from the adapter's chosen count and refreshes the
                    // label.
                    updateProductOperation();
                }
            }
        });

        listView.setAdapter(mAdapter);

        // 搜索
        searchProductView.setSearchListener(new SearchProductView.SearchListener() {
            @Override
            public void search(String key) {
                // A new keyword restarts at page 1, so bindData replaces the earlier results
                // instead of appending to them.
                mKeyWord = key;
                pagerIndex = 1;
                requestData(true);
            }
        });

        // 设置重试点击事件
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(true);
            }
        });

        // 加载等待dialog样式
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setText(getString(R.string.waiting_tip));
    }

    /* 请求网络*/
    private void requestData(final boolean isAnim) {

        // Initial load, search and retry pass true to show the loading state; pull gestures pass
        // false.
        if (isAnim) loadingLayout.start();
        InteractiveHttpManager.getInteractiveLiveProductCanAddList(LiveId, pageSize, pagerIndex,
                mKeyWord, new ResultCallback<List<InteractiveLiveProduct>>() {
                    @Override
                    public void onSuccess(List<InteractiveLiveProduct> data) {
                        loadingLayout.showContentPager();
                        // The pull indicator is ended on both success and error.
                        listView.onRefreshComplete();
                        bindData(data);
                    }

                    @Override
                    public void onError(String msg) {
                        // pagerIndex is not advanced on error, so a retry asks for the same page
                        // again.
                        loadingLayout.showFailedPager(msg);
                        listView.onRefreshComplete();
                        GlobalUtil.shortToast(msg);
                    }
                });
    }

    /* 绑定可添加的商品数据 */
    private void bindData(List<InteractiveLiveProduct> data) {

        // Page 1 replaces the list and clears any selection; later pages append.
        if (pagerIndex == 1) {
            mAdapter.clear();
            reset();
        }

        mAdapter.addList(data);// 添加商品
        updateProductOperation(); // 更新按钮状态

        // A null or empty page marks the list as finished. A full page of 20 items, or even a
        // shorter one, still allows another pull-up.
        listView.setLastPage(data != null && !data.isEmpty() ? false : true); // 设置是否显示加载更多
        checkEmptyPager();

        // Advanced after every successful bind, including an empty one.
        pagerIndex++;
    }

    /* 更新底部管理item */
    private void updateProductOperation() {

        int checkedCount = mAdapter.getChooseProducts().size();

        batchAddProduct.setEnabled(checkedCount > 0);

        if (mAdapter.isChooseAll()) chooseAllProduct.setChecked(false);

        // Example: with LimitProductCount 10, ExistsProductCount 3 and two products checked, the
        // label reads 添加(2/7).
        int limit = liveProductCountLimit.Data.LimitProductCount - liveProductCountLimit.Data.ExistsProductCount;
        batchAddProduct.setText("添加(" + checkedCount + "/" + limit + ")");
    }

    /**
     * Stops at the first checked product and returns true; an empty list returns false.
     */
    private boolean canBatchPutaway() {
        List<InteractiveLiveProduct> data = mAdapter.getList();
        boolean canBatchPutaway = false;
        for (InteractiveLiveProduct product : data) {
            canBatchPutaway = product.isChecked;
            if (canBatchPutaway) {
                break;
            }
        }
        return canBatchPutaway;
    }

    /* 重置数据 */
    private void reset() {
        // Clears the adapter's selection, disables the add button and puts the select-all control
        // back to its unchecked "全选" state.
        mAdapter.chooseAllProduct(false);
        batchAddProduct.setEnabled(false);
        chooseAllProduct.setChecked(false);
        chooseAllProductTip.setText("全选");
    }

    /* 是否显示空页面 */
    private void checkEmptyPager() {
        if (mAdapter.getCount() > 0) {
            loadingLayout.showContentPager();
        } else {
            loadingLayout.showEmptyPager();
        }
    }

    /* 下拉刷新 */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down reloads from page 1, while pull-up keeps pagerIndex and fetches the next page.
        pagerIndex = 1;
        requestData(false);
    }

    /* 上滑加载 */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestData(false);
    }

    /* 全选 */
    @OnClick(R.id.choose_all_product)
    public void batchCheck() {
        // The checkbox has already toggled when the click arrives, so isChecked gives the new
        // state; for example, 15 chosen products show 已选15个.
        mAdapter.chooseAllProduct(chooseAllProduct.isChecked());
        chooseAllProductTip.setText(chooseAllProduct.isChecked() ? "已选" + mAdapter.getChooseProducts().size() + "个" : "全选");

        if (chooseAllProduct.isChecked()) {
            // Selecting all enables adding only when the list has items.
            batchAddProduct.setEnabled(mAdapter.getCount() > 0);
        } else {
            batchAddProduct.setEnabled(false);
        }

        int checkedCount = mAdapter.getChooseProducts().size();

        int limit = liveProductCountLimit.Data.LimitProductCount - liveProductCountLimit.Data.ExistsProductCount;
        batchAddProduct.setText("添加(" + checkedCount + "/" + limit + ")");
    }

    /* 加入直播 */
    @OnClick(R.id.batch_add_product)
    public void joinLive() {

        // Stays 0 when no limit was passed, so any selection is rejected.
        int allowCount = 0;
        if (liveProductCountLimit != null) {
            allowCount = liveProductCountLimit.Data.LimitProductCount - liveProductCountLimit.Data.ExistsProductCount;
        }

        // Example: with an allowance of 7 and 8 products chosen, only the toast is shown and no
        // request is sent.
        if (mAdapter.getChooseProducts().size() > allowCount) {
            GlobalUtil.shortToast("还可添加" + allowCount + "个商品，选择项已超过限制，请修改后再提交。");
        } else {
            InteractiveHttpManager.addProductsToLive(LiveId, mAdapter.getChooseProducts(), new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    // Notifies EventBus subscribers of both event types before the screen closes.
                    EventBus.getDefault().post(new InteractiveLiveProductEvent(0));
                    EventBus.getDefault().post(new InteractiveLiveEvent(0));
                    finish();
                }

                @Override
                public void onError(String msg) {
                    mLoadingDialog.cancel();
                    GlobalUtil.shortToast(msg);
                }
            });
        }
    }


    @Override
    @OnClick({R.id.back_button, R.id.empty_back_button})
    public void onBackPressed() {
        // The result is set before calling super, because super finishes the activity.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    /* 添加商品 */
    @OnClick(R.id.create_product_button)
    public void createProduct() {
        // Hands off to product creation and closes this list.
        ProductUtils.createProduct(this);
        finish();
    }

    @OnClick(R.id.join_tip_view)
    public void joinTip() {
        // The message says that sold-out and delisted products cannot join the live session.
        String msg = "以下商品不能加入直播：\n" +
                "1.已售罄商品\n" +
                "2.已经下架商品\n";

        MimevioDialog.createBuilder(this, 1)
                .setMessageGravity(Gravity.LEFT)
                .setTitle("提示")
                .setSubmitName("我知道了")
                .setMessage(msg)
                .show();
    }

    /* 检查商品数量限制后打开添加商品页面 */
    public static void open(final Activity context, final String liveId) {
        // The limit is fetched before the screen opens; on error only a toast is shown and nothing
        // is started.
        InteractiveLiveUtils.checkLiveProductLimits(liveId, new ResultCallback<LiveProductCountLimit>() {
            @Override
            public void onSuccess(LiveProductCountLimit data) {
                Intent intent = new Intent(context, AttachProductActivity.class);
                intent.putExtra(LIVE_ID, liveId);
                // The limit travels as a Serializable extra, which matches getSerializableExtra in
                // initParams.
                intent.putExtra(PRODUCT_COUNT_LIMIT, data);
                context.startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
            }
        });
    }
}
