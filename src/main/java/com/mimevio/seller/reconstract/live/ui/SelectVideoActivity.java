/*
 * Lets the user pick a local video from a grid and upload it, compressing it first when it is too
 * large. onCreate keeps the screen on, binds views and reads the activity type from the intent. It
 * then runs init, which sizes the grid cells after the first layout and fills the adapter from
 * VideoLoader. Confirm validates the selection, may ask before uploading an off-size video, and
 * then either uploads it or starts a compression. The compression's CropCallback methods post
 * their UI work to the main thread and upload the output on completion. isCropping and crop are
 * shared with onBackPressed, so leaving the screen cancels a running compression.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.YmtRecordVideo;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.adapter.VideoGridAdapter;
import com.mimevio.seller.reconstract.live.manager.VideoLoader;
import com.mimevio.seller.reconstract.live.manager.YmtVideoUploader;
import com.mimevio.seller.reconstract.live.models.VideoEntity;
import com.mimevio.seller.reconstract.live.views.SelectVideoDialog;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;

import java.util.List;

public class SelectVideoActivity extends BaseActivity implements CropCallback {

    @InjectView(R.id.cancel)
    TextView cancelView;
    @InjectView(R.id.confirm)
    TextView confirmView;
    @InjectView(R.id.grid)
    GridView videoGridView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * Request code that open passes to startActivityForResult, for the caller to match in its
     * result handler.
     */
    public static final int SELECT_VIDEO_CODE = 1930;
    VideoGridAdapter mAdapter;
    VideoLoader videoLoader;
    /**
     * Activity type from the intent, default 0; it picks the compression output size and whether
     * the 640x360 check applies.
     */
    int mActivityType = 0;

    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_select_video);
        ButterKnife.inject(this);
        initParams();
        init();
    }

    private void initParams() {
        mActivityType = getIntent().getIntExtra(ACTIVITY_TYPE,0);
    }

    public void init() {
        mAdapter = new VideoGridAdapter(this);
        videoGridView.setAdapter(mAdapter);
        videoGridView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    @TargetApi(16)
                    public void onGlobalLayout() {
                        // Cell width is the grid width minus the gaps between columns, split
                        // evenly. For example, 1080 px over 3 columns with 10 px spacing gives
                        // (1080 - 20) / 3 = 353 px after integer division.
                        int width = videoGridView.getWidth();
                        int count = videoGridView.getNumColumns();
                        int columnSpace = getResources().getDimensionPixelOffset(R.dimen.space_size);
                        int imageWidth = (width - (count - 1) * columnSpace) / count;
                        mAdapter.setItemSize(imageWidth);
                        // The listener removes itself so the size is computed only once; the
                        // removal method differs below API 16, hence the version check.
                        if (Build.VERSION.SDK_INT >= 16) {
                            videoGridView.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        } else {
                            videoGridView.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        }
                    }
                });
        videoLoader = new VideoLoader(this);
        // The loading view stays up until loadComplete fills the adapter and checkEmptyPager picks
        // the content or the empty page.
        loadingLayout.start();
        videoLoader.loadAllImage(new VideoLoader.VideoLoaderListener() {
            @Override
            public void loadComplete(List<VideoEntity> imageList) {
                mAdapter.setList(imageList);
                checkEmptyPager();
            }
        });
    }

    private void checkEmptyPager() {
        if (mAdapter.getCount() > 0) {
            loadingLayout.showContentPager();
        } else {
            loadingLayout.showEmptyPager();
        }
    }



    @Override
    public void onProgress(final int percent) {
        // Dialog changes are posted with runOnUiThread, while isCropping is set directly on the
        // callback's own thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingDialog.show();
                mLoadingDialog.setText("视频压缩中..." + percent + "%");

            }
        });
        isCropping = true;
    }

    @Override
    public void onError(int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast("视频压缩错误！");
                // A failed compression is cancelled after the dialog closes and the error toast is
                // shown.
                crop.cancel();
            }
        });
        isCropping = false;
    }

    @Override
    public void onComplete(long outputFileSize) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingDialog.dismiss();
                // The compressed file at outPath is passed to LiveUtils.scanFile and then uploaded
                // in place of the original.
                LiveUtils.scanFile(SelectVideoActivity.this,outPath);
                upload(outPath);
            }
        });
        isCropping = false;
    }

    @Override
    public void onCancelComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingDialog.dismiss();
            }
        });
        isCropping = false;
    }


    private String outPath;

    private AliyunICrop crop;

    public void startCompress(String videoPath) {
        // Each compression writes a new timestamped mp4 under the crop_video root; outPath is kept
        // so onComplete knows what to upload.
        outPath = MsgUtils.getRootPath("crop_video") + "crop_" + System.currentTimeMillis() + ".mp4";
        // Type 2 compresses to 540x540 and every other type to 640x360; this activity serves as
        // both the context and the callback.
        crop = YmtRecordVideo.compressVideo(videoPath, outPath, mActivityType != 2 ? 640:540, mActivityType != 2 ? 360:540, this, this);
        isCropping = true;
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        if (mAdapter == null) {
            return;
        }
        final VideoEntity entity = mAdapter.getSelectItem();

        // Nothing happens when checkSelectVideo rejects the entity. For types 0 and 1, a video
        // that is not exactly 640x360 opens a dialog and is uploaded only on confirm.
        if (LiveUtils.checkSelectVideo(entity, this, mActivityType)) {
            if((mActivityType == 0 || mActivityType == 1) && (entity.width!=640 || entity.height!=360)){
                SelectVideoDialog.createBuilder(SelectVideoActivity.this,entity.path)
                        .setCancelName("重新选择")
                        .setSubmitName("继续上传")
                        .setListener(new MimevioDialog.Listener() {
                            @Override
                            public void onClick(View v, MimevioDialog.ClickType type) {
                                if(type == MimevioDialog.ClickType.CONFIRM){
                                    uploadVideo(entity);
                                }
                            }
                        }).show();
            }else{
                uploadVideo(entity);
            }
        }
    }


    public void uploadVideo(VideoEntity entity){
        String videoPath = entity.getPath();
        // The limit is 125 * 1024 * 1024 = 131,072,000 bytes. A 200,000,000-byte file is
        // compressed first, while a 100,000,000-byte one is uploaded as is.
        if (entity.size > 125 * 1024 * 1024) {
            startCompress(videoPath);
        } else {
            upload(videoPath);
        }
    }

    private void upload(final String videoPath) {
        // Only success is handled here: setResult receives the local path and both strings of the
        // returned pair.
        YmtVideoUploader.from(SelectVideoActivity.this).upload(videoPath, new ResultCallback<Pair<String, String>>() {
            @Override
            public void onSuccess(Pair<String, String> data) {
                YmtVideoUploader.setResult(SelectVideoActivity.this, videoPath, data.first, data.second);
            }
        });
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        // With no adapter or no videos there is nothing to deselect.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        mAdapter.cancelSelect();
    }

    public static void open(Activity context, int activityType) {
        Intent intent = new Intent(context, SelectVideoActivity.class);
        intent.putExtra(ACTIVITY_TYPE,activityType);
        context.startActivityForResult(intent, SELECT_VIDEO_CODE);
    }

    private boolean isCropping = false;

    /**
     * Also the back_button click target. A compression still running is cancelled before the
     * activity closes.
     */
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed(){
        if(isCropping && (crop!=null)){
            crop.cancel();
        }
        super.onBackPressed();
    }
}
