/*
 * Holds one live video's url, thumbnail url, length and size, shows its thumbnail, and starts
 * choosing or editing the video. Values arrive through chainable setters or through
 * onActivityResult. A View does not receive activity results by itself, so the hosting screen has
 * to forward them. Every path that changes the thumbnail url calls initVideoThumb, which updates
 * the thumbnail's visibility. setVideo runs on clicks wired by the injector: it opens a chooser
 * when no url is held and the edit screen otherwise. The context is cast to Activity in several
 * places, so the layout must be created with an Activity context.
 */
package com.mimevio.seller.reconstract.live.interactivelive.Views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.YmtRecordVideo;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.ui.ChooseVideoFragment;
import com.mimevio.seller.reconstract.live.ui.EditLiveVideoActivity;
import com.mimevio.seller.reconstract.live.ui.SelectVideoActivity;
import com.mimevio.seller.reconstract.live.ui.UploadLiveVideoActivity;

public class InteractiveLiveVideoLayout extends FrameLayout {

    @InjectView(R.id.video_thumb_layout)
    View        videoThumbLayout;
    @InjectView(R.id.video_thumb_imageview)
    ImageView   videoThumbImageview;

    /**
     * 视频链接
     */
    private String videoUrl;
    /**
     * 视频缩略图链接
     */
    private String videoThumbUrl;

    /**
     * These three values are only stored and read back through the getters. They are 0 until set,
     * or after the update result clears them.
     */
    private long   timeLen;
    private int    videoWidth;
    private int    videoHeight;

    public InteractiveLiveVideoLayout(Context context) {
        this(context, null);
    }

    public InteractiveLiveVideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InteractiveLiveVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        View view = View.inflate(context, R.layout.interactive_live_video_layout, this);
        // View.inflate with a root returns that root, so the source here is this layout itself.
        ButterKnife.inject(this, view);
    }

    /**
     * Unlike setVideoUrl, this setter refreshes the thumbnail at once.
     */
    public InteractiveLiveVideoLayout setVideoThumbUrl(String videoThumbUrl) {
        this.videoThumbUrl = videoThumbUrl;
        initVideoThumb();

        return this;
    }

    private void initVideoThumb() {
        // A null or empty url hides the whole thumbnail container. The image is loaded only for a
        // non-empty url, so the image view may still hold an earlier picture while it is hidden.
        boolean empty = TextUtils.isEmpty(videoThumbUrl);
        videoThumbLayout.setVisibility(empty ? GONE : VISIBLE);
        if (!empty) {
            YMTImageLoader.imageloader(videoThumbUrl, videoThumbImageview);
        }
    }

    /**
     * Nothing is redrawn here. setVideo reads the stored url at the next click.
     */
    public InteractiveLiveVideoLayout setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    @OnClick({ R.id.set_live_video, R.id.video_tip_view })
    public void setVideo() {
        // An empty url is the only thing that decides between choosing a new video and editing the
        // current one.
        if (TextUtils.isEmpty(videoUrl)) {
            Bundle bundle = new Bundle();
            bundle.putInt("data://ACTIVITY_TYPE", 3);

            ChooseVideoFragment videoFragment = ChooseVideoFragment.newInstance(bundle);
            // The cast throws a ClassCastException when the context is not an Activity.
            videoFragment.show((Activity) getContext());
        } else {
            EditLiveVideoActivity.open((Activity) getContext(), videoUrl, videoThumbUrl, 1);
        }
    }

    public String getVideoThumbUrl() {
        return videoThumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * 视频结果回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is dereferenced in every OK branch except the update branch. Callers must therefore
        // pass a non-null Intent for the recorder, upload and select request codes.
        if (resultCode == Activity.RESULT_OK) {
            // The recorded file is handed to the upload screen and scanned into media storage. The
            // fields change only later, when the upload screen returns UPLOAD_VIDEO_CODE.
            if (requestCode == YmtRecordVideo.QUPAI_RECORD_REQUEST) {
                String path = data.getStringExtra("output_path");
                UploadLiveVideoActivity.open((Activity) getContext(), path);
                LiveUtils.scanFile(getContext(), path);
            } else if (requestCode == UploadLiveVideoActivity.UPLOAD_VIDEO_CODE) {
                // Missing long and int extras default to 0. A missing string becomes null, which
                // initVideoThumb treats the same as empty and so hides the thumbnail.
                videoUrl = data.getStringExtra("data://VIDEO_PATH");
                videoThumbUrl = data.getStringExtra("data://VIDEO_THUMBNAIL_PATH");
                timeLen = data.getLongExtra("data://VIDEO_TIME_LENGTH", 0);
                videoHeight = data.getIntExtra("data://VIDEO_HEIGHT", 0);
                videoWidth = data.getIntExtra("data://VIDEO_WIDTH", 0);

                initVideoThumb();
            } else if (requestCode == EditLiveVideoActivity.UPDATE_VIDEO_CODE) {
                // Clearing the url hides the thumbnail. It also makes the next setVideo click open
                // the chooser instead of the editor.
                videoUrl = "";
                videoThumbUrl = "";
                initVideoThumb();

                timeLen = 0;
                videoHeight = 0;
                videoWidth = 0;
            } else if (requestCode == SelectVideoActivity.SELECT_VIDEO_CODE) {
                videoUrl = data.getStringExtra("data://VIDEO_PATH");
                videoThumbUrl = data.getStringExtra("data://VIDEO_THUMBNAIL_PATH");
                timeLen = data.getLongExtra("data://VIDEO_TIME_LENGTH", 0);
                videoHeight = data.getIntExtra("data://VIDEO_HEIGHT", 0);
                videoWidth = data.getIntExtra("data://VIDEO_WIDTH", 0);

                initVideoThumb();
            }

        } else if (resultCode == YmtRecordVideo.QUPAI_RECORD_REQUEST) {
            // A non-OK result code that equals the recorder's request code starts the recorder
            // again.
            YmtRecordVideo.startInteractiveLive((Activity) getContext());
        }
    }

    public long getTimeLen() {
        return timeLen;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * This setter and the two below only store the value and return this for chaining. None of
     * them redraws the view.
     */
    public InteractiveLiveVideoLayout setTimeLen(long timeLen) {
        this.timeLen = timeLen;
        return this;
    }

    public InteractiveLiveVideoLayout setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
        return this;
    }

    public InteractiveLiveVideoLayout setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
        return this;
    }
}
