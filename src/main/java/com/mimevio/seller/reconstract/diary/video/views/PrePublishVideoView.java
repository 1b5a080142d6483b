/*
 * Shows a local video as a preview before it is published, with a thumbnail and a dot loading
 * animation drawn over a PlayVideoView. initViews inflates the layout, binds the children, hides
 * the player's button and seek bar, and opens FullScreenVideoActivity on tap. bindData or
 * bindDataAsync then prepares the video and hides the thumbnail and dots, while onResume and
 * onPause pass through to the player.
 */
package com.mimevio.seller.reconstract.diary.video.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.video.ui.FullScreenVideoActivity;
import com.tortanix.framework.ui.widgets.DotLoadingAnimView;

public class PrePublishVideoView extends LinearLayout {


    @InjectView(R.id.vpv_pre_publish_video)
    PlayVideoView video;

    /**
     * video's thumb
     */
    @InjectView(R.id.iv_thumb)
    ImageView videoThumbView;

    @InjectView(R.id.dot_loading)
    DotLoadingAnimView dotLoading;

    /**
     * content view.
     */
    private View contentView;


    /**
     * Set only by the bind methods once their checks pass, so it stays null before that and taps
     * do nothing.
     */
    private String videoLocalPath;

    private String videoLocalThumbPath;

    public PrePublishVideoView(Context context) {
        super(context);
        initViews();
    }


    public PrePublishVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    protected void initViews() {

        contentView = inflate(getContext(), R.layout.layout_prepublish_video_view, this);
        ButterKnife.inject(this);

        video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any video is bound, a tap opens nothing; otherwise the path goes to the
                // activity under the "video_local_path" extra.
                if (!TextUtils.isEmpty(videoLocalPath)) {
                    Intent intent = new Intent();
                    intent.putExtra("video_local_path", videoLocalPath);
                    intent.setClass(getContext(), FullScreenVideoActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });
        video.hidePlayButton();
        video.hideProgressBar();
    }

    public void bindData(String localVideoPath) {

        // A null or empty path is ignored, so the thumbnail and dots stay visible. After the
        // synchronous prepare, play starts the video only if initVideo set its ready flag without
        // throwing.
        if (video != null && localVideoPath != null && !localVideoPath.equals("")) {
            videoLocalPath = localVideoPath;
            video.initVideo(localVideoPath);
            video.play();
            videoThumbView.setVisibility(View.GONE);
            dotLoading.setVisibility(View.GONE);
        }
    }

    public void bindDataAsync(String localVideoPath) {
        if (video != null && localVideoPath != null && !localVideoPath.equals("")) {
            videoLocalPath = localVideoPath;
            // No play call here, because the player's async prepared callback calls play itself.
            video.initVideoAsync(localVideoPath);
            videoThumbView.setVisibility(View.GONE);
            dotLoading.setVisibility(View.GONE);
        }
    }

    public void dismissDot() {
        if (dotLoading != null) {
            dotLoading.setVisibility(View.GONE);
        }
    }


    public void onResume() {
        if (video != null) {
            // In async mode, play returns at once until preparation has finished, so resuming
            // early does nothing.
            video.play();
        }
    }

    public void onPause() {
        if (video != null) {
            video.pause();
        }
    }


    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    public String getVideoLocalThumbPath() {
        return videoLocalThumbPath;
    }


    /**
     * The thumb path is stored as given, but the image is loaded from DiaryUtils.getFullPath of
     * it.
     */
    public void setTumb(String thumb) {
        videoLocalThumbPath = thumb;
        YMTImageLoader.imageloader(DiaryUtils.getFullPath(thumb), videoThumbView);

    }

}
