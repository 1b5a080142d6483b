/*
 * Screen where a seller fills in and publishes a product, optionally tied to a live session whose
 * id, theme, delivery default and publish limit arrive as intent extras. onCreate binds the views,
 * reads the extras and builds a ProductOpTemplate, which the activity queries for pictures, brand,
 * category, SKUs, description, delivery and the other sections, and which supplies the
 * ProductController. A draft saved in TempProduct is loaded back into both the template and the
 * activity's own fields. Publishing gathers the form into a Product, validates it through the
 * controller and, after an optional confirmation dialog, creates it with a callback. Back offers
 * to keep a non-empty form as a draft, and every exit goes through recycler.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.CallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.models.ActivityTheme;
import com.mimevio.seller.reconstract.product.manager.LogisticsProduct;
import com.mimevio.seller.reconstract.product.manager.MultiLogisticsProduct;
import com.mimevio.seller.reconstract.product.manager.ProductController;
import com.mimevio.seller.reconstract.product.manager.ProductErrorManager;
import com.mimevio.seller.reconstract.product.manager.ProductOpTemplate;
import com.mimevio.seller.reconstract.product.manager.ProductParams;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.manager.ReserveProduct;
import com.mimevio.seller.reconstract.product.model.ProductErrorEntity;
import com.mimevio.seller.reconstract.product.sku.controller.ProductSKUEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrResult;
import com.mimevio.seller.reconstract.product.view.AmountView;
import com.mimevio.seller.reconstract.product.view.ConfirmSpotCommodityDialog;
import com.mimevio.seller.reconstract.product.view.LiveThemeLabelView;
import com.mimevio.seller.reconstract.product.view.MatchSpuView;
import com.mimevio.seller.reconstract.product.view.ProductFreightView;
import com.mimevio.seller.reconstract.product.view.TempProduct;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.utils.Convert;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 商品发布页
 */
public class CreateProductActivity extends BaseActivity {

    /**
     * Preference key read as a boolean with default false. When it is true, publishProduct skips
     * the spot-commodity confirmation dialog.
     */
    private static final String SHOW_SPOT_COMMODITY_DIALOG = "data://IS_SHOW_SPOT_COMMODITY_DIALOG";


    @InjectView(R.id.product_name_view)
    EditText productNameView;

    @InjectView(R.id.price_text_view)
    EditText priceTextView;

    @InjectView(R.id.vip_price_text_view)
    EditText vipPriceTextView;

    @InjectView(R.id.custom_price_text_view)
    EditText customPriceTextView;

    @InjectView(R.id.stock_count_view)
    AmountView stockCountView;

    @InjectView(R.id.product_number_view)
    EditText productNumberView;

    @InjectView(R.id.bargain_check_box)
    CheckBox bargainCheckBox;

    @InjectView(R.id.delivery_text_view)
    TextView deliveryTextView;

    @InjectView(R.id.gratuitous_refund_view)
    CheckBox gratuitousRefundView;

    @InjectView(R.id.delay_seven_day_check_box)
    CheckBox delaySevenDayCheckBox;

    @InjectView(R.id.publish_product_button)
    TextView publishProductButton;

    @InjectView(R.id.spot_commodity_check_view)
    CheckBox spotCommodityCheckView;

    @InjectView(R.id.temporal_not_check_view)
    RadioButton temporalNotCheckView;

    @InjectView(R.id.immediate_putaway_check_view)
    RadioButton immediatePutawayCheckView;

    @InjectView(R.id.timing_putaway_date_view)
    TextView timingPutawayDateView;

    @InjectView(R.id.timing_putaway_check_view)
    RadioButton timingPutawayCheckView;

    @InjectView(R.id.keep_sale_status_layout)
    View keepSaleStatusLayout;

    @InjectView(R.id.match_spu_view)
    MatchSpuView matchSpuView;

    @InjectView(R.id.reserve_check_view)
    RadioButton reserveCheckView;

