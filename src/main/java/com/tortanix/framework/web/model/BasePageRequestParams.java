/*
 * Holds page parameters as public strings and turns them into typed values, using defaults for
 * empty input.
 */
package com.tortanix.framework.web.model;

import android.text.TextUtils;

import com.tortanix.framework.utils.StringUtil;

public abstract class BasePageRequestParams {
    public String pageType;
    public String title = "";
    public String topicId;
    public String debug = "false";

    public BasePageRequestParams() {
    }

    /**
     * An empty or null pageType gives 0; otherwise StringUtil.getInt is used, with 0 as its
     * fallback.
     */
    public int getPageType() {
        return !TextUtils.isEmpty(this.pageType)?StringUtil.getInt(this.pageType, 0):0;
    }

    public String getTitle() {
        return TextUtils.isEmpty(this.title) ?"":this.title;
    }
    /**
     * An empty debug string gives false; the default "false" is parsed by StringUtil.
     */
    public boolean isDebug() {
        return TextUtils.isEmpty(this.debug)?false: StringUtil.getBoolean(this.debug);
    }
}
