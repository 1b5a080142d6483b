/*
 * Records a location-bound identity video and uploads it, either as the yearly check or, when
 * opened with the register flag, for registration. onCreate reads the flag, picks the personal or
 * enterprise tip text and demo cover, and starts locating. A location fix fills the address and
 * coordinates and starts a server place check, whose result is kept in placeEntity. Capture is
 * allowed only once checkStatus sees both coordinates set and a passing place check. A result with
 * request code 1929 supplies videoUrl and starts the register or yearly-check upload, and a failed
 * upload offers a retry dialog that repeats it.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.YMTEvent;
import com.mimevio.seller.reconstract.common.MimevioLBS;
import com.mimevio.seller.reconstract.common.YmtRecordVideo;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.models.AdressEntity;
import com.mimevio.seller.reconstract.live.ui.UploadLiveVideoActivity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.ui.PlayVideoActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.reconstract.workspace.manager.AuditVideoEvent;
import com.mimevio.seller.reconstract.workspace.manager.RegisterVideoEvent;
import com.mimevio.seller.reconstract.workspace.manager.WorkspaceRequest;
import com.mimevio.seller.reconstract.workspace.model.PlaceEntity;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

/**
 * 年审视频
 */
public class AuditVideoActivity extends BaseActivity {

    /**
     * Intent extra key for the register flag. open(Context, boolean) writes it and initParams
     * reads it, defaulting to false when it is absent.
     */
    public static final String IS_REGISTER = "isRegister";

    @InjectView(R.id.address_textview)
    TextView addressTextView;

    @InjectView(R.id.simple_cover)
    ImageView simpleCover;

    @InjectView(R.id.content)
    TextView content;

    @InjectView(R.id.request)
    TextView request;

    /**
     * True for personal accounts (AuthType 1) and whenever the register flag is set. It chooses
     * the personal over the enterprise tip text, demo cover and demo video.
     */
    private boolean isPersonal;

    /**
     * Double.MAX_VALUE means no location fix yet. checkStatus tests for it before allowing
     * capture, and both upload calls send whatever value is held here.
     */
    private double latitude = Double.MAX_VALUE;

    private double longitude = Double.MAX_VALUE;

    /**
     * Path of the recorded video. It is set only from a request-code-1929 result, is sent by both
     * upload requests, and stays empty until then.
     */
    private String videoUrl = "";

    /**
     * Result of the server place check for the latest location fix. It stays null until checkPlace
     * succeeds, and checkStatus refuses capture while it is null or its CheckResult is false.
     */
    private PlaceEntity placeEntity = null;