    @InjectView(R.id.single_sku_setting)
    CheckBox singleSkuSetting;
    @InjectView(R.id.multi_sku_setting)
    CheckBox multiSkuSetting;

    @InjectView(R.id.liveThemeLabelView)
    LiveThemeLabelView liveThemeLabelView;

    @InjectView(R.id.ProductFreightView)
    ProductFreightView freightView;

    @InjectView(R.id.weight_unit_group)
    RadioGroup weightUnitGroup;
    @InjectView(R.id.weight_text_view)
    EditText weightEditView;


    /**
     * Stays null or empty when no live session is involved. Several branches test for this:
     * AutoLongSale, the confirmation dialog and the LiveEvent post.
     */
    private String mLiveId = null;
    /**
     * The initializer value is always replaced in initParams, where a missing extra yields -1.
     */
    private int mLiveState = -3;
    private int mDefaultDelivery = 0;
    private ActivityTheme mLiveTheme;
    /**
     * Remaining number of products this screen may publish. It defaults to Integer.MAX_VALUE when
     * the extra is absent, and each success decrements it.
     */
    private int mLimitCount; //发布上限

    /**
     * Created in initView. Most getters in getProductParams and recycler go through it, so it must
     * exist before any click handler runs.
     */
    private ProductOpTemplate mProductOpTemplate = null;
    private ProductController productController = null;

    /**
     * Order matters here: views are bound first because initView writes into them, and the extras
     * are read before initView passes them on to the template.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_product_layout);
        ButterKnife.inject(this);

        initParams();
        initView();

        createPage("fabushangpinye", "fabushangpinye");
    }


    /**
     * A missing LIVE_DEFAULT_DELIVERY extra gives -1, and that value is still passed to
     * setDeliveryType. A draft's DelType later overrides it.
     */
    private void initParams() {
        Intent intent = getIntent();
        mLiveId = intent.getStringExtra("LIVE_ID");
        mLiveState = intent.getIntExtra("LIVE_STATE", -1);
        mDefaultDelivery = intent.getIntExtra("LIVE_DEFAULT_DELIVERY", -1);
        mLiveTheme = (ActivityTheme) intent.getSerializableExtra("LIVE_THEME");
        mLimitCount = intent.getIntExtra("LIMIT_COUNT", Integer.MAX_VALUE);
    }

    private void initView() {
        mProductOpTemplate = new ProductOpTemplate(this);
        // A second injection uses the activity as the view source and the template as the target,
        // so the template binds its own fields from this same layout.
        ButterKnife.inject(mProductOpTemplate, this);

        mProductOpTemplate.setDeliveryType(mDefaultDelivery);
        mProductOpTemplate.setDefaultLiveId(mLiveId);
        mProductOpTemplate.setLiveTheme(mLiveTheme);


        // A saved draft, if any, is pushed into the template before initView. Flight balance and
        // virtual SKU delivery types are only restored when MultiLogistics is 1.
        Product product = TempProduct.getProduct();
        if (product != null) {
            mProductOpTemplate.setProductId(product.ProductId);
            mProductOpTemplate.setPrice(product.Price, product.VipPrice, product.NewCustomerPrice);
            mProductOpTemplate.setSubCatalogList(product.Suit);
            mProductOpTemplate.setProductVideo(product.ProductVideo);
            mProductOpTemplate.setSKUList(product.getProductSKUEntity());
            mProductOpTemplate.setBrandCategory(product.getBrand(), product.getCategory());
            mProductOpTemplate.setDescriptionEntity(product.DescriptionModel);
            mProductOpTemplate.setDeliveryType(product.DelType);
            mProductOpTemplate.setProductSize(product.SizeChart);
            mProductOpTemplate.setBuyerNoticeEntity(product.BuyerTips);
            mProductOpTemplate.setSellerServiceEntity(product.BuyerService);
            mProductOpTemplate.setDeclarationEntity(product.Declaration);
            mProductOpTemplate.setReserve(product.isReserve());
            mProductOpTemplate.setIsSupportMultiLogistics(product.MultiLogistics);
            if (product.MultiLogistics == 1) {
                mProductOpTemplate.setFlightBalance(Convert.toDouble(product.FlightBalance));
                mProductOpTemplate.setVirtualSkuDeliveryTypes(product.DeliveryTypes);
            }
        } else {
            // An empty id marks the template as working on a new product when there is no draft.
            mProductOpTemplate.setProductId("");
        }

        // Runs after every setter above. The controller is fetched only afterwards, at
        // productController below.
        mProductOpTemplate.initView();

        bindTempData(product);

        productController = mProductOpTemplate.getProductController();

        // The keep-sale-status section is always hidden on this screen, whatever the draft
        // contains.
        keepSaleStatusLayout.setVisibility(View.GONE);
        liveThemeLabelView.bindData(mLiveTheme);
    }


