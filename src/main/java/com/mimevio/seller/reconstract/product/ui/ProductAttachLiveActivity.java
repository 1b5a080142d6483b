/*
 * Lists products that can be attached to a live activity and lets the seller tick them one by one
 * or all at once. It then submits the ticked set to join that activity. The screen is started
 * through open with a LiveEntity, which requestData, joinLive and createProduct all read, so the
 * intent must carry one. Pages are fetched by pagerIndex: pull-down resets it to 1, pull-up reuses
 * the current value, and bindData advances it after each page is shown. Selection lives in the
 * adapter, while the activity keeps the batch-add button, the choose-all checkbox and its tip text
 * in step with it.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.live.adapter.ProductAttachLiveAdapter;
import com.mimevio.seller.reconstract.live.manager.ProductAction;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.ui.LiveDetailActivity;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.model.ProductListModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.util.List;

public class ProductAttachLiveActivity extends BaseActivity implements
        OnInteractionListener<Boolean>, PullToRefreshBase.OnRefreshListener2 {

    /**
     * Request code that open passes to startActivityForResult; the result set in setCallResult or
     * onBackPressed returns to the caller under it.
     */
    public static final int PRODUCT_CHOOSE_REQUEST = 0x17f;
    /**
     * Intent key for whether the screen came from the live fragment; when true, a successful join
     * also opens LiveDetailActivity.
     */
    public static final String IS_FROM_LIVE_FRAGMENT = "extras://IS_FROM_LIVE_FRAGMENT";
    private static final String LIVEENTITY_DATA = "extras://LIVEENTITY_DATA";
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
    @InjectView(R.id.empty_back_button)
    TextView emptyBackButton;
    @InjectView(R.id.create_product_button)
    TextView createProductButton;

    /**
     * Reset to "" in init and not assigned anywhere here. dataProcessingHook calls reset() only
     * when the first page is bound.
     */
    private String lastProductId = "";

    /**
     * Next page to request, starting at 1; receiving page 1 clears the adapter and resets the
     * selection before binding.
     */
    private int pagerIndex = 1;
    private ProductAttachLiveAdapter mAdapter = null;
    private boolean isFromLiveFragment = false;
    /**
     * Read from the intent in initParam; requestData uses its ActivityId right after, so the
     * intent has to carry it.
     */
    private LiveEntity liveEntity = null;
    private LoadingDialog mLoadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_product_list_layout);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        lastProductId = "";
        initParam();
        initView();
        // The first load hands loadingLayout to the request; pull refreshes pass null and rely on
        // the list's own refresh indicator.
        requestData(true);

    }

    private void initParam() {
        isFromLiveFragment = getIntent().getBooleanExtra(
                IS_FROM_LIVE_FRAGMENT, false);
        liveEntity = (LiveEntity) getIntent().getSerializableExtra(
                LIVEENTITY_DATA);
    }

    private void initView() {
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnRefreshListener(this);
        mAdapter = new ProductAttachLiveAdapter(this);
        mAdapter.setOnInteractionListener(new OnInteractionListener<ProductAction>() {
            @Override
            public void onInteraction(ProductAction data) {
                // 5: a product's checked state changed
                if (data.type == ProductAction.TO_SELECTED_PRODUCT) {
                    // Ticking a product always enables batch add; unticking rescans the list, so
                    // the button stays enabled while any other product is still ticked.
                    boolean bool = (Boolean) data.getData();
                    if (bool) {
                        batchAddProduct.setEnabled(true);
                    } else {
                        batchAddProduct.setEnabled(canBatchPutaway());
                    }
                    // updateProductOperation then recomputes the enabled state from the adapter's
                    // chosen count, after the value set just above.
                    updateProductOperation();
                }
            }
        });


        listView.setAdapter(mAdapter);
        // Created once here and shown only while joinLive's request is running.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setText(getString(R.string.waiting_tip));
    }

    @Override
    public void onInteraction(Boolean aBoolean) {

    }

    private void requestData(boolean isAnim) {
        ProductHttpManager.getProductsAttachToActivityList((isAnim ? loadingLayout : null),
                liveEntity.ActivityId, "", pagerIndex,
                new DataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // Both outcomes end the pull-to-refresh animation before binding the page
                        // or showing the error toast.
                        listView.onRefreshComplete();
                        bindData((ProductListModel) data);
                    }

                    @Override
                    public void onFailed(String failMsg) {
                        listView.onRefreshComplete();
                        GlobalUtil.shortToast(failMsg);
                    }
                }
        );
    }

    /**
     * 绑定数据
     *
     * @param data
     */
    private void bindData(ProductListModel data) {
        // A reply without Result is dropped without advancing pagerIndex, so the next pull-up asks
        // for the same page again.
        if (data != null && data.Result != null) {

            // The null check on loadingLayout stops binding once the injected view fields have
            // been cleared.
            if (loadingLayout != null) {
                if (pagerIndex == 1) {
                    mAdapter.clear();
                }
                // The hook runs before addList, so it sees only the new page's products.
                dataProcessingHook(data.getProductList());
                mAdapter.addList(data.getProductList());
                // A missing or empty page marks the end of the list; a page of 20 products keeps
                // paging open, a page of 0 closes it.
                listView.setLastPage(data.getProductList() == null || data.getProductList().size() == 0);
                checkEmptyPager();
                // Advances only after a successful bind; with pages 1 and 2 loaded it is 3 for the
                // next pull-up.
                pagerIndex++;
            }
        }
    }

    /**
     * 数据处理钩子
     */
    private void dataProcessingHook(List<Product> products) {
        if (pagerIndex == 1) {
            reset();
        }
        // After page 1's reset the checkbox is unchecked, so this pre-ticks only later pages'
        // products while choose-all stays on.
        if (chooseAllProduct.isChecked()) {
            mAdapter.chooseAllProduct(true, products);
        }
    }


    private void updateProductOperation() {

        int chooseProductCount = mAdapter.getChooseProducts().size();
        batchAddProduct.setEnabled(chooseProductCount > 0);
        // Ticked only when every loaded row is chosen: 5 of 5 shows 已选5个, while 4 of 5 unticks it
        // and shows 全选. An empty list gives 0 equal to 0, so the box is ticked.
        chooseAllProduct.setChecked(chooseProductCount == mAdapter.getCount());
        chooseAllProductTip.setText(chooseProductCount == mAdapter.getCount() ?
                "已选" + chooseProductCount + "个" : "全选");


    }

    /**
     * 判断列表中是否有选择的
     */
    private boolean canBatchPutaway() {
        boolean bool = false;
        // Stops at the first ticked product; an empty list returns false.
        for (Product p : mAdapter.getList()) {
            bool = p.isChecked;
            if (bool) {
                break;
            }
        }
        return bool;
    }

    private void reset() {
        // Unticks every product and puts batch add, the checkbox and its tip back to the
        // nothing-chosen state.
        mAdapter.chooseAllProduct(false);
        batchAddProduct.setEnabled(false);
        chooseAllProduct.setChecked(false);
        chooseAllProductTip.setText("全选");
    }

    /**
     * 空页面检查
     */
    private void checkEmptyPager() {
        // Uses the adapter's total count after addList, so an empty later page still shows content
        // when earlier pages had rows.
        if (mAdapter.getCount() > 0) {
            loadingLayout.showContentPager();
        } else {
            loadingLayout.showEmptyPager();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to 1 makes bindData clear the adapter and the selection when this page
        // arrives.
        pagerIndex = 1;
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Keeps pagerIndex as bindData left it, so this requests the page after the last one
        // loaded.
        requestData(false);
    }

    @OnClick(R.id.choose_all_product)
    public void batchCheck() {
        // The checkbox toggles before its click handler runs, so isChecked is the new state, and
        // every loaded row is ticked or unticked to match.
        mAdapter.chooseAllProduct(chooseAllProduct.isChecked());
        chooseAllProductTip.setText(chooseAllProduct.isChecked() ?
                "已选" + mAdapter.getCount() + "个" : "全选");
        // Batch add is enabled only when ticking all and at least one row is loaded.
        if (chooseAllProduct.isChecked()) {
            batchAddProduct.setEnabled(mAdapter.getCount() > 0);
        } else {
            batchAddProduct.setEnabled(false);
        }

    }

    @OnClick(R.id.batch_add_product)
    public void joinLive() {
        // Both success and error cancel the dialog, so it never outlives the request.
        mLoadingDialog.show();

        ProductHttpManager.productsJoinLive(
                liveEntity.ActivityId,
                mAdapter.getChooseProducts(),
                new SimpleCallBack() {
                    @Override
                    public void onSuccess(Void data) {
                        mLoadingDialog.cancel();
                        setCallResult();
                    }

                    @Override
                    public void onError(String msg) {
                        mLoadingDialog.cancel();
                        GlobalUtil.shortToast(msg);

                    }
                }
        );

    }

    @Override
    @OnClick({R.id.back_button, R.id.empty_back_button})
    public void onBackPressed() {
        // Reports RESULT_CANCELED to the caller of open for the system back key and for both back
        // buttons.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @OnClick(R.id.create_product_button)
    public void createProduct() {
        ProductUtils.createProduct(this, liveEntity.ActivityId,
                liveEntity.ActivityState, liveEntity.DelType);
        // No result is set here, so the caller receives the default RESULT_CANCELED.
        finish();
    }

    private void setCallResult() {
        Intent data = getIntent();
        // Returns the original intent as the result data together with RESULT_OK.
        setResult(RESULT_OK, data);
        // When opened from the live fragment, the live detail screen opens before this one closes.
        if (isFromLiveFragment && liveEntity != null) {
            LiveDetailActivity.open(this, liveEntity);
        }

        // Calls super directly, so this class's onBackPressed cannot replace the RESULT_OK above
        // with RESULT_CANCELED.
        super.onBackPressed();
    }

    public static void open(Activity activity, LiveEntity liveEntity, boolean isFromLiveFragment) {
        // A null activity starts nothing; otherwise the entity and flag go in under the keys
        // initParam reads.
        if (activity != null) {
            Intent intent = new Intent(activity, ProductAttachLiveActivity.class);
            intent.putExtra(IS_FROM_LIVE_FRAGMENT, isFromLiveFragment);
            intent.putExtra(LIVEENTITY_DATA, liveEntity);
            activity.startActivityForResult(intent, PRODUCT_CHOOSE_REQUEST);
        }
    }
}
