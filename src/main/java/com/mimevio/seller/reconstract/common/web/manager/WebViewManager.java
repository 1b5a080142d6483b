/*
 * Sets up the web view manager with this app's bridge manager and a loading dialog for uploads.
 */
package com.mimevio.seller.reconstract.common.web.manager;

import android.content.Context;

import com.mimevio.seller.reconstract.common.web.handler.WebBridgeManager;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.web.manager.BaseWebViewManager;
import com.tortanix.framework.web.manager.WebUploadManager;

/**
 * 简介：Webview管理类
 */

public class WebViewManager extends BaseWebViewManager {

    /**
     * One bridge manager is created per instance, registered in the constructor and returned by
     * the getter, so both refer to the same object.
     */
    private WebBridgeManager bridgeMgr = new WebBridgeManager();

    public WebViewManager(Context context) {
        setBridgeManager(bridgeMgr);
        WebUploadManager.getInstance().setProgressDialog(new LoadingDialog(context));
    }

    @Override
    public WebBridgeManager getBridgeManager() {
        return bridgeMgr;
    }

    /**
     * Replaces the upload dialog with one bound to the given context, and the last call wins on
     * the upload manager instance.
     */
    public void setUploadContext(Context context) {
        WebUploadManager.getInstance().setProgressDialog(new LoadingDialog(context));
    }

}
