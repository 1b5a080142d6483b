/*
 * Loads one existing product by id, fills an edit form from it and sends the edited form back as
 * an update. onCreate injects views, builds a ProductOpTemplate bound to the same views, reads the
 * intent extras and then requests the product detail. Only after a non-null product arrives do
 * initView and then bindData run. bindData uses the picture adapter that initView takes from the
 * template, so this order matters. saveProduct builds a fresh Product from the widgets, validates
 * it through the controller, then posts EventBus events and returns the saved product to the
 * caller. Leaving through onBackPressed tears down the template and several shared product
 * helpers.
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
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveEvent;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveProductEvent;
import com.mimevio.seller.reconstract.live.models.ActivityTheme;
import com.mimevio.seller.reconstract.product.adapter.ProductPictureAdapter;
import com.mimevio.seller.reconstract.product.manager.LogisticsProduct;
import com.mimevio.seller.reconstract.product.manager.MultiLogisticsProduct;
import com.mimevio.seller.reconstract.product.manager.ProductController;
import com.mimevio.seller.reconstract.product.manager.ProductErrorManager;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.ProductOpTemplate;
import com.mimevio.seller.reconstract.product.manager.ProductParams;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.manager.ProductYlog;
import com.mimevio.seller.reconstract.product.manager.ReserveProduct;
import com.mimevio.seller.reconstract.product.model.ProductErrorEntity;
import com.mimevio.seller.reconstract.product.sku.controller.ProductSKUEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrResult;
import com.mimevio.seller.reconstract.product.view.AmountView;
import com.mimevio.seller.reconstract.product.view.LiveThemeLabelView;
import com.mimevio.seller.reconstract.product.view.MatchSpuView;
import com.mimevio.seller.reconstract.product.view.PatrolInforView;
import com.mimevio.seller.reconstract.product.view.ProductCountTipsView;
import com.mimevio.seller.reconstract.product.view.ProductFreightView;
import com.mimevio.seller.reconstract.product.view.SensitiveVerifyView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 商品编辑
 */
public class EditProductActivity extends BaseActivity {

    /**
     * Fields are package-visible rather than private because the generated injector assigns them
     * directly from another class.
     */
    @InjectView(R.id.product_name_view)
    SensitiveVerifyView productNameView; //商品名称

    @InjectView(R.id.vip_price_text_view)
    EditText vipPriceTextView; //vip价格

    @InjectView(R.id.price_text_view)
    EditText priceTextView; //活动价格

    @InjectView(R.id.custom_price_text_view)
    EditText customPriceTextView; //首单价

    @InjectView(R.id.stock_count_view)
    AmountView stockCountView; //商品数量

    @InjectView(R.id.product_number_view)
    EditText productNumberView; //商家货号

    @InjectView(R.id.bargain_check_box)
    CheckBox bargainCheckBox;

    @InjectView(R.id.delivery_text_view)
    TextView deliveryTextView; //运费信息

    @InjectView(R.id.gratuitous_refund_view)
    CheckBox gratuitousRefundView; //免费退货

    @InjectView(R.id.delay_seven_day_check_box)
    CheckBox delaySevenDayCheckBox; //延时收货

    @InjectView(R.id.spot_commodity_check_view)
    CheckBox spotCommodityCheckView; //现货商品设置

    @InjectView(R.id.timing_putaway_date_view)
    TextView timingPutawayDateView;

    @InjectView(R.id.timing_putaway_check_view)
    RadioButton timingPutawayCheckView; //定时上架

    @InjectView(R.id.immediate_putaway_check_view)
    RadioButton immediatePutawayCheckView; //立即上架

    @InjectView(R.id.keep_check_view)
    RadioButton keepCheckView; //保持状态

    @InjectView(R.id.sale_status_tip_view)
    TextView saleStatusTipView;

    @InjectView(R.id.temporal_not_check_view)
    RadioButton temporalNotCheckView; //暂不上架

