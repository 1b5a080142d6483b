package com.mimevio.seller.reconstract.diary.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.yalantis.ucrop.CropImageUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 裁剪笔记图片（方形，最大 1080）：用 uCrop 裁好后把新图片路径以 "extra://crop//result" 返回
 * （请求码 7）。取消裁剪时不返回结果。
 */
public class CropActivity extends BaseActivity {

    private static final int REQUEST_CODE = 7;
    private static final String EXTRA_PATH = "extra://crop//source";

    public static void openCrop(Activity activity, String imageUrl) {
        Intent intent = new Intent(activity, CropActivity.class);
        intent.putExtra(EXTRA_PATH, imageUrl);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (path == null) {
            finish();
            return;
        }
        Uri source = path.startsWith("file://") || path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path));
        CropImageUtils.startCropImage(this, source, 1f, 1f, 1080, 1080, Bitmap.CompressFormat.JPEG, 95, false, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            Uri output = UCrop.getOutput(data);
            if (output != null) {
                Intent result = new Intent();
                result.putExtra("extra://crop//result", output.getPath());
                setResult(RESULT_OK, result);
            }
        }
        finish();
    }
}
