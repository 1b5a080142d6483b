/*
 * Screen for reordering the products tied to the LIVE_ID string by dragging, with a search box
 * that filters the list. requestData numbers each loaded product 1, 2, 3 and so on by its loaded
 * position, and the adapter, acting as the list's drag-sort listener, reorders the items.
 * hasModifySort compares current positions against those numbers. onInteraction enables save only
 * while the order differs, and back asks before leaving a changed order. Save sends every product
 * id in the adapter's current source order and, on success, returns RESULT_OK.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.product.adapter.ProductSortAdapter;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.model.SortProductEntity;
import com.mimevio.seller.reconstract.product.view.SearchProductView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.reconstract.widgets.dslv.DragSortListView;
import com.mimevio.seller.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *         商品排序界面
 */
public class ProductSortActivity extends BaseActivity implements Filter.FilterListener, OnInteractionListener<Void> {

    /**
     * Key of the string extra holding the id sent with both the load and save requests.
     */
    public static final String LIVE_ID = "LIVE_ID";
    /**
     * Request code used by open, under which the launcher sees RESULT_OK after a successful save.
     */
    public static final int PRODUCT_SORT_CODE = 1652;

    @InjectView(R.id.listView)
    DragSortListView listView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.searchView)
    SearchProductView searchView;
    @InjectView(R.id.save_button)
    TextView saveButton;

    private String mLiveId = null;
    private ProductSortAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_sort_layout);
        ButterKnife.inject(this);
        initParams();
        initView();
        requestData();
    }


    private void initParams() {
        mLiveId = getIntent().getStringExtra(LIVE_ID);
    }

    private void initView() {
        searchView.setSearchListener(new SearchProductView.SearchListener() {
            @Override
            public void search(String key) {
                // Filter.filter works asynchronously; when it finishes, onFilterComplete picks the
                // empty or content pager from the match count.
                mAdapter.getFilter().filter(key, ProductSortActivity.this);
            }
        });
        mAdapter = new ProductSortAdapter(this);
        listView.setAdapter(mAdapter);
        // The adapter doubles as the drag-sort listener, so drops are applied to its data rather
        // than handled here.
        listView.setDragSortListener(mAdapter);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    private void requestData() {
        loadingLayout.start();
        ProductHttpManager.getSortProducts(mLiveId, new ResultCallback<List<SortProductEntity>>() {
            @Override
            public void onSuccess(List<SortProductEntity> list) {
                if (list != null) {
                    // Indices start at 1 so hasModifySort can compare position i with i + 1.
                    // Loaded A, B, C get 1, 2, 3; dragging C to the top puts index 3 at position
                    // 0, which counts as a change.
                    int i = 1;
                    for (SortProductEntity spe : list) {
                        spe.index = i++;
                    }
                    mAdapter.setList(list);
                }
                // The filter callback is reused to choose the pager; a null list leaves the
                // adapter's previous data and count in place.
                onFilterComplete(mAdapter.getCount());
            }

            @Override
            public void onError(String msg) {
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    @Override
    public void onFilterComplete(int count) {
        if (count > 0) {
            loadingLayout.showContentPager();
        } else {
            loadingLayout.showEmptyPager();
        }
    }

    @Override
    public void onInteraction(Void aVoid) {
        // Save is enabled only while some item sits away from its loaded position.
        saveButton.setEnabled(hasModifySort());
    }

    @OnClick(R.id.save_button)
    public void saveSortResult() {
        List<String> sortList = new ArrayList<String>();
        // Ids are collected from getSourceData in its current order, one per entity, and sent as
        // the new sequence.
        for (SortProductEntity data : mAdapter.getSourceData()) {
            sortList.add(data.ProductId);
        }
        mLoadingDialog.setText("正在保存设置");
        mLoadingDialog.show();
        ProductHttpManager.saveSortResult(mLiveId, sortList, new SimpleCallBack() {
            @Override
            public void onSuccess(Void data) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast("设置成功！");
                // doBack closes the screen directly, so the unsaved-change prompt in onBackPressed
                // is not shown again after saving.
                setResult(RESULT_OK);
                doBack();
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        if (hasModifySort()) {
            // When the order has changed, confirming saves and leaves only on success, while the
            // other button leaves without saving. A failed save keeps the screen open with a
            // toast.
            MimevioDialog.createBuilder(this).setTitle("示例商城").setMessage("发现您的商品顺序有变化，是否需要保存？").setCancelName("直接返回").setSubmitName("保存后返回").setListener(new MimevioDialog.Listener() {
                @Override
                public void onClick(View v, MimevioDialog.ClickType type) {
                    if (type == MimevioDialog.ClickType.CONFIRM) {
                        saveSortResult();
                    } else {
                        doBack();
                    }
                }
            }).show();
        } else {
            doBack();
        }
    }

    private void doBack() {
        // Calls the superclass back handling directly, skipping this class's unsaved-order check,
        // then hides the keyboard tied to the search view.
        super.onBackPressed();
        MsgUtils.hideInputMethod(this, searchView);
    }

    public boolean hasModifySort() {
        boolean bool = false;
        for (int i = 0; i < mAdapter.getRealCount(); i++) {
            SortProductEntity spe = mAdapter.getRealItem(i);
            // Stops at the first real item whose stored index differs from its 1-based position;
            // an empty list counts as unchanged.
            if (spe.index != i + 1) {
                bool = true;
                break;
            }
        }
        return bool;
    }

    public static void open(Context context, String liveId) {
        // A null or empty id makes this do nothing; otherwise context has to be an Activity, since
        // it is cast to start for a result.
        if (!TextUtils.isEmpty(liveId)) {
            Intent intent = new Intent(context, ProductSortActivity.class);
            intent.putExtra(LIVE_ID, liveId);
            ((Activity) context).startActivityForResult(intent, PRODUCT_SORT_CODE);
        }
    }

}
