/*
 * Lets the user choose a brand for a product and hands it back to the calling screen as an
 * activity result. On creation it reads the product name and any already chosen brand from the
 * intent, binds the views, and then starts three loads: used brands and brand rules from
 * BrandHttpManager, and the full brand list through BrandController. Text from the search view is
 * filtered through the controller into a matching list, which is followed by an extra "other
 * brand" entry that needs a checkbox confirmation. Tapping a history or matching brand stores it
 * in selectedBrand and enables the next button. The next button records the choice with the
 * controller, puts it into the result intent and finishes.
 */
package com.mimevio.seller.reconstract.product.brand.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.models.ActivityTheme;
import com.mimevio.seller.reconstract.product.brand.adapter.BrandAdapter;
import com.mimevio.seller.reconstract.product.brand.adapter.MatchingBrandAdapter;
import com.mimevio.seller.reconstract.product.brand.manager.BrandController;
import com.mimevio.seller.reconstract.product.brand.manager.BrandHttpManager;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.product.brand.model.BrandModel;
import com.mimevio.seller.reconstract.product.brand.model.BrandRegulation;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.view.SearchBrandView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.widget.IPlainAdapterView;
import com.tortanix.framework.widget.PlainFlowView;

import java.util.List;

/**
 * @desc 搜索品牌
 */
