/*
 * Previews a recorded video and lets the user upload it, record again, or abandon it. open()
 * passes the file path as an extra and starts this screen for a result with UPLOAD_VIDEO_CODE.
 * initParams reads the path back, and the player and the uploader both use it. Recording again
 * returns a result code and finishes. A successful upload hands the path and the two strings from
 * the uploader to YmtVideoUploader.setResult.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.YmtRecordVideo;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.manager.YmtVideoUploader;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.VideoPlayView;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

public class UploadLiveVideoActivity extends BaseActivity {

    @InjectView(R.id.videoPlayView)
    VideoPlayView videoPlayView;

    private String videoPath = null;

    /**
     * The request code that open() uses, which the calling activity can match in its
     * onActivityResult.
     */
    public static final int UPLOAD_VIDEO_CODE = 0x789;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        flagBarTint(false);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_live_video_layout);
        ButterKnife.inject(this);
        initParams();
        initView();
    }

    private void initParams() {
        // The key must match the one open() writes; without it videoPath stays null.
        videoPath = getIntent().getStringExtra("data://VIDEO_PATH");
    }

    private void initView() {
        // The loading dialog is made non-cancelable, so a tap outside it or the back key cannot
        // dismiss it.
        mLoadingDialog.setCancelable(false);
        videoPlayView.setVideoURI(videoPath);
    }

    @OnClick(R.id.record_button)
    public void recordVideo() {
        // The record request constant is returned as the result code, and the activity closes,
        // leaving the caller to act on that code.
        setResult(YmtRecordVideo.QUPAI_RECORD_REQUEST);
        finish();
    }

    @OnClick(R.id.upload_button)
    public void uploadVideo() {
        YmtVideoUploader.from(this).upload(videoPath, new ResultCallback<Pair<String, String>>() {
            @Override
            public void onSuccess(Pair<String, String> data) {
                // Only success is handled here; this callback defines no reaction to a failed
                // upload.
                YmtVideoUploader.setResult(UploadLiveVideoActivity.this, videoPath, data.first, data.second);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever the screen leaves the foreground.
        videoPlayView.pause();
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        MimevioDialog.createBuilder(this).setTitle("确认放弃这段视频？").setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType type) {
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    finish();
                }
            }
        }).show();
    }

    public static void open(Activity context, String videoPath) {
        Intent intent = new Intent(context, UploadLiveVideoActivity.class);
        intent.putExtra("data://VIDEO_PATH", videoPath);
        context.startActivityForResult(intent, UPLOAD_VIDEO_CODE);
    }

}
