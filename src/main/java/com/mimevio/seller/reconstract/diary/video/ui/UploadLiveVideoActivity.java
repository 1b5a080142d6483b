/*
 * Previews a just-recorded video and lets the user upload it, re-record it or discard it. open
 * supplies the path as an extra and starts the page for a result under UPLOAD_VIDEO_CODE. On a
 * successful upload, a cover image is ensured next to the video. PublishDiaryActivity then opens
 * with the server path, local path and cover path, and this page finishes.
 */
package com.mimevio.seller.reconstract.diary.video.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.YmtRecordVideo;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.diary.ui.activity.PublishDiaryActivity;
import com.mimevio.seller.reconstract.diary.video.views.PlayVideoView;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.manager.YmtVideoUploader;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

import java.io.File;
import java.io.IOException;

/**
 * 直播-录制完成
 */
public class UploadLiveVideoActivity extends BaseActivity {
    
    public static final int UPLOAD_VIDEO_CODE = 0X789;
    
    public static final String VIDEO_PATH = "VIDEO_PATH";
    public static final String VIDEO_THUMBNAIL_PATH = "VIDEO_THUMBNAIL_PATH";
    
    @InjectView(R.id.videoPlayView)
    PlayVideoView videoPlayView;
    
    private String videoPath = null;// 文件路径
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_live_video_diary_layout);
        ButterKnife.inject(this);
        
        initParams();
        initView();
    }
    
    private void initParams() {
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
    }
    
    private void initView() {
        // The inherited loading dialog is made non-cancelable before it is shown during the cover
        // step.
        mLoadingDialog.setCancelable(false);
        videoPlayView.initVideo(videoPath);
    }
    
    @OnClick(R.id.record_button)
    public void recordVideo() {
        // A custom result code instead of RESULT_OK makes YmtRecordHandler start a new recording.
        setResult(YmtRecordVideo.QUPAI_RECORD_REQUEST);
        finish();
    }
    
    @OnClick(R.id.upload_button)
    public void uploadVideo() {
        // Only success is handled. The returned string is forwarded as the "video_server_path"
        // extra.
        YmtVideoUploader.from(this).uploadVideo(videoPath, new ResultCallback<String>() {
            
            @Override
            public void onSuccess(String result) {
                
                postVideoDataToServer(result);
                
            }
        });
        
    }
    
    private void postVideoDataToServer(String result) {
        mLoadingDialog.show();
        mLoadingDialog.setText("上传封面中...");
        
        // 本地没有封面时从视频截取一帧
        String path = videoPath + ".png";
        // The cover name is the video path plus ".png", so /x/a.mp4 becomes /x/a.mp4.png. An
        // existing file with that name is reused as is.
        if (!new File(path).exists()) {
            Bitmap bitmap = LiveUtils.getVideoThumbnail(videoPath);
            try {
                LiveUtils.saveBitmap(bitmap, path);
            } catch (IOException e) {
                e.printStackTrace();
                // If saving fails, a second thumbnail is made with ThumbnailUtils at full-screen
                // size and saved to the same path. A second failure is only logged.
                Bitmap bitmap2 = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
                try {
                    LiveUtils.saveBitmap(bitmap2, path);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        
        // The cover path is passed even when no file could be written.
        Intent intent = new Intent();
        intent.putExtra("video_server_path", result);
        intent.putExtra("video_local_path", videoPath);
        intent.putExtra("video_local_thumb_path", path);
        intent.setClass(this, PublishDiaryActivity.class);
        startActivity(intent);
        finish();
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if (null != videoPlayView) {
            videoPlayView.play();
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        if (null != videoPlayView) {
            videoPlayView.pause();
        }
    }
    
    private void setResult(String filePath, String thumPath) {
        Intent i = getIntent();
        i.putExtra(VIDEO_PATH, filePath);
        i.putExtra(VIDEO_THUMBNAIL_PATH, thumPath);
        setResult(RESULT_OK, i);
        finish();
    }
    
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        // Back, whether from the button or the system key, leaves only after the user confirms.
        // Finishing sets no result, so the caller sees RESULT_CANCELED.
        MimevioDialog.createBuilder(this).setCancelName("取消").setSubmitName("确定").setMessage("确认放弃这段视频？").setListener(new MimevioDialog.Listener() {
            
            @Override
            public void onClick(View v, MimevioDialog.ClickType clickType) {
                if (clickType == MimevioDialog.ClickType.CONFIRM) {
                    UploadLiveVideoActivity.this.finish();
                }
                
            }
        }).show();
    }
    
    /**
     * open for result with UPLOAD_VIDEO_CODE
     *
     * @param activity
     * @param videoPath
     */
    public static void open(Activity activity, String videoPath) {
        Intent intent = new Intent(activity, UploadLiveVideoActivity.class);
        intent.putExtra(VIDEO_PATH, videoPath);
        activity.startActivityForResult(intent, UPLOAD_VIDEO_CODE);
    }
}
