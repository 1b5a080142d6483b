package com.mimevio.seller.reconstract.common;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * TransitionListener 的空实现，按需覆盖
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class SimpleTransitionListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
