/*
 * Lets the user pick an SPU template from a paged pull-to-refresh list, filtered by the product
 * name, category and brand that open puts in the Intent, and returns the chosen entity to the
 * caller. onCreate reads the extras, sets up the adapter and fires the first request. Each request
 * sends pageIndex; a successful response advances it and a pull-down resets it to 1. confirm
 * returns the selection at once if a stored flag is set, and otherwise shows a dialog whose
 * checkbox can set that flag.
 */
package com.mimevio.seller.reconstract.product.spu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.spu.adapter.SPUListAdapter;
import com.mimevio.seller.reconstract.product.spu.model.SPUEntity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.SharedUtil;

import java.util.List;

public class SPUListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    public static final String PRODUCT_NAME = "PRODUCT_NAME";
    public static final String PRODUCT_BRAND = "PRODUCT_BRAND";
    public static final String PRODUCT_CATEGORY = "PRODUCT_CATEGORY";

    /**
     * Request code that open passes to startActivityForResult.
     */
    public static final int PAGE_CODE = 837;

    @InjectView(R.id.back_button)
    ImageButton backButton;

    @InjectView(R.id.list_view)
    PullToRefreshListView listView;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private SPUListAdapter mAdapter;

    /**
     * pageIndex is the 1-based page sent with the next request, and pageCount is the page size
     * sent every time.
     */
    private int pageIndex = 1, pageCount = 20;

    private CategoryBean category;
    private String productName;
    private BrandEntity brand;
    /**
     * Stays -1 when the caller passed no id; the value goes both to the adapter as the current
     * selection and to the list request.
     */
    private int preSpuId = -1;

    /**
     * Preference key; once it is stored as true, confirm skips the dialog.
     */
    private final String SAVE_SPU_TEMPLETE = "SAVE_SPU_TEMPLETE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spu_list_layout);

        // Must run after setContentView and before initView, because initView uses listView and
        // loadingLayout.
        ButterKnife.inject(this);

        initParam();
        initView();
        requestData();
        loadingLayout.start();
    }

    private void initParam() {

        Intent intent = getIntent();
        productName = intent.getStringExtra(PRODUCT_NAME);
        brand = (BrandEntity) intent.getSerializableExtra(PRODUCT_BRAND);
        category = (CategoryBean) intent.getSerializableExtra(PRODUCT_CATEGORY);
        // Read with the same key that open writes.
        preSpuId = intent.getIntExtra("data://obj_id", -1);
    }

    private void initView() {
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnRefreshListener(this);
        mAdapter = new SPUListAdapter(this);
        mAdapter.setCurrentSpuId(preSpuId);
        listView.setAdapter(mAdapter);

        // Retrying re-sends the current pageIndex, which a failed request leaves unchanged, so the
        // same page is fetched again.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestData();
                loadingLayout.start();
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to 1 makes onSuccess clear the adapter before it adds the new rows.
        this.pageIndex = 1;
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Sends the pageIndex left by the last success, which is the next unseen page.
        requestData();
    }

    private void requestData() {

        ProductHttpManager.getSPUList(productName, category, brand, pageIndex,
                pageCount, preSpuId, new ResultCallback<List<SPUEntity>>() {

                    @Override
                    public void onSuccess(List<SPUEntity> list) {

                        // The post-increment compares the old value. From 1 the adapter is cleared
                        // and pageIndex becomes 2; the next pull-up sends 2, does not clear, and
                        // leaves 3.
                        listView.onRefreshComplete();
                        // the first page replaces whatever was shown before
                        if (pageIndex++ == 1)
                            mAdapter.clear();
                        mAdapter.addList(list);
                        // A null or empty page marks the list as having reached its last page.
                        listView.setLastPage(list == null || list.isEmpty());

                        // This runs after the rows are added, so an empty first page shows the
                        // empty pager.
                        checkEmptyPage();
                    }

                    @Override
                    public void onError(String msg) {

                        listView.onRefreshComplete();
                        // With nothing loaded, the failure page replaces the list; otherwise only
                        // a toast appears and the rows already loaded stay visible.
                        if (mAdapter.isEmpty())
                            loadingLayout.showFailedPager(msg);
                        else
                            GlobalUtil.shortToast(msg);
                    }
                });
    }

    private void checkEmptyPage() {

        if (mAdapter.getCount() == 0)
            loadingLayout.showEmptyPager();
        else
            loadingLayout.showContentPager();
    }

    @OnClick(R.id.confirm_button)
    public void confirm() {

        // A null result means no row is selected, and the toast asks the user to choose a
        // template.
        SPUEntity data = mAdapter.getSPUEntity();
        if (data == null)
            GlobalUtil.shortToast("请选择商品模板");
        else if (SharedUtil.newInstance(this).getBoolean(SAVE_SPU_TEMPLETE, false))
            setResult(data);
        else
            confirmSave(data);
    }

    private void confirmSave(final SPUEntity data) {

        // The checkbox is built in code and placed as the dialog's content view; its label offers
        // not to ask again.
        final CheckBox checkBox = new CheckBox(this);
        checkBox.setButtonDrawable(R.drawable.product_checkbox_selector);
        checkBox.setTextColor(getResources().getColor(R.color.c7));
        checkBox.setTextSize(13);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DeviceUtil.dip2px(8);
        checkBox.setLayoutParams(layoutParams);
        layoutParams = (FrameLayout.LayoutParams) checkBox.getLayoutParams();
        checkBox.setText(" 下次不再提醒我");
        String msg = "确认关联后，商品相关属性值将使用模板对应信息，原信息将被覆盖，确认保存吗？";
        MimevioDialog.createBuilder(this).setMessage(msg).setContentView(checkBox).setListener(new MimevioDialog.Listener() {

            @Override
            public void onClick(View v, MimevioDialog.ClickType type) {

                // Only CONFIRM returns the result and stores the checkbox state; any other click
                // type does nothing here.
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    setResult(data);
                    // The stored value is the checkbox state, so confirming while it is unchecked
                    // writes false and the dialog appears again next time.
                    SharedUtil.newInstance(SPUListActivity.this).set(SAVE_SPU_TEMPLETE, checkBox.isChecked());
                }
            }
        }).show();
    }

    private void setResult(SPUEntity data) {
        // The launching Intent is reused, so its original extras go back to the caller together
        // with the chosen entity.
        Intent intent = getIntent();
        intent.putExtra("data://RESULT_DATA", data);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Also bound as the back button's click handler, so that button behaves like the system back
     * key.
     */
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Needs an Activity because the screen is started for a result under PAGE_CODE.
     */
    public static void open(Activity context, String productName, CategoryBean category, BrandEntity brand,
                            int currentSpuId) {
        Intent intent = new Intent(context, SPUListActivity.class);
        intent.putExtra(PRODUCT_NAME, productName);
        intent.putExtra(PRODUCT_CATEGORY, category);
        intent.putExtra(PRODUCT_BRAND, brand);
        intent.putExtra("data://obj_id", currentSpuId);
        context.startActivityForResult(intent, PAGE_CODE);
    }

}
