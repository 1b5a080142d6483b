/*
 * Runs the screen that creates a new live session or edits an existing one, chosen by the
 * EXTRAS_IS_UPDATE intent extra. The form collects a location address, a description, a mall with
 * its photo, brands, categories, a delivery type and begin and end times, and several pickers
 * return their values through onActivityResult with request codes 245, 246 and 252 to 254.
 * publishLiveButton validates the form, then either uploads a new photo and creates the live, or
 * directly sends a create or update request through IDataService. Replies arrive on two message
 * handlers registered in the private onCreate, which close progress dialogs, post a LiveEvent and
 * finish the screen. Times are held in Calendar fields and are always formatted for display and
 * sending in the GMT+8 zone.
 */
package com.mimevio.seller.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.mimevio.seller.R;
import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.models.SellerDeliveryTypeModel;
import com.mimevio.seller.reconstract.selectbrand.model.BrandDataItem;
import com.mimevio.seller.reconstract.selectbrand.ui.SelectBrandActivity;
import com.mimevio.seller.reconstract.selectcategory.manager.SelectCategoryManager;
import com.mimevio.seller.reconstract.selectcategory.model.CategoryDataItem;
import com.mimevio.seller.reconstract.selectcategory.ui.SelectCategoryActivity;
import com.mimevio.seller.reconstract.selectlivemall.model.SelectMallBrandCategoryRecommendDataItem;
import com.mimevio.seller.reconstract.selectlivemall.model.SelectMallDataItem;
import com.mimevio.seller.reconstract.selectlivemall.ui.ShoppingAddressesActivity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.ui.WebViewActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.services.IDataService;
import com.mimevio.seller.services.ILbsService;
import com.mimevio.seller.services.IShareService;
import com.mimevio.seller.services.IUploadService;
import com.mimevio.seller.ui.adapter.CreateLiveSelectedBrandAdapter;
import com.mimevio.seller.ui.adapter.CreateLiveSelectedCategoryAdapter;
import com.mimevio.seller.ui.view.ChooseLiveDeliveryView;
import com.mimevio.seller.ui.view.FixMaxEditText;
import com.mimevio.seller.util.ActivityHelper;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.ImageUtils;
import com.mimevio.seller.util.StringUtil;
import com.mimevio.seller.util.SystemImageUtil;
import com.mimevio.seller.util.TalkImageHelper;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.widgets.BottomPopWindow;
import com.mimevio.seller.widgets.CreateLiveSelectedBrandsView;
import com.tortanix.framework.app.App;
import com.tortanix.framework.event.EventArgs;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.holder.DialogHolder;
import com.tortanix.framework.holder.ProgressDialogHolder;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.holder.ViewHolder;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.inject.Inject;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.message.IMessageHandler;
import com.tortanix.framework.message.Message;
import com.tortanix.framework.service.IImageService;
import com.tortanix.framework.service.IMessageService;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;
import com.tortanix.framework.ui.dialog.YmtAlertDialog;
import com.tortanix.framework.utils.SmartBarUtils;
import com.tortanix.framework.utils.UIUtil;
import com.tortanix.framework.utils.UmentEventUtil;
import com.tortanix.framework.widget.IPlainAdapterView;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 马上直播
 */
public class CreateLiveActivity extends BaseActivity {

    /**
     * Boolean intent extra; true switches every mode-dependent branch here into edit mode: form
     * prefilled, mall and photo locked, save instead of create.
     */
    public static final String EXTRAS_IS_UPDATE = "extras://is_update";
    /**
     * Serializable LiveInfoGeneric extra read in edit mode; finish() also writes the current
     * liveInfo back under this key with result code 3860.
     */
    public static final String EXTRAS_CURR_LIVEINFO = "extras://curr_live_info";
    /**
     * When true, a successful create shows a dialog offering the workspace or live pages instead
     * of a plain toast and finish.
     */
    public static final String EXTRAS_IS_WORKSPACE = "extras://extras_is_workspace";
    /** 最小提交长度 **/
    private final int DESCRIPTION_MIN_LENGTH = 20;
    /** 最大提交长度 **/
    private final int DESCRIPTION_MAX_LENGTH = 160;

    /**
     * Current wall-clock time in milliseconds; submitUmeng calls it once per comparison to measure
     * time spent on the screen.
     */
    public long useTime() {
        long nowTime = System.currentTimeMillis();
        return nowTime;

    }

    /**
     * Sends an analytics event named desc with the seconds elapsed since createTime. For example,
     * when createTime was set 90,000 ms earlier, (int) 90000 / 1000 gives 90; a negative
     * difference, from a clock moved backwards, reports 0.
     */
    public void submitUmeng(String desc) {
        try {
            int nowTime;
            // A difference above Integer.MAX_VALUE milliseconds does not fit in an int, so it is
            // reported as Integer.MAX_VALUE without dividing by 1000.
            if (useTime() - createTime > Integer.MAX_VALUE) {
                nowTime = Integer.MAX_VALUE;
            } else {
                if (useTime() - createTime >= 0) {
                    if (useTime() - createTime >= Integer.MIN_VALUE) {
                        nowTime = (int) (useTime() - createTime) / 1000;

                    } else {
                        nowTime = 0;
                    }
                } else {
                    nowTime = 0;
                }
            }
            UmentEventUtil.onEventDefaultMapValue(this, desc, nowTime);
            // Cleared after each report; only onCreate sets it again.
            createTime = 0l;
        } catch (Exception e) {
            Logger.error(CreateLiveActivity.class, e.toString());
        }
    }

    /**
     * Start time in milliseconds for submitUmeng, set at the end of onCreate.
     */
    private long createTime;
    /**
     * Begin and end of the live; each is null until the picker dialog or setStartTime/setEndTime
     * sets it, and publishLiveButton refuses to submit while either is null.
     */
    private Calendar beginCalendar;
    private Calendar endCalendar;
    /**
     * Tells the shared picker dialog which calendar its OK button fills; each time-picker click
     * method sets it just before showing the dialog.
     */
    private boolean caseOfPickBeginCalendar = false;
    /** 拍照路径 **/
    private String currTakePicPath = null;
    @Inject
    IUploadService uploadService;
    @Inject
    IDataService dataService;
    @Inject
    IMessageService messageService;
    @InjectView(R.id.titlebar_back_button)
    ImageButton titlebarBackButton;
    @InjectView(R.id.titlebar_title_text)
    TextView titlebarTitleText;
    @InjectView(R.id.tv_loading_describe)
    TextView tvLoadingDescribe;
    @InjectView(R.id.et_publish_live_content)
    FixMaxEditText etPublishLiveContent;
    @InjectView(R.id.tv_publish_live_content_count)
    TextView tvPublishLiveContentCount;
    @InjectView(R.id.ib_publish_live_mall_photos)
    ImageView ibPublishLiveMallPhotos;
    @InjectView(R.id.iv_publish_live_one_key_share_wei_bo)
    ImageView ivPublishLiveOneKeyShareWeiBo;
    @InjectView(R.id.select_band_publish_live_contain_brand_selected)
    CreateLiveSelectedBrandsView selectBandPublishLiveContainBrandSelectedView;
    @InjectView(R.id.select_band_publish_live_contain_category_selected)
    CreateLiveSelectedBrandsView selectBandPublishLiveContainCategorySelectedView;
    @InjectView(R.id.tv_finish_publish_live_button)
    TextView tvFinishPublishLiveButton;
    @InjectView(R.id.rl_publish_live_select_live_mall_container)
    RelativeLayout rlPublishLiveSelectLiveMallContainer;
    @InjectView(R.id.tv_publish_live_begin_time_picked_calendar)
    TextView tvPublishLiveBeginPickedCalendar;
    @InjectView(R.id.rl_publish_live_begin_time_picker)
    RelativeLayout rlPublishLiveBeginTimePicker;
    /**
     * Photo source pop-up, created on the first photo click and reused afterwards.
     */
    BottomPopWindow bottomPopWindow;
    @InjectView(R.id.ll_publish_live_content_view)
    LinearLayout llPublishLiveContentView;
    @InjectView(R.id.tv_public_live_begin_time_picker_gmt8)
    TextView tv_public_live_begin_time_picker_gmt8;
    @InjectView(R.id.tv_public_live_end_time_picker_gmt8)
    TextView tv_public_live_end_time_picker_gmt8;
    @InjectView(R.id.tv_publish_live_end_time_picker_calendar)
    TextView tvPublishLiveEndTimePickerCalendar;
    @InjectView(R.id.rl_publish_live_end_time_picker)
    RelativeLayout rlPublishLiveEndTimePicker;
    @InjectView(R.id.tv_publish_live_select_live_mall)
    TextView tvPublishLiveSelectLiveMall;// 选择直播商场
    @InjectView(R.id.tv_publish_live_button)
    TextView tvPublishLiveButton;// 创建直播按钮
    @InjectView(R.id.chooseLiveDeliveryView)
    ChooseLiveDeliveryView chooseLiveDeliveryView;

