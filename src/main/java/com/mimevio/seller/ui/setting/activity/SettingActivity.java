/*
 * Shows and edits the seller's settings screen. onCreate binds the layout, registers for EventBus
 * events, fills the views from the cached account info and then asks the server for fresh info,
 * which is saved and bound again. Click handlers open other screens, confirm logout, clear the
 * cache or start picture selection. onActivityResult continues the avatar chain (pick, crop,
 * upload) and the background chain (pick, upload, then register the returned URL). The
 * receive-messages toggle is driven by a touch listener and updateReciveStatus, with the cached
 * account's IMStatus as the shared state that a successful server call flips.
 */
package com.mimevio.seller.ui.setting.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.Constants;
import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.base.utils.BitmapUtils;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.CommonRequest;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.YMTEvent;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.login.manager.LoginHttpManager;
import com.mimevio.seller.reconstract.mine.manager.MineHttpRequest;
import com.mimevio.seller.reconstract.refunds.model.PictureEntity;
import com.mimevio.seller.reconstract.ui.AboutMimevioActivity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.reconstract.ylog.YLoggerFactory;
import com.mimevio.seller.ui.setting.manager.SettingController;
import com.mimevio.seller.ui.setting.manager.SettingManager;
import com.mimevio.seller.util.ActivityHelper;
import com.mimevio.seller.util.FileUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.ImageUtils;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.util.Utils;
import com.mimevio.seller.widgets.RoundImageView;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的设置界面
 *
 */
public class SettingActivity extends BaseActivity {
    //背景 头像  裁剪
    private final int BACKGROUND_CODE = 1;
    /**
     * Request codes for picture selection and cropping, matched again in onActivityResult to route
     * each result to the next step.
     */
    private final int HEAD_CODE = 2;
    private final int CROP_CODE = 3;

    /**
     * Fields are package-private so the view injector can assign them directly; they are null
     * before ButterKnife.inject and after the injector's reset.
     */
    @InjectView(R.id.head_image_view)
    RoundImageView headImageView;

    @InjectView(R.id.desc_text_view)
    TextView descTextView;

    @InjectView(R.id.approve_identity_view)
    TextView approveIdentityView;

    @InjectView(R.id.unapprove_identity_view)
    TextView unapproveIdentityView;

    @InjectView(R.id.bind_email_status_view)
    TextView bindEmailStatusView;

    @InjectView(R.id.bind_phone_status_view)
    TextView bindPhoneStatusView;

    /**
     * The user's touch never flips this toggle directly; only bindData and updateReciveStatus set
     * its state.
     */
    @InjectView(R.id.recive_msg_status_view)
    ToggleButton reciveMsgStatus;

    @InjectView(R.id.recive_sub_msg_layout)
    RelativeLayout reciveMsgLayout;

    @InjectView(R.id.tv_cahce_size)
    TextView cahceSizeView;

