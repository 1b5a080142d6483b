/*
 * Plays one video in a FrameLayout, with MediaPlayer drawing onto a SurfaceView, plus a seek bar,
 * a play/pause toggle, a thumbnail and a loading dialog. setVideoURI shows the dialog and prepares
 * the player asynchronously. onPrepared hides the dialog and thumbnail, sizes the surface to the
 * video's aspect ratio and starts playback, and onError resets the player. While the video plays,
 * mProgressRunnable moves the seek bar every 100 ms, and buffering updates set its secondary
 * progress. Detaching from the window unhooks all listeners and releases the player on a
 * background thread.
 */
package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

public class VideoPlayView extends FrameLayout implements MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener {

    private MediaPlayer mediaPlayer;
    private SurfaceView mSurfaceView = null;
    private SurfaceHolder mSurfaceHolder = null;
    private SeekBar mSeekBar = null;
    private ToggleButton playOrPauseButton = null;
    /**
     * The height-to-width ratio of the surface, 9/16 = 0.5625 until a video is prepared; a 1080 px
     * wide view gets a 607 px tall surface.
     */
    private float SCREEN_SCALE = 9 * 1.0f / 16;
    private LoadingDialog mLoadingDialog = null;
    private ImageView videoThumbView;

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.video_play_view_layout, this);
        mSurfaceView = (SurfaceView) findViewById(R.id.surfaceView);

        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(mHolderCallback);
        // This surface type is deprecated and ignored on newer Android versions, which set it
        // automatically.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnErrorListener(this);
        // Looping means playback never completes, so the progress runnable keeps running until
        // pause or error.
        mediaPlayer.setLooping(true);
        videoThumbView = (ImageView) findViewById(R.id.videoThumbView);

        mSeekBar = (SeekBar) findViewById(R.id.seekBar);
        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);


        playOrPauseButton = (ToggleButton) findViewById(R.id.playOrPauseButton);
        playOrPauseButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The toggle has already flipped by the time onClick runs, so checked means the
                // user asked to play.
                if (playOrPauseButton.isChecked()) {
                    play();
                } else {
                    pause();
                }
            }
        });

        // Fires once: at the first layout it sets the surface height from the view's width times
        // SCREEN_SCALE, then removes itself, using the removal method's name for the running API
        // level.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                int width = getWidth();
                mSurfaceView.setLayoutParams(new LayoutParams(width, (int) (width * SCREEN_SCALE)));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setText("缓冲中...");
        requestFocus();
    }

    private SurfaceHolder.Callback mHolderCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The display is attached only once the surface exists; surfaceDestroyed does not
            // detach it.
            mediaPlayer.setDisplay(mSurfaceHolder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    };

    @Override
    public void onPrepared(MediaPlayer mp) {
        mLoadingDialog.dismiss();
        playOrPauseButton.setEnabled(true);
        // The thumbnail stays over the surface until a video is ready.
        videoThumbView.setVisibility(GONE);
        fixedSize(mp);
        mediaPlayer.seekTo(0);
        play();
    }

    public void replay() {
        mediaPlayer.seekTo(0);
        play();
    }

    public void play() {
        playOrPauseButton.setChecked(true);
        // The isPlaying guard stops a second start() from beginning another progress runnable
        // chain alongside the first.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            mHandler.post(mProgressRunnable);
        }
    }

    /**
     * The progress runnable is not removed here; it stops by itself at its next run because
     * isPlaying() is then false.
     */
    public void pause() {
        playOrPauseButton.setChecked(false);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // percent runs 0–100, the same scale that mProgressRunnable uses for the main progress.
        mSeekBar.setSecondaryProgress(percent);
    }

    /**
     * Preparation is asynchronous: onPrepared or onError dismisses the loading dialog. A failure
     * here is printed, dismisses the dialog and is shown to the user, but is not rethrown.
     */
    public VideoPlayView setVideoURI(String uri) {
        try {
            mLoadingDialog.show();
            mediaPlayer.setDataSource(uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            mLoadingDialog.dismiss();
            GlobalUtil.shortToast("播放视频出错哦！");
        }
        return this;
    }

    public VideoPlayView setVideoThumb(String videoThumb) {
        if (!TextUtils.isEmpty(videoThumb) && !videoThumb.startsWith("http://") && !videoThumb.startsWith("https://") && !videoThumb.startsWith("file://")) {
            videoThumb = ImageDownloader.Scheme.FILE.wrap(videoThumb);
        }
        YMTImageLoader.imageloader(videoThumb, videoThumbView);
        return this;
    }

    private void fixedSize(MediaPlayer mp) {
        int mVideoWidth = mp.getVideoWidth();
        int mVideoHeight = mp.getVideoHeight();
        // For example, a 720×1280 portrait video gives 1.78, so a 1080 px wide surface becomes
        // 1920 px tall; the layout changes only for a positive ratio that differs from the current
        // one.
        float scale = mVideoHeight * 1.0f / mVideoWidth;
        if (scale > 0 && SCREEN_SCALE != scale) {
            SCREEN_SCALE = scale;
            mSurfaceView.setLayoutParams(new LayoutParams(mSurfaceView.getWidth(), (int) ((float) mSurfaceView.getWidth() * SCREEN_SCALE)));
        }
        // Sets the surface buffer to the video's own resolution, and the view scales it to its
        // layout size.
        mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mLoadingDialog.dismiss();
        playOrPauseButton.setChecked(false);
        mHandler.removeCallbacks(mProgressRunnable);
        // reset puts the player back in its idle state, so a later setVideoURI can set a new
        // source.
        mediaPlayer.reset();
        GlobalUtil.shortToast("播放视频出错哦！");
        // Returning false reports the error as unhandled, which leads MediaPlayer on to its
        // completion listener; none is set here.
        return false;
    }

    /**
     * Bound to the looper of the thread that builds the view, so the runnable touches the seek bar
     * on that thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper());

    private Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                // For example, 30000 ms played of 120000 ms sets progress to 25.
                mSeekBar.setProgress((int) (100.0f * mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration()));
                mHandler.postDelayed(mProgressRunnable, 100);
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mLoadingDialog.dismiss();
        mSurfaceHolder.removeCallback(mHolderCallback);
        mHandler.removeCallbacks(mProgressRunnable);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnErrorListener(null);
        // The player is captured in a local variable because the field is nulled below; reset and
        // release then run off the UI thread.
        final MediaPlayer player = mediaPlayer;
        mHolderCallback = null;
        mSurfaceHolder = null;
        // From here on the view has no player, so the playback methods depend on being called only
        // while it is attached.
        mediaPlayer = null;

        new Thread(new Runnable() {
            @Override
            public void run() {
                player.reset();
                player.release();
            }
        }).start();
    }

    public SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Maps the thumb back to a time, so progress 50 of max 100 in a 120000 ms video seeks
            // to 60000 ms.
            mediaPlayer.seekTo((int) (mediaPlayer.getDuration() * 1.0f * seekBar.getProgress() / seekBar.getMax()));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }
    };
}