    /**
     * Progress dialogs for photo upload, live creation and edit saving; the reply handlers and
     * upload callback cancel whichever one the current path showed.
     */
    private ProgressDialogHolder pdhPicUploading;
    private ProgressDialogHolder pdhLiveCreating;
    private ProgressDialogHolder pdhLiveEditting;
    /** The Desc: 是否更新直播 **/
    private boolean isUpdateLiveInfo = false;
    /** The Desc: 是否是工作台创建 **/
    private boolean isWorkspace = false;
    /** The Desc: 直播编辑 **/
    private LiveInfoGeneric liveInfo = new LiveInfoGeneric();
    /** The Desc: 定位获取器 **/
    @Inject
    ILbsService lbsService;
    /** The Desc: 获取地址之后的回调 **/
    ILbsService.LbsListener lbsListener;
    private ProgressDialogHolder pdhLocationing;
    @Inject
    IShareService shareService;
    @Inject
    IImageService imageService;
    /**
     * Owns the file that gallery picks are saved to in getRealPath; created in onCreate.
     */
    private SystemImageUtil systemImageUtil = null;
    /**
     * Upload size computed by getRealPath and read right after it returns to size the gallery
     * preview.
     */
    private TalkImageHelper.ImageSize imageSize;
    List<SellerDeliveryTypeModel> sellerDeliveryTypeModelList;

    /**
     * The order matters: the layout must be set before ButterKnife binds views, services must be
     * injected before the private onCreate registers message handlers, and getIntentData must run
     * before setup because both setup methods branch on isUpdateLiveInfo.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_live);
        // Fills the @Inject service fields; messageService and the others are null before this
        // line.
        App.get().inject(this);
        // Runs the view injector for this activity; every @InjectView field is null until here.
        ButterKnife.inject(this);
        systemImageUtil = new SystemImageUtil(this);
        // Created before getIntentData so the category lookup in the mall result handler has a
        // manager to query.
        mSelectCategoryManager = new SelectCategoryManager();
        getIntentData();
        onCreate();
        onAttach();
        // Starts the clock for the elapsed-time analytics reports.
        createTime = System.currentTimeMillis();
        mLoadingDialog.setText("请稍后...");
    }

    /**
     * Reads mode, live info and workspace flag from the intent extras; without extras the defaults
     * stay: create mode, an empty LiveInfoGeneric and not workspace.
     */
    public void getIntentData() {
        if (getIntent().getExtras() != null) {
            this.isUpdateLiveInfo = getIntent().getExtras().getBoolean(EXTRAS_IS_UPDATE, false);// 是否编辑直播
            this.liveInfo = (LiveInfoGeneric) getIntent().getExtras()
                    .getSerializable(EXTRAS_CURR_LIVEINFO);// 直播信息
            this.isWorkspace = getIntent().getExtras().getBoolean(EXTRAS_IS_WORKSPACE, false);// 是否是从工作台发来的消息
            if (isUpdateLiveInfo) {
                // A page-view analytics event, chosen by mode.
                UmentEventUtil.onEvent(this, "s_pg_editlive");
            } else {
                UmentEventUtil.onEvent(this, "s_pg_createlive");
            }
        }
    }

