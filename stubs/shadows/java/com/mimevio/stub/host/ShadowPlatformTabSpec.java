// Host correction for Robolectric's own TabHost.TabSpec shadow, which keeps the indicator and content to itself.
package com.mimevio.stub.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Implements nothing, so the platform's TabSpec holds what the platform's TabHost (ShadowPlatformTabHost) reads. */
@Implements(TabHost.TabSpec.class)
public class ShadowPlatformTabSpec {
}
