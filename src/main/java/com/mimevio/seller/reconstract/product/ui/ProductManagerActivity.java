/*
 * Shows a seller's product list with filtering, paging and batch actions. Each load goes through
 * requestData, which reads the filter bar's conditions into mFilteConditions, fetches a page and
 * hands it to bindData. bindData replaces or appends adapter rows and then advances the page, so
 * the next pull-up fetches the following page. Filter changes, pull-down and finished batch
 * actions restart at the first page. Batch mode, toggled by batchOpButton, shows row checkboxes;
 * the select-all box, the row checkboxes and the batch buttons all work from the adapter's checked
 * product ids.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.product.adapter.ManageProductAdapter;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.model.FilteConditions;
import com.mimevio.seller.reconstract.product.model.ProductManagerResult;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.seller.reconstract.product.view.FilteProductBar;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.lv_animations.appearance.AnimationAdapter;
import com.tortanix.framework.ui.lv_animations.appearance.simple.AlphaInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理
 */
@Deprecated
public class ProductManagerActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener {

    /**
     * These fields must stay non-private because the injector in the same package assigns them
     * directly.
     */
    @InjectView(R.id.filte_product_bar) FilteProductBar filteProductBar;
    @InjectView(R.id.list_view) PullToRefreshListView listView;
    @InjectView(R.id.loading_layout) LoadingLayout loadingLayout;
    @InjectView(R.id.total_count_view) TextView totalCountView;
    @InjectView(R.id.batch_op_button) TextView batchOpButton;
    @InjectView(R.id.batch_layout) View batchLayout;
    @InjectView(R.id.all_check_box) CheckBox allCheckBox;
    @InjectView(R.id.all_check_label) TextView allCheckLabel;

