package com.mimevio.seller.reconstract.common;

import android.view.animation.Animation;

/**
 * AnimationListener 的空实现，按需覆盖
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
