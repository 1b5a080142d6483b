/*
 * Displays one product's details, loaded by the id and optional version passed in the Intent
 * extras; a non-empty version shows a read-only snapshot with some sections hidden. onCreate sets
 * the layout, injects views, reads the extras, prepares views and adapters, then requests the
 * product; the callback either shows content and calls bindData or shows a failure page whose
 * retry repeats the request. bindData keeps the product in mProduct and fills every section from
 * it. The click handlers read mProduct and open other screens, so before a successful load they do
 * nothing, except back and the new-detail button, which need only the id.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.share.ShareManager;
import com.mimevio.seller.reconstract.live.ui.EditLiveVideoActivity;
import com.mimevio.seller.reconstract.order.view.ProductSkuView;
import com.mimevio.seller.reconstract.product.adapter.ProductDetailPictureAdapter;
import com.mimevio.seller.reconstract.product.adapter.ProductSKUAdapter;
import com.mimevio.seller.reconstract.product.category.manager.CategoryController;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.model.ProductNoticeEntity;
import com.mimevio.seller.reconstract.product.model.PromotionEntity;
import com.mimevio.seller.reconstract.product.sku.controller.ProductSKUEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUEntity;
import com.mimevio.seller.reconstract.product.view.ProductDetailAttrView;
import com.mimevio.seller.reconstract.product.view.ProductDetailStockLayout;
import com.mimevio.seller.reconstract.product.view.ProductFreightTaxView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.widgets.CalListView;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.math.BigDecimal;
import java.util.List;

/**
 * Screen that shows one product; all injected fields below are package-private so the view
 * injector can assign them.
 */
public class ProductDetailActivity extends BaseActivity {

    /**
     * Product id from the PRODUCT_ID extra; used by every request and by newProductDetail.
     */
    private String mProductId = null;
    /**
     * Version from the PRODUCT_VERSION extra; a non-empty value switches the screen into snapshot
     * mode in initView and hides the share button in bindData.
     */
    private String mProductVersion = null;
    /**
     * Set only by bindData after a successful, non-null response; the click handlers test it for
     * null to ignore taps made before data arrives.
     */
    private Product mProduct = null;
    private ProductDetailPictureAdapter mPictureAdapter = null;
    private ProductSKUAdapter mSKUAdapter = null;

