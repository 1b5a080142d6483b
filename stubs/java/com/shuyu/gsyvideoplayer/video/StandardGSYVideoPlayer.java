// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the device's MediaPlayer drawing on a TextureView, with a
// cover (held in a RelativeLayout, the params the app gives it), a back button and a fullscreen button.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.IOException;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private final TextureView textureView;
    private MediaPlayer player;
    private Surface surface;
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
    private boolean paused;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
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
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (player != null) {
                    player.setSurface(null);
                }
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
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

    /**
     * Hides the cover and plays the video set by setUp once the player has prepared it; a video the player
     * can't play brings the cover back.
     */
    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        release();
        thumbContainer.setVisibility(GONE);
        player = new MediaPlayer();
        player.setSurface(surface);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                if (callBack != null) {
                    callBack.onPrepared(url);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                thumbContainer.setVisibility(VISIBLE);
                if (callBack != null) {
                    callBack.onAutoComplete(url);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                return true;
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            release();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void onVideoPause() {
        if (isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public void onVideoResume() {
        if (paused && player != null) {
            player.start();
        }
        paused = false;
    }

    @Override
    protected void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        paused = false;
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
