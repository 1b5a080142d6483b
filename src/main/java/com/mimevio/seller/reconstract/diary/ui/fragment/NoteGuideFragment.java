/*
 * Shows a title-less, transparent-background dialog that pages through three guide images, then
 * opens DiaryThemeActivity and closes itself. The skip text leaves at any time. On the last page,
 * a single tap or a right-to-left fling also leaves. Pager touches go through a GestureDetector
 * that onViewCreated creates, so touches are handled only after that point.
 */
package com.mimevio.seller.reconstract.diary.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryThemeActivity;
import com.mimevio.seller.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 随记日记指引DialogFragment
 */

public class NoteGuideFragment extends DialogFragment {
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.tv_skip)
    TextView tvSkip;

    private GuidePagerAdapter adapter = null;
    private GestureDetector detector;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.transparent_bg_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.note_guide_layout, container, false);
        ButterKnife.inject(this, rootView);
        // The pager takes 60 percent of the screen height, so a 1920-pixel-high screen gives 1152.
        viewPager.getLayoutParams().height = (int) (DeviceUtil.getScreenHeight(getActivity()) * 0.6f);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        detector = new GestureDetector(getActivity(), gestureListener);
        adapter = new GuidePagerAdapter();
        viewPager.setAdapter(adapter);
    }

    @OnTouch(R.id.view_pager)
    public boolean bindTouchEvent(View v, MotionEvent event) {
        // When the detector does not consume an event, returning false lets the ViewPager handle
        // it, so swiping between pages still works.
        return detector.onTouchEvent(event);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    private void openNextPager() {
        getActivity().startActivity(new Intent(getActivity(), DiaryThemeActivity.class));
        // dismissAllowingStateLoss still closes the dialog if the state has already been saved,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.tv_skip)
    public void onViewClicked() {
        openNextPager();
    }

    /**
     * The order of these drawable ids is the page order, and their count sets both the page count
     * and which index is the last page.
     */
    private final List<Integer> guides = new ArrayList<Integer>() {
        {
            add(R.drawable.note_guide1);
            add(R.drawable.note_guide2);
            add(R.drawable.note_guide3);
        }
    };

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            YMTImageLoader.displayGalleryImage("drawable://" + guides.get(position), imageView);
            container.addView(imageView, 0);
            return imageView;
        }

        @Override
        public int getCount() {
            return guides.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own ImageView, so matching is by identity.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A tap on any page before the last does nothing; on index 2, the last of three pages,
            // it leaves the guide.
            if (viewPager.getCurrentItem() == guides.size() - 1) {
                openNextPager();
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The gesture ran right to left when the start x is greater than the end x: a swipe
            // forward past the last page.
            if (viewPager.getCurrentItem() == guides.size() - 1 && e1.getX() > e2.getX()) {
                openNextPager();
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    };

}
