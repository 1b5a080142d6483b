package com.tortanix.framework.ui.lv_animations.appearance.simple;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortanix.framework.ui.lv_animations.appearance.AnimationAdapter;

/**
 * An AnimationAdapter that fades each new row in.
 */
public class AlphaInAnimationAdapter extends AnimationAdapter {

    public AlphaInAnimationAdapter(BaseAdapter adapter) {
        super(adapter);
    }

    @Override
    protected Animator[] getAnimators(ViewGroup parent, View view) {
        return new Animator[] {ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
