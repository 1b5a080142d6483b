package com.tortanix.framework.web.bridge.model;

import android.app.Activity;
import android.content.Context;

/**
 * What a bridge handler may reach of the page that called it.
 */
public abstract class BaseBridgeContext {
    public abstract Activity getActivity();

    public abstract Context getContext();
}
