package com.tortanix.framework.ui.lv_animations.appearance.simple;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortanix.framework.ui.lv_animations.appearance.AnimationAdapter;

/**
 * An AnimationAdapter that slides each new row up from below.
 */
public class SwingBottomInAnimationAdapter extends AnimationAdapter {

    public SwingBottomInAnimationAdapter(BaseAdapter adapter) {
        super(adapter);
    }

    @Override
    protected Animator[] getAnimators(ViewGroup parent, View view) {
        return new Animator[] {ObjectAnimator.ofFloat(view, "translationY", parent.getMeasuredHeight(), 0f)};
    }
}