    @InjectView(R.id.temporal_not_tip_view)
    TextView temporalNotTipView;

    @InjectView(R.id.spot_commodity_tip_view)
    TextView spotCommodityTipView; //现货提示信息(可能是hide)

    @InjectView(R.id.spot_commodity_attr_layout)
    View spotCommodityLayout; //单独包裹现货属性相关区域(可能整体hide)

    @InjectView(R.id.reserve_check_view)
    RadioButton reserveCheckView; //商品属性-预售

    @InjectView(R.id.match_spu_view)
    MatchSpuView matchSpuView; //商品属性-Spu

    @InjectView(R.id.patrolInforView)
    PatrolInforView patrolInforView; //巡查数据

    @InjectView(R.id.liveThemeLabelView)
    LiveThemeLabelView liveThemeLabelView; //主题标签

    @InjectView(R.id.single_sku_setting)
    CheckBox singleSkuSetting; //是否为单规格设置

    @InjectView(R.id.multi_sku_setting)
    CheckBox multiSkuSetting; //是否为多规格设置

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @InjectView(R.id.ProductFreightView)
    ProductFreightView freightView; //关税、运费

    @InjectView(R.id.weight_unit_group)
    RadioGroup weightUnitGroup; //重量单位

    @InjectView(R.id.weight_text_view)
    EditText weightEditView; //商品重量

    @InjectView(R.id.count_seat)
    ProductCountTipsView countSeat;

    /**
     * Taken from the template in initView, so it stays null until a product has loaded. bindData
     * fills it and getProductParams reads it back.
     */
    private ProductPictureAdapter mSpotPictureAdapter; //现货图

    /**商品模型对象*/
    private Product mProduct = null;

    /**要编辑的商品的ProductId*/
    private String mProductId = null;

    /**对应正在操作的直播Id*/
    private String mLiveId = null;

    /**CHAT端带来的事件code*/
    private int interactvieProductEvent = -1;

    /**
     * Read from the LIVE_THEME extra, shown in the theme label right away and later handed to the
     * template.
     */
    private ActivityTheme mLiveTheme;

    /**商品操作(编辑、添加)控制器*/
    private ProductController productController = null;

