/*
 * Lets a seller edit an existing live activity and save it. The entity passed in the intent seeds
 * a LiveParams request object. The full activity info is then fetched from the server, and only on
 * success are the views filled. The user can change the location, choose a mall through a result
 * screen, pick and crop a cover image, and edit the video; each choice is written into liveParams
 * or the video layout. Saving copies the current view values into liveParams and sends the update.
 * A successful save posts a LiveEvent and closes the screen.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.yalantis.ucrop.CropImageUtils;
import com.yalantis.ucrop.UCrop;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.LengthFilter;
import com.mimevio.seller.reconstract.common.SampleTextWatcher;
import com.mimevio.seller.reconstract.common.MimevioLBS;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.LiveYlog;
import com.mimevio.seller.reconstract.live.manager.LiveController;
import com.mimevio.seller.reconstract.live.manager.LiveForbiddenWidget;
import com.mimevio.seller.reconstract.live.models.AdressEntity;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.models.LiveParams;
import com.mimevio.seller.reconstract.live.shop_mall.model.MallEntity;
import com.mimevio.seller.reconstract.live.shop_mall.ui.LiveMallActivity;
import com.mimevio.seller.reconstract.live.views.LiveDateController;
import com.mimevio.seller.reconstract.live.views.LiveVideoLayout;
import com.mimevio.seller.reconstract.product.view.H5TipDialog;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.ActivityHelper;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class EditLiveActivity extends BaseActivity {

    @InjectView(R.id.live_title)
    FilterEditText liveTitle;
    @InjectView(R.id.live_title_count_view)
    TextView liveTitleCountView;
    @InjectView(R.id.liveVideoLayout)
    LiveVideoLayout liveVideoLayout;

    @InjectView(R.id.title_textview)
    TextView titleTextview;
    @InjectView(R.id.address_textview)
    TextView addressTextview;
    @InjectView(R.id.choose_shop_mall_textview)
    TextView shopMallTextview;
    @InjectView(R.id.live_photo_imageview)
    ImageView shopMallImageview;
    @InjectView(R.id.live_begin_date_textview)
    TextView liveBeginDateTextview;
    @InjectView(R.id.live_end_date_textview)
    TextView liveEndDateTextview;
    @InjectView(R.id.create_or_update_live_view)
    TextView createOrUpdateLiveView;
    @InjectView(R.id.live_introduce_view)
    TextView liveIntroduceView;
    /**
     * liveInfo holds the entity from the intent. liveParams accumulates the request body across
     * picker callbacks and the final buildParams. createTime marks when the screen was opened, for
     * the save-duration metric.
     */
    private LiveEntity liveInfo = null;
    private LiveParams liveParams = new LiveParams();
    private long createTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_or_update_live_layout);
        // Injection has to come after setContentView and before init, because init and its
        // callbacks write to the injected views.
        ButterKnife.inject(this);
        init();
        UmentEventUtil.onEvent(this, "s_pg_editlive");
        createPage("bianjizhiboye", "bianjizhiboye");
    }

    /**
     * The steps run in a fixed order. The date controller is created and bound to this activity's
     * views first, because initView calls build on it. initParams must read the intent before
     * getData uses liveInfo.ActivityId. getData is asynchronous, so the forbidden-state call runs
     * on the views before they are filled.
     */
    private void init() {
        createTime = System.currentTimeMillis();
        liveDateController = LiveDateController.creater(this);
        ButterKnife.inject(liveDateController, this);
        initParams();
        getData();
        LiveForbiddenWidget.forbidden(liveInfo.ActivityState, findViewById(R.id.content));

    }

    /**
     * getExtras() is assumed non-null; open only starts this screen with a non-null entity under
     * LIVE_INFO. ActivityThemeId is copied only when a theme is present, otherwise it keeps its
     * LiveParams default.
     */
    private void initParams() {
        liveInfo = (LiveEntity) getIntent().getExtras().getSerializable(LIVE_INFO);
        liveParams.PicUrl = liveInfo.ActivityPicture;
        liveParams.MarketId = liveInfo.MarketId;
        liveParams.CountryId = liveInfo.CountryId;
        liveParams.Latlng = liveInfo.Latlng;
        liveParams.ActivityType = liveInfo.ActivityType;
        if (liveInfo.ActivityTheme != null) {
            liveParams.ActivityThemeId = liveInfo.ActivityTheme.ThemeId;
        }
        liveParams.ActivityCover = liveInfo.ActivityCover;
    }

    /**
     * Runs only after a successful fetch. ActivityType 0 selects the normal-event title and any
     * other value selects the premium one. The theme introduction is shown only for type 1 with a
     * theme; every other case gets the prompt to create a premium event.
     */
    private void initView() {
        titleTextview.setText(
                liveParams.ActivityType == 0 ?
                        "编辑普通扫货现场" : "编辑精品扫货现场");
        if (liveInfo.ActivityType == 1
                && liveInfo.ActivityTheme != null) {
            liveIntroduceView.setText(Html.fromHtml("本场已选择了 " +
                    StringUtil.addColorHTML(liveInfo.ActivityTheme.ThemeName, "#BE1E27")
                    + " 主题<br />对应的商品类目: " +
                    StringUtil.addColorHTML(liveInfo.ActivityTheme.CategoryText, "#BE1E27")));
        } else {
            liveIntroduceView.setText(Html.fromHtml("本场已选择了 " +
                    StringUtil.addColorHTML("普通扫货现场，", "#1F1F1F")
                    + "<br />创建 " +
                    StringUtil.addColorHTML("精品扫货现场", "#BE1E27")
                    + " 能为您带来更多的流量"));
        }
        addressTextview.setText(liveInfo.ShopAddress);
        liveVideoLayout.setVideoUrl(liveInfo.VideoUrl)
                .setVideoThumbUrl(liveInfo.VideoCover)
                .setActivityType(liveInfo.ActivityType);

        YMTImageLoader.imageloader(liveInfo.ActivityCover, shopMallImageview);
        liveDateController.build(liveInfo);

        // The watcher is added before setText so the counter is already filled by the loaded
        // title, e.g. a 10-length title shows 10/36. The length comes from LengthFilter.getLength,
        // not from String.length.
        liveTitle.addTextChangedListener(new SampleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                liveTitleCountView.setText(LengthFilter.getLength(s) + "/36");
            }
        });
        liveTitle.setText(liveInfo.Title);
        shopMallTextview.setText(liveInfo.ActivityName);

        createOrUpdateLiveView.setText("保存");
        // This only starts a location request when ShopAddress left the address empty.
        startLocation();
    }

    /**
     * The video layout sees every result first, whatever the request code, so it can handle its
     * own requests. The remaining branches act only on RESULT_OK. Code 252 matches the one used in
     * chooseShopMallLayout. A picked image goes to cropping, and the crop result comes back here
     * as UCrop.REQUEST_CROP.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        liveVideoLayout.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (252 == requestCode) {
                bindMallData(data);
            } else if (SelectPictureUtils.REQUEST_IMAGE == requestCode) {
                bindShopMall(data.getExtras());
            } else if (requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                // The cover is stored as a local file path for the request, while the preview
                // loads the full URI string.
                liveParams.ActivityCover = resultUri.getPath();
                YMTImageLoader.imageloader(resultUri.toString(), shopMallImageview);
            }
        }
    }

    /**
     * Only the first selected path is used. A missing or empty list is reported with a toast and
     * nothing else changes. Otherwise the crop is locked to 16:9 with output limited to 800x450,
     * and its result returns to onActivityResult.
     */
    private void bindShopMall(Bundle data) {
        List<String> lists = data.getStringArrayList("select_result");
        String imagepath = null;
        if (lists != null && lists.size() > 0) {
            imagepath = lists.get(0);
        }
        if (TextUtils.isEmpty(imagepath)) {
            GlobalUtil.shortToast("图片地址为空");
            return;
        }
        final Uri originalUri = Uri.fromFile(new File(imagepath));
        CropImageUtils.startCropImage(this, originalUri, 16.0f, 9.0f, 800, 450);
    }

    /**
     * Copies the chosen mall's country, market id and picture into liveParams and shows its name.
     * The extras are read without null checks, so the mall screen must always return MALL_DATA
     * with RESULT_OK.
     */
    private void bindMallData(Intent data) {
        liveParams.CountryId = data.getStringExtra("MALL_COUNTRY_ID");
        MallEntity mallEntity = (MallEntity) data.getSerializableExtra("MALL_DATA");
        liveParams.MarketId = mallEntity.MarketId;
        shopMallTextview.setText(mallEntity.MarketName);
        liveParams.PicUrl = mallEntity.MarketPic;
        if (TextUtils.isEmpty(mallEntity.MarketPic)) {
            mallEntity.MarketPic = "drawable://2130839098";
        }
    }

    /**
     * This is also the click handler for the address view. It only locates while the address text
     * is empty, so after a failure the user can tap again to retry. On success the coordinates are
     * stored as "latitude,longitude", e.g. 31.2 and 121.5 become "31.2,121.5".
     */
    @OnClick(R.id.address_textview)
    public void startLocation() {
        String address = addressTextview.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            addressTextview.setHint("定位中...");
            MimevioLBS.creater().setLocationCallBack(new ResultCallback<AdressEntity>() {
                @Override
                public void onSuccess(AdressEntity data) {
                    addressTextview.setText(data.address);
                    liveParams.Latlng = data.latitude + "," + data.longitude;
                }

                @Override
                public void onError(String msg) {
                    addressTextview.setHint("定位失败，点击重试");
                    GlobalUtil.shortToast(msg);
                }
            }).compatLocation().location();
        }
    }

    @OnClick(R.id.choose_shop_mall_textview)
    public void chooseShopMallLayout() {
        ActivityHelper.startActivityForResult(this, LiveMallActivity.class,
                252, R.anim.in_bottom_to_top, R.anim.out_immobile);
        UmentEventUtil.onEvent(this, UmengEventType.S_BTN_MALL_F_CL_CLICK);
    }

    @OnClick(R.id.live_photo_imageview)
    public void chooseShopMallPicture() {
        SelectPictureUtils.selectPicture(this, true);
    }

    /**
     * Builds the request from what the views currently show, not from liveInfo. The start and end
     * date texts go through LiveUtils.localToGMT8Date. The video duration and size are grouped
     * into a new nested VideoParams on every call.
     */
    private void buildParams() {
        liveParams.Title = liveTitle.getText().toString();
        liveParams.ActivityId = liveInfo.ActivityId;
        liveParams.ActivityState = liveInfo.ActivityState;
        liveParams.StartTime = LiveUtils.localToGMT8Date(liveBeginDateTextview.getText().toString());
        liveParams.EndTime = LiveUtils.localToGMT8Date(liveEndDateTextview.getText().toString());

        liveParams.Position = addressTextview.getText().toString();
        liveParams.ActivityName = shopMallTextview.getText().toString();

        liveParams.VideoUrl = liveVideoLayout.getVideoUrl();
        liveParams.VideoCover = liveVideoLayout.getVideoThumbUrl();
        liveParams.VideoAction = liveVideoLayout.getVideoAction();
        liveParams.VideoType = liveVideoLayout.getVideoType();
        LiveParams.VideoParams videoParams = new LiveParams.VideoParams();
        videoParams.TimeLen = liveVideoLayout.getTimeLen();
        videoParams.Height = liveVideoLayout.getVideoHeight();
        videoParams.Width = liveVideoLayout.getVideoWidth();

        liveParams.ActivityVideo = videoParams;

    }

    /**
     * buildParams has to run before the check because checkVideoTypeError and the guard read the
     * VideoType it just copied. A premium event (type 1) with VideoType 0 or below only shows the
     * error tip and sends nothing.
     */
    @OnClick(R.id.create_or_update_live_view)
    public void updateLive() {
        UmentEventUtil.onEvent(this, "s_btn_save_f_el_click");
        LiveYlog.clickEvent("baocunzhibo","bianjizhiboye","",liveInfo.ActivityId,"");
        buildParams();
        checkVideoTypeError();
        if (liveParams.ActivityType == 1 && liveParams.VideoType <= 0) return;
        LiveController.creater(this).update(liveParams, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The metric is whole seconds since init ran; e.g. 95,400 ms gives 95.
                UmentEventUtil.onEventDefaultMapValue(EditLiveActivity.this,
                        UmengEventType.S_BTN_CREATELIVE_1_F_EL_CLICK,
                        (int) ((System.currentTimeMillis() - createTime) / 1000));
                // Event code 8 carries the server response to listeners before the screen closes.
                EventBus.getDefault().post(new LiveEvent(8, data));
                finish();
            }
        });
    }


    /**
     * The loading dialog is dismissed on both paths. A null entity or an error leaves the views
     * unfilled, but the screen stays open.
     */
    public void getData() {
        mLoadingDialog.show();
        AboutLiveRequest.getActivityInfo(liveInfo.ActivityId, new ResultCallback<LiveEntity>() {
            @Override
            public void onSuccess(LiveEntity data) {
                mLoadingDialog.dismiss();
                if (data != null) {
                    setVideoParams(data);
                    initView();
                }
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    /**
     * Must run before initView so the video layout already has its type and dimensions when the
     * URL and activity type are applied. VideoType is set only for premium events.
     * data.VideoParams is dereferenced directly, so the server response must include it.
     */
    public void setVideoParams(LiveEntity data) {
        if (liveInfo.ActivityType == 1) {
            liveVideoLayout.setVideoType(data.VideoType);
        }
        liveVideoLayout.setTimeLen(data.VideoParams.TimeLen);
        liveVideoLayout.setVideoHeight(data.VideoParams.Height);
        liveVideoLayout.setVideoWidth(data.VideoParams.Width);
    }

    /**
     * For type 1 the tip is shown when VideoType is 0 or below and hidden otherwise. Other types
     * leave the tip as it is.
     */
    public void checkVideoTypeError() {
        if (liveParams.ActivityType == 1) {
            liveVideoLayout.setErrorTipView(liveParams.VideoType > 0 ? false : true);
        }
    }


    /**
     * 标题编辑 / 视频封面技巧提示
     */
    @OnClick({R.id.live_title_tip_view, R.id.live_cover_tip_view})
    public void liveDescTip(View view) {
        // Any id other than the title tip view falls through to the cover-tips dialog.
        if (R.id.live_title_tip_view == view.getId()) {
            H5TipDialog.createBuilder(this)
                    .setTitle("名称编辑技巧")
                    .setUrl("http://static.seller.example/forBuyerApp/sellers/html/pop8.html")
                    .show();
        } else {
            H5TipDialog.createBuilder(this)
                    .setTitle("封面发布技巧")
                    .setUrl("http://static.seller.example/forBuyerApp/sellers/html/zbfm.html")
                    .show();
        }
    }

    /**
     * 结束该活动
     */
    @OnClick(R.id.close_live_view)
    public void closeLive() {
        // The close request is sent only on CONFIRM. Any other button just dismisses the dialog,
        // and in both cases this screen stays open.
        UmentEventUtil.onEvent(this, "s_btn_end_f_el_click");
        MimevioDialog.createBuilder(this, 2)
                .setTitle(getString(R.string.close_activity_text))
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType clickType) {
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            LiveYlog.clickEvent("jieshuzhibo","bianjizhiboye","queren",liveInfo.ActivityId,"");
                            LiveController.creater(EditLiveActivity.this)
                                    .closeLiveing(liveInfo.ActivityId);
                        }
                    }
                }).show();
    }

    /**
     * The same method serves the system back key and the layout's back button.
     */
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * LIVE_INFO is the extra key shared by open and initParams.
     */
    private LiveDateController liveDateController = null;
    public static final String LIVE_INFO = "extras://LIVE_INFO";

    /**
     * A null entity is ignored silently and no screen starts, which keeps initParams from reading
     * a missing extra.
     */
    public static void open(Context context, LiveEntity info) {
        if (info != null) {
            Intent intent = new Intent(context, EditLiveActivity.class);
            intent.putExtra(EditLiveActivity.LIVE_INFO, info);
            context.startActivity(intent);
        }
    }
}