    @InjectView(R.id.title_view)
    TextView titleView;
    @InjectView(R.id.product_title_view)
    TextView productTitleView;
    @InjectView(R.id.pictures_view)
    HListView picturesView;
    @InjectView(R.id.brand_view)
    TextView brandView;
    @InjectView(R.id.category_view)
    TextView categoryView;
    @InjectView(R.id.sale_time_layout)
    View saleTimeLayout;
    @InjectView(R.id.sale_time_view)
    TextView saleTimeView;
    @InjectView(R.id.price_view)
    TextView priceView;
    @InjectView(R.id.custom_price_view)
    TextView customPriceView;
    @InjectView(R.id.vip_price_view)
    TextView vipPriceView;
    @InjectView(R.id.stock_layout)
    ProductDetailStockLayout stockLayout;
    @InjectView(R.id.sku_count_view)
    TextView skuCountView;
    @InjectView(R.id.right_arrow_tag)
    ImageView skuExpandArrowView;
    @InjectView(R.id.sku_detail_content_layout)
    View skuDetailContentLayout;
    @InjectView(R.id.sku_list_view)
    CalListView skuListView;
    @InjectView(R.id.active_infor_layout)
    View activeInforLayout;
    @InjectView(R.id.promotion_label_view)
    TextView promotionLabelView;
    @InjectView(R.id.promotion_desc_view)
    TextView promotionDescView;
    @InjectView(R.id.ProductFreightTaxView)
    ProductFreightTaxView freightTaxView;
    @InjectView(R.id.seven_day_no_reason_return_view)
    TextView sevenDayNoReasonReturnView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.share_product_button)
    TextView shareProductButton;
    @InjectView(R.id.sale_property_view)
    TextView salePropertyView;
    @InjectView(R.id.pre_sale_tag_view)
    ImageView preSaleView;
    @InjectView(R.id.psp_tag_view)
    ImageView pspTagView;
    @InjectView(R.id.snapshot_remind_view)
    View snapshotRemindView;
    @InjectView(R.id.product_sale_attr_layout)
    View saleAttrLayout;
    @InjectView(R.id.product_attr_view)
    ProductDetailAttrView productAttrView;
    @InjectView(R.id.size_spec_view)
    View sizeSpecView;
    @InjectView(R.id.buyer_notice_view)
    View buyerNoticeView;
    @InjectView(R.id.seller_service_view)
    View sellerServiceView;
    @InjectView(R.id.product_declaration_layout)
    View declarationView;
    @InjectView(R.id.single_sku_multilogistics)
    LinearLayout multilogisticsLayout;
    @InjectView(R.id.ssm_price_view)
    TextView ssmPriceView;
    @InjectView(R.id.ssm_custom_price_view)
    TextView ssmCustomPriceView;
    @InjectView(R.id.ssm_vip_price_view)
    TextView ssmVipPriceView;
    @InjectView(R.id.sku_price_title_view)
    TextView skuPriceTileView;
    @InjectView(R.id.sku_View)
    ProductSkuView singeSkuView;
    @InjectView(R.id.sku_suit_view)
    TextView skuSuitView;
    @InjectView(R.id.product_video_Layout)
    LinearLayout productVideoLayout;
    @InjectView(R.id.product_video_cover)
    ImageView productVideoCover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because inject looks every bound id up
        // in this activity's view tree and fails on any that is missing.
        setContentView(R.layout.activity_product_detail_layout);
        ButterKnife.inject(this);

        // Order matters: initView reads mProductVersion set by initParams, and requestData's
        // callback calls bindData, which needs the adapters that initView creates.
        initParams();
        initView();
        requestData();
    }

    private void initParams() {
        Intent intent = getIntent();
        mProductId = intent.getStringExtra("PRODUCT_ID");
        mProductVersion = intent.getStringExtra("PRODUCT_VERSION");
    }

    private void initView() {
        // Snapshot mode is chosen purely by the version extra: null or "" gives the live detail
        // view, any other string gives the snapshot view.
        boolean isSnapshot = !TextUtils.isEmpty(mProductVersion);
        snapshotRemindView.setVisibility(isSnapshot ? View.VISIBLE : View.GONE);
        titleView.setText(isSnapshot ? "商品快照" : "商品详情");
        // Sale time, activity info, stock and sale attribute sections are hidden for snapshots and
        // shown otherwise, so bindData still fills them but they stay out of sight.
        saleTimeLayout.setVisibility(isSnapshot ? View.GONE : View.VISIBLE);
        activeInforLayout.setVisibility(isSnapshot ? View.GONE : View.VISIBLE);
        stockLayout.setVisibility(isSnapshot ? View.GONE : View.VISIBLE);
        saleAttrLayout.setVisibility(isSnapshot ? View.GONE : View.VISIBLE);

        mPictureAdapter = new ProductDetailPictureAdapter(this);
        picturesView.setAdapter(mPictureAdapter);
        // Tapping a picture opens the full-screen browser on the adapter's current list, starting
        // at the tapped position and passing the tapped view.
        picturesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BrowsePicturesActivity.open(view.getContext(), mPictureAdapter.getList(), position, view);
            }
        });

        // The SKU adapter gets the snapshot flag at construction, so it cannot change later
        // without a new adapter.
        mSKUAdapter = new ProductSKUAdapter(this, isSnapshot);
        skuListView.setAdapter(mSKUAdapter);

        // Retry from the failure page reruns the whole request; it reuses the same id and version.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    private void requestData() {

        // Shows the loading state before the request so the failure or content page replaces it
        // when the callback runs.
        loadingLayout.start();

        // Passes the id and version from the Intent; with a null version this asks for the current
        // product.
        ProductHttpManager.getProductDetail(mProductId, mProductVersion, true, new ResultCallback<Product>() {

            @Override
            public void onSuccess(Product product) {
                // Content is shown before binding, so a null product leaves the content page
                // visible with the views as they were.
                loadingLayout.showContentPager();
                bindData(product);
            }


            @Override
            public void onError(String msg) {
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    private void bindData(Product product) {
        if(product == null){
            return;
        }
        mProduct = product;
        // Share appears only when Status is 1 and the screen is not a snapshot; for example Status
        // 1 with version "" shows it, Status 1 with any version hides it.
        shareProductButton.setVisibility(mProduct.Status == 1 && TextUtils.isEmpty(mProductVersion)
                ? View.VISIBLE : View.GONE);
        productTitleView.setText(product.getTitleText());
        priceView.setText(product.getWrappedPrice());
        ProductSKUEntity productSKUEntity = product.getProductSKUEntity();
        // A product with an empty SKU entity is treated as having no SKUs; prices then live on the
        // product itself, and the per-SKU rows and expand arrow are not used.
        boolean isVirtualSku = productSKUEntity.isEmpty();

        String vipPirce = ProductUtils.safeNumberValue(product.VipPrice);
        vipPriceView.setText(vipPirce);
        // VIP and new-customer prices show only when the formatted value is non-empty and the
        // product has no SKUs; with SKUs the adapter's rows carry prices instead.
        vipPriceView.setVisibility(!TextUtils.isEmpty(vipPirce) && isVirtualSku ? View.VISIBLE : View.GONE);
        String newCustomerPrice = ProductUtils.safeNumberValue(product.NewCustomerPrice);
        customPriceView.setText(newCustomerPrice);
        customPriceView.setVisibility(!TextUtils.isEmpty(newCustomerPrice) && isVirtualSku ? View.VISIBLE : View.GONE);

        // MultiLogistics == 1 goes to exactly one of two paths: with no SKUs the product-level
        // block below shows sums, with SKUs the adapter shows them per row. Any other value clears
        // both flags.
        boolean mutiLogistics = isVirtualSku && product.MultiLogistics == 1;
        boolean skmutiLogistics = !isVirtualSku && product.MultiLogistics == 1;

        multilogisticsLayout.setVisibility(mutiLogistics ? View.VISIBLE : View.GONE);

        if (mutiLogistics) {
            // BigDecimal keeps the sum exact for the shown decimals: Price 0.1 and FlightBalance
            // 0.2 give "￥0.3", where plain double addition would give 0.30000000000000004.
            ssmPriceView.setText("￥" + BigDecimal.valueOf(Double.valueOf(product.Price))
                    .add(BigDecimal.valueOf(Double.valueOf(product.FlightBalance))));
        }
        // Visibility is always set, but text is only written when the view will be shown, so a
        // hidden view may keep older text.
        ssmVipPriceView.setVisibility(!TextUtils.isEmpty(vipPirce) && mutiLogistics ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(vipPirce) && mutiLogistics) {
            // Shows the VIP price plus FlightBalance as a bare number with no currency sign,
            // unlike ssmPriceView; for example 80 and 10 give "90.0".
            ssmVipPriceView.setText("" + BigDecimal.valueOf(Double.valueOf(vipPirce))
                    .add(BigDecimal.valueOf(Double.valueOf(product.FlightBalance))));
        }
        ssmCustomPriceView.setVisibility(!TextUtils.isEmpty(newCustomerPrice) && mutiLogistics ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(newCustomerPrice) && mutiLogistics) {
            ssmCustomPriceView.setText("" + BigDecimal.valueOf(Double.valueOf(newCustomerPrice))
                    .add(BigDecimal.valueOf(Double.valueOf(product.FlightBalance))));
        }

        // The stock and freight/tax custom views read what they need from the whole product.
        stockLayout.bindData(product);
        freightTaxView.bindData(product);
        //7天无理由退货
        sevenDayNoReasonReturnView.setText(product.NoReasonReturn ? "支持" : "不支持");
        saleTimeView.setText(product.AddTime);
        brandView.setText(product.getBrand().getBrandNames());
        categoryView.setText(CategoryController.categoryToString(product.getCategory()));

        pspTagView.setVisibility(product.IsPSPProduct ? View.VISIBLE : View.GONE);
        preSaleView.setVisibility(product.isReserve() ? View.VISIBLE : View.GONE);
        salePropertyView.setText(product.SellMethodText);

        mPictureAdapter.setList(product.getPictures());
        // Promotion labels are only written when promotion info exists; the promotion section's
        // visibility is not changed here.
        PromotionEntity promotionEntity = product.PromotionInfo;
        if(promotionEntity != null){
            promotionLabelView.setText(promotionEntity.PromotionName);
            promotionDescView.setText(promotionEntity.PromotionRule);
        }

        // INVISIBLE rather than GONE keeps the arrow's space in the row when there are no SKUs.
        skuExpandArrowView.setVisibility(isVirtualSku ? View.INVISIBLE : View.VISIBLE);
        List<SKUEntity> skuList = productSKUEntity.getEffectiveSKUList();
        // The count uses the effective SKU list, not the whole SKU entity; an empty list shows "无"
        // and otherwise the size, for example 3 gives "3".
        skuCountView.setText(skuList.isEmpty()? "无" : "" + skuList.size());
        // The multilogistics flag and flight balance are given to the adapter before setList, so
        // they are already set when the adapter gets its rows.
        mSKUAdapter.setIsMutilogistics(skmutiLogistics);
        if (skmutiLogistics) {
            mSKUAdapter.setFlightBalance(product.FlightBalance);
        }
        mSKUAdapter.setList(skuList);

        // The price title is only replaced when SKU multilogistics applies and a title exists;
        // otherwise the layout's own text remains.
        if (skmutiLogistics && !TextUtils.isEmpty(product.getSkuMultilogisticsTitle())) {
            skuPriceTileView.setText(product.getSkuMultilogisticsTitle());
        }

        productAttrView.bindData(product.ProductAttrs);

        // Each notice row shows only when its entity is non-null and not empty; the matching click
        // handlers check only for null.
        sizeSpecView.setVisibility(product.SizeChart != null && !product.SizeChart.isEmpty() ?
                View.VISIBLE : View.GONE);
        buyerNoticeView.setVisibility(product.BuyerTips != null && !product.BuyerTips.isEmpty() ?
                View.VISIBLE : View.GONE);
        sellerServiceView.setVisibility(product.BuyerService != null && !product.BuyerService.isEmpty() ?
                View.VISIBLE : View.GONE);
        declarationView.setVisibility(product.Declaration != null && !product.Declaration.isEmpty() ?
                View.VISIBLE : View.GONE);

        // Both suit views share one condition; bindData on the SKU view is called even when Suit
        // is null or empty.
        singeSkuView.setVisibility(product.Suit != null && !product.Suit.isEmpty() ? View.VISIBLE : View.GONE);
        skuSuitView.setVisibility(product.Suit != null && !product.Suit.isEmpty() ? View.VISIBLE : View.GONE);
        singeSkuView.bindData(product.Suit);

        // A product counts as having no video when the video object is missing or its URL is null
        // or empty; only then is the cover left unloaded and the section hidden.
        Boolean noProductVideo = product.ProductVideo == null || TextUtils.isEmpty(product.ProductVideo.VideoUrl);
        productVideoLayout.setVisibility(noProductVideo ? View.GONE : View.VISIBLE);
        if (!noProductVideo) {
            YMTImageLoader.imageloader(product.ProductVideo.VideoPic, productVideoCover);
        }
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.share_product_button)
    public void shareProduct(){
        // Does nothing until a product has loaded, so a tap during loading or after a failure is
        // ignored.
        if(mProduct != null){
            ShareManager.shareProduct(this, mProduct);
        }
    }

    @OnClick(R.id.product_video_cover)
    public void preViewVideo() {
        // Guards only on mProduct; the tap can only come from the cover, which bindData shows only
        // when a video with a URL exists.
        if (mProduct != null) {
            EditLiveVideoActivity.open(this, mProduct.ProductVideo.VideoUrl, mProduct.ProductVideo.VideoPic, 0);
        }
    }

    @OnClick(R.id.new_detail_button)
    public void newProductDetail(){
        // Needs only the id from the Intent, so it works even before or without a successful load.
        ProductUtils.openProductDetail(this, mProductId);
    }
    @OnClick(R.id.expand_sku_button)
    public void expendSKUDeail(){
        // Toggling is allowed only for a loaded product that has SKUs, matching the arrow that
        // bindData hides for products without them.
        if (mProduct != null && !mProduct.getProductSKUEntity().isEmpty()) {
            skuDetailContentLayout.setVisibility(skuDetailContentLayout.isShown()?
                    View.GONE : View.VISIBLE);
            // isShown is read after the visibility change, so it reflects the new state: a hidden
            // list becomes visible and the arrow switches to the up icon, and the next tap
            // reverses both.
            skuExpandArrowView.setBackgroundResource(skuDetailContentLayout.isShown()?
                    R.drawable.arrow_up_icon_18x12 : R.drawable.arrow_down_icon_18x12);
        }
    }

    /**
     * 图文详情
     */
    @OnClick(R.id.picture_text_detail_button)
    public void pictureTextDetail() {
        // Opens the picture-and-text screen with the description's text and pictures; a product
        // without a description entity makes the tap do nothing.
        if (mProduct != null && mProduct.getDescriptionEntity() != null) {
            ProductImageTextActivity.open(this, "图文详情",
                    mProduct.getDescriptionEntity().Text, mProduct.getDescriptionEntity().getPictures());
        }
    }

    /**
     * 尺码表
     */
    @OnClick(R.id.size_spec_view)
    public void sizeSpecDetail() {
        // Passes TemplateName as the text, where the buyer notice, seller service and declaration
        // handlers pass TemplateDesc.
        if (mProduct != null && mProduct.SizeChart != null) {
            ProductNoticeEntity productSize = mProduct.SizeChart;
            ProductImageTextActivity.open(this, "尺码表",
                    productSize.TemplateName, productSize.Pics);
        }
    }

    /**
     * 买手介绍
     */
    @OnClick(R.id.seller_service_view)
    public void sellerServiceDetail() {
        // The seller-service row is backed by the product's BuyerService notice; its description
        // and pictures are shown under the "买手介绍" title.
        if (mProduct != null && mProduct.BuyerService != null) {
            ProductNoticeEntity sellerService = mProduct.BuyerService;
            ProductImageTextActivity.open(this, "买手介绍",
                    sellerService.TemplateDesc, sellerService.Pics);
        }
    }

    /**
     * 买家须知
     */
    @OnClick(R.id.buyer_notice_view)
    public void buyerNoticeDetail() {
        // Shows the buyer tips' description and pictures; the row is only visible when bindData
        // found them non-empty.
        if (mProduct != null && mProduct.BuyerTips != null) {
            ProductNoticeEntity buyerTips = mProduct.BuyerTips;
            ProductImageTextActivity.open(this, "买家须知",
                    buyerTips.TemplateDesc, buyerTips.Pics);
        }
    }

    /**
     * 报关信息
     */
    @OnClick(R.id.product_declaration_layout)
    public void declarationDetail() {
        // Opens the declaration notice's description and pictures under the "报关信息" title.
        if (mProduct != null && mProduct.Declaration != null) {
            ProductNoticeEntity declaratrTips = mProduct.Declaration;
            ProductImageTextActivity.open(this, "报关信息",
                    declaratrTips.TemplateDesc, declaratrTips.Pics);
        }
    }
}
