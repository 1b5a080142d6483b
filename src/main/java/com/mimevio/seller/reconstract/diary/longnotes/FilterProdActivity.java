/*
 * Lets a seller pick products from the backend product library, optionally restricted to a live
 * theme passed in the intent. Pages are fetched through ProductHttpManager.filterDiaryProductList
 * using the current page index and the typed keyword. Page 1 replaces the adapter's list and later
 * pages append to it. A "more" footer appears only while pages come back full. Tapping a
 * selectable row toggles it and immediately returns the adapter's selection to the caller under
 * DATA_RELATIVE_PRODUCT_KEY before finishing.
 */
package com.mimevio.seller.reconstract.diary.longnotes;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.diary.adapter.RelevanceProductAdapter;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.diary.model.DiaryProductEntity;
import com.mimevio.seller.reconstract.diary.model.DiaryProductResult;
import com.mimevio.seller.reconstract.live.models.LiveThemeEntity;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;
import com.mimevio.seller.widgets.EditTextClear;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter prod from backend product library.
 *
 */
public class FilterProdActivity extends BaseActivity {

    /**
     * Intent key for a LiveThemeEntity. When it is present, its ThemeId filters requests and its
     * name is shown above the list; when it is absent, theme id 0 is sent and the theme row is
     * hidden.
     */
    public static final String DATA_RELATIVE_THEME = "data://long_note_relative_theme";
    /**
     *  已选商品集合
     */
    public static final String DATA_RELATIVE_PRODUCT_KEY = "data://long_note_relative_product";
    
    public static final String RELATIVE_PRODUCT_LIMIT_KEY = "long_note_relative_product_count";
    
    /**
     * 是否只选择一个商品的模式
     */
    public static final String SINGLE_MODE = "data://single_mode";
    
    /**
     * Read from the SINGLE_MODE extra, defaulting to false, and handed to the adapter; the
     * activity itself does not act on it.
     */
    private boolean isSingleMode;

    @InjectView(R.id.tv_cancel)
    TextView tvCancel;

    @InjectView(R.id.tv_confirm)
    TextView tvConfirm;

    @InjectView(R.id.iv_search)
    ImageView ivSearch;

    @InjectView(R.id.tv_search)
    EditTextClear tvSearch;

    @InjectView(R.id.search_list)
    ListView productList;

    @InjectView(R.id.theme_layout)
    LinearLayout themeLayout;

    @InjectView(R.id.loading_layout)
    YMTLoadingLayout loadingLayout;

    @InjectView(R.id.tv_theme)
    TextView tvTheme;

    RelevanceProductAdapter productAdapter;

    /**
     * Products already chosen by the caller. They come from the intent, or from an empty list when
     * the extra is missing, and seed the adapter's selection.
     */
    private ArrayList<DiaryProductEntity> selectProducts;

    /**
     * Page-size threshold: a page of 10 results keeps or creates the footer, while a page of 7
     * removes it as the last page.
     */
    private static final int MAX_COUNT = 10;

    /**
     * Next page to fetch. Value 1 means the next response replaces the list; each success
     * increments it, and an error leaves it unchanged.
     */
    private int currentIndex = 1;

    /**
     * Created only on the first full page, so it stays null until then.
     */
    private TextView loadMore;

    /**
     * Trimmed search text, kept current by the text watcher and sent with every request; lastKey
     * holds the keyword last submitted through the confirm button.
     */
    private String keyWord = "";
    private String lastKey = "";

    LiveThemeEntity entity;

