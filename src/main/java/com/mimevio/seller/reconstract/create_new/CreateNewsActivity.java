/*
 * Screen where a seller writes a short text, attaches one picture from the camera or the picture
 * selector, and publishes it. Sending first validates both inputs, then hands the picture path to
 * UploadImageFileController. Its callback feeds the returned picture URL into createNews, which
 * posts the text and URL and, on success, broadcasts a DynamicEvent and offers navigation choices.
 * picPath is the shared state: onActivityResult sets it, and checkData and the upload read it. One
 * LoadingDialog is reused for both network stages, with its text switched for each stage.
 */
package com.mimevio.seller.reconstract.create_new;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.SampleTextWatcher;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.reconstract.workspace.ui.ManageDynamicActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class CreateNewsActivity extends BaseActivity {

    @InjectView(R.id.content_view)
    FilterEditText contentView;
    @InjectView(R.id.content_count_view)
    TextView contentCountView;
    @InjectView(R.id.picture_layout)
    View pictureLayout;
    @InjectView(R.id.picture_view)
    ImageView pictureView;
    /**
     * Local file path of the chosen picture. It stays null until a camera or selector result
     * arrives, and a later result replaces it.
     */
    private String picPath = null;
    /**
     * Target file of the pending camera capture; it becomes picPath only when the capture succeeds.
     */
    private String cameraPath = null;


    private UploadImageFileController uploadImageFileController;
    
    private LoadingDialog loadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_news_layout);
        // Injection must come before initView, which attaches a watcher to contentView and would
        // otherwise find it null.
        ButterKnife.inject(this);
        initView();
        UmentEventUtil.onEvent(this, "s_pg_n_moments");
    }

    private void initView() {
       loadingDialog = new LoadingDialog(this);
       loadingDialog.setCanceledOnTouchOutside(false);
        contentView.addTextChangedListener(new SampleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the measured length of the current text over a limit of 120, recomputed
                // after every edit; for example, a length of 8 displays "8/120".
                contentCountView.setText(StringUtil.getCharLength(contentView.getText().toString()) + "/120");
            }
        });
        uploadImageFileController = new UploadImageFileController();
    }

    @OnClick(R.id.send_button)
    public void submintData() {
        // checkData returns true when something is missing, so the upload starts only when both
        // the text and a picture path are present.
        if (!checkData()) {
            loadingDialog.setText("图片上传中");
            loadingDialog.show();
            uploadImageFileController.upload(picPath, uploadCallBack);
        }
    }

    /**
     * Reports invalid input as true and shows one toast. The text is checked before the picture,
     * so when both are missing only the text prompt appears.
     */
    private boolean checkData() {
        boolean result = false;
        if (StringUtil.isEmpty(contentView.getText().toString())) {
            GlobalUtil.shortToast("请输入动态内容!");
            result = true;
        } else if (TextUtils.isEmpty(picPath)) {
            GlobalUtil.shortToast("请选择动态的图片!");
            result = true;
        }
        return result;
    }

    private void createNews(final String picUrl, String newsContent) {
        loadingDialog.setText("动态创建中");
        loadingDialog.show();
        NewsRequest.createNews(picUrl, newsContent, new DataCallBack() {
            @Override
            public void onFailed(String failMsg) {
                loadingDialog.dismiss();
                // The already uploaded URL is passed on, so a retry resends only the news request
                // and not the picture.
                retry(picUrl, failMsg);
            }

            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                // Type 1 is posted to the default EventBus so that any subscribers can react to
                // the new post.
                EventBus.getDefault().post(new DynamicEvent(1));
                createNewsSuccessTip();
            }
        });
    }


    public void createNewsSuccessTip() {
        // Skipped while the activity is finishing, so no dialog is shown on a window that is going
        // away.
        if (!isFinishing()) {
            MimevioDialog confirmWindow = new MimevioDialog(this, 2);
            confirmWindow.setTitle("发布动态成功");
            confirmWindow.setSubmitName("去看看");
            confirmWindow.setCancelName("回到工作台");
            confirmWindow.setOnClickListener(new MimevioDialog.OnClickButtonListener() {
                @Override
                public void onClick(View v, MimevioDialog.ClickType type) {
                    // Confirm opens the dynamics management screen and closes this one; the other
                    // button opens the main frame pager without finishing this activity.
                    if (type == MimevioDialog.ClickType.CONFIRM) {
                        UmentEventUtil.onEvent(CreateNewsActivity.this, UmengEventType.S_BTN_GO_F_N_MOMENTS_CLICK);
                        startActivity(new Intent(CreateNewsActivity.this, ManageDynamicActivity.class));
                        CreateNewsActivity.this.finish();
                    } else {
                        UmentEventUtil.onEvent(CreateNewsActivity.this, UmengEventType.S_BTN_WORKSPACE_F_N_MOMENTS_CLICK);
                        UIFrameHelper.openUIFramePager(CreateNewsActivity.this);
                    }
                }
            });
            confirmWindow.show();
        }
    }

    private void retry(final String url, final String failMsg) {
        if (!isFinishing()) {
            MimevioDialog confirmWindow = new MimevioDialog(this, 2);
            confirmWindow.setTitle(failMsg);
            confirmWindow.setSubmitName(getResources().getString(R.string.alert_dialog_retry));
            confirmWindow.setCancelName(getResources().getString(R.string.alert_dialog_cancel));
            confirmWindow.setOnClickListener(new MimevioDialog.OnClickButtonListener() {
                @Override
                public void onClick(View v, MimevioDialog.ClickType type) {
                    if (type == MimevioDialog.ClickType.CONFIRM) {
                        // The text is read from the editor again at retry time rather than
                        // captured along with the failure.
                        createNews(url, contentView.getText().toString());
                    }
                }
            });
            confirmWindow.show();
        }
    }


    @OnClick(R.id.camera_view)
    public void openCamera() {
        UmentEventUtil.onEvent(this, "s_btn_t_p_f_n_moments");
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A timestamped file name under the image root gives each capture its own target, and the
        // camera writes to that file through EXTRA_OUTPUT.
        cameraPath = MsgUtils.getImageRootPath() + String.valueOf(System.currentTimeMillis()) + ".jpg";
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPath)));
        openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // Request code 245 is checked in onActivityResult, which then adopts the path set here
        // before the shared path check.
        startActivityForResult(openCameraIntent, 245);
    }


    @OnClick(R.id.gallery_view)
    public void openGallery() {
        UmentEventUtil.onEvent(this, "s_btn_c_p_f_n_moments");
        SelectPictureUtils.selectPicture(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change nothing, which leaves any earlier picture in place.
        if (resultCode == RESULT_OK) {
            // 2: result of the picture selector
            if (requestCode == SelectPictureUtils.REQUEST_IMAGE) {
                List<String> picPaths = data.getStringArrayListExtra("select_result");
                // Only the first selected path is used; an empty or missing list keeps the
                // previous picPath.
                if (picPaths != null && picPaths.size() > 0) {
                    picPath = picPaths.get(0);
                }
            } else if (requestCode == 245) {
                picPath = cameraPath;
            }

            // The check covers both sources, so a selector result with no path and no earlier
            // picture produces the toast instead of a preview.
            if (TextUtils.isEmpty(picPath)) {
                GlobalUtil.shortToast("图片地址为空");
            } else {
                YMTImageLoader.imageloader("file://" + picPath, pictureView);
            }
            // The preview row is shown only when a path is known.
            pictureLayout.setVisibility(TextUtils.isEmpty(picPath) ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * On success the loading dialog is left open, because createNews changes its text and shows it
     * again for the second stage; only a failure dismisses it here.
     */
    private DataCallBack uploadCallBack = new DataCallBack() {
        @Override
        public void onFailed(String failMsg) {
            loadingDialog.dismiss();
            GlobalUtil.shortToast(failMsg);
        }

        @Override
        public void onSuccess(Object data) {
            // data is the picture URL that NewsRequest.uploadImage passes on success.
            createNews((String)data, contentView.getText().toString() );
        }
    };
}