    /**
     * Created in onCreate before any data arrives. It receives the product's parts in initView and
     * returns the edited parts in getProductParams.
     */
    private ProductOpTemplate mProductOpTemplate; //负责全局逻辑框架；

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_product_layout);
        // Must follow setContentView, because injection looks the views up in the layout that was
        // just set.
        ButterKnife.inject(this);

        mProductOpTemplate = new ProductOpTemplate(this);
        // The template gets its own annotated fields filled from this activity's views, so it
        // shares the same widgets as the activity.
        ButterKnife.inject(mProductOpTemplate,this);
        createPage("bianjishangpinye","bianjishangpinye");
        // Reads the extras before the request, because requestData needs mProductId.
        initParams(); //初始化一些属性变量

        requestData();

        // Retry reruns the whole load, and a successful result runs initView and bindData again.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    /** 初始化上级Activity传递过来的参数或实例*/
    private void initParams() {
        final Intent intent = getIntent();
        // A missing extra gives -1. saveProduct treats -1 as "no interactive event" and skips
        // posting InteractiveLiveProductEvent.
        interactvieProductEvent = intent.getIntExtra("INTERACTIVE_EVENT_CODE", -1);
        mProductId = intent.getStringExtra("PRODUCT_ID");
        mLiveId = intent.getStringExtra("LIVE_ID");
        mLiveTheme = (ActivityTheme) intent.getSerializableExtra("LIVE_THEME");
        // The theme label is bound from the intent immediately, before and independent of the
        // product request.
        liveThemeLabelView.bindData(mLiveTheme);
    }


    /**
     * Shows the loading state, then ends on the content, empty or failed page depending on the
     * callback.
     */
    private void requestData() {
        loadingLayout.start();
        //获取商品详情(编辑服务)
        ProductHttpManager.getProductDetail(mProductId, new ResultCallback<Product>() {
            @Override
            public void onSuccess(Product data) {
                // The content page is shown first; a null product then replaces it with the empty
                // page, and the form is never filled.
                loadingLayout.showContentPager();
                if (data == null) {
                    loadingLayout.showEmptyPager();
                } else {
                    // mProduct is set before initView and bindData because both read it. It also
                    // makes saveProduct stop returning early.
                    mProduct = data;
                    initView();
                    bindData();
                }
            }

            @Override
            public void onError(final String msg) {
                loadingLayout.showFailedPager(msg);
            }
        });

    }

    /**
     * 初始化各个组件
     */
    private void initView() {

        // Every setter here must run before initView at the end, which builds the template's
        // sections from these values.
        mProductOpTemplate.setToJoinLives(mProduct.getActivityIds());
        mProductOpTemplate.setDefaultLiveId(mLiveId);
        mProductOpTemplate.setProductId(mProduct.ProductId);
        mProductOpTemplate.setSKUList(mProduct.getProductSKUEntity());
        mProductOpTemplate.setBrandCategory(mProduct.getBrand(), mProduct.getCategory());
        mProductOpTemplate.setDescriptionEntity(mProduct.DescriptionModel);
        mProductOpTemplate.setDeliveryType(mProduct.DelType);
        mProductOpTemplate.setProductSize(mProduct.SizeChart);
        mProductOpTemplate.setBuyerNoticeEntity(mProduct.BuyerTips);
        mProductOpTemplate.setSellerServiceEntity(mProduct.BuyerService);
        mProductOpTemplate.setDeclarationEntity(mProduct.Declaration);
        mProductOpTemplate.setLiveTheme(mLiveTheme);
        mProductOpTemplate.setReserve(mProduct.isReserve());
        mProductOpTemplate.setActivityEditStatus(mProduct.ActivityEditState);
        //查看是否支持多物流配送
        mProductOpTemplate.setIsSupportMultiLogistics(mProduct.MultiLogistics);
        //如果商品支持多物流配送
        if (mProduct.MultiLogistics == 1) {
            //设置商品分仓额度
            mProductOpTemplate.setFlightBalance(Double.valueOf(mProduct.FlightBalance));
            //配送方式
            mProductOpTemplate.setVirtualSkuDeliveryTypes(mProduct.DeliveryTypes);
        }
        mProductOpTemplate.setPrice(mProduct.Price, mProduct.VipPrice, mProduct.NewCustomerPrice);
        //套装商品
        mProductOpTemplate.setSubCatalogList(mProduct.Suit);
        //产品视频
        mProductOpTemplate.setProductVideo(mProduct.ProductVideo);
        //历史上架
        mProductOpTemplate.setHistoryOnShelf(mProduct.HistoryOnShelf);
        //商品销售方式
        mProductOpTemplate.setSellType(mProduct.OnSaleType);
        //商品状态
        mProductOpTemplate.setStatus(mProduct.Status);
        // The event code comes from the intent, not the product, and defaults to -1 when none was
        // passed.
        mProductOpTemplate.setInteractiveEvent(interactvieProductEvent);
        mProductOpTemplate.initView();
        // Both are read only after initView. saveProduct uses the controller, and bindData and
        // getProductParams use the adapter.
        productController = mProductOpTemplate.getProductController();
        mSpotPictureAdapter = mProductOpTemplate.getSpotPictureAdapter();
    }

    /**
     * 将商品数据绑定到界面
     */
    private void bindData() {
        //共同处理部分
        productNameView.setText(mProduct.Title);
        priceTextView.setText(ProductUtils.safeNumberValue(mProduct.Price));
        vipPriceTextView.setText(ProductUtils.safeNumberValue(mProduct.VipPrice));
        customPriceTextView.setText(ProductUtils.safeNumberValue(mProduct.NewCustomerPrice));
        stockCountView.setDefaultCount(mProduct.StockNum);
        productNumberView.setText(mProduct.ProductNumber);
        bargainCheckBox.setChecked(mProduct.NoticeRisk);
        deliveryTextView.setText(mProductOpTemplate.getDelivery(mProduct.DelType));
        gratuitousRefundView.setChecked(mProduct.NoReasonReturn);

        // The loaded pictures go into the shared adapter, and getProductParams later reads the
        // same adapter's list as the new picture set.
        mSpotPictureAdapter.addList(mProduct.getPictures()); //加载现货图集
        //属性--Spu初始化
        matchSpuView.setProductAttr(mProduct.getProductAttr());
        matchSpuView.setBrandCategory(mProduct.getBrand(), mProduct.getCategory());
        matchSpuView.mustFillTip(mProduct.IsRequired);

        //处理销售状态和现货操作
        if (TextUtils.isEmpty(mLiveId) && interactvieProductEvent != 7) {
            keepCheckView.performClick();
            String text = (mProduct.Status == 2 && mProduct.OnSaleType != 1) ? "商品已从现货中下架，保持下架状态" : mProduct.ShowBuyerTime + "~" + mProduct.ExpireTime;
            saleStatusTipView.setText(text);
        } else {
            // In a live context the spot section, spot checkbox and count tip are hidden. Status 1
            // selects the "currently on sale" tip and any other status selects the "not on sale"
            // tip.
            spotCommodityLayout.setVisibility(View.GONE);
            String liveTip = mProduct.Status == 1 ? "该商品正作为现货商品销售中，如需更改，请至“工作台-商品管理”模块操作。"
                    : "该商品当前未作为现货商品销售，如需更改，请至“工作台-商品管理”模块操作。";
            spotCommodityTipView.setText(liveTip);
            spotCommodityCheckView.setVisibility(View.GONE);
            countSeat.setVisibility(View.GONE);
        }

        /**
         * 活动强行要求下架：上架选项不可手动选中，并选中暂不上架
         */
        if (mProduct.IsForceOffShelf) {
            // The other options are made unclickable, then "not now" is selected by performClick.
            // This runs after the keep selection above, so it overrides it.
            keepCheckView.setClickable(false);
            timingPutawayCheckView.setClickable(false);
            immediatePutawayCheckView.setClickable(false);
            temporalNotCheckView.performClick();
            temporalNotTipView.setVisibility(View.VISIBLE);
        }

        // Evaluated once, after the radio selection above, so the date row matches the final
        // choice made while binding.
        timingPutawayDateView.setVisibility(timingPutawayCheckView.isChecked() ? View.VISIBLE : View.GONE);

        //延时七天收货
        delaySevenDayCheckBox.setChecked(mProduct.DelaySevenDay);
        reserveCheckView.setChecked(mProduct.isReserve());

        // The scroll view is passed as an anchor for the patrol data view.
        View anchorView = findViewById(R.id.scrollView);
        patrolInforView.bindData(anchorView, mProduct.getPatrolResult());

        freightView.bindFreightTemplate(mProduct.getFreightList());
        weightEditView.setText(mProduct.Weight);

        // An ActivityEditState of 2 runs the widget lock over everything under the loading layout,
        // after all values have been filled.
        if (mProduct.ActivityEditState == 2) {
            ProductUtils.activityLockWidget(loadingLayout);
        }
    }

    /**
     * Reached both through this annotation and through the generated injector's listeners on the
     * same two buttons.
     */
    @OnClick({R.id.save_action_button, R.id.save_product_button})
    public void saveProduct() {
        // Stops a save before a product has loaded, for example after a failed or empty load.
        if (mProduct == null) {
            return;
        }

        //获取商品表单
        ProductParams wrappedProduct = getProductParams();
        Product product = wrappedProduct.getProduct();

        // Client-side checks run first; any non-empty tip list is shown and no request is sent.
        List<ProductErrorEntity> tips = productController.checkParams(product);
        if (!tips.isEmpty()) {
            ProductErrorManager.buidler().aplay(tips);
            return;
        }

        // The click is logged only after validation passes, so rejected forms are not counted as
        // saves.
        ProductYlog.clickEvent("baocun", "bianjishangpinye", "", mProduct.ProductId);
        //开始更新商品信息
        productController.updateProduct(wrappedProduct, new CallBack<Product, List<ProductErrorEntity>>() {

            @Override
            public void onSuccess(Product data) {

                // LiveEvent is posted only with a live id, and InteractiveLiveEvent(0) is posted
                // on every success. The product event goes out only when an event code other than
                // -1 came in.
                if (!TextUtils.isEmpty(mLiveId)) {
                    EventBus.getDefault().post(new LiveEvent(2, mLiveId, data));

                }
                EventBus.getDefault().post(new InteractiveLiveEvent(0));

                if (interactvieProductEvent != -1) {
                    EventBus.getDefault().post(new InteractiveLiveProductEvent(interactvieProductEvent, data));
                }
                // Returning the result also finishes the screen through onBackPressed, so no code
                // should follow this call.
                setResult(data);
            }

            @Override
            public void onError(final List<ProductErrorEntity> errorTips) {
                // A null or empty error list shows nothing, and the screen stays open either way.
                if (errorTips != null && !errorTips.isEmpty()) {
                    ProductErrorManager.buidler().aplay(errorTips);
                }
            }
        });
    }

    /**
     * Reuses the launching intent, adds the saved product under PRODUCT_DATA and sets RESULT_OK.
     * It then leaves through onBackPressed so the same cleanup runs as on a manual back.
     */
    public void setResult(Product product) {
        Intent intent = getIntent();
        intent.putExtra("PRODUCT_DATA", product);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * 获取商品信息(从各个组件收集);
     * */
    private ProductParams getProductParams() {
        // Starts from a new Product, so any field not set below keeps its default rather than the
        // loaded value. ProductDesc is carried over from the loaded product, not read from a
        // widget.
        Product product = new Product();

        product.ActivityId = mLiveId; //活动Id
        product.ProductId = mProduct.ProductId;
        product.setPictures(mSpotPictureAdapter.getList());
        product.ProductDesc = mProduct.ProductDesc;
        product.StockNum = stockCountView.getCount();
        product.Price = priceTextView.getText().toString().trim();
        product.VipPrice = vipPriceTextView.getText().toString().trim();
        product.NewCustomerPrice = customPriceTextView.getText().toString().trim();
        product.TariffType = 0; //海关关税
        product.DeliveryModels = freightView.getFreightes(); //商品的配送模板;
        product.NoticeRisk = bargainCheckBox.isChecked();
        product.IsTop = 0;
        product.setBrand(mProductOpTemplate.getBrandEntity());
        product.setCategory(mProductOpTemplate.getCategory());
        // When the template reports its SKU data as cleared, no SKU entity is set on the new
        // product.
        if (!mProductOpTemplate.isClearSkuData()) {
            product.setProductSku(mProductOpTemplate.getSkuEntity());
        }
        product.DelType = mProductOpTemplate.getDeliveryType();

        product.Title = productNameView.getText().toString().trim();
        //商品描述编辑
        product.DescriptionModel = mProductOpTemplate.getDescription();

        product.ProductNumber = productNumberView.getText().toString().trim();

        product.NoReasonReturn = gratuitousRefundView.isChecked();

        //商品加入直播主题需求编辑控制
        product.ActivityIds = mProductOpTemplate.getJoinLives();

        //延时七天收货
        product.DelaySevenDay = delaySevenDayCheckBox.isChecked();

        // Uses the same condition as bindData, so the sale radios are read only when they were
        // shown as editable. Keep maps to -1, timed to 1, not now to 2, and any other choice to 0.
        if (TextUtils.isEmpty(mLiveId) && interactvieProductEvent != 7) {
            //用于商品销售操作
            if (keepCheckView.isChecked()) {
                product.OnSaleType = -1;
            } else if (timingPutawayCheckView.isChecked()) {
                product.OnSaleType = 1;
            } else if (temporalNotCheckView.isChecked()) {
                product.OnSaleType = 2;
            } else {
                product.OnSaleType = 0;
            }

            // A start time is sent only for a timed launch. The date text is reformatted from the
            // minute pattern to the pattern with seconds, and every other sale type sends null.
            product.StartTime = product.OnSaleType == 1
                    ? ProductUtils.formatDate(timingPutawayDateView.getText().toString(),
                                "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss") : null;

        } else {
            // When sale options were not editable, the loaded product's sale type and start time
            // are sent back unchanged.
            product.OnSaleType = mProduct.OnSaleType;
            product.StartTime = mProduct.StartTime;
        }

        //用于保持商品现货状态
        product.AutoLongSale = spotCommodityCheckView.isShown() ? spotCommodityCheckView.isChecked() : mProduct.AutoLongSale;
        //商品属性-预售
        ProductSKUEntity skuEntity = mProductOpTemplate.getSkuEntity();
        // With an empty SKU entity the pre-sale checkbox decides. Otherwise pre-sale is derived
        // from the SKU list, and the checkbox is ignored.
        product.IsPreSale = skuEntity.isEmpty() ? reserveCheckView.isChecked()
                : SKUController.isContainReserve(skuEntity.getSKUList());
        product.SizeChart = mProductOpTemplate.getProductSize();
        product.BuyerTips = mProductOpTemplate.getBuyerNoticeEntity();
        product.BuyerService = mProductOpTemplate.getSellerServiceEntity();
        product.Declaration = mProductOpTemplate.getDeclarationEntity();

        //商品是否可以多物流配送
        product.MultiLogistics = mProductOpTemplate.getIsSupportMultiLogistics();
        //商品分仓额度
        product.FlightBalance = mProductOpTemplate.getFlightBalance();
        //商品所支持的multisku中的配送方式
        product.DeliveryTypes = mProductOpTemplate.getVirtualSkuDeliveryTypes();
        //商品属性--SPU
		ProductAttrResult productAttr = matchSpuView.getProductAttr();
		if (productAttr == null) {
			productAttr = product.getProductAttr();
		}
        product.productAttrResult = productAttr;
        //添加产品视频
        product.ProductVideo = mProductOpTemplate.getProductVideo();

        // Single spec sends type 1 plus the trimmed weight, and multi spec sends type 2 without
        // weight. If neither box is checked, specType keeps its default and no weight is sent.
        if (singleSkuSetting.isChecked()) {
            product.specType = 1;
            product.Weight = weightEditView.getText().toString().trim();
        } else if (multiSkuSetting.isChecked()) {
            product.specType = 2;
        }
        return new ProductParams(product);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Exceptions from the template are printed and swallowed, so the description sync below
        // still runs.
        try {
            mProductOpTemplate.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After returning from the description screen, the template's description is copied into
        // mProduct. It is then posted as a LiveEvent with the current live id.
        if (requestCode == ProductDescActivity.PRODUCT_DESC_REQUEST) { //跳转返回商品描述
            mProduct.DescriptionModel = mProductOpTemplate.getDescription();
            EventBus.getDefault().post(new LiveEvent(2, mLiveId, mProduct));
        }
    }

    /**
     * 点击返回
     */
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() { //清空跟ProductController有关的字段
        // The null check allows this to run even if the screen is left before the template exists.
        if (mProductOpTemplate != null) {
            mProductOpTemplate.destory();
        }
        // The shared product helpers have their recycler methods called on every exit, including
        // the exit after a successful save. This happens before super finishes the activity.
        ReserveProduct.recycler();
        MultiLogisticsProduct.recycler();
        LogisticsProduct.recycler();
        ProductErrorManager._recyler();
        super.onBackPressed();
    }

}
