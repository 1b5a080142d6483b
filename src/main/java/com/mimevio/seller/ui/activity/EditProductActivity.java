/*
 * Edits one existing product of a live sale in one of two modes, chosen by the EXTRAS_TYPE extra.
 * "Putaway" is a listed product: most inputs are locked and saving sends only stock, purchase
 * limit and the top flag. "ReadyPutaway" is an unlisted product: description, prices,
 * specifications, brand, category, shipping, tax, delivery and local return type can all be
 * changed. onCreate checks the extras, and setupViews then calls bindProductData to fill the form
 * from the Product. The save text runs checkAddProductData, then saveProduct, which writes into
 * the same Product, sends it, and on success posts it on EventBus and finishes. Picker results
 * arrive through onActivityResult, a message-service handler and a local broadcast.
 */
package com.mimevio.seller.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.editproduct.ModifyProductRequest;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.models.RecommendProductCountModel;
import com.mimevio.seller.reconstract.productsbylive.models.ProductsByLiveEvent;
import com.mimevio.seller.reconstract.selectbrand.manager.SelectBrandController;
import com.mimevio.seller.reconstract.selectbrand.model.BrandDataItem;
import com.mimevio.seller.reconstract.selectbrand.model.ProductRecommendBrandDataItem;
import com.mimevio.seller.reconstract.selectbrand.ui.SelectBrandActivity;
import com.mimevio.seller.reconstract.selectcategory.manager.SelectCategoryManager;
import com.mimevio.seller.reconstract.selectcategory.model.CategoryDataItem;
import com.mimevio.seller.reconstract.selectcategory.ui.SelectCategoryActivity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.ui.WebViewActivity;
import com.mimevio.seller.reconstract.widgets.NativeSalesReturnTypeWheel;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.services.IDataService;
import com.mimevio.seller.services.ISpecifService;
import com.mimevio.seller.ui.adapter.CreateLiveSelectedBrandAdapter;
import com.mimevio.seller.ui.adapter.CreateLiveSelectedCategoryAdapter;
import com.mimevio.seller.ui.view.ChooseLiveDeliveryView;
import com.mimevio.seller.ui.view.CustomRelativeLayout;
import com.mimevio.seller.ui.view.FixMaxEditText;
import com.mimevio.seller.ui.view.HelperMMPopWindow;
import com.mimevio.seller.ui.view.MoneyEditTextView;
import com.mimevio.seller.util.ActivityHelper;
import com.mimevio.seller.util.DensityHelper;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.util.Utils;
import com.mimevio.seller.widgets.CreateLiveSelectedBrandsView;
import com.mimevio.seller.widgets.MyPopupWindow;
import com.tortanix.framework.app.App;
import com.tortanix.framework.binder.IContainerBinder;
import com.tortanix.framework.binder.IItemBinder;
import com.tortanix.framework.binder.container.HorPlainListViewBinder;
import com.tortanix.framework.binder.container.PlainListViewBinder;
import com.tortanix.framework.data.DataList;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.event.ItemEventArgs;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.holder.ViewHolder;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.inject.Inject;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.message.IMessageHandler;
import com.tortanix.framework.message.Message;
import com.tortanix.framework.service.IMessageService;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.ui.refundstype.NativeSalesRefundsType;
import com.tortanix.framework.utils.UIUtil;
import com.tortanix.framework.utils.UmentEventUtil;
import com.tortanix.framework.widget.HorPlainListView;
import com.tortanix.framework.widget.IPlainAdapterView;
import com.tortanix.framework.widget.PlainListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 编辑商品页面。 包括保存草稿功能
 * 
 */
public class EditProductActivity extends BaseActivity {

    /**
     * Intent extra keys, written by open and read in onCreate. A null product, an empty type or a
     * live info lacking id, start time or end time makes onCreate finish at once.
     */
    public static final String OBJ_LIVEINFO = "OBJ_LIVEINFO";
    public static final String OBJ_PRODUCT = "OBJ_PRODUCT";
    public static final String EXTRAS_TYPE = "EXTRAS_TYPE";// 兼容：1）商品管理(上架商品编辑)(编辑上架商品)，2）商品管理(未上架商品编辑)(编辑保存草稿商品)。

    @InjectView(R.id.tb_add_product_cut_risk)
    CheckBox tb_add_product_cut_risk;
    @InjectView(R.id.rl_headerbar_container)
    View rlTitleBar;
    @InjectView(R.id.titlebar_close_button)
    ImageButton retrun_IB;
    @InjectView(R.id.rl_add_product_image_list_container)
    View rl_add_product_image_list_container;
    @InjectView(R.id.iv_add_product_publish_picture)
    ImageView iv_add_product_publish_picture;

    @InjectView(R.id.hplv_add_product_images)
    HorPlainListView hplv_add_product_images;

    @InjectView(R.id.ib_add_product_publish_live_mall_photos)
    ImageButton ib_add_product_publish_live_mall_photos;

    @InjectView(R.id.tv_add_product_photos_tip)
    TextView tv_add_product_photos_tip;

    @InjectView(R.id.tv_add_product_photos_count)
    TextView tv_add_product_photos_count;

    @InjectView(R.id.et_add_product_content)
    FixMaxEditText et_add_product_content;

    @InjectView(R.id.tv_add_product_content_count)
    TextView tv_add_product_content_count;

    @InjectView(R.id.customLinearLayout_add_product_root_linear)
    CustomRelativeLayout customLinearLayout_add_product_root_linear;

    @InjectView(R.id.sv_add_product_scrollView)
    ScrollView sv_add_product_scrollView;

    @InjectView(R.id.tv_add_product_select_standard_txt)
    TextView tv_add_product_select_standard_txt;

    /**
     * Not injected: setupViews looks it up through ViewHolder.get. It is first bound either by
     * bindProductData or by the specification message handler.
     */
    private PlainListView plv_add_product_select_specifs;

    @InjectView(R.id.ib_add_product_price_tip)
    ImageButton ib_add_product_price_tip;

    @InjectView(R.id.rl_add_product_price_tip)
    RelativeLayout rl_add_product_price_tip;

    @InjectView(R.id.rl_add_product_vip_price_tip)
    RelativeLayout rl_add_product_vip_price_tip;

    @InjectView(R.id.ib_add_product_vip_price_tip)
    ImageButton ib_add_product_vip_price_tip;

    @InjectView(R.id.rl_add_product_new_custom_price_tip)
    RelativeLayout rl_add_product_new_custom_price_tip;

    @InjectView(R.id.ib_add_product_new_custom_price_tip)
    ImageButton ib_add_product_new_custom_price_tip;

    /**
     * Sale price input. Its text watcher pushes every edit into chooseLiveDeliveryView, and its
     * focus listener runs popupTips on both gaining and losing focus.
     */
    @InjectView(R.id.money_et_add_product_price_content)
    MoneyEditTextView money_et_add_product_price_content;

    @InjectView(R.id.money_et_add_product_vip_price_content)
    MoneyEditTextView money_et_add_product_vip_price_content;

    @InjectView(R.id.money_et_add_product_new_custom_price_content)
    MoneyEditTextView money_et_add_product_new_custom_price_content;

    /**
     * Inline tips that AddProductActivity.showErrorTips fills when the new-customer or VIP price
     * is at or below the configured percentage of the sale price. popupTips hides them once a
     * later check passes.
     */
    @InjectView(R.id.tv_customer_price_error_tips)
    TextView customerPriceErrorTips_TV;

    @InjectView(R.id.tv_vip_price_error_tips)
    TextView vipPriceErrorTips_TV;

    /**
     * Stock count. setupViews seeds it with "1", and its watcher rewrites any value above 100000
     * to "100000".
     */
    @InjectView(R.id.et_add_product_setStockEdit)
    EditText et_add_product_setStockEdit;

    @InjectView(R.id.btn_add_product_decButton)
    Button btn_add_product_decButton;

    @InjectView(R.id.btn_add_product_incButton)
    Button btn_add_product_incButton;

    /**
     * Purchase limit. Blank means no limit and is saved as 0, while an explicit "0" is rejected.
     */
    @InjectView(R.id.et_add_product_limit_number_content)
    EditText et_add_product_limit_number_content;

    @InjectView(R.id.tb_add_product_isFreeShipping)
    CheckBox tb_add_product_isFreeShipping;

    @InjectView(R.id.tb_add_product_tax)
    CheckBox tb_add_product_tax;

    @InjectView(R.id.ib_native_sales_return_type_tip)
    ImageView ib_native_sales_return_type_tip;

    @InjectView(R.id.tb_add_product_recommend)
    CheckBox tb_add_product_recommend;

    /**
     * Enabled and disabled in several places, but refreshAddProductRecommendState hides it at the
     * end of every call.
     */
    @InjectView(R.id.tv_add_product_wait_putaway)
    TextView tv_add_product_wait_putaway;

    @InjectView(R.id.tv_add_product_recommend_count_txt)
    TextView tv_add_product_recommend_count_txt;

    /**
     * The save trigger. refreshAddProductRecommendState overwrites its label on each call and also
     * decides its visibility from the live state.
     */
    @InjectView(R.id.tv_add_product_immediate_publish)
    TextView tv_add_product_immediate_publish;

    /**
     * Show the chosen brand and category through their adapters, plus an extra "add" item view set
     * up in setupViews.
     */
    @InjectView(R.id.select_brand_add_product_contain_brand_selected)
    CreateLiveSelectedBrandsView selectBrandAddProductContainBrandSelectedView;
    @InjectView(R.id.select_brand_add_product_contain_category_selected)
    CreateLiveSelectedBrandsView selectBrandAddProductContainCategorySelectedView;

    @InjectView(R.id.rl_add_product_select_category_container)
    RelativeLayout rl_add_product_select_category_container;
    @InjectView(R.id.rl_add_product_select_brand_container)
    RelativeLayout rl_add_product_select_brand_container;

    @InjectView(R.id.ll_add_product_recommend_and_divider)
    View ll_add_product_recommend_and_divider;
    @InjectView(R.id.rl_add_product_recommend_container)
    View rl_add_product_recommend_container;
    @InjectView(R.id.rl_add_product_select_standard_container)
    View rl_add_product_select_standard_container;

    @InjectView(R.id.pb_add_product_select_category)
    ProgressBar pb_add_product_select_category;
    @InjectView(R.id.pb_add_product_select_brand)
    ProgressBar pb_add_product_select_brand;

    @InjectView(R.id.iv_native_sales_return_type_right_arrow_icon)
    ImageView iv_native_sales_return_type_right_arrow_icon;
    @InjectView(R.id.tv_native_sales_return_type)
    TextView tv_native_sales_return_type;

    /**
     * Their callbacks receive the item whose delete control was tapped; only ReadyPutaway mode
     * acts on it.
     */
    private CreateLiveSelectedBrandAdapter mAddProductSelectedBrandAdapter;
    private CreateLiveSelectedCategoryAdapter mAppProductSelectedCategoryAdapter;

    /**
     * Mirror the three checkboxes through change listeners. saveProduct copies them into the
     * product only in ReadyPutaway mode, with isTax turned into the TariffType code.
     */
    private boolean isFreeShipping;
    private boolean isTax;
    private boolean isRiskTip;

    /**
     * Snapshots of the inputs taken by checkAddProductData and read by saveProduct, so they are
     * stale until a validation pass has run.
     */
    private String price;
    private String vipPrice;
    private String customPrice;

    private String stock;
    private String limitOfBuy;
    private String des;

    /**
     * Passed to FixMaxEditText as its bounds, and the minimum is checked again against
     * StringUtil.getCharLength before saving.
     */
    private final int DESCRIPTION_MAX_LENGTH = 160;
    private final int DESCRIPTION_MIN_LENGTH = 4;

    /**
     * Compared only with "Putaway" and "ReadyPutaway". Any other non-empty value gets past
     * onCreate but matches none of the mode branches.
     */
    private String extrasType;
    /**
     * The Serializable read from the intent. saveProduct changes this object in place, and the
     * same reference is posted on EventBus after a successful save.
     */
    private Product product;
    /**
     * Number of products already marked top in this live. The remaining-slots text is
     * getRecommendProductNum() minus this; with a limit of 5 and a value of 3 it shows 2. Checking
     * the recommend box raises it to 4, so the text shows 1.
     */
    private int onTopNum;

