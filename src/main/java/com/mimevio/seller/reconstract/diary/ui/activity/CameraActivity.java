package com.mimevio.seller.reconstract.diary.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.mimevio.seller.reconstract.diary.model.PhotoItem;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.tortanix.framework.utils.FileUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 笔记拍照：用系统相机拍一张，加进已选列表，再回到照片选择页（data://from//camera 为 true）。
 * 选择模式、上限、笔记和封面标记原样带回。取消拍照时带着原来的选择回去。
 */
public class CameraActivity extends BaseActivity {

    private static final int TAKE_PICTURE_CODE = 0x729;
    private static final String STATE_PATH = "camera_image_path";

    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString(STATE_PATH);
            return;
        }
        File dir = new File(FileUtil.getCropPath(this));
        imagePath = new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
        startActivityForResult(intent, TAKE_PICTURE_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PATH, imagePath);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKE_PICTURE_CODE) {
            return;
        }
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        List<PhotoItem> checked = new ArrayList<PhotoItem>();
        if (extras.getSerializable("data://check//list") != null) {
            checked.addAll((List<PhotoItem>) extras.getSerializable("data://check//list"));
        }
        boolean taken = resultCode == RESULT_OK && new File(imagePath).exists();
        if (taken) {
            PhotoItem item = new PhotoItem(imagePath, System.currentTimeMillis());
            item.setChecked(true);
            item.timeFlag = System.currentTimeMillis();
            checked.add(item);
        }
        extras.putSerializable("data://check//list", (Serializable) checked);
        extras.putBoolean("data://from//camera", taken);
        Intent intent = new Intent(this, PhotoAlbumActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }
}
