/*
 * Drives the add-product screen opened for a live session. It collects photos, a description,
 * prices, stock, a purchase limit, flags, a brand, a category, specifications, a delivery type and
 * a local-return choice, checks them, and posts them as JSON to the product API. onCreate reads
 * the live info, id and state from the intent, wires every widget in setupViews, and asks the
 * server how many products are already pinned. Child screens report back through onActivityResult,
 * a message handler and a local broadcast. Publishing runs checkAddProductData, then
 * addNewProduct, then addProductV2; on success, clearAllInput resets the form and the pinned count
 * is fetched again.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.mimevio.seller.models.AddProductModel;
import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.models.LivesModel;
import com.mimevio.seller.reconstract.live.models.RecommendProductCountModel;
import com.mimevio.seller.reconstract.live.ui.LiveDetailActivity;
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
import com.mimevio.seller.util.JsonUtil;
import com.mimevio.seller.util.StringUtil;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.util.YMTRequestUtil;
import com.mimevio.seller.widgets.CreateLiveSelectedBrandsView;
import com.mimevio.seller.widgets.MyPopupWindow;
import com.tortanix.framework.app.App;
import com.tortanix.framework.binder.IContainerBinder;
import com.tortanix.framework.binder.IItemBinder;
import com.tortanix.framework.binder.container.HorPlainListViewBinder;
import com.tortanix.framework.binder.container.PlainListViewBinder;
import com.tortanix.framework.data.DataList;
import com.tortanix.framework.data.IDataList;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.event.ItemEventArgs;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.holder.ViewHolder;
import com.tortanix.framework.http.volley.YMTAPIStatus;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Expects all three live extras; the static open() at the bottom builds an intent that carries
 * them.
 */
public class AddProductActivity extends BaseActivity {

    /**
     * Extra key under which CameraActivity returns the chosen image URL list; onActivityResult
     * reads it for request code 241.
     */
    public final static String EXTRAS_CAMERA_IMAGEURLS = "extras://extras_camera_imageurls";
    /**
     * Extra key for the live id, which is sent as ActivityId with the product and used to query
     * the pinned-product count.
     */
    public final static String EXTRAS_LIVE_ID = "extras://extras_live_id";
    /**
     * Extra key for the live state. When the extra is absent, onCreate falls back to 1, which
     * hides both publish buttons in refreshAddProductRecommendState.
     */
    public final static String EXTRAS_LIVE_STATE = "extras://extras_live_state";
    /**
     * Extra key for the serialized live info. initSelectDelivery and clearAllInput dereference it,
     * so a launch without it fails as soon as setupViews reaches the delivery setup.
     */
    public final static String EXTRAS_LIVE_INFO = "exras://extras_live-info";

    /**
     * Description bounds in characters. The field is told both limits, and checkAddProductData
     * separately refuses text shorter than the minimum as counted by StringUtil.getCharLength.
     */
    private final int DESCRIPTION_MIN_LENGTH = 4;
    private final int DESCRIPTION_MAX_LENGTH = 160;
    /**
     * Filled by App.get().inject in onCreate, which runs before setupSpecificationView registers
     * its message handler on this service.
     */
    @Inject
    IMessageService messageService;
    @InjectView(R.id.hplv_add_product_images)
    HorPlainListView hplv_add_product_images;
    @InjectView(R.id.ib_native_sales_return_type_tip)
    ImageView ib_native_sales_return_type_tip;
    @InjectView(R.id.et_add_product_content)
    FixMaxEditText et_add_product_content;
    @InjectView(R.id.tv_add_product_content_count)
    TextView tv_add_product_content_count;
    @InjectView(R.id.iv_add_product_publish_picture)
    ImageView iv_add_product_publish_picture;
    @InjectView(R.id.rl_add_product_image_list_container)
    View rl_add_product_image_list_container;
    @InjectView(R.id.ib_add_product_publish_live_mall_photos)
    ImageButton ib_add_product_publish_live_mall_photos;
    @InjectView(R.id.tv_add_product_photos_tip)
    TextView tv_add_product_photos_tip;
    @InjectView(R.id.tv_add_product_photos_count)
    TextView tv_add_product_photos_count;
    @InjectView(R.id.rl_add_product_recommend_container)
    View rl_add_product_recommend_container;
    @InjectView(R.id.tb_add_product_isFreeShipping)
    CheckBox tb_add_product_isFreeShipping;
    @InjectView(R.id.tb_add_product_tax)
    CheckBox tb_add_product_tax;
    @InjectView(R.id.tb_add_product_cut_risk)
    CheckBox tb_add_product_cut_risk;
    @InjectView(R.id.rl_add_product_new_custom_price_tip)
    RelativeLayout rl_add_product_new_custom_price_tip;
    @InjectView(R.id.ib_add_product_new_custom_price_tip)
    ImageButton ib_add_product_new_custom_price_tip;
    @InjectView(R.id.rl_add_product_vip_price_tip)
    RelativeLayout rl_add_product_vip_price_tip;
    @InjectView(R.id.ib_add_product_vip_price_tip)
    ImageButton ib_add_product_vip_price_tip;
    @InjectView(R.id.rl_add_product_price_tip)
    RelativeLayout rl_add_product_price_tip;
    @InjectView(R.id.ib_add_product_price_tip)
    ImageButton ib_add_product_price_tip;
    @InjectView(R.id.customLinearLayout_add_product_root_linear)
    CustomRelativeLayout customLinearLayout_add_product_root_linear;
    @InjectView(R.id.sv_add_product_scrollView)
    ScrollView sv_add_product_scrollView;
    @InjectView(R.id.titlebar_menu_gotoactivity)
    TextView goToActivity_TV;
    @InjectView(R.id.titlebar_close_button)
    ImageButton retrun_IB;
    @InjectView(R.id.tb_add_product_recommend)
    CheckBox tb_add_product_recommend;
    @InjectView(R.id.tv_add_product_wait_putaway)
    TextView tv_add_product_wait_putaway;
    @InjectView(R.id.tv_add_product_immediate_publish)
    TextView tv_add_product_immediate_publish;
    @InjectView(R.id.btn_add_product_decButton)
    Button btn_add_product_decButton;
    @InjectView(R.id.btn_add_product_incButton)
    Button btn_add_product_incButton;
    @InjectView(R.id.money_et_add_product_price_content)
    MoneyEditTextView money_et_add_product_price_content;
    //老客价
    @InjectView(R.id.money_et_add_product_vip_price_content)
    MoneyEditTextView money_et_add_product_vip_price_content;
    //新客价
    @InjectView(R.id.money_et_add_product_new_custom_price_content)
    MoneyEditTextView money_et_add_product_new_custom_price_content;
    @InjectView(R.id.et_add_product_setStockEdit)
    EditText et_add_product_setStockEdit;
    @InjectView(R.id.et_add_product_limit_number_content)
    EditText et_add_product_limit_number_content;
    @InjectView(R.id.rl_headerbar_container)
    View rlTitleBar;
    /*** 推荐 ***/
    @InjectView(R.id.tv_add_product_recommend_count_txt)
    TextView tv_add_product_recommend_count_txt;
    @InjectView(R.id.ll_add_product_recommend_and_divider)
    View ll_add_product_recommend_and_divider;
    @InjectView(R.id.tv_customer_price_error_tips)
    TextView customerPriceErrorTips_TV;
    @InjectView(R.id.tv_vip_price_error_tips)
    TextView vipPriceErrorTips_TV;
    @InjectView(R.id.tv_native_sales_return_type)
    TextView tv_native_sales_return_type;
    @InjectView(R.id.iv_native_sales_return_type_right_arrow_icon)
    ImageView iv_native_sales_return_type_right_arrow_icon;
    @InjectView(R.id.select_brand_add_product_contain_brand_selected)
    CreateLiveSelectedBrandsView selectBrandAddProductContainBrandSelectedView;
    @InjectView(R.id.select_brand_add_product_contain_category_selected)
    CreateLiveSelectedBrandsView selectBrandAddProductContainCategorySelectedView;
    @InjectView(R.id.rl_add_product_select_brand_container)
    RelativeLayout rl_add_product_select_brand_container;
    @InjectView(R.id.rl_add_product_select_category_container)
    RelativeLayout rl_add_product_select_category_container;
    @InjectView(R.id.pb_add_product_select_brand)
    ProgressBar pb_add_product_select_brand;
    @InjectView(R.id.pb_add_product_select_category)
    ProgressBar pb_add_product_select_category;
    @InjectView(R.id.chooseLiveDeliveryView)
    ChooseLiveDeliveryView chooseLiveDeliveryView;
    @InjectView(R.id.tv_add_product_select_standard_txt)
    TextView tv_add_product_select_standard_txt;
    @InjectView(R.id.rl_add_product_select_standard_container)
    View rl_add_product_select_standard_container;
    /**
     * Picked image URLs. It is null until the camera first returns, is replaced on each camera
     * result, and is refilled in place by the picture-change broadcast and emptied by
     * clearAllInput.
     */
    private ArrayList<String> imageUrls;
    /**
     * These string values are copied from the fields by checkAddProductData just before submission
     * and are not kept up to date while the user types.
     */
    private String customPrice;
    private String vipPrice;
    private String price;
    private String stock;
    private String des;
    /**
     * These three checkbox mirrors are seeded from the layout's checked state in setupViews and
     * then updated by their change listeners; addNewProduct reads the mirrors, not the boxes.
     */
    private boolean isFreeShipping;
    private boolean isRiskTip;
    private boolean isTax;
    /**
     * Number of pinned products in this live. It is loaded from the server and moved up or down by
     * one as the recommend toggle changes; the remaining quota shown is getRecommendProductNum()
     * minus this value.
     */
    private int onTopNum;
    private String limitOfBuy;
    /**
     * Selects one of the button layouts in refreshAddProductRecommendState: 0, -1, 1, or any other
     * value.
     */
    private int liveState;
    private CreateLiveSelectedBrandAdapter mAddProductSelectedBrandAdapter;
    /**
     * Adapter rows rebuilt by initSelectedBrandContainer. This list object is cleared and refilled
     * rather than replaced, and it is the same object the adapter is handed.
     */
    private List<YMTAdapterDataItem> mSelectBrandDataSource = new ArrayList<YMTAdapterDataItem>();
    /**
     * Brands chosen on the selection screen or taken from a recommendation. Only the first one is
     * sent on submit.
     */
    private ArrayList<BrandDataItem> mSelectedBrandList = new ArrayList<>();