    private boolean isRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_video);
        // Views must be bound before initView, which writes to content, request and the address
        // view.
        ButterKnife.inject(this);

        // initParams must run first because initView reads isRegister to force the personal
        // branch.
        initParams();

        initView();
    }

    private void initParams() {
        isRegister = getIntent().getBooleanExtra(IS_REGISTER,false);
    }

    private void initView() {
        // Requires the account service to already hold user info with seller info. AuthType 1
        // selects the personal texts.
        isPersonal = AccountService.getInstance().getUserinfo().SellerInfo.AuthType == 1;
        if (isRegister) {
            isPersonal = true;
        }
        content.setText(isPersonal ? getResources().getString(R.string.audit_video_tip_content_p) : getResources().getString(R.string.audit_video_tip_content_e));
        request.setText(isPersonal ? getResources().getString(R.string.audit_video_tip_request_p) : getResources().getString(R.string.audit_video_tip_request_e));

        // Starts locating on open whenever the address view is empty. The same method reruns on
        // each tap of the address.
        startLocation();

        YMTImageLoader.imageloader(isPersonal ? MimevioEnvironment.getPersonalAuditDemoVideoCover() : MimevioEnvironment.getEnterpriseAuditDemoVideoCover(), simpleCover);
    }


    @OnClick(R.id.address_textview)
    public void startLocation() {
        // A new lookup starts only while no address text is shown. A failed attempt changes only
        // the hint, so the view stays empty and a tap retries. Once a fix has filled the view,
        // taps do nothing.
        String address = addressTextView.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            addressTextView.setHint("定位中...");

            // On success the address, latitude and longitude are stored and the place check starts
            // with those coordinates. On failure the hint becomes a retry prompt and a toast shows
            // the message.
            MimevioLBS.creater()
                     .setLocationCallBack(new ResultCallback<AdressEntity>() {
                         @Override
                         public void onSuccess(AdressEntity data) {
                             addressTextView.setText(data.address);
                             latitude = data.latitude;
                             longitude = data.longitude;
                             // checkPlace takes longitude first, then latitude.
                             checkPlace(longitude,latitude);
                         }

                         @Override
                         public void onError(String msg) {
                             addressTextView.setHint("定位失败，点击重试");
                             GlobalUtil.shortToast(msg);
                         }
                     })
                     .compatLocation().location();
        }
    }


    @OnClick(R.id.play_video_layout)
    public void playSimple(View view) {
        // Opens the player with the demo cover and demo video address for the current account type
        // and passes the tapped view along. The second argument is null.
        PlayVideoActivity.open(this,
                               null, isPersonal ? MimevioEnvironment.getPersonalAuditDemoVideoCover() : MimevioEnvironment.getEnterpriseAuditDemoVideoCover(),
                               isPersonal ? MimevioEnvironment.getPersonalAuditDemoVideoAddress() : MimevioEnvironment.getEnterpriseAuditDemoVideoAddress(),view
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled result leaves videoUrl and the
        // screen unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == YmtRecordVideo.QUPAI_RECORD_REQUEST) {
                //视频录制
                String path = data.getStringExtra("output_path");
                UploadLiveVideoActivity.open(this, path);
                LiveUtils.scanFile(this, path);
            } else if (requestCode == 1929) {
                // Request code 1929 carries the video path that both uploads send. It is stored in
                // the field because the retry dialog's startUpload reads it again.
                videoUrl = data.getStringExtra("data://VIDEO_PATH");
                startUpload();
            }
        }
    }

    /**
     * The first upload and every retry from the dialog both go through here, so they make the same
     * register or yearly-check choice.
     */
    private void startUpload() {
        if (isRegister) {
            uploadRegisterVideo();
        } else {
            uploadAnVideo();
        }
    }

    @OnClick(R.id.start_capture)
    public void setStartCapture() {
        // Capture starts only when checkStatus passes. Otherwise checkStatus has already shown a
        // dialog saying why.
        if (checkStatus()) {
            if (isRegister) {
                YmtRecordVideo.startPersonRegister(this);
            } else {
                YmtRecordVideo.startAnCheck(this);
            }
        }
    }

    private void checkPlace(double longitude,double latitude){
        // Sends isRegister along with the coordinates. A failure only shows a toast and leaves
        // placeEntity as it was, so capture stays blocked if no check has passed yet.
        WorkspaceRequest.checkPlace(longitude, latitude, isRegister, new ResultCallback<PlaceEntity>() {
            @Override
            public void onSuccess(PlaceEntity data) {
                placeEntity = data;
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
            }
        });
    }

    private void uploadAnVideo() {
        // Sends the displayed address text with the stored coordinates and videoUrl. On success it
        // posts AuditVideoEvent and YMTEvent(3) to EventBus listeners and closes the screen. On
        // failure it shows a toast and the retry dialog.
        WorkspaceRequest.announcementVideoUpload(addressTextView.getText().toString(),
                                                 longitude,
                                                 latitude,
                                                 videoUrl,
                                                 new ResultCallback() {
                                                     @Override
                                                     public void onSuccess(Object data) {
                                                         EventBus.getDefault().post(new AuditVideoEvent());
                                                         EventBus.getDefault().post(new YMTEvent(3));
                                                         finish();
                                                     }

                                                     @Override
                                                     public void onError(String msg) {
                                                         GlobalUtil.shortToast(msg);
                                                         showRetryDialog(msg);
                                                     }
                                                 });
    }


    private void uploadRegisterVideo() {
        // Register counterpart of uploadAnVideo. On success it posts only RegisterVideoEvent
        // before finishing.
        WorkspaceRequest.uploadRegisterVideo(addressTextView.getText().toString(),
                                             longitude,
                                             latitude,
                                             videoUrl,
                                             new ResultCallback() {
                                                 @Override
                                                 public void onSuccess(Object data) {
                                                     EventBus.getDefault().post(new RegisterVideoEvent());
                                                     finish();
                                                 }

                                                 @Override
                                                 public void onError(String msg) {
                                                     GlobalUtil.shortToast(msg);
                                                     showRetryDialog(msg);
                                                 }
                                             });
    }

    private void showRetryDialog(String msg) {
        // Only the confirm button acts here: it reruns startUpload with the same videoUrl and
        // location. Any other click does nothing in this listener.
        MimevioDialog.createBuilder(this, 2)
                    .setMessage(msg)
                    .setSubmitName("重新上传")
                    .setCancelName("稍后再试")
                    .setListener(new MimevioDialog.Listener() {
                        @Override
                        public void onClick(View v, MimevioDialog.ClickType type) {
                            if (type == MimevioDialog.ClickType.CONFIRM) {
                                startUpload();
                            }
                        }
                    })
                    .show();
    }

    /**
     * 拍照年审校验
     */
    private boolean checkStatus() {
        // The prefix is empty in register mode, so the messages drop the yearly-check wording.
        boolean result = true;
        String tmpSting = isRegister ? "" : "年审";
        //判断是否定位
        if (latitude == Double.MAX_VALUE || longitude == Double.MAX_VALUE) {
            MimevioDialog.createBuilder(this, 1)
                        .setSubmitName("我知道了")
                        .setMessage(tmpSting + "视频定位需与您的账号注册地匹配，请先进行定位。若无法定位，请至设置中授权打开系统定位功能。")
                        .show();
            result = false;
        } else if (placeEntity == null || !placeEntity.CheckResult) {
            MimevioDialog.createBuilder(this, 1)
                        .setSubmitName("我知道了")
                        .setMessage(tmpSting + "视频定位需与您的账号注册地匹配，您当前的定位与账号注册地不符，无法进行身份视频拍摄。")
                        .show();
            result = false;
        }
        return result;
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Opens without the register extra, so isRegister reads as false and the yearly-check upload
     * is used.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, AuditVideoActivity.class));
    }

    /**
     * With isRegister true this forces the personal texts, the register recording and the register
     * upload.
     */
    public static void open(Context context,boolean isRegister){
        Intent intent = new Intent(context,AuditVideoActivity.class);
        intent.putExtra(IS_REGISTER,isRegister);
        context.startActivity(intent);
    }
}
