package com.mimevio.seller.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.product.manager.UploadPictureController;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.ui.adapter.CameraPictureAdapter;
import com.mimevio.seller.util.ActivityHelper;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.ImageUtils;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品图片：拍照或从图库选图，列表中可删除，点完成后上传。
 * 为结果打开时（发布商品页，241）上传后的地址以 EXTRAS_CAMERA_IMAGEURLS 带回；带着有 id 的商品（curr_product）
 * 打开时，图片先加到该商品。两种情况都广播 mimevio.action_ADD_PRODUCTPICS（extra_id 商品 id，extra_data 图片地址），
 * 图片管理页据此刷新。data://IS_CHECK_SIZE 为 true 时不收小于 600x600 的图片。
 */
public class CameraActivity extends BaseActivity {

    private static final int TAKE_PICTURE_CODE = 0x72a;
    private static final int SELECT_PICTURE_CODE = 0x72b;
    private static final String STATE_PATH = "camera_image_path";

    private CameraPictureAdapter mPictureAdapter;
    private Product mProduct;
    private boolean isCheckSize;
    private String imagePath;
    private LoadingDialog mUploadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        mProduct = (Product) getIntent().getSerializableExtra("curr_product");
        isCheckSize = getIntent().getBooleanExtra("data://IS_CHECK_SIZE", false);
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString(STATE_PATH);
        }
        mUploadDialog = new LoadingDialog(this);
        mUploadDialog.setCanceledOnTouchOutside(false);
        mPictureAdapter = new CameraPictureAdapter(this);
        ((GridView) findViewById(R.id.gv_camera_pictures)).setAdapter(mPictureAdapter);

        findViewById(R.id.titlebar_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_camera_take_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        findViewById(R.id.tv_camera_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt(DcimActivity.EXTRAS_CAN_SELECTED_COUNT, remainCount());
                bundle.putBoolean("data://IS_CHECK_SIZE", isCheckSize);
                ActivityHelper.startActivityForResult(CameraActivity.this, DcimActivity.class, SELECT_PICTURE_CODE, bundle);
            }
        });
        findViewById(R.id.titlebar_menu_finished).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPictures();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PATH, imagePath);
    }

    /**
     * 还可添加的张数：上限减去商品已有的和本页已选的
     */
    private int remainCount() {
        int had = mProduct == null ? 0 : mProduct.getPictures().size();
        return Math.max(0, MimevioEnvironment.getMaxUploadPicNum() - had - mPictureAdapter.getCount());
    }

    private void takePicture() {
        if (remainCount() <= 0) {
            GlobalUtil.shortToast(this, "已达到图片上传上限");
            return;
        }
        imagePath = new File(FileUtil.getCropPath(this), System.currentTimeMillis() + ".jpg").getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
        startActivityForResult(intent, TAKE_PICTURE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == TAKE_PICTURE_CODE && imagePath != null && new File(imagePath).exists()) {
            if (isCheckSize && !ImageUtils.checkImageSize(imagePath, 600)) {
                GlobalUtil.shortToast(this, "商品图片尺寸不能小于600x600，请重新选择");
                return;
            }
            mPictureAdapter.add(imagePath);
        } else if (requestCode == SELECT_PICTURE_CODE && data != null) {
            List<String> paths = data.getStringArrayListExtra(DcimActivity.EXTRAS_SELECTED_PATH);
            if (paths != null) {
                mPictureAdapter.addList(paths);
            }
        }
    }

    private void uploadPictures() {
        if (mPictureAdapter.getCount() <= 0) {
            GlobalUtil.shortToast(this, "请先拍照或选择图片");
            return;
        }
        mUploadDialog.show();
        mUploadDialog.setText("上传中...");
        UploadPictureController.creater().upload(new ArrayList<String>(mPictureAdapter.getList()), new ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> urls) {
                if (mProduct != null && !TextUtils.isEmpty(mProduct.ProductId)) {
                    addToProduct(urls);
                } else {
                    mUploadDialog.dismiss();
                    deliver(urls);
                }
            }

            @Override
            public void onError(String failMsg) {
                mUploadDialog.dismiss();
                GlobalUtil.shortToast(CameraActivity.this, failMsg);
            }

            @Override
            public void onProgress(int num) {
                mUploadDialog.setText("已上传" + num + "%");
            }
        });
    }

    private void addToProduct(final List<String> urls) {
        AboutLiveRequest.addProductPictures(mProduct.ProductId, urls, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                mUploadDialog.dismiss();
                deliver(urls);
            }

            @Override
            public void onFailed(String failMsg) {
                mUploadDialog.dismiss();
                GlobalUtil.shortToast(CameraActivity.this, failMsg);
            }
        });
    }

    private void deliver(List<String> urls) {
        Intent broadcast = new Intent("mimevio.action_ADD_PRODUCTPICS");
        broadcast.putExtra("extra_id", mProduct == null ? null : mProduct.ProductId);
        broadcast.putExtra("extra_data", urls.toArray(new String[urls.size()]));
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);

        Intent result = new Intent();
        result.putStringArrayListExtra(AddProductActivity.EXTRAS_CAMERA_IMAGEURLS, new ArrayList<String>(urls));
        setResult(RESULT_OK, result);
        finish();
    }
}