    private List<YMTAdapterDataItem> mSelectCategoryDataSource = new ArrayList<YMTAdapterDataItem>();
    private CreateLiveSelectedCategoryAdapter mAppProductSelectedCategoryAdapter;
    /**
     * Categories chosen on the selection screen or matched from a recommendation. As with brands,
     * only the first one is sent.
     */
    private ArrayList<CategoryDataItem> mSelectedCategoryList = new ArrayList<>();
    private SelectBrandController mSelectBrandController;
    private SelectCategoryManager mSelectCategoryManager;
    /**
     * Last recommendation response. Its Brands list can become mSelectedBrandList itself, so
     * removing a chip also removes it from the list that addProductSelectLiveBrand forwards.
     */
    private ProductRecommendBrandDataItem mProductRecommendBrandDataItem = new ProductRecommendBrandDataItem();
    private String liveId;
    private YMTApiCallback recommendBrandsCallback;
    /**
     * Live info from the intent. It is used for the enter-live shortcut and to preset the delivery
     * type, both at start-up and after each reset.
     */
    private LiveInfoGeneric liveInfoGeneric;
    private PlainListView plv_add_product_select_specifs;
    /**
     * Chosen specifications, each an entry of the form "name@value1,value2". After the first
     * specification message this is the very list the binder shows, so clearing it empties the
     * view.
     */
    DataList<String> specifEntities = new DataList<>();
    private PlainListViewBinder plvCheckedSpecifsBinder;
    /**
     * Sent as ExpireHours. A positive value goes as its number, so the initial 8 is sent as "8";
     * zero or less is sent as "0.5".
     */
    private int mLefttime = 8;
    /**
     * Restarted at the end of each submitUmeng, so the next report measures from the previous one.
     */
    private long createTime;//打开界面的时间（用来记录在界面内停留的时间用

    /**
     * Only its popupWindow is touched here; clearAllInput dismisses it if it is showing.
     */
    MyPopupWindow mMyPopupWindow = new MyPopupWindow();

    /**
     * 其他参数
     */
    private boolean isProductComplete = false; //是不是完成了添加商品这个动作
    /**
     * Set by whichever publish button was tapped, before validation. It is sent as OnShelfNow and,
     * on success, picks LiveEvent code 4 (true) or 5 (false).
     */
    boolean isImmediatePublish;
    /**
     * Created on first use by setHelperMMPopWindow and reused for every price tip afterwards.
     */
    HelperMMPopWindow helperMMPopWindow;

    /**
     * Close button. When checkIsEdited finds any input moved away from its defaults, closeFinish
     * asks for confirmation; otherwise the screen finishes at once. onBackPressed applies the same
     * rule.
     */
    @OnClick(R.id.titlebar_close_button)
    public void setGoToActivity() {
        if (checkIsEdited()) {
            closeFinish();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_new);
        // The layout must be set before ButterKnife binds the views. Injection must run before
        // setupSpecificationView uses messageService.
        App.get().inject(this);
        ButterKnife.inject(this);
        createTime = System.currentTimeMillis();

        // Created before setupViews because the pinned-count request started there dismisses this
        // dialog in both of its callbacks.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);

        UmentEventUtil.onEvent(this, UmengEventType.S_PG_ADDGOODS);

        // A missing state defaults to 1, which hides the recommend row and both publish buttons.
        liveState = getIntent().getIntExtra(EXTRAS_LIVE_STATE, 1);
        liveId = getIntent().getStringExtra(EXTRAS_LIVE_ID);
        liveInfoGeneric = (LiveInfoGeneric) getIntent().getSerializableExtra(EXTRAS_LIVE_INFO);
        // 对应滑动和软键盘冲突
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Both managers must exist before any recommendation request or response can arrive; the
        // category manager supplies the local list that recommended ids are matched against.
        mSelectCategoryManager = new SelectCategoryManager();
        mSelectBrandController = new SelectBrandController();
        // setupViews ends with initSelectDelivery, which reads liveInfoGeneric, so the extras
        // above must already be loaded.
        setupViews();
        setupSpecificationView();
        // mReceiver acts only on the pictures-changed action; the other two actions reach it and
        // have no effect. onDestroy undoes the registration.
        IntentFilter intentFilter = new IntentFilter("mimevio.action_PRODUCT_PICS_CHANGED");
        intentFilter.addAction("update_trash_status");
        intentFilter.addAction("PIC_DELETE_SUCCESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Current wall-clock time in milliseconds, used by submitUmeng to measure time on screen.
     */
    public long useTime() {
        long useTime = System.currentTimeMillis();
        return useTime;
    }

    /**
     * Reports the whole seconds spent since createTime under the given event and then restarts the
     * clock. A clock that went backwards gives 0, and a gap beyond int range gives
     * Integer.MAX_VALUE. For example, 95,400 ms elapsed reports 95. Any exception is logged and
     * swallowed, so publishing goes on.
     */
    public void submitUmeng(String umengEventType) {
        try {
            int time = 0;
            if (useTime() - createTime > Integer.MAX_VALUE){
                time = Integer.MAX_VALUE;
            } else if (useTime() - createTime < 0){
                time = 0;
            } else if (useTime() - createTime < Integer.MIN_VALUE){
                time = 0;
            } else {
                // The int cast applies before the division; the branches above keep the elapsed
                // milliseconds within int range, so the cast does not wrap.
                time = (int) (useTime() - createTime) / 1000;
            }
            UmentEventUtil.onEventDefaultMapValue(this, umengEventType, time);
            // The restart means a second publish from the same screen reports only the time since
            // the first.
            createTime = System.currentTimeMillis();
        } catch (Exception e) {
            Logger.error(AddProductActivity.class,e.toString());
        }
    }

    private void setupSpecificationView() {
        new DataList<>();
        rl_add_product_select_standard_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_BTN_SIZE_F_AD_CLICK);

                // Clears the shared current-product id before opening the specification screen;
                // the entry click below does the same.
                App.get().getDataSet().setData("data://curr_product_id", null);
                Intent intent = new Intent(AddProductActivity.this, SpecificationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("data://specifications", true);
                intent.putExtra("trans_buddle_data", bundle);
                startActivity(intent);
            }
        });

        plvCheckedSpecifsBinder = new PlainListViewBinder(new IItemBinder() {
            @Override
            public View onCreateItemView(View convertView, Object item, IContainerBinder container) {
                // Each bound entry has the form "name@values". The message handler keeps only
                // entries that split into exactly two parts, so entities[1] exists for every item
                // that reaches this binder.
                String[] entities = ((String)item).split("@");
                if (convertView == null)
                    convertView = ViewHolder.create(AddProductActivity.this, R.layout.item_checked_specif).getView();
                if (convertView != null) {
                    TextView tvSpecifName = (TextView) ViewHolder.get(convertView, R.id.tvCheckedSpecifName).getView();
                    tvSpecifName.setText(entities[0]);
                    TextView tvEntities = (TextView) ViewHolder.get(convertView, R.id.tvCheckedEntities).getView();
                    tvEntities.setText(entities[1]);
                }
                return convertView;
            }
        });

        plvCheckedSpecifsBinder.getItemClickedEvent().addEventHandler(new IEventHandler<ItemEventArgs>() {
            @Override
            public void process(Object o, ItemEventArgs itemEventArgs) {
                App.get().getDataSet().setData("data://curr_product_id",null);
                Bundle bundle = new Bundle();
                if (specifEntities == null) {
                    bundle.putString("data://specifications", null);
                }
                Intent intent = new Intent(AddProductActivity.this, SpecificationActivity.class);
                bundle.putBoolean("data://specifications",true);
                intent.putExtra("trans_buddle_data", bundle);
                startActivity(intent);
            }
        });