    private int themeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_prod);
        ButterKnife.inject(this);
        // initParams must run after inject because it writes to tvTheme, and before initListView
        // because that reads entity and selectProducts.
        initParams();
        initListView();
    }

    private void initParams() {
        entity = (LiveThemeEntity)getIntent().getSerializableExtra(DATA_RELATIVE_THEME);
        if (entity != null) {
            themeId = entity.ThemeId;

            // The theme name is wrapped in colour markup by StringUtil and rendered through
            // Html.fromHtml, so it appears highlighted inside the sentence.
            tvTheme.setText(Html.fromHtml("商品库中符合"+StringUtil.addColorHTML(entity.ThemeName,"#BE1E27")+"的商品"));
        }
        selectProducts = (ArrayList<DiaryProductEntity>)getIntent().getSerializableExtra(
                DATA_RELATIVE_PRODUCT_KEY);
        isSingleMode = getIntent().getBooleanExtra(SINGLE_MODE, false);
    }

    private void initListView() {
        if (selectProducts == null) {
            selectProducts = new ArrayList<DiaryProductEntity>();
        }

        if (entity == null) {
            themeLayout.setVisibility(View.GONE);
        }

        // Starting at page 1 makes the first response replace, not append to, the adapter's
        // contents.
        currentIndex = 1;
        requestProductData();

        // The watcher only records the keyword; nothing is fetched until confirm or the keyboard
        // search action.
        tvSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!android.text.TextUtils.equals(keyWord, s.toString().trim())) {
                    keyWord = s.toString().trim();
                }
            }
        });

        productAdapter = new RelevanceProductAdapter(this);
        productAdapter.setCurrentProductId(selectProducts);
        productAdapter.setSingleMode(isSingleMode);
        productList.setAdapter(productAdapter);

        // 搜索时，硬件键盘的按键事件处理，目前仅仅针对将软键盘的“搜索”按键的响应
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 如果产生的动作是“普通按键按下”或者是“搜索”
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A reload from page 1 happens on the search action or when a key event
                    // accompanies the action.
                    // Returning false in both branches leaves the default editor handling in
                    // place.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Resetting the index to 1 here makes the coming response clear the list;
                        // unlike search(), this path does not update lastKey.
                        currentIndex = 1;
                        requestProductData();
                    }
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Footer taps fetch whatever page currentIndex points at, so each successful tap moves one
     * page further.
     */
    private void createLoadMore() {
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
                requestProductData();
            }
        });
        productList.addFooterView(loadMore);
    }

    /**
     * Rows whose forebg_view is visible are ignored. Any other tap flips the row's check image,
     * records the change in the adapter by position, and then returns the selection at once.
     */
    @OnItemClick(R.id.search_list)
    public void relevanceItemClick(AdapterView<?> parent, View view, int position, long id) {
        View bgView = view.findViewById(R.id.forebg_view);
        if (bgView.getVisibility() == View.VISIBLE) {
            return;
        }

        ImageView checkBox = (ImageView)view.findViewById(R.id.cell_check_btn);
        boolean isChecked = checkBox.isSelected();
        checkBox.setSelected(!isChecked);
        productAdapter.recordOrRemoveProductId(position, !isChecked);

        finishSelectProduct();
    }

    private void requestProductData() {
        // Confirm is disabled for the duration of a request and re-enabled in both callbacks, so
        // search() cannot start a second request while one is pending.
        tvConfirm.setEnabled(false);
        loadingLayout.showLoadingView();
        // Theme id 0 is sent when no theme was supplied; the keyword travels as the last argument.
        ProductHttpManager.filterDiaryProductList(entity==null?0:themeId, currentIndex, new ResultCallback<DiaryProductResult>(){

            @Override
            public void onSuccess(DiaryProductResult result) {
                tvConfirm.setEnabled(true);
                loadingLayout.showContentView();
                List<DiaryProductEntity> resultList = result.getProductList();
                // The page index is read through the outer instance, so a request started at page
                // 1 replaces the list, and any later page appends.
                if (FilterProdActivity.this.currentIndex == 1) {
                    productAdapter.clear();
                    productAdapter.setList(resultList);
                } else {
                    productAdapter.addList(resultList);
                }
                // Short pages drop the footer. A full page adds the footer only when the list has
                // none, so repeated full pages never stack footers.
                if (resultList.size() < MAX_COUNT) {
                    productList.removeFooterView(loadMore);
                } else if(productList.getFooterViewsCount() == 0) {
                    createLoadMore();
                }
                FilterProdActivity.this.currentIndex++;
            }

            // On failure the page index is not advanced, so the next request asks for the same
            // page again.
            @Override
            public void onError(String msg) {
                tvConfirm.setEnabled(true);
                GlobalUtil.shortToast(msg);
                loadingLayout.showRetryView();
            }
        }, keyWord);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    /**
     * Finish select product list
     */
    private void finishSelectProduct() {
        // Sends back the adapter's current selection under the same key the caller used to pass
        // its preselection in; the result is set only if the adapter exists.
        if (productAdapter != null) {
            ArrayList<DiaryProductEntity> selectProducts = productAdapter.getCurrentSelectOrderIds();
            Intent intent = new Intent();
            intent.putExtra(DATA_RELATIVE_PRODUCT_KEY, selectProducts);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Reloads from page 1 only when the keyword differs from the last one submitted here. From
     * lastKey "", entering "bag" triggers a load and sets lastKey to "bag". A second tap with
     * "bag" does nothing, and clearing the field back to "" triggers a load again.
     */
    @OnClick(R.id.tv_confirm)
    public void search(){
        if (!android.text.TextUtils.equals(lastKey, keyWord)){
            currentIndex = 1;
            requestProductData();
            lastKey = keyWord;
        }
    }

    /**
     * Explains which products cannot be added; with a theme, the message also names the theme and
     * its required category.
     */
    @OnClick(R.id.join_tip_view)
    public void joinTip(){
        String msg;
        if (entity == null) {
            msg = "以下商品不能加入该直播：\n1.已售罄商品\n2.物流方式不合规商品\n3.下架状态的商品\n4.巡检不合规商品";
        } else {
            msg = "该场" + entity.ThemeName + "主题的直播，以下商品不能加入：\n1.不属于" + entity.CategoryText
                    + "类目的商品\n2.已售罄商品\n3.物流方式不合规商品\n4.下架状态的商品\n5.巡检不合规商品";
        }
        MimevioDialog.createBuilder(this, 1).setMessageGravity(Gravity.LEFT).setMessage(msg).show();
    }
}
