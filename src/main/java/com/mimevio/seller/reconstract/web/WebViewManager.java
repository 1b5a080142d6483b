/*
 * Builds the app's web view manager, and on construction gives the shared upload manager a loading
 * dialog tied to the given context.
 */
package com.mimevio.seller.reconstract.web;

import android.content.Context;

import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.web.manager.BaseWebViewManager;
import com.tortanix.framework.web.manager.WebUploadManager;

public class WebViewManager extends BaseWebViewManager {

    public WebViewManager(Context context) {
        WebUploadManager.getInstance().setProgressDialog(new LoadingDialog(context));
    }

}