    private ManageProductAdapter mAdapter = null;
    private AnimationAdapter mAnimationAdapter;
    /**
     * Paging state for the current query; replaced on every requestData call and advanced by
     * bindData after each page.
     */
    private FilteConditions mFilteConditions = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manger_layout);
        // Must run after setContentView so the ids can be found, and before initView, which uses
        // the bound fields.
        ButterKnife.inject(this, this);

        // 注册点击的页面
        this.createPage("shangpinguanliye", "shangpinguanliye");

        initView();

        this.requestData(true);
    }

    private void initView() {
        //筛选面板上的参数选项有改变
        filteProductBar.setOnInteractionListener(new OnInteractionListener<FilteConditions>() {
            @Override
            public void onInteraction(FilteConditions filteConditions) {
                // Resetting to the first page makes bindData clear the old rows instead of
                // appending the new filter's results to them.
                mFilteConditions.firstPage();
                requestData(true);
                MsgUtils.hideInputMethod(ProductManagerActivity.this, filteProductBar);
            }
        });

        //列表
        mAdapter = new ManageProductAdapter(this);
        // Rows are wrapped in an alpha fade-in adapter, which needs the inner ListView to track
        // which rows have already appeared.
        mAnimationAdapter = new AlphaInAnimationAdapter(mAdapter);
        mAnimationAdapter.setAbsListView(listView.getRefreshableView());
        listView.setAdapter(mAnimationAdapter);
        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);
        // Treated as the last page until the first response arrives; bindData then sets it from
        // the total count.
        listView.setLastPage(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SimpleProductEntity data = (SimpleProductEntity) mAdapter.getItem(position);
                ProductUtils.openProductDetail(ProductManagerActivity.this, data.ProductId);

            }
        });

        batchOpButton.setOnClickListener(new View.OnClickListener() {

            // Batch mode lives in this listener instance, starts off, and flips on each click.
            boolean isBatch = false;

            @Override
            public void onClick(View view) {
                isBatch = !isBatch;
                batchOpButton.setText(isBatch ? "取消批量操作" : "批量操作");
                int visible = isBatch ? View.VISIBLE : View.GONE;
                batchLayout.setVisibility(visible);
                // The adapter receives the visibility constant itself: VISIBLE in batch mode and
                // GONE otherwise.
                mAdapter.setCheckable(visible);
            }
        });

        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all is applied on click only. The programmatic setChecked calls in
                // onClick and bindData fire the checked-change listener below but not this one, so
                // they relabel the box without touching the rows.
                mAdapter.allChecked(allCheckBox.isChecked());
            }
        });

        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                allCheckLabel.setText(isChecked ? "取消全选" : "全选");
            }
        });

        allCheckLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // performClick toggles the box and runs its click listener, so tapping the label
                // acts exactly like tapping the box.
                allCheckBox.performClick();
            }
        });

        //状态布局
        loadingLayout.setEmptyText("没有搜索到您想要找的商品哦！！");
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is not advanced on failure, so a retry requests the same page again.
                requestData(true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Expects a CheckBox whose tag is its row's SimpleProductEntity; the row's flag follows
        // the box's new state.
        SimpleProductEntity data = (SimpleProductEntity) view.getTag();
        data.isChecked = ((CheckBox) view).isChecked();

        List<String> ids = mAdapter.getCheckedProductId();
        // Select-all shows checked only when every row is checked. For example, with 10 of 10 rows
        // checked it is ticked, and unchecking one row leaves 9 and clears it.
        allCheckBox.setChecked(ids.size() == mAdapter.getCount());
    }

    /**
     * isAnim separates a full-screen load from a pull gesture. true starts the loading layout and
     * shows failures on its failed page; false leaves the pull indicator in charge and reports
     * failures with a toast.
     */
    private void requestData(final boolean isAnim) {
        if (isAnim) {
            loadingLayout.start();
        }
        // Re-read from the filter bar on every request, so each query reflects the bar's current
        // settings; the paging calls elsewhere act on whatever object this field holds.
        mFilteConditions = filteProductBar.getFilteProductParams();
        ProductHttpManager.getProductManageList(mFilteConditions, new ResultCallback<ProductManagerResult>() {
            @Override
            public void onSuccess(ProductManagerResult data) {
                // The refresh indicator is stopped on both outcomes so a failed pull does not
                // leave it spinning.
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
        if (data != null) {
            //重置全选状态
            allCheckBox.setChecked(false);

            totalCountView.setText("共计" + data.TotalCount + "件商品");
            // isFirstPage is tested before nextPage below, so it describes the page just received.
            if (mFilteConditions.isFirstPage()) {
                mAdapter.clear();
            }
            mAdapter.addList(data.ProductList);

            // For example, with a total of 25, a first page of 20 rows gives 25 <= 20 false and
            // keeps load-more; the next 5 rows make 25 <= 25 and mark the last page.
            listView.setLastPage(data.TotalCount <= mAdapter.getCount());//是否显示 加载更多（下一页）条目

            checkEmptyPage();//检查下是否显示空缺页

            if (mFilteConditions.isFirstPage()) {
                // A fresh first page scrolls the list back to the top.
                listView.getRefreshableView().setSelection(0);
            }

            // Advanced only after a non-null successful result, so a failed load asks for the same
            // page again.
            mFilteConditions.nextPage();
        }
    }

    /**
     * An empty adapter after binding shows the empty-state text set in initView; otherwise the
     * list is shown.
     */
    private void checkEmptyPage() {
        if (mAdapter.getCount() == 0) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
    }

    @OnClick(R.id.add_product_button)
    public void addProduct() {
        ProductUtils.createProduct(this);
    }

    @OnClick({R.id.batch_join_button, R.id.batch_putaway_button, R.id.batch_down_button})
    public void batchOperation(View btn) {
        // The empty-selection check comes first, so none of the three actions runs with no
        // products selected.
        int btnId = btn.getId();
        List<String> list = mAdapter.getCheckedProductId();
        if (list.isEmpty()) {
            GlobalUtil.shortToast("请选择商品");
        } else if (btnId == R.id.batch_join_button) {
            // The cast requires getCheckedProductId to return an ArrayList.
            ProductJoinLiveActivity.open(this, (ArrayList<String>) list);
        } else if (btnId == R.id.batch_putaway_button) {
            // The dialog is dismissed in both callbacks. On success the list reloads from the
            // first page with the full loading state, so rows show their new shelf status.
            mLoadingDialog.show(); //显示正在处理的对话框
            ProductHttpManager.putawayProduct(new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    mLoadingDialog.dismiss();
                    GlobalUtil.shortToast("所选商品已经全部设为上架状态");
                    mFilteConditions.firstPage();
                    requestData(true);
                }

                @Override
                public void onError(String msg) {
                    mLoadingDialog.dismiss();
                    GlobalUtil.shortToast(msg);
                }
            }, list.toArray(new String[list.size()]));

        } else if (btnId == R.id.batch_down_button) {
            // Same flow as the put-away branch, but sends the down-shelf request.
            mLoadingDialog.show(); //显示正在处理的对话框
            ProductHttpManager.downShelfProduct(new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    mLoadingDialog.dismiss();
                    GlobalUtil.shortToast("所选商品已经全部设为下架状态");
                    mFilteConditions.firstPage();
                    requestData(true);
                }

                @Override
                public void onError(String msg) {
                    mLoadingDialog.dismiss();
                    GlobalUtil.shortToast(msg);
                }
            }, list.toArray(new String[list.size()]));
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clearing the animation state lets reloaded rows fade in again, and the first-page reset
        // makes bindData replace the rows rather than append.
        mAnimationAdapter.reset();
        mFilteConditions.firstPage();
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // No page reset here, because bindData already advanced the conditions after the previous
        // page, so this fetches the next one.
        requestData(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit result is handled. The returned product's fields are swapped into
        // the matching row in place without a reload, and the result is ignored when no row has
        // that id.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ProductUtils.EDIT_PRODUCT_REQUSET_CODE:
                    Product entity = (Product) data.getSerializableExtra("PRODUCT_DATA");
                    if (entity != null) {
                        SimpleProductEntity simple = mAdapter.getProduct(entity.ProductId);
                        if (simple != null) {
                            simple.swap(entity);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    // ------------------------------后退--------------------------------------------------
    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        // Also reached from the back button through the injector's click binding.
        super.onBackPressed();
    }
}