    @Inject
    IDataService dataService;

    /**
     * Adapter rows rebuilt from mSelectedBrandList by initSelectedBrandContainer; the selected
     * list is replaced wholesale when the brand picker returns.
     */
    private List<YMTAdapterDataItem> mSelectBrandDataSource = new ArrayList<YMTAdapterDataItem>();
    private ArrayList<BrandDataItem> mSelectedBrandList = new ArrayList<BrandDataItem>();

    /**
     * Filled from the product's brand name in bindProductData and added to the selected list only
     * when that name is non-empty.
     */
    private BrandDataItem brandDataItem = new BrandDataItem();

    private List<YMTAdapterDataItem> mSelectCategoryDataSource = new ArrayList<YMTAdapterDataItem>();
    private ArrayList<CategoryDataItem> mSelectedCategoryList = new ArrayList<CategoryDataItem>();

    /**
     * Filled from the product's category in bindProductData; the id becomes "" when the product
     * has no category.
     */
    private CategoryDataItem categoryDataItem = new CategoryDataItem();

    /**
     * Forwarded to the brand picker only when its Brands list is non-empty.
     */
    private ProductRecommendBrandDataItem mProductRecommendBrandDataItem = new ProductRecommendBrandDataItem();

    /**
     * Renders "name@values" strings as specification rows. It is created in setupSpecificationView
     * and used later by bindProductData, the spec message handler and clearAllInput.
     */
    private PlainListViewBinder plvCheckedSpecifsBinder;
    DataList<String> specifEntities = new DataList<String>();
    /**
     * Catalog strings sent with a ReadyPutaway save. They are seeded from the product's catalog
     * models and replaced by the sender list when specifications are chosen again.
     */
    private List<String> editCurrCatalogs = new ArrayList<String>();// 修改己存草稿时，选择的规格。

    private SelectBrandController mSelectBrandController;
    private SelectCategoryManager mSelectCategoryManager;

    @Inject
    IMessageService messageService;

    /**
     * The close button does not finish directly; it goes through the confirmation in closeFinish.
     */
    @OnClick(R.id.titlebar_close_button)
    public void setGoToActivity() {
        closeFinish();
    }

    private LiveInfoGeneric liveInfo;

    /**
     * Activity state taken from liveInfo. refreshAddProductRecommendState treats 0, -1, 1 and any
     * other value differently.
     */
    private int liveState;

    /**
     * Used to request the top-product count and carried in each LiveEvent posted after a save.
     */
    private String liveId;

    private int mLefttime = 8;

    /**
     * Created lazily by setHelperMMPopWindow and reused for every price tip.
     */
    HelperMMPopWindow helperMMPopWindow;
    MyPopupWindow mMyPopupWindow = new MyPopupWindow();

    boolean isShowTrash = false;

    /**
     * Kept in step with the description field's focus by its focus listener.
     */
    boolean introduceEditTextHasFocus = false;

    /**
     * The checks are nested so that every early finish() skips the rest of setup; finish() alone
     * would not stop onCreate from running on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_new);
        // Service injection must come before setupSpecificationView and initMessageServiceHandler,
        // which both use messageService. ButterKnife then binds the views.
        App.get().inject(this);
        ButterKnife.inject(this);
        // Registered so that onEventMainThread receives ProductsByLiveEvent; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        // Base time for submitUmeng; it is set again below once the extras have passed their
        // checks.
        createTime = System.currentTimeMillis();

        product = (Product) getIntent().getSerializableExtra(
                EditProductActivity.OBJ_PRODUCT);

        if (product == null) {
            finish();
        } else {
            extrasType = getIntent().getStringExtra(
                    EditProductActivity.EXTRAS_TYPE);

            if (TextUtils.isEmpty(extrasType)) {
                finish();
            } else {
                liveInfo = (LiveInfoGeneric) getIntent().getSerializableExtra(
                        EditProductActivity.OBJ_LIVEINFO);
                if (liveInfo == null
                        || TextUtils.isEmpty(liveInfo.getLiveId())
                        || TextUtils.isEmpty(liveInfo.getLiveStartTime())
                        || TextUtils.isEmpty(liveInfo.getLiveEndTime())) {
                    finish();
                } else {

                    createTime = System.currentTimeMillis();
                    // Built before setupViews, because the recommend-count request started there
                    // dismisses this dialog in both of its callbacks.
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    liveState = liveInfo.getActivityState();
                    liveId = liveInfo.getLiveId();
                    // Keeps the keyboard hidden on entry and resizes the window when it opens, so
                    // the scroll view can reach the focused field.
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                    mSelectCategoryManager = new SelectCategoryManager();
                    mSelectBrandController = new SelectBrandController();

                    // Must run before setupViews: bindProductData, called at the end of
                    // setupViews, binds through the plvCheckedSpecifsBinder created here.
                    setupSpecificationView();
                    setupViews();

                    // Registers the handler that receives ReadyPutaway save results, before the
                    // user can tap save.
                    initMessageServiceHandler();

                    // mReceiver's onReceive tests only for the pictures-changed action among the
                    // three registered here.
                    IntentFilter intentFilter = new IntentFilter(
                            "mimevio.action_PRODUCT_PICS_CHANGED");
                    intentFilter.addAction("update_trash_status");
                    intentFilter.addAction("PIC_DELETE_SUCCESS");
                    LocalBroadcastManager.getInstance(this)
                            .registerReceiver(mReceiver, intentFilter);

                    // Chooses the trash flag for ImageManageActivity and records the page-view
                    // analytics event for the mode.
                    if (extrasType
                            .equals("Putaway")) {
                        isShowTrash = true;
                        UmentEventUtil.onEvent(this, UmengEventType.S_PG_ONSALEEDIT);
                    } else if (extrasType
                            .equals("ReadyPutaway")) {
                        isShowTrash = false;
                        UmentEventUtil.onEvent(this, UmengEventType.S_PG_FORSALEEDIT);
                    }
                }
            }
        }
    }

    /**
     * Timestamp of creation or of the last submitUmeng call; submitUmeng reports the elapsed time
     * from it.
     */
    private long createTime;

    /**
     * Despite its name, returns the current wall-clock time in milliseconds, not a duration.
     */
    public long useTime() {
        long useTime = System.currentTimeMillis();
        return useTime;
    }

    /**
     * Reports the whole seconds since createTime with the analytics event, then restarts the
     * clock. An elapsed time of 12,345 ms is cast to int and divided by 1000, giving 12. An
     * elapsed time above Integer.MAX_VALUE ms is reported as Integer.MAX_VALUE, and a negative one
     * leaves time at 0.
     */
    public void submitUmeng(String umengEventType) {
        try {
            int time = 0;
            // Integer.MAX_VALUE 最大值2147483647，最小值 -2147483648
            if (useTime() - createTime > Integer.MAX_VALUE) {
                time = Integer.MAX_VALUE;
            } else if ((useTime() - createTime >= 0 && useTime() - createTime >= Integer.MIN_VALUE)) {
                time = (int) (useTime() - createTime) / 1000;
            }
            UmentEventUtil.onEventDefaultMapValue(this, umengEventType, time);
            // Restarting the clock makes the next report measure only the time since this one.
            createTime = System.currentTimeMillis();
        } catch (Exception e) {
            Logger.error(EditProductActivity.class, e.toString());
        }
    }

    /**
     * Reuses the single loadingDialog; it is shown again with a new title for each operation.
     */
    private void dialogShow(String message) {
        loadingDialog.setTitle(message);
        loadingDialog.show();
    }

    private LoadingDialog loadingDialog = null;

    /**
     * Asks the server how many products in this live are already top. The answer reaches onTopNum
     * through the callback below.
     */
    private void requestRecommendProductCount() {
        AboutLiveRequest.getRecommendProductCount(liveId,
                recommendProductCountCallBack());
    }

