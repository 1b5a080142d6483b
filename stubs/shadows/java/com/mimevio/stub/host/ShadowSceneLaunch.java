// Host correction for Robolectric's activity launch, which drops the scene transition the start options carry.
package com.mimevio.stub.host;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Hands an activity started with makeSceneTransitionAnimation options their scene transition, as the
 * platform's ActivityThread does when it launches it, so the shared-element enter transition runs and ends.
 * Otherwise Robolectric's ShadowActivity as it is.
 */
@Implements(Activity.class)
public class ShadowSceneLaunch extends ShadowActivity {
    @Override
    public void callAttach(Intent intent, Bundle activityOptions, Object lastNonConfigurationInstances, Configuration overrideConfig) {
        super.callAttach(intent, activityOptions, lastNonConfigurationInstances, overrideConfig);
        if (activityOptions != null) {
            ReflectionHelpers.setField(realActivity, "mSceneTransitionInfo",
                    ReflectionHelpers.callInstanceMethod(ActivityOptions.fromBundle(activityOptions), "getSceneTransitionInfo"));
        }
    }
}
