package com.mimevio.seller.reconstract.common.selector_pictures;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.selector_pictures.utils.FileUtils;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.GlobalUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选图（可选拍照）：单选模式（select_count_mode 0）点一张即返回；多选模式最多 max_select_count 张，
 * 点"完成"返回。结果是 "select_result" 里的图片路径列表。default_list 是进来时已选的图片。
 */
public class MultiImageSelectorActivity extends BaseActivity {

    private static final int REQUEST_CAMERA = 100;

    private boolean showCamera;
    private int maxCount;
    private int mode;
    private final ArrayList<String> selected = new ArrayList<String>();
    private final List<String> images = new ArrayList<String>();
    private File cameraFile;
    @InjectView(R.id.tv_select_done)
    TextView doneView;
    @InjectView(R.id.gv_select_images)
    GridView gridView;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra("show_camera", true);
        maxCount = intent.getIntExtra("max_select_count", 9);
        mode = intent.getIntExtra("select_count_mode", 1);
        ArrayList<String> defaults = intent.getStringArrayListExtra("default_list");
        if (defaults != null) {
            selected.addAll(defaults);
        }

        setContentView(R.layout.activity_multi_image_selector);
        ButterKnife.inject(this);
        adapter = new ImageAdapter();
        gridView.setAdapter(adapter);
        doneView.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        loadImages();
        updateDone();
    }

    private void loadImages() {
        images.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).exists()) {
                        images.add(path);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnItemClick(R.id.gv_select_images)
    public void onItemSelected(int position) {
        if (showCamera && position == 0) {
            if (mode == 1 && selected.size() >= maxCount) {
                GlobalUtil.shortToast("最多只能选择" + maxCount + "张图片");
                return;
            }
            cameraFile = FileUtils.takePicture(this, REQUEST_CAMERA);
            return;
        }
        String path = images.get(showCamera ? position - 1 : position);
        if (mode == 0) {
            selected.clear();
            selected.add(path);
            finishWithResult();
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            GlobalUtil.shortToast("最多只能选择" + maxCount + "张图片");
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        doneView.setText("完成(" + selected.size() + "/" + maxCount + ")");
        doneView.setEnabled(!selected.isEmpty());
    }

    @OnClick(R.id.tv_select_done)
    public void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", selected);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            if (resultCode == RESULT_OK && cameraFile.exists()) {
                if (mode == 0) {
                    selected.clear();
                }
                selected.add(cameraFile.getAbsolutePath());
                finishWithResult();
            } else if (cameraFile.exists()) {
                cameraFile.delete();
            }
        }
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return showCamera && position == 0 ? null : images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = (FrameLayout) getLayoutInflater().inflate(R.layout.item_multi_image_selector, parent, false);
            }
            // Sized on every bind: the grid measures its first cell before it has a width.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            ImageView imageView = (ImageView) cell.findViewById(R.id.iv_select_image);
            String path = (String) getItem(position);
            if (path == null) {
                imageView.setImageResource(R.drawable.image_default);
                cell.setForeground(null);
                cell.setAlpha(1f);
            } else {
                YMTImageLoader.displayImage("file://" + path, imageView, null);
                cell.setAlpha(selected.contains(path) ? 0.6f : 1f);
            }
            return cell;
        }
    }
}