        // The list view is looked up by id instead of being bound by ButterKnife; the message
        // handler below binds into it.
        plv_add_product_select_specifs = (PlainListView) ViewHolder.get(this, R.id.plv_add_product_select_specifs).getView();
        messageService.addOnlyOneHandler("msg://specification_choosen", new IMessageHandler() {
            @Override
            public void process(Object sender, Message msg) {
                DataList<String> oriEntities = (DataList<String>) msg.getData();
                // The received list is replaced, not merged. Entries that do not split into
                // exactly name and values are dropped. An empty result shows the placeholder text
                // again, and the empty list is bound in place of the previous one.
                specifEntities = new DataList<>();
                for (int i = 0; i < oriEntities.getItemCount(); ++i) {
                    String oriEntity = oriEntities.getItem(i);
                    // For example, "Color@Red,Blue" is kept, while "Color" and "a@b@c" are
                    // dropped.
                    String[] stings = oriEntity.split("@");
                    if (stings.length == 2)
                        specifEntities.addItem(oriEntity);
                }
                if (specifEntities.getItemCount() > 0) {
                    tv_add_product_select_standard_txt.setVisibility(View.GONE);
                    plvCheckedSpecifsBinder.bind(plv_add_product_select_specifs, specifEntities);
                } else {
                    tv_add_product_select_standard_txt.setVisibility(View.VISIBLE);
                    plvCheckedSpecifsBinder.bind(plv_add_product_select_specifs, specifEntities);
                }
            }
        });
    }

    /**
     * 直播-加购物-品牌和分类
     */
    public YMTApiCallback getRecommendBrandsCallback() {
        // Builds a fresh callback on every call and also stores it in recommendBrandsCallback.
        // Both outcomes hide the spinners before doing anything else.
        recommendBrandsCallback = new YMTApiCallback() {
            @Override
            public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
                setRecommendViewisShow(false);
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                setRecommendViewisShow(false);
                mProductRecommendBrandDataItem = (ProductRecommendBrandDataItem) data;
                // Recommended brands are applied only while the user has none selected, so a brand
                // picked on the selection screen is not overwritten by a later recommendation.
                if (mProductRecommendBrandDataItem != null && mProductRecommendBrandDataItem.Brands != null
                        && !mProductRecommendBrandDataItem.Brands.isEmpty() && mProductRecommendBrandDataItem.Brands.size() > 0) {
                    if (mSelectedBrandList == null || mSelectedBrandList.size() <= 0) {
                        // The recommended list object itself becomes the selection, not a copy.
                        mSelectedBrandList = mProductRecommendBrandDataItem.Brands;
                        initSelectedBrandContainer(mProductRecommendBrandDataItem.Brands);
                    }
                }

                if (mProductRecommendBrandDataItem != null && mProductRecommendBrandDataItem.Categorys != null
                        && !mProductRecommendBrandDataItem.Categorys.isEmpty() && mProductRecommendBrandDataItem.Categorys.size() > 0) {
                    if (mSelectedCategoryList == null || mSelectedCategoryList.size() <= 0) {
                        ArrayList<CategoryDataItem> tempCategorys = new ArrayList<>();
                        int length = mProductRecommendBrandDataItem.Categorys.size();
                        if (length > 0) {
                            for (int i = 0; i < length; i++) {
                                // Each recommended category is matched by CategoryId against the
                                // manager's local list, and the local item is the one kept. For
                                // recommended ids [A, B] and a local list holding only B, the
                                // selection becomes [B]. Recommended ids with no local match are
                                // dropped.
                                for (int j = 0; j < mSelectCategoryManager.getCategoryDataItemList().size(); j++) {
                                    if (mProductRecommendBrandDataItem.Categorys.get(i).CategoryId
                                            .equals(mSelectCategoryManager.getCategoryDataItemList().get(j).CategoryId)) {
                                        tempCategorys.add(mSelectCategoryManager.getCategoryDataItemList().get(j));
                                    }
                                }
                            }
                        }
                        // If nothing matched, the current empty selection is left as it was.
                        if (tempCategorys != null && !tempCategorys.isEmpty() && tempCategorys.size() > 0) {
                            mSelectedCategoryList = tempCategorys;
                            initSelectedCategoryContainer(tempCategorys);
                        }
                    }
                }
            }
        };
        return recommendBrandsCallback;
    }

    /**
     * 直播-加购物-品牌和分类
     */
    public void getBrandAndCategory(String sellerId, String productDesc) {
        // Shows the spinners, then asks for brand and category recommendations for this seller id
        // and description text; the results arrive in the callback built by
        // getRecommendBrandsCallback.
        setRecommendViewisShow(true);
        mSelectBrandController.getRecommendToProductBrandListTOAddProduct(sellerId, productDesc, getRecommendBrandsCallback());
    }

    /**
     * Passing true swaps the selected-brand and selected-category views for spinners while a
     * recommendation request runs; passing false restores them.
     */
    public void setRecommendViewisShow(boolean isShow) {
        if (isShow) {
            pb_add_product_select_category.setVisibility(View.VISIBLE);
            pb_add_product_select_brand.setVisibility(View.VISIBLE);
            selectBrandAddProductContainBrandSelectedView.setVisibility(View.GONE);
            selectBrandAddProductContainCategorySelectedView.setVisibility(View.GONE);
        } else {
            pb_add_product_select_category.setVisibility(View.GONE);
            pb_add_product_select_brand.setVisibility(View.GONE);
            selectBrandAddProductContainBrandSelectedView.setVisibility(View.VISIBLE);
            selectBrandAddProductContainCategorySelectedView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Configures every form widget and its listeners and seeds the stock with 1. It then requests
     * the pinned count and sets up the delivery and local-return pickers. It runs once, from
     * onCreate, after the views are bound.
     */
    protected void setupViews() {
        goToActivity_TV.setVisibility(View.VISIBLE);
        goToActivity_TV.setText("进入直播");
        retrun_IB.setImageResource(R.drawable.back_icon);

        // Converts the live info into a LiveEntity by a JSON round trip, opens the live detail
        // screen and finishes this one. Without live info, the tap only logs the analytics event.
        goToActivity_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_BTN_T_LD_F_AD_CLICK);
                if (liveInfoGeneric != null) {
                    LiveDetailActivity.open(AddProductActivity.this, JsonUtil.fromJson(JsonUtil.toJson(liveInfoGeneric), LivesModel.LiveEntity.class));
                    finish();
                }
            }
        });
        TextView titlebar_title_text = (TextView) ViewHolder.get(this, R.id.titlebar_title_txt).getView();
        titlebar_title_text.setText(TextHolder.get(R.string.tab_new_product).getText());

        // The image strip stays hidden and the add button shows until setupImageData has images to
        // display.
        rl_add_product_image_list_container.setVisibility(View.GONE);
        ib_add_product_publish_live_mall_photos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_PG_ADDPICS_F_AD_CLICK);
                Bundle bundle = new Bundle();
                bundle.putInt("request_type", 1);
                bundle.putBoolean("data://IS_CHECK_SIZE", true);
                // Request code 241 is matched in onActivityResult, which reads the URL list from
                // EXTRAS_CAMERA_IMAGEURLS.
                ActivityHelper.startActivityForResult(AddProductActivity.this, CameraActivity.class, 241, bundle);

            }
        });
        // The hint text is filled with the environment's maximum picture count, the same limit
        // checkAddProductData and the count label use.
        tv_add_product_photos_tip.setText(TextHolder.get(R.string.tv_add_product_photos_tip, MimevioEnvironment.getMaxUploadPicNum()).getText());

        et_add_product_content.setMaxLength(DESCRIPTION_MAX_LENGTH);
        et_add_product_content.setMinLength(DESCRIPTION_MIN_LENGTH);
        et_add_product_content.setPromptTextView(tv_add_product_content_count);
        // Records whether the description field has focus; the value is kept in
        // introduceEditTextHasFocus.
        et_add_product_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                introduceEditTextHasFocus = hasFocus;
            }
        });
        // Returning true for the GO action consumes it, so the GO key does nothing further in the
        // description field; other actions get default handling.
        et_add_product_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return actionId == EditorInfo.IME_ACTION_GO;
            }
        });

        /**
         * 售价
         */
        rl_add_product_price_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row logs an analytics event and shows the help popup. Tapping the
                // icon below shows the same popup without logging; the VIP and new-customer rows
                // follow the same pattern.
                UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_BTN_PRICE_F_AD_CLICK);
                setHelperMMPopWindow(rl_add_product_price_tip, 0, 0, TextHolder.get(R.string.ib_add_product_price_tip).getText());
            }
        });
        money_et_add_product_price_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the delivery view in step with the sale price on every keystroke, not only
                // at submit time.
                chooseLiveDeliveryView.setPrice(editable.toString());
                chooseLiveDeliveryView.isSubmit(false);
            }
        });
        money_et_add_product_price_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus here validates the sale price and clears both dependent prices;
                // gaining focus does nothing for this field. See popupTips.
                popupTips(money_et_add_product_price_content, hasFocus);
            }
        });
        ib_add_product_price_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHelperMMPopWindow(rl_add_product_price_tip, 0, 0, TextHolder.get(R.string.ib_add_product_price_tip).getText());

            }
        });

        /**
         * vip价
         */
        rl_add_product_vip_price_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_BTN_VIP_F_AD_CLICK);
                setHelperMMPopWindow(rl_add_product_vip_price_tip, 0, 0, TextHolder.get(R.string.ib_add_product_vip_price_tip).getText());
            }
        });
        ib_add_product_vip_price_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHelperMMPopWindow(rl_add_product_vip_price_tip, 0, 0, TextHolder.get(R.string.ib_add_product_vip_price_tip).getText());
            }
        });

        /**
         * 新客价
         */
        rl_add_product_new_custom_price_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_BTN_N_C_F_AD_CLICK);
                setHelperMMPopWindow(rl_add_product_new_custom_price_tip, 0, 0, TextHolder.get(R.string.ib_add_product_new_custom_price_tip).getText());
            }
        });
        ib_add_product_new_custom_price_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHelperMMPopWindow(rl_add_product_new_custom_price_tip, 0, 0, TextHolder.get(R.string.ib_add_product_new_custom_price_tip).getText());
            }
        });


        // The VIP and new-customer fields check their value against the sale price when they lose
        // focus, and send focus back to the sale price when they gain it while it is empty.
        money_et_add_product_vip_price_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                popupTips(money_et_add_product_vip_price_content, hasFocus);
            }
        });
        money_et_add_product_new_custom_price_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                popupTips(money_et_add_product_new_custom_price_content, hasFocus);
            }
        });

        /**
         * 库存
         */
        et_add_product_setStockEdit.setText("1");
        // Stock starts as "1", which is set before this watcher is attached, so the initial value
        // is not run through it. checkIsEdited treats 1 as untouched.
        et_add_product_setStockEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // Empty text disables the decrement button, and no number is parsed.
                if(StringUtil.isEmpty(temp)) {
                    btn_add_product_decButton.setEnabled(false);
                } else {
                    temp = s.toString().trim();
                    // Any positive value enables decrement.
                    if(Integer.valueOf(temp) > 0) {
                        btn_add_product_decButton.setEnabled(true);
                    }
                    int num = Integer.valueOf(temp);
                    // "0" disables decrement. Values above 100000 are capped, so "250000" becomes
                    // "100000"; that setText runs this watcher once more, and on the second pass
                    // it sees 100000 and changes nothing.
                    if (StringUtil.isEmpty(temp) || temp.equals("0")) {
                        btn_add_product_decButton.setEnabled(false);
                        if (temp.equals("0")) {
                        }
                    } else if (!StringUtil.isEmpty(temp) && num > 100000) {
                        // 将超过10万的数据修改为10万
                        et_add_product_setStockEdit.setText(String.valueOf(100000));
                    }
                }
            }
        });
        // Decrements by one, then resets to "1" with a toast when the result is zero or below. For
        // example, "1" becomes "0", takes the first branch and returns to "1"; "0" becomes "-1",
        // takes the second branch and also returns to "1".
        btn_add_product_decButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp = Integer.parseInt(et_add_product_setStockEdit.getText().toString());
                et_add_product_setStockEdit.setText(String.valueOf(temp - 1));
                if (TextUtils.isEmpty(et_add_product_setStockEdit.getText().toString()) || et_add_product_setStockEdit.getText().toString().equals("0")) {
                    GlobalUtil.shortToast(v.getContext(), R.string.stock_not_zero);
                    btn_add_product_decButton.setEnabled(false);
                    et_add_product_setStockEdit.setText("1");
                    et_add_product_setStockEdit.requestFocus();
                } else {
                    try {
                        int stockData = Integer.parseInt(et_add_product_setStockEdit.getText().toString());
                        if (stockData < 1) {
                            GlobalUtil.shortToast(v.getContext(), "请输入合理的库存");
                            btn_add_product_decButton.setEnabled(false);
                            et_add_product_setStockEdit.requestFocus();
                            et_add_product_setStockEdit.setText("1");
                        }
                    } catch (NumberFormatException e) {
                        GlobalUtil.shortToast(v.getContext(), "请输入正确的库存");
                        et_add_product_setStockEdit.requestFocus();
                    }
                }
            }
        });
        // Empty text becomes "1"; otherwise the value goes up by one and decrement is re-enabled.
        btn_add_product_incButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(et_add_product_setStockEdit.getText().toString())) {
                    et_add_product_setStockEdit.setText("1");
                } else {
                    int temp = Integer.parseInt(et_add_product_setStockEdit.getText().toString());
                    et_add_product_setStockEdit.setText(String.valueOf(temp + 1));
                    btn_add_product_decButton.setEnabled(true);

                    try {
                        int stockData = Integer.parseInt(et_add_product_setStockEdit.getText().toString());
                        // From "100000", the setText to "100001" is capped back to "100000" by the
                        // watcher, so this check reads 100000 and does nothing. It only fires on
                        // values the watcher left alone, such as negatives.
                        if (stockData < 1 || stockData > 100000) {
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

        /**
         * 限购数量
         */
        et_add_product_limit_number_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // When a non-empty limit field loses focus, "0" raises a warning popup under the title
            // bar. Other values are checked only at submit time, against the stock.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String limitNum = et_add_product_limit_number_content.getText().toString().trim();
                if (!hasFocus && !limitNum.equals("")) {
                    if (limitNum.equals("0"))
                        UIUtil.showPopupWindow(AddProductActivity.this, R.layout.include_warnningtips, rlTitleBar, R.id.tv_warnningtips_content, "限购数量不可为0", R.id.ib_warnningtips_close);
                }
            }
        });

        /**
         * 推荐展示
         */
        if (MimevioEnvironment.isProductTopOpen()) {
            // The recommend row appears only when pinning is switched on in the environment.
            rl_add_product_recommend_container.setVisibility(View.VISIBLE);
        } else {
            rl_add_product_recommend_container.setVisibility(View.GONE);
        }

        // Starts from the layout's checked state. clearAllInput later resets tax and free shipping
        // to checked and the risk box to unchecked, and checkIsEdited uses the same defaults.
        isFreeShipping = tb_add_product_isFreeShipping.isChecked();
        tb_add_product_isFreeShipping.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isFreeShipping = isChecked;
            }
        });

        isTax = tb_add_product_tax.isChecked();
        tb_add_product_tax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isTax = isChecked;
            }
        });

        isRiskTip = tb_add_product_cut_risk.isChecked();
        tb_add_product_cut_risk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isRiskTip = isChecked;
            }
        });

        // 监听软键盘收起来的时候
        customLinearLayout_add_product_root_linear.setOnSizeChangedListener(new CustomRelativeLayout.OnSizeChangedListener() {

            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                // Under SOFT_INPUT_ADJUST_RESIZE the root grows when the keyboard hides. At that
                // moment an edited description triggers one recommendation request, unless both a
                // brand and a category came back from the selection screens. The change flag is
                // cleared first, so later resizes do not repeat the request.
                if (h > oldh) {
                    if (et_add_product_content.isContentChange()) {
                        et_add_product_content.setContentChange(false);
                        if (!isSelectCategory || !isSelectBrand) {
                            getBrandAndCategory(getAccount().getUserId(), et_add_product_content.getText().toString());
                        }
                    }
                }
            }
        });

        // 对应滑动和软键盘冲突
        sv_add_product_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only drag moves hide the keyboard. Returning false leaves the event to the
                // ScrollView, so scrolling still works.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(et_add_product_content.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });

        // Unchecked before the first refresh, which attaches the toggle listener only afterwards,
        // so this does not change onTopNum.
        tb_add_product_recommend.setChecked(false);
        refreshAddProductRecommendState();
        tv_add_product_wait_putaway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 2000 ms of the previous one are ignored. isImmediatePublish is set
                // before validation because addProductV2 reads it again when the response arrives.
                if(!UIUtil.isFastDoubleClick(2000)) {
                    isImmediatePublish = false;
                    UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_BTN_FORSALE_F_AD_CLICK);
                    checkAddProductData();
                }
            }
        });
        tv_add_product_immediate_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!UIUtil.isFastDoubleClick(2000)) {
                    isImmediatePublish = true;
                    UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_BTN_ONSALE_F_AD_CLICK);
                    checkAddProductData();
                }
            }
        });

        // The adapter reports a removed chip through onSuccess. The brand is removed when a
        // same-named brand is in the selection, and the chips are then rebuilt from the list.
        mAddProductSelectedBrandAdapter = new CreateLiveSelectedBrandAdapter(this, new YMTApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_BTN_D_B_F_AD_CLICK);
                BrandDataItem brandDataItem = (BrandDataItem) data;
                if (hasContainsBrand(mSelectedBrandList, brandDataItem) == true) {
                    mSelectedBrandList.remove(brandDataItem);
                }
                initSelectedBrandContainer(mSelectedBrandList);
            }
        });
        // Tapping the container or any chip opens brand selection; chips are added or changed only
        // through that screen's result.
        selectBrandAddProductContainBrandSelectedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_BTN_BRAND_F_AD_CLICK);
                addProductSelectLiveBrand();
            }
        });
        selectBrandAddProductContainBrandSelectedView.setOnItemClickListener(new IPlainAdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(IPlainAdapterView adapterView, View itemView, int itemIndex) {

                UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_BTN_BRAND_F_AD_CLICK);
                addProductSelectLiveBrand();
            }
        });
        // The extra "add new" item uses a layout shared with categories, so its label is set right
        // after, to the brand prompt.
        selectBrandAddProductContainBrandSelectedView.setUseNewItemView(R.layout.adapter_item_add_product_add_new_brand);
        selectBrandAddProductContainBrandSelectedView.setMaxSelectHide(1);
        ((TextView) selectBrandAddProductContainBrandSelectedView.getUseNewItemView().findViewById(R.id.tv_publish_live_add_new_brand)).setText(
                getResources().getText(R.string.tv_add_product_select_brand_txt));
        selectBrandAddProductContainBrandSelectedView.setAdapter(mAddProductSelectedBrandAdapter);
        // Binds the starting empty selection so the adapter has its row list before any result
        // arrives.
        initSelectedBrandContainer(mSelectedBrandList);

        // 分类
        mAppProductSelectedCategoryAdapter = new CreateLiveSelectedCategoryAdapter(this, new YMTApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_BTN_D_C_F_AD_CLICK);
                CategoryDataItem categoryDataItem = (CategoryDataItem) data;
                // Same flow as brands: the category is looked up by CategoryName, removed, and the
                // chips are rebuilt.
                if (hasContainsCategory(mSelectedCategoryList, categoryDataItem) == true) {
                    mSelectedCategoryList.remove(categoryDataItem);
                }
                initSelectedCategoryContainer(mSelectedCategoryList);
            }
        });
        selectBrandAddProductContainCategorySelectedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_BTN_CATEGORY_F_AD_CLICK);
                addProductSelectCategory();
            }
        });
        selectBrandAddProductContainCategorySelectedView.setOnItemClickListener(new IPlainAdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(IPlainAdapterView adapterView, View itemView, int itemIndex) {
                UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_BTN_CATEGORY_F_AD_CLICK);
                addProductSelectCategory();
            }
        });
        selectBrandAddProductContainCategorySelectedView.setUseNewItemView(R.layout.adapter_item_add_product_add_new_brand);
        selectBrandAddProductContainCategorySelectedView.setMaxSelectHide(1);
        ((TextView) selectBrandAddProductContainCategorySelectedView.getUseNewItemView().findViewById(R.id.tv_publish_live_add_new_brand)).setText(
                getResources().getText(R.string.tv_add_product_select_category_txt));
        selectBrandAddProductContainCategorySelectedView.setAdapter(mAppProductSelectedCategoryAdapter);
        initSelectedCategoryContainer(mSelectedCategoryList);

        // Runs after the views above are configured, because its callbacks call
        // refreshAddProductRecommendState, which touches them.
        requestRecommendProductCount();
        initSelectDelivery();
        initNativeSalesReturnTypeWheel();
    }


    /**
     * Opens the delivery-type explanation page in a WebView that slides up from the bottom and
     * shows a close icon, then logs two analytics events.
     */
    @OnClick(R.id.tv_add_product_delivery_type_des)
    public void openMethodDescribe() {
        Bundle bundle = new Bundle();
        bundle.putString("extra://curr_title", "配送方式说明");
        bundle.putString("extra://curr_url", MimevioEnvironment.dliverTypeUrl());
        bundle.putBoolean("extra://EXTRAS_IS_SET_CLOSE_ICON",true);
        ActivityHelper.startActivityForResult(this, WebViewActivity.class, 253, bundle, R.anim.in_bottom_to_top, R.anim.out_immobile);
        UmentEventUtil.onEvent(this, "s_btn_dis_intro_f_ad_click");
        UmentEventUtil.onEvent(this, "s_pg_dis_intro");
    }

    /**
     * Opens the local-return explanation page the same way, started without expecting a result.
     */
    @OnClick(R.id.ib_native_sales_return_type_tip)
    public void openNativeSalesReturn() {
        Bundle bundle = new Bundle();
        bundle.putString("extra://curr_title", "本土退货方式说明");
        bundle.putString("extra://curr_url", MimevioEnvironment.refundDetailUrl());
        bundle.putBoolean("extra://EXTRAS_IS_SET_CLOSE_ICON",true);
        ActivityHelper.startActivity(this, WebViewActivity.class, bundle, R.anim.in_bottom_to_top, R.anim.out_immobile);
        UmentEventUtil.onEvent(this, "s_btn_l_return_intro_f_ad_click");
    }

    /**
     * Moves the wheel to the current choice before showing it, anchored on the root layout, so
     * reopening it shows the last pick.
     */
    @OnClick(value = {R.id.tv_native_sales_return_type, R.id.iv_native_sales_return_type_right_arrow_icon})
    public void openNativeSalesReturnType() {
        int index = NativeSalesRefundsType.getTypeIndex(NativeSalesRefundsType.getType(selectedNativeSalesReturnType));
        mNativeSalesReturnTypeWheel.setCurrentItem(index);
        mNativeSalesReturnTypeWheel.show(customLinearLayout_add_product_root_linear);
        UmentEventUtil.onEvent(this, "s_btn_l_return_f_ad_click");
    }

    /**
     * Puts the delivery view into add-product mode rather than create-live mode, makes it
     * editable, and presets it to the live's delivery type; liveInfoGeneric must be non-null here.
     */
    public void initSelectDelivery() {
        chooseLiveDeliveryView.setCreateLive(false);
        chooseLiveDeliveryView.setCanEdit(true);
        chooseLiveDeliveryView.setDeliveryId(liveInfoGeneric.getDelType());
    }

    /**
     * Builds a two-part styled label. The delivery-type text plus four spaces gets size f14 and
     * colour c13, and the top text that follows gets size f12 and colour c5. The first part is a
     * prefix of the whole string, so its index is always 0.
     */
    private void setTextInfo(TextView tv) {
        String tempDeliveryType = tv.getContext().getResources().getText(R.string.add_product_activity_delivery_type) + "    ";
        String tempDeliveryTypeTop = tv.getContext().getResources().getText(R.string.add_product_activity_deliveryType_top).toString();
        String tempAll = tempDeliveryType + tempDeliveryTypeTop;
        int tempDeliveryTypeIndex = tempAll.indexOf(tempDeliveryType);

        Spannable sp = new SpannableString(tempAll);
        sp.setSpan(new AbsoluteSizeSpan((int) (tv.getContext().getResources().getDimension(R.dimen.text_size_f14))), tempDeliveryTypeIndex, tempDeliveryTypeIndex + tempDeliveryType.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(tv.getContext().getResources().getColor(R.color.c13)), tempAll.indexOf(tempDeliveryType), tempDeliveryType.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int tempDeliveryTypeTopIndex = tempAll.indexOf(tempDeliveryTypeTop);
        sp.setSpan(new AbsoluteSizeSpan((int) (tv.getContext().getResources().getDimension(R.dimen.text_size_f12))), tempDeliveryTypeTopIndex, tempDeliveryTypeTopIndex + tempDeliveryTypeTop.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(tv.getContext().getResources().getColor(R.color.c5)), tempAll.indexOf(tempDeliveryTypeTop), tempDeliveryTypeTop.length() + tempDeliveryTypeTopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
    }

    /**
     * Created in initNativeSalesReturnTypeWheel, which setupViews calls; openNativeSalesReturnType
     * and clearAllInput need it to exist.
     */
    private NativeSalesReturnTypeWheel mNativeSalesReturnTypeWheel = null;
    /**
     * Code of the chosen local-return type, sent as LocalReturn. It starts at, and is reset to,
     * the not-supported type.
     */
    private int selectedNativeSalesReturnType = NativeSalesRefundsType.TYPE_NATIVE_NONSUPPORT_SALES.getCode();

    /**
     * The wheel lists NativeSalesRefundsType.values() in declaration order, so a wheel position is
     * an index into that array; the listener turns a position back into a code and a label.
     */
    public void initNativeSalesReturnTypeWheel() {
        mNativeSalesReturnTypeWheel = new NativeSalesReturnTypeWheel(this);
        final NativeSalesRefundsType[] nativeSalesReturnTypes = NativeSalesRefundsType.values();
        int index = NativeSalesRefundsType.getTypeIndex(NativeSalesRefundsType.getType(selectedNativeSalesReturnType));
        mNativeSalesReturnTypeWheel.setCurrentItem(index);
        tv_native_sales_return_type.setText(NativeSalesRefundsType.getType(selectedNativeSalesReturnType).getTextResourcesId());

        mNativeSalesReturnTypeWheel.setOnSortProductListener(new NativeSalesReturnTypeWheel.OnNativeSalesReturnTypeListener() {
            @Override
            public void onNativeSalesReturnType(int position) {
                selectedNativeSalesReturnType = NativeSalesRefundsType.getType(nativeSalesReturnTypes[position]).getCode();
                tv_native_sales_return_type.setText(NativeSalesRefundsType.getType(nativeSalesReturnTypes[position]).getTextResourcesId());
            }
        });
    }

    /**
     * Request code 253 returns the chosen brands under "SelectedBrand". The recommendation is
     * passed only when it holds brands, and the current description text is passed in every case.
     */
    public void addProductSelectLiveBrand() {
        Bundle extras = new Bundle();
        extras.putBoolean("export_brands_from_live_or_product", false);
        if (mProductRecommendBrandDataItem != null && mProductRecommendBrandDataItem.Brands != null && mProductRecommendBrandDataItem.Brands.size() > 0) {
            extras.putSerializable("export_brands_from_add_product_recommend", mProductRecommendBrandDataItem);
        }
        extras.putString("export_brands_from_add_product_description", et_add_product_content.getText().toString());
        ActivityHelper.startActivityForResult(this, SelectBrandActivity.class, 253, extras,R.anim.in_bottom_to_top, R.anim.out_immobile);
    }

    /**
     * Request code 254 returns the chosen categories under
     * SelectCategoryActivity.EXPORT_KINDS_FOR_LIVE.
     */
    public void addProductSelectCategory() {
        Bundle extras = new Bundle();
        extras.putBoolean("export_category_from_live_or_product", false);
        ActivityHelper.startActivityForResult(this, SelectCategoryActivity.class, 254, extras);
    }

    /**
     * Rebuilds the adapter rows from the given list: it clears the shared row list, wraps each
     * non-null brand with view type 0, and hands the same row list to the adapter. A null or empty
     * list leaves only the add item.
     */
    public void initSelectedBrandContainer(ArrayList<BrandDataItem> mSelectedBrandList) {
        mSelectBrandDataSource.clear();
        bindSelectedBrandlistView(mSelectedBrandList);
        mAddProductSelectedBrandAdapter.setmAdapterDataItemList(mSelectBrandDataSource);
    }

    public void bindSelectedBrandlistView(ArrayList<BrandDataItem> selectBrandDataItemList) {
        if (selectBrandDataItemList != null && selectBrandDataItemList.isEmpty() == false && selectBrandDataItemList.size() > 0) {
            for (BrandDataItem brandDataItem : selectBrandDataItemList) {
                if (brandDataItem != null) {
                    mSelectBrandDataSource.add(new YMTAdapterDataItem(0, brandDataItem));
                }
            }
        }
    }

    /**
     * Same rebuild for categories, using the category row list and adapter.
     */
    public void initSelectedCategoryContainer(ArrayList<CategoryDataItem> mSelectedCategoryList) {
        mSelectCategoryDataSource.clear();
        bindSelectedCategorylistView(mSelectedCategoryList);
        mAppProductSelectedCategoryAdapter.setmAdapterDataItemList(mSelectCategoryDataSource);
    }

    public void bindSelectedCategorylistView(ArrayList<CategoryDataItem> mSelectedCategoryList) {
        if (mSelectedCategoryList != null && mSelectedCategoryList.size() > 0) {
            for (CategoryDataItem categoryDataItem : mSelectedCategoryList) {
                if (categoryDataItem != null) {
                    mSelectCategoryDataSource.add(new YMTAdapterDataItem(0, categoryDataItem));
                }
            }
        }
    }

    /**
     * Reports whether any entry has the same BrandName as item. The loop overwrites the result on
     * every mismatch and stops at the first match, so ["A","B"] with "B" gives true and with "C"
     * gives false. A null or empty list gives false. Each entry's name must be non-null.
     */
    public boolean hasContainsBrand(List<BrandDataItem> list, BrandDataItem item) {
        boolean tempBoolean = true;
        if (list != null && list.size() > 0) {
            for (BrandDataItem tempData : list) {
                if (tempData.BrandName.equals(item.BrandName)) {
                    tempBoolean = true;
                    break;
                } else {
                    tempBoolean = false;
                }
            }
        } else {
            tempBoolean = false;
        }
        return tempBoolean;
    }

    /**
     * Same name-based test for categories, comparing CategoryName.
     */
    public boolean hasContainsCategory(List<CategoryDataItem> list, CategoryDataItem item) {
        boolean tempBoolean = true;
        if (list != null && list.size() > 0) {
            for (CategoryDataItem tempData : list) {
                if (tempData.CategoryName.equals(item.CategoryName)) {
                    tempBoolean = true;
                    break;
                } else {
                    tempBoolean = false;
                }
            }
        } else {
            tempBoolean = false;
        }
        return tempBoolean;
    }

    /**
     * Shows the help popup next to the anchor. It goes above the anchor when there is room between
     * the title bar and the anchor, and below it otherwise, with a frame whose pointer matches.
     */
    private void setHelperMMPopWindow(View anchor, int xoff, int yoff, String messageContent) {
        if (helperMMPopWindow == null) {
            helperMMPopWindow = new HelperMMPopWindow(AddProductActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helperMMPopWindow.dismiss();
                }
            });
        }


        int[] position = new int[2];
        anchor.getLocationInWindow(position);

        int y = position[1];
        // measure(0, 0) uses unspecified specs, which gives the title bar's wanted height even if
        // it has not been laid out.
        rlTitleBar.measure(0, 0);
        int titleHeight = rlTitleBar.getMeasuredHeight();

        int anchorAndPopHeight = anchor.getMeasuredHeight() + helperMMPopWindow.getPopWindowHeight();

        // The room is the anchor's window y minus the title height. For example, y 300 and a title
        // of 100 leave 200; an anchor of 60 plus a popup of 180 needs 240, so the popup drops
        // below. With enough room it is lifted by that 240 to sit above.
        if (y - titleHeight < anchorAndPopHeight) {
            helperMMPopWindow.getRl_helper_mm_popwindow_message_content().setBackgroundResource(R.drawable.help_tip_frame_bottom);
            helperMMPopWindow.showAsDropDown(anchor, 0, 0);
        } else {
            helperMMPopWindow.getRl_helper_mm_popwindow_message_content().setBackgroundResource(R.drawable.help_tip_frame_top);
            helperMMPopWindow.showAsDropDown(anchor, 0, -anchorAndPopHeight);
        }
        helperMMPopWindow.getTv_helper_mm_popwindow_message_content().setText(messageContent);
    }

    /**
     * Applies the live-state rules to the recommend toggle and the publish buttons, and shows the
     * remaining pin quota. It is called at start-up and each time the pinned count arrives or its
     * retry dialog is answered. Each call replaces the toggle listener.
     */
    private void refreshAddProductRecommendState() {
        // Remaining quota: a limit of 5 with 2 pinned shows 3.
        tv_add_product_recommend_count_txt.setText(TextHolder.get(R.string.tv_add_product_recommend_count_txt, String.valueOf(MimevioEnvironment.getRecommendProductNum() - onTopNum)).getText());
        // State 0 shows both buttons; -1 hides the recommend row and immediate publish and leaves
        // only wait-to-shelve enabled; 1 and any other value hide the recommend row and both
        // buttons.
        if (liveState == 0) {
            ll_add_product_recommend_and_divider.setVisibility(View.VISIBLE);
            tv_add_product_immediate_publish.setVisibility(View.VISIBLE);
            tb_add_product_recommend.setEnabled(true);
            boolean tempRecommend = tb_add_product_recommend.isChecked();
            if (tempRecommend)
            {

                tv_add_product_wait_putaway.setEnabled(false);
                tv_add_product_immediate_publish.setEnabled(true);
            } else {
                // An unchecked toggle is disabled once the quota is used up; for example, a limit
                // of 3 with onTopNum 3 leaves 0.
                if ((MimevioEnvironment.getRecommendProductNum() - onTopNum) <= 0) {
                    tb_add_product_recommend.setEnabled(false);
                } else {
                    tb_add_product_recommend.setEnabled(true);
                }
                tv_add_product_wait_putaway.setEnabled(true);
                tv_add_product_immediate_publish.setEnabled(true);
            }
        } else if (liveState == -1) {
            tb_add_product_recommend.setChecked(false);
            tb_add_product_recommend.setEnabled(false);
            tv_add_product_wait_putaway.setEnabled(true);
            tv_add_product_immediate_publish.setEnabled(false);

            ll_add_product_recommend_and_divider.setVisibility(View.GONE);
            tv_add_product_immediate_publish.setVisibility(View.GONE);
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

        tb_add_product_recommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking raises onTopNum by one and allows only immediate publish; unchecking
                // reverses both. For example, with a limit of 5 and 2 pinned, checking gives
                // onTopNum 3 and shows 2 remaining.
                if (isChecked) {
                    tv_add_product_wait_putaway.setEnabled(false);
                    tv_add_product_immediate_publish.setEnabled(true);
                    onTopNum += 1;
                } else {
                    tv_add_product_wait_putaway.setEnabled(true);
                    tv_add_product_immediate_publish.setEnabled(true);
                    onTopNum -= 1;
                }
                tv_add_product_recommend_count_txt.setText(TextHolder.get(R.string.tv_add_product_recommend_count_txt, String.valueOf(MimevioEnvironment.getRecommendProductNum() - onTopNum)).getText());
            }
        });
    }

    /**
     * Sets the loading dialog's title and shows it; the network callbacks dismiss it.
     */
    private void dialogShow(String message) {
        loadingDialog.setTitle(message);
        loadingDialog.show();
    }

    /**
     * Created in onCreate; dismissed by the pinned-count callbacks and by the publish response.
     */
    private LoadingDialog loadingDialog = null;

    /**
     * 请求已置顶商品数量
     */
    private void requestRecommendProductCount() {
        // The callback stores the server's count in onTopNum and refreshes the toggle and buttons.
        AboutLiveRequest.getRecommendProductCount(liveId, recommendProductCountCallBack());
    }

    /**
     * On success it takes TopCount from the result; a null model or null Result leaves onTopNum
     * and the buttons as they were. On failure it offers a retry dialog.
     */
    private DataCallBack recommendProductCountCallBack() {
        DataCallBack dataCallBack = new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                RecommendProductCountModel model = (RecommendProductCountModel) data;
                if (model != null && model.Result != null) {
                    // Replaces any local increments, so after a successful publish the count comes
                    // from the server rather than from toggle changes.
                    onTopNum = model.Result.TopCount;
                    refreshAddProductRecommendState();
                }
            }

            @Override
            public void onFailed(String failMsg) {
                loadingDialog.dismiss();
                MimevioDialog mimevioDialog = new MimevioDialog(AddProductActivity.this, 2);
                mimevioDialog.setTitle(failMsg);
                mimevioDialog.setCancelName(getResources().getString(R.string.alert_dialog_cancel));
                mimevioDialog.setSubmitName(getResources().getString(R.string.alert_dialog_retry));
                mimevioDialog.setCanceledOnTouchOutside(false);
                mimevioDialog.setOnClickListener(new MimevioDialog.OnClickButtonListener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType clickType) {
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            dialogShow(getString(com.mimevio.seller.R.string.waiting_tip));
                            requestRecommendProductCount();
                        } else {
                            // Cancelling treats the quota as used up: onTopNum equals the limit,
                            // the remaining count is 0, and in state 0 an unchecked toggle is
                            // disabled.
                            onTopNum = MimevioEnvironment.getRecommendProductNum();
                        }
                        refreshAddProductRecommendState();
                    }
                });
                mimevioDialog.show();
            }
        };
        return dataCallBack;
    }

    /**
     * Routes child-screen results by request code: 253 brand selection, 254 category selection,
     * 241 camera. Results other than RESULT_OK leave everything unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 253) {
            if (resultCode == RESULT_OK) {
                // Marking the brand as chosen on the selection screen stops the keyboard-hide
                // handler from fetching recommendations once a category is chosen too. The spinner
                // is hidden in case a request is still pending.
                isSelectBrand = true;
                setRecommendViewisShow(false);
                // The returned list replaces the selection outright.
                mSelectedBrandList = (ArrayList<BrandDataItem>) data.getExtras().getSerializable("SelectedBrand");
                initSelectedBrandContainer(mSelectedBrandList);
            }
        } else if (requestCode == 254) {
            if (resultCode == RESULT_OK) {
                isSelectCategory = true;
                setRecommendViewisShow(false);
                mSelectedCategoryList = (ArrayList<CategoryDataItem>) data.getExtras().getSerializable(SelectCategoryActivity.EXPORT_KINDS_FOR_LIVE);
                initSelectedCategoryContainer(mSelectedCategoryList);
            }
        } else if(requestCode == 241){
            if (resultCode == RESULT_OK) {
                // Replaces any earlier image list rather than adding to it.
                imageUrls = data.getStringArrayListExtra(AddProductActivity.EXTRAS_CAMERA_IMAGEURLS);
                if (imageUrls != null)
                    setupImageData();
            }
        }
    }

    // 获取规格组合
    private List<String> getCatalogs() {
        // Expands the chosen specifications into every combination of their values. Each
        // combination is prefixed with the specification type name from the shared data set and
        // "@".
        List<String> catalogs = new ArrayList<>();
        String specifGatherName = (String) App.get().getDataSet().getData("data://curr_specification_type");
        if (plvCheckedSpecifsBinder.getDataSource() != null) {
            IDataList<String> checkedEntities = (IDataList<String>) plvCheckedSpecifsBinder.getDataSource();
            // A bound but empty list gives null. A binder that has never been bound gives the
            // empty list created above.
            if (checkedEntities.getItemCount() <= 0) {
                catalogs = null;
            } else {
                List<List<String>> allEntityKeyValues = new ArrayList<>();
                for (int i = 0; i < checkedEntities.getItemCount(); i++) {
                    List<String> entityKeyValue = new ArrayList<>();
                    String entity = checkedEntities.getItem(i);
                    String[] entitySplited = entity.split("@");
                    String entityKey = entitySplited[0];
                    String entityValues = entitySplited[1];
                    String[] entityValuesSplited = entityValues.split(",");
                    for (String entityValue : entityValuesSplited) {
                        entityKeyValue.add(entityKey + ":" + entityValue);
                    }
                    if (entityKeyValue.size() > 0)
                        allEntityKeyValues.add(entityKeyValue);
                }
                // The total is the product of the value counts. For "Color@Red,Blue" and
                // "Size@S,M,L", the lists are [Color:Red, Color:Blue] and [Size:S, Size:M,
                // Size:L], which gives 6 combinations.
                int totalCount = 1;
                for (int i = 0; i < allEntityKeyValues.size(); i++) {
                    totalCount *= allEntityKeyValues.get(i).size();
                }
                int[] indexs = new int[allEntityKeyValues.size()];
                for (int j = 0; j < totalCount; j++) {
                    int lastCount = 1;
                    for (int k = 0; k < allEntityKeyValues.size(); k++) {
                        // Mixed-radix counting: index k is (j divided by the product of the
                        // earlier sizes) modulo its own size. With sizes 2 and 3, j = 3 gives
                        // indexes [1, 1], that is "Color:Blue,Size:M".
                        indexs[k] = (j / lastCount) % allEntityKeyValues.get(k).size();
                        lastCount *= allEntityKeyValues.get(k).size();
                    }
                    String combinationValue = "";
                    for (int l = 0; l < allEntityKeyValues.size(); l++) {
                        combinationValue = combinationValue + (combinationValue.length() == 0 ? allEntityKeyValues.get(l).get(indexs[l]) : "," + allEntityKeyValues.get(l).get(indexs[l]));
                    }
                    // The type name is prepended to each combination; specifGatherName is not
                    // checked for null.
                    combinationValue = specifGatherName + "@" + combinationValue;
                    catalogs.add(combinationValue);
                }
            }
        }
        return catalogs;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 检查商品数据
     */
    private void checkAddProductData() {
        // Clearing focus fires the price field's focus listener, so popupTips runs its
        // loss-of-focus checks and clears the VIP and new-customer fields before the values are
        // read below.
        if (money_et_add_product_price_content.isFocused()) {
            money_et_add_product_price_content.clearFocus();
        }
        if (imageUrls == null || imageUrls.size() <= 0) {
            GlobalUtil.shortToast(this, "至少一张商品照片");
            return;
        } else {
            // Too many images only shows the limit message; validation continues past it.
            if (imageUrls != null && imageUrls.size() > MimevioEnvironment.getMaxUploadPicNum()) {
                GlobalUtil.shortToast(this, TextHolder.get(R.string.tv_add_product_photos_tip, MimevioEnvironment.getMaxUploadPicNum()).getText());
            }
            des = et_add_product_content.getText().toString();
            if (StringUtil.isEmpty(des)) {
                GlobalUtil.shortToast(this, R.string.des_not_null);
                et_add_product_content.requestFocus();
                return;
            } else if (StringUtil.getCharLength(des) < DESCRIPTION_MIN_LENGTH) {
                GlobalUtil.shortToast(this, "商品描述不能少于4个字符");
                et_add_product_content.requestFocus();
                return;
            }
            price = money_et_add_product_price_content.getText().toString();
            vipPrice = money_et_add_product_vip_price_content.getText().toString();
            customPrice = money_et_add_product_new_custom_price_content.getText().toString();
            // Empty text and "0.00" are refused here; negative and unparsable prices are caught
            // just below.
            if (StringUtil.isEmpty(price) || price.equals("0.00")) {
                GlobalUtil.shortToast(this, R.string.price_not_zero);
                money_et_add_product_price_content.requestFocus();
                return;
            } else {
                try {
                    if (Double.valueOf(price) < 0) {
                        GlobalUtil.shortToast(this, "请输入合理的价格");
                        money_et_add_product_price_content.requestFocus();
                        return;
                    }
                } catch (NumberFormatException e) {
                    GlobalUtil.shortToast(this, "请输入正确的价格");
                    money_et_add_product_price_content.requestFocus();
                    return;
                }
                // Both dependent prices are optional: empty text skips the check, and any other
                // value must be at least 5.
                if (!vipPrice.equals("")) {
                    if (Double.valueOf(vipPrice) < 5) {
                        GlobalUtil.shortToast(this, "VIP价格最低不能小于5");
                        money_et_add_product_vip_price_content.requestFocus();
                        return;
                    }
                }
                if (!customPrice.equals("")) {
                    if (Double.valueOf(customPrice) < 5) {
                        GlobalUtil.shortToast(this, "新客价价格最低不能小于5");
                        money_et_add_product_new_custom_price_content.requestFocus();
                        return;
                    }
                }

                stock = et_add_product_setStockEdit.getText().toString();
                // Stock must be non-empty, not "0", parsable and not negative.
                if (StringUtil.isEmpty(stock) || stock.equals("0")) {
                    GlobalUtil.shortToast(this, R.string.stock_not_zero);
                    et_add_product_setStockEdit.requestFocus();
                    return;
                } else {
                    try {
                        int stockData = Integer.parseInt(stock);
                        if (stockData < 0) {
                            GlobalUtil.shortToast(this, "请输入合理的库存");
                            et_add_product_setStockEdit.requestFocus();
                            return;
                        }
                    } catch (NumberFormatException e) {
                        GlobalUtil.shortToast(this, "请输入正确的库存");
                        et_add_product_setStockEdit.requestFocus();
                        return;
                    }
                }
                limitOfBuy = et_add_product_limit_number_content.getText().toString();
                // "0" is refused, and so is a limit above the stock: "5" with stock "3" is
                // refused, while "3" with stock "3" passes. An empty limit is allowed.
                if (!TextUtils.isEmpty(limitOfBuy) && "0".equals(limitOfBuy)) {
                    UIUtil.showPopupWindow(AddProductActivity.this, R.layout.include_warnningtips, rlTitleBar, R.id.tv_warnningtips_content, "限购数量不可为0", R.id.ib_warnningtips_close);
                    return;
                } else if (!TextUtils.isEmpty(limitOfBuy) && !"0".equals(limitOfBuy) && Integer.parseInt(limitOfBuy) > Integer.parseInt(stock)) {
                    UIUtil.showPopupWindow(AddProductActivity.this, R.layout.include_warnningtips, rlTitleBar, R.id.tv_warnningtips_content, "限购数不能大于库存数", R.id.ib_warnningtips_close);
                    return;
                }
                // A true result from isSubmit(false) is treated as a delivery error and stops the
                // publish.
                if (chooseLiveDeliveryView.isSubmit(false)) {
                    GlobalUtil.shortToast(this, TextHolder.get(R.string.create_live_activity_delivery_error).getText());
                    return;
                }
            }

            if (tb_add_product_recommend.isChecked()) {
                // onTopNum already counts this product once the toggle is checked, so with a limit
                // of 5 only a count of 6 or more is refused.
                if (onTopNum > MimevioEnvironment.getRecommendProductNum()) {
                    GlobalUtil.shortToast(this, "置顶商品不能超过" + MimevioEnvironment.getRecommendProductNum() + "个~");
                    return;
                }
            }
        }

        // Reached only when every check passed; the loading dialog stays up until the response
        // arrives.
        dialogShow(getString(R.string.operating_text));
        addNewProduct();
    }

    /**
     * 添加新的商品
     */
    private void addNewProduct(){
        // Collects the validated values plus the first selected brand and category, or null when
        // there is none, and disables both publish buttons until the response arrives.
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

        setPostisEnable(false);
        // The position is sent as the fixed "0,0". tariffType is 0 when the tax box is checked and
        // 1 otherwise. The flags go as "true" or "false" strings, and the VIP and new-customer
        // prices are read from the fields again here.
        addProductV2(
                "0,0",
                imageUrls,
                des,
                stock,
                price,
                money_et_add_product_vip_price_content.getText().toString(),
                money_et_add_product_new_custom_price_content.getText().toString(),
                mLefttime > 0 ? String.valueOf(mLefttime) : "0.5",
                isTax ? 0 : 1,
                String.valueOf(isFreeShipping),
                String.valueOf(isImmediatePublish),
                String.valueOf(isRiskTip),
                getCatalogs(),
                liveId,
                limitOfBuy,
                isTop,
                tempCategoryDataItem,
                tempBrandDataItem,
                chooseLiveDeliveryView.getDeliveryId(),
                selectedNativeSalesReturnType
        );
    }

    /**
     * Builds the JSON body and posts it to /api/Product/AddProductV2, parsing the reply as
     * AddProductModel. If a put throws, the exception is logged and the body is sent with whatever
     * had been added up to that point.
     */
    public void addProductV2(
            String userPosition,
            ArrayList<String> imageUrls,
            String productDesc,
            String stockNum,
            String price,
            String vipPrice,
            String customPrice,
            String expireTime,
            int tariffType,
            String freeShipping,
            String onShelfNow,
            String riskNotice,
            List<String> catalogs,
            String currLiveId,
            String limitOfBuy,
            int IsTop,
            CategoryDataItem categoryDataItem,
            BrandDataItem brandDataItem,
            int chooseDeliveryType,
            int selectedNativeSalesReturnType) {

        JSONObject params = new JSONObject();
        try {
            params.put("userPosition", userPosition);
            JSONArray pics = new JSONArray();
            if (imageUrls != null && !imageUrls.isEmpty() && imageUrls.size() > 0) {
                for (String imageUrlString : imageUrls) {
                    pics.put(imageUrlString);
                }
            }
            params.put("productPics", pics);
            params.put("stockNum", stockNum);
            params.put("productDesc", productDesc);
            params.put("price", price);
            params.put("VipPrice", vipPrice);
            params.put("NewCustomerPrice", customPrice);
            params.put("ExpireHours", expireTime);
            params.put("tariffType", String.valueOf(tariffType));
            params.put("FreeShipping", freeShipping);
            params.put("OnShelfNow", onShelfNow);

            params.put("NoticeRisk", riskNotice);
            params.put("IsTop", String.valueOf(IsTop));
            params.put("DelType", chooseDeliveryType);
            // A missing brand or category is sent as an empty string, and a present one as its
            // JSON text.
            if(brandDataItem != null) {
                params.put("Brand", JsonUtil.toJson(brandDataItem));
            } else {
                params.put("Brand", "");
            }
            if(categoryDataItem != null) {
                params.put("Category", JsonUtil.toJson(categoryDataItem));
            } else {
                params.put("Category", "");
            }
            JSONArray catalogJson = new JSONArray();
            if (catalogs != null && catalogs.size() > 0) {
                for (String catalogString : catalogs) {
                    catalogJson.put(catalogString);
                }
            }
            params.put("Catalogs", catalogJson);
            params.put("ActivityId", currLiveId);
            params.put("LimitedNumber", limitOfBuy);
            params.put("LocalReturn", selectedNativeSalesReturnType);
        } catch (Exception e) {
            Logger.error(e);
        }

        Logger.debug("addProduct params : " + params.toString());
        YMTRequestUtil.post(MimevioEnvironment.getHostAddress() + "/api/Product/AddProductV2",
                null, params, AddProductModel.class,
                new YMTApiCallback() {
                    @Override
                    public void onResponse(Object result) {
                        // Both publish buttons are enabled and the loading dialog is dismissed
                        // before the result is examined. On success, the pinned-count refresh that
                        // follows reapplies the live-state rules.
                        super.onResponse(result);
                        setPostisEnable(true);
                        loadingDialog.dismiss();
                        AddProductModel baseResult = (AddProductModel) result;
                        if (baseResult == null) {
                            onNoResult();
                        } else if (baseResult.Status == 200) {
                            isProductComplete = true;
                            submitUmeng(UmengEventType.S_BTN_ADDGOODS_1_F_AD_CLICK);
                            GlobalUtil.shortToast(AddProductActivity.this, "发布成功");
                            requestRecommendProductCount();
                            EventBus.getDefault().post(new LiveEvent(isImmediatePublish ? 4 : 5, liveId));
                            clearAllInput();
                        } else if (baseResult != null && baseResult.Result != null) {
                            // 活动有效性
                            if(baseResult.Result.IsActivityEffect) {
                                // When a Result is present, only IsActivityEffect leads to this
                                // dialog, which closes the screen; a Result without that flag
                                // shows nothing.
                                alertDialog(baseResult.Msg);
                            }
                        } else {
                            // When there is no Result, a retry dialog re-runs the full validation.
                            errAlertDialog(baseResult.Msg);
                        }
                    }
                });
    }

    /**
     * Enables or disables both publish buttons together; it does not check liveState.
     */
    private void setPostisEnable(boolean isEnable) {
        if(isEnable) {
            tv_add_product_wait_putaway.setEnabled(true);
            tv_add_product_immediate_publish.setEnabled(true);
        }else {
            tv_add_product_wait_putaway.setEnabled(false);
            tv_add_product_immediate_publish.setEnabled(false);
        }
    }

    /**
     * The toolbar home item goes through the same confirm-if-edited flow as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Same rule as the close button: ask for confirmation when checkIsEdited is true, otherwise
     * finish.
     */
    @Override
    public void onBackPressed() {
        if (checkIsEdited()) {
            closeFinish();
        } else {
            finish();
        }
    }

    /**
     * Written by the description field's focus listener.
     */
    boolean introduceEditTextHasFocus = false;
    /**
     * Set once a brand or category comes back from the selection screens. While either is false,
     * hiding the keyboard after editing the description fetches recommendations.
     */
    boolean isSelectBrand = false;
    boolean isSelectCategory = false;

    /**
     * Acts only on the pictures-changed action, and only when the extra id is empty, the new array
     * is non-empty and images already exist. The current list is then refilled in place and the
     * strip rebuilt.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("mimevio.action_PRODUCT_PICS_CHANGED")) {
                String id = intent.getStringExtra("extra_id");
                String[] pictures = intent.getStringArrayExtra("extra_data");
                if (TextUtils.isEmpty(id)
                        && pictures.length > 0
                        && imageUrls != null
                        && imageUrls.size() > 0) {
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
     * Rebuilds the image strip from imageUrls with a new binder on every call. The strip replaces
     * the add button, each item is a 100dp square with 10px margins, a tap opens the full-screen
     * browser at that index, and the manage icon opens ImageManageActivity.
     */
    private void setupImageData() {

        ib_add_product_publish_live_mall_photos.setVisibility(View.GONE);
        rl_add_product_image_list_container.setVisibility(View.VISIBLE);

        DataList<String> urls = new DataList<String>();
        for (String url : imageUrls) {
            urls.addItem(url);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityHelper.dip2px(this, 100), DensityHelper.dip2px(this, 100));
        params.setMargins(10, 10, 10, 10);

        HorPlainListViewBinder hplvImagesBinder = new HorPlainListViewBinder(new IItemBinder() {
            private ImageView ivShowPic = null;
            private ImageView ivRemoveBtn = null;

            @Override
            public View onCreateItemView(View convertView, Object item, IContainerBinder container) {
                if (convertView == null) {
                    convertView = ViewHolder.create(AddProductActivity.this, R.layout.item_grid_add_product_pic).getView();
                    convertView.setLayoutParams(params);
                }

                ivShowPic = (ImageView) ViewHolder.get(convertView, R.id.ivProductPic).getView();
                // The placeholder is set first, so a recycled view does not keep the previous
                // image while the new one loads; the remove icon is hidden for every item.
                ivShowPic.setImageResource(R.drawable.image_default);

                ivRemoveBtn = (ImageView) ViewHolder.get(convertView, R.id.ivRemoveBtn).getView();
                ivRemoveBtn.setVisibility(View.GONE);

                YMTImageLoader.imageloader((String) item, ivShowPic);

                return convertView;
            }
        });
        hplvImagesBinder.bind(hplv_add_product_images, urls);
        hplvImagesBinder.getItemClickedEvent().addEventHandler(new IEventHandler<ItemEventArgs>() {
            @Override
            public void process(Object o, ItemEventArgs args) {
                // urls is this call's snapshot; the browser is given the imageUrls list itself.
                if (urls != null && urls.getItemCount() > 0) {
                    UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_PG_FULLPIC_F_AD_CLICK);
                    BrowsePicturesActivity.open(AddProductActivity.this, imageUrls, args.getIndex());
                }
            }
        });
        iv_add_product_publish_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmentEventUtil.onEvent(AddProductActivity.this, UmengEventType.S_BTN_MG_PICS_F_AD_CLICK);
                Bundle bundle = new Bundle();
                bundle.putBoolean("EXTRAS_IS_NATIVE_CLIENT", true);
                // The manage screen receives the same list that the picture-change broadcast later
                // refills.
                bundle.putStringArrayList("EXTRAS_IS_NATIVE_PIC_LIST", imageUrls);
                ActivityHelper.startActivity(AddProductActivity.this, ImageManageActivity.class, bundle);
            }
        });
        tv_add_product_photos_count.setText(urls.getItemCount() + "/" + MimevioEnvironment.getMaxUploadPicNum());
    }

    /**
     * 直播购物车 跨商品所有商品强制下架 提示框
     */
    private void alertDialog(String message) {
        // Shows a modal with the server message that cannot be dismissed by tapping outside.
        // Confirming posts a ProductsByLiveEvent with isTimeOutCloseLive set and a LiveEvent with
        // code 0, then closes the screen. The views are looked up on the inflated layout, so they
        // are found even after show().
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.ready_putaway_select_all_msgerr_alert_dialog_layout, null);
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
                ProductsByLiveEvent eventBus = new ProductsByLiveEvent();
                eventBus.isTimeOutCloseLive = true;
                EventBus.getDefault().post(eventBus);

                EventBus.getDefault().post(new LiveEvent(0));
                dialog.dismiss();

                AddProductActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * 售价vip价客户价改变，弹出警告提示
     *
     * @param v        触发事件的控件
     * @param hasFocus 控件是否有焦点
     */
    private void popupTips(final EditText v, boolean hasFocus) {
        // All three prices are read before any field is cleared, so the checks below use the
        // values as they stood when focus moved.
        double vPrice = money_et_add_product_vip_price_content.getTextDouble();
        double pPrice = money_et_add_product_price_content.getTextDouble();
        double cPrice = money_et_add_product_new_custom_price_content.getTextDouble();

        double currentMinPrice_vip = MimevioEnvironment.getMinVipPrice();
        // The warning bound is the rate percentage of the sale price; with a rate of 80 and a sale
        // price of 100, the bound is 80.
        double currentRatePrice_vip = Double.valueOf(MimevioEnvironment.getVipPriceRate()) * 0.01 * pPrice;
        int currentRate_vip = MimevioEnvironment.getVipPriceRate();
        String minTips_vip = "VIP价最低不能小于" + currentMinPrice_vip;
        String rateTips_vip = "提醒一下咯~哈尼设置的价格低于售价的" + currentRate_vip + "%咯";
        String maxOverPrice_vip = "VIP价必须小于售价！";

        double currentMinPrice_customer = MimevioEnvironment.getMinNewCustomerPrice();
        double currentRatePrice_customer = Double.valueOf(MimevioEnvironment.getCustomerPriceRate()) * 0.01 * pPrice;
        int currentRate_customer = MimevioEnvironment.getCustomerPriceRate();
        String minTips_customer = "新客价最低不能小于" + currentMinPrice_customer;
        String rateTips_customer = "提醒一下咯~哈尼设置的价格低于售价的" + currentRate_customer + "%咯";
        String maxOverPrice_customer = "新客价必须小于售价！";

        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.money_et_add_product_price_content:
                    // Leaving the sale price wipes both dependent prices, so they have to be
                    // entered again against the new sale price.
                    money_et_add_product_new_custom_price_content.setText("");
                    money_et_add_product_vip_price_content.setText("");

                    // Sale prices strictly between 0 and 5 are refused; an empty field is refused
                    // next. Each refusal clears and refocuses the field through requestFocus.
                    if (pPrice < 5 && pPrice > 0) {
                        GlobalUtil.shortToast(this, "售价最低不能小于5");
                        requestFocus(money_et_add_product_price_content);
                        return;
                    }
                    if (TextUtils.isEmpty(money_et_add_product_price_content.getText().toString())) {
                        GlobalUtil.shortToast(this, "售价不能为空");
                        requestFocus(money_et_add_product_price_content);
                        return;
                    }
                    break;
                case R.id.money_et_add_product_vip_price_content:

                    // An empty VIP price is optional and skips every check.
                    if (TextUtils.isEmpty(money_et_add_product_vip_price_content.getText().toString())) {
                        return;
                    }

                    // Zero and values under 5 are refused with a toast; requestFocus then clears
                    // the field and focuses it again.
                    if (vPrice == 0) {
                        GlobalUtil.shortToast(this, minTips_vip);
                        requestFocus(money_et_add_product_vip_price_content);
                        return;
                    } else if (vPrice < 5 && vPrice > 0) {
                        GlobalUtil.shortToast(this, minTips_vip);
                        requestFocus(money_et_add_product_vip_price_content);
                        return;
                    }
                    if (pPrice == 0 || vPrice == 0) {
                        vipPriceErrorTips_TV.setVisibility(View.GONE);
                        return;
                    }
                    // With a sale price of 100 and a bound of 80: a VIP price of 70 or 80 shows
                    // the inline warning and is kept; 100 or 120 is refused by toast and cleared;
                    // 90 hides the warning.
                    if (vPrice <= currentRatePrice_vip) { //判断vip价格是不是比按比例算出的最低价（从设置获取到的）还要低
                        showErrorTips(vipPriceErrorTips_TV, rateTips_vip);
                        return;
                    } else if (vPrice >= pPrice) {
                        GlobalUtil.shortToast(this, maxOverPrice_vip);
                        requestFocus(money_et_add_product_vip_price_content);
                        return;
                    }
                    vipPriceErrorTips_TV.setVisibility(View.GONE);
                    break;
                case R.id.money_et_add_product_new_custom_price_content:

                    if (TextUtils.isEmpty(money_et_add_product_new_custom_price_content.getText().toString()))
                        return;

                    if (cPrice == 0) {
                        GlobalUtil.shortToast(this, minTips_customer);
                        requestFocus(money_et_add_product_new_custom_price_content);
                        return;
                    } else if (cPrice < 5 && cPrice > 0) {
                        GlobalUtil.shortToast(this, minTips_customer);
                        requestFocus(money_et_add_product_new_custom_price_content);
                        return;
                    }

                    if (pPrice == 0 || cPrice == 0) {
                        customerPriceErrorTips_TV.setVisibility(View.GONE);
                        return;
                    }

                    // Same rules for the new-customer price, using its own rate and warning view;
                    // for example, with a bound of 80 and a sale price of 100, 85 passes and 100
                    // is refused.
                    if (cPrice <= currentRatePrice_customer) { //判断客户价是不是比按比例算出的最低价（从设置获取到的）还要低
                        showErrorTips(customerPriceErrorTips_TV, rateTips_customer);
                        return;
                    } else if (cPrice >= pPrice) {
                        GlobalUtil.shortToast(this, maxOverPrice_customer);
                        requestFocus(money_et_add_product_new_custom_price_content);
                        return;
                    }

                    customerPriceErrorTips_TV.setVisibility(View.GONE);
                    break;
            }
        }

        // Entering either dependent price while the sale price is empty shows a toast and sends
        // focus back to the sale price.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.money_et_add_product_vip_price_content:
                    if (TextUtils.isEmpty(money_et_add_product_price_content.getText().toString())) {
                        GlobalUtil.shortToast(this, "请先填写售价");
                        requestFocus(money_et_add_product_price_content);
                    }
                    break;
                case R.id.money_et_add_product_new_custom_price_content:
                    if (TextUtils.isEmpty(money_et_add_product_price_content.getText().toString())) {
                        GlobalUtil.shortToast(this, "请先填写售价");
                        requestFocus(money_et_add_product_price_content);
                    }
                    break;
            }
        }
    }

    /**
     * v must be a TextView; it is made visible and given the text.
     */
    public static void showErrorTips(View v, String tips) {
        v.setVisibility(View.VISIBLE);
        ((TextView) v).setText(tips);
    }

    /**
     * Clears and focuses the field 100 ms later through a Handler on the calling thread's looper.
     * This way the change happens after the focus change that called it has finished, not inside
     * that listener. A null field is ignored.
     */
    private void requestFocus(EditText et) {
        final EditText et1 = et;
        if (et1 != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    et1.setText("");
                    et1.requestFocus();
                }
            }, 100);
        }
    }

    /**
     * Reports whether anything differs from the starting form: images, description, selected
     * brands or categories, any price, specifications, or a non-default limit, stock or checkbox.
     */
    private boolean checkIsEdited() {
        boolean flag = false;

        String productDescription = et_add_product_content.getText().toString().trim();
        String mPrice = money_et_add_product_price_content.getText().toString();
        String vPrice = money_et_add_product_vip_price_content.getText().toString();
        String cPrice = money_et_add_product_new_custom_price_content.getText().toString();
        String stockText = et_add_product_setStockEdit.getText().toString();
        // 库存输入框被清空时按0处理
        int stock = TextUtils.isEmpty(stockText) ? 0 : Integer.valueOf(stockText);
        String limitOfBuy = et_add_product_limit_number_content.getText().toString();

        // The defaults match clearAllInput: stock 1, tax and free shipping checked, risk and
        // recommend unchecked. A stock of 2, or an unchecked tax box, counts as an edit, while an
        // empty stock counts as 0 and does not.
        if (imageUrls != null && !imageUrls.isEmpty() && imageUrls.size() > 0) {
            flag = true;
        } else if (!TextUtils.isEmpty(productDescription) || mSelectedBrandList.size() > 0 || mSelectedCategoryList.size() > 0
                || !TextUtils.isEmpty(mPrice) || !TextUtils.isEmpty(vPrice) || !TextUtils.isEmpty(cPrice)) {
            flag = true;
        } else if (specifEntities != null && specifEntities.getItemCount() > 0) {
            flag = true;
        } else if (!TextUtils.isEmpty(limitOfBuy) || stock > 1 || !tb_add_product_tax.isChecked() || !tb_add_product_isFreeShipping.isChecked()
                || tb_add_product_cut_risk.isChecked() || tb_add_product_recommend.isChecked()) {
            flag = true;
        }
        return flag;
    }

    /**
     * 发布失败提示弹窗，可重试
     */
    private void errAlertDialog(String msg) {
        // Two-button dialog titled with the server message. Confirm re-runs checkAddProductData
        // from the start; cancel only closes the dialog.
        MimevioDialog confirmWindow = new MimevioDialog(this, 2);
        confirmWindow.setTitle(msg);
        confirmWindow.getConfirm().setText("重试");
        confirmWindow.getCancel().setText("取消");
        confirmWindow.setOnClickListener(new MimevioDialog.OnClickButtonListener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType clickType) {
                if (clickType == MimevioDialog.ClickType.CONFIRM) {
                    checkAddProductData();
                }
            }
        });
        confirmWindow.show();
    }

    /**
     * Asks through the shared confirm view whether to give up adding the product; UIFrameHelper
     * handles what each answer does.
     */
    private void closeFinish(){
        UIFrameHelper.confimView(this, "是哒", "不，点错了", "哈尼,确定要放弃添加商品吗？");
    }

    /**
     * Returns the form to its starting state after a successful publish, using the same defaults
     * checkIsEdited compares against. imageUrls must be non-null here, which the validation before
     * publishing ensured.
     */
    private void clearAllInput(){
        imageUrls.clear();
        // setupImageData with an empty list resets the count label; the two visibility lines after
        // it undo the strip it has just shown.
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
        chooseLiveDeliveryView.resetView();
        // The delivery view is reset and then preset again to the live's delivery type.
        chooseLiveDeliveryView.setDeliveryId(liveInfoGeneric.getDelType());

        selectedNativeSalesReturnType = NativeSalesRefundsType.TYPE_NATIVE_NONSUPPORT_SALES.getCode();
        int index = NativeSalesRefundsType.getTypeIndex(NativeSalesRefundsType.getType(selectedNativeSalesReturnType));
        mNativeSalesReturnTypeWheel.setCurrentItem(index);
        tv_native_sales_return_type.setText(NativeSalesRefundsType.getType(selectedNativeSalesReturnType).getTextResourcesId());

        sv_add_product_scrollView.fullScroll(ScrollView.FOCUS_UP);

        // Empties the list the binder holds, so notifyDataSetInvalidated clears the shown entries
        // and getCatalogs returns null until new specifications arrive.
        specifEntities.removeAllItems();
        plvCheckedSpecifsBinder.getAdapter().notifyDataSetInvalidated();
        tv_add_product_select_standard_txt.setVisibility(View.VISIBLE);

        selectedNativeSalesReturnType = NativeSalesRefundsType.TYPE_NATIVE_NONSUPPORT_SALES.getCode();
        if (mMyPopupWindow.popupWindow != null && mMyPopupWindow.popupWindow.isShowing()) {
            mMyPopupWindow.popupWindow.dismiss();
        }
    }

    /**
     * Starts the screen with the live info, state and id taken from the entity, which are the
     * three extras onCreate reads.
     */
    public static void open(Context context, LivesModel.LiveEntity liveEntity) {
        Intent intent = new Intent(context, AddProductActivity.class);
        intent.putExtra(AddProductActivity.EXTRAS_LIVE_INFO, liveEntity.toLiveInfoGeneric());
        intent.putExtra(AddProductActivity.EXTRAS_LIVE_STATE, liveEntity.ActivityState);
        intent.putExtra(AddProductActivity.EXTRAS_LIVE_ID, liveEntity.ActivityId);
        context.startActivity(intent);
    }
}
