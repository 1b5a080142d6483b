// Host correction for Robolectric's own TabHost shadow, which keeps the tabs in a list and lays each tab's indicator over the whole TabHost.
package com.mimevio.stub.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Implements nothing, so the platform's TabHost runs as on a phone: each indicator goes into the
 * TabWidget (a row of equal tabs) and a tap on it selects its tab. Used with ShadowPlatformTabSpec.
 */
@Implements(TabHost.class)
public class ShadowPlatformTabHost extends ShadowViewGroup {
}
