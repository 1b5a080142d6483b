package com.tortanix.tracker.controller;

import android.content.Context;

import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.tracker.model.YLoggerContext;

/**
 * Base of the tracker controllers: the context, the tracker's own stored values and the shared
 * logger context (set by the controllers that use it).
 */
public class BaseTrackController {
    protected Context context;
    protected SharedUtil settings;
    protected YLoggerContext loggerContext;

    public BaseTrackController(Context context) {
        this.context = context;
        this.settings = SharedUtil.newInstance(context, "ylogger_settings");
    }
}
