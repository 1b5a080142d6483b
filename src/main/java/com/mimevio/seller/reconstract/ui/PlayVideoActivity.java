/*
 * Full-screen video player screen. A caller starts it through open, which puts the title, cover
 * URL, video URL and video size into the intent and, on Lollipop and later, runs a shared-element
 * transition from the caller's view. onCreate binds the views and reads those extras in
 * initParams, then initView sets up the player, cover thumbnail, orientation helper and
 * transition. On Lollipop and later, playback starts when the shared-element enter transition
 * ends; on earlier versions it starts at once. Lifecycle callbacks pause, resume and release the
 * player, and onBackPressed leaves full screen before closing.
 */
package com.mimevio.seller.reconstract.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.AsyncRun;
import com.mimevio.seller.reconstract.common.SimpleTransitionListener;
import com.mimevio.seller.util.DeviceUtil;

public class PlayVideoActivity extends BaseActivity {

    /**
     * Intent extra keys. TRANSITION is also the shared-element name, so open and initTransition
     * must use the same value for the caller's view to pair with this screen's view.
     */
    private static final String TITLE = "TITLE";
    private static final String COVER_URL = "COVER_URL";
    private static final String VIDEO_URL = "VIDEO_URL";
    private static final String TRANSITION = "TRANSITION";
    private static final String VIDEO_WIDTH = "VIDEO_WIDTH";
    private static final String VIDEO_HEIGHT = "VIDEO_HEIGHT";

    /**
     * Set by PlayVideoActivity$$ViewInjector during ButterKnife.inject; it is null before that
     * call and after reset.
     */
    @InjectView(R.id.video_view) StandardGSYVideoPlayer videoView;

    private int width;
    private int height;
    private String title;
    private String coverUrl;
    private String videoUrl;

    /**
     * Created only when a cover URL is present and null otherwise, in which case initTransition
     * uses the player itself as the shared element.
     */
    private ImageView coverImageView;

    private OrientationUtils orientationUtils;

    private Transition transition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flagBarTint(false);
        setContentView(R.layout.activity_play_video_layout);
        // Must run before initView, because initView dereferences videoView.
        ButterKnife.inject(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The extras must be read before initView, because setUpCover and setUp use coverUrl,
        // width, height, videoUrl and title.
        initParams();

        initView();
    }

    private void initParams() {
        Intent intent = getIntent();
        title = intent.getStringExtra(TITLE);
        coverUrl = intent.getStringExtra(COVER_URL);
        videoUrl = intent.getStringExtra(VIDEO_URL);

        // Missing size extras default to 0, which setUpCover treats as an unknown size and so
        // leaves the cover at its default size.
        width = intent.getIntExtra(VIDEO_WIDTH, 0);
        height = intent.getIntExtra(VIDEO_HEIGHT, 0);
    }

    private void initView() {
        videoView.setRotateViewAuto(true);
        videoView.setLockLand(false);
        videoView.setShowFullAnimation(true);
        videoView.setNeedLockFull(true);
        videoView.setIsTouchWiget(true);

        //设置返回按键功能
        videoView.getBackButton().setVisibility(View.VISIBLE);
        // Sends the player's back button through onBackPressed, so it gets the same
        // leave-full-screen-first handling as the system back key.
        videoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Created disabled; the fullscreen button drives it through resolveByClick, and
        // onBackPressed reads its screen type.
        orientationUtils = new OrientationUtils(this, videoView);
        orientationUtils.setEnable(false);

        videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        setUpCover();

        // An empty or null title is shown as the default "小视频".
        videoView.setUp(videoUrl, true, TextUtils.isEmpty(title) ? "小视频" : title);

        initTransition();
    }

    private void setUpCover() {
        if (!TextUtils.isEmpty(coverUrl)) {
            coverImageView = new ImageView(this);
            coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            YMTImageLoader.imageloader(coverUrl, coverImageView);
            videoView.setThumbImageView(coverImageView);

            if (width != 0 && height != 0) {
                int screenWidth = DeviceUtil.getScreenWidth(this);
                // The cover height scales the video's height by screen width over video width,
                // which keeps the aspect ratio at full width; 1.0f forces float division. Example:
                // a 1080 px screen and a 720x1280 video give 1080 / 720 * 1280 = 1920 px.
                float rate = 1.0f * screenWidth / width * height;

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (rate));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                coverImageView.setLayoutParams(layoutParams);
            }
        }
    }

    private void initTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Holds the enter animation until the transition name is set and the listener
            // attached, then releases it.
            postponeEnterTransition();

            // Names the cover if one exists, otherwise the player, with the same name open gave
            // the caller's view, so the two views are matched.
            ViewCompat.setTransitionName(coverImageView == null ? videoView : coverImageView, TRANSITION);
            addTransitionListener();
            startPostponedEnterTransition();
        } else {
            videoView.startPlayLogic();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean addTransitionListener() {
        // The boolean reports whether a shared-element enter transition existed and got the
        // listener. The listener removes itself after its first call, so it starts playback only
        // once.
        transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.addListener(new SimpleTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    videoView.startPlayLogic();
                    transition.removeListener(this);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback while the activity is hidden; onResume resumes it.
        videoView.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.onVideoResume();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player and then the orientation listener; the null check covers an
        // orientationUtils that was never created.
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == 0) {
            videoView.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        videoView.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();
        // Lollipop and later use the default back handling, which runs the shared-element return
        // transition. Earlier versions finish after 500 ms with the same fade animations that open
        // uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            AsyncRun.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }, 500);
        }
    }

    /**
     * Convenience overload with a 0 x 0 size, so the cover keeps its default size.
     */
    public static void open(Activity context, String title, String coverUrl, String videoUrl, View view) {
        open(context, title, coverUrl, videoUrl, 0, 0, view);
    }

    public static void open(Activity context, String title, String coverUrl, String videoUrl, int videoWidth, int videoHeight, View view) {
        // With no video URL, nothing is started.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(COVER_URL, coverUrl);
        intent.putExtra(VIDEO_URL, videoUrl);
        intent.putExtra(VIDEO_WIDTH, videoWidth);
        intent.putExtra(VIDEO_HEIGHT, videoHeight);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // view becomes the shared element under the name TRANSITION, the name initTransition
            // gives to the cover or the player.
            Pair<View, String> pair = new Pair<>(view, TRANSITION);
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(context, pair);
            ActivityCompat.startActivity(context, intent, activityOptions.toBundle());
        } else {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }
}