    /**
     * On success, copies TopCount into onTopNum and refreshes the recommend controls; a null model
     * or Result leaves onTopNum unchanged. On failure, a retry dialog appears. Confirm shows the
     * wait dialog and requests again. Cancel sets onTopNum to the full limit, so the remaining
     * count reads 0 and an unchecked recommend box is disabled.
     */
    private DataCallBack recommendProductCountCallBack() {
        DataCallBack dataCallBack = new DataCallBack() {

            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                RecommendProductCountModel model = (RecommendProductCountModel) data;
                if (model != null && model.Result != null) {
                    onTopNum = model.Result.TopCount;
                    refreshAddProductRecommendState();
                }
            }

            @Override
            public void onFailed(String failMsg) {
                loadingDialog.dismiss();
                MimevioDialog mimevioDialog = new MimevioDialog(
                        EditProductActivity.this,
                        2);
                mimevioDialog.setTitle(failMsg);
                mimevioDialog.setCancelName(getResources().getString(
                        R.string.alert_dialog_cancel));
                mimevioDialog.setSubmitName(getResources().getString(
                        R.string.alert_dialog_retry));
                mimevioDialog.setCanceledOnTouchOutside(false);
                mimevioDialog
                        .setOnClickListener(new MimevioDialog.OnClickButtonListener() {
                            @Override
                            public void onClick(View v,
                                    MimevioDialog.ClickType type) {
                                if (type == MimevioDialog.ClickType.CONFIRM) {
                                    dialogShow(getString(R.string.waiting_tip));
                                    requestRecommendProductCount();
                                } else {
                                    onTopNum = MimevioEnvironment
                                            .getRecommendProductNum();
                                }
                                // Runs after either choice, so after a retry the controls are
                                // refreshed with the old count before the new answer arrives.
                                refreshAddProductRecommendState();
                            }
                        });
                mimevioDialog.show();
            }
        };
        return dataCallBack;
    }

    private void setupSpecificationView() {
        rl_add_product_select_standard_container
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!extrasType
                                .equals("Putaway")) {
                            if (extrasType
                                    .equals("ReadyPutaway")) {
                                UmentEventUtil.onEvent(EditProductActivity.this,
                                        UmengEventType.S_BTN_SIZE_F_FORSALEEDIT_CLICK);
                            }
                        }

                        App.get().getDataSet()
                                .setData("data://curr_product_id", null);
                        Intent intent = new Intent(EditProductActivity.this,
                                SpecificationActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(
                                "data://specifications",
                                false);
                        intent.putExtra(
                                "trans_buddle_data",
                                bundle);
                        startActivity(intent);
                    }
                });

        // 添加商品 规格查看
        plvCheckedSpecifsBinder = new PlainListViewBinder(new IItemBinder() {

            @Override
            public View onCreateItemView(View convertView, Object item,
                    IContainerBinder container) {
                String specifItem = (String) item;
                String[] entities = specifItem.split("@");
                // A recycled row is reused as is; only a new row is inflated.
                if (convertView == null) {
                    convertView = ViewHolder.create(EditProductActivity.this,
                            R.layout.item_checked_specif).getView();
                }
                if (convertView != null) {
                    TextView tvSpecifName = (TextView) ViewHolder.get(
                            convertView, R.id.tvCheckedSpecifName).getView();
                    tvSpecifName.setText(entities[0]);
                    TextView tvEntities = (TextView) ViewHolder.get(
                            convertView, R.id.tvCheckedEntities).getView();
                    tvEntities.setText(entities[1]);
                }
                return convertView;
            }
        });

        // Tapping a specification row reopens the picker, but only for unlisted products.
        if (extrasType.equals("ReadyPutaway")) {
            plvCheckedSpecifsBinder.getItemClickedEvent().addEventHandler(
                    new IEventHandler<ItemEventArgs>() {

                        @Override
                        public void process(Object sender, final ItemEventArgs args) {
                            App.get().getDataSet()
                                    .setData("data://curr_product_id", null);
                            Intent intent = new Intent(EditProductActivity.this,
                                    SpecificationActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean(
                                    "data://specifications",
                                    false);
                            intent.putExtra(
                                    "trans_buddle_data",
                                    bundle);
                            startActivity(intent);
                        }
                    });
        }

        // addOnlyOneHandler keeps a single handler for this message. The data is a DataList of
        // "name@values" strings, filtered to those that split into exactly two parts. The sender
        // is the catalog list that a later ReadyPutaway save sends.
        messageService.addOnlyOneHandler(
                "msg://specification_choosen_edit_productsbylive",
                new IMessageHandler() {

                    @Override
                    public void process(Object sender, Message msg) {
                        DataList<String> oriEntities = (DataList<String>) msg
                                .getData();
                        // A fresh list is built on every message, so the earlier specifEntities
                        // object is no longer filled.
                        specifEntities = new DataList<String>();
                        for (int i = 0; i < oriEntities.getItemCount(); i++) {
                            String oriEntity = oriEntities.getItem(i);
                            String[] stings = oriEntity.split("@");
                            if (stings.length == 2) {
                                specifEntities.addItem(oriEntity);
                            }
                        }
                        if (specifEntities.getItemCount() > 0) {
                            tv_add_product_select_standard_txt
                                    .setVisibility(View.GONE);
                            plvCheckedSpecifsBinder.bind(
                                    plv_add_product_select_specifs,
                                    specifEntities);
                            // The sender list is kept by reference; no copy is made here.
                            editCurrCatalogs = (List<String>) sender;
                        } else {
                            // With no valid entries, the placeholder text returns, the catalog
                            // list is emptied and the binder's adapter is invalidated.
                            tv_add_product_select_standard_txt
                                    .setVisibility(View.VISIBLE);
                            specifEntities.removeAllItems();
                            editCurrCatalogs.clear();
                            plvCheckedSpecifsBinder.getAdapter()
                                    .notifyDataSetInvalidated();
                        }
                    }
                });
    }

    /**
     * True puts both brand and category into their loading state: progress bars shown and
     * selection views hidden. False reverses both.
     */
    public void setRecommendViewisShow(boolean isShow) {
        if (isShow) {
            pb_add_product_select_category.setVisibility(View.VISIBLE);
            pb_add_product_select_brand.setVisibility(View.VISIBLE);
            selectBrandAddProductContainBrandSelectedView
                    .setVisibility(View.GONE);
            selectBrandAddProductContainCategorySelectedView
                    .setVisibility(View.GONE);
        } else {
            pb_add_product_select_category.setVisibility(View.GONE);
            pb_add_product_select_brand.setVisibility(View.GONE);
            selectBrandAddProductContainBrandSelectedView
                    .setVisibility(View.VISIBLE);
            selectBrandAddProductContainCategorySelectedView
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * Category-only version of setRecommendViewisShow.
     */
    public void setRecommendCategoryViewisShow(boolean isShow) {
        if (isShow) {
            pb_add_product_select_category.setVisibility(View.VISIBLE);
            selectBrandAddProductContainCategorySelectedView
                    .setVisibility(View.GONE);
        } else {
            pb_add_product_select_category.setVisibility(View.GONE);
            selectBrandAddProductContainCategorySelectedView
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * Brand-only version of setRecommendViewisShow.
     */
    public void setRecommendBindViewisShow(boolean isShow) {
        if (isShow) {
            pb_add_product_select_brand.setVisibility(View.VISIBLE);
            selectBrandAddProductContainBrandSelectedView
                    .setVisibility(View.GONE);
        } else {
            pb_add_product_select_brand.setVisibility(View.GONE);
            selectBrandAddProductContainBrandSelectedView
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires every input, then finishes by starting the recommend-count request, setting up
     * delivery and the return-type wheel, and calling bindProductData. bindProductData runs last
     * because it needs the adapters, binders and wheel created earlier in this method.
     */
    protected void setupViews() {

        TextView titlebar_title_text = ViewHolder.get(EditProductActivity.this,
                R.id.titlebar_title_txt).getView();
        titlebar_title_text.setText(TextHolder.get(
                R.string.edit_products_by_live_activity_title).getText());

        // Hides the image list and the add-photo button; setupImageData, reached through
        // bindProductData, shows the list again.
        rl_add_product_image_list_container.setVisibility(View.GONE);
        ib_add_product_publish_live_mall_photos.setVisibility(View.GONE);
        tv_add_product_photos_tip.setText(TextHolder.get(
                R.string.tv_add_product_photos_tip,
                MimevioEnvironment.getMaxUploadPicNum()).getText());

        // Applies the 4 to 160 character bounds and links the counter view that shows the entered
        // length.
        et_add_product_content.setMaxLength(DESCRIPTION_MAX_LENGTH);
        et_add_product_content.setMinLength(DESCRIPTION_MIN_LENGTH);
        et_add_product_content.setPromptTextView(tv_add_product_content_count);

        et_add_product_content
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View arg0, boolean istrue) {
                        introduceEditTextHasFocus = istrue;
                    }
                });

        // Consumes the GO action, so pressing it on the keyboard does nothing; other actions pass
        // through.
        et_add_product_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    return true;
                }
                return false;
            }
        });

        plv_add_product_select_specifs = ViewHolder.get(this,
                R.id.plv_add_product_select_specifs).getView();

        // The row and its icon show the same tip; only the row records an analytics event.
        rl_add_product_price_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmentEventUtil.onEvent(EditProductActivity.this,
                        UmengEventType.S_BTN_PRICE_F_AD_CLICK);
                setHelperMMPopWindow(
                        rl_add_product_price_tip,
                        0,
                        0,
                        TextHolder
                                .get(R.string.ib_add_product_price_tip).getText());
            }
        });

        // Each edit goes to the delivery view and is re-checked with isSubmit(false). The boolean
        // result is discarded here; checkAddProductData treats true as a delivery error.
        money_et_add_product_price_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                chooseLiveDeliveryView.setPrice(editable.toString());
                chooseLiveDeliveryView.isSubmit(false);
            }
        });

        // popupTips runs on both focus gain and focus loss; see its branches for what each field
        // checks.
        money_et_add_product_price_content
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        popupTips(money_et_add_product_price_content, hasFocus);
                    }
                });

        ib_add_product_price_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHelperMMPopWindow(
                        rl_add_product_price_tip,
                        0,
                        0,
                        TextHolder
                                .get(R.string.ib_add_product_price_tip).getText());
            }
        });

        // VIP price tip; as with the sale price, only the row click records analytics.
        rl_add_product_vip_price_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmentEventUtil.onEvent(EditProductActivity.this, UmengEventType.S_BTN_VIP_F_AD_CLICK);
                setHelperMMPopWindow(rl_add_product_vip_price_tip,
                        0,
                        0,
                        TextHolder
                                .get(R.string.ib_add_product_vip_price_tip).getText());
            }
        });

        ib_add_product_vip_price_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHelperMMPopWindow(rl_add_product_vip_price_tip,
                        0,
                        0,
                        TextHolder
                                .get(R.string.ib_add_product_vip_price_tip).getText());
            }
        });

        // New-customer price tip, with the same split between row and icon.
        rl_add_product_new_custom_price_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmentEventUtil.onEvent(EditProductActivity.this,
                        UmengEventType.S_BTN_N_C_F_AD_CLICK);
                setHelperMMPopWindow(
                        rl_add_product_new_custom_price_tip,
                        0,
                        0,
                        TextHolder
                                .get(R.string.ib_add_product_new_custom_price_tip).getText());
            }
        });

        ib_add_product_new_custom_price_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHelperMMPopWindow(
                        rl_add_product_new_custom_price_tip,
                        0,
                        0,
                        TextHolder
                                .get(R.string.ib_add_product_new_custom_price_tip).getText());
            }
        });

        money_et_add_product_vip_price_content
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        popupTips(money_et_add_product_vip_price_content, hasFocus);
                    }
                });

        money_et_add_product_new_custom_price_content
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        popupTips(money_et_add_product_new_custom_price_content, hasFocus);
                    }
                });

        // 设置默认"1"
        et_add_product_setStockEdit.setText("1");
        // Keeps the minus button in step with the text and caps the stock. Empty or "0" disables
        // the button, and a positive value enables it. Typing 123456 is rewritten to "100000".
        // That setText runs this watcher once more, and the value is then within range.
        et_add_product_setStockEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (StringUtil.isEmpty(temp)) {
                    btn_add_product_decButton.setEnabled(false);
                } else {
                    temp = s.toString().trim();
                    if (Integer.valueOf(temp) > 0) {
                        btn_add_product_decButton.setEnabled(true);
                    }
                    int num = Integer.valueOf(temp);
                    if (StringUtil.isEmpty(temp) || temp.equals("0")) {
                        btn_add_product_decButton.setEnabled(false);
                        if (temp.equals("0")) {

                        }
                    } else if (!StringUtil.isEmpty(temp) && num > 100000) {
                        et_add_product_setStockEdit.setText(String.valueOf(100000));
                    }

                }
            }
        });

        // Subtracts one from the stock and writes the result back. If the result is empty or "0",
        // it shows the stock-not-zero toast, disables the button and restores "1", so 1 never
        // drops to 0. A result below 1 for any other reason is also reset to "1".
        btn_add_product_decButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int temp = Integer.parseInt(et_add_product_setStockEdit
                        .getText().toString());
                et_add_product_setStockEdit.setText(String.valueOf(temp - 1));
                if (!TextUtils.isEmpty(et_add_product_setStockEdit.getText()
                        .toString())
                        && !et_add_product_setStockEdit.getText().toString()
                                .equals("0")) {

                    try {
                        if (Integer.parseInt(et_add_product_setStockEdit
                                .getText().toString()) < 1) {
                            GlobalUtil.shortToast(v.getContext(), "请输入合理的库存");
                            btn_add_product_decButton.setEnabled(false);
                            et_add_product_setStockEdit.requestFocus();
                            et_add_product_setStockEdit.setText("1");
                        }
                    } catch (NumberFormatException e) {
                        GlobalUtil.shortToast(v.getContext(), "请输入正确的库存");
                        et_add_product_setStockEdit.requestFocus();
                    }

                } else {
                    GlobalUtil.shortToast(v.getContext(),
                            R.string.stock_not_zero);
                    btn_add_product_decButton.setEnabled(false);
                    et_add_product_setStockEdit.setText("1");
                    et_add_product_setStockEdit.requestFocus();
                }
            }
        });

        // An empty stock becomes "1"; otherwise one is added and the minus button is enabled. The
        // setText call already runs the watcher, which caps the value at 100000 before the range
        // check below reads it back.
        btn_add_product_incButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(et_add_product_setStockEdit.getText()
                        .toString())) {
                    et_add_product_setStockEdit.setText("1");
                } else {
                    int temp = Integer.parseInt(et_add_product_setStockEdit
                            .getText().toString());
                    et_add_product_setStockEdit.setText(String
                            .valueOf(temp + 1));
                    btn_add_product_decButton.setEnabled(true);
                    try {
                        if (Integer.parseInt(et_add_product_setStockEdit
                                .getText().toString()) < 1
                                || Integer.parseInt(et_add_product_setStockEdit
                                        .getText().toString()) > 100000) {
                            et_add_product_setStockEdit.requestFocus();
                            et_add_product_setStockEdit.setText("100000");
                        }
                    } catch (NumberFormatException e) {
                        GlobalUtil.shortToast(v.getContext(), "请输入正确的库存");
                        et_add_product_setStockEdit.requestFocus();
                    }
                }
            }
        });

        // When the limit field loses focus holding exactly "0", a warning popup is shown under the
        // title bar. The value is left as typed, and checkAddProductData rejects it again on save.
        et_add_product_limit_number_content
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        String limitNum = et_add_product_limit_number_content
                                .getText().toString().trim();
                        if (!hasFocus && !limitNum.equals("")
                                && limitNum.equals("0")) {
                            UIUtil.showPopupWindow(EditProductActivity.this,
                                    R.layout.include_warnningtips, rlTitleBar,
                                    R.id.tv_warnningtips_content, "限购数量不可为0",
                                    R.id.ib_warnningtips_close);
                        }
                    }
                });

        // The recommend row appears only when the top-product feature is switched on in the
        // environment.
        if (MimevioEnvironment.isProductTopOpen()) {
            rl_add_product_recommend_container.setVisibility(View.VISIBLE);
        } else {
            rl_add_product_recommend_container.setVisibility(View.GONE);
        }

        // 是否免邮
        isFreeShipping = tb_add_product_isFreeShipping.isChecked();
        // The initial read above is the layout default; bindProductData later sets the checkbox
        // from the product, and this listener keeps the field in sync.
        tb_add_product_isFreeShipping
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        isFreeShipping = isChecked;
                    }
                });

        // 是否包税
        isTax = tb_add_product_tax.isChecked();
        // Same pattern for tax; a checked box is later saved as TariffType 0 and an unchecked one
        // as 1.
        tb_add_product_tax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                isTax = isChecked;
            }
        });

        // 是否提示风险
        isRiskTip = tb_add_product_cut_risk.isChecked();
        // Same pattern for the risk notice, which is written back only in ReadyPutaway mode.
        tb_add_product_cut_risk
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        isRiskTip = isChecked;
                    }
                });

        // Any drag inside the scroll view hides the keyboard. The description field's window token
        // serves because all fields share this window. Returning false lets the scroll proceed.
        sv_add_product_scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 隐藏软键盘
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    InputMethodManager imm = (InputMethodManager) EditProductActivity.this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(et_add_product_content
                                .getWindowToken(), 0);
                    }
                }
                return false;
            }
        });

        // Unchecked before the first refresh. The change listener is attached only inside
        // refreshAddProductRecommendState, so this call does not touch onTopNum.
        tb_add_product_recommend.setChecked(false);
        refreshAddProductRecommendState();

        // Taps within 2000 ms of the last one are ignored. Otherwise the mode's analytics are
        // recorded and the validation-then-save chain starts.
        tv_add_product_immediate_publish
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!UIUtil.isFastDoubleClick(2000)) {
                            if (extrasType
                                    .equals("Putaway")) {
                                UmentEventUtil.onEvent(EditProductActivity.this,
                                        UmengEventType.S_BTN_FINISH_F_ONSALEEDIT_CLICK);
                                submitUmeng(UmengEventType.S_BTN_FINISH_1_F_ONSALEEDIT_CLICK);
                            } else if (extrasType
                                    .equals("ReadyPutaway")) {
                                UmentEventUtil.onEvent(EditProductActivity.this,
                                        UmengEventType.S_BTN_FINISH_F_FORSALEEDIT_CLICK);
                                submitUmeng(UmengEventType.S_BTN_FINISH_1_F_FORSALEEDIT_CLICK);
                            }

                            isImmediatePublish = true;
                            checkAddProductData();
                        }
                    }
                });

        // When the list holds a brand with the same name, remove drops the element equal to the
        // passed item, and the container is then rebuilt.
        mAddProductSelectedBrandAdapter = new CreateLiveSelectedBrandAdapter(
                EditProductActivity.this, new YMTApiCallback() {

                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        UmentEventUtil.onEvent(EditProductActivity.this, UmengEventType.S_BTN_D_B_F_AD_CLICK);
                        BrandDataItem brandDataItem = (BrandDataItem) data;
                        if (extrasType.equals("ReadyPutaway")) {
                            if (hasContainsBrand(mSelectedBrandList, brandDataItem)) {
                                mSelectedBrandList.remove(brandDataItem);
                            }
                            initSelectedBrandContainer(mSelectedBrandList);
                        }
                    }
                });
        // Only unlisted products may open the brand picker, either from the view or from one of
        // its items.
        if (extrasType.equals("ReadyPutaway")) {
            selectBrandAddProductContainBrandSelectedView
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            UmentEventUtil.onEvent(EditProductActivity.this, UmengEventType.S_BTN_BRAND_F_AD_CLICK);
                            addProductSelectLiveBrand();
                        }
                    });
            selectBrandAddProductContainBrandSelectedView
                    .setOnItemClickListener(new IPlainAdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(IPlainAdapterView parent,
                                View view, int index) {
                            UmentEventUtil.onEvent(EditProductActivity.this, UmengEventType.S_BTN_BRAND_F_AD_CLICK);
                            addProductSelectLiveBrand();
                        }
                    });

        }

        // Configures the trailing "add" item, its label and a max-select-hide value of 1, then
        // shows the still-empty list; bindProductData adds the product's brand afterwards.
        selectBrandAddProductContainBrandSelectedView
                .setUseNewItemView(R.layout.adapter_item_add_product_add_new_brand);
        selectBrandAddProductContainBrandSelectedView.setMaxSelectHide(1);
        ((TextView) selectBrandAddProductContainBrandSelectedView
                .getUseNewItemView().findViewById(
                        R.id.tv_publish_live_add_new_brand))
                .setText(getResources().getText(
                        R.string.tv_add_product_select_brand_txt));
        selectBrandAddProductContainBrandSelectedView
                .setAdapter(mAddProductSelectedBrandAdapter);
        initSelectedBrandContainer(mSelectedBrandList);

        // Category counterpart of the brand adapter above, with the same name match and
        // ReadyPutaway-only removal.
        mAppProductSelectedCategoryAdapter = new CreateLiveSelectedCategoryAdapter(
                EditProductActivity.this, new YMTApiCallback() {

                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        UmentEventUtil.onEvent(EditProductActivity.this, UmengEventType.S_BTN_D_C_F_AD_CLICK);
                        CategoryDataItem categoryDataItem = (CategoryDataItem) data;
                        if (extrasType.equals("ReadyPutaway")) {
                            if (hasContainsCategory(mSelectedCategoryList,
                                    categoryDataItem)) {
                                mSelectedCategoryList.remove(categoryDataItem);
                            }
                            initSelectedCategoryContainer(mSelectedCategoryList);
                        }
                    }
                });
        if (extrasType.equals("ReadyPutaway")) {
            selectBrandAddProductContainCategorySelectedView
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            UmentEventUtil.onEvent(EditProductActivity.this, UmengEventType.S_BTN_CATEGORY_F_AD_CLICK);
                            addProductSelectCategory();
                        }
                    });

            selectBrandAddProductContainCategorySelectedView
                    .setOnItemClickListener(new IPlainAdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(IPlainAdapterView parent,
                                View view, int index) {
                            UmentEventUtil.onEvent(EditProductActivity.this,
                                    UmengEventType.S_BTN_CATEGORY_F_AD_CLICK);
                            addProductSelectCategory();
                        }
                    });
        }
        // Same trailing-item setup for the category selection view.
        selectBrandAddProductContainCategorySelectedView
                .setUseNewItemView(R.layout.adapter_item_add_product_add_new_brand);
        selectBrandAddProductContainCategorySelectedView.setMaxSelectHide(1);
        ((TextView) selectBrandAddProductContainCategorySelectedView
                .getUseNewItemView().findViewById(
                        R.id.tv_publish_live_add_new_brand))
                .setText(getResources().getText(
                        R.string.tv_add_product_select_category_txt));
        selectBrandAddProductContainCategorySelectedView
                .setAdapter(mAppProductSelectedCategoryAdapter);
        initSelectedCategoryContainer(mSelectedCategoryList);

        // The count request runs asynchronously. initSelectDelivery makes the delivery view
        // read-only first, and bindProductData enables it again for ReadyPutaway mode.
        requestRecommendProductCount();
        initSelectDelivery();
        initNativeSalesReturnTypeWheel();

        bindProductData();
    }

    /**
     * Receives the result of dataService.getModifyReadyPutawayProductInfo. A null data with a
     * non-null sender means success: the sender is the saved Product, which is posted alone and
     * inside LiveEvent(2, liveId, product) before finishing. Otherwise the data is an error text,
     * and a retry dialog resends the same request.
     */
    private void initMessageServiceHandler() {
        messageService.addOnlyOneHandler(
                "msg://activity_tab_product_list_modifyreadyputawayproductinfo_load",
                new IMessageHandler() {
                    @Override
                    public void process(Object sender, Message msg) {
                        loadingDialog.dismiss();
                        setPostisEnable(true);
                        if (msg.getData() == null && sender != null) {
                            Product tempProduct = (Product) sender;
                            EventBus.getDefault().post(tempProduct);
                            EventBus.getDefault().post(
                                    new LiveEvent(2, liveId, tempProduct));
                            finish();
                        } else {
                            TextHolder.get(R.string.general_error_tip).getText();
                            String message = (String) msg.getData();
                            MimevioDialog mimevioDialog = new MimevioDialog(
                                    EditProductActivity.this,
                                    2);
                            mimevioDialog.setTitle(message);
                            mimevioDialog.setCancelName(getResources().getString(
                                    R.string.alert_dialog_cancel));
                            mimevioDialog.setSubmitName(getResources().getString(
                                    R.string.alert_dialog_retry));
                            mimevioDialog.setCanceledOnTouchOutside(false);
                            mimevioDialog
                                    .setOnClickListener(new MimevioDialog.OnClickButtonListener() {
                                        @Override
                                        public void onClick(View v,
                                                MimevioDialog.ClickType type) {
                                            if (type == MimevioDialog.ClickType.CONFIRM) {
                                                // Like saveProduct, only the first selected brand
                                                // and category are sent, or null when none is
                                                // selected.
                                                BrandDataItem tempBrandDataItem = new BrandDataItem();
                                                CategoryDataItem tempCategoryDataItem = new CategoryDataItem();

                                                if (mSelectedBrandList != null
                                                        && mSelectedBrandList.size() > 0) {
                                                    tempBrandDataItem = mSelectedBrandList
                                                            .get(0);
                                                } else {
                                                    tempBrandDataItem = null;
                                                }

                                                if (mSelectedCategoryList != null
                                                        && mSelectedCategoryList
                                                                .size() > 0) {
                                                    tempCategoryDataItem = mSelectedCategoryList
                                                            .get(0);
                                                } else {
                                                    tempCategoryDataItem = null;
                                                }

                                                dataService
                                                        .getModifyReadyPutawayProductInfo(
                                                                product,
                                                                tempBrandDataItem,
                                                                tempCategoryDataItem,
                                                                editCurrCatalogs);
                                                dialogShow(getString(R.string.operating_text));
                                                return;
                                            }
                                        }
                                    });
                            mimevioDialog.show();
                        }
                    }
                });

    }

    /**
     * Copies the product into the form and then locks or unlocks inputs by mode. It runs once,
     * from setupViews, after all binders and adapters exist.
     */
    private void bindProductData() {

        // 绑定商品数据
        imageUrls = new ArrayList<String>();
        // Fills a new imageUrls list, which setupImageData renders and the pictures broadcast
        // later refills in place.
        if (product.getPictures().size() > 0) {
            for (int i = 0; i < product.getPictures().size(); i++) {
                imageUrls.add(i, product.getPictures().get(i));
            }
        }
        setupImageData();

        // Loads the description, then refreshes the length counter for the loaded text.
        et_add_product_content.setText(product.ProductDesc);
        et_add_product_content.setWordPromptText();

        // 类别
        categoryDataItem.CategoryName = product.getCategory() == null ? "" : product
                .getCategory().CategoryName;
        // A missing category gives -1, which is stored as "", while id 12 is stored as "12". The
        // item is added only when its name is non-empty.
        int tempInt = product.getCategory() == null ? -1 : product.getCategory()
                .CategoryId;
        if (-1 != tempInt) {
            categoryDataItem.CategoryId = String.valueOf(tempInt);
        } else {
            categoryDataItem.CategoryId = "";
        }
        if (!TextUtils.isEmpty(categoryDataItem.CategoryName)) {
            mSelectedCategoryList.add(categoryDataItem);
            initSelectedCategoryContainer(mSelectedCategoryList);
        }
        // An empty list leaves the category view in its loading state here, but
        // setRecommendViewisShow(false) below overrides that.
        isSelectCategory = !mSelectedCategoryList.isEmpty();
        setRecommendCategoryViewisShow(mSelectedCategoryList.isEmpty());

        // 品牌
        brandDataItem.BrandName = TextUtils.isEmpty(product.getBrand().BrandName) ? ""
                : product.getBrand().BrandName;
        // Only the brand name is copied; the brand goes into the selection only when that name is
        // non-empty.
        if (!TextUtils.isEmpty(brandDataItem.BrandName)) {
            mSelectedBrandList.add(brandDataItem);
            initSelectedBrandContainer(mSelectedBrandList);
        }
        isSelectBrand = !mSelectedBrandList.isEmpty();
        setRecommendBindViewisShow(mSelectedBrandList.isEmpty());

        // 规格
        if (null != product.getCatalogModels()
                && !product.getCatalogModels().isEmpty()
                && product.getCatalogModels().size() > 0) {
            // Collects every non-empty catalog string for a later ReadyPutaway save. The list is
            // appended to, not cleared first.
            for (int i = 0; i < product.getCatalogModels().size(); i++) {
                if (!TextUtils.isEmpty(product.getCatalogModels().get(i).getCatalog())) {
                    editCurrCatalogs.add(product.getCatalogModels().get(i).getCatalog());
                }
            }
        }

        if (product.getCatalogModels() != null
                && !product.getCatalogModels().isEmpty()) {
            // The parse has to come first, because getSpecificsOfProductMap returns the map that
            // the parse builds in the service. A key "Size" with values [S, M] becomes the row
            // "Size@S, M", and null values give "Size@".
            App.get().getService(ISpecifService.class).parseSpecificsOfProductToMap(
                    product.getCatalogModels());
            Map<String, List<String>> specifsOfProductMap = App.get()
                    .getService(ISpecifService.class).getSpecificsOfProductMap();

            DataList<String> tempData = new DataList<String>();
            Iterator<Map.Entry<String, List<String>>> it = specifsOfProductMap
                    .entrySet().iterator();
            String tempString = "";
            List<String> values = null;
            Map.Entry<String, List<String>> entry = null;
            while (it.hasNext()) {// 遍历注意是entrySet
                entry = it.next();
                tempString = "";
                values = entry.getValue();
                if (values != null) {
                    tempString = TextUtils.join(", ", values);
                }
                tempData.addItem(entry.getKey() + "@" + tempString);
            }

            tv_add_product_select_standard_txt.setVisibility(View.GONE);
            plvCheckedSpecifsBinder.bind(plv_add_product_select_specifs,
                    tempData);
        } else {
            tv_add_product_select_standard_txt.setVisibility(View.VISIBLE);
        }

        // A VIP or new-customer price that is null, "" or "0.00" counts as unset and leaves its
        // field blank.
        money_et_add_product_price_content.setText(product.Price);

        if (product.VipPrice != null && !product.VipPrice.equals("")
                && !product.VipPrice.equals("0.00")) {
            money_et_add_product_vip_price_content.setText(Utils
                    .getNoPointTextString(product.VipPrice));
        } else {
            money_et_add_product_vip_price_content.setText("");
        }

        if (product.NewCustomerPrice != null
                && !product.NewCustomerPrice.equals("")
                && !product.NewCustomerPrice.equals("0.00")) {
            money_et_add_product_new_custom_price_content.setText(Utils
                    .getNoPointTextString(product.NewCustomerPrice));
        } else {
            money_et_add_product_new_custom_price_content.setText("");
        }

        // The stock watcher clamps this to 100000 if the product holds more.
        et_add_product_setStockEdit
                .setText(String.valueOf(product.StockNum));

        // 0 means no limit and is shown blank; saveProduct maps blank back to 0.
        if (product.LimitedNumber == 0) {
            et_add_product_limit_number_content.setText("");
        } else {
            et_add_product_limit_number_content.setText(String
                    .valueOf(product.LimitedNumber));
        }

        isFreeShipping = product.FreeShipping;
        tb_add_product_isFreeShipping.setChecked(isFreeShipping);

        // TariffType 0 checks the tax box, and saveProduct writes 0 back when it is checked, so
        // the round trip keeps the code.
        isTax = product.TariffType == 0;
        tb_add_product_tax.setChecked(isTax);

        isRiskTip = product.NoticeRisk;
        tb_add_product_cut_risk.setChecked(isRiskTip);

        // The listener set in the earlier refresh is attached now, so checking a top product here
        // adds one to onTopNum.
        tb_add_product_recommend.setChecked(product.isTop());
        refreshAddProductRecommendState();

        // Puts both brand and category into their shown state, whatever the two calls above chose.
        setRecommendViewisShow(false);

        // The stored LocalReturn code is mapped to its enum type; both the code and the label come
        // from that type.
        selectedNativeSalesReturnType = NativeSalesRefundsType.getType(product.LocalReturn)
                .getCode();
        tv_native_sales_return_type.setText(NativeSalesRefundsType.getType(product.LocalReturn)
                .getTextResourcesId());

        // Unlisted products get every content input. Listed products have description, prices,
        // specifications, category, brand, shipping, tax, return type and delivery locked, which
        // matches saveProduct sending only stock, limit and the top flag for them.
        if (extrasType.equals("ReadyPutaway")) {
            et_add_product_content.setEnabled(true);
            money_et_add_product_price_content.setEnabled(true);
            money_et_add_product_vip_price_content.setEnabled(true);
            money_et_add_product_new_custom_price_content.setEnabled(true);
            rl_add_product_select_standard_container.setEnabled(true);
            plv_add_product_select_specifs.setEnabled(true);
            rl_add_product_select_category_container.setEnabled(true);
            selectBrandAddProductContainCategorySelectedView.setEnabled(true);
            selectBrandAddProductContainCategorySelectedView.getUseNewItemView()
                    .setEnabled(true);
            rl_add_product_select_brand_container.setEnabled(true);
            selectBrandAddProductContainBrandSelectedView.setEnabled(true);
            selectBrandAddProductContainBrandSelectedView.getUseNewItemView()
                    .setEnabled(true);
            tb_add_product_isFreeShipping.setEnabled(true);
            tb_add_product_tax.setEnabled(true);
            setEnabledNativeSalesReturnType(true);
            chooseLiveDeliveryView.setCanEdit(true);
        } else if (extrasType.equals("Putaway")) {
            et_add_product_content.setEnabled(false);
            money_et_add_product_price_content.setEnabled(false);
            money_et_add_product_vip_price_content.setEnabled(false);
            money_et_add_product_new_custom_price_content.setEnabled(false);
            rl_add_product_select_standard_container.setEnabled(false);
            plv_add_product_select_specifs.setEnabled(false);
            rl_add_product_select_category_container.setEnabled(false);
            selectBrandAddProductContainCategorySelectedView.setEnabled(false);
            selectBrandAddProductContainCategorySelectedView.getUseNewItemView()
                    .setEnabled(false);
            rl_add_product_select_brand_container.setEnabled(false);
            selectBrandAddProductContainBrandSelectedView.setEnabled(false);
            selectBrandAddProductContainBrandSelectedView.getUseNewItemView()
                    .setEnabled(false);
            tb_add_product_isFreeShipping.setEnabled(false);
            tb_add_product_tax.setEnabled(false);
            setEnabledNativeSalesReturnType(false);

            chooseLiveDeliveryView.setCanEdit(false);
        }

        // Delivery id is shown in both modes; in Putaway mode the view cannot be edited.
        chooseLiveDeliveryView.setDeliveryId(product.DelType);

    }

    /**
     * Opens the delivery explanation page in WebViewActivity with a close icon and the slide-up
     * animation, started for result with request code 253.
     */
    @OnClick(R.id.ll_add_product_delivery_method_describe_container)
    public void openMethodDescribe() {
        Bundle bundle = new Bundle();
        bundle.putString("extra://curr_title", "配送方式说明");
        bundle.putString("extra://curr_url",
                MimevioEnvironment.dliverTypeUrl());
        bundle.putBoolean("extra://EXTRAS_IS_SET_CLOSE_ICON", true);
        ActivityHelper.startActivityForResult(this, WebViewActivity.class,
                253, bundle,
                R.anim.in_bottom_to_top, R.anim.out_immobile);
    }

    /**
     * Opens the local return explanation page, with no result expected.
     */
    @OnClick(R.id.ib_native_sales_return_type_tip)
    public void openNativeSalesReturn() {
        Bundle bundle = new Bundle();
        bundle.putString("extra://curr_title", "本土退货方式说明");
        bundle.putString("extra://curr_url",
                MimevioEnvironment.refundDetailUrl());
        bundle.putBoolean("extra://EXTRAS_IS_SET_CLOSE_ICON", true);
        ActivityHelper.startActivity(this, WebViewActivity.class, bundle);
    }

    /**
     * Moves the wheel to the current selection before showing it, so it reflects any earlier
     * choice or the value loaded by bindProductData.
     */
    @OnClick({
            R.id.iv_native_sales_return_type_right_arrow_icon,
            R.id.tv_native_sales_return_type })
    public void openNativeSalesReturnType() {
        int index = NativeSalesRefundsType.getTypeIndex(NativeSalesRefundsType.getType(selectedNativeSalesReturnType));
        mNativeSalesReturnTypeWheel.setCurrentItem(index);
        mNativeSalesReturnTypeWheel.show(customLinearLayout_add_product_root_linear);
    }

    /**
     * Enables or disables the label and the arrow together, since either one opens the wheel.
     */
    private void setEnabledNativeSalesReturnType(boolean isEnabled) {
        tv_native_sales_return_type.setEnabled(isEnabled);
        iv_native_sales_return_type_right_arrow_icon.setEnabled(isEnabled);
    }

    /**
     * Set by bindProductData from the loaded product and set to true when a picker returns
     * RESULT_OK.
     */
    boolean isSelectBrand = false;
    boolean isSelectCategory = false;

    private NativeSalesReturnTypeWheel mNativeSalesReturnTypeWheel = null;
    /**
     * Defaults to the not-supported return type until bindProductData loads the product's code.
     */
    private int selectedNativeSalesReturnType = NativeSalesRefundsType.TYPE_NATIVE_NONSUPPORT_SALES.getCode();

    /**
     * Wheel positions follow NativeSalesRefundsType.values() order. The listener maps a chosen
     * index back through that same array to store its code and show its label.
     */
    public void initNativeSalesReturnTypeWheel() {
        mNativeSalesReturnTypeWheel = new NativeSalesReturnTypeWheel(this);

        final NativeSalesRefundsType[] nativeSalesReturnTypes = NativeSalesRefundsType.values();

        mNativeSalesReturnTypeWheel.setCurrentItem(NativeSalesRefundsType.getTypeIndex(NativeSalesRefundsType.getType(selectedNativeSalesReturnType)));
        tv_native_sales_return_type.setText(NativeSalesRefundsType.getType(selectedNativeSalesReturnType)
                .getTextResourcesId());

        mNativeSalesReturnTypeWheel
                .setOnSortProductListener(new NativeSalesReturnTypeWheel.OnNativeSalesReturnTypeListener() {
                    @Override
                    public void onNativeSalesReturnType(int index) {
                        selectedNativeSalesReturnType = NativeSalesRefundsType
                                .getType(nativeSalesReturnTypes[index])
                                .getCode();
                        tv_native_sales_return_type.setText(NativeSalesRefundsType
                                .getType(nativeSalesReturnTypes[index])
                                .getTextResourcesId());
                    }
                });
    }

    @InjectView(R.id.chooseLiveDeliveryView)
    ChooseLiveDeliveryView chooseLiveDeliveryView;

    /**
     * Puts the delivery view into edit-product rather than create-live mode, read-only until
     * bindProductData decides by mode.
     */
    private void initSelectDelivery() {
        chooseLiveDeliveryView.setCreateLive(false);
        chooseLiveDeliveryView.setCanEdit(false);
    }

    /**
     * Opens the brand picker with request code 253. It passes the current description and, when
     * present, the recommended brands; the result comes back under "SelectedBrand".
     */
    public void addProductSelectLiveBrand() {
        if (!extrasType.equals("Putaway")) {
            if (extrasType.equals("ReadyPutaway")) {
                UmentEventUtil.onEvent(this, UmengEventType.S_BTN_BRAND_F_FORSALEEDIT_CLICK);
            }
        }
        Bundle extras = new Bundle();
        extras.putBoolean("export_brands_from_live_or_product", false);

        if (null != mProductRecommendBrandDataItem
                && null != mProductRecommendBrandDataItem.Brands
                && mProductRecommendBrandDataItem.Brands.size() > 0) {
            extras.putSerializable(
                    "export_brands_from_add_product_recommend",
                    mProductRecommendBrandDataItem);
        }

        extras.putString(
                "export_brands_from_add_product_description",
                et_add_product_content.getText()
                        .toString());

        ActivityHelper.startActivityForResult(this,
                SelectBrandActivity.class,
                253, extras,
                R.anim.in_bottom_to_top,
                R.anim.out_immobile);
    }

    /**
     * Opens the category picker with request code 254; onActivityResult reads the result under
     * SelectCategoryActivity.EXPORT_KINDS_FOR_LIVE.
     */
    public void addProductSelectCategory() {
        if (!extrasType.equals("Putaway")) {
            if (extrasType.equals("ReadyPutaway")) {
                UmentEventUtil.onEvent(this, UmengEventType.S_BTN_CG_F_FORSALEEDIT_CLICK);
            }
        }
        Bundle extras = new Bundle();
        extras.putBoolean("export_category_from_live_or_product",
                false);
        ActivityHelper.startActivityForResult(this,
                SelectCategoryActivity.class,
                254, extras);
    }

    /**
     * Clears the adapter rows, rebuilds them from the given list, and hands them to the adapter.
     * Clearing first matters because bindSelectedBrandlistView only appends.
     */
    public void initSelectedBrandContainer(
            ArrayList<BrandDataItem> mSelectedBrandList) {
        mSelectBrandDataSource.clear();
        bindSelectedBrandlistView(mSelectedBrandList);
        mAddProductSelectedBrandAdapter
                .setmAdapterDataItemList(mSelectBrandDataSource);
    }

    /**
     * Wraps each non-null brand as a type-0 adapter item; a null or empty list adds nothing.
     */
    public void bindSelectedBrandlistView(
            ArrayList<BrandDataItem> selectBrandDataItemList) {
        if (selectBrandDataItemList != null
                && !selectBrandDataItemList.isEmpty()
                && selectBrandDataItemList.size() > 0) {
            for (BrandDataItem brandDataItem : selectBrandDataItemList) {
                if (null != brandDataItem) {
                    mSelectBrandDataSource.add(new YMTAdapterDataItem(0,
                            brandDataItem));
                }
            }
        }
    }

    /**
     * Category counterpart of initSelectedBrandContainer, with the same clear-then-append order.
     */
    public void initSelectedCategoryContainer(
            ArrayList<CategoryDataItem> mSelectedCategoryList) {
        mSelectCategoryDataSource.clear();
        bindSelectedCategorylistView(mSelectedCategoryList);
        mAppProductSelectedCategoryAdapter
                .setmAdapterDataItemList(mSelectCategoryDataSource);
    }

    /**
     * Appends each non-null category as a type-0 item; callers clear the source first.
     */
    public void bindSelectedCategorylistView(
            ArrayList<CategoryDataItem> mSelectedCategoryList) {
        if (mSelectedCategoryList != null && mSelectedCategoryList.size() > 0) {
            for (CategoryDataItem categoryDataItem : mSelectedCategoryList) {
                if (null != categoryDataItem) {
                    mSelectCategoryDataSource.add(new YMTAdapterDataItem(0,
                            categoryDataItem));
                }
            }
        }

    }

    /**
     * Matches by BrandName only and returns true at the first match, so two items with the name
     * "A" count as the same brand. A null or empty list gives false.
     */
    public boolean hasContainsBrand(List<BrandDataItem> list, BrandDataItem item) {
        boolean tempBoolean = false;

        if (list != null && list.size() > 0) {
            for (BrandDataItem tempData : list) {
                if (tempData.BrandName.equals(item.BrandName)) {
                    tempBoolean = true;
                    return tempBoolean;
                }
            }
        }

        return tempBoolean;
    }

    /**
     * Same name-only match for categories; a null or empty list gives false.
     */
    public boolean hasContainsCategory(List<CategoryDataItem> list,
            CategoryDataItem item) {
        boolean tempBoolean = false;
        if (list != null && list.size() > 0) {
            for (CategoryDataItem tempData : list) {
                if (tempData.CategoryName.equals(item.CategoryName)) {
                    tempBoolean = true;
                    return tempBoolean;
                }
            }
        }
        return tempBoolean;
    }

    /**
     * Places the tip above or below the anchor, depending on the space left under the title bar.
     * With an anchor y of 300, a title height of 120 and a popup height of 200, the 180 px left is
     * too little, so the tip drops below. At y 500, 380 px is enough, so it opens above, shifted
     * up by 200.
     */
    private void setHelperMMPopWindow(View anchor, int xoff, int yoff, String messageContent) {
        if (helperMMPopWindow == null) {
            helperMMPopWindow = new HelperMMPopWindow(this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            helperMMPopWindow.dismiss();
                        }
                    });
        }
        int position[] = new int[2];
        anchor.getLocationInWindow(position);
        int y = position[1];

        // measure(0, 0) measures with unspecified size, so the title bar's height is known even
        // before layout has given it one.
        rlTitleBar.measure(0, 0);
        final int titleHeight = rlTitleBar.getMeasuredHeight();
        final int popupHeight = anchor.getMeasuredHeight()
                + helperMMPopWindow.getPopWindowHeight();
        if (y - titleHeight < popupHeight) {
            helperMMPopWindow.getRl_helper_mm_popwindow_message_content()
                    .setBackgroundResource(R.drawable.help_tip_frame_bottom);
            helperMMPopWindow.showAsDropDown(anchor, 0, 0);
        } else {
            helperMMPopWindow.getRl_helper_mm_popwindow_message_content()
                    .setBackgroundResource(R.drawable.help_tip_frame_top);
            helperMMPopWindow.showAsDropDown(anchor, 0, -popupHeight);
        }
        // The text is set after showing, on the same reused window.
        helperMMPopWindow.getTv_helper_mm_popwindow_message_content()
                .setText(messageContent);
    }

    /**
     * Redraws the remaining-top text and sets the recommend and save controls from liveState.
     * State 0 keeps saving open and disables an unchecked recommend box when no slots remain.
     * State -1 clears and locks recommend but keeps saving. State 1 and any other value also hide
     * and disable save.
     */
    private void refreshAddProductRecommendState() {
        tv_add_product_recommend_count_txt
                .setText(TextHolder.get(R.string.tv_add_product_recommend_count_txt,
                        String.valueOf(MimevioEnvironment.getRecommendProductNum() - onTopNum))
                        .getText());

        // With a limit of 5 and onTopNum at 5, an unchecked box is disabled, since 5 - 5 = 0 slots
        // remain.
        if (liveState == 0) {
            if (extrasType.equals("ReadyPutaway")) {
                ll_add_product_recommend_and_divider.setVisibility(View.GONE);
            } else if (extrasType.equals("Putaway")) {
                ll_add_product_recommend_and_divider.setVisibility(View.VISIBLE);
            }

            tv_add_product_immediate_publish.setVisibility(View.VISIBLE);
            tb_add_product_recommend.setEnabled(true);

            boolean tempRecommend = tb_add_product_recommend.isChecked();
            if (!tempRecommend) {
                if (MimevioEnvironment.getRecommendProductNum() - onTopNum <= 0) {
                    tb_add_product_recommend.setEnabled(false);
                } else {
                    tb_add_product_recommend.setEnabled(true);
                }
                tv_add_product_immediate_publish.setEnabled(true);
            }
        } else if (liveState == -1) {
            // setChecked(false) fires the listener left by the previous call, so a box that was
            // checked lowers onTopNum by one here.
            tb_add_product_recommend.setChecked(false);
            tb_add_product_recommend.setEnabled(false);
            tv_add_product_immediate_publish.setEnabled(true);

            ll_add_product_recommend_and_divider.setVisibility(View.GONE);
            tv_add_product_immediate_publish.setVisibility(View.VISIBLE);
        } else if (liveState == 1) {
            tb_add_product_recommend.setChecked(false);
            tb_add_product_recommend.setEnabled(false);
            tv_add_product_wait_putaway.setEnabled(false);
            tv_add_product_immediate_publish.setEnabled(false);

            ll_add_product_recommend_and_divider.setVisibility(View.GONE);
            tv_add_product_immediate_publish.setVisibility(View.GONE);
            tv_add_product_wait_putaway.setVisibility(View.GONE);
        } else {
            tb_add_product_recommend.setChecked(false);
            tb_add_product_recommend.setEnabled(false);
            tv_add_product_wait_putaway.setEnabled(false);
            tv_add_product_immediate_publish.setEnabled(false);

            ll_add_product_recommend_and_divider.setVisibility(View.GONE);
            tv_add_product_immediate_publish.setVisibility(View.GONE);
            tv_add_product_wait_putaway.setVisibility(View.GONE);
        }

        // Replaces any earlier listener. Each toggle moves onTopNum by one and redraws the
        // remaining count: with a limit of 5, checking at onTopNum 3 gives 4 and shows 1 slot.
        tb_add_product_recommend
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        if (isChecked) {
                            tv_add_product_wait_putaway.setEnabled(false);
                            tv_add_product_immediate_publish.setEnabled(true);
                            onTopNum = onTopNum + 1;
                        } else {
                            tv_add_product_wait_putaway.setEnabled(true);
                            tv_add_product_immediate_publish.setEnabled(true);
                            onTopNum = onTopNum - 1;
                        }

                        tv_add_product_recommend_count_txt
                                .setText(TextHolder
                                        .get(R.string.tv_add_product_recommend_count_txt,
                                                String.valueOf(MimevioEnvironment.getRecommendProductNum() - onTopNum))
                                        .getText());
                    }
                });

        // The wait-putaway button is hidden on every refresh, and the save label is set again each
        // time.
        tv_add_product_wait_putaway.setVisibility(View.GONE);
        tv_add_product_immediate_publish.setText("保存");
    }

    // 选择品牌 类别返回处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on RESULT_OK. Each result replaces the selected-list reference with the
        // deserialized list and rebuilds the matching container.
        if (requestCode == 253) {
            if (resultCode == RESULT_OK) {
                isSelectBrand = true;
                setRecommendViewisShow(false);
                mSelectedBrandList = (ArrayList<BrandDataItem>) data
                        .getExtras()
                        .getSerializable(
                                "SelectedBrand");
                initSelectedBrandContainer(mSelectedBrandList);
            }
        } else if (requestCode == 254) {
            if (resultCode == RESULT_OK) {
                isSelectCategory = true;
                setRecommendViewisShow(false);
                mSelectedCategoryList = (ArrayList<CategoryDataItem>) data
                        .getExtras()
                        .getSerializable(
                                SelectCategoryActivity.EXPORT_KINDS_FOR_LIVE);
                initSelectedCategoryContainer(mSelectedCategoryList);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    boolean isImmediatePublish;

    /**
     * Validates in order and returns at the first failure with a toast or popup: pictures,
     * description, price, VIP and new-customer prices, stock, limit, delivery and top count. Only
     * when every check passes does it call saveProduct.
     */
    private void checkAddProductData() {

        // Clearing focus fires the price field's focus listener, so popupTips runs its focus-loss
        // branch before the values below are read.
        if (money_et_add_product_price_content.isFocused()) {
            money_et_add_product_price_content.clearFocus();
        }

        // No pictures stops the save. More than the maximum only shows the tip, and validation
        // carries on.
        if (null == imageUrls || imageUrls.size() <= 0) {
            GlobalUtil.shortToast(EditProductActivity.this, "至少一张商品照片");
            return;
        } else if (null != imageUrls
                && imageUrls.size() > MimevioEnvironment.getMaxUploadPicNum()) {
            GlobalUtil.shortToast(EditProductActivity.this,
                    TextHolder.get(R.string.tv_add_product_photos_tip,
                            MimevioEnvironment.getMaxUploadPicNum()).getText());
        }

        des = et_add_product_content.getText().toString();

        if (StringUtil.isEmpty(des)) {
            GlobalUtil.shortToast(EditProductActivity.this, R.string.des_not_null);
            et_add_product_content.requestFocus();
            return;
        } else if (StringUtil.getCharLength(des) < DESCRIPTION_MIN_LENGTH) {
            GlobalUtil.shortToast(EditProductActivity.this, "商品描述不能少于" + DESCRIPTION_MIN_LENGTH
                    + "个字符");
            et_add_product_content.requestFocus();
            return;
        }

        price = money_et_add_product_price_content.getText().toString();
        vipPrice = money_et_add_product_vip_price_content.getText().toString();
        customPrice = money_et_add_product_new_custom_price_content.getText().toString();

        // Rejects empty or "0.00", then negative or unparsable values; "-1" fails with the
        // unreasonable-price toast.
        if (StringUtil.isEmpty(price) || price.equals("0.00")) {
            GlobalUtil.shortToast(EditProductActivity.this, R.string.price_not_zero);
            money_et_add_product_price_content.requestFocus();
            return;
        } else {
            try {
                if (Double.valueOf(price) < 0) {
                    GlobalUtil.shortToast(EditProductActivity.this, "请输入合理的价格");
                    money_et_add_product_price_content.requestFocus();
                    return;
                }
            } catch (NumberFormatException e) {
                GlobalUtil.shortToast(EditProductActivity.this, "请输入正确的价格");
                money_et_add_product_price_content.requestFocus();
                return;
            }
        }
        // Blank VIP and new-customer prices are allowed; otherwise 5.0 is the floor, so "4.99" is
        // rejected.
        if (!vipPrice.equals("") && Double.valueOf(vipPrice) < 5.0) {
            GlobalUtil.shortToast(EditProductActivity.this, "VIP价格最低不能小于5");
            money_et_add_product_vip_price_content.requestFocus();
            return;
        } else if (!customPrice.equals("")
                && Double.valueOf(customPrice) < 5.0) {
            GlobalUtil.shortToast(EditProductActivity.this, "新客价价格最低不能小于5");
            money_et_add_product_new_custom_price_content.requestFocus();
            return;
        }

        stock = et_add_product_setStockEdit.getText().toString();

        // Rejects empty or "0", then negative or unparsable stock values.
        if (StringUtil.isEmpty(stock) || stock.equals("0")) {
            GlobalUtil.shortToast(EditProductActivity.this, R.string.stock_not_zero);
            et_add_product_setStockEdit.requestFocus();
            return;
        } else {
            try {
                if (Integer.parseInt(stock) < 0) {
                    GlobalUtil.shortToast(EditProductActivity.this, "请输入合理的库存");
                    et_add_product_setStockEdit.requestFocus();
                    return;
                }
            } catch (NumberFormatException e) {
                GlobalUtil.shortToast(EditProductActivity.this, "请输入正确的库存");
                et_add_product_setStockEdit.requestFocus();
                return;
            }
        }

        limitOfBuy = et_add_product_limit_number_content
                .getText().toString();
        // "0" shows the popup and stops the save. A limit above the stock also stops it: limit 10
        // with stock 5 fails.
        if (!TextUtils.isEmpty(limitOfBuy) && "0".equals(limitOfBuy)) {
            UIUtil.showPopupWindow(EditProductActivity.this,
                    R.layout.include_warnningtips, rlTitleBar,
                    R.id.tv_warnningtips_content, "限购数量不可为0",
                    R.id.ib_warnningtips_close);
            return;
        } else if (!TextUtils.isEmpty(limitOfBuy) && !"0".equals(limitOfBuy)
                && Integer.parseInt(limitOfBuy) > Integer.parseInt(stock)) {
            UIUtil.showPopupWindow(EditProductActivity.this,
                    R.layout.include_warnningtips, rlTitleBar,
                    R.id.tv_warnningtips_content, "限购数不能大于库存数",
                    R.id.ib_warnningtips_close);
            return;
        } else if (chooseLiveDeliveryView.isSubmit(false)) {
            GlobalUtil.shortToast(
                    EditProductActivity.this,
                    TextHolder
                            .get(R.string.create_live_activity_delivery_error)
                            .getText());
            return;
        } else {

            if (tb_add_product_recommend.isChecked()) {
                // onTopNum already counts this product once its box is checked, so with a limit of
                // 5 a value of 5 passes and 6 is rejected.
                if (onTopNum > MimevioEnvironment.getRecommendProductNum()) {
                    GlobalUtil
                            .shortToast(EditProductActivity.this, "置顶商品不能超过" + MimevioEnvironment.getRecommendProductNum() + "个~");
                    return;
                }
            }

            saveProduct();
        }

    }

    /**
     * Builds the request from the validated snapshots. Putaway mode changes only stock, limit and
     * IsTop and calls ModifyProductRequest, whose result comes back through
     * getModifyPutawayCallBack. ReadyPutaway mode copies every field and calls dataService, whose
     * result comes back through the message handler in initMessageServiceHandler.
     */
    private void saveProduct() {

        int isTop = 0;

        if (tb_add_product_recommend.isChecked()) {
            isTop = 1;
        }

        BrandDataItem tempBrandDataItem = new BrandDataItem();
        CategoryDataItem tempCategoryDataItem = new CategoryDataItem();

        if (mSelectedBrandList != null && mSelectedBrandList.size() > 0) {
            tempBrandDataItem = mSelectedBrandList.get(0);
        } else {
            tempBrandDataItem = null;
        }

        if (mSelectedCategoryList != null && mSelectedCategoryList.size() > 0) {
            tempCategoryDataItem = mSelectedCategoryList.get(0);
        } else {
            tempCategoryDataItem = null;
        }

        // Save is disabled before sending, so another tap cannot start a second request. Both
        // result paths enable it again.
        setPostisEnable(false);

        // Checked tax maps to 0 and unchecked to 1, matching the way bindProductData reads
        // TariffType.
        int tax = 0;
        if (isTax) {
            tax = 0;
        } else {
            tax = 1;
        }

        if (extrasType.equals("Putaway")) {
            // 编辑 上 架商品
            product.StockNum = Integer.parseInt(stock);
            // A blank limit is stored as 0, the same value that bindProductData shows as blank.
            product.LimitedNumber = !TextUtils.isEmpty(limitOfBuy) ? Integer.parseInt(limitOfBuy) : 0;

            product.IsTop = isTop;

            ModifyProductRequest.getModifyPutawayProductInfo(product, getModifyPutawayCallBack());

            dialogShow(getString(R.string.operating_text));
        } else if (extrasType.equals("ReadyPutaway")) {
            product.StockNum = Integer.parseInt(stock);
            product.LimitedNumber = !TextUtils.isEmpty(limitOfBuy) ? Integer.parseInt(limitOfBuy) : 0;
            product.NoticeRisk = isRiskTip;
            product.FreeShipping = isFreeShipping;
            product.TariffType = tax;
            product.ProductDesc = des;
            product.Price = price;

            // Read straight from the fields rather than from the vipPrice and customPrice
            // snapshots.
            product.VipPrice = money_et_add_product_vip_price_content.getText()
                    .toString();

            product.NewCustomerPrice = money_et_add_product_new_custom_price_content
                    .getText().toString();

            product.DelType = chooseLiveDeliveryView.getDeliveryId();
            product.LocalReturn = selectedNativeSalesReturnType;

            dataService
                    .getModifyReadyPutawayProductInfo(product, tempBrandDataItem,
                            tempCategoryDataItem, editCurrCatalogs);
            dialogShow(getString(R.string.operating_text));
        }

    }

    /**
     * Enables or disables both submit controls together.
     */
    private void setPostisEnable(boolean isEnable) {
        if (isEnable) {
            tv_add_product_wait_putaway.setEnabled(true);
            tv_add_product_immediate_publish.setEnabled(true);
        } else {
            tv_add_product_wait_putaway.setEnabled(false);
            tv_add_product_immediate_publish.setEnabled(false);
        }
    }

    /**
     * On success, re-enables save, posts the product alone and inside LiveEvent(2, liveId,
     * product), then finishes. On failure, a retry dialog resends the same, already changed
     * product with a fresh callback; cancel takes no action in the listener.
     */
    private DataCallBack getModifyPutawayCallBack() {
        DataCallBack callBack = new DataCallBack() {

            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();

                setPostisEnable(true);
                EventBus.getDefault().post(product);
                EventBus.getDefault().post(new LiveEvent(2, liveId, product));
                finish();
            }

            @Override
            public void onFailed(String failMsg) {
                loadingDialog.dismiss();
                setPostisEnable(true);
                MimevioDialog mimevioDialog = new MimevioDialog(
                        EditProductActivity.this,
                        2);
                mimevioDialog.setTitle(failMsg);
                mimevioDialog.setCancelName(getResources().getString(
                        R.string.alert_dialog_cancel));
                mimevioDialog.setSubmitName(getResources().getString(
                        R.string.alert_dialog_retry));
                mimevioDialog.setCanceledOnTouchOutside(false);
                mimevioDialog
                        .setOnClickListener(new MimevioDialog.OnClickButtonListener() {
                            @Override
                            public void onClick(View v,
                                    MimevioDialog.ClickType type) {
                                if (type == MimevioDialog.ClickType.CONFIRM) {
                                    dialogShow(getString(R.string.operating_text));
                                    ModifyProductRequest
                                            .getModifyPutawayProductInfo(product,
                                                    getModifyPutawayCallBack());
                                    return;
                                }
                            }
                        });
                mimevioDialog.show();
            }

        };
        return callBack;
    }

    /**
     * The toolbar home button goes through the same confirmation as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Back asks for confirmation through closeFinish instead of finishing at once.
     */
    @Override
    public void onBackPressed() {
        closeFinish();
    }

    /**
     * The same list object is shown here, passed to BrowsePicturesActivity and refilled by the
     * pictures broadcast.
     */
    private ArrayList<String> imageUrls;

    /**
     * Rebuilds the picture strip from imageUrls with a new binder on every call. Tapping a picture
     * opens it in the browser at its index, and the add button opens ImageManageActivity. The
     * counter shows the count over the maximum, for example "3/9" for 3 pictures with a maximum of
     * 9.
     */
    private void setupImageData() {

        ib_add_product_publish_live_mall_photos.setVisibility(View.GONE);
        rl_add_product_image_list_container.setVisibility(View.VISIBLE);

        DataList<String> urls = new DataList<String>();
        for (String url : imageUrls) {
            urls.addItem(url);
        }

        HorPlainListViewBinder hplvImagesBinder = new HorPlainListViewBinder(
                new IItemBinder() {

                    @Override
                    public View onCreateItemView(View convertView, Object item,
                            IContainerBinder container) {
                        if (convertView == null) {
                            convertView = ViewHolder.create(
                                    EditProductActivity.this,
                                    R.layout.item_grid_add_product_pic)
                                    .getView();
                            // 手动设置 每个 ITEM 的 WIDTH / HEIGHT
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    DensityHelper.dip2px(EditProductActivity.this, 100),
                                    DensityHelper.dip2px(EditProductActivity.this, 100));
                            // Each new row is 100 dp square, and the margins are given in raw
                            // pixels, not dp.
                            params.setMargins(10, 10, 10, 10);
                            convertView.setLayoutParams(params);
                        }

                        String path = (String) item;
                        ImageView ivShowPic = ViewHolder.get(convertView,
                                R.id.ivProductPic)
                                .getView();
                        ImageView ivRemoveBtn = ViewHolder.get(convertView,
                                R.id.ivRemoveBtn)
                                .getView();
                        // Remove buttons stay hidden; pictures are changed only in
                        // ImageManageActivity.
                        ivRemoveBtn.setVisibility(View.GONE);
                        YMTImageLoader.imageloader(path, ivShowPic);
                        return convertView;
                    }

                });

        hplvImagesBinder.bind(hplv_add_product_images, urls);

        hplvImagesBinder.getItemClickedEvent().addEventHandler(
                new IEventHandler<ItemEventArgs>() {

                    @Override
                    public void process(Object sender, final ItemEventArgs args) {
                        if (!extrasType
                                .equals("Putaway")) {
                            if (extrasType
                                    .equals("ReadyPutaway")) {
                                UmentEventUtil.onEvent(EditProductActivity.this,
                                        UmengEventType.S_BTN_M_P_F_FORSALEEDIT_CLICK);
                            }
                        }
                        BrowsePicturesActivity.open(EditProductActivity.this,
                                imageUrls,
                                args.getIndex());
                    }
                });

        iv_add_product_publish_picture
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (extrasType
                                .equals("Putaway")) {
                            UmentEventUtil.onEvent(EditProductActivity.this,
                                    UmengEventType.S_BTN_M_P_F_ONSALEEDIT_CLICK);
                        } else if (extrasType
                                .equals("ReadyPutaway")) {
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("EXTRAS_PRODUCTID",
                                product.ProductId);
                        // Tells ImageManageActivity whether this is a listed product, from the
                        // trash flag set in onCreate.
                        bundle.putBoolean("data://from_putaway",
                                isShowTrash);
                        ActivityHelper.startActivity(EditProductActivity.this,
                                ImageManageActivity.class, bundle);
                    }
                });

        tv_add_product_photos_count.setText(urls.getItemCount()
                + "/" + MimevioEnvironment.getMaxUploadPicNum());
    }

    /**
     * Shows a message in the select-all error layout. Its button posts LiveEvent(0), closes the
     * dialog and finishes this screen.
     */
    private void alertDialog(String message) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(
                R.layout.ready_putaway_select_all_msgerr_alert_dialog_layout,
                null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(layout);
        dialog.show();
        TextView tvMessage = (TextView) layout.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        Button btAffirm = (Button) layout.findViewById(R.id.btAffirm);
        btAffirm.setText(TextHolder.get(R.string.products_by_live_case_product_select_all_putaway_msg_ok).getText());
        btAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new LiveEvent(0));
                dialog.dismiss();
                EditProductActivity.this.finish();
            }
        });

    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name. If both flags
     * are set, two dialogs open, one for each.
     */
    public void onEventMainThread(ProductsByLiveEvent data) {
        if (data != null) {
            if (data.isTimeOutCloseLive) {
                timeOverDialog("直播");
            }

            if (data.isReplayTimeOutCloseLive) {
                timeOverDialog("回播");
            }
        }
    }

    /**
     * Puts the given word into the formatted time-finished string and renders it as HTML.
     * Confirming marks the local liveInfo state as 1, closes the dialog and finishes.
     */
    private void timeOverDialog(String message) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(
                R.layout.ready_putaway_select_all_msgerr_alert_dialog_layout,
                null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(layout);
        dialog.show();

        TextView tvMessage = (TextView) layout.findViewById(R.id.tvMessage);
        final String tempString = message;

        tvMessage.setText(Html.fromHtml(TextHolder.get(
                R.string.edit_products_by_live_activity_product_time_finish_close,
                tempString).getText()));
        Button btAffirm = (Button) layout.findViewById(R.id.btAffirm);
        btAffirm.setText(TextHolder.get(R.string.products_by_live_case_product_select_all_putaway_msg_ok).getText());
        btAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveInfo.setActivityState(1);
                dialog.dismiss();
                EditProductActivity.this.finish();
            }
        });
    }

    /**
     * For a matching product id with a non-empty picture array, it refills imageUrls in place and
     * redraws the strip. An empty array keeps the current pictures.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction()
                    .equals("mimevio.action_PRODUCT_PICS_CHANGED")) {
                String id = intent
                        .getStringExtra("extra_id");
                String[] pictures = intent
                        .getStringArrayExtra("extra_data");

                if (!TextUtils.isEmpty(id) && id.equals(product.ProductId)
                        && pictures.length > 0) {
                    // 商品图片变更,更新界面
                    imageUrls.clear();
                    for (int i = 0; i < pictures.length; i++) {
                        imageUrls.add(pictures[i]);
                    }
                    setupImageData();
                }
            }
        }
    };

    /**
     * Both registrations from onCreate are removed before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Checks one price field as its focus changes. Thresholds are a percentage of the sale price:
     * a 60% rate on a price of 100 gives 60, so a VIP price of 59 shows the inline tip. A VIP
     * price of 100 shows a toast and clears the field. Gaining focus on VIP or new-customer with
     * no sale price sends focus back to the price.
     */
    private void popupTips(final EditText v, boolean hasFocus) {
        double vPrice = money_et_add_product_vip_price_content.getTextDouble();
        double pPrice = money_et_add_product_price_content.getTextDouble();
        double cPrice = money_et_add_product_new_custom_price_content.getTextDouble();

        double currentMinPrice_vip = MimevioEnvironment.getMinVipPrice();
        double currentRatePrice_vip = Double.valueOf(MimevioEnvironment.getVipPriceRate()) * 0.01
                * pPrice;
        int currentRate_vip = MimevioEnvironment.getVipPriceRate();
        String minTips_vip = "VIP价最低不能小于" + currentMinPrice_vip;
        String rateTips_vip = "提醒一下咯~哈尼设置的价格低于售价的" + currentRate_vip + "%咯";
        String maxOverPrice_vip = "VIP价必须小于售价！";

        double currentMinPrice_customer = MimevioEnvironment.getMinNewCustomerPrice();
        double currentRatePrice_customer = Double
                .valueOf(MimevioEnvironment.getCustomerPriceRate()) * 0.01 * pPrice;
        int currentRate_customer = MimevioEnvironment.getCustomerPriceRate();
        String minTips_customer = "新客价最低不能小于" + currentMinPrice_customer;
        String rateTips_customer = "提醒一下咯~哈尼设置的价格低于售价的" + currentRate_customer + "%咯";
        String maxOverPrice_customer = "新客价必须小于售价！";

        // 弹框并重置
        if (!hasFocus) {
            switch (v.getId()) {
            // 售价失去焦点时，判断是否小于5
                case R.id.money_et_add_product_price_content:
                    // Leaving the sale price empties both dependent prices before checking it. A
                    // price between 0 and 5, or an empty one, then shows a toast and pulls focus
                    // back.
                    money_et_add_product_new_custom_price_content
                            .setText("");
                    money_et_add_product_vip_price_content.setText("");
                    if (pPrice < 5.0 && pPrice > 0.00) {
                        GlobalUtil
                                .shortToast(this, "售价最低不能小于5");
                        requestFocus(money_et_add_product_price_content);
                        return;
                    } else {
                        if (TextUtils.isEmpty(money_et_add_product_price_content
                                .getText().toString())) {
                            GlobalUtil
                                    .shortToast(this, "售价不能为空");
                            requestFocus(money_et_add_product_price_content);
                            return;
                        }
                    }
                    break;
                // An empty VIP price is accepted. Zero or below 5 is refused and cleared. At or
                // below the rate threshold, only the inline tip appears and the value stays. Equal
                // to or above the sale price is refused and cleared.
                case R.id.money_et_add_product_vip_price_content:
                    if (TextUtils.isEmpty(
                            money_et_add_product_vip_price_content.getText().toString())) {
                        return;
                    } else if (vPrice == 0.00) {
                        GlobalUtil.shortToast(this,
                                minTips_vip);
                        requestFocus(money_et_add_product_vip_price_content);
                        return;
                    } else if (vPrice < 5.0 && vPrice > 0.00) {
                        GlobalUtil.shortToast(this,
                                minTips_vip);
                        requestFocus(money_et_add_product_vip_price_content);
                        return;
                    } else if (pPrice != 0.00 && vPrice != 0.00) {
                        if (vPrice <= currentRatePrice_vip) {
                            AddProductActivity.showErrorTips(vipPriceErrorTips_TV,
                                    rateTips_vip);
                            return;
                        } else if (vPrice >= pPrice) {
                            GlobalUtil.shortToast(this,
                                    maxOverPrice_vip);
                            requestFocus(money_et_add_product_vip_price_content);
                            return;
                        }
                    }
                    // Reached only after every VIP check has passed, so a stale inline tip is
                    // hidden.
                    vipPriceErrorTips_TV.setVisibility(View.GONE);
                    break;
                // Same rules as the VIP branch, using the new-customer minimum and rate.
                case R.id.money_et_add_product_new_custom_price_content:
                    if (TextUtils.isEmpty(
                            money_et_add_product_new_custom_price_content.getText().toString())) {
                        return;
                    } else if (cPrice == 0.00) {
                        GlobalUtil.shortToast(this,
                                minTips_customer);
                        requestFocus(money_et_add_product_new_custom_price_content);
                        return;
                    } else if (cPrice < 5.0 && cPrice > 0.00) {
                        GlobalUtil.shortToast(this,
                                minTips_customer);
                        requestFocus(money_et_add_product_new_custom_price_content);
                        return;
                    } else if (pPrice != 0.00 && cPrice != 0.00) {
                        if (cPrice <= currentRatePrice_customer) {
                            AddProductActivity.showErrorTips(customerPriceErrorTips_TV,
                                    rateTips_customer);
                            return;
                        } else if (cPrice >= pPrice) {
                            GlobalUtil.shortToast(this,
                                    maxOverPrice_customer);
                            requestFocus(money_et_add_product_new_custom_price_content);
                            return;
                        }
                    }
                    customerPriceErrorTips_TV.setVisibility(View.GONE);
                    break;
            }
        }

        // 未设置售价就设置VIP/新客价时
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.money_et_add_product_vip_price_content:
                    if (TextUtils
                            .isEmpty(money_et_add_product_price_content.getText()
                                    .toString())) {
                        GlobalUtil.shortToast(this,
                                "请先填写售价");
                        requestFocus(money_et_add_product_price_content);
                    }
                    break;
                case R.id.money_et_add_product_new_custom_price_content:
                    if (TextUtils
                            .isEmpty(money_et_add_product_price_content.getText()
                                    .toString())) {
                        GlobalUtil.shortToast(this,
                                "请先填写售价");
                        requestFocus(money_et_add_product_price_content);
                    }
                    break;
            }
        }
    }

    /**
     * Clears the field and refocuses it 100 ms later through a Handler on the calling thread, so
     * the focus change in progress completes before focus is taken back.
     */
    private void requestFocus(final EditText et) {
        final EditText et1 = et;
        if (et1 != null)
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    et1.setText("");
                    et1.requestFocus();
                }
            }, 100L);
    }

    /**
     * Records the mode's return analytics, then hands the yes and no labels and the prompt to
     * UIFrameHelper.confimView; this method does not finish the activity itself.
     */
    private void closeFinish() {
        if (extrasType.equals("Putaway")) {
            UmentEventUtil.onEvent(this,
                    UmengEventType.S_BTN_RETURN_F_ONSALEEDIT_CLICK);
        } else if (extrasType.equals("ReadyPutaway")) {
            UmentEventUtil.onEvent(this,
                    UmengEventType.S_BTN_RETURN_F_FORSALEEDIT_CLICK);
        }

        String yesTip = "是哒";
        String noTip = "不," + "点错了";
        String hintInfo = "哈尼,确定要放弃编辑商品吗?";
        UIFrameHelper.confimView(this, yesTip,
                noTip, hintInfo);
    }

    /**
     * Resets every input to its defaults: no pictures, with the add button shown, stock "1", tax
     * and free shipping checked, risk and recommend unchecked. It also scrolls to the top and
     * dismisses the popup if it is showing.
     */
    private void clearAllInput() {
        imageUrls.clear();
        setupImageData();
        rl_add_product_image_list_container.setVisibility(View.GONE);
        ib_add_product_publish_live_mall_photos.setVisibility(View.VISIBLE);
        et_add_product_content.setText("");
        mSelectedBrandList.clear();
        initSelectedBrandContainer(mSelectedBrandList);
        mSelectedCategoryList.clear();
        initSelectedCategoryContainer(mSelectedCategoryList);
        money_et_add_product_price_content.setText("");
        money_et_add_product_vip_price_content.setText("");
        money_et_add_product_new_custom_price_content.setText("");
        et_add_product_setStockEdit.setText("1");
        et_add_product_limit_number_content.setText("");
        tb_add_product_tax.setChecked(true);
        tb_add_product_isFreeShipping.setChecked(true);
        tb_add_product_cut_risk.setChecked(false);
        tb_add_product_recommend.setChecked(false);
        sv_add_product_scrollView.fullScroll(ScrollView.FOCUS_UP);
        specifEntities.removeAllItems();
        plvCheckedSpecifsBinder.getAdapter().notifyDataSetInvalidated();
        tv_add_product_select_standard_txt.setVisibility(View.VISIBLE);

        if (mMyPopupWindow.popupWindow != null
                && mMyPopupWindow.popupWindow.isShowing()) {
            mMyPopupWindow.popupWindow.dismiss();
        }
    }

    /**
     * Launches this screen. extrasType should be "Putaway" or "ReadyPutaway", and liveEntity must
     * carry an id, start time and end time, or onCreate finishes at once.
     */
    public static void open(Context context, LiveInfoGeneric liveEntity, Product product,
            String extrasType) {
        Intent intent = new Intent(context, EditProductActivity.class);
        intent.putExtra(OBJ_LIVEINFO, liveEntity);
        intent.putExtra(OBJ_PRODUCT, product);
        intent.putExtra(EXTRAS_TYPE, extrasType);
        context.startActivity(intent);
    }
}
