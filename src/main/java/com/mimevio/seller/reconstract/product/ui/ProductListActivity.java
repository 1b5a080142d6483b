/*
 * Lists the seller's products page by page with a name search and lets the user pick up to
 * MAX_COUNT of them. The picked products go back to the caller under PRODUCT_LIST.
 * mFilteConditions holds both the search name and the current page: a search or pull-down resets
 * it to the first page, and each successful load advances it. The activity is the click listener
 * for checkbox views whose tag is the row's SimpleProductEntity. It keeps each entity's isChecked
 * flag and the count badge in step with the checkbox.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.view.CountView;
import com.mimevio.seller.reconstract.product.adapter.SimpleProductAdapter;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.model.FilteConditions;
import com.mimevio.seller.reconstract.product.model.ProductManagerResult;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.seller.reconstract.product.view.SearchProductView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;

import java.util.ArrayList;

/**
 * @Description: 分享商品列表
 */
public class ProductListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, View.OnClickListener {

    /**
     * Result extra key under which send() returns the checked products.
     */
    public static final String PRODUCT_LIST = "PRODUCT_LIST";

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.listView)
    PullToRefreshListView listView;
    @InjectView(R.id.product_count_view)
    CountView productCountView;
    @InjectView(R.id.searchView)
    SearchProductView searchBar;

    private SimpleProductAdapter mAdapter = null;
    /**
     * Carries the paging state and ProductName into every list request, so searches and page loads
     * share it.
     */
    private FilteConditions mFilteConditions = new FilteConditions();
    /**
     * Upper limit on checked products, enforced in onClick.
     */
    private int MAX_COUNT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_product_list_layout);
        ButterKnife.inject(this);
        initView();
        // The first load happens once here, with the full-screen loading page.
        requestData(true);
    }

    /** 初始化View **/
    private void initView() {
        mAdapter = new SimpleProductAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnRefreshListener(this);

        searchBar.setSearchListener(new SearchProductView.SearchListener() {
            @Override
            public void search(String key) {
                // Resets to the first page before the new name is set, so the results replace the
                // old list instead of being appended to it.
                mFilteConditions.firstPage();
                mFilteConditions.ProductName = key;
                requestData(true);
            }
        });

        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(true);
            }
        });
    }

    /** 请求商品管理列表 **/
    private void requestData(final boolean isAnim) {
        // true shows the loading and failure pages. Pull refreshes pass false and report errors as
        // a toast.
        if (isAnim) {
            loadingLayout.start();
        }

        ProductHttpManager.getProductManageList(mFilteConditions, new ResultCallback<ProductManagerResult>() {
            @Override
            public void onSuccess(ProductManagerResult data) {
                // Stops the pull indicator whether the request succeeds or fails.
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

    private void bindData(ProductManagerResult data) {
        // A null result changes nothing, including the page number.
        if (data != null) {
            if (mFilteConditions.isFirstPage()) {
                mAdapter.clear();
                // Clearing the rows clears the checked products too, so the count badge is hidden.
                productCountView.setVisibility(View.GONE);
            }
            mAdapter.addList(data.ProductList);
            // Example: with TotalCount 45, the list is not last after 40 rows and is last once all
            // 45 are loaded.
            listView.setLastPage(data.TotalCount <= mAdapter.getCount());
            checkEmptyPage();
            // The page advances only after a successful bind, so a failed pull-up retries the same
            // page.
            mFilteConditions.nextPage();
        }
    }

    private void checkEmptyPage() {
        if (mAdapter.getCount() == 0) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
    }

    @Override
    public void onClick(View v) {
        CompoundButton checkBox = (CompoundButton) v;
        // The checkbox has already toggled, so isChecked is the new state. checkedProducts still
        // counts the old flags because this entity is not updated yet.
        boolean isChecked = checkBox.isChecked();
        int checkCount = mAdapter.checkedProducts().size();
        // Example: with 3 already checked, checking a fourth gives checkCount 3, which meets
        // MAX_COUNT, so the box is reverted. Unchecking is never blocked.
        if (checkCount >= MAX_COUNT && isChecked) {
            checkBox.setChecked(false);
            GlobalUtil.shortToast("选择的商品不能超过" + MAX_COUNT + "个");
        } else {
            SimpleProductEntity data = (SimpleProductEntity) checkBox.getTag();
            data.isChecked = isChecked;
            // Adjusts the old count by this click, so checking with 2 checked shows 3 and
            // unchecking shows 1.
            int resultCount = isChecked ? ++checkCount : --checkCount;
            productCountView.setCount(resultCount);
            productCountView.setVisibility(resultCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Keeps the current search name but starts again from the first page.
        mFilteConditions.firstPage();
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestData(false);
    }

    @OnClick(R.id.send_button)
    public void send() {
        ArrayList<SimpleProductEntity> products = mAdapter.checkedProducts();
        if (products.isEmpty()) {
            GlobalUtil.shortToast("请选择商品！");
        } else {
            // Reuses the launching intent as the result. The list goes in as a Serializable extra,
            // so its elements must be serializable too.
            Intent intent = getIntent();
            intent.putExtra(PRODUCT_LIST, products);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void open(Activity context, int requestCode) {
        // A null activity opens nothing.
        if (context != null) {
            Intent intent = new Intent(context, ProductListActivity.class);
            context.startActivityForResult(intent, requestCode);
        }
    }
}
