/*
 * Plays a local video full screen, with no play button or progress bar, and closes when the
 * container is tapped. onCreate injects the views, reads the path and initialises the player.
 * Playback starts in onResume and pauses in onPause. onDestroy releases the player.
 */
package com.mimevio.seller.reconstract.diary.video.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.video.views.PlayVideoView;
import com.mimevio.seller.reconstract.ui.BaseActivity;

public class FullScreenVideoActivity extends BaseActivity {

    @InjectView(R.id.rl_full_screen_container)
    RelativeLayout container;
    @InjectView(R.id.vpv_full_screen_video)
    PlayVideoView videoPlayView;

    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_layout);

        ButterKnife.inject(this);

        // init runs after injection because it uses videoPlayView.
        init();

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullScreenVideoActivity.this.finish();
            }
        });
    }

    private void init() {
        // The key matches the extra that UploadLiveVideoActivity puts for PublishDiaryActivity.
        videoPath = getIntent().getStringExtra("video_local_path");

        videoPlayView.initVideo(videoPath);

        videoPlayView.hidePlayButton();
        videoPlayView.hideProgressBar();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();


        if (null != videoPlayView) {
            // The player is released only here, after onPause has already paused it.
            videoPlayView.release();
        }
    }
}
