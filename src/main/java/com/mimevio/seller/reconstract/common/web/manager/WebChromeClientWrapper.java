/*
 * Adds nothing to the base Chrome client wrapper and only passes the web view manager to the base
 * constructor.
 */
package com.mimevio.seller.reconstract.common.web.manager;

import com.tortanix.framework.web.manager.BaseWebChromeClientWrapper;
import com.tortanix.framework.web.manager.BaseWebViewManager;

public class WebChromeClientWrapper extends BaseWebChromeClientWrapper {

    public WebChromeClientWrapper(BaseWebViewManager wvManager) {
        super(wvManager);
    }

}
