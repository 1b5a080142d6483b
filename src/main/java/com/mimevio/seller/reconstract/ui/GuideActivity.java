/*
 * Shows a swipeable intro of three full-screen images with a circle indicator, then leaves it for
 * the main screen or the login screen. Pager touches reach a GestureDetector through the
 * ButterKnife touch binding; a confirmed single tap on any page, or a leftward fling on the last
 * page, calls openNextPager, which routes by login and auth state and finishes the activity.
 */
package com.mimevio.seller.reconstract.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnTouch;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.widgets.CirclePageIndicator;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.StatusBarTintManager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.indicator)
    CirclePageIndicator indicator;
    private GuidePagerAdapter adapter = null;
    private GestureDetector detector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flagBarTint(false);
        StatusBarTintManager.setStatusBarColor(this, Color.TRANSPARENT);
        setContentView(R.layout.activity_guide);
        // Views are injected before init(), since initView() sets the adapter on the injected
        // pager and links the indicator to it.
        ButterKnife.inject(this);

        init();
    }

    private void init() {
        detector = new GestureDetector(this, gestureListener);
        adapter = new GuidePagerAdapter();
        initView();
    }

    /**
     * Field initializers run before onCreate, so this listener and the guides list below exist by
     * the time init() builds the detector and the adapter reads the list.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            openNextPager();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Example: with three guides the last index is 2; a fling there whose end x is left of
            // its start x leaves the guide, while a fling on an earlier page never does.
            if (viewPager.getCurrentItem() == guides.size() - 1) {
                if (e1.getX() > e2.getX()) {
                    openNextPager();
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    };

    @OnTouch(R.id.view_pager)
    public boolean bindTouchEvent(View v, final MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    private final List<Integer> guides = new ArrayList<Integer>() {
        {
            add(R.drawable.guide1);
            add(R.drawable.guide2);
            add(R.drawable.guide3);
        }
    };

    private void initView() {
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

    private void openNextPager() {
        //如果已经登陆过
        if (getAccount().isLogined() && getAccount().isAuth()) {
            UIFrameHelper.openUIFramePager(this);
        } else {
            GlobalUtil.startActivity(this, LoginActivity.class);
        }
        // Finishing removes the guide from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    private class GuidePagerAdapter extends PagerAdapter {


        private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ImageView item = new ImageView(GuideActivity.this);
            item.setLayoutParams(layoutParams);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            item.setScaleType(ImageView.ScaleType.FIT_XY);
            item.setImageResource(guides.get(position));

            container.addView(item, 0);
            // The ImageView itself is the page key, which isViewFromObject matches by identity and
            // destroyItem removes.
            return item;
        }

        @Override
        public int getCount() {
            return guides.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
