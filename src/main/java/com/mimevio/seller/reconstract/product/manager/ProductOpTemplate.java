/*
 * Holds the shared editing state and view logic for a product form: title, category, brand, SKU
 * mode and lists, prices, delivery type, notice templates, shelf timing and auto-delay. The host
 * builds it with an Activity, injects its views, calls the setters with existing product data (or
 * none for a new product), then calls initView, which wires listeners and binds every section.
 * Tapping a row opens a picker Activity, and its answer returns through onActivityResult, which
 * stores the entity, rebinds that row and usually reruns checkLogistic to decide whether the
 * delivery choice is usable. destory must be called to undo the EventBus registration.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.Callable;
import com.mimevio.seller.reconstract.common.LengthFilter;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.live.models.ActivityTheme;
import com.mimevio.seller.reconstract.product.adapter.ProductPictureAdapter;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.product.brand.ui.ProductBrandActivity;
import com.mimevio.seller.reconstract.product.category.manager.CategoryController;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.category.ui.ProductCategoryActivity;
import com.mimevio.seller.reconstract.product.model.DescriptionEntity;
import com.mimevio.seller.reconstract.product.model.ProductNoticeEntity;
import com.mimevio.seller.reconstract.product.model.ProductPermisssonEntity;
import com.mimevio.seller.reconstract.product.model.ProductVideo;
import com.mimevio.seller.reconstract.product.model.SubCatalog;
import com.mimevio.seller.reconstract.product.sku.controller.ProductSKUEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.product.sku.controller.SKUUtils;
import com.mimevio.seller.reconstract.product.sku.ui.ProductSKUActivity;
import com.mimevio.seller.reconstract.product.sku.ui.SubSkuActivity;
import com.mimevio.seller.reconstract.product.spu.ui.ProductAttrActivity;
import com.mimevio.seller.reconstract.product.ui.ProductDescActivity;
import com.mimevio.seller.reconstract.product.ui.ProductSizeActivity;
import com.mimevio.seller.reconstract.product.ui.ServiceTemplateActivity;
import com.mimevio.seller.reconstract.product.view.AmountView;
import com.mimevio.seller.reconstract.product.view.H5TipDialog;
import com.mimevio.seller.reconstract.product.view.MatchSpuView;
import com.mimevio.seller.reconstract.product.view.ProductCountTipsView;
import com.mimevio.seller.reconstract.product.view.ProductFreightView;
import com.mimevio.seller.reconstract.product.view.ProductVideoLayout;
import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.reconstract.widgets.YmtDatePicker;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.deliverytype.DeliveryTypeEnum;
import com.zxing.activity.CaptureActivity;

import de.greenrobot.event.EventBus;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 商品的部分相同操作及数据模板
 *
 */
public class ProductOpTemplate {

    /**
     * Intent extra key under which onActivityResult reads the size-template result. The size page
     * must write its result under the same key.
     */
    public final static String TEMPLATE_DATA = "TEMPLATE_DATA";
    /**
     * Title input. Its watcher in initView shows the current length against 60 as the user types.
     */
    @InjectView(R.id.product_name_view)
    FilterEditText productNameView;
    @InjectView(R.id.product_name_count_view)
    TextView productNameCountView;
    @InjectView(R.id.category_name_view)
    TextView categoryNameView;
    @InjectView(R.id.brand_name_view)
    TextView brandNameView;
    @InjectView(R.id.sku_state_view)
    TextView skuStateView;
    /**
     * Layout for the single-price form. Both bindSKUData and setSkuView set its visibility, and
     * whichever runs later wins.
     */
    @InjectView(R.id.sku_layout)
    LinearLayout virtualSkuLayout;
    @InjectView(R.id.fill_desc_state_view)
    TextView fillDescStateView;
    /**
     * Stock input, limited in initView to the range 0 through 1,000,000,000 with 0 as the default.
     */
    @InjectView(R.id.stock_count_view)
    AmountView stockCountView;
    @InjectView(R.id.price_text_view)
    EditText priceTextView;
    @InjectView(R.id.vip_price_text_view)
    EditText vipPriceTextView;
    @InjectView(R.id.custom_price_text_view)
    EditText customPriceTextView;
    @InjectView(R.id.product_number_view)
    TextView productNumberView;
    @InjectView(R.id.delivery_text_view)
    TextView deliveryTextView;
    @InjectView(R.id.spot_picture_count_view)
    TextView spotPictureCountView;
    @InjectView(R.id.spot_picture_list_view)
    HListView spotPictureListView;
    @InjectView(R.id.size_spec_layout)
    View sizeSpecLayout;
    @InjectView(R.id.size_spec_state_view)
    TextView sizeSpecStateView;
    @InjectView(R.id.buyer_notice_state_view)
    TextView buyerNoticeStateView;
    @InjectView(R.id.seller_service_state_view)
    TextView sellerServiceStateView;
    @InjectView(R.id.declaration_state_view)
    TextView declarationStateView;
    @InjectView(R.id.product_declaration_layout)
    View productDeclarationLayout;
    @InjectView(R.id.long_sale_switch_layout)
    View longSaleSwitchLayout;
    @InjectView(R.id.spot_commodity_check_view)
    CheckBox spotCommodityCheckView;
    @InjectView(R.id.spot_commodity_attr_layout)
    View spotCommodityLayout;
    /**
     * Shows the chosen timed-shelf date. It is visible only while the timing option is checked.
     */
    @InjectView(R.id.timing_putaway_date_view)
    TextView timingPutawayDateView;
    /**
     * The four shelf options are plain RadioButtons, kept mutually exclusive by the listener in
     * bindSaleAttr. Their checked states feed checkSevenDelayStatus.
     */
    @InjectView(R.id.timing_putaway_check_view)
    RadioButton timingPutawayCheckView;
    @InjectView(R.id.immediate_putaway_check_view)
    RadioButton immediatePutawayCheckView;
    @InjectView(R.id.keep_sale_status_layout)
    View keepSaleStatusLayout;
    @InjectView(R.id.keep_check_view)
    RadioButton keepCheckView;
    @InjectView(R.id.temporal_not_check_layout)
    View temporalNotCheckLayout;
    @InjectView(R.id.temporal_not_check_view)
    RadioButton temporalNotCheckView;
    @InjectView(R.id.match_spu_view)
    MatchSpuView matchSpuView;
    /**
     * While this box is checked, checkLogistic leaves the delivery row alone.
     */
    @InjectView(R.id.multi_logistics_check_view)
    CheckBox multiLogisticsCheckView;

    /**
     * The single and multi SKU boxes. For a new product neither may be checked at first. After
     * setup, only skuSwitch, showSkuDialog and bindSKUData change them, because the touch handler
     * consumes their events.
     */
    @InjectView(R.id.single_sku_setting)
    CheckBox singleSkuSetting;
    @InjectView(R.id.multi_sku_setting)
    CheckBox multiSkuSetting;
    @InjectView(R.id.add_product_sku_button)
    View addProductSkuButon;

    @InjectView(R.id.delivery_error_label_view)
    TextView deliveryErrorlabelView;

    @InjectView(R.id.ProductFreightView)
    ProductFreightView freightView;
    @InjectView(R.id.weight_unit_layout)
    View weightUnitLayout;
    @InjectView(R.id.weight_unit_group)
    RadioGroup weightUnitGroup;
    @InjectView(R.id.suit_rl)
    RelativeLayout suitLayout;
    @InjectView(R.id.product_video_Layout)
    ProductVideoLayout productVideoLayout;

    @InjectView(R.id.brand_tips)
    LinearLayout brandTips;

    @InjectView(R.id.delay_seven_day_check_box)
    CheckBox delaySevenDayCheckBox;