    /**
     * Fills the activity-owned fields from a draft. With no draft the layout defaults stay. Price
     * fields pass through ProductUtils.safeNumberValue before display.
     */
    private void bindTempData(Product product) {
        if (product != null) {
            productNameView.setText(product.Title);
            priceTextView.setText(ProductUtils.safeNumberValue(product.Price));
            vipPriceTextView.setText(ProductUtils.safeNumberValue(product.VipPrice));
            customPriceTextView.setText(ProductUtils.safeNumberValue(product.NewCustomerPrice));
            stockCountView.setDefaultCount(product.StockNum);
            productNumberView.setText(product.ProductNumber);

            bargainCheckBox.setChecked(product.NoticeRisk);
            deliveryTextView.setText(mProductOpTemplate.getDelivery(product.DelType));
            gratuitousRefundView.setChecked(product.NoReasonReturn);
            mProductOpTemplate.getSpotPictureAdapter().addList(product.getPictures());
            matchSpuView.setProductAttr(product.productAttrResult);
            matchSpuView.setBrandCategory(product.getBrand(), product.getCategory());
            // The date row follows the timing radio button's current checked state. That state
            // comes from the layout, not from the draft.
            timingPutawayDateView.setVisibility(timingPutawayCheckView.isChecked() ? View.VISIBLE : View.GONE);

            delaySevenDayCheckBox.setChecked(product.DelaySevenDay);
            reserveCheckView.setChecked(product.isReserve());
            freightView.bindFreightTemplate(product.getFreightList());

            weightEditView.setText(product.Weight);
        }
    }