public class ProductBrandActivity extends BaseActivity implements
        IPlainAdapterView.OnItemClickListener,
        ListView.OnItemClickListener {

    @InjectView(R.id.search_brand_key_view)
    SearchBrandView searchBrandKeyView;

    @InjectView(R.id.brand_history_flow_view)
    PlainFlowView brandHistoryFlowView;

    @InjectView(R.id.brandNameView)
    TextView brandNameView;

    @InjectView(R.id.matching_brand_list_view)
    ListView matchingBrandListView;

    @InjectView(R.id.filter_product_brand_layout)
    LinearLayout filterBrandLayout;

    @InjectView(R.id.next_button)
    Button nextButton;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @InjectView(R.id.other_brand)
    LinearLayout otherBrandLayout;


    @InjectView(R.id.other_brand_checkbox)
    CheckBox otherBrandCheckBox;

    /**
     * The controller is given the brand rules and is asked for filtered brands while searching. It
     * also receives the final choice.
     */
    private BrandController brandController = null;
    private BrandAdapter historyBrandAdapter = null;
    private MatchingBrandAdapter matchingBrandAdapter = null;

    private String mProductName = null;

    private ActivityTheme mLiveTheme;
    private CategoryBean categoryBean;

    /**
     * 商品名称
     */
    public final static String PRODUCT_NAME = "PRODUCT_NAME";

    /**
     * 返回搜索品牌
     */
    public final static String PRODUCT_BRAND = "PRODUCT_BRAND";

    /**
     * 品牌页面的请求code
     */
    public final static int PRODUCT_BRAND_CODE = 803;

    /**
     * 已选择的品牌
     */
    private BrandEntity selectedBrand;

    /**
     * ButterKnife.inject must run after setContentView, since it looks views up in the inflated
     * layout. init must run after the injection because initParam already writes to brandNameView
     * and nextButton.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_brand_layout);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        initParam();
        initView();
        requestData();
    }

    /**
     * When a brand is passed in, its name is shown and next is enabled at once, so the user can
     * confirm without choosing again.
     */
    private void initParam() {
        mProductName = getIntent().getStringExtra(PRODUCT_NAME);
        selectedBrand = (BrandEntity) getIntent().getSerializableExtra(PRODUCT_BRAND);
        if (selectedBrand != null) {
            brandNameView.setText(selectedBrand.getBrandNames());
            nextButton.setEnabled(true);
        }

        categoryBean = (CategoryBean) getIntent().getSerializableExtra("PRODUCT_CATEGORY");
        mLiveTheme = (ActivityTheme) getIntent().getSerializableExtra("LIVE_THEME");
    }

    /**
     * The activity listens for clicks on both the history flow view and the matching list. The two
     * onItemClick overloads are told apart by their parameter types.
     */
    private void initView() {
        brandController = new BrandController(this);
        historyBrandAdapter = new BrandAdapter(this);
        brandHistoryFlowView.setAdapter(historyBrandAdapter);
        brandHistoryFlowView.setOnItemClickListener(this);

        matchingBrandAdapter = new MatchingBrandAdapter(this);
        matchingBrandListView.setAdapter(matchingBrandAdapter);
        matchingBrandListView.setOnItemClickListener(this);

        searchBrandKeyView.setSearchListener(new SearchBrandView.SearchListener() {
            @Override
            public void search(String key) {
                searchBrand(key);
            }
        });

        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the used-brand list and the brand rules, not the full brand
                // list.
                getUsedBrands();
                getBrandRules();
            }
        });
    }

    /**
     * The three requests run independently. Only the used-brand request starts the loading layout,
     * but a failure of either HTTP request shows the failed pager.
     */
    private void requestData() {
        getUsedBrands();
        getBrandRules();
        brandController.getAllBrands();
    }

    private void getBrandRules() {
        BrandHttpManager.getBrandRules(new ResultCallback<BrandRegulation>() {
            @Override
            public void onSuccess(BrandRegulation data) {
                brandController.setRestrained(data.getBrandRegulation());
            }

            @Override
            public void onError(String msg) {
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    private void getUsedBrands() {
        // start puts the loading layout into its loading state before the request, and the
        // callbacks below switch it to empty, content or failed.
        loadingLayout.start();
        BrandHttpManager.getUsedBrands(mProductName, new ResultCallback<BrandModel>() {

            @Override
            public void onSuccess(BrandModel data) {

                historyBrandAdapter.setList(data.getBrands());
                // The current brand is applied again after the list is replaced, so the brand
                // passed in, or the last one chosen, stays marked in the new history list.
                historyBrandAdapter.setCurrentBrand(selectedBrand);

                if (historyBrandAdapter.getCount() == 0) {
                    loadingLayout.showEmptyPager();
                } else {
                    loadingLayout.showContentPager();
                }
            }

            @Override
            public void onError(String msg) {
                loadingLayout.showFailedPager(msg);
            }
        });

    }

    /**
     * Example: for key "ab" the controller's matches are shown, followed by the other-brand entry,
     * and both the filter layout and the list become visible. For an empty key no extra entry is
     * added and both are hidden. The other-brand panel is closed and unchecked on every search.
     */
    private void searchBrand(String key) {
        List<BrandEntity> list = brandController.brandsFilter(key);

        if (!TextUtils.isEmpty(key)) {
            BrandEntity otherBrand = new BrandEntity();
            otherBrand.BrandId = "11702";
            otherBrand.BrandName = "其他品牌";
            otherBrand.BrandEnName = "other";
            otherBrand.IsAllowed = true;
            list.add(otherBrand);
            // The checkbox keeps the other-brand entry as its tag so that confirmOtherBrand can
            // select it later.
            otherBrandCheckBox.setTag(otherBrand);
        }

        matchingBrandAdapter.clear();
        matchingBrandAdapter.addList(list);
        filterBrandLayout.setVisibility(TextUtils.isEmpty(key) ? View.GONE : View.VISIBLE);
        matchingBrandListView.setVisibility(TextUtils.isEmpty(key) ? View.GONE : View.VISIBLE);

        resetOtherBrand();
    }

    // implement callback interfaces
    @Override
    public void onItemClick(IPlainAdapterView parent, View view, int index) {

        // Taps in the history list select the brand directly, without the restrained check that
        // the matching list applies.
        selectedBrand = historyBrandAdapter.getItem(index);
        clickBrandUIFeedback();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        BrandEntity brand = matchingBrandAdapter.getItem(position);

        // The other-brand entry is recognised by the id assigned in searchBrand. Instead of
        // selecting it, the tap opens the checkbox panel.
        if (brand.BrandId.equals("11702")) {
            showOtherBrand();
            return;
        }

        // Tapping a restrained brand does nothing, and no message is shown.
        if (brand.IsRestrained) {
            return;
        }

        selectedBrand = matchingBrandAdapter.getItem(position);
        clickBrandUIFeedback();
    }

    /**
     * 设置选择品牌必要的界面处理
     */
    private void clickBrandUIFeedback() {
        // Shows the chosen brand's name, marks it in the history list, enables next and hides the
        // search results.
        brandNameView.setText(selectedBrand.getBrandNames());
        setCurrentBrand(selectedBrand);
        nextButton.setEnabled(true);
        filterBrandLayout.setVisibility(View.GONE);
    }

    /**
     * 设置当前品牌
     */
    public void setCurrentBrand(BrandEntity brand) {
        // The adapter is null until initView runs, so an earlier call to this public method is
        // ignored.
        if (historyBrandAdapter != null)
            historyBrandAdapter.setCurrentBrand(brand);
    }

    /**
     * Reusing the launching intent means the product name extra goes back to the caller together
     * with the chosen brand.
     */
    private void setResult() {
        Intent intent = getIntent();
        intent.putExtra(PRODUCT_BRAND, selectedBrand);
        setResult(RESULT_OK, intent);
    }

    /*=============================================event click start==========================================*/
    @OnClick(R.id.confirm_other_brand)
    public void confirmOtherBrand() {
        // Confirming without the box checked shows a toast and leaves the selection unchanged.
        if (!otherBrandCheckBox.isChecked()) {
            GlobalUtil.shortToast("哈尼，请选完后确认");
            return;
        }

        // The tag is the other-brand entry stored by searchBrand.
        selectedBrand = (BrandEntity) otherBrandCheckBox.getTag();
        clickBrandUIFeedback();
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The soft keyboard is hidden after super.onBackPressed has begun finishing the screen.
        LiveUtils.hideSoftInput(this, searchBrandKeyView);
    }

    /**
     * 确认所选品牌并返回
     */
    @OnClick(R.id.next_button)
    public void openCategory() {

        // The controller is given the chosen brand before the result is built.
        brandController.updateSortFactor(selectedBrand);

        LiveUtils.hideSoftInput(this, searchBrandKeyView);
        overridePendingTransition(R.anim.out_immobile, R.anim.out_top_to_bottom);

        // The result has to be set before finish so that the caller receives PRODUCT_BRAND in
        // onActivityResult.
        setResult();
        finish();
    }

    public void showOtherBrand() {
        // Swaps the matching list for the other-brand panel. The filter layout stays visible, so
        // the panel shows in its place.
        matchingBrandListView.setVisibility(View.GONE);
        otherBrandLayout.setVisibility(View.VISIBLE);
    }

    public void resetOtherBrand() {
        // Hides the panel and clears the checkbox, so each new search needs a fresh confirmation.
        otherBrandLayout.setVisibility(View.GONE);
        otherBrandCheckBox.setChecked(false);
    }
    /*=============================================event click end=========================================*/

    /**
     * 打开品牌选择页
     */
    public static void open(Activity context, String productName, BrandEntity brand) {
        // Starts the screen with request code 803, and the caller reads the returned brand under
        // PRODUCT_BRAND. A null brand here means no brand is preselected.
        Intent intent = new Intent(context, ProductBrandActivity.class);
        intent.putExtra(ProductBrandActivity.PRODUCT_NAME, productName);
        intent.putExtra(ProductBrandActivity.PRODUCT_BRAND, brand);
        context.startActivityForResult(intent, ProductBrandActivity.PRODUCT_BRAND_CODE);
    }
}