    /**
     * Count view whose interaction callback, set in initView, enables the shelf options.
     * requestPermission calls its initData once permissions arrive.
     */
    @InjectView(R.id.count_seat)
    ProductCountTipsView countSeat;

    /**
     * Shows why the auto-delay box is disabled, and is hidden when auto-delay is allowed.
     */
    @InjectView(R.id.seven_delay_tips)
    TextView sevenDelayTips;

    /**
     * Must be an Activity: the constructor and most handlers cast it, so any other Context fails
     * with ClassCastException.
     */
    private Context mContext = null;
    /**
     * Null or empty means a new product. A non-empty id switches several paths to edit behaviour:
     * the SKU lock, shelf option defaults, the delivery lock and the SKU page mode.
     */
    private String mProductId = null;
    private BrandEntity mBrandEntity = null;
    private CategoryBean mCategoryEntity = null;
    private ProductSKUEntity mSkuEntity = null;
    private DescriptionEntity mDescriptionEntity = null;
    private ProductNoticeEntity mProductSizeEntity = null;

    private ProductNoticeEntity mBuyerNoticeEntity = null;
    private ProductNoticeEntity mSellerServiceEntity = null;
    private ProductNoticeEntity mDeclarationEntity = null;
    /**
     * Delivery type code. It stays -1 until setDeliveryType or the delivery listener assigns one.
     */
    private int deliveryType = -1;//物流类型
    private ActivityTheme mLiveTheme;
    private String mDefaultLiveId = null;//默认关联的直播ID
    /**
     * Live ids to associate. setDefaultLiveId adds to this list without duplicates; setToJoinLives
     * appends as given.
     */
    private List<String> mJoinLives = new ArrayList<>();//关联直播的id
    //多物流开关
    private int mMultiLogistics = -1;
    private List<Integer> mDeliveryTypes;
    //差价
    private double mFlightBalance;
    private boolean isReserve;//预订商品
    /**
     * Set from the SKU page result. When true, bindSKUData asks MultiLogisticsProduct to close
     * multi-logistics, and the flag stays true afterwards.
     */
    private boolean closeMutiLog = false;

    /**
     * A value of 2 forces SKU page mode 2 in fillSKU, ahead of edit mode 3.
     */
    private int mActivityEditStatus = 0;

    private ProductController productController = null;

    /**
     * A value of 7 shows the long-sale switch even when there is no default live id.
     */
    private int mInteractiveEvent = -1;

    /**
     * For a product with an id, true keeps the shelf options enabled whatever count countSeat
     * reports.
     */
    private boolean historyOnShelf;
    /**
     * Set only by checkDelivery and never cleared in this class. Once it is true, checkLogistic
     * does nothing.
     */
    private boolean isLockDelivery;
    /**
     * onSellType and onSellStatus feed checkSevenDelayStatus: with the keep option checked, a type
     * other than 1 together with status 2 disables auto-delay.
     */
    private int onSellType;//发布类型
    private int onSellStatus;//发布状态
    /**
     * Input only. bindProductVideo hands it to productVideoLayout, while getProductVideo reads the
     * value back from the layout.
     */
    private ProductVideo mProductVideo;
    /**
     * Three price strings. They are written into the price inputs only when editing a product that
     * has no SKU list.
     */
    private String mPrice;//普通价
    private String mVipPrice;//vip价
    private String mNewCustomerPrice;//新客价
    private List<SubCatalog> mSubCatalogList;//套装子商品信息
    /**
     * Created in initView, so getSpotPictureAdapter returns null if it is called before that.
     */
    private ProductPictureAdapter mSpotPictureAdapter;///现货图片

    /**
     * Calls creater with this Activity on each of the four helpers; later code reaches them
     * through getInstance or buidler, so construction must come before any of those calls.
     * Registration with EventBus happens here, so a ProductEvent posted before initView reaches
     * onEventMainThread.
     */
    public ProductOpTemplate(Context context) {
        mContext = context;
        ProductErrorManager.creater((Activity) mContext);
        ReserveProduct.creater((Activity) mContext);
        MultiLogisticsProduct.creater((Activity) mContext);
        LogisticsProduct.creater((Activity) mContext);
        productController = new ProductController(mContext);
        EventBus.getDefault()
                .register(this);
    }

    /**
     * Read only in requestPermission's success callback, and only for an existing product, to
     * initialise ReserveProduct.
     */
    public void setReserve(boolean reserve) {
        isReserve = reserve;
    }

