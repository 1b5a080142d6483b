/*
 * Full-screen preview of one video built from the caller's path and thumbnail, opened for a result
 * through open. onCreate injects the views, reads the three extras into fields, then configures
 * the player and starts playback; the delete button is visible only when mode is 1. Confirming
 * deletion returns RESULT_OK and finishes, while leaving through back returns the default result;
 * both paths detach the player callbacks and release every player. onPause and onResume forward to
 * the player so playback follows the activity's visibility.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

/**
 * 编辑直播视频
 *
 */
public class EditLiveVideoActivity extends BaseActivity {
    private String videoPath = null;
    private String videoThumb = null;
    /**
     * Read from VIDEO_MODE and 0 when the extra is missing; only 1 reveals the delete button.
     */
    private int mode;
    public static final String VIDEO_PATH = "VIDEO_PATH";
    public static final String VIDEO_THUMB_PATH = "VIDEO_THUMB_PATH";
    public static final String VIDEO_MODE = "VIDEO_MODE";
    /**
     * Request code used by open; RESULT_OK comes back with it only after the delete dialog is
     * confirmed.
     */
    public static final int UPDATE_VIDEO_CODE = 1833;

    @InjectView(R.id.videoPlayView)
    StandardGSYVideoPlayer videoView;
    @InjectView(R.id.delete_button)
    ImageView deleteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        flagBarTint(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_live_video_layout);
        // Must follow setContentView, since injection looks up views in the content just set, and
        // must precede initView, which dereferences videoView and deleteButton.
        ButterKnife.inject(this);
        initParams();
        initView();
    }

    private void initParams() {
        Intent intent = getIntent();
        videoPath = intent.getStringExtra(VIDEO_PATH);
        videoThumb = intent.getStringExtra(VIDEO_THUMB_PATH);
        mode = intent.getIntExtra(VIDEO_MODE, 0);
    }

    private void initView() {
        videoView.setRotateViewAuto(true);
        videoView.setLockLand(false);
        videoView.setShowFullAnimation(true);
        videoView.setNeedLockFull(true);

        videoView.setIsTouchWiget(true);
        videoView.getBackButton().setVisibility(View.GONE);

        ImageView coverImageView = new ImageView(this);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        YMTImageLoader.imageloader(videoThumb, coverImageView);
        videoView.setThumbImageView(coverImageView);
        videoView.setUp(videoPath, true, "");

        // INVISIBLE rather than GONE keeps the button's space in the layout when mode is not 1.
        deleteButton.setVisibility(mode == 1 ? View.VISIBLE : View.INVISIBLE);

        videoView.startPlayLogic();
    }

    @OnClick(R.id.delete_button)
    public void deleteVideo() {
        MimevioDialog.createBuilder(this)
                .setTitle("确认删除短视频？")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View view, MimevioDialog.ClickType clickType) {
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            // setResult must come before finish for RESULT_OK to reach the caller.
                            setResult(RESULT_OK);
                            videoView.setStandardVideoAllCallBack(null);
                            GSYVideoPlayer.releaseAllVideos();
                            finish();
                        }
                    }
                }).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.onVideoResume();
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        // Unlike deleteVideo, no result is set, so the caller gets RESULT_CANCELED; the player is
        // released after super has handled back.
        super.onBackPressed();
        videoView.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();
    }

    public static void open(Activity activity, String videoPath, String videoThumb, int mode) {
        Intent intent = new Intent(activity, EditLiveVideoActivity.class);
        intent.putExtra(VIDEO_PATH, videoPath);
        intent.putExtra(VIDEO_THUMB_PATH, videoThumb);
        intent.putExtra(VIDEO_MODE, mode);
        activity.startActivityForResult(intent, UPDATE_VIDEO_CODE);
    }
}
