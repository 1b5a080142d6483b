/*
 * Shows a list of picture addresses in a swipeable pager with a dot indicator, and is started
 * through the static open overloads. open packs the list, the start index and a transition flag
 * into the Intent. onCreate reads them back in initArgs, builds the pager adapter in initView,
 * then names the pager for the shared-element transition. The single-URL open wraps its URL in a
 * one-item list, and finish chooses the exit animation from the same flag.
 */
package com.mimevio.seller.reconstract.common.browse_pictures;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.CirclePageIndicator;
import com.tortanix.framework.utils.StatusBarTintManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览器
 */
public class BrowsePicturesActivity extends BaseActivity {

    /**
     * Intent extra keys written by open and read back in initArgs; TRANSITION also serves as the
     * shared-element name on both sides.
     */
    private static final String ARG_PICTURES = "ARG_PICTURES";
    private static final String ARG_CURRENT = "ARG_CURRENT_ITEM";
    private static final String TRANSITION = "TRANSITION";

    @InjectView(R.id.view_pager)
    ViewPager mViewPager;
    @InjectView(R.id.indicator)
    CirclePageIndicator pageIndicator;

    private PicturesPagerAdapter adapter = null;
    private List<String> mList = null;
    private boolean transition;
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flagBarTint(false);
        StatusBarTintManager.setStatusBarColor(this, Color.TRANSPARENT);
        setContentView(R.layout.activity_browse_pictures_layout);

        ButterKnife.inject(this);
        init();
    }

    private void init() {
        initArgs();
        initView();
        initTransition();
    }

    private void initArgs() {
        mList = getIntent().getStringArrayListExtra(ARG_PICTURES);
        // With the extras absent, the pager starts on the first picture and no transition is
        // assumed.
        currentIndex = getIntent().getIntExtra(ARG_CURRENT, 0);
        transition = getIntent().getBooleanExtra(TRANSITION, false);
    }

    private void initView() {
        adapter = new PicturesPagerAdapter(mList, this);
        mViewPager.setAdapter(adapter);
        pageIndicator.setViewPager(mViewPager);
        pageIndicator.setCurrentItem(currentIndex);
        // The indicator shows only for 2 to 25 pages, so a single picture or thirty pictures both
        // hide it.
        pageIndicator.setVisibility(adapter.getCount() > 1 && adapter.getCount() <= 25 ? View.VISIBLE : View.GONE);
    }

    private void initTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
            // This name must equal the one paired with the source view in open, or the
            // shared-element animation has nothing to match.
            ViewCompat.setTransitionName(mViewPager, TRANSITION);
            startPostponedEnterTransition();
        }
    }

    @Override
    public void finish() {
        // Both branches finish; the fade is applied only when no shared-element transition was
        // used, mirroring how open started the activity.
        if (transition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.finish();
        } else {
            super.finish();
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }

    /**
     * open activity
     */
    public static void open(Context context, List<String> pictures, int current) {
        BrowsePicturesActivity.open(context, pictures, current, null);
    }

    /**
     * open activity,
     * if Build.VERSION < Build.VERSION_CODES.L, transitionView is ignored
     */
    public static void open(Context context, List<String> pictures, int current, View transitionView) {
        // A null or empty list starts nothing.
        if (pictures == null || pictures.size() == 0) {
            return;
        }
        Intent intent = new Intent(context, BrowsePicturesActivity.class);
        // The list must be an ArrayList at run time, because it is cast to one for the extra.
        intent.putStringArrayListExtra(ARG_PICTURES, (ArrayList<String>) pictures);
        intent.putExtra(ARG_CURRENT, current);
        // The context must be an Activity, since both the cast and the transition options depend
        // on it.
        Activity activity = (Activity) context;
        if (transitionView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.putExtra(TRANSITION, true);
            Pair<View, String> pair = new Pair<>(transitionView, TRANSITION);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pair);
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        } else {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }

    public static void open(Context context, String url, View transition) {
        // A null or empty URL is ignored; otherwise the single picture opens at index 0.
        if (!TextUtils.isEmpty(url)) {
            List<String> temp = new ArrayList<>();
            temp.add(url);
            BrowsePicturesActivity.open(context, temp, 0, transition);
        }
    }

}
