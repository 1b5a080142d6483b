package com.mimevio.seller.reconstract.diary.video.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

/**
 * Basic video View Class based on ScalableVideoView , use ToggleButton to control the view
 * and it can be used to show a video , play or pause it.
 */
public class PlayVideoView extends RelativeLayout {


    /**
     * video View to show .
     */
    @InjectView(R.id.videoView)
    ScalableVideoView videoView;

    /**
     * The video thumb ImageView ,use to show thumb of the current Video.
     */
    @InjectView(R.id.videoThumbView)
    ImageView videoThumbView;

    /**
     * use to show current play process.
     */
    @InjectView(R.id.seekBar)
    SeekBar mSeekBar = null;


    /**
     * ToggleButton to control play or pause.
     */
    @InjectView(R.id.playOrPauseButton)
    ToggleButton playOrPauseButton;

    /**
     * Loading dialog.
     */
    private LoadingDialog mLoadingDialog = null;

    /**
     * the current video source path
     */
    private String currentVideoPath;

    /**
     * use asynchronous Method or not.
     */
    private boolean callPrepareAsync = false;


    /**
     * asynchronous Method call successfully.
     */
    private boolean isAsyncSuccess = false;
    /**
     * is call "MediaPlayer.start()" method.
     * sometimes , we may call this method twice mistakenly , so used this to avoid
     */
    private boolean isCallingStart = false;
    /**
     * true once the video's data source has been set and prepared.
     */
    private boolean hasInitVideo = false;

    /**
     * If has been destroyed surface texture and not be restored.
     */
    private boolean doesVideoBeenDestory = false;

    /**
     * handler to post ProgressRunnable ,seek bar.
     */
    private Handler mHandler = new Handler(Looper.myLooper());