    /**
     * Builds the progress dialogs, the location listener, the two reply handlers, the brand and
     * category icon rows and the delivery view; none of these touch the form contents, which
     * onAttach fills afterwards.
     */
    private void onCreate() {

        pdhPicUploading = ProgressDialogHolder.create(null, null, TextHolder.get("图片上传中"),
                null, null, null, null, true);
        pdhLiveCreating = ProgressDialogHolder.create(null, null, TextHolder.get("直播创建中"),
                null, null, null, null, false);
        pdhLiveEditting = ProgressDialogHolder.create(null, null, TextHolder.get("信息保存中"),
                null, null, null, null, false);
        pdhLocationing = ProgressDialogHolder.create(null, null,
                TextHolder.get(R.string.location_loading_text), null, null, null, null,
                false);
        // Cancels the locating dialog first so it never stays open. A null location or empty
        // address shows a retry/cancel dialog: retry calls startLoadLocation again, cancel
        // finishes with RESULT_CANCELED. A usable address goes into tvLoadingDescribe, which
        // publishLiveButton requires to be non-empty.
        lbsListener = new ILbsService.LbsListener() {
            @Override
            public void onMyLoc(ILbsService.MyLoc myLoc) {
                pdhLocationing.cancel();
                // The isFinishing check keeps the failure dialog from being shown on an activity
                // that is already closing.
                if (!isFinishing() && (myLoc == null || TextUtils.isEmpty(myLoc.getAddress()))) {
                    DialogHolder.create(null, null,
                            TextHolder.get("位置信息获取失败,请检查您的网络设置,是否重试?"),
                            TextHolder.get(R.string.alert_dialog_ok),
                            new IEventHandler<EventArgs>() {
                                @Override
                                public void process(Object o, EventArgs eventArgs) {
                                    startLoadLocation();
                                }
                            }, TextHolder.get(R.string.alert_dialog_cancel),
                            new IEventHandler<EventArgs>() {
                                @Override
                                public void process(Object o, EventArgs eventArgs) {
                                    setResult(Activity.RESULT_CANCELED);// 取消
                                    finish();
                                }
                            }
                    ).show(CreateLiveActivity.this);

                } else if (myLoc != null) {
                    tvLoadingDescribe.setText(myLoc.getAddress());
                }
            }
        };
        // Handles the reply to dataService.createLive. An empty sender means failure with the
        // message text in msg.getData(); a non-empty sender means success.
        messageService.addOnlyOneHandler("msg://create_live_completed", new IMessageHandler() {
            @Override
            public void process(Object sender, Message msg) {
                pdhLiveCreating.cancel();
                // On failure with a null message text nothing is shown beyond closing the progress
                // dialog, and the user stays on the form.
                if (sender == null || TextUtils.isEmpty(sender.toString())) {
                    String errorMsg = (String) msg.getData();
                    if (errorMsg != null) {
                        // An empty error text is replaced by a default failure message so the
                        // dialog is never blank.
                        if (errorMsg.length() <= 0) {
                            errorMsg = "创建直播失败!";
                        }
                        // The cancel button has no handler and just closes the dialog; the retry
                        // button resubmits the form.
                        DialogHolder.create(null, TextHolder.get(errorMsg),
                                TextHolder.get(R.string.alert_dialog_cancel), null,
                                TextHolder.get(R.string.alert_dialog_retry),
                                new IEventHandler<EventArgs>() {
                                    @Override
                                    public void process(Object o, EventArgs eventArgs) {
                                        // 创建直播
                                        String strIpv4LiveAddress = tvLoadingDescribe.getText()
                                                .toString();
                                        // Looks up the same TextView that the
                                        // tvPublishLiveSelectLiveMall field holds, by id, to read
                                        // the mall name.
                                        ViewHolder vhpublishLiveSelectLiveMall = ViewHolder.get(
                                                CreateLiveActivity.this,
                                                R.id.tv_publish_live_select_live_mall);
                                        TextView tv =
                                                (TextView) vhpublishLiveSelectLiveMall.getView();
                                        String strLiveMallOrign = tv.getText().toString();
                                        String strLiveContent =
                                                etPublishLiveContent.getText().toString();
                                        pdhLiveCreating.show(CreateLiveActivity.this);
                                        // Argument order matches the other createLive calls; both
                                        // calendars are non-null here because publishLiveButton
                                        // checked them before the first submit.
                                        dataService.createLive(countryId,
                                                mSelectMallDataItem.MarketId, strIpv4LiveAddress,
                                                mBrandList, strLiveMallOrign, mallPreviewUrl,
                                                strLiveContent,
                                                getGMT8CalendarByDefaultFormat(beginCalendar),
                                                getGMT8CalendarByDefaultFormat(endCalendar),
                                                mSelectedCategoryList,
                                                chooseLiveDeliveryView.getDeliveryId());

                                    }
                                }
                        ).show(CreateLiveActivity.this);
                        return;
                    }
                } else {
                    // Success path: report elapsed time first, because submitUmeng clears
                    // createTime.
                    submitUmeng(UmengEventType.S_BTN_CREATELIVE_1_F_CL_CLICK);
                    // The workspace dialog cannot be dismissed by back or by an outside touch, so
                    // the user has to pick one of its two buttons, and both of them finish the
                    // screen.
                    if (isWorkspace) {
                        final YmtAlertDialog dialog = new YmtAlertDialog(CreateLiveActivity.this,
                                "", true, false, null);// 初始化提示弹层
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams p = window.getAttributes();
                        // Fixes the dialog width at 300 dp, converted to pixels for the device.
                        p.width = DeviceUtil.dip2px(300);
                        window.setAttributes(p);
                        // 设置按钮样式和文字
                        dialog.getNegative().setBackgroundResource(
                                R.drawable.general_round_button_bg_write_normal);
                        dialog.getNegative().setTextColor(getResources().getColor(R.color.c9));
                        dialog.getNegative().setText("回到工作台");
                        dialog.getPositive().setText("去看看");
                        // 文字提示
                        dialog.getContent().setText("创建直播成功！");
                        dialog.getContent().setGravity(Gravity.CENTER_HORIZONTAL);
                        dialog.getTitle().setVisibility(View.GONE);
                        // 设置点击事件
                        dialog.getNegative().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(CreateLiveActivity.this,
                                        UIFrameActivity.class));
                                EventBus.getDefault().post(new LiveEvent(0));
                                UIFrameHelper.openUIFramePager(CreateLiveActivity.this,
                                        UIPager.WORKSPACE);
                                UmentEventUtil.onEvent(CreateLiveActivity.this,
                                        UmengEventType.S_BTN_WORKSPACE_F_CL_CLICK);
                                CreateLiveActivity.this.finish();
                                dialog.dismiss();
                            }
                        });
                        // Goes to the live page instead of the workspace, after the same LiveEvent
                        // post.
                        dialog.getPositive().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBus.getDefault().post(new LiveEvent(0));
                                UmentEventUtil.onEvent(CreateLiveActivity.this,
                                        UmengEventType.S_BTN_GO_F_CL_CLICK);
                                UIFrameHelper.openUIFramePager(CreateLiveActivity.this,
                                        UIPager.LIVE);
                                CreateLiveActivity.this.finish();
                                dialog.dismiss();
                            }
                        });
                        // 显示出来
                        dialog.show();
                    } else {
                        // Outside workspace mode a toast and finish replace the dialog.
                        EventBus.getDefault().post(new LiveEvent(0));
                        GlobalUtil.shortToast(CreateLiveActivity.this, "创建直播成功！");
                        CreateLiveActivity.this.finish();
                    }
                }
            }
        });
        // 直播创建/或编辑直播信息完成
        messageService.addOnlyOneHandler("msg://update_live_info_loaded", new IMessageHandler() {
            @Override
            public void process(Object sender, Message msg) {
                if (isUpdateLiveInfo) {
                    pdhLiveEditting.cancel();
                } else {
                    pdhLiveCreating.cancel();
                }
                if (msg.getData() == null) {
                    // Kept so that finish() returns the saved info to the caller under result
                    // 3860.
                    liveInfo = (LiveInfoGeneric) sender;
                    submitUmeng(UmengEventType.S_BTN_CREATELIVE_1_F_EL_CLICK);
                    GlobalUtil.shortToast(CreateLiveActivity.this, "保存成功");
                    EventBus.getDefault().post(new LiveEvent(0));
                    CreateLiveActivity.this.finish();
                } else {
                    GlobalUtil.shortToast(CreateLiveActivity.this, msg.getData().toString());
                }
            }
        });
        /** 已经选择的品牌Icon的adapter **/
        mCreateLiveSelectedBrandAdapter = new CreateLiveSelectedBrandAdapter(this,
                new YMTApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        if (isUpdateLiveInfo) {
                            UmentEventUtil.onEvent(CreateLiveActivity.this,
                                    UmengEventType.S_BTN_D_B_F_EL_CLICK);
                        } else {
                            UmentEventUtil.onEvent(CreateLiveActivity.this,
                                    UmengEventType.S_BTN_D_B_F_CL_CLICK);
                        }
                        BrandDataItem brandDataItem = (BrandDataItem) data;
                        if (hasContainsBrand(mSelectedBandList, brandDataItem)) {
                            mSelectedBandList.remove(brandDataItem);
                        }
                        initSelectedBandContainer(mSelectedBandList);
                    }
                });
        // Any item click in the brand row opens the brand picker, including clicks on the extra
        // item set up by setUseNewItemView.
        selectBandPublishLiveContainBrandSelectedView
                .setOnItemClickListener(new IPlainAdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(IPlainAdapterView parent, View view, int position) {
                        publishLiveSelectLiveBand();
                    }
                });
        selectBandPublishLiveContainBrandSelectedView
                .setUseNewItemView(R.layout.adapter_item_create_live_add_new_band);
        // The limit passed to the row widget is 5 for brands, against 3 for categories below.
        selectBandPublishLiveContainBrandSelectedView.setMaxSelectHide(5);
        selectBandPublishLiveContainBrandSelectedView
                .setAdapter(mCreateLiveSelectedBrandAdapter);
        // Binds the initial empty list so the adapter and mBrandList are set before any picker
        // result arrives.
        initSelectedBandContainer(mSelectedBandList);

        // Same wiring as the brand row, but removals rebuild only the category icons; no name list
        // is derived for categories.
        mCreateLiveSelectedCategoryAdapter = new CreateLiveSelectedCategoryAdapter(this,
                new YMTApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        if (isUpdateLiveInfo) {
                            UmentEventUtil.onEvent(CreateLiveActivity.this,
                                    UmengEventType.S_BTN_D_C_F_EL_CLICK);
                        } else {
                            UmentEventUtil.onEvent(CreateLiveActivity.this,
                                    UmengEventType.S_BTN_D_C_F_CL_CLICK);
                        }
                        CategoryDataItem categoryDataItem = (CategoryDataItem) data;
                        if (hasContainsCategory(mSelectedCategoryList, categoryDataItem)) {
                            mSelectedCategoryList.remove(categoryDataItem);
                        }
                        initSelectedCategoryContainer(mSelectedCategoryList);
                    }
                });

        selectBandPublishLiveContainCategorySelectedView
                .setOnItemClickListener(new IPlainAdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(IPlainAdapterView parent, View view, int position) {
                        publishLiveSelectCategory();
                    }
                });
        selectBandPublishLiveContainCategorySelectedView
                .setUseNewItemView(R.layout.adapter_item_create_live_add_new_band);
        selectBandPublishLiveContainCategorySelectedView.setMaxSelectHide(3);
        selectBandPublishLiveContainCategorySelectedView
                .setAdapter(mCreateLiveSelectedCategoryAdapter);
        initSelectedCategoryContainer(mSelectedCategoryList);
        initSelectDelivery();
    }

    /**
     * Opens a web page with the delivery-type description, passing title, URL and close-icon flag
     * as extras and sliding it up from the bottom.
     */
    @OnClick(R.id.live_delivery_tip)
    public void openMethodDescribe(){
        Bundle bundle = new Bundle();
        bundle.putString("extra://curr_title", "配送方式说明");
        bundle.putString("extra://curr_url", MimevioEnvironment.dliverTypeUrl());
        bundle.putBoolean("extra://EXTRAS_IS_SET_CLOSE_ICON", true);
        ActivityHelper.startActivity(this, WebViewActivity.class, bundle,
                R.anim.in_bottom_to_top, R.anim.out_immobile);
        UmentEventUtil.onEvent(this,"s_btn_dis_intro_f_cl_click");
    }

    /**
     * Marks the delivery view as part of the create flow and editable; in edit mode setUpdateView
     * then selects the saved delivery id.
     */
    public void initSelectDelivery(){
        chooseLiveDeliveryView.setCreateLive(true);
        chooseLiveDeliveryView.setCanEdit(true);
    }

    /**
     * @methodsName: initSelectedBandContainer
     * @Description: 初始化选择了品牌的容器
     */
    public void initSelectedBandContainer(ArrayList<BrandDataItem> mSelectedBandList) {
        mSelectBandDataSource.clear();
        bindSelectedBandlistView(mSelectedBandList);
        mCreateLiveSelectedBrandAdapter.setmAdapterDataItemList(mSelectBandDataSource);
        ArrayList<String> brandlist = new ArrayList<String>();
        for (BrandDataItem brandDataItem : mSelectedBandList) {
            if (brandDataItem != null) {
                brandlist.add(brandDataItem.BrandName);
            }
        }
        // A new list replaces mBrandList rather than being filled in place, so a reference taken
        // earlier keeps the old names.
        mBrandList = brandlist;
    }

    /**
     * @methodsName: bindSelectedBandlistView
     * @Description: 品牌选中Icon数据源
     */
    public void bindSelectedBandlistView(List<BrandDataItem> selectBandDataItemList) {
        if (selectBandDataItemList != null && !selectBandDataItemList.isEmpty()
                && selectBandDataItemList.size() > 0) {
            for (BrandDataItem brandDataItem : selectBandDataItemList) {
                if (brandDataItem != null) {
                    mSelectBandDataSource.add(new YMTAdapterDataItem(0, brandDataItem));
                }
            }
        }
    }

    /**
     * @methodsName: initSelectedCategoryContainer
     * @Description: 初始化选择了品类的容器
     */
    public void initSelectedCategoryContainer(ArrayList<CategoryDataItem> mSelectedCategoryList) {
        mSelectCategoryDataSource.clear();
        bindSelectedCategorylistView(mSelectedCategoryList);
        mCreateLiveSelectedCategoryAdapter.setmAdapterDataItemList(mSelectCategoryDataSource);
    }

    /**
     * @methodsName: bindSelectedCategorylistView
     * @Description: 选中品类Icon数据源
     */
    public void bindSelectedCategorylistView(List<CategoryDataItem> categoryDataItemList) {
        if (categoryDataItemList != null && !categoryDataItemList.isEmpty()
                && categoryDataItemList.size() > 0) {
            for (CategoryDataItem categoryDataItem : categoryDataItemList) {
                if (categoryDataItem != null) {
                    mSelectCategoryDataSource.add(new YMTAdapterDataItem(0, categoryDataItem));
                }
            }
        }
    }

    /**
     * @param list
     * @param item
     * @return boolean
     * @methodsName: hasContainsBrand
     * @Description: 判断品牌已选择的情况
     */
    public boolean hasContainsBrand(List<BrandDataItem> list, BrandDataItem item) {
        boolean tempBoolean = false;
        if (list != null && list.size() > 0) {
            for (BrandDataItem tempData : list) {
                if (tempData.BrandName.equals(item.BrandName)) {
                    return tempBoolean = true;
                } else {
                    tempBoolean = false;
                }
            }
        }
        return tempBoolean;
    }

    /**
     * 判断品类已选择的情况
     *
     * @param list
     * @param item
     * @return
     */
    public boolean hasContainsCategory(List<CategoryDataItem> list, CategoryDataItem item) {
        boolean tempBoolean = false;
        if (list != null && list.size() > 0) {
            for (CategoryDataItem tempData : list) {
                if (tempData.CategoryName.equals(item.CategoryName)) {
                    return tempBoolean = true;
                } else {
                    tempBoolean = false;
                }
            }
        }
        return tempBoolean;
    }

    /**
     * @methodsName: setUpdateView
     * @Description: 更新已创建的直播
     */
    public void setUpdateView() {
        mBrandList = liveInfo.getBrands();
        mallPreviewUrl = liveInfo.getActivityPicture();
        tvPublishLiveButton.setText(TextHolder.get(R.string.tv_publish_live_save_txt).toString());
        YMTImageLoader.imageloader(liveInfo.getActivityPicture(), ibPublishLiveMallPhotos);
        setStartTime(liveInfo.getStartTime(), tvPublishLiveBeginPickedCalendar);
        setEndTime(liveInfo.getEndTime(), tvPublishLiveEndTimePickerCalendar);
        etPublishLiveContent.setText(liveInfo.getLiveDescription());// 直播描述
        // Counter text such as "45/160", where 45 is StringUtil.getCharLength of the description.
        tvPublishLiveContentCount.setText(StringUtil.getCharLength(etPublishLiveContent.getText()
                .toString())
                + "/" + DESCRIPTION_MAX_LENGTH);// 按照规则计算填写的直播描述位数
        tvPublishLiveSelectLiveMall.setText(liveInfo.getActivityName());// 活动场名字
        if (mSelectedBandList != null) {
            mSelectedBandList.clear();
            // Saved brands are stored as names, so each one is rebuilt into a BrandDataItem before
            // the row is refreshed, which also recomputes mBrandList.
            for (String brandItemdata : liveInfo.getBrands()) {
                mSelectedBandList.add(SelectBrandActivity.newDataItem(brandItemdata));// 品牌添加
            }
            initSelectedBandContainer(mSelectedBandList);// 初始化
        }
        if (mSelectedCategoryList != null) {
            mSelectedCategoryList.clear();
            initSelectedCategoryContainer(liveInfo.getCategorylist());
        }
        // From here the selected-category field holds liveInfo's own list object, until a category
        // picker result replaces it.
        mSelectedCategoryList = liveInfo.getCategorylist();
        tvLoadingDescribe.setText(liveInfo.getLiveAddress());
        // In edit mode the mall and its photo cannot be changed; both click targets are disabled.
        rlPublishLiveSelectLiveMallContainer.setEnabled(false);// 商场不可再选
        ibPublishLiveMallPhotos.setEnabled(false);// 图片 点击事件失效
        tv_public_live_begin_time_picker_gmt8.setVisibility(View.VISIBLE);
        tv_public_live_end_time_picker_gmt8.setVisibility(View.VISIBLE);
        chooseLiveDeliveryView.setDeliveryId(liveInfo.getDelType());

    }

    /**
     * 点击返回
     */
    @OnClick(R.id.titlebar_back_button)
    public void closeActivity() {
        if (checkIsEdited()) {// 输入过有效信息，保存？
            closeFinish();
        } else {
            this.finish();
        }
    }

    /**
     * 点击选择直播的商场
     */
    @OnClick(R.id.rl_publish_live_select_live_mall_container)
    public void publishLiveSelectLiveMall() {
        if (isUpdateLiveInfo) {
            UmentEventUtil.onEvent(this, UmengEventType.S_BTN_MALL_F_EL_CLICK);
        } else {
            UmentEventUtil.onEvent(this, UmengEventType.S_BTN_MALL_F_CL_CLICK);
        }
        ActivityHelper.startActivityForResult(this, ShoppingAddressesActivity.class,
                252,
                R.anim.in_bottom_to_top, R.anim.out_immobile);// 搜索活动场
    }

    /**
     * 点击选择直播的品牌
     */
    public void publishLiveSelectLiveBand() {
        if (isUpdateLiveInfo) {
            UmentEventUtil.onEvent(this, UmengEventType.S_BTN_A_B_F_EL_CLICK);
        } else {
            UmentEventUtil.onEvent(this, UmengEventType.S_BTN_A_B_F_CL_CLICK);
        }
        Bundle extras = new Bundle();
        extras.putBoolean("export_brands_from_live_or_product", true);
        if (mSelectedBandList != null && !mSelectedBandList.isEmpty()
                && mSelectedBandList.size() > 0) {
            extras.putSerializable("export_brands_from_create_live_data", mSelectedBandList);// 品牌
        }
        extras.putSerializable("export_brands_selected_mall_data", mSelectMallDataItem);// 商场
        if (isUpdateLiveInfo) {
            extras.putString("export_brands_country_id_data", liveInfo.getCountryId());
        } else {
            // countryId starts as the account country in onAttach and a mall result may replace
            // it; this falls back to the account country when that result left it null or empty.
            if (TextUtils.isEmpty(countryId)) {
                extras.putString("export_brands_country_id_data", getAccount().getCountryId() + "");
            } else {
                extras.putString("export_brands_country_id_data", countryId);
            }
        }
        ActivityHelper.startActivityForResult(this, SelectBrandActivity.class,
                253, extras,
                R.anim.in_bottom_to_top, R.anim.out_immobile);// 进入选择品牌的页面
    }

    /**
     * 选择品类
     */
    public void publishLiveSelectCategory() {
        if (isUpdateLiveInfo) {
            UmentEventUtil.onEvent(this, UmengEventType.S_BTN_A_C_F_EL_CLICK);
        } else {
            UmentEventUtil.onEvent(this, UmengEventType.S_BTN_A_C_F_CL_CLICK);
        }
        Bundle extras = new Bundle();
        extras.putBoolean("export_category_from_live_or_product", true);
        if (mSelectedCategoryList != null && !mSelectedCategoryList.isEmpty()
                && mSelectedCategoryList.size() > 0) {
            extras.putSerializable("export_category_from_create_live_data", mSelectedCategoryList);// 品类
        }
        ActivityHelper.startActivityForResult(this, SelectCategoryActivity.class,
                254, extras);// 选择品类
    }

    /**
     * 点击选择一个时间 为 直播开始时间
     */
    @OnClick(R.id.rl_publish_live_begin_time_picker)
    public void publishLiveSelectBeginTime() {
        if (isUpdateLiveInfo) {
            UmentEventUtil.onEvent(this, UmengEventType.S_BTN_B_T_F_EL_CLICK);
        } else {
            UmentEventUtil.onEvent(this, UmengEventType.S_BTN_B_T_F_CL_CLICK);
        }
        caseOfPickBeginCalendar = true;
        getCalendarPickerHolder(rlPublishLiveBeginTimePicker).show(this);// 日期选择Dailog
    }

    /**
     * 点击选择一个时间 为 直播结束时间
     */
    @OnClick(R.id.rl_publish_live_end_time_picker)
    public void publishLiveSelectEndTime() {
        if (isUpdateLiveInfo) {
            UmentEventUtil.onEvent(this, UmengEventType.S_BTN_E_T_F_EL_CLICK);
        } else {
            UmentEventUtil.onEvent(this, UmengEventType.S_BTN_E_T_F_CL_CLICK);
        }
        // Cleared so the shared picker fills endCalendar.
        caseOfPickBeginCalendar = false;
        getCalendarPickerHolder(rlPublishLiveEndTimePicker).show(this);
    }

    /**
     * 点击创建直播按钮
     */
    @OnClick(R.id.tv_publish_live_button)
    public void publishLiveButton() {
        if (isUpdateLiveInfo) {
            UmentEventUtil.onEvent(this, "s_btn_save_f_el_click");
        } else {
            UmentEventUtil.onEvent(this, "s_btn_createlive_f_cl_click");
        }

        String strIpv4LiveAddress = tvLoadingDescribe.getText().toString();
        // The address comes from the location listener in create mode or from liveInfo in edit
        // mode.
        if (StringUtil.isEmpty(strIpv4LiveAddress)) {
            GlobalUtil.shortToast(this, "请获取当前位置!");
            return;
        }

        String strLiveContent = etPublishLiveContent.getText().toString();
        if (StringUtil.isEmpty(strLiveContent)) {
            GlobalUtil.shortToast(this, "请输入直播内容！");
            return;
        }
        int charLength = StringUtil.getCharLength(strLiveContent);
        // A description measuring 19 by StringUtil.getCharLength is rejected and one measuring 20
        // passes; the upper bound of 160 is set on the editor in onAttach.
        if (charLength < DESCRIPTION_MIN_LENGTH) {
            GlobalUtil.shortToast(this, "最少10个汉字或" + DESCRIPTION_MIN_LENGTH + "个字符");
            return;
        }
        String strLiveMallOrign = tvPublishLiveSelectLiveMall.getText().toString();
        if (StringUtil.isEmpty(strLiveMallOrign)) {
            GlobalUtil.shortToast(this, "请选择商场!");
            return;
        }

        // 校验图片
        if (mallPreviewPic == null && mallPreviewUrl == null) {
            GlobalUtil.shortToast(this, "请拍摄商场外景图!");
            return;
        }
        // 选择配送方式
        if (chooseLiveDeliveryView.isSubmit(true)) {
            GlobalUtil.shortToast(this, TextHolder.get(R.string.create_live_activity_delivery_error).getText());
            return;
        }

        if (beginCalendar == null || endCalendar == null) {
            GlobalUtil.shortToast(this, "请选择直播时间!");
            return;
        }

        // Upload is needed only when there is a local bitmap and no URL; choosing a mall with a
        // picture sets the URL and clears the bitmap, so this branch is skipped.
        if (mallPreviewUrl == null && mallPreviewPic != null) {
            String url = URLConstants.getUploadActivityPicUrl();// url
            pdhPicUploading.show(this);

            Map<String, String> params = new HashMap<String, String>();
            // The upload request carries the account's access token as its only parameter.
            params.put("AccessToken", getAccount().getAccessToken());
            uploadService.doUpload(url, params, mallPreviewPic,
                    new IUploadService.OnSingleListener() {
                        @Override
                        public void onCompleted(String url) {
                            pdhPicUploading.cancel();
                            // A null URL means the upload failed; the user stays on the form and
                            // the next press uploads again.
                            if (url == null) {
                                GlobalUtil.shortToast(CreateLiveActivity.this, "上传直播图片失败,请重试！");
                            } else {
                                // 创建直播
                                String strIpv4LiveAddress =
                                        tvLoadingDescribe.getText().toString();
                                String strLiveMallOrign =
                                        tvPublishLiveSelectLiveMall.getText().toString();
                                String strLiveContent = etPublishLiveContent.getText().toString();
                                // Stored before createLive so the retry in the failure dialog
                                // reuses this URL instead of uploading again.
                                mallPreviewUrl = url;
                                pdhLiveCreating.show(CreateLiveActivity.this);
                                // This branch always calls createLive, never updateLiveInfo; its
                                // reply arrives at the create handler.
                                dataService.createLive(countryId, mSelectMallDataItem.MarketId,
                                        strIpv4LiveAddress, mBrandList, strLiveMallOrign,
                                        mallPreviewUrl, strLiveContent,
                                        getGMT8CalendarByDefaultFormat(beginCalendar),
                                        getGMT8CalendarByDefaultFormat(endCalendar),
                                        mSelectedCategoryList, chooseLiveDeliveryView.getDeliveryId());
                            }
                        }
                    });
        } else {
            // Shows the save dialog in edit mode and the create dialog otherwise; the reply
            // handlers cancel the same one.
            if (isUpdateLiveInfo) {
                pdhLiveEditting.show(this);
            } else {
                pdhLiveCreating.show(this);
            }
            if (isUpdateLiveInfo) {
                // Edits are refused once the device clock is past beginCalendar; the save dialog
                // is closed here because no request is sent.
                Calendar calendar = Calendar.getInstance();
                if (calendar.after(beginCalendar)) {
                    Toast.makeText(this, "直播已开始，不能修改直播信息。", Toast.LENGTH_SHORT).show();
                    pdhLiveEditting.cancel();
                    return;
                }
                // Only content, brands and categories are copied into liveInfo; the times and
                // delivery id travel as separate arguments, and the reply arrives at the update
                // handler.
                liveInfo.setActivityContent(strLiveContent);
                liveInfo.setBrands(mBrandList);
                liveInfo.setCategoryList(mSelectedCategoryList);
                dataService.updateLiveInfo(countryId, liveInfo, chooseLiveDeliveryView.getDeliveryId(),
                        getGMT8CalendarByDefaultFormat(beginCalendar),
                        getGMT8CalendarByDefaultFormat(endCalendar));
            } else {
                dataService.createLive(countryId, mSelectMallDataItem.MarketId,
                        strIpv4LiveAddress, mBrandList, strLiveMallOrign, mallPreviewUrl,
                        strLiveContent, getGMT8CalendarByDefaultFormat(beginCalendar),
                        getGMT8CalendarByDefaultFormat(endCalendar), mSelectedCategoryList, chooseLiveDeliveryView.getDeliveryId());
            }

        }
    }

    /**
     * 点击结束直播
     */
    @OnClick(R.id.tv_finish_publish_live_button)
    public void stopLive() {
        if (isUpdateLiveInfo) {
            UmentEventUtil.onEvent(this, "s_btn_end_f_el_click");
        }
        MimevioDialog mimevioDialog = new MimevioDialog(this, 2);
        mimevioDialog.setTitle(getString(R.string.close_activity_text));// 关闭直播确认框的文字是固定的
        mimevioDialog.setSubmitName(getString(R.string.alert_dialog_ok));
        mimevioDialog.setOnClickListener(new MimevioDialog.OnClickButtonListener() {
            @Override
            public void onClick(View view, MimevioDialog.ClickType clickType) {
                if (clickType == MimevioDialog.ClickType.CONFIRM) {
                    AboutLiveRequest.closeLiveing(liveInfo.getLiveId(), new DataCallBack() {
                        @Override
                        public void onFailed(String msg) {
                            GlobalUtil.shortToast(CreateLiveActivity.this, msg);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            GlobalUtil.shortToast(CreateLiveActivity.this, "直播成功结束");
                            setResult(Activity.RESULT_FIRST_USER);
                            EventBus.getDefault().post(new LiveEvent(0));
                            CreateLiveActivity.this.finish();
                        }
                    });
                }
            }
        });
        mimevioDialog.show();
    }

    /**
     * Sets the title by mode and the account country, and limits the description editor to 20
     * through 160 with the counter view. Edit mode then prefills the form; create mode starts
     * locating when there is no address yet and hides the finish-live button.
     */
    private void onAttach() {
        if (isUpdateLiveInfo) {
            titlebarTitleText.setText(TextHolder.get(R.string.create_live_liveInfo).getText());
        } else {
            titlebarTitleText.setText(TextHolder.get(R.string.create_live_create_living).getText());
        }
        // Concatenating with an empty string turns the account's country value into text; a mall
        // result may later replace it.
        countryId = getAccount().getCountryId() + "";
        titlebarBackButton.setVisibility(View.VISIBLE);
        etPublishLiveContent.setMaxLength(DESCRIPTION_MAX_LENGTH);// 直播最大值监听
        /** 最小长度 */
        etPublishLiveContent.setMinLength(DESCRIPTION_MIN_LENGTH);// 设置监听
        etPublishLiveContent.setPromptWordLenghtTextView(tvPublishLiveContentCount);// 设置字数
        if (isUpdateLiveInfo) {
            setUpdateView();
        } else {
            // Locating runs only while the address label is empty, so an address already on screen
            // is kept.
            if (StringUtil.isEmpty(tvLoadingDescribe.getText().toString())) {
                startLoadLocation();
            }
            tvFinishPublishLiveButton.setVisibility(View.GONE);
        }

    }

    /**
     * setBottomPopWindow 底部弹窗
     */
    @OnClick(R.id.ib_publish_live_mall_photos)
    public void setBottomPopWindow() {
        /** 获取分辨率 */
        DisplayMetrics dm = getResources().getDisplayMetrics();
        if (bottomPopWindow == null) {
            bottomPopWindow = new BottomPopWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomPopWindow.dismiss();
                    switch (v.getId()) {
                        case R.id.id_camera:
                            Intent intentFromCapture = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);
                            // The name is kept in a field because the camera result does not
                            // return the path; onActivityResult rebuilds the same cache file from
                            // it.
                            currTakePicPath = String.valueOf(System.currentTimeMillis());
                            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                                    .fromFile(imageService
                                            .getCacheOf(currTakePicPath)));
                            startActivityForResult(intentFromCapture,
                                    245);// 拍照
                            break;
                        case R.id.id_photo:
                            UmentEventUtil.onEvent(CreateLiveActivity.this,
                                    "s_btn_choosepic_f_cl_click");
                            Intent intentBrowseFiles = new Intent("android.intent.action.GET_CONTENT");
                            intentBrowseFiles
                                    .setType("image/*");
                            intentBrowseFiles
                                    .addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(
                                    intentBrowseFiles,
                                    246);// 相册选择
                            break;
                        default:
                            bottomPopWindow.dismiss();
                            break;
                    }
                }
            });
        }
        // On devices with a smart bar the pop-up height is the screen height minus twice the
        // status bar height; for example, 1920 px and a 60 px status bar give 1800 px.
        if (SmartBarUtils.hasSmartBar()) {
            bottomPopWindow.setHeight(dm.heightPixels - UIUtil.getStatusBarHeight(this) * 2);
        }

        // The pop-up is anchored at the bottom centre of the content layout and is only shown when
        // that layout is bound.
        if (llPublishLiveContentView != null) {
            bottomPopWindow.showAtLocation(llPublishLiveContentView,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * @methodsName: startLoadLocation
     * @Description: 开始获取位置
     */
    private void startLoadLocation() {
        pdhLocationing.show(this);
        lbsService.getMyLocByTencent(lbsListener);
    }

    /***
     * onPickedCalendarChanged 显示时间
     */
    @SuppressLint("SimpleDateFormat")
    private void onPickedCalendarChanged() {
        if (caseOfPickBeginCalendar) {
            tvPublishLiveBeginPickedCalendar.setText(getGMT8Calendar(beginCalendar));
        } else {
            tvPublishLiveEndTimePickerCalendar.setText(getGMT8Calendar(endCalendar));
        }
        tv_public_live_begin_time_picker_gmt8.setVisibility(View.VISIBLE);
        tv_public_live_end_time_picker_gmt8.setVisibility(View.VISIBLE);
    }

    /**
     * setStartTime 设置开始时间
     *
     * @param timeStr
     * @param tvTime
     */
    @SuppressLint("SimpleDateFormat")
    private void setStartTime(String timeStr, TextView tvTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            Date date = sdf.parse(timeStr);
            beginCalendar = Calendar.getInstance();
            beginCalendar.setTimeZone(TimeZone.getDefault());
            beginCalendar.setTime(date);
            // This display format gets no time zone, so the label shows the device's local time,
            // while picker changes are shown in GMT+8.
            sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            tvTime.setText(sdf.format(date));
        } catch (ParseException e) {
            Logger.error(e);
        }
    }

    /**
     * setEndTime 设置结束时间
     *
     * @param timeStr
     * @param tvTime
     */
    @SuppressLint("SimpleDateFormat")
    private void setEndTime(String timeStr, TextView tvTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            Date date = sdf.parse(timeStr);
            endCalendar = Calendar.getInstance();
            endCalendar.setTimeZone(TimeZone.getDefault());
            endCalendar.setTime(date);
            sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            tvTime.setText(sdf.format(date));
        } catch (ParseException e) {
            Logger.error(e);
        }
    }

    /**
     * getGMT8Calendar 按东八区格式化显示时间
     *
     * @param calendar
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    private String getGMT8Calendar(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return sdf.format(calendar.getTime());
    }

    /**
     * getDefualtCalendar 按 GMT+6 时区格式化时间
     *
     * @param calendar
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    private String getDefualtCalendar(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+06:00"));
        return sdf.format(calendar.getTime());

    }

    /**
     * getGMT8CalendarByDefaultFormat 默认格式 返回
     *
     * @param calendar
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    private String getGMT8CalendarByDefaultFormat(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return sdf.format(calendar.getTime());
    }

    /**
     * Holds the raw picker values between reading the widgets and building a GregorianCalendar;
     * the month stays zero-based, as both DatePicker and GregorianCalendar use it, so no
     * adjustment is needed.
     */
    public class PickedCalendar {
        /**
         * {DatePicker.getYear} 年
         */
        int year;
        /**
         * {DatePicker.getMonth} 从零开始
         */
        int monthOfYear;
        /**
         * {DatePicker.getDayOfMonth} 月里的每一天
         */
        int dayOfMonth;
        /**
         * {TimePicker.getCurrentHour} 时间
         */
        int hourOfDay;
        /**
         * {TimePicker.getCurrentMinute} 分
         */
        int minute;

        public PickedCalendar(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
            this.year = year;
            this.monthOfYear = monthOfYear;
            this.dayOfMonth = dayOfMonth;
            this.hourOfDay = hourOfDay;
            this.minute = minute;
        }
    }

    /**
     * getCalendarPickerHolder 日历选择器
     *
     * @param vContainer
     * @return
     */
    private DialogHolder getCalendarPickerHolder(final View vContainer) {
        DialogHolder dhCalendarPicker = DialogHolder
                .create(null, TextHolder.get(R.string.tv_publish_live_time_picker_calendar_msg),
                        ViewHolder.create(vContainer.getContext(),
                                R.layout.dialog_calender_picker,
                                new ViewHolder.OnViewCreatedHandler() {
                                    @Override
                                    public void onViewCreated(View view) {
                                        TimePicker tp =
                                                (TimePicker) ViewHolder.get(view, R.id.tpTimePicker)
                                                        .getView();
                                        tp.setIs24HourView(true);
                                        DatePicker dp =
                                                (DatePicker) ViewHolder.get(view, R.id.dpDatePicker)
                                                        .getView();
                                        // Both pickers start from beginCalendar when it is set,
                                        // even when picking the end time; otherwise they start
                                        // from the current time.
                                        Calendar now = new GregorianCalendar();
                                        if (beginCalendar != null) {
                                            dp.updateDate(beginCalendar.get(Calendar.YEAR),
                                                    beginCalendar.get(Calendar.MONTH),
                                                    beginCalendar.get(Calendar.DAY_OF_MONTH));
                                            tp.setCurrentHour(beginCalendar
                                                    .get(Calendar.HOUR_OF_DAY));
                                            tp.setCurrentMinute(beginCalendar.get(Calendar.MINUTE));
                                        } else {
                                            dp.updateDate(now.get(Calendar.YEAR),
                                                    now.get(Calendar.MONTH),
                                                    now.get(Calendar.DAY_OF_MONTH));
                                            tp.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
                                            tp.setCurrentMinute(now.get(Calendar.MINUTE));
                                        }
                                    }
                                }), TextHolder.get(R.string.alert_dialog_ok),
                        new IEventHandler<EventArgs>() {
                            @Override
                            public void process(Object sender, EventArgs eventArgs) {
                                ViewHolder msgHolder = (ViewHolder) sender;
                                View msgView = msgHolder.getView();
                                DatePicker dp =
                                        (DatePicker) ViewHolder.get(msgView, R.id.dpDatePicker)
                                                .getView();
                                // Clearing focus commits any value typed into the picker's text
                                // field before the values are read.
                                dp.clearFocus();
                                int year = dp.getYear();
                                int month = dp.getMonth();
                                int day = dp.getDayOfMonth();
                                TimePicker tp =
                                        (TimePicker) ViewHolder.get(msgView, R.id.tpTimePicker)
                                                .getView();
                                tp.clearFocus();
                                int hour = tp.getCurrentHour();
                                int minute = tp.getCurrentMinute();
                                PickedCalendar pickedCalendar =
                                        new PickedCalendar(year, month, day, hour, minute);
                                pdhLiveCreating.cancel();
                                if (caseOfPickBeginCalendar) {
                                    // GregorianCalendar uses the device zone, and the labels and
                                    // requests use GMT+8. Picking 20:30 on a GMT+8 device shows
                                    // 20:30, while on a GMT+0 device it shows 04:30 on the
                                    // following day.
                                    beginCalendar = new GregorianCalendar(pickedCalendar.year,
                                            pickedCalendar.monthOfYear, pickedCalendar.dayOfMonth,
                                            pickedCalendar.hourOfDay, pickedCalendar.minute);
                                } else {
                                    endCalendar = new GregorianCalendar(pickedCalendar.year,
                                            pickedCalendar.monthOfYear, pickedCalendar.dayOfMonth,
                                            pickedCalendar.hourOfDay, pickedCalendar.minute);
                                }
                                onPickedCalendarChanged();
                            }
                        }, TextHolder.get(R.string.alert_dialog_cancel), null, true);
        return dhCalendarPicker;
    }

    /**
     * Country sent with create and update requests; set from the account in onAttach and replaced
     * by the mall result.
     */
    private String countryId = "";// 国家ID
    /**
     * Starts as an empty item so reading MarketId in createLive cannot hit a null before a mall is
     * chosen.
     */
    private SelectMallDataItem mSelectMallDataItem = new SelectMallDataItem();// 选择商城
    /**
     * Icon sources rebuilt by the init methods and handed to the two row adapters.
     */
    private List<YMTAdapterDataItem> mSelectBandDataSource = new ArrayList<YMTAdapterDataItem>();
    private CreateLiveSelectedBrandAdapter mCreateLiveSelectedBrandAdapter;
    /**
     * Replaced as a whole by picker and mall results; its names are copied into mBrandList for
     * sending.
     */
    private ArrayList<BrandDataItem> mSelectedBandList = new ArrayList<BrandDataItem>();
    private CreateLiveSelectedCategoryAdapter mCreateLiveSelectedCategoryAdapter;
    private List<YMTAdapterDataItem> mSelectCategoryDataSource = new ArrayList<YMTAdapterDataItem>();
    private ArrayList<CategoryDataItem> mSelectedCategoryList = new ArrayList<CategoryDataItem>();
    /**
     * Brands and category ids recommended for the chosen mall, used only while nothing is selected
     * yet.
     */
    private SelectMallBrandCategoryRecommendDataItem mSelectMallBrandCategoryRecommendDataItem =
            new SelectMallBrandCategoryRecommendDataItem();// 选择商城的品类品牌推荐
    private ArrayList<String> mBrandList = new ArrayList<String>();// 品牌名称集合
    /**
     * Set by a mall pick, edit-mode prefill or a finished upload; once set, publishLiveButton
     * skips the upload.
     */
    private String mallPreviewUrl;// 商场预览Url
    /**
     * Set by the camera result and by a gallery load; choosing a mall with a picture clears it.
     */
    private Bitmap mallPreviewPic;// 选中直播商场的预览图片
    /**
     * Supplies the full category list that recommended category ids are matched against.
     */
    private SelectCategoryManager mSelectCategoryManager;

    /**
     * 将相册选中的图片保存到本地，返回保存路径
     */
    private String getRealPath(Uri originalUri) {
        // Decodes the full picture, records an upload size capped at 800, and saves the picture to
        // the SystemImageUtil file. On success the save-file path is returned; on an error, null
        // is returned.
        ContentResolver resolver = getContentResolver();
        try {
            Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, originalUri);
            // Stored in the field so onActivityResult can size the gallery preview right after
            // this returns; the 800 is the cap passed to the size helper.
            imageSize = TalkImageHelper.getZoomInSizeUpload(photo.getWidth(), photo.getHeight(), 800);
            ImageUtils.saveImage(photo, systemImageUtil.getSaveFile().getParent(), systemImageUtil.imageName);
        } catch (Exception e) {
            e.printStackTrace();
            GlobalUtil.shortToast(this, "图片读取失败,请重新选择！");
            return null;
        }
        return systemImageUtil.getSaveFile().getAbsolutePath();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 245) {//拍照
            if (resultCode == Activity.RESULT_OK) {
                // The photo is loaded once at full size only to measure it, then loaded again at
                // the size capped at 800, and that smaller bitmap becomes the preview to upload.
                String fullUri = imageService
                        .getCacheOf(currTakePicPath).getAbsolutePath();
                Bitmap tempBitmap =
                        ImageLoader.getInstance().loadImageSync("file://" + fullUri);
                TalkImageHelper.ImageSize imageSize =
                        TalkImageHelper.getZoomInSizeUpload(tempBitmap.getWidth(),
                                tempBitmap.getHeight(), 800);
                Bitmap bitmap = ImageLoader.getInstance().loadImageSync("file://" + fullUri,
                        new ImageSize(imageSize.getWidth(), imageSize.getHeight()));
                mallPreviewPic = bitmap;
                ibPublishLiveMallPhotos.setImageBitmap(mallPreviewPic);
            }
        } else if (requestCode == 246) {//相册选择图片
            if (resultCode == Activity.RESULT_OK) {
                // The gallery image is saved to a local file first; bindFileImage then loads it
                // asynchronously and sets mallPreviewPic when loading completes.
                String imageUri = getRealPath(data.getData());
                if (imageUri != null) {
                    // A null size passes 0 and 0, which bindFileImage turns into no target size.
                    if (imageSize == null) {
                        bindFileImage(ibPublishLiveMallPhotos, imageUri, 0, 0);
                    } else {
                        bindFileImage(ibPublishLiveMallPhotos, imageUri, imageSize.getWidth(),
                                imageSize.getHeight());
                    }
                }
            }
        } else if (requestCode == 252) {//选择直播商场
            if (resultCode == Activity.RESULT_OK) {
                ViewHolder vhpublishLiveSelectLiveMall =
                        ViewHolder.get(this, R.id.tv_publish_live_select_live_mall);
                TextView tv = (TextView) vhpublishLiveSelectLiveMall.getView();
                // The mall search returns three serializable extras: the mall item, its country id
                // and its recommended brands and categories.
                mSelectMallDataItem = (SelectMallDataItem) data.getExtras().getSerializable(
                        "export_select_mall_search_matching_data_item");// 商场条目
                countryId = (String) data.getExtras().getSerializable(
                        "export_select_mall_country_id_data");// 国家ID
                mSelectMallBrandCategoryRecommendDataItem = // 商场推荐的品牌品类
                        (SelectMallBrandCategoryRecommendDataItem) data.getExtras().getSerializable(
                                "export_select_mall_brand_category_recommend_data_item");
                // An empty mall name leaves the label as it was.
                if (!TextUtils.isEmpty(mSelectMallDataItem.MarketName)) {
                    tv.setText(mSelectMallDataItem.MarketName);
                }
                // 判断是不是编辑页面
                if (isUpdateLiveInfo) {
                    // The photo stays unclickable in edit mode and clickable otherwise.
                    ibPublishLiveMallPhotos.setClickable(false);
                } else {
                    ibPublishLiveMallPhotos.setClickable(true);
                }
                // A mall picture replaces any local photo, so publishing uses this URL and does
                // not upload.
                if (!TextUtils.isEmpty(mSelectMallDataItem.MarketPic)) {
                    mallPreviewUrl = mSelectMallDataItem.MarketPic;
                    mallPreviewPic = null;
                    // 程序里加载图片
                    imageService.bind(mallPreviewUrl, ibPublishLiveMallPhotos);
                }
                // Recommendations fill the brand row only when nothing is selected yet, and the
                // recommended list object itself becomes the selection.
                if (mSelectedBandList == null || mSelectedBandList.isEmpty() || mSelectedBandList.size() <= 0) {
                    if (mSelectMallBrandCategoryRecommendDataItem != null
                            && mSelectMallBrandCategoryRecommendDataItem.Brands != null
                            && !mSelectMallBrandCategoryRecommendDataItem.Brands.isEmpty()
                            && mSelectMallBrandCategoryRecommendDataItem.Brands.size() > 0) {
                        mSelectedBandList = mSelectMallBrandCategoryRecommendDataItem.Brands;
                        // 刷新品牌
                        initSelectedBandContainer(mSelectMallBrandCategoryRecommendDataItem.Brands);
                    }
                }
                // Maps recommended category ids to full items by CategoryId, in the order of the
                // ids; for ids ["3","7"] the result lists 3 then 7. It replaces the selection only
                // if at least one id matched.
                if (mSelectedCategoryList == null || mSelectedCategoryList.isEmpty()
                        || mSelectedCategoryList.size() <= 0) {
                    if (mSelectMallBrandCategoryRecommendDataItem != null
                            && mSelectMallBrandCategoryRecommendDataItem.CategoryIds != null
                            && mSelectMallBrandCategoryRecommendDataItem.CategoryIds.size() > 0) {
                        ArrayList<CategoryDataItem> tempCategorys =
                                new ArrayList<CategoryDataItem>();
                        int length = mSelectMallBrandCategoryRecommendDataItem.CategoryIds.size();
                        if (length > 0) {
                            for (int i = 0; i < length; i++) {
                                for (int j = 0; j < mSelectCategoryManager.getCategoryDataItemList()
                                        .size(); j++) {
                                    if (mSelectMallBrandCategoryRecommendDataItem.CategoryIds.get(i)
                                            .equals(mSelectCategoryManager
                                                    .getCategoryDataItemList().get(j).CategoryId)) {
                                        tempCategorys.add(mSelectCategoryManager
                                                .getCategoryDataItemList().get(j));
                                    }
                                }
                            }
                        }
                        if (tempCategorys != null && !tempCategorys.isEmpty()
                                && tempCategorys.size() > 0) {
                            mSelectedCategoryList = tempCategorys;
                            initSelectedCategoryContainer(tempCategorys);// 刷新品类
                        }
                    }
                }
            }
        } else if (requestCode == 253) {//选择品牌
            if (resultCode == Activity.RESULT_OK) {
                // The picker result replaces the whole brand selection, and the row and mBrandList
                // are rebuilt from it.
                mSelectedBandList =
                        (ArrayList<BrandDataItem>) data.getExtras().getSerializable("SelectedBrand");
                initSelectedBandContainer(mSelectedBandList);
            }
        } else if (requestCode == 254) {//选择品类
            if (resultCode == Activity.RESULT_OK) {
                // The picker result replaces the whole category selection, and that list is what
                // createLive sends.
                mSelectedCategoryList =
                        (ArrayList<CategoryDataItem>) data.getExtras().getSerializable(
                                SelectCategoryActivity.EXPORT_KINDS_FOR_LIVE);
                initSelectedCategoryContainer(mSelectedCategoryList);
            }
        }
    }

    /**
     * Loads a local file with an optional target size; a target is built when either side is
     * non-zero, so 0 by 600 gives ImageSize(0, 600). Caching is off and RGB_565 is used; on
     * success the bitmap becomes mallPreviewPic and the preview, and on failure only a log line is
     * written.
     */
    public void bindFileImage(final ImageView imageView, final String imageUri, int width,
                              int height) {
        ImageSize targetImageSize = null;
        if (width != 0 || height != 0) {
            targetImageSize = new ImageSize(width, height);
        }
        ImageLoader.getInstance().loadImage("file://" + imageUri, targetImageSize,
                new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.image_default)
                        .showImageOnFail(R.drawable.image_failed)
                        .showImageOnLoading(R.drawable.image_loading).cacheInMemory(false)
                        .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(false).build(),
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        Logger.error("fail to load image : "
                                + imageUri
                                + "\n reason = "
                                + (failReason != null ? failReason
                                .getType()
                                .name() : ""));
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        mallPreviewPic = loadedImage;
                        imageView.setImageBitmap(mallPreviewPic);
                    }
                }
        );
    }

    /**
     * Every exit in edit mode, whether back, save or finishing the live, passes through here,
     * returning the current liveInfo with result code 3860.
     */
    @Override
    public void finish() {
        if (isUpdateLiveInfo) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(EXTRAS_CURR_LIVEINFO, liveInfo);
            intent.putExtras(bundle);
            setResult(3860, intent);
        }
        super.finish();
    }

    /**
     * Back key follows the same path as the title-bar back button.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * checkIsEdited 检查是否编辑
     *
     * @return true 如果已经编辑了 直播的一些信息
     */
    public boolean checkIsEdited() {
        if (isUpdateLiveInfo) {
            String liveMallOrign = liveInfo.getLiveTitle();
            String strLiveContent = liveInfo.getLiveDescription().trim();
            String strLiveBeginTime = liveInfo.getStartTime().trim();
            String strLiveEndTime = liveInfo.getEndTime().trim();
            if ((mallPreviewUrl != null)) {
                return true;
            } else if ((mBrandList != null && mBrandList.size() > 0)) {
                return true;
            } else if ((mSelectedCategoryList != null && mSelectedCategoryList.size() > 0)) {
                return true;
            } else if (!tvPublishLiveSelectLiveMall.getText().toString().trim()
                    .equals(liveMallOrign)) {
                return true;
            } else if (!etPublishLiveContent.getText().toString().trim().equals(strLiveContent)) {
                return true;
            } else if (tvPublishLiveBeginPickedCalendar.getVisibility() == View.VISIBLE
                    && !tvPublishLiveBeginPickedCalendar.getText().toString().trim()
                    .equals(strLiveBeginTime)) {
                return true;
            } else if (tvPublishLiveEndTimePickerCalendar.getVisibility() == View.VISIBLE
                    && !tvPublishLiveEndTimePickerCalendar.getText().toString().trim()
                    .equals(strLiveEndTime)) {
                return true;
            } else {
                return false;
            }


        } else {
            if ((mallPreviewUrl != null)) {
                return true;
            } else if ((mBrandList != null && mBrandList.size() > 0)) {
                return true;
            } else if ((mSelectedCategoryList != null && mSelectedCategoryList.size() > 0)) {
                return true;
            } else if (!tvPublishLiveSelectLiveMall
                    .getText()
                    .toString()
                    .trim()
                    .equals(TextHolder.get(R.string.tv_publish_live_select_live_mall_btn_txt)
                            .getText())) {
                return true; // 判断是否输入了直播商场
            } else if (!TextUtils.isEmpty(etPublishLiveContent.getText().toString())) {
                return true; // 判断是否输入了直播内容
            } else if (tvPublishLiveBeginPickedCalendar.getVisibility() == View.VISIBLE
                    && !TextUtils.isEmpty(tvPublishLiveBeginPickedCalendar.getText().toString())) {
                return true; // 判断是否选择了直播开始时间
            } else if (tvPublishLiveEndTimePickerCalendar.getVisibility() == View.VISIBLE
                    && !TextUtils
                    .isEmpty(tvPublishLiveEndTimePickerCalendar.getText().toString())) {
                return true; // 判断是否选择了直播结束时间
            } else {
                return false;
            }
        }
    }

    /**
     * closeFinish 取消和确定
     */
    private void closeFinish() {
        if (!isUpdateLiveInfo) {
            UIFrameHelper.confimView(CreateLiveActivity.this, "是哒", "不,点错了", "哈尼,确定要放弃直播吗?");
        } else {
            CreateLiveActivity.this.finish();
        }
    }

}
