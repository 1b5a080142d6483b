/*
 * Lets the user drag a live's products into a new order and save it. onCreate reads the live ID
 * from the intent, builds the views and loads the products, giving each a 1-based index of its
 * loaded position. hasModifySort compares those indices with current positions, which drives the
 * save button's enabled state and the prompt on back. Search filters the adapter, and
 * onFilterComplete chooses the empty or content view. A successful save posts an
 * InteractiveLiveProductEvent and closes the screen.
 */
package com.mimevio.seller.reconstract.live.interactivelive.ui;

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
import com.mimevio.seller.reconstract.live.interactivelive.adapter.InteractiveProductSortAdapter;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveHttpManager;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveProductEvent;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveProduct;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.product.view.SearchProductView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.reconstract.widgets.dslv.DragSortListView;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InteractiveProductSortActivity extends BaseActivity implements Filter.FilterListener, OnInteractionListener<Void> {

    @InjectView(R.id.searchView)
    SearchProductView searchView;
    @InjectView(R.id.listView)
    DragSortListView listView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.save_button)
    TextView saveButton;

    /**
     * Intent extra key for the live ID, written by open and read by initParams.
     */
    public static final String LIVE_ID = "LIVE_ID";
    private String mLiveId = null;
    private InteractiveProductSortAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactive_product_sort_layout);
        ButterKnife.inject(this);
        // Order matters: requestData needs mLiveId from initParams and mAdapter from initView.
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
                // Filter.filter runs asynchronously and reports the match count to
                // onFilterComplete on the UI thread.
                mAdapter.getFilter().filter(key, InteractiveProductSortActivity.this);
            }
        });

        mAdapter = new InteractiveProductSortAdapter(this);
        listView.setAdapter(mAdapter);
        // The adapter also receives drag-and-drop callbacks, so it reorders its own data when a
        // row is dropped.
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
        InteractiveHttpManager.getLiveProducts(mLiveId, new ResultCallback<List<InteractiveLiveProduct>>() {
            @Override
            public void onSuccess(List<InteractiveLiveProduct> list) {
                if (list != null) {
                    //为顺序赋值
                    int i = 1;
                    for (InteractiveLiveProduct spe : list) {
                        spe.index = i++;
                    }
                    mAdapter.setList(list);
                }

                // Also runs when list is null, so the view then reflects whatever the adapter
                // already holds.
                InteractiveProductSortActivity.this.onFilterComplete(mAdapter.getCount());
            }

            @Override
            public void onError(String msg) {
                // Shows the failed page, whose retry button calls requestData again with the same
                // live ID.
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    @Override
    public void onFilterComplete(int count) {
        if (count > 0)
            loadingLayout.showContentPager();
        else
            loadingLayout.showEmptyPager();
    }

    /**
     * Re-evaluates after each interaction, so dragging a row back to its original spot disables
     * saving again.
     */
    @Override
    public void onInteraction(Void aVoid) {
        saveButton.setEnabled(hasModifySort());
    }

    @OnClick(R.id.save_button)
    public void saveSortResult() {
        // Product IDs are sent in the order returned by getSourceData; that order is what the
        // server receives.
        List<String> sortList = new ArrayList<>();
        for (InteractiveLiveProduct data : mAdapter.getSourceData())
            sortList.add(data.ProductId);

        mLoadingDialog.setText("正在保存设置");
        mLoadingDialog.show();
        InteractiveHttpManager.sortLiveProduct(mLiveId, sortList, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                // Type 0 tells subscribers the product order changed before this screen closes.
                EventBus.getDefault().post(new InteractiveLiveProductEvent(0));
                GlobalUtil.shortToast("设置成功！");
                // Closes only on success; on error the screen stays open with the reordered list
                // so the user can retry.
                finish();
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        // With changes pending, confirming saves, and the screen closes only if the save succeeds.
        // Any other click type leaves without saving.
        if (hasModifySort()) {
            MimevioDialog.createBuilder(this).setTitle("示例商城")
                    .setMessage("发现您的商品顺序有变化，是否需要保存？")
                    .setCancelName("直接返回").setSubmitName("保存后返回")
                    .setListener(new MimevioDialog.Listener() {
                        @Override
                        public void onClick(View v, MimevioDialog.ClickType type) {
                            if (type == MimevioDialog.ClickType.CONFIRM) {
                                saveSortResult();
                            } else {
                                doBack();
                            }
                        }
                    }).show();
        }else {
            doBack();
        }
    }

    private void doBack(){
        // Calls the base implementation directly to skip this class's unsaved-changes check, then
        // hides the keyboard the search view may have opened.
        super.onBackPressed();
        MsgUtils.hideInputMethod(this,searchView);
    }

    /**
     * Walks the adapter's real items and reports a change at the first item whose index is not its
     * position plus 1. An empty list yields false.
     */
    public boolean hasModifySort() {
        boolean b = false;
        for (int i = 0; i < mAdapter.getRealCount(); i++) {
            InteractiveLiveProduct spe = mAdapter.getRealItem(i);
            if (spe.index != i+1) {
                b = true;
                break;
            }
        }

        return b;
    }

    public static void open(Context context, String liveId) {
        // A null or empty ID does nothing, so this method never starts the screen without a live
        // ID.
        if (!TextUtils.isEmpty(liveId)) {
            Intent intent = new Intent(context, InteractiveProductSortActivity.class);
            intent.putExtra(LIVE_ID, liveId);
            context.startActivity(intent);
        }
    }

}
