/*
 * Screen where a user creates a new interactive live broadcast or edits an existing one, then
 * submits it to the server. onCreate binds the views, sets up the date controller, the length
 * counters and the location lookup, and fills the form from an InteractiveLiveEntity in the
 * intent, switching to edit mode. Only when creating does it ask LiveChatRoomManager for a chat
 * group. The shared liveParams object is filled from location and chat-group callbacks, from mall,
 * image and crop results, and from buildParams just before submission. modifyData then validates
 * it, posts it through InteractiveHttpManager and, on success, broadcasts an InteractiveLiveEvent
 * and closes.
 */
package com.mimevio.seller.reconstract.live.interactivelive.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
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
import com.mimevio.seller.reconstract.common.LengthFilter;
import com.mimevio.seller.reconstract.common.SampleTextWatcher;
import com.mimevio.seller.reconstract.common.MimevioLBS;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.interactivelive.Views.InteractiveLiveVideoLayout;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveHttpManager;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveEvent;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveUtils;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveEntity;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveParams;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveResultEntity;
import com.mimevio.seller.reconstract.live.models.AdressEntity;
import com.mimevio.seller.reconstract.live.shop_mall.model.MallEntity;
import com.mimevio.seller.reconstract.live.shop_mall.ui.LiveMallActivity;
import com.mimevio.seller.reconstract.live.views.LiveDateController;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.product.view.SensitiveVerifyView;
import com.mimevio.seller.reconstract.txlive.LiveChatRoomManager;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.ActivityHelper;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class CreateOrEditInteractiveLiveActivity extends BaseActivity{
    /**
     * Intent extra key under which open passes the live to edit; when the extra is absent the
     * screen stays in create mode.
     */
    public static final String INTERACTIVE_LIVE_DATA = "INTERACTIVE_LIVE_DATA";
    @InjectView(R.id.live_title)
    FilterEditText liveTitle;
    @InjectView(R.id.address_textview)
    TextView addressTextview;
    @InjectView(R.id.live_photo_imageview)
    ImageView shopMallImageview;
    @InjectView(R.id.videoLayout)
    InteractiveLiveVideoLayout liveVideoLayout;
    @InjectView(R.id.live_begin_date_textview)
    TextView liveBeginDateTextview;
    @InjectView(R.id.live_end_date_textview)
    TextView liveEndDateTextview;
    @InjectView(R.id.choose_shop_mall_textview)
    TextView shopMallTextview;
    @InjectView(R.id.create_or_update_live_view)
    TextView createOrUpdateLiveView;
    @InjectView(R.id.live_title_content_count_view)
    TextView liveTitleCountView;
    @InjectView(R.id.title_textview)
    TextView titleView;
    @InjectView(R.id.live_desc_count_view)
    TextView descCountView;
    @InjectView(R.id.live_desc)
    TextView descView;

    /**
     * Created in init and bound to this activity's views; bindEditData relies on it already
     * existing.
     */
    private LiveDateController dateController = null;
    /**
     * One request object filled in over the screen's lifetime and sent by modifyData. Cover,
     * address, coordinates, group id and live id are not set by buildParams; they come only from
     * callbacks or from the edit data.
     */
    private InteractiveLiveParams liveParams = new InteractiveLiveParams();
    /**新增:0,修改：1*/
    private int mode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject must follow setContentView so that the ids can be found in the
        // inflated layout.
        setContentView(R.layout.activity_create_or_update_interactive_live_layout);
        ButterKnife.inject(this);
        // init runs before initParams because bindEditData calls dateController.build. initRoom
        // runs last because it reads the mode that initParams may switch to edit.
        init();
        initParams();
        initRoom();
    }

    private void initParams(){
        InteractiveLiveEntity entity = (InteractiveLiveEntity)getIntent().getSerializableExtra(INTERACTIVE_LIVE_DATA);
        if (entity != null){
            bindEditData(entity);
        }
    }

    /**
     * Copies the stored live into liveParams and the form and sets mode to 1. Later submissions
     * are then sent as an edit of LiveId, and initRoom requests no new chat group.
     */
    private void bindEditData(InteractiveLiveEntity entity) {
        mode = 1;
        liveParams.LiveId = entity.Id;
        liveParams.LiveCover = entity.LiveCover;
        liveParams.LiveAddress = entity.LiveAddress;
        liveParams.PreVideoUrl = entity.PreVideoUrl;
        liveParams.PreVideoPic = entity.PreVideoPic;
        liveParams.PreVideoHeight = entity.PreVideoHeight;
        liveParams.PreVideoLength = entity.PreVideoLength;
        liveParams.PreVideoWidth = entity.PreVideoWidth;

        liveParams.LiveTitle = entity.LiveTitle;
        liveParams.LiveDesc = entity.LiveDesc;

        YMTImageLoader.imageloader(liveParams.LiveCover,shopMallImageview);
        liveVideoLayout.setVideoThumbUrl(liveParams.PreVideoPic).setVideoUrl(liveParams.PreVideoUrl)
                .setTimeLen(liveParams.PreVideoLength).
                setVideoWidth(liveParams.PreVideoWidth).setVideoHeight(liveParams.PreVideoHeight);
        // This view shows LiveAddress, the same field that the mall picker result writes in
        // onActivityResult.
        shopMallTextview.setText(liveParams.LiveAddress);

        liveTitle.setText(liveParams.LiveTitle);
        descView.setText(liveParams.LiveDesc);

        dateController.build(entity);
        // Button and screen title switch to edit wording; in create mode the layout's own text
        // stays.
        createOrUpdateLiveView.setText("保存");
        titleView.setText("编辑互动直播");
    }


    private void init(){
        dateController = LiveDateController.creater(this);
        // The controller has its own injected view fields, so it is injected against this
        // activity's views.
        ButterKnife.inject(dateController,this);
        dateController.setTipsVisability(View.GONE);
        // Location starts at once; startLocation does nothing when the address view already holds
        // text.
        startLocation();
        liveTitle.addTextChangedListener(new SampleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The counter shows the current LengthFilter length against 28, e.g. a title of
                // length 5 reads 5/28; the description counter below uses 100.
                liveTitleCountView.setText(LengthFilter.getLength(s) + "/28");
            }
        });

        descView.addTextChangedListener(new SampleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                descCountView.setText(LengthFilter.getLength(s) + "/100");
            }
        });
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The video layout sees every result first, whatever its code or status; the checks below
        // act only on RESULT_OK.
        liveVideoLayout.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            // 252 is the request code that chooseShopMallLayout uses to open LiveMallActivity.
            if (requestCode == 252){
                MallEntity data1 = (MallEntity)data.getSerializableExtra("MALL_DATA");
                if (data1 != null){
                    liveParams.LiveAddress = data1.MarketName;
                    shopMallTextview.setText(data1.MarketName);
                }
            }else if (requestCode == SelectPictureUtils.REQUEST_IMAGE){
                // A picked image does not set the cover directly; it starts a crop, and the cover
                // is set when UCrop.REQUEST_CROP returns.
                bindLiveCover(data.getExtras());
            }else if (requestCode == UCrop.REQUEST_CROP){
                Uri uri = UCrop.getOutput(data);
                // The cover keeps the cropped image's local file path, while the preview loads its
                // URI string.
                liveParams.LiveCover = uri.getPath();
                YMTImageLoader.imageloader(uri.toString(),shopMallImageview);
            }
        }
    }


    private void bindLiveCover(Bundle bundle){
        // Only the first selected path is used; a missing or empty list falls through to the toast
        // branch.
        List<String> paths = bundle.getStringArrayList("select_result");
        String path = null;
        if (paths != null && paths.size() > 0){
            path = paths.get(0);
        }
        if (TextUtils.isEmpty(path)){
            GlobalUtil.shortToast("图片地址为空");
        }else{
            File file = new File(path);
            Uri uri = Uri.fromFile(file);
            // The crop is fixed to a 1:1 aspect ratio with an 800 by 800 output size.
            CropImageUtils.startCropImage(this, uri, 1.0f, 1.0f, 800, 800);
        }
    }

    @OnClick(R.id.create_or_update_live_view)
    public void createOrUpdateLive(){
        modifyData();
    }

    /**
     * Only create mode asks for a chat group id; edit mode (mode 1) skips the request.
     */
    public void initRoom(){
        if (mode != 1) requestRoomData();
    }

    public void requestRoomData(){
        // The group id arrives asynchronously and is stored straight into liveParams; a failure
        // offers a retry dialog instead.
        LiveChatRoomManager.loginCreateGroup(new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                liveParams.GroupId = s;
            }
            @Override
            public void onError(String errorMsg) {
                showInitErrorDialog();
            }
        });
    }

    public void showInitErrorDialog(){
        // The dialog cannot be closed by touching outside. Only a confirm click retries, and a
        // retry that fails again shows this dialog once more.
        MimevioDialog.createBuilder(this).setCanceledOnTouchOutside(false).setMessage("初始化信息失败是否重试？").setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType clickType) {
                if (clickType == MimevioDialog.ClickType.CONFIRM){
                    requestRoomData();
                }
            }
        }).show();
    }

    public void modifyData(){
        // buildParams runs first so that validation sees the current form contents; a true result
        // from checkParams stops submission before the loading dialog shows.
        buildParams();
        if (InteractiveLiveUtils.checkParams(liveParams)){
           return;
        }
        mLoadingDialog.show();
        InteractiveHttpManager.modifyInteractiveLive(liveParams,mode, new ResultCallback<InteractiveResultEntity>() {
            @Override
            public void onSuccess(InteractiveResultEntity entity) {
                mLoadingDialog.dismiss();
                // A response flagging sensitive words keeps the screen open, marks the words
                // through SensitiveVerifyView and lists them in a toast so the user can edit and
                // resubmit.
                if (entity != null && entity.containSensitive()){
                    SensitiveVerifyView.bindSensitiveWords(entity.SensitiveWordList);
                    GlobalUtil.shortToast("您输入的内容中包含不宜发布的内容(" + MsgUtils.formatSensitive(entity.SensitiveWordList) + "),请修改后再提交。");
                }else {
                    // On a clean save other screens are notified through EventBus, then this
                    // screen closes.
                    EventBus.getDefault().post(new InteractiveLiveEvent(0));
                    finish();
                }
            }

            @Override
            public void onError(String s) {
                // An error only dismisses the loading dialog and shows the message; liveParams
                // keeps its values for another try.
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(s);
            }
        });
    }

    @OnClick(R.id.choose_shop_mall_textview)
    public void chooseShopMallLayout(){
        // Opens the mall list for a result with request code 252, which onActivityResult matches.
        ActivityHelper.startActivityForResult(this, LiveMallActivity.class, 252, R.anim.in_bottom_to_top, R.anim.out_immobile);
    }

    @OnClick(R.id.live_photo_imageview)
    public void chooseLivePicture(){
        SelectPictureUtils.selectPicture(this,true);
    }

    
    /**
     * Reads into liveParams the form text, the current user id, the date views converted by
     * LiveUtils.localToGMT8Date and the video layout's current clip values. Fields filled by
     * callbacks or edit data are left untouched.
     */
    private void buildParams(){
        liveParams.LiveTitle = liveTitle.getText().toString();
        liveParams.LiveDesc = descView.getText().toString();
        liveParams.UserId = AccountService.getInstance().getUserId();

        liveParams.StartTime = LiveUtils.localToGMT8Date(liveBeginDateTextview.getText().toString());
        liveParams.EndTime = LiveUtils.localToGMT8Date(liveEndDateTextview.getText().toString());

        liveParams.PreVideoUrl = liveVideoLayout.getVideoUrl();
        liveParams.PreVideoPic = liveVideoLayout.getVideoThumbUrl();
        liveParams.PreVideoLength = liveVideoLayout.getTimeLen();
        liveParams.PreVideoWidth = liveVideoLayout.getVideoWidth();
        liveParams.PreVideoHeight = liveVideoLayout.getVideoHeight();

    }

    @OnClick(R.id.address_textview)
    public void startLocation(){
        // The text is trimmed before the check, so a view holding only spaces still triggers a
        // lookup.
        String address = addressTextview.getText().toString().trim();
        if (TextUtils.isEmpty(address)){
            addressTextview.setHint("定位中...");
            MimevioLBS.creater().setLocationCallBack(new ResultCallback<AdressEntity>() {
                @Override
                public void onSuccess(AdressEntity entity) {
                    // A successful fix fills both the visible address and the coordinates and
                    // location in liveParams.
                    addressTextview.setText(entity.address);
                    liveParams.Latitude = entity.latitude;
                    liveParams.Longitude = entity.longitude;
                    liveParams.Location = entity.address;
                }

                @Override
                public void onError(String errorMsg) {
                    // After a failure the text stays empty and the hint asks for a tap, so the
                    // next tap repeats the lookup.
                    addressTextview.setHint("定位失败，点击重试");
                    GlobalUtil.shortToast(errorMsg);
                }
            }).compatLocation().location();
        }
    }

    @OnClick({R.id.title_tip_view,R.id.desc_tip_view,R.id.cover_tip_view,R.id.video_tip1_view})
    public void liveTip(View view){
        InteractiveLiveUtils.liveTip(view);
    }

    /**
     * Passing a null entity opens the screen in create mode, because initParams binds data only
     * for a non-null entity.
     */
    public static void open(Activity activity,InteractiveLiveEntity entity){
        Intent intent = new Intent(activity,CreateOrEditInteractiveLiveActivity.class);
        intent.putExtra(INTERACTIVE_LIVE_DATA,entity);
        activity.startActivity(intent);
    }
}