    /**
     * Every result is forwarded to the template. Any exception it throws is only printed, so a
     * failing result leaves the screen open. super.onActivityResult is not called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            mProductOpTemplate.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh Product from the current form and template state on every call. Both
     * publishing and back navigation use it, so it must not change the UI.
     */
    private ProductParams getProductParams() {
        Product product = new Product();
        product.ActivityId = mLiveId;
        product.UserId = getAccount().getUserId();
        product.setPictures(mProductOpTemplate.getSpotPictureAdapter().getList());
        product.setBrand(mProductOpTemplate.getBrandEntity());
        product.setCategory(mProductOpTemplate.getCategory());
        // SKUs are attached only when the template has not flagged its SKU data as cleared.
        if (!mProductOpTemplate.isClearSkuData()) {
            product.setProductSku(mProductOpTemplate.getSkuEntity());
        }
        product.StockNum = stockCountView.getCount();
        product.Price = priceTextView.getText().toString().trim();
        // With SKUs present, the typed price is replaced by the highest SKU price. For example,
        // SKUs at 10 and 25 give a price of 25. The string concatenation turns the number into
        // text.
        if (!product.getProductSKUEntity().isEmpty()) {
            product.Price = "" + SKUController.getSKUMaxPrice(product.getProductSKUEntity().getSKUList());
        }
        product.VipPrice = vipPriceTextView.getText().toString().trim();
        product.NewCustomerPrice = customPriceTextView.getText().toString().trim();
        product.TariffType = 0;
        product.DeliveryModels = freightView.getFreightes();
        product.NoticeRisk = bargainCheckBox.isChecked();
        product.IsTop = 0;
        product.DelType = mProductOpTemplate.getDeliveryType();
        product.Title = productNameView.getText().toString().trim();
        product.DescriptionModel = mProductOpTemplate.getDescription();
        product.ProductNumber = productNumberView.getText().toString().trim();
        product.NoReasonReturn = gratuitousRefundView.isChecked();
        product.DelaySevenDay = delaySevenDayCheckBox.isChecked();

        // Timing sets OnSaleType to 1, not-yet-on-sale to 2, and anything else, including the
        // immediate option, to 0.
        if (timingPutawayCheckView.isChecked()) {
            product.OnSaleType = 1;
        } else if (temporalNotCheckView.isChecked()) {
            product.OnSaleType = 2;
        } else {
            product.OnSaleType = 0;
        }
        // StartTime is only set for timed sales. The picker text in "yyyy-MM-dd HH:mm" is
        // reformatted to include seconds, so an entry ending in 10:30 becomes one ending in
        // 10:30:00. Other sale types send null.
        product.StartTime = product.OnSaleType == 1 ? ProductUtils.formatDate(timingPutawayDateView.getText().toString(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss") : null;

        // Without a live id the product is always a long-term sale. With one, the spot-commodity
        // box must be both visible and checked.
        product.AutoLongSale = TextUtils.isEmpty(mLiveId) ? true : spotCommodityCheckView.isShown() && spotCommodityCheckView.isChecked();
        product.ActivityIds = mProductOpTemplate.getJoinLives();
        // SellMethod follows AutoLongSale: 3 when it is set and 1 otherwise.
        product.SellMethod = product.AutoLongSale ? 3 : 1;

        ProductSKUEntity skuEntity = mProductOpTemplate.getSkuEntity();
        // With no SKUs, pre-sale comes from the reserve radio button. Otherwise
        // SKUController.isContainReserve decides it from the SKU list.
        product.IsPreSale = skuEntity.isEmpty() ? reserveCheckView.isChecked() : SKUController.isContainReserve(skuEntity.getSKUList());
        product.SizeChart = mProductOpTemplate.getProductSize();
        product.BuyerTips = mProductOpTemplate.getBuyerNoticeEntity();
        product.BuyerService = mProductOpTemplate.getSellerServiceEntity();
        product.Declaration = mProductOpTemplate.getDeclarationEntity();

        product.MultiLogistics = mProductOpTemplate.getIsSupportMultiLogistics();
        product.FlightBalance = mProductOpTemplate.getFlightBalance();
        product.DeliveryTypes = mProductOpTemplate.getVirtualSkuDeliveryTypes();
        ProductAttrResult productAttr = matchSpuView.getProductAttr();
        if (productAttr == null) {
            productAttr = product.getProductAttr();
        }
        product.productAttrResult = productAttr;
        product.ProductVideo = mProductOpTemplate.getProductVideo();

        // Weight is only sent for the single-SKU setting (specType 1). With neither box checked,
        // specType keeps whatever default Product has.
        if (singleSkuSetting.isChecked()) {
            product.specType = 1;
            product.Weight = weightEditView.getText().toString().trim();
        } else if (multiSkuSetting.isChecked()) {
            product.specType = 2;
        }
        return new ProductParams(product);
    }


    /**
     * Validation errors are shown through ProductErrorManager and stop here, before any network
     * call or dialog.
     */
    @OnClick(R.id.publish_product_button)
    public void publishProduct(View v) {
        final ProductParams wrappedProduct = getProductParams();
        Product product = wrappedProduct.getProduct();
        List<ProductErrorEntity> errorList = productController.checkParams(product);
        if (!errorList.isEmpty()) {
            ProductErrorManager.buidler().aplay(errorList);
            return;
        }
        // Disables the button before creating the product so it cannot be pressed twice. Only
        // onError re-enables it, because success leaves the screen.
        OnInteractionListener call = new OnInteractionListener() {
            @Override
            public void onInteraction(Object object) {
                publishProductButton.setEnabled(false);
                productController.createProduct(wrappedProduct, callBack);
            }
        };

        // The dialog appears only for a live-linked product marked as a long-term sale, and only
        // when the preference has not been set. Otherwise creation starts at once.
        boolean isNotShow = SharedUtil.newInstance(this).getBoolean(SHOW_SPOT_COMMODITY_DIALOG, false);
        if (product.AutoLongSale && !isNotShow && !TextUtils.isEmpty(mLiveId)) {
            ConfirmSpotCommodityDialog.show(CreateProductActivity.this, call);
        } else {
            call.onInteraction(wrappedProduct);
        }
    }

    /**
     * Result handler for createProduct. The product passed to onSuccess is forwarded in a
     * LiveEvent, and the draft is cleared before the limit check.
     */
    private CallBack<Product, List<ProductErrorEntity>> callBack = new CallBack<Product, List<ProductErrorEntity>>() {
        @Override
        public void onSuccess(Product product) {
            notifyChanged(product);
            TempProduct.clear();
            // Pre-decrement: a limit of 1 becomes 0, so the screen shows the limit message and
            // closes. A limit of 3 becomes 2, and the screen reopens for the next product.
            if (--mLimitCount > 0) {
                reset();
                GlobalUtil.shortToast("发布商品成功");
            } else {
                GlobalUtil.shortToast("当前商品数已达上限，无法继续再发布商品");
                recycler();
                finish();
            }
        }

        @Override
        public void onError(List<ProductErrorEntity> errorTips) {
            publishProductButton.setEnabled(true);
            // Null or empty error lists only re-enable the button, with nothing shown.
            if (null != errorTips && !errorTips.isEmpty()) {
                ProductErrorManager.buidler().aplay(errorTips);
            }
        }
    };

    /**
     * Posts a LiveEvent carrying 9, the live id and the created product on the default EventBus,
     * but only when the screen is tied to a live.
     */
    private void notifyChanged(Product product) {
        if (!TextUtils.isEmpty(mLiveId)) {
            EventBus.getDefault().post(new LiveEvent(9, mLiveId, product));
        }
    }


    /**
     * Restarts the screen with a blank form. getIntent returns the same Intent the extras are
     * written into, so the new instance reads the decremented LIMIT_COUNT. The draft was already
     * cleared in onSuccess, so nothing is reloaded.
     */
    private void reset() {
        Intent intent = getIntent();
        intent.putExtra("LIMIT_COUNT", mLimitCount);
        if (mLiveTheme != null) {
            intent.putExtra("LIVE_THEME", mLiveTheme);
        }
        recycler();
        finish();
        startActivity(getIntent());
    }

    /**
     * Replaces the default back behaviour and is also bound to the back button. It never calls
     * super and always ends with recycler and finish.
     */
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        ProductUtils.hideInputMethod(this);
        // Reads the whole form as if for publishing, so an untouched form can close without a
        // prompt.
        final Product product = getProductParams().getProduct();
        OnInteractionListener<Integer> listener = new OnInteractionListener<Integer>() {
            @Override
            public void onInteraction(Integer i) {
                // 1 means keep the draft. Any other value, including the 0 sent for an empty form,
                // clears the stored draft.
                if (i == 1) {
                    TempProduct.saveProduct(product);
                } else {
                    TempProduct.clear();
                }

                recycler();
                finish();
            }
        };

        if (product.isNotEmpty()) {
            TempProduct.show(this, listener);
        } else {
            listener.onInteraction(0);
        }
    }

    /**
     * Shared teardown run before every finish in this class: it destroys the template and calls
     * the recycle hooks of the reserve, multi-logistics, logistics and error managers.
     */
    private void recycler() {
        mProductOpTemplate.destory();
        ReserveProduct.recycler();
        MultiLogisticsProduct.recycler();
        LogisticsProduct.recycler();
        ProductErrorManager._recyler();
    }
}
