/*
 * A WebView that sets up JavaScript, DOM storage and an on-disk cache when it is built. While a
 * page loads it shows a blocking loading dialog and holds back network images. Link navigation
 * goes through a UrlInterceptor whose filters callers add with addUrlFilter. A download is not
 * handled in place: its URL is stored on a confirm window, and only a CONFIRM click hands it to an
 * external ACTION_VIEW activity.
 */
package com.mimevio.seller.reconstract.common.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.widgets.ConfirmWindow;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.tortanix.framework.app.App;
import com.tortanix.framework.service.ICacheService;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.lang.reflect.Method;

public class MimevioWebView extends WebView implements MimevioDialog.OnClickButtonListener {

    private ConfirmWindow alertWindow = null;
    private UrlInterceptor urlInterceptor = null;
    private LoadingDialog loadingDialog = null;
    private Context mContext = null;

    public MimevioWebView(Context context) {
        super(context);
        initView();
    }

    public MimevioWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MimevioWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Field initializers such as mWebViewClient run before the constructor body, so both listeners
     * exist when webViewSetup attaches them. The dialogs and the interceptor must be built first
     * because the callbacks use them.
     */
    private void initView() {
        mContext = getContext();
        alertWindow = new ConfirmWindow(mContext, 2);
        alertWindow.setOnClickListener(this);
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setText("加载中...");

        urlInterceptor = new UrlInterceptor(this);
        webViewSetup();
    }

    private void webViewSetup() {
        WebSettings settings = getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Cached copies are served whenever they exist, even if stale; the network is used only on
        // a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The database and app cache share one directory from the framework cache service, capped
        // at 50 * 1024 * 1024 = 52,428,800 bytes.
        String path = getCacheService().getCacheDir("webview_cache").getAbsolutePath();
        settings.setDatabasePath(path);
        settings.setAppCachePath(path);
        settings.setAppCacheEnabled(true);
        settings.setAppCacheMaxSize(50 * 1024 * 1024);
        settings.setUserAgentString(MimevioApplication.instance().getUserAgent());

        this.setWebViewClient(mWebViewClient);
        this.setDownloadListener(mDownloadListener);

        // A reflection failure is printed and swallowed, so the view still finishes setup.
        try {
            this.enableCrossDomain();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keep file URL pages from reading other origins
     */
    private void enableCrossDomain() throws Exception {
        // Runs only on API 16 and above, where the setter is looked up and invoked by reflection
        // with false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Class<?> clazz = getSettings().getClass();
            Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
            if (method != null) {
                method.invoke(getSettings(), false);
            }
        }
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Network images stay blocked until onPageFinished clears the flag, so text renders
            // first; the dialog shown here is dismissed there.
            view.getSettings().setBlockNetworkImage(true);
            loadingDialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns true in both branches: an intercepted URL goes no further here, and any
            // other URL is loaded by this view itself instead of by WebView's default handling.
            boolean isSuccess = true;

            if (!urlInterceptor.urlIntercept(url)) {
                view.loadUrl(url);
                isSuccess = true;
            }
            return isSuccess;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.getSettings().setBlockNetworkImage(false);
            loadingDialog.dismiss();
        }

    };

    private DownloadListener mDownloadListener = new DownloadListener() {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {

            // The window keeps the download URL through setData, so onClick can read it back after
            // the user answers.
            alertWindow.setText("下载APP");
            alertWindow.setCancelName("稍候再说");
            alertWindow.setSubmitName("立即下载");

            alertWindow.setData(url);
            alertWindow.show();

        }
    };

    @Override
    public void onClick(View view, MimevioDialog.ClickType type) {
        // Only CONFIRM opens the stored URL; any other click type leaves it unused.
        if (type == MimevioDialog.ClickType.CONFIRM) {
            openWithBrowser((String) alertWindow.getData());
        }
    }

    private void openWithBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mContext.startActivity(intent);
    }

    /**
     * addUrlFilter
     */
    public void addUrlFilter(UrlFilter urlFilter) {
        urlInterceptor.addUrlFilter(urlFilter);
    }

    /**
     * Get cache service
     */
    private ICacheService getCacheService() {
        return App.get().getService(ICacheService.class);
    }
}
