// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a video view (android VideoView) with a cover (held in a
// RelativeLayout, the params the app gives it), a back button and a fullscreen button.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private final VideoView videoView;
    private final RelativeLayout thumbContainer;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final TextView titleView;
    private StandardVideoAllCallBack callBack;
    private String url;
    private boolean rotateViewAuto;
    private boolean lockLand;
    private boolean showFullAnimation;
    private boolean needLockFull;
    private boolean touchWidget;
    private boolean playing;
    private int position;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new RelativeLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (callBack != null) {
                    callBack.onPrepared(url);
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                thumbContainer.setVisibility(VISIBLE);
                if (callBack != null) {
                    callBack.onAutoComplete(url);
                }
            }
        });
    }

    /** Sets the video to play; returns false for an empty url. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        this.url = url;
        titleView.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        thumbContainer.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Hides the cover and starts playing the video set by setUp. */
    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        thumbContainer.setVisibility(GONE);
        videoView.setVideoPath(url);
        videoView.start();
        playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void onVideoPause() {
        if (playing) {
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    public void onVideoResume() {
        if (playing) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    @Override
    protected void release() {
        videoView.stopPlayback();
        playing = false;
        thumbContainer.setVisibility(VISIBLE);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }
}
