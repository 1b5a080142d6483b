/*
 * Multi-select screen for adding products to a long note. The caller may pass a preselection and a
 * cap on the number of products. Pages of LOAD_COUNT come from
 * ProductHttpManager.getDiaryProductList and are always appended to the adapter, with currentIndex
 * moving forward only after a successful response. Taps toggle rows, and confirm returns the
 * adapter's selection under DATA_RELATIVE_PRODUCT_KEY.
 */
package com.mimevio.seller.reconstract.diary.longnotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.diary.adapter.RelevanceProductAdapter;
import com.mimevio.seller.reconstract.diary.model.DiaryProductEntity;
import com.mimevio.seller.reconstract.diary.model.DiaryProductResult;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 长日记添加商品界面
 * 
 */
public class LongNoteProductActivity extends BaseActivity {

    /**
     * 已选商品集合
     */
    public static final String DATA_RELATIVE_PRODUCT_KEY = "data://long_note_relative_product";
    /**
     * Optional int extra capping how many products may be selected; when it is absent the cap is
     * Integer.MAX_VALUE, which in practice means no limit.
     */
    public static final String RELATIVE_PRODUCT_LIMIT_KEY = "long_note_relative_product_count";

    @InjectView(R.id.lv_long_note_product_list)
    ListView productList;

    @InjectView(R.id.ymtll_long_note_product)
    YMTLoadingLayout loadingLayout;

    @InjectView(R.id.btn_long_note_confirm)
    TextView tvConfirm;

    /**
     * 空白布局
     */
    @InjectView(R.id.rl_empty_layout)
    RelativeLayout emptyLayout;

    private RelevanceProductAdapter productAdapter;

    private String nextPagerId = "0";

    /**
     * 已经选择了的商品id数量
     */
    private int currentSelectProductCount = 0;

    /**
     * 可选商品数量上限，可以由外界传入进行配置
     */
    private int selectProductLimit = Integer.MAX_VALUE;

    private TextView loadMore;

    /**
     * Caller's preselection, replaced by an empty list when the extra is missing, and passed to
     * the adapter as its starting selection.
     */
    private List<DiaryProductEntity> selectedProducts;

    /**
     * Page size requested; any page shorter than this is treated as the last one.
     */
    private static final int LOAD_COUNT = 10;

    /**
     * 第一次加载数据
     */
    private boolean isFirstTimeLoadData = true;

    /**
     * 当前请求的页码
     */
    private int currentIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_note_product);
        ButterKnife.inject(this);
        initParams();
        initListView();
        // The first page is requested only after initListView has created the adapter and footer
        // that the callbacks use.
        requestProductData(LOAD_COUNT);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelectProduct();
            }
        });
    }

    private void initParams() {
        // 获取传递过来的selectProductLimit和selectedProducts
        Intent intent = getIntent();
        selectProductLimit = intent.getIntExtra(RELATIVE_PRODUCT_LIMIT_KEY, Integer.MAX_VALUE);
        selectedProducts = (List<DiaryProductEntity>)intent.getSerializableExtra(DATA_RELATIVE_PRODUCT_KEY);
    }

    private void initListView() {

        if (selectedProducts == null) {
            selectedProducts = new ArrayList<DiaryProductEntity>();
        }

        productAdapter = new RelevanceProductAdapter(this);
        productAdapter.setCurrentProductId(selectedProducts);
        productList.setAdapter(productAdapter);

        // The footer is attached up front and removed only once a short or empty page arrives, so
        // it never comes back during this activity's life.
        loadMore = new TextView(this);
        loadMore.setText("更多商品");
        loadMore.setTextColor(this.getResources().getColor(R.color.load_color_selector_red));
        loadMore.setMinimumHeight(DeviceUtil.dip2px(40));
        loadMore.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        loadMore.setGravity(Gravity.CENTER);
        loadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestProductData(LOAD_COUNT);
            }
        });
        productList.addFooterView(loadMore);
    }

    /**
     * The cap applies only when checking a row; unchecking is always allowed. With a limit of 3
     * and 3 products selected, tapping an unchecked row shows a toast and changes nothing, while
     * tapping a checked row unselects it.
     */
    @OnItemClick(R.id.lv_long_note_product_list)
    public void relevanceItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageView checkBox = (ImageView)view.findViewById(R.id.cell_check_btn);
        boolean isChecked = checkBox.isSelected();
        if (!isChecked && productAdapter.getCurrentSelectOrderIds().size() >= selectProductLimit) {
            GlobalUtil.shortToast("最多选择" + selectProductLimit + "个商品");
            return;
        }
        checkBox.setSelected(!isChecked);
        productAdapter.recordOrRemoveProductId(position, !isChecked);
    }

    /**
     * 
     * @param count 每页请求数量
     */
    private void requestProductData(final int count) {
        // The retry listener is re-bound on every call with the same count, and currentIndex only
        // advances on success, so retry asks for the page that failed.
        loadingLayout.showLoadingView();
        loadingLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestProductData(count);
            }
        });

        // 请求前先向适配器添加一个空列表
        List<DiaryProductEntity> tempList = new ArrayList<DiaryProductEntity>();
        productAdapter.addList(tempList);

        ProductHttpManager.getDiaryProductList(currentIndex, new ResultCallback<DiaryProductResult>() {

            @Override
            public void onSuccess(DiaryProductResult result) {
                loadingLayout.showContentView();
                List<DiaryProductEntity> resultList = result.getProductList();
                // Only the first response decides whether the empty layout shows: an empty or null
                // first page shows it, and any later result leaves it as it is.
                if (resultList == null || resultList.isEmpty()) {
                    if (isFirstTimeLoadData) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        isFirstTimeLoadData = false;
                    }
                } else {
                    if (isFirstTimeLoadData) {
                        emptyLayout.setVisibility(View.GONE);
                        isFirstTimeLoadData = false;
                    }
                }
                productAdapter.addList(resultList);
                // Example with count 10: a page of 4 results, or a null list, removes the footer;
                // 10 results keep it for the next page.
                if (resultList == null || resultList.size() < count) {
                    productList.removeFooterView(loadMore);
                }
                currentIndex++;
            }

            // The page index is left unchanged here so the retry view's listener re-requests the
            // same page.
            @Override
            public void onError(String msg) {
                loadingLayout.showRetryView();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    /**
     * Finish select product list
     */
    private void finishSelectProduct() {
        // Returns the adapter's current selection to the caller; confirm is the only path here
        // that sets a result, so back leaves none.
        if (productAdapter != null) {
            ArrayList<DiaryProductEntity> selectProducts = productAdapter.getCurrentSelectOrderIds();
            Intent intent = new Intent();
            intent.putExtra(DATA_RELATIVE_PRODUCT_KEY, selectProducts);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @OnClick(R.id.iv_include_titlebar_back)
    public void finishActivity() {
        finish();
    }
}
