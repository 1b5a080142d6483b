/*
 * Screen for creating a live session. It gathers title, location, mall, cover image, dates and
 * video from the form into one LiveParams instance and submits it through LiveController. An
 * optional theme passed in the intent makes the session themed (ActivityType 1), and a themed
 * session needs a video before it can be submitted. Mall, picture and crop results arrive through
 * onActivityResult, which first forwards every result to the video layout. On success the screen
 * posts a LiveEvent and returns RESULT_OK to the caller that used open(). Leaving through back
 * asks for confirmation first.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.app.Activity;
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
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.manager.LiveController;
import com.mimevio.seller.reconstract.live.models.AdressEntity;
import com.mimevio.seller.reconstract.live.models.LiveParams;
import com.mimevio.seller.reconstract.live.models.LiveThemeEntity;
import com.mimevio.seller.reconstract.live.shop_mall.model.MallEntity;
import com.mimevio.seller.reconstract.live.shop_mall.ui.LiveMallActivity;
import com.mimevio.seller.reconstract.live.views.LiveDateController;
import com.mimevio.seller.reconstract.live.views.LiveVideoLayout;
import com.mimevio.seller.reconstract.product.view.H5TipDialog;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.reconstract.ylog.YLoggerFactory;
import com.mimevio.seller.util.ActivityHelper;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

/**
 * 创建直播
 */
public class CreateLiveActivity extends BaseActivity {

    /**
     * These fields are filled by the generated view injector during onCreate, so they are null
     * before ButterKnife.inject runs.
     */
    @InjectView(R.id.live_title)
    FilterEditText liveTitle;                       //直播标题

    @InjectView(R.id.live_title_count_view)
    TextView liveTitleCountView;

    @InjectView(R.id.liveVideoLayout)
    LiveVideoLayout liveVideoLayout;                //视频模块

    @InjectView(R.id.title_textview)
    TextView titleTextview;

    @InjectView(R.id.address_textview)
    TextView addressTextview;

    @InjectView(R.id.choose_shop_mall_textview)
    TextView shopMallTextview;                      //商城名称

    @InjectView(R.id.live_photo_imageview)
    ImageView shopMallImageview;                //直播封面

    @InjectView(R.id.live_begin_date_textview)
    TextView liveBeginDateTextview;              //直播时间

    @InjectView(R.id.live_end_date_textview)
    TextView liveEndDateTextview;                //直播时间

    @InjectView(R.id.create_or_update_live_view)
    TextView createOrUpdateLiveView;            //创建直播

    @InjectView(R.id.close_live_view)
    TextView closeLiveView;                     //结束直播

    @InjectView(R.id.live_introduce_view)
    TextView liveIntroduceView;                 //直播顶部说明

    /**
     * Request code that open() uses, so the calling activity can recognise this screen's result.
     */
    public static final int CREATE_LIVE_REQUEST = 0x116;

    /**
     * Intent extra key under which open() stores the serialized theme entity.
     */
    public static final String LIVE_THEME = "extras://LIVE_THEME";

    //直播所需参数
    private LiveParams liveParams = new LiveParams();

    /**
     * Set in init and used on success to report whole seconds spent on the page. For example,
     * created at 10000 ms and saved at 75500 ms reports 65.
     */
    private long createTime = 0;

    /**
     * Stays -1 within this class, so buildParams always sends a null DelType.
     */
    private int mDelivery = -1;

    /**
     * Created in init and bound to this activity's views, so it can handle the begin and end date
     * views.
     */
    private LiveDateController liveDateController = null;