    /**
     * Runnable to run ,repeatedly sync play progress to seek bar.
     */
    private Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying()) {
                // Progress is a percentage, so it lines up with the bar only when its max is 100;
                // for example, 1500 ms of 6000 ms gives 25.
                mSeekBar.setProgress((int) (100.0f * videoView.getCurrentPosition() / videoView.getDuration()));
                // The loop reschedules itself every 100 ms only while playing, so it ends once
                // playback stops; play() posts it again.
                mHandler.postDelayed(mProgressRunnable, 100);
            }
        }
    };

    /**
     * The listener to detect user control seek bar event.
     * and seek the video to user set position.
     */

    public SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Turns the bar position back into milliseconds: 25 of max 100 on a 6000 ms video
            // seeks to 1500. The 1.0f makes the arithmetic float, so duration times progress
            // cannot overflow int.
            videoView.seekTo((int) (1.0f * videoView.getDuration() * seekBar.getProgress() / seekBar.getMax()));
        }
    };


    public PlayVideoView(Context context) {
        super(context);
        initViews();
    }

    public PlayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * add listeners to control the view.
     * init the loading dialog.
     */
    protected void initViews() {
        inflate(getContext(), R.layout.video_play_view_layout_diary, this);
        ButterKnife.inject(this);

        //listener for monitor the errors occur when playing the video.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Stops the progress loop and resets the button, so the UI no longer shows a
                // playing state after an error. Returning true reports the error as handled.
                mLoadingDialog.dismiss();
                playOrPauseButton.setChecked(false);
                mHandler.removeCallbacks(mProgressRunnable);
                GlobalUtil.shortToast("播放视频出错哦！");
                return true;
            }
        });

        //add listener for monitor the Video's surface texture 's Changes.
        videoView.addTextureChangeListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Resumes the last path using whichever prepare mode was used last. Before any
                // path is set, this does nothing.
                if (!TextUtils.isEmpty(currentVideoPath)) {

                    if (callPrepareAsync) {
                        initVideoAsync(currentVideoPath);
                    } else {
                        // The sync branch calls play() itself because it has no prepared callback
                        // that does so.
                        initVideo(currentVideoPath);
                        play();
                    }
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Makes the next play() rebuild the player on the last path before starting.
                doesVideoBeenDestory = true;
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);

        playOrPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ToggleButton has already flipped its checked state when onClick runs, so
                // checked means the user asked to play.
                if (playOrPauseButton.isChecked()) {
                    play();
                } else {
                    pause();
                }
            }
        });

        // Created last, yet play() and the error listener dismiss it, so neither may run before
        // initViews finishes.
        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setText("缓冲中...");
        this.requestFocus();

    }

    /**
     * measure and make it match the video view's measured size.
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Uses the child's last measured size as an exact size. On the first pass, before the
        // child is measured, the parent's specs pass through unchanged.
        if (videoView != null && videoView.getMeasuredWidth() > 0 && videoView.getMeasuredHeight() > 0) {
            int width = videoView.getMeasuredWidth();
            int height = videoView.getMeasuredHeight();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * set video's thumb .
     *
     * @param videoThumb
     */
    public void setVideoThumb(String videoThumb) {

        // The argument must not be null. A path with no http, https or file scheme is taken as a
        // local file and wrapped with the file scheme.
        if (!videoThumb.startsWith("http://") && !videoThumb.startsWith("https://") && !videoThumb.startsWith("file://")) {
            videoThumb = ImageDownloader.Scheme.FILE.wrap(videoThumb);
        }
        YMTImageLoader.imageloader(videoThumb, videoThumbView);
    }

    /**
     * asynchronous Method to init videoView.
     *
     * @param videoPath
     */
    public void initVideoAsync(String videoPath) {
        // Set before the try, so a failing setDataSource still leaves the view in async mode.
        callPrepareAsync = true;
        isAsyncSuccess = false;
        try {

            currentVideoPath = videoPath;
            videoView.setDataSource(getContext(), Uri.parse(videoPath));
            videoView.setScalableType(ScalableType.FIT_START);
            videoView.setLooping(true);

            videoView.prepareAsync(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (videoView != null) {
                        videoView.verifyVideoTextureAvailable();
                    }
                    // Must be set before play(), which returns early in async mode until this flag
                    // is true.
                    isAsyncSuccess = true;
                    play();
                }
            });

            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Reloading goes through the sync initVideo, which also switches the view out
                    // of async mode.
                    initVideo(currentVideoPath);
                    videoView.start();
                }
            });
            // hasInitVideo is set before prepare completes. play() relies on isAsyncSuccess to
            // wait for it.
            hasInitVideo = true;
            // Clearing this lets the next play() call start() once.
            isCallingStart = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Synchronous Method to init videoView.
     *
     * @param videoPath
     */
    public void initVideo(String videoPath) {

        callPrepareAsync = false;
        try {

            currentVideoPath = videoPath;

            // The sync path is passed as a plain string. The async one is parsed as a Uri with the
            // context.
            videoView.setDataSource(videoPath);
            videoView.setScalableType(ScalableType.FIT_START);
            videoView.setLooping(true);
            videoView.requestFocus();
            videoView.prepare(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (videoView != null) {
                        videoView.verifyVideoTextureAvailable();
                    }
                    // Playback starts here, not through play(), so the button, dialog and progress
                    // loop are not updated by this call.
                    mp.start();
                }
            });

            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    initVideo(currentVideoPath);
                    videoView.start();
                }
            });

            hasInitVideo = true;
            isCallingStart = false;
        } catch (Exception e) {
            e.printStackTrace();
            hasInitVideo = false;
        }
    }

    /**
     * play the video start from current position.
     */
    public void play() {
        // In async mode this does nothing until prepare completes, and the prepared callback calls
        // play() again.
        if (callPrepareAsync) {
            if (!isAsyncSuccess) {
                return;
            }
        }

        // Rebuilds synchronously on the last path after the surface was lost. This also leaves
        // async mode.
        if (doesVideoBeenDestory) {
            initVideo(currentVideoPath);
            doesVideoBeenDestory = false;
        }
        // isCallingStart blocks a second start() until pause(), release() or a new init clears it.
        if (hasInitVideo && videoView != null && isCallingStart == false) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            playOrPauseButton.setChecked(true);
            videoView.start();
            mLoadingDialog.dismiss();
            mHandler.post(mProgressRunnable);
            isCallingStart = true;
        }
    }

    /**
     * pause the video from current position.
     */
    public void pause() {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                // Only an actual playing state is paused. Otherwise the button and the start guard
                // stay as they were.
                videoView.pause();
                playOrPauseButton.setChecked(false);
                isCallingStart = false;
            }
        }
    }

    /**
     * release videoView ,stop it.
     */
    public void release() {
        if (videoView != null) {
            mHandler.removeCallbacks(mProgressRunnable);
            videoView.release();
            isCallingStart = false;
            // After release, play() does nothing until the video is initialised again.
            hasInitVideo = false;
        }
    }

    public void showPlayButton() {
        if (playOrPauseButton != null) {
            playOrPauseButton.setVisibility(View.VISIBLE);
        }
    }

    public void hidePlayButton() {
        if (playOrPauseButton != null) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            playOrPauseButton.setVisibility(View.INVISIBLE);
        }
    }

    public void showProgressBar() {
        if (mSeekBar != null) {
            mSeekBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar() {
        if (mSeekBar != null) {
            // INVISIBLE keeps the seek bar's space, so the layout does not shift.
            mSeekBar.setVisibility(View.INVISIBLE);
        }
    }

}