    @InjectView(R.id.version_view)
    TextView versionView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_layout);
        // Injection must come before bindData, which writes to every injected view; registering
        // with EventBus lets onEventMainThread receive refresh events.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        createPage("shezhi", "shezhi");
        // Binds the cached info first so the screen is filled without waiting; requestData then
        // replaces it with the server copy.
        bindData(getAccount().getUserinfo());
        requestData();
    }

    /**
     * 更新个人信息
     */
    private void requestData() {
        // On success the new info is stored in AccountService before binding, so later
        // getAccount() reads see the same data; on error only a toast appears and the cached
        // values stay on screen.
        LoginHttpManager.getUserInfo(new ResultCallback<UserInfoEntity>() {

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
            }

            @Override
            public void onSuccess(UserInfoEntity data) {
                AccountService.getInstance().saveUserinfo(data);
                bindData(data);
            }
        });
    }

    /**
     * 填充个人信息
     */
    private void bindData(UserInfoEntity data) {
        // SellerInfo and CurrentAccountInfo are dereferenced without checks, so both must be
        // non-null in the data passed here.
        YMTImageLoader.imageloader(data.SellerInfo.PictureUrl, headImageView);
        descTextView.setText(data.SellerInfo.Profile);
        bindAuthStatus(data);
        // Email binding is an int where only 1 counts as bound, while mobile binding below is a
        // boolean; each status sets text, color and left icon from the same test.
        bindEmailStatusView.setText(data.SellerInfo.IsEmailBind == 1 ? "已绑定" : "未绑定");
        bindEmailStatusView.setTextColor(getResources().getColor(data.SellerInfo.IsEmailBind == 1 ? R.color.color_green_default : R.color.c9));
        Utils.setDrawableLeft(bindEmailStatusView, data.SellerInfo.IsEmailBind == 1 ? R.drawable.input_right : R.drawable.have_not_bind);
        bindPhoneStatusView.setText(data.CurrentAccountInfo.IsMobileBind ? "已绑定" : "未绑定");
        bindPhoneStatusView.setTextColor(getResources().getColor(data.CurrentAccountInfo.IsMobileBind ? R.color.color_green_default : R.color.c9));
        Utils.setDrawableLeft(bindPhoneStatusView, data.CurrentAccountInfo.IsMobileBind ? R.drawable.input_right : R.drawable.have_not_bind);
        // The cache size is the total of everything under Constants.PATH_ROOT, recomputed on every
        // bind.
        File file = new File(Constants.PATH_ROOT);
        long size = FileUtil.getFileTotalSize(file);
        cahceSizeView.setText(FileUtil.formatFileSize(size));
        // The row shows only for accounts with sub-accounts, and the toggle is on only when such
        // an account has IMStatus 0; IMStatus 1, or no sub-account, shows it off.
        reciveMsgLayout.setVisibility(getAccount().getHasSubAccount() ? View.VISIBLE : View.GONE);
        reciveMsgStatus.setChecked(getAccount().getHasSubAccount() && data.CurrentAccountInfo.IMStatus == 0);
        // Each bindData run replaces the previous touch listener rather than adding another.
        reciveMsgStatus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Acts only on finger lift: turning off a checked toggle asks for confirmation
                // first, while turning it on goes straight to the request.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (reciveMsgStatus.isChecked()) {
                        colseReceiveAlert();
                    } else {
                        updateReciveStatus();
                    }
                }
                // Returning true consumes every touch event, so the ToggleButton never flips
                // itself; it changes only after the server call succeeds in updateReciveStatus.
                return true;
            }
        });
        versionView.setText("V" + GlobalUtil.getVersionName(this));
    }

    /**
     * 认证状态绑定
     *
     * @param data
     */
    private void bindAuthStatus(UserInfoEntity data) {
        // IsActive overrides the audit status; otherwise 0, 1 and 2 pick a label and any other
        // value leaves it empty. For example, IsActive false with AuditStatus 1 shows the
        // not-passed label and keeps the unapproved view visible.
        int auditStatus = data.SellerInfo.AuditStatus;
        String statusLabel = "";
        if (data.SellerInfo.IsActive) {
            statusLabel = "已成功";
            // The green color and check icon are set only in the active case; the other cases keep
            // the view's existing look.
            approveIdentityView.setTextColor(0xFF52B700);
            Utils.setDrawableLeft(approveIdentityView, R.drawable.input_right);
        } else if (auditStatus == 0) {
            statusLabel = "审核中";
        } else if (auditStatus == 1) {
            statusLabel = "审核不通过";
        } else if (auditStatus == 2) {
            statusLabel = "审核通过待激活";
        }
        approveIdentityView.setText(statusLabel);
        unapproveIdentityView.setVisibility(data.SellerInfo.IsActive ? View.GONE : View.VISIBLE);
    }

    private void colseReceiveAlert() {
        String tip = "关闭“接收私信”后，用此主账号登录的手机和PC都不会再接收买家或洋管家发给您的私信，系统不会有任何新提醒，请确认是否关闭？";
        MimevioDialog.createBuilder(this, 0)
                .setMessage(tip)
                .setSubmitName("确认关闭")
                .setCancelName("取消")
                .setOnClickListener(new MimevioDialog.OnClickButtonListener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        // Only the confirm button logs the click and sends the change; cancelling
                        // leaves the toggle checked because the touch that opened the dialog was
                        // consumed.
                        if (type == MimevioDialog.ClickType.CONFIRM) {
                            Map<String, String> params = new HashMap<>();
                            params.put("sub_module_name", "queren");
                            YLoggerFactory.clickEvent("guanbijieshouxiaoxi", params, "shezhi");
                            updateReciveStatus();
                        }
                    }
                }).show();
    }

    @OnClick(R.id.recive_msg_tip)
    public void imStatusTip(View view) {
        String tip = "关闭'接收私信'后，用此主账号登录的手机和PC都不会再接收买家或洋管家发给您的私信，系统不会有任何新提醒。";
        SimpleTextTip.creater(this).setTipText(tip).show(view);
    }

    @OnClick(R.id.identity_verify_layout)
    public void authIdentity(View view) {
        // Verification opens only for accounts not yet active; for an active account the click
        // does nothing.
        if (!getAccount().isActive()) {
            UmentEventUtil.onEvent(this, UmengEventType.S_BTN_IDENTITY_F_SETTINGS_CLICK);
            SettingController.openOversea(this, getAccount().getUserId(), getAccount().getUserinfo().getCountryPhoneCode(),
                    getAccount().getUserinfo().SellerInfo.LastUpdateActionTime);
        }
    }

    @OnClick(R.id.bind_email_layout)
    public void bindEmail(View view) {
        UmentEventUtil.onEvent(this, UmengEventType.S_BTN_EMAIL_F_SETTINGS_CLICK);
        // isBindEmail() uses the same convention as bindData, where 1 means an email is bound.
        if (getAccount().isBindEmail() == 1) {
            SettingController.openBindEmail(this, getAccount().getEmail());
        } else {
            SettingController.openRegEmail(this);
        }
    }

    @OnClick(R.id.bind_phone_layout)
    public void bindMobile(View view) {
        UmentEventUtil.onEvent(this, UmengEventType.S_BTN_PHONE_F_SETTINGS_CLICK);
        // Without a bound mobile, phone verification opens only if an email is bound; with
        // neither, the click only logs the event.
        if (getAccount().isCurrentBindMobile()) {
            SettingController.openBindPhone(this, getAccount().getPhone());
        } else {
            if (getAccount().isBindEmail() == 1) {
                SettingController.openVerPhone(this, false, getAccount().getUserinfo());
            }
        }
    }

    /**
     * 清理缓存
     */
    @OnClick(R.id.clear_cache_layout)
    public void clearCache(View view) {
        UmentEventUtil.onEvent(this, "s_btn_clear_f_myhome");
        // The label is set to 0kb in the callback rather than recomputed, so it changes only once
        // the controller reports back.
        SettingController.clearCache(this, new OnInteractionListener() {
            @Override
            public void onInteraction(Object o) {
                cahceSizeView.setText("0kb");
            }
        });
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.loginout_button)
    public void clickLoginOut(View view) {
        UmentEventUtil.onEvent(this, "s_btn_quit_f_myhome");
        MimevioDialog.createBuilder(this, 0)
                .setTitle("退出登录")
                .setMessage("您确认退出当前帐号")
                .setOnClickListener(new MimevioDialog.OnClickButtonListener() {

                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        if (type == MimevioDialog.ClickType.CONFIRM) {
                            loginOut();
                        }
                    }
                })
                .show();
    }

    private void loginOut() {
        mLoadingDialog.setText("退出当前帐号");
        mLoadingDialog.show();
        // The loading dialog is dismissed on both outcomes; nothing else in this activity reacts
        // to the result.
        CommonRequest.cancelAuthorize(this, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.seller_head_layout)
    public void avertClick(View view) {
        UmentEventUtil.onEvent(this, UmengEventType.S_BTN_ICON_F_SETTINGS_CLICK);
        // The picked image returns under HEAD_CODE and is cropped before upload, whereas a
        // background pick is uploaded as-is.
        SelectPictureUtils.selectPicture(this, true, HEAD_CODE);
    }

    @OnClick(R.id.seller_backgroud_layout)
    public void bgClick(View view) {
        UmentEventUtil.onEvent(this, UmengEventType.S_BTN_BACKGROUND_F_SETTINGS_CLICK);
        SelectPictureUtils.selectPicture(this, true, BACKGROUND_CODE);
    }

    @OnClick(R.id.seller_desc_layout)
    public void editSellerDesc(View v) {
        UmentEventUtil.onEvent(this, UmengEventType.S_BTN_INTRODUCE_F_SETTINGS_CLICK);
        IndividualActivity.open(this, descTextView.getText().toString());
    }

    @OnClick(R.id.network_diagnosis_layout)
    public void networkDiagnosis() {
        ActivityHelper.startActivity(this, NetDiagnosisActivity.class);
    }

    @OnClick(R.id.about_layout)
    public void about() {
        AboutMimevioActivity.open(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are dropped before any branch reads the intent.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 33) {
            String desc = data.getStringExtra("data://profile");
            descTextView.setText(desc);
        } else if (requestCode == BACKGROUND_CODE) {
            //更换背景
            List<String> list = data.getStringArrayListExtra("select_result");
            // Only the first selected path is used.
            if (list != null && !list.isEmpty()) {
                uploadSellerBg(list.get(0));
            }
        } else if (requestCode == HEAD_CODE) {
            List<String> list = data.getStringArrayListExtra("select_result");
            if (list != null && !list.isEmpty()) {
                ImageUtils.crop2smallPicture(this, list.get(0), CROP_CODE);
            }
        } else if (requestCode == CROP_CODE) {
            // The crop result is read as a Bitmap from the data extra; a null one reaches
            // updateHeadPicture, which then does nothing.
            Bitmap bitmap = data.getParcelableExtra("data");
            updateHeadPicture(bitmap);
        }
    }


    /**
     * 更新新头像
     * @param bitmap
     */
    private void updateHeadPicture(final Bitmap bitmap) {
        if (bitmap != null) {
            mLoadingDialog.setText("上传头像中...");
            mLoadingDialog.show();
            Map<String, Object> params = new HashMap<>();
            params.put("UserId", AccountService.getInstance().getUserId());
            // The bitmap is compressed into a stream with the limit 300L and sent as the data
            // part, with the user id alongside.
            InputStream is = BitmapUtils.compressBitmapToStream(bitmap, 300L);
            params.put("data", is);
            MimevioRequest.upload(URLConstants.modifyUserAvert(), params, new ResultCallback<PictureEntity>() {
                @Override
                public void onSuccess(PictureEntity data) {
                    mLoadingDialog.dismiss();
                    // The local bitmap is shown as soon as the upload succeeds, even if the
                    // response body is null; the event and toast need a non-null PictureEntity.
                    headImageView.setImageBitmap(bitmap);
                    if (data != null) {
                        // Type 1 carries the new logo URL to other EventBus subscribers; this
                        // activity itself reacts only to type 2.
                        YMTEvent event = new YMTEvent(1, data.LogoUrl);
                        EventBus.getDefault().post(event);
                        GlobalUtil.shortToast("修改用户头像成功");
                    }

                }

                @Override
                public void onProgress(int progress) {
                    // Progress replaces the dialog text; a progress of 45 shows 上传45%.
                    mLoadingDialog.setText("上传" + progress + "%");
                }

                @Override
                public void onError(String msg) {
                    mLoadingDialog.dismiss();
                    GlobalUtil.shortToast(msg);
                }
            });
        }
    }

    /**
     * Changing the background takes two requests: this upload returns the stored picture URL, and
     * updateSellerBg then sets that URL as the seller's background.
     */
    private void uploadSellerBg(String path) {
        mLoadingDialog.setText("上传背景中");
        mLoadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("data", new File(path));
        MimevioRequest.upload(URLConstants.uploadHomeBackgroundImage(), params, new ResultCallback<PictureEntity>() {
            @Override
            public void onSuccess(PictureEntity data) {
                mLoadingDialog.dismiss();
                // A success without a PicUrl is treated as a failure, so updateSellerBg is never
                // called with an empty URL.
                if (data == null || TextUtils.isEmpty(data.PicUrl)) {
                    GlobalUtil.shortToast("上传失败");
                } else {
                    updateSellerBg(data.PicUrl);
                }
            }

            @Override
            public void onProgress(int progress) {
                mLoadingDialog.setText("上传" + progress + "%");
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    private void updateSellerBg(String url) {
        mLoadingDialog.setText("更换背景中");
        // The dialog dismissed in the upload callback is shown again for this second request.
        mLoadingDialog.show();
        MineHttpRequest.updateSellerBg(url, new SimpleCallBack() {
            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }

            @Override
            public void onSuccess(Void data) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast("更换背景成功！");
            }
        });
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Unregistering follows super, so the subscription is dropped when leaving by the back key
        // or back button; onDestroy unregisters again for other exits.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * IMStatus -1 blocks the request with a toast. Otherwise the toggle's current state is sent as
     * is, since the touch listener keeps it from flipping. On success the cached IMStatus is
     * flipped (0 becomes 1, any other value becomes 0), saved, and the toggle reset from
     * getIMStatus().
     */
    public void updateReciveStatus() {
        if (getAccount().getUserinfo().CurrentAccountInfo.IMStatus == -1) {
            GlobalUtil.shortToast("IM状态异常，请退出后重新登录");
        } else {
            mLoadingDialog.setText("处理中");
            mLoadingDialog.show();
            SettingManager.setIMStatus(reciveMsgStatus.isChecked(), new DataCallBack() {

                @Override
                public void onSuccess(Object obj) {
                    mLoadingDialog.dismiss();
                    UserInfoEntity userInfo = getAccount().getUserinfo();
                    userInfo.CurrentAccountInfo.IMStatus = userInfo.CurrentAccountInfo.IMStatus == 0 ? 1 : 0;
                    getAccount().saveUserinfo(userInfo);
                    reciveMsgStatus.setChecked(getAccount().getIMStatus());
                }

                @Override
                public void onFailed(String failMsg) {
                    mLoadingDialog.dismiss();
                    GlobalUtil.shortToast(failMsg);
                }
            });
        }
    }

    /**
     * EventBus calls this on the main thread; a type 2 event reloads the user info from the server
     * and rebinds the screen, and other types are ignored.
     */
    public void onEventMainThread(YMTEvent<Void> event) {
        if (event.type == 2) {
            requestData();
        }
    }

}