    /**
     * Views must already be injected and the setters for existing data already called, since the
     * bind steps below read those fields once. Setter calls made afterwards do not refresh the
     * views.
     */
    public void initView() {

        //商品标题
        productNameView.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // The length comes from LengthFilter, not String.length(). The counter uses colour
                // c9 outside 10..60 and c5 inside it: a length of 9 shows "9/60" in c9, 30 shows
                // in c5, and 61 shows in c9.
                int length = LengthFilter.getLength(s);

                productNameCountView.setText(length + "/60");

                productNameCountView.setTextColor(mContext.getResources().getColor((length > 60 || length < 10) ? R.color.c9
                        : R.color.c5));
            }
        });

        //价格限制
        priceTextView.addTextChangedListener(DecimalWatcher.newWatcher(2));
        vipPriceTextView.addTextChangedListener(DecimalWatcher.newWatcher(2));
        customPriceTextView.addTextChangedListener(DecimalWatcher.newWatcher(2));

        // A second watcher, on the main price only. The single-SKU logistic check depends on this
        // text being non-empty and on its value, so every edit reruns checkLogistic.
        priceTextView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkLogistic();
            }
        });

        // Stock can range from 0 to 1,000,000,000 and starts at 0.
        stockCountView.setCountRange(0L, 1000000000L);
        stockCountView.setDefaultCount(0L);

        // Runs when the user picks a delivery type. The field is assigned first, inside the
        // setDeliverId argument, so MultiLogisticsProduct receives the same value. The label, the
        // freight view and an enabled delivery row with no error tip follow.
        LogisticsProduct.getInstance().setClickDeliveryListener(new LogisticsProduct.OnClickDeliveryListener() {
            @Override
            public void onDeliveryTypeChange(int type) {
                ReserveProduct.getInstance().setDeliverId(deliveryType = type);
                deliveryTextView.setText(DeliveryTypeEnum.getByCode(type)
                        .getText());
                MultiLogisticsProduct.getInstance().setDeliverId(deliveryType);
                freightView.setDeliveryId(false, type);
                setLogisticView(true, "");
            }
        });
        //现货商品图片列表
        mSpotPictureAdapter = new ProductPictureAdapter(mContext);
        mSpotPictureAdapter.registerDataSetObserver(new DataSetObserver() {

            @Override
            public void onChanged() {
                spotPictureCountView.setText(mSpotPictureAdapter.getRealCount() + "/12");
            }
        });
        spotPictureListView.setAdapter(mSpotPictureAdapter);

        // The weight unit row is always shown once initView runs.
        weightUnitLayout.setVisibility(View.VISIBLE);

        // The freight view pulls the price on demand through getFreightCallEntity, so it sees the
        // current SKU mode and price text rather than a value captured here.
        freightView.setCallable(new Callable<ProductFreightView.CallEntity>() {

            @Override
            public ProductFreightView.CallEntity call() {
                return getFreightCallEntity();
            }
        });

        //多物流关闭监听
        MultiLogisticsProduct.getInstance()
                .setMultiCloseListener(new MultiLogisticsProduct.MutilogisticCloseListener() {
                    @Override
                    public void onClose() {
                        checkLogistic();
                    }
                });

        //刊位
        countSeat.setOnInteraction(new OnInteractionListener<Integer>() {
            @Override
            public void onInteraction(Integer data) {
                boolean status = false;

                if (!TextUtils.isEmpty(mProductId) && historyOnShelf) {
                    status = true;
                } else {
                    if (data > 0) {
                        status = true;
                    } else {
                        status = false;
                    }
                }
                keepCheckView.setEnabled(status);
                timingPutawayCheckView.setEnabled(status);
                immediatePutawayCheckView.setEnabled(status);

                // Only a new product gets these defaults; an existing one keeps its saved choices.
                if (TextUtils.isEmpty(mProductId) && data > 0) {
                    immediatePutawayCheckView.setChecked(true);
                    delaySevenDayCheckBox.setChecked(true);
                    delaySevenDayCheckBox.setEnabled(true);
                }

                keepCheckView.setTextColor(mContext.getResources().getColor(status ? R.color.c6
                        : R.color.c4));
                timingPutawayCheckView.setTextColor(mContext.getResources().getColor(status ? R.color.c6 : R.color.c4));
                immediatePutawayCheckView.setTextColor(mContext.getResources().getColor(status ? R.color.c6
                        : R.color.c4));

                // Runs after the default block, so for a new product with data <= 0 auto-delay
                // always ends up off.
                if (data <= 0 && TextUtils.isEmpty(mProductId)) {
                    delaySevenDayCheckBox.setChecked(false);
                    delaySevenDayCheckBox.setEnabled(false);
                }

                checkSevenDelayStatus();
            }
        });

        //跨境商品信息
        productDeclarationLayout.setVisibility(AccountService.getInstance()
                .getUserinfo().SellerInfo.IsImportTrade ? View.VISIBLE
                : View.GONE);

        //商品规格
        bindSKUData();

        // Runs after bindSKUData, so it sees any box that bindSKUData checked for an existing
        // product, and it overrides the single-price layout visibility set there. Order matters
        // below as well. bindCategoryData can null the size entity before bindProductSize shows
        // it. requestPermission answers later and may rerun checkLogistic. initSevenDelay comes
        // last so it reads the final shelf options.
        setSkuView();
        //商品描述
        bindFillDescStatus();

        //出售属性--长期再售
        bindSaleAttr();

        //品牌
        bindBrandData();

        //商品类目
        bindCategoryData();

        //商品尺码
        bindProductSize();

        //买家须知
        bindBuyerNotice();

        //买手服务
        bindSellerService();

        //跨境商品信息
        bindDeclaratInfor();

        //多物流
        bindMutiLogistic();

        //权限设置
        requestPermission();

        //刷新物流显示
        checkLogistic();

        //套装子商品
        bindSubSingleSku();

        //长视频
        bindProductVideo();

        //自动延期
        initSevenDelay();

    }

    /**
     * EventBus calls this on the main thread for posted ProductEvents. A row is refreshed only
     * when the incoming entity equals the held one, and the held reference is then replaced by the
     * incoming instance. Other event types are ignored.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(ProductEvent event) {
        if (event.type == ProductEvent.UPDATE_PRODUCT_SIZE) {
            ProductNoticeEntity temp = (ProductNoticeEntity) event.getObject();
            if (temp != null && temp.equals(mProductSizeEntity)) {
                mProductSizeEntity = temp;
                bindProductSize();
            }
        } else if (event.type == ProductEvent.UPDATE_BUYER_NOTICE) {
            ProductNoticeEntity temp = (ProductNoticeEntity) event.getObject();
            if (temp != null && temp.equals(mBuyerNoticeEntity)) {
                mBuyerNoticeEntity = temp;
                bindBuyerNotice();
            }
        } else if (event.type == ProductEvent.UPDATE_SELLER_SERVICE) {
            ProductNoticeEntity temp = (ProductNoticeEntity) event.getObject();
            if (temp != null && temp.equals(mSellerServiceEntity)) {
                mSellerServiceEntity = temp;
                bindSellerService();
            }
        } else if (event.type == ProductEvent.UPDATE_PRODUCT_DECLARATION) {
            ProductNoticeEntity temp = (ProductNoticeEntity) event.getObject();
            if (temp != null && temp.equals(mDeclarationEntity)) {
                mDeclarationEntity = temp;
                bindDeclaratInfor();
            }
        }

    }

    /**
     * 套装子商品
     */
    private void bindSubSingleSku() {
        // Shown only for a non-empty sub-item list; openSuit applies the same test.
        suitLayout.setVisibility((mSubCatalogList != null && !mSubCatalogList.isEmpty()) ? View.VISIBLE
                : View.GONE);
    }

    /**
     * 长视频
     */
    private void bindProductVideo() {
        // Passes the value set before initView. Later edits live in the layout, not in this field.
        productVideoLayout.setProductVideo(mProductVideo);
    }

    /**
     * 自动延期初始化
     */
    private void initSevenDelay() {
        // A new product starts with auto-delay unchecked and disabled. checkSevenDelayStatus then
        // enables the box again if a shelf option is already checked, or adds the tip if none is.
        if (TextUtils.isEmpty(mProductId)) {
            //新增商品，默认关闭自动延期
            delaySevenDayCheckBox.setChecked(false);
            delaySevenDayCheckBox.setEnabled(false);
        }
        checkSevenDelayStatus();
    }

    /**
     * 自动延期检测
     */
    private void checkSevenDelayStatus() {
        // The cases are tested in order. No shelf option checked: disabled, with a tip to set the
        // shelf time first. Temporal-not checked: disabled. Keep checked while onSellType != 1 and
        // onSellStatus == 2: disabled. Otherwise the box is enabled with no tip. Disabling also
        // unchecks the box; enabling keeps its current check.
        boolean status = true;
        String tips = "";

        if (!keepCheckView.isChecked() && !immediatePutawayCheckView.isChecked() && !timingPutawayCheckView.isChecked()
                && !temporalNotCheckView.isChecked()) {
            //未设置上架时间时
            status = false;
            tips = "请先完成上架时间设置";
        } else if (temporalNotCheckView.isChecked()) {
            //发布但不上架时
            status = false;
            tips = "“发布但不上架”商品不能设置自动延期";
        } else if (keepCheckView.isChecked() && onSellType != 1 && onSellStatus == 2) {
            //发布为下架的商品
            status = false;
            tips = "“已下架”商品不能设置自动延期";
        }

        delaySevenDayCheckBox.setEnabled(status);
        if (!status) {
            delaySevenDayCheckBox.setChecked(status);
        }
        sevenDelayTips.setText(tips);
        sevenDelayTips.setVisibility(status ? View.GONE : View.VISIBLE);
    }

    /**
     * 绑定现货商品属性(长期再售)
     */
    private void bindSaleAttr() {

        // Shown when a default live id is set or mInteractiveEvent is 7. Both values are read only
        // here, so they must be set before initView.
        longSaleSwitchLayout.setVisibility(TextUtils.isEmpty(mDefaultLiveId) && mInteractiveEvent != 7 ? View.GONE
                : View.VISIBLE);

        spotCommodityCheckView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isShown is false when this switch row or any of its ancestors is hidden. The
                // attribute layout therefore follows the box only while the switch is on screen.
                if (longSaleSwitchLayout.isShown()) {
                    spotCommodityLayout.setVisibility(isChecked ? View.VISIBLE
                            : View.GONE);
                }
            }
        });

        // One listener for all four options makes them exclusive: each click checks the clicked
        // option and unchecks the other three. The date view shows only for the timing option, and
        // auto-delay is then checked again.
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                immediatePutawayCheckView.setChecked(immediatePutawayCheckView == v);
                timingPutawayCheckView.setChecked(timingPutawayCheckView == v);
                keepCheckView.setChecked(keepCheckView == v);
                temporalNotCheckView.setChecked(temporalNotCheckView == v);

                timingPutawayDateView.setVisibility(!timingPutawayCheckView.isChecked() ? View.GONE : View.VISIBLE);

                checkSevenDelayStatus();
            }
        };

        timingPutawayCheckView.setOnClickListener(onClickListener);
        immediatePutawayCheckView.setOnClickListener(onClickListener);
        keepCheckView.setOnClickListener(onClickListener);
        temporalNotCheckView.setOnClickListener(onClickListener);

        //设置刊位
        keepSaleStatusLayout.setVisibility(TextUtils.isEmpty(mDefaultLiveId) ? View.VISIBLE
                : View.GONE);
    }

    /**
     * Passes the trimmed title and the current brand, which may be null. The result comes back
     * under PRODUCT_BRAND_CODE.
     */
    @OnClick(R.id.brand_button)
    public void fillBrand() {
        ProductBrandActivity.open((Activity) mContext, productNameView.getText()
                .toString()
                .trim(), getBrandEntity());
    }

    @OnClick(R.id.category_button)
    public void fillCategory() {
        // The current category may be null; mLiveTheme is passed as setLiveTheme left it.
        ProductCategoryActivity.open((Activity) mContext, getCategory(), mLiveTheme);
    }

    @OnClick(R.id.add_product_sku_button)
    public void fillSKU() {
        // Blocked with a toast while multi-logistics is on and no price difference is set, because
        // getFlightBalance returns empty then. Mode is 2 when mActivityEditStatus is 2, otherwise
        // 3 for an existing product, otherwise 0. getSkuEntity stores an empty entity if none
        // exists, so both lists come from a non-null entity.
        if (getIsSupportMultiLogistics() == 1 && TextUtils.isEmpty(getFlightBalance())) {
            GlobalUtil.shortToast("请在多物流服务设置区域中填写贝海直邮的差价");
            return;
        }
        ProductSKUEntity mSkuEntity = getSkuEntity();
        int mode = 0;
        if (mActivityEditStatus == 2) {
            mode = 2;
        }

        if (!TextUtils.isEmpty(mProductId) && mode != 2) {
            mode = 3;
        }
        ProductSKUActivity.open((Activity) mContext, mode, mSkuEntity.getSpecList(), mSkuEntity.getSKUList());
    }

    @OnClick(R.id.product_desc_view)
    public void fillProductDesc() {
        // getDescription supplies an empty entity when none is held, without storing it. The
        // edited description comes back under PRODUCT_DESC_REQUEST.
        ProductDescActivity.open(mContext, mProductId, getDescription());
    }

    @OnClick(R.id.size_spec_view)
    public void fillSizeSpec() {

        // -1 means no template has been chosen yet. The request code PRODUCT_SIZE_CODE is matched
        // in onActivityResult.
        int temlplatId = mProductSizeEntity == null ? -1
                : mProductSizeEntity.TemplateId;
        ProductSizeActivity.open((Activity) mContext, temlplatId, PRODUCT_SIZE_CODE);
    }

    @OnClick(R.id.buyer_notice_view)
    public void fillBuyerNotice() {
        int temlplatId = mBuyerNoticeEntity == null ? -1
                : mBuyerNoticeEntity.TemplateId;
        // Type 2 comes back as SERVICE_TYPE and routes the result to the buyer notice. Types 3 and
        // 4 below do the same for seller service and declaration.
        ServiceTemplateActivity.open((Activity) mContext, temlplatId, 2);
    }

    @OnClick(R.id.seller_service_view)
    public void fillSellerService() {
        int temlplatId = mSellerServiceEntity == null ? -1
                : mSellerServiceEntity.TemplateId;
        ServiceTemplateActivity.open((Activity) mContext, temlplatId, 3);
    }

    @OnClick(R.id.product_declaration_layout)
    public void fillDeclarationInfor() {
        int temlplatId = mDeclarationEntity == null ? -1
                : mDeclarationEntity.TemplateId;
        ServiceTemplateActivity.open((Activity) mContext, temlplatId, 4);
    }

    @OnClick(R.id.timing_putaway_date_view)
    public void timingPutawayDate(View view) {

        // The picker listener returns true to accept a date. Only a time strictly after now is
        // accepted and shown, formatted by ProductUtils.localToGMT8Date; an earlier or equal time
        // shows a toast and is refused. Calendar.after compares instants, so neither calendar's
        // time zone changes the result.
        YmtDatePicker.creater((Activity) mContext, new YmtDatePicker.OnChangeDateListener() {
            @Override
            public boolean onChangeDate(View view, Calendar eastX8Calendar) {
                boolean result = false;
                if (eastX8Calendar.after(Calendar.getInstance())) {
                    timingPutawayDateView.setText(ProductUtils.localToGMT8Date(eastX8Calendar));
                    result = true;
                } else {
                    GlobalUtil.shortToast("定时上架时间不能早于当前时间");
                }
                return result;
            }
        })
                .show(view);


    }

    @OnClick(R.id.scan_product_number_icon)
    public void scanProductNumber() {
        // The scanned code comes back under SCAN_PRODUCT_NUMBER_REQUEST in the "result" extra.
        CaptureActivity.startBarCodeView(mContext, ProductSKUActivity.SCAN_PRODUCT_NUMBER_REQUEST);
    }

    @OnClick(R.id.delivery_text_view)
    public void fillDelivery(View view) {
        // If logistics data is not yet loaded, it is fetched again, and the dialog opens only in
        // the success callback.
        if (!LogisticsProduct.getInstance().isInitAvailable()) {

            LogisticsProduct.getInstance()
                    .reGetLogisticsData(
                            new LogisticsProduct.RetryListener() {
                                @Override
                                public void onSuccess() {
                                    showDeliveryDialog();
                                }
                            });
        } else {
            showDeliveryDialog();
        }
    }

    @OnClick(R.id.match_spu_view)
    public void fillProductAttr(View view) {
        // Passes the raw title text, untrimmed, unlike fillBrand.
        matchSpuView.addProductAttr(productNameView.getText()
                .toString());
    }

    @OnClick({R.id.product_price_tip, R.id.vip_price_tip_view, R.id.custom_price_tip_view})
    public void showPriceTip(View view) {
        // Shared by three tip icons. The id selects a plain text tip for the base price or a web
        // dialog for the VIP and new-customer prices; any other id does nothing.
        switch (view.getId()) {
            case R.id.product_price_tip:
                SimpleTextTip.show(view, "售价即商品定价");
                break;
            case R.id.vip_price_tip_view:
                H5TipDialog.createBuilder(mContext)
                        .setTitle("VIP价")
                        .setUrl("http://static.seller.example/forBuyerApp/sellers/html/pop2.html")
                        .show();
                break;
            case R.id.custom_price_tip_view:
                H5TipDialog.createBuilder(mContext)
                        .setTitle("新客价")
                        .setUrl("http://static.seller.example/forBuyerApp/sellers/html/pop1.html")
                        .show();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.desc_tip_view, R.id.product_name_tip})
    public void showDescTip(View view) {
        // Branches on the id of the two views bound to this handler; any other id shows nothing.
        if (R.id.desc_tip_view == view.getId()) {
            H5TipDialog.createBuilder(mContext)
                    .setTitle("商品描述编辑技巧")
                    .setUrl("http://static.seller.example/forBuyerApp/sellers/html/pop6.html")
                    .show();
        } else if (R.id.product_name_tip == view.getId()) {
            H5TipDialog.createBuilder(mContext)
                    .setTitle("商品名称发布技巧")
                    .setUrl("http://static.seller.example/forBuyerApp/sellers/html/pop4.html")
                    .show();
        }
    }

    @OnClick(R.id.spot_product_tip)
    public void showPictureTip(View view) {
        H5TipDialog.createBuilder(mContext)
                .setTitle("商品主图选择技巧")
                .setUrl("http://static.seller.example/forBuyerApp/sellers/html/pop5.html")
                .show();
    }

    @OnClick(R.id.reserve_h5_tip_view)
    public void reserveProductTip(View view) {

        H5TipDialog.createBuilder(mContext)
                .setTitle("设为预订商品")
                .setUrl("http://static.seller.example/forBuyerApp/sellers/html/presaleintro.htm")
                .show();
    }

    @OnClick(R.id.gratuitous_refund_tip_view)
    public void gratuitousRefundTip(View view) {
        SimpleTextTip.show(view, "选择支持七天无理由退货后，买家可在完成交易后7天内无理由提出退货需求。");
    }

    @OnClick(R.id.bargain_tip_view)
    public void bargainTip(View view) {
        SimpleTextTip.show(view, "若勾选，将会在买家下单时提示买家");
    }

    @OnClick(R.id.delivery_tip_view)
    public void showDeliveryTip(View view) {
        H5TipDialog.createBuilder(mContext)
                .setTitle("物流方式说明")
                .setUrl("http://static.seller.example/forBuyerApp/sellers/html/wl.html")
                .show();
    }

    @OnClick(R.id.size_spec_tip_view)
    public void showProductSizeTip(View view) {
        H5TipDialog.createBuilder(mContext)
                .setTitle("尺码表样例")
                .setUrl("http://static.seller.example/forBuyerApp/sellers/html/pop9.html")
                .show();

    }

    @OnClick(R.id.buyer_notice_tip_view)
    public void showBuyerTip(View view) {
        H5TipDialog.createBuilder(mContext)
                .setTitle("买家须知")
                .setUrl("http://static.seller.example/forBuyerApp/sellers/html/pop10.html")
                .show();
    }

    @OnClick(R.id.seller_service_tip_view)
    public void showSellerServiceTip(View view) {
        H5TipDialog.createBuilder(mContext)
                .setTitle("买手介绍")
                .setUrl("http://static.seller.example/forBuyerApp/sellers/html/pop11.html")
                .show();
    }

    @OnClick(R.id.declaration_tip_view)
    public void showDeclarationTip(View view) {
        String tip = "进口报关单是进口商用来向海关说明和审报进口货物的属性，数量等详细情况所填的表单。为了提升买手信任感和买家购买意愿" +
                "，此信息将展示在买家APP商品详情页中。";
        SimpleTextTip.show(view, tip);
    }

    @OnTouch({R.id.single_sku_setting, R.id.multi_sku_setting})
    boolean onSkuSwitch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // skuSwitch reads each box's state from before this touch, because the consumed event
            // left it unchanged.
            skuSwitch(v);
            if (getIsSupportMultiLogistics() == 1 && TextUtils.isEmpty(getFlightBalance())) {
                GlobalUtil.shortToast("请在多物流服务设置区域中填写贝海直邮的差价");
            } else {
                return true;
            }
        }

        return true;
    }

    /**
     * Request code for the size page, shared by fillSizeSpec and onActivityResult.
     */
    private final int PRODUCT_SIZE_CODE = 1894;

    @OnClick(R.id.suit_rl)
    public void openSuit() {
        // With no sub-items, a tap does nothing.
        if (mSubCatalogList != null && !mSubCatalogList.isEmpty()) {
            SubSkuActivity.open(mContext, mSubCatalogList);
        }
    }

    /**
     * The video layout sees every result first, whatever its code. Only requestCode selects the
     * branch after that. Each branch reads extras from data, so data must be non-null for the
     * handled codes, and exceptions from casts or lookups reach the caller through the throws
     * clause.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) throws Exception {
        productVideoLayout.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ProductBrandActivity.PRODUCT_BRAND_CODE) {
            // A new brand is rebound, attributes are searched for the current category plus brand,
            // and the logistic check reruns.
            mBrandEntity = (BrandEntity) data.getSerializableExtra("PRODUCT_BRAND");
            bindBrandData();
            matchSpuView.searchProductAttr(mCategoryEntity, mBrandEntity);
            checkLogistic();
        } else if (requestCode == ProductCategoryActivity.PRODUCT_CATEGORY_CODE) {
            // getExtras() is dereferenced, so data must carry extras. The attribute search runs
            // before bindCategoryData, which may clear the size entity and update the reserve
            // category.
            mCategoryEntity = (CategoryBean) data.getExtras()
                    .getSerializable("PRODUCT_CATEGORY");
            matchSpuView.searchProductAttr(mCategoryEntity, mBrandEntity);
            bindCategoryData();
            checkLogistic();
        } else if (requestCode == ProductSKUActivity.PRODUCT_SKU_REQUEST) {
            // A missing entity is created so both lists can be stored. The close flag defaults to
            // false, and bindSKUData applies it.
            if (mSkuEntity == null) {
                mSkuEntity = new ProductSKUEntity();
            }
            mSkuEntity.setSpecList((List) data.getSerializableExtra("PRODUCT_SPEC_LIST"));
            mSkuEntity.setSKUList((List) data.getSerializableExtra("PRODUCT_SKU_LIST"));
            closeMutiLog = data.getBooleanExtra("PRODUCT_SKU_ClOSE_MULTI", false);
            bindSKUData();
            checkLogistic();
        } else if (requestCode == 291) {
            ArrayList<String> pictures = data.getStringArrayListExtra("PICTURE_LIST");
            mSpotPictureAdapter.clear();
            mSpotPictureAdapter.addList(pictures);
            ProductErrorManager.buidler()
                    .setSpotPicture(pictures);
        } else if (requestCode == ProductSKUActivity.SCAN_PRODUCT_NUMBER_REQUEST) {//助记码
            String code = data.getStringExtra("result");
            // An empty or missing scan result leaves the field unchanged.
            if (!TextUtils.isEmpty(code)) {
                productNumberView.setText(code);
            }
        } else if (requestCode == ProductDescActivity.PRODUCT_DESC_REQUEST) {
            mDescriptionEntity = (DescriptionEntity) data.getSerializableExtra("PRODUCT_DESC_DATA");
            bindFillDescStatus();
        } else if (requestCode == PRODUCT_SIZE_CODE) {//商品尺码
            mProductSizeEntity = (ProductNoticeEntity) data.getSerializableExtra(TEMPLATE_DATA);
            bindProductSize();
        } else if (requestCode == ServiceTemplateActivity.SERVICE_TEMPLATE) {//买家须知 买手服务 跨境商品信息
            ProductNoticeEntity mTemplate = (ProductNoticeEntity) data.getSerializableExtra("SERVICE_TEMPLATE_DATA");
            // SERVICE_TYPE picks the row: 2 buyer notice, 3 seller service, 4 declaration. A value
            // of -1 (extra absent) or any other value leaves all three unchanged.
            int servieType = data.getIntExtra("SERVICE_TYPE", -1);
            if (servieType != -1) {
                if (servieType == 2) {
                    mBuyerNoticeEntity = mTemplate;
                    bindBuyerNotice();
                } else if (servieType == 3) {
                    mSellerServiceEntity = mTemplate;
                    bindSellerService();
                } else if (servieType == 4) {
                    mDeclarationEntity = mTemplate;
                    bindDeclaratInfor();
                }
            }
        } else if (ProductAttrActivity.PAGE_CODE == requestCode) {//匹配商品属性
            matchSpuView.callHandler(data);
        } else if (requestCode == 67 || requestCode == 68) {
            freightView.callHandler(requestCode, data);
        }
    }

    /**
     * 绑定商品尺码
     */
    public void bindProductSize() {
        // Shows the template name, or "未选择" when the entity is null or empty; the three binds
        // below follow the same rule.
        sizeSpecStateView.setText(mProductSizeEntity != null && !mProductSizeEntity.isEmpty() ? mProductSizeEntity.TemplateName
                : "未选择");
    }

    /**
     * 绑定买家须知
     */
    public void bindBuyerNotice() {
        buyerNoticeStateView.setText(mBuyerNoticeEntity != null && !mBuyerNoticeEntity.isEmpty() ? mBuyerNoticeEntity.TemplateName
                : "未选择");
    }

    /**
     * 绑定买手服务
     */
    public void bindSellerService() {
        sellerServiceStateView.setText(mSellerServiceEntity != null && !mSellerServiceEntity.isEmpty() ? mSellerServiceEntity.TemplateName
                : "未选择");
    }

    /**
     * 绑定跨境商品信息
     */
    public void bindDeclaratInfor() {
        declarationStateView.setText(mDeclarationEntity != null && !mDeclarationEntity.isEmpty() ? mDeclarationEntity.TemplateName
                : "未选择");
    }

    /**
     * 绑定填写状态
     */
    public void bindFillDescStatus() {
        // Shows "已编辑" for a non-empty description and "未填写" otherwise.
        fillDescStateView.setText(mDescriptionEntity != null && !mDescriptionEntity.isEmpty() ? "已编辑"
                : "未填写");
    }

    /**
     * 绑定品牌数据
     */
    private void bindBrandData() {
        // A null brand leaves both the name and the tip row as they were.
        if (mBrandEntity != null) {
            brandNameView.setText(mBrandEntity.getBrandNames());
            checkBrandTips();
        }
    }

    /**
     * 绑定类目数据
     */
    private void bindCategoryData() {
        // A null or empty category changes nothing. Otherwise the name, reserve category and size
        // row are updated. A category without a size table drops the size entity but does not
        // rebind its text; bindProductSize does that later in initView.
        if (mCategoryEntity != null && !mCategoryEntity.isEmpty()) {
            categoryNameView.setText(CategoryController.categoryToString(mCategoryEntity));
            ReserveProduct.getInstance()
                    .setCategoryId(mCategoryEntity.MasterCategoryId);
            //类目是否支持尺码表
            sizeSpecLayout.setVisibility(mCategoryEntity.SupportSizeTable ? View.VISIBLE
                    : View.GONE);
            //不支持尺码表时清空商品尺码
            if (!mCategoryEntity.SupportSizeTable) {
                mProductSizeEntity = null;
            }

        }
    }

    /**
     * In single mode the price is the parsed price text, so " 12.5 " gives 12.5. In multi mode it
     * is the lowest SKU price. With neither box checked it is 0.
     */
    private ProductFreightView.CallEntity getFreightCallEntity() {

        double price = 0d;
        if (singleSkuSetting.isChecked()) {
            String valueString = priceTextView.getText()
                    .toString()
                    .trim();
            price = ConvertUtil.convertStrinToDouble(valueString);
        } else if (multiSkuSetting.isChecked()) {
            ProductSKUEntity skuEntity = getSkuEntity();
            price = SKUController.getSKUMinPrice(skuEntity.getSKUList());
        }

        return new ProductFreightView.CallEntity(price);
    }

    /**
     * 绑定规格数据
     */
    private void bindSKUData() {

        // With an entity present, both helpers receive the SKU list, and a pending close flag
        // shuts multi-logistics.
        if (mSkuEntity != null) {
            ReserveProduct.getInstance()
                    .setSkuList(mSkuEntity.getSKUList());
            MultiLogisticsProduct.getInstance()
                    .setSkuList(mSkuEntity.getSKUList());

            if (closeMutiLog) {
                MultiLogisticsProduct.getInstance()
                        .closeMultiLogistics();
            }
        }

        // Applies only to an existing product. With SKUs, the single box is hidden and multi is
        // checked and made unclickable. Without SKUs, single is checked and the saved prices are
        // filled in through safeNumberValue. A new product's boxes are left as they are.
        if (!TextUtils.isEmpty(mProductId)) {

            if (mSkuEntity != null && !mSkuEntity.isEmpty()) {

                singleSkuSetting.setVisibility(View.GONE);
                multiSkuSetting.setClickable(false);
                multiSkuSetting.setChecked(true);
            } else {
                singleSkuSetting.setChecked(true);

                priceTextView.setText(ProductUtils.safeNumberValue(mPrice));
                vipPriceTextView.setText(ProductUtils.safeNumberValue(mVipPrice));
                customPriceTextView.setText(ProductUtils.safeNumberValue(mNewCustomerPrice));
            }
        }

        // Visible when there is no SKU data; setSkuView, when it runs later, resets this from the
        // single box instead.
        virtualSkuLayout.setVisibility((mSkuEntity == null || mSkuEntity.isEmpty()) ? View.VISIBLE
                : View.GONE);

        String desc = "";
        // Builds a spec summary from the spec list, with a suffix when any SKU is a reserve one.
        // The text is empty when there are no SKUs.
        if (mSkuEntity != null && !mSkuEntity.isEmpty()) {

            if (SKUController.isContainReserve(mSkuEntity.getSKUList())) {
                desc = SKUUtils.specListToString(mSkuEntity.getSpecList()) + "含预订规格";
            } else {
                desc = SKUUtils.specListToString(mSkuEntity.getSpecList());
            }
        }
        skuStateView.setText(desc);
    }

    /**
     * checked is the state before this touch. Tapping the unchecked box while the other is checked
     * asks for confirmation. Tapping it while neither is checked checks it and updates the views.
     * Tapping the already checked box does nothing.
     */
    private void skuSwitch(View view) {
        CheckBox box = (CheckBox) view;
        boolean checked = box.isChecked();
        switch (view.getId()) {
            case R.id.single_sku_setting:
                if (!checked) {
                    if (!checked && multiSkuSetting.isChecked()) {
                        showSkuDialog();
                    } else {
                        singleSkuSetting.setChecked(true);
                        setSkuView();

                    }
                }
                break;
            case R.id.multi_sku_setting:
                if (!checked) {
                    if (!checked && singleSkuSetting.isChecked()) {
                        showSkuDialog();
                    } else {
                        multiSkuSetting.setChecked(true);
                        setSkuView();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Confirm flips both boxes, so single on with multi off becomes single off with multi on, and
     * the reverse. Visibility then follows the new state. Cancel changes nothing.
     */
    public void showSkuDialog() {
        MimevioDialog.createBuilder(mContext, 0)
                .setSubmitName("确认")
                .setCancelName("取消")
                .setMessage("切换了规格形式后，原规格形式的内容将被清空，确认修改吗？ ")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        if (type == MimevioDialog.ClickType.CONFIRM) {
                            singleSkuSetting.setChecked(!singleSkuSetting.isChecked());
                            multiSkuSetting.setChecked(multiSkuSetting.isChecked() ? false
                                    : true);
                            setSkuView();
                        }
                    }
                })
                .show();
    }

    /**
     * 显示物流方式选择
     */
    public void showDeliveryDialog() {

        // When there are no limits, the helper shows its own list. Otherwise the same
        // preconditions as in checkLogistic apply, and an unmet one returns silently. Single mode
        // passes only positive prices: price "100", VIP empty and new-customer "90" give [100.0,
        // 90.0]. Multi mode passes every SKU price through getAllPriceList.
        if (LogisticsProduct.getInstance().isNoLimits()) {
            LogisticsProduct.getInstance().showDelivery();
        } else {
            boolean isCheckSingle = singleSkuSetting.isChecked();
            boolean isCheckMulti = multiSkuSetting.isChecked();

            if (mCategoryEntity == null ||
                    (!isCheckSingle && !isCheckMulti) ||
                    (isCheckSingle && TextUtils.isEmpty(priceTextView.getText().toString())) ||
                    (isCheckMulti && (mSkuEntity == null || mSkuEntity.isEmpty()))) {
                return;
            }

            if (isCheckSingle) {
                List<Double> list = new ArrayList<>();
                double tempPrice = ConvertUtil.convertStrinToDouble(priceTextView.getText()
                        .toString());
                double vipPrice = ConvertUtil.convertStrinToDouble(vipPriceTextView.getText()
                        .toString());
                double customPrice = ConvertUtil.convertStrinToDouble(customPriceTextView.getText()
                        .toString());

                if (tempPrice > 0)
                    list.add(tempPrice);

                if (vipPrice > 0)
                    list.add(vipPrice);

                if (customPrice > 0)
                    list.add(customPrice);
                LogisticsProduct.getInstance()
                        .showDelivery(list, mCategoryEntity);
            } else {
                LogisticsProduct.getInstance()
                        .showDelivery(ProductUtils.getAllPriceList(mSkuEntity), mCategoryEntity);
            }
        }
    }

    /**
     * 根据sku类型设置规格列表显示
     */
    public void setSkuView() {
        // The single-price layout follows the single box and the add-SKU button follows the multi
        // box; with neither checked, both are hidden.
        virtualSkuLayout.setVisibility(singleSkuSetting.isChecked() ? View.VISIBLE
                : View.GONE);
        addProductSkuButon.setVisibility(multiSkuSetting.isChecked() ? View.VISIBLE
                : View.GONE);

    }

    private void bindMutiLogistic() {

        // Only an incoming value of 1 pushes the balance and delivery list to
        // MultiLogisticsProduct, so the last argument is always true here.
        if (mMultiLogistics == 1) {
            MultiLogisticsProduct.getInstance()
                    .setMultiLogisticsInfo(mFlightBalance, mDeliveryTypes, mMultiLogistics == 1);
        }
    }

    public void requestPermission() {

        // Asynchronous, so the results arrive after initView returns. A null payload is ignored,
        // and an error only shows its message. ReserveProduct is initialised only for an existing
        // product, and the logistic check reruns unless multi-logistics arrived on.
        // countSeat.initData runs last, after the video row visibility is set.
        ProductHttpManager.getProductPermission(new ResultCallback<ProductPermisssonEntity>() {
            @Override
            public void onSuccess(ProductPermisssonEntity data) {
                if (data != null) {
                    ReserveProduct.getInstance()
                            .setPresalePermission(data.PreSaleRight);
                    if (!TextUtils.isEmpty(mProductId)) {
                        ReserveProduct.getInstance()
                                .init(isReserve);
                    }

                    MultiLogisticsProduct.getInstance()
                            .setMultiLogisticsPermission(data.MultiLogisticsRight);
                    if (mMultiLogistics != 1) {
                        checkLogistic();
                    }

                    productVideoLayout.setVisibility(data.IsOpenProductVideo ? View.VISIBLE
                            : View.GONE);

                    countSeat.initData();
                }
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
            }
        });
    }

    public BrandEntity getBrandEntity() {
        return mBrandEntity;
    }

    public CategoryBean getCategory() {
        return mCategoryEntity;
    }

    public void setDescriptionEntity(DescriptionEntity mDescriptionEntity) {
        this.mDescriptionEntity = mDescriptionEntity;
    }


    public DescriptionEntity getDescription() {
        // Never returns null. When no entity is held, a blank one is made on each call and is not
        // kept.
        return mDescriptionEntity == null ? new DescriptionEntity()
                : mDescriptionEntity;
    }

    public void setSKUList(ProductSKUEntity skuList) {
        this.mSkuEntity = skuList;
    }

    /**
     * Lazily creates and keeps an empty entity, so callers may modify the returned instance in
     * place.
     */
    public ProductSKUEntity getSkuEntity() {
        if (mSkuEntity == null) {
            mSkuEntity = new ProductSKUEntity();
        }
        return mSkuEntity;
    }

    public String getDelivery(int type) {
        // Returns the display text for the code, using the same lookup that feeds deliveryTextView
        // in initView.
        return DeliveryTypeEnum.getByCode(type)
                .getText();
    }


    public void setHistoryOnShelf(boolean historyOnShelf) {
        this.historyOnShelf = historyOnShelf;
    }

    public void setSellType(int onSellType) {
        this.onSellType = onSellType;
    }

    public void setStatus(int onSellStatus) {
        this.onSellStatus = onSellStatus;
    }

    public void setInteractiveEvent(int mInteractiveEvent) {
        this.mInteractiveEvent = mInteractiveEvent;
    }

    public ProductPictureAdapter getSpotPictureAdapter() {
        return mSpotPictureAdapter;
    }

    public void setProductId(String mProductId) {
        this.mProductId = mProductId;
    }

    public ProductController getProductController() {
        return productController;
    }

    /**
     * Passes the type to the three helpers, then lets checkDelivery lock the row for a bonded
     * existing product. Unlike the listener in initView, this does not update the text of
     * deliveryTextView.
     */
    public void setDeliveryType(int type) {
        this.deliveryType = type;
        ReserveProduct.getInstance()
                .setDeliverId(deliveryType);
        MultiLogisticsProduct.getInstance()
                .setDeliverId(deliveryType);
        LogisticsProduct.getInstance()
                .setLogisticId(deliveryType);
        checkDelivery();
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void checkDelivery() {

        // Bonded delivery on an existing product disables the delivery row and the multi-logistics
        // box, sets isLockDelivery for good and records a tip with ProductErrorManager. Any other
        // case leaves the row as it is, including a row locked earlier.
        if (deliveryType == DeliveryTypeEnum.BondedDelivery.getCode() &&
                !TextUtils.isEmpty(mProductId)) {
            isLockDelivery = true;
            deliveryTextView.setEnabled(false);
            deliveryTextView.setTextColor(mContext.getResources().getColor(R.color.cc));

            multiLogisticsCheckView.setEnabled(false);

            ProductErrorManager.buidler().applyLogicTip(false,"APP暂未提供修改保税商品物流功能，请去PC端修改");
        }
    }

    public void setDefaultLiveId(String mDefaultLiveId) {
        // Empty ids are ignored. A new id becomes the default and is added to the live list only
        // once.
        if (!TextUtils.isEmpty(mDefaultLiveId)) {
            this.mDefaultLiveId = mDefaultLiveId;
            if (!mJoinLives.contains(mDefaultLiveId))
                mJoinLives.add(mDefaultLiveId);
        }
    }

    public void setToJoinLives(List<String> lives) {
        // Appends as given, without the duplicate check that setDefaultLiveId uses. A null list
        // throws NullPointerException from addAll.
        this.mJoinLives.addAll(lives);
    }

    public List<String> getJoinLives() {
        // Returns the held list itself, so changes made by the caller change this template's
        // state.
        return mJoinLives;
    }

    public void setBrandCategory(BrandEntity brand, CategoryBean categoryEntity) {
        mBrandEntity = brand;
        mCategoryEntity = categoryEntity;

        // categoryEntity must be non-null, since MasterCategoryId is read at once. Views are not
        // rebound here.
        ReserveProduct.getInstance()
                .setCategoryId(mCategoryEntity.MasterCategoryId);

    }

    public void setProductSize(ProductNoticeEntity size) {
        mProductSizeEntity = size;
    }

    public ProductNoticeEntity getProductSize() {
        return mProductSizeEntity;
    }

    public ProductNoticeEntity getBuyerNoticeEntity() {
        return mBuyerNoticeEntity;
    }

    public void setBuyerNoticeEntity(ProductNoticeEntity buyerNoticeEntity) {
        mBuyerNoticeEntity = buyerNoticeEntity;
    }

    public ProductNoticeEntity getSellerServiceEntity() {
        return mSellerServiceEntity;
    }

    public void setSellerServiceEntity(ProductNoticeEntity sellerServiceEntity) {
        mSellerServiceEntity = sellerServiceEntity;
    }

    public ProductNoticeEntity getDeclarationEntity() {
        return mDeclarationEntity;
    }

    public void setDeclarationEntity(ProductNoticeEntity declarationEntity) {
        this.mDeclarationEntity = declarationEntity;
    }

    public void setFlightBalance(double data) {
        mFlightBalance = data;
    }

    public void setVirtualSkuDeliveryTypes(List<Integer> data) {
        mDeliveryTypes = data;
    }

    public void setIsSupportMultiLogistics(int data) {
        mMultiLogistics = data;
    }

    public void setPrice(String price, String vipPrice, String newCustomerPrice) {
        mPrice = price;
        mVipPrice = vipPrice;
        mNewCustomerPrice = newCustomerPrice;
    }

    public String getFlightBalance() {
        // Returns empty when multi-logistics is off, or when the helper reports Double.MIN_VALUE,
        // which is treated as no value. Otherwise it returns the number as text, so 12.0 gives
        // "12.0". fillSKU and onSkuSwitch treat an empty result as a missing price difference.
        return hasOpenMultiLogistics() ? (
                (MultiLogisticsProduct.getInstance().getPriceDisparities() == Double.MIN_VALUE) ? "" :
                        String.valueOf(MultiLogisticsProduct.getInstance().getPriceDisparities())
        ) : "";
    }

    public ProductVideo getProductVideo() {
        return productVideoLayout.getProductVideo();
    }

    public void setSubCatalogList(List<SubCatalog> catalog) {
        this.mSubCatalogList = catalog;
    }

    /**
     * 填充商品长视频
     *
     * @param productVideo 商品长视频
     */
    public void setProductVideo(ProductVideo productVideo) {
        this.mProductVideo = productVideo;
    }

    public List<Integer> getVirtualSkuDeliveryTypes() {
        // Returns a fresh empty list when multi-logistics is off.
        return hasOpenMultiLogistics() ? MultiLogisticsProduct.getInstance().getChoosedDeliveries() : new
                ArrayList<Integer>();
    }

    public int getIsSupportMultiLogistics() {
        // Returns 1 or 0 from the helper's current state, not from mMultiLogistics.
        return hasOpenMultiLogistics() ? 1 : 0;
    }

    public void destory() {
        // Pairs with the registration in the constructor; until it runs, EventBus keeps a
        // reference to this template and the views it holds.
        EventBus.getDefault()
                .unregister(this);
    }

    public boolean hasOpenMultiLogistics() {
        // Returns false when no MultiLogisticsProduct instance exists.
        return (MultiLogisticsProduct.getInstance() == null) ? false : MultiLogisticsProduct.getInstance()
                .isOpenMultiLogistics();
    }

    /**
     * A locked bonded delivery or a checked multi-logistics box returns without touching the row.
     * No-limit delivery enables the row. Without a category, the row is disabled with one of two
     * tips depending on the price data. With a category, missing price data disables the row with
     * a price tip; otherwise the row is enabled and LogisticsProduct checks the category and
     * price.
     */
    public void checkLogistic() {
        //保税商品不允许修改物流
        if (isLockDelivery) {
            return;
        }

        if (multiLogisticsCheckView.isChecked()) {//多物流只有一个物流
            return;
        } else {
            //不需要指定物流
            if (LogisticsProduct.getInstance().isNoLimits()) {
                setLogisticView(true, "");
                return;
            }

            //基本数据检测
            boolean isCheckSingle = singleSkuSetting.isChecked();
            boolean isCheckMulti = multiSkuSetting.isChecked();

            if (mCategoryEntity == null) {

                String tips = "";
                // Price data counts as missing when no box is checked, when the single box has
                // empty price text, or when the multi box has no SKUs. In that case the tip asks
                // for both category and price.
                if ((!isCheckSingle && !isCheckMulti) ||
                        (TextUtils.isEmpty(priceTextView.getText().toString()) && isCheckSingle) ||
                        (isCheckMulti && (mSkuEntity == null || mSkuEntity.isEmpty()))) {
                    tips = "请先填写品类信息及商品价格再选择物流方式";
                } else {
                    tips = "请先填写商品品类信息再选择物流方式";
                }
                setLogisticView(false, tips);
                return;
            }

            // Example: a category is set, the single box is checked and the price is "99". No
            // condition below matches, so the row is enabled and CheckStates receives 99.0.
            boolean status = true;
            String tips = "";

            if ((!isCheckSingle && !isCheckMulti) ||
                    (TextUtils.isEmpty(priceTextView.getText().toString()) && isCheckSingle) ||
                    (isCheckMulti && (mSkuEntity == null || mSkuEntity.isEmpty()))) {
                status = false;
                tips = "请先填写商品价格再选择物流方式";
            }

            setLogisticView(status, tips);

            if (status) {
                // The single price field is non-empty here, as checked above; text that is not
                // yet a number, such as ".", counts as 0. The outcome is reported through
                // logisticListener.
                if (isCheckSingle) {
                    LogisticsProduct.getInstance()
                            .CheckStates(mCategoryEntity,
                                    ConvertUtil.convertStrinToDouble(priceTextView.getText().toString()), logisticListener);
                } else {
                    LogisticsProduct.getInstance()
                            .CheckStates(mCategoryEntity, ProductUtils.getPriceList(mSkuEntity), logisticListener);
                }
            }
        }

    }

    public void setLogisticView(boolean status, String tips) {
        // Disabling only makes the row unclickable and greys it. The tip text is written even when
        // the label is hidden.
        deliveryTextView.setClickable(status);
        deliveryTextView.setTextColor(status ? mContext.getResources().getColor(R.color.c6)
                : mContext.getResources().getColor(R.color.cc));
        deliveryErrorlabelView.setVisibility(status ? View.GONE
                : View.VISIBLE);
        deliveryErrorlabelView.setText(tips);
    }

    /**
     * Receives the helper's verdict. Empty text clears the logistic tip in ProductErrorManager;
     * any other text is recorded there as the problem.
     */
    OnInteractionListener<String> logisticListener = new OnInteractionListener<String>() {
        @Override
        public void onInteraction(String data) {
            if (TextUtils.isEmpty(data)) {
                ProductErrorManager.buidler().applyLogicTip(true,"");
            } else {
                ProductErrorManager.buidler().applyLogicTip(false,data);
            }

        }
    };

    public void checkBrandTips() {
        // Shows the tip row only for one fixed brand id. BrandId must be non-null, because equals
        // is called on it.
        if (mBrandEntity != null && mBrandEntity.BrandId.equals("11702")) {
            brandTips.setVisibility(View.VISIBLE);
        } else {
            brandTips.setVisibility(View.GONE);
        }
    }

    public boolean isClearSkuData() {
        // True while the single-price box is checked.
        return singleSkuSetting.isChecked();
    }

    public void setLiveTheme(ActivityTheme mLiveTheme) {
        this.mLiveTheme = mLiveTheme;
    }

    public void setActivityEditStatus(int status) {
        mActivityEditStatus = status;
    }
}
