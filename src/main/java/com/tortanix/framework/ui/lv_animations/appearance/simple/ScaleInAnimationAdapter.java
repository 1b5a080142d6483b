package com.tortanix.framework.ui.lv_animations.appearance.simple;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortanix.framework.ui.lv_animations.appearance.AnimationAdapter;

/**
 * An AnimationAdapter that grows each new row from 80% to full size.
 */
public class ScaleInAnimationAdapter extends AnimationAdapter {

    public ScaleInAnimationAdapter(BaseAdapter adapter) {
        super(adapter);
    }

    @Override
    protected Animator[] getAnimators(ViewGroup parent, View view) {
        return new Animator[] {ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f), ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f)};
    }
}
