/*
 * Writes the app type, channel, user agent and device token into the web context object from
 * WebContextItem.getInstance when init is called, as WebUtils.init does.
 */
package com.mimevio.seller.reconstract.common.web.manager;

import android.content.Context;

import com.mimevio.seller.AppConfig;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.web.manager.AbstractWebViewAdapter;
import com.tortanix.framework.web.model.WebContextItem;

public class WebViewAdapter extends AbstractWebViewAdapter {

    private WebContextItem userItem = WebContextItem.getInstance();

    public WebViewAdapter(Context context) {
        // The context is stored, but init does not use it.
        this.context = context;
    }

    @Override
    public void init() {
        userItem.appType = "sellerApp";
        userItem.setAppChannel(AppConfig.getInstance().getAppChannel());
        userItem.setUserAgent(MimevioApplication.instance().getUserAgent());
        userItem.setDeviceToken(GlobalUtil.getDeviceToken());
    }
}