    private LiveThemeEntity liveThemeEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_or_update_live_layout);
        // Injection must follow setContentView, because the view lookups search the inflated
        // layout.
        ButterKnife.inject(this);

        init();

        UmentEventUtil.onEvent(this, "s_pg_createlive");
    }

    private void init() {
        // initParams must run before initView, because initView reads the liveThemeEntity that
        // initParams sets.
        createTime = System.currentTimeMillis();
        liveDateController = LiveDateController.creater(this);
        ButterKnife.inject(liveDateController, this);

        initParams();
        initView();

        createPage("chuangjianzhiboye", "chuangjianzhiboye");
    }

    private void initParams() {

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            // With no theme extra this is null, which leaves ActivityType 0 and no
            // ActivityThemeId.
            liveThemeEntity = (LiveThemeEntity) bundle.getSerializable(LIVE_THEME);

            liveParams.ActivityType = liveThemeEntity == null ? 0 : 1;

            if (liveThemeEntity != null) {
                liveParams.ActivityThemeId = liveThemeEntity.ThemeId;
            }
        }
    }

    private void initView() {

        // The video layout receives the same 0/1 type, which affects how it treats the video for
        // this session.
        liveVideoLayout.setActivityType(liveThemeEntity == null ? 0 : 1);

        if (liveThemeEntity != null) {
            liveIntroduceView.setText(Html.fromHtml("本场已选择了" + StringUtil.addColorHTML(
                    liveThemeEntity.ThemeName, "#BE1E27") + " 主题，<br />对应的商品类目: " +
                    StringUtil.addColorHTML(liveThemeEntity.CategoryText, "#BE1E27")));
        } else {
            liveIntroduceView.setText(Html.fromHtml("本场为 " +
                    StringUtil.addColorHTML("普通扫货现场，", "#1F1F1F") +
                    "<br />创建 " + StringUtil.addColorHTML("精品扫货现场",
                    "#BE1E27") + " 能为您带来更多的流量"));
        }

        // Refreshes the counter on every edit as the measured length over the limit, for example
        // "12/36".
        liveTitle.addTextChangedListener(new SampleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                liveTitleCountView.setText(LengthFilter.getLength(s) + "/36");
            }
        });

        // The end-session control is hidden because this screen only creates sessions.
        closeLiveView.setVisibility(View.GONE);

        // Starts locating right away, since the address text is empty when the screen first opens.
        startLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before the resultCode check, so the video layout also sees cancelled results
        // and its own request codes.
        liveVideoLayout.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) return;
        // 252 matches the request code that chooseShopMallLayout uses.
        if (requestCode == 252) {        //商城
            bindMallData(data);
        } else if (requestCode == SelectPictureUtils.REQUEST_IMAGE) {      //选图
            bindShopMall(data.getExtras());
        } else if (requestCode == UCrop.REQUEST_CROP) {          //截图
            // The local path is stored as the cover for upload, while the URI string is used to
            // show a preview in the image view.
            final Uri resultUri = UCrop.getOutput(data);
            liveParams.ActivityCover = resultUri.getPath();
            YMTImageLoader.imageloader(resultUri.toString(), shopMallImageview);
        }
    }

    //裁剪选中的封面图片
    private void bindShopMall(Bundle bundle) {

        // Only the first selected path is used; an empty or missing list produces a toast.
        List<String> list = bundle.getStringArrayList("select_result");
        String filePath = null;
        if (list != null && list.size() > 0) {
            filePath = list.get(0);
        }

        if (TextUtils.isEmpty(filePath)) {
            GlobalUtil.shortToast("图片地址为空");
        } else {
            // Starts a crop at a 16:9 aspect ratio with an 800x450 size. The result comes back
            // under UCrop.REQUEST_CROP.
            Uri uri = Uri.fromFile(new File(filePath));
            //截图
            CropImageUtils.startCropImage(this, uri, 16f, 9f, 800, 450);
        }
    }

    //显示商城名称
    private void bindMallData(Intent data) {
        //绑定数据
        liveParams.CountryId = data.getStringExtra("MALL_COUNTRY_ID");
        // The selected mall's id and picture are copied into the parameters, and its name is shown
        // on the form.
        MallEntity entity = (MallEntity) data.getSerializableExtra("MALL_DATA");

        liveParams.MarketId = entity.MarketId;
        shopMallTextview.setText(entity.MarketName);

        liveParams.PicUrl = entity.MarketPic;
        if (TextUtils.isEmpty(entity.MarketPic)) {
            entity.MarketPic = "drawable://2130839098";
        }
    }

    @OnClick(R.id.choose_shop_mall_textview)
    public void chooseShopMallLayout() {
        // Opened with request code 252 so that onActivityResult routes the result to bindMallData.
        ActivityHelper.startActivityForResult(this, LiveMallActivity.class, 252, R.anim.in_bottom_to_top, R.anim.out_immobile);

        UmentEventUtil.onEvent(this, UmengEventType.S_BTN_MALL_F_CL_CLICK);
    }

    @OnClick(R.id.live_photo_imageview)
    public void chooseShopMallPicture() {
        //选图
        SelectPictureUtils.selectPicture(this, true);
    }

    @OnClick(R.id.address_textview)
    public void startLocation() {
        // Locating only happens while the address is empty, so taps after a successful fix do
        // nothing. After a failure the text stays empty, so a tap retries.
        String address = addressTextview.getText().toString().trim();

        if (TextUtils.isEmpty(address)) {

            addressTextview.setHint("定位中...");

            MimevioLBS.creater().setLocationCallBack(new ResultCallback<AdressEntity>() {
                @Override
                public void onSuccess(AdressEntity data) {
                    addressTextview.setText(data.address);
                    // Stored as "latitude,longitude". For example, 31.2 and 121.5 become
                    // "31.2,121.5".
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

    @OnClick(R.id.create_or_update_live_view)
    public void createLive() {
        UmentEventUtil.onEvent(this, "s_btn_createlive_f_cl_click");
        YLoggerFactory.clickEvent("baocunzhibo", "chuangjianzhiboye");
        // buildParams must run first, because the check reads the VideoType it copies from the
        // video layout. A themed session with VideoType 0 or less stops here after showing the
        // error tip.
        buildParams();
        checkVideoTypeError();
        if (liveParams.ActivityType == 1 && liveParams.VideoType <= 0) return;
        LiveController.creater(this).create(liveParams, new DataCallBack() {

            @Override
            public void onSuccess(Object data) {
                // Elapsed milliseconds are divided by 1000 with integer division, so partial
                // seconds are dropped.
                UmentEventUtil.onEventDefaultMapValue(CreateLiveActivity.this, UmengEventType.S_BTN_CREATELIVE_1_F_EL_CLICK, (int) ((System.currentTimeMillis() - createTime) / 1000));
                // Tells EventBus subscribers that a session was created before this screen closes.
                EventBus.getDefault().post(new LiveEvent(0));
                setResult();
            }
        });
    }

    public void checkVideoTypeError() {
        if (liveParams.ActivityType == 1) {
            // showError is true when VideoType is 0 or negative. The check only runs for themed
            // sessions.
            boolean showError = liveParams.VideoType > 0 ? false : true;
            liveVideoLayout.setErrorTipView(showError);
        }
    }

    private void buildParams() {
        // Form values are copied as shown text, so empty fields are sent as empty strings.
        liveParams.Title = liveTitle.getText().toString();
        liveParams.Position = addressTextview.getText().toString();
        liveParams.ActivityName = shopMallTextview.getText().toString();

        liveParams.DelType = mDelivery == -1 ? null : String.valueOf(mDelivery);
        // Both dates are converted from the displayed text by LiveUtils.localToGMT8Date.
        liveParams.StartTime = LiveUtils.localToGMT8Date(liveBeginDateTextview.getText().toString());
        liveParams.EndTime = LiveUtils.localToGMT8Date(liveEndDateTextview.getText().toString());
        liveParams.VideoUrl = liveVideoLayout.getVideoUrl();
        liveParams.VideoCover = liveVideoLayout.getVideoThumbUrl();
        liveParams.VideoAction = liveVideoLayout.getVideoAction();
        liveParams.VideoType = liveVideoLayout.getVideoType();

        // A new VideoParams is built on every call, so repeated submissions carry the current
        // video dimensions.
        LiveParams.VideoParams videoParams = new LiveParams.VideoParams();

        videoParams.TimeLen = liveVideoLayout.getTimeLen();
        videoParams.Height = liveVideoLayout.getVideoHeight();
        videoParams.Width = liveVideoLayout.getVideoWidth();

        liveParams.ActivityVideo = videoParams;
    }

    @OnClick({R.id.live_title_tip_view, R.id.live_cover_tip_view})
    public void liveDescTip(View view) {
        // Any id other than the title tip's gets the cover tips dialog.
        if (R.id.live_title_tip_view == view.getId()) {
            H5TipDialog.createBuilder(this)
                    .setTitle("名称编辑技巧")
                    .setUrl("http://content.example/forBuyerApp/sellers/html/pop8.html")
                    .show();
        } else {
            H5TipDialog.createBuilder(this)
                    .setTitle("封面发布技巧")
                    .setUrl("http://content.example/forBuyerApp/sellers/html/zbfm.html")
                    .show();
        }
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {

        // Only CONFIRM finishes the screen. Cancel leaves it open, and super.onBackPressed is
        // never called.
        MimevioDialog.createBuilder(this, 2)
                .setTitle("哈尼,确定要放弃扫货现场吗?")
                .setSubmitName("是哒").setCancelName("不,点错了")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View view, MimevioDialog.ClickType clickType) {
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            finish();
                        }
                    }
                }).show();
    }

    //返回
    private void setResult() {
        // Returns the launching intent as the result data, so the caller gets back its own extras.
        Intent intent = getIntent();
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    /**
     * A null entity adds no extra, which makes the screen create an ordinary session with
     * ActivityType 0.
     */
    public static void open(Activity context, LiveThemeEntity entity) {
        Intent intent = new Intent(context, CreateLiveActivity.class);
        if (entity != null)
            intent.putExtra(LIVE_THEME, entity);

        context.startActivityForResult(intent, CREATE_LIVE_REQUEST);
    }

    /**
     * Opens the screen for an ordinary session with no theme.
     */
    public static void open(Activity context) {
        open(context, null);
    }
}
