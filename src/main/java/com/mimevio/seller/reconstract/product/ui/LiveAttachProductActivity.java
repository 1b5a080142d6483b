/*
 * Lets the seller pick products to attach to a live session and submit them, returning RESULT_OK
 * to the caller on success. open starts the screen for a result with the live entity and a product
 * limit. onCreate injects views, reads those extras, wires the list adapter and the search box,
 * and loads the first page. Page loads go through requestData and bindData, which share pagerIndex
 * and the keyword, while selection changes from the adapter, the select-all box and the submit
 * button all end in the same counters on the add button.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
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
import com.mimevio.seller.reconstract.live.models.ActivityTheme;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.model.ProductListModel;
import com.mimevio.seller.reconstract.product.view.LiveThemeLabelView;
import com.mimevio.seller.reconstract.product.view.SearchProductView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.util.List;

public class LiveAttachProductActivity extends BaseActivity implements OnInteractionListener<Boolean>,PullToRefreshBase.OnRefreshListener2 {

    /**
     * Request code that open passes to startActivityForResult, so the caller can match this
     * screen's result in onActivityResult.
     */
    public final static int PRODUCT_CHOOSE_REQUEST = 0x17f;

    // 直播信息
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
    @InjectView(R.id.searchView)
    SearchProductView searchProductView;
    @InjectView(R.id.liveThemeLabelView)
    LiveThemeLabelView liveThemeLabelView;

    /**
     * Next page to request, starting at 1. bindData increments it after each successful page, and
     * a new search or a pull-down sets it back to 1.
     */
    private int pagerIndex = 1;
    private String mKeyWord = null;
    private ProductAttachLiveAdapter mAdapter = null;
    private LiveEntity liveEntity = null;
    private LoadingDialog mLoadingDialog = null;
    // 主题
    private ActivityTheme mLiveTheme;
    // 直播最大商品数量
    private int mLimitCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list_layout);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        initParam();
        initView();
        requestData(true);

    }

    /**
     * Reads the extras written by open. The live entity must be present because its theme is read
     * at once, and a missing limit falls back to Integer.MAX_VALUE, which in effect means no
     * limit.
     */
    private void initParam() {
        Intent  intent = getIntent();
        // 直播信息
        liveEntity = (LiveEntity) intent.getSerializableExtra(LIVEENTITY_DATA);
        //主题
        mLiveTheme = liveEntity.ActivityTheme;
        // 直播最大商品数量
        mLimitCount = intent.getIntExtra("LIMIT_COUNT", Integer.MAX_VALUE);

    }

    private void initView() {
        liveThemeLabelView.bindData(mLiveTheme);
        batchAddProduct.setText("添加(0/" + mLimitCount + ")");
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnRefreshListener(this);


        mAdapter = new ProductAttachLiveAdapter(this);
        mAdapter.setOnInteractionListener(new OnInteractionListener<ProductAction>() {

            @Override
            public void onInteraction(ProductAction action) {
                // 商品选中状态变化
                if (action.type == ProductAction.TO_SELECTED_PRODUCT) {
                    boolean status = (Boolean) action.getData();
                    if (status) {
                        batchAddProduct.setEnabled(true);
                    } else {
                        // 判断是否可以批量上架
                        batchAddProduct.setEnabled(canBatchPutaway());
                    }
                    // This recomputes the enabled state, label and select-all state from the
                    // adapter's chosen list, so that list, not the status above, decides the final
                    // state.
                    updateProductOperation();
                }
            }
        });
        listView.setAdapter(mAdapter);

        searchProductView.setSearchListener(new SearchProductView.SearchListener() {

            @Override
            public void search(String key) {
                // A new search restarts at page 1, so bindData clears the old rows and selection
                // before adding the results.
                mKeyWord = key;
                pagerIndex = 1;
                requestData(true);
            }
        });
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setText(getString(R.string.waiting_tip));

    }

    @Override
    public void onInteraction(Boolean data) {

    }

    /**
     * Loads page pagerIndex for this live session and keyword. It passes loadingLayout only when
     * isAnim is true (the first load and searches) and null for pull refreshes. Both callbacks end
     * the pull refresh so its indicator does not stay active.
     */
    private void requestData(boolean isAnim) {

        ProductHttpManager.getProductsAttachToActivityList(isAnim ? loadingLayout : null, liveEntity.ActivityId, mKeyWord, pagerIndex, new DataCallBack() {

            @Override
            public void onSuccess(Object data) {
                listView.onRefreshComplete();
                bindData((ProductListModel) data);

            }

            @Override
            public void onFailed(String failMsg) {
                listView.onRefreshComplete();
                GlobalUtil.shortToast(failMsg);
            }
        });

    }

    /**
     * Merges one loaded page into the list. Page 1 replaces everything and clears the selection
     * first, while later pages append. A null or empty product list marks the list as on its last
     * page. Example: after the first page pagerIndex is 2, so the next pull-up asks for page 2.
     */
    private void bindData(ProductListModel data) {
        // Ignores a null model or Result, and also a reply that arrives after the injector's reset
        // has nulled loadingLayout.
        if (data == null || data.Result == null || loadingLayout == null) {
            return;
        }
        if (pagerIndex == 1) {
            mAdapter.clear();
            reset();
        }

        mAdapter.addList(data.getProductList());
        updateProductOperation();
        listView.setLastPage(data.getProductList() == null || data.getProductList().size() == 0);
        // 检查空页
        checkEmptyPager();
        // pagerIndex advances only on success, so a failed pull-up retries the same page.
        pagerIndex++;
    }

    /**
     * Derives all selection UI from the chosen list. Example: with 3 rows all chosen, select-all
     * is checked and shows "已选3个". With 2 of 3 chosen it is unchecked and shows "全选". With 0
     * chosen the add button is disabled.
     */
    private void updateProductOperation() {
        int count = mAdapter.getChooseProducts().size();
        // 设置一键上架及上架可点击属性
        batchAddProduct.setEnabled(count > 0);
        // 更新当前选中的主题商品数量
        updateThemeProductCount(count);
        // 更新全选状态
        chooseAllProduct.setChecked(count > 0 && count == mAdapter.getCount());
        chooseAllProductTip.setText(count > 0 && count == mAdapter.getCount() ? "已选" + count + "个" : "全选");

    }

    /**
     * 显示当前商品选中的数量
     * 
     * @param count
     */
    private void updateThemeProductCount(int count) {
        batchAddProduct.setText("添加(" + count + "/" + mLimitCount + ")");

    }

    /**
     * Returns true as soon as any loaded product has isChecked set; an empty list gives false.
     */
    private boolean canBatchPutaway() {
        boolean result = false;
        for (Product product : mAdapter.getList()) {
            if (product.isChecked) {
                result = true;
                break;
            }
        }
        return result;
    }

    private void reset() {
        mAdapter.chooseAllProduct(false);
        batchAddProduct.setEnabled(false);
        chooseAllProduct.setChecked(false);
        chooseAllProductTip.setText("全选");
    }

    private void checkEmptyPager() {
        if (mAdapter.getCount() > 0) {
            loadingLayout.showContentPager();
        } else {
            loadingLayout.showEmptyPager();
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pagerIndex = 1;
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up asks for the page that pagerIndex already points at, since bindData advanced it
        // after the last successful page.
        requestData(false);
    }

    /**
     * Runs after the checkbox has toggled itself, so isChecked is already the new state. Checking
     * it selects every loaded row and takes the count from getCount(), and unchecking clears the
     * selection and disables adding. Example: 4 loaded rows give "已选4个" and a label of 4 over the
     * limit; pages not yet loaded are not included.
     */
    @OnClick(R.id.choose_all_product)
    public void batchCheck() {
        mAdapter.chooseAllProduct(chooseAllProduct.isChecked());
        chooseAllProductTip.setText(chooseAllProduct.isChecked() ? "已选" + mAdapter.getCount() + "个" : "全选");
        if (chooseAllProduct.isChecked()) {
            batchAddProduct.setEnabled(mAdapter.getCount() > 0);
            updateThemeProductCount(mAdapter.getCount());
        } else {
            batchAddProduct.setEnabled(false);
            updateThemeProductCount(0);
        }
    }

    @OnClick(R.id.batch_add_product)
    public void joinLive() {
        List<String> clist = mAdapter.getChooseProducts();
        // 选择项已超过限制，提示修改后再提交
        if (clist.size() > mLimitCount) {
            GlobalUtil.shortToast("选择项已超过限制，请修改后再提交。");
            return;
        }
        mLoadingDialog.show();
        ProductHttpManager.productsJoinLive(liveEntity.ActivityId, mAdapter.getChooseProducts(), new SimpleCallBack() {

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
        });
    }

    /**
     * Both back buttons route here; RESULT_CANCELED is set before finishing, so the caller sees a
     * cancel.
     */
    @OnClick({ R.id.back_button, R.id.empty_back_button })
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @OnClick(R.id.create_product_button)
    public void createProduct() {
        ProductUtils.createLiveProduct(this, liveEntity.ActivityId, liveEntity.ActivityState, mLimitCount, mLiveTheme);
        finish();
    }

    /**
     * 添加设置返回数据
     */
    private void setCallResult() {
        // Returns the launching intent, with its live entity and limit extras, as result data. It
        // calls super.onBackPressed so the overridden onBackPressed does not replace RESULT_OK
        // with RESULT_CANCELED.
        Intent data = getIntent();
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @OnClick(R.id.join_tip_view)
    public void joinTip() {
        String content;
        // With no theme the dialog lists four exclusion rules. With a theme it names the theme and
        // adds a first rule for products outside the theme's category.
        if (mLiveTheme == null) {
            content = "以下商品不能加入：\n1.已售罄商品\n2.国内保税仓商品\n3.物流方式不合规商品\n4.巡检不合规商品";
        } else {
            content = "该场主题为" + mLiveTheme.ThemeName + "，以下商品不能加入：\n1.不属于" + mLiveTheme.CategoryText + "类目的商品\n2.已售罄商品\n3.国内保税仓商品\n4.物流方式不合规商品\n5.巡检不合规商品";
        }

        MimevioDialog.createBuilder(LiveAttachProductActivity.this, 1)
                .setMessageGravity(Gravity.LEFT)
                .setMessage(content).show();

    }

    /**
     * Does nothing for a null activity. The limit is stored under "LIMIT_COUNT", the key that
     * initParam reads.
     */
    public static void open(Activity activity,LiveEntity liveEntity,int limitCount) {
        if (activity != null) {
            Intent intent = new Intent(activity, LiveAttachProductActivity.class);
            intent.putExtra(LIVEENTITY_DATA, liveEntity);
            intent.putExtra("LIMIT_COUNT", limitCount);
            activity.startActivityForResult(intent, PRODUCT_CHOOSE_REQUEST);
        }
    }

}
