/*
 * Lets the seller replace the home background image, taken with the camera or picked from the
 * album, and hands the new URL back to the screen that opened it. open starts this screen for
 * result under BG_CODE, and onActivityResult obtains a local file path. uploadBg posts the file
 * with the access token and keeps the returned PicUrl in bgUrl. saveFile then passes that URL to
 * MineHttpRequest.updateSellerBg, and setResult returns it under BG_URL before closing. A failed
 * upload or save shows a toast and leaves the screen open.
 */
package com.mimevio.seller.reconstract.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.mine.manager.MineHttpRequest;
import com.mimevio.seller.reconstract.refunds.model.PictureEntity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.FileUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.SystemImageUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeBgActivity extends BaseActivity {

    /**
     * 回调code
     */
    public static final int BG_CODE = 839;
    /**
     * Extra key under which setResult stores the uploaded image URL for the caller.
     */
    public static final String BG_URL = "BG_URL";
    @InjectView(R.id.id_camera)
    TextView idCamera;
    @InjectView(R.id.id_photo)
    TextView idPhoto;
    @InjectView(R.id.id_cancel)
    TextView idCancel;
    private String sellerId;
    private String homeBgPath;

    private MineHttpRequest mineHttpRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flagBarTint(false);
        setContentView(R.layout.activity_changebg_pop_view);
        // Must run after setContentView so the injector can find the camera, photo and cancel
        // views in this layout.
        ButterKnife.inject(this);
        init();
    }

    private SystemImageUtil systemImageUtil = null;

    private void init() {
        systemImageUtil = new SystemImageUtil(this);
        mineHttpRequest = new MineHttpRequest();
        initAccount();
    }

    private void initAccount() {
        sellerId = AccountService.getInstance().getUserId();
    }

    /**
     * 存放图片的位置
     */
    private String SD_DIR = FileUtil.getSDPath() + "/ymt/images/";

    /**
     * Joined to SD_DIR both for the camera's output Uri and when the capture is read back in
     * onActivityResult, so those two places always use the same file.
     */
    private String picname = "homebg.jpg";

    /**
     * 相机
     *
     * @param v
     */
    @OnClick(R.id.id_camera)
    public void cameraClick(View v) {
        UmentEventUtil.onEvent(this, UmengEventType.S_BTN_TAKEPIC_F_BACKGROUND_CLICK);
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its photo to this fixed file rather than returning it in the result
        // Intent, which is why the request-4 branch rebuilds the same path.
        Uri imageUri = Uri.fromFile(new File(SD_DIR, picname));
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 4 is matched by the second branch of onActivityResult.
        startActivityForResult(openCameraIntent, 4);
    }

    /**
     * 相册
     *
     * @param v
     */
    @OnClick(R.id.id_photo)
    public void photoClick(View v) {
        UmentEventUtil.onEvent(this, UmengEventType.S_BTN_ALBUM_F_BACKGROUND_CLICK);
        // The picker returns with request code SelectPictureUtils.REQUEST_IMAGE and the chosen
        // paths in a "select_result" string list.
        SelectPictureUtils.selectPicture(this);
    }

    /**
     * 取消
     *
     * @param v
     */
    @OnClick(R.id.id_cancel)
    public void cancelClick(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both sources are ignored unless the result is RESULT_OK, so a cancelled camera or picker
        // does nothing.
        if (resultCode == RESULT_OK)
            if (requestCode == SelectPictureUtils.REQUEST_IMAGE) {
                List<String> list = data.getStringArrayListExtra("select_result");
                // Only the first selected path is used. If the list is null or empty, homeBgPath
                // keeps any earlier value.
                if (list != null && list.size() > 0) {
                    homeBgPath = list.get(0);
                }
                if (TextUtils.isEmpty(homeBgPath)) {
                    GlobalUtil.shortToast("图片地址为空");
                    return;
                } else {
                    uploadBg(homeBgPath);
                }
            } else if (requestCode == 4) {
                // Rebuilt from the same directory and file name that cameraClick gave the camera.
                homeBgPath = SD_DIR + picname;
                if (homeBgPath != null) {
                    uploadBg(homeBgPath);
                }
            }
    }

    private void uploadBg(String homeBgPath) {
        // The loading dialog stays up for the whole upload; onProgress updates its text, and both
        // onSuccess and onError dismiss it.
        mLoadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        // The file goes under the "data" key and the token under "AccessToken", and both are
        // passed to MimevioRequest.upload in this single map.
        params.put("data", new File(homeBgPath));
        params.put("AccessToken", AccountService.getInstance().getAccessToken());
        MimevioRequest.upload(URLConstants.uploadHomeBackgroundImage(), params, new ResultCallback<PictureEntity>() {
            @Override
            public void onSuccess(PictureEntity data) {
                mLoadingDialog.dismiss();
                // A success with no PicUrl is handled like a failed upload, so saveFile only runs
                // with a non-empty URL.
                if (data == null || TextUtils.isEmpty(data.PicUrl)) {
                    GlobalUtil.shortToast("上传失败");
                    return;
                }
                // Kept in a field so setResult can read it later, once updateSellerBg's callback
                // has returned.
                bgUrl = data.PicUrl;
                saveFile(bgUrl);
            }

            @Override
            public void onProgress(int progress) {
                // Appends the percent to the text, e.g. a progress of 45 ends the text with "45%".
                mLoadingDialog.setText("上传" + progress + "%");
            }

            @Override
            public void onError(String error) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(error);
            }
        });
    }

    private String bgUrl;

    private void saveFile(final String path) {
        // The second request runs only after the upload succeeded, and setResult runs only if this
        // one succeeds too; on error the screen stays open with a toast.
        MineHttpRequest.updateSellerBg(path, new SimpleCallBack() {
            @Override
            public void onSuccess(Void date) {
                setResult();
            }

            @Override
            public void onError(String message) {
                GlobalUtil.shortToast(message);
            }
        });
    }

    /**
     * Launches this screen for result under BG_CODE, so on success the caller receives BG_URL in
     * its onActivityResult.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, ChangeBgActivity.class);
        activity.startActivityForResult(intent, BG_CODE);
    }

    private void setResult() {
        // Reuses the launching Intent to carry the result, so any extras it arrived with are
        // returned alongside BG_URL.
        Intent intent = getIntent();
        intent.putExtra(BG_URL, bgUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.out_immobile, R.anim.out_top_to_bottom);
    }
}
