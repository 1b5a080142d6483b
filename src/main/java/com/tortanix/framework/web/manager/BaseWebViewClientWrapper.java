/*
 * Sits between the WebView and BaseWebViewManager. It forwards page events, sorts navigations into
 * bridge calls, blocked domains and rewriter decisions, and intercepts resource loads to serve
 * them from the local cache. Subclasses supply the url rewriter and the request parameters. A null
 * response from an intercept method lets the WebView fetch the resource normally.
 */
package com.tortanix.framework.web.manager;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tortanix.framework.log.Logger;
import com.tortanix.framework.utils.MessageUtil;
import com.tortanix.framework.web.cache.AbstractCacheResolver;
import com.tortanix.framework.web.cache.DefaultCacheResolver;
import com.tortanix.framework.web.cache.model.HttpCacheDefine;
import com.tortanix.framework.web.model.BasePageRequestParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public abstract class BaseWebViewClientWrapper extends WebViewClient {

    protected BaseWebViewManager wvManager;

    public BaseWebViewClientWrapper(BaseWebViewManager wvManager) {
        this.wvManager = wvManager;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        //获取请求参数
        if (wvManager.isNormalUrl(url)) {
            wvManager.onPageStarted(view, url, parseRequestParams(url));
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (wvManager.isNormalUrl(url)) {
            wvManager.onPageFinished(view, url);
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        wvManager.onLoadResource(view, url);
        super.onLoadResource(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Starts true, so an exception still blocks the navigation after the toast.
        boolean interceptFlag = true;
        try {
            if (isBridgeInvoke(view, url)) return true;

            //防止域名被劫持
            if (BaseWebViewManager.isForbiddenDomain(view.getContext(), url)) return true;

            AbstractUrlRewriter.LoadingStatus lstatus = getRewriteManager().shouldInterceptUrl(url);

            switch (lstatus) {
                // Open returns true without loading, so the WebView does not navigate.
                case Open:
                    break;
                case Self:
                    view.loadUrl(url);
                    break;
                case Nothing:
                default:
                    // Only false lets the WebView perform the navigation itself.
                    interceptFlag = false;
                    break;
            }
        } catch (Exception exc) {
            Logger.error(exc);
            String message = "出错啦，请稍候重试。";
            // In debug mode the raw exception message replaces the generic text.
            if (wvManager.isDebug()) message = exc.getMessage();
            MessageUtil.shortToast(view.getContext(), message);
        }

        return interceptFlag;
    }


    protected BasePageRequestParams parseRequestParams(String url) {
        // Returns null by default; subclasses parse the url when needed.
        return null;
    }


    /**
     * 获取页面参数
     */
    protected abstract BasePageRequestParams getRequestParams();


    /**
     * 获取处理url对象
     */
    protected abstract AbstractUrlRewriter getRewriteManager();

    /**
     * 处理是否是JS桥梁调用
     */
    private boolean isBridgeInvoke(WebView view, String url) {
        boolean result = true;
        try {
            // Decoding first lets a percent-encoded bridge url still match. If decoding fails, the
            // original url is used.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (url.startsWith("ymtapi://init/")) {
            wvManager.getBridgeManager().onPageFinished(view);
            return result;
        }
        if (url.startsWith("ymtapi://return/")) { //执行完成调用的方法
            wvManager.getBridgeManager().handlerReturnData(url);
            return result;
        }
        if (url.startsWith("ymtapi://")) {  //需要执行的调用方法
            wvManager.getBridgeManager().flushMessageQueue(view);
            return result;
        }
        return false;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Any SSL error cancels the load.
        sslErrorHandler.cancel();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse resp = null;
        //防止域名被劫持
        if (BaseWebViewManager.isForbiddenDomain(view.getContext(), url)) {
            return getNullResponse();
        }
        if (wvManager.isNormalUrl(url)) {
            Uri uri = Uri.parse(url);
            String path = uri.getQueryParameter("path");
            //第二次资源重写
            if (uri.toString().startsWith("ymtapi://img/") && !TextUtils.isEmpty(path)) {
                resp = getYmtResponse(path);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                //添加缓存策略
                resp = rewriteResponse(view, Uri.parse(url));
            }
        }
        return resp;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse resp = null;
        //防止域名被劫持
        if (BaseWebViewManager.isForbiddenDomain(view.getContext(), request.getUrl())) {
            return getNullResponse();
        }
        if (wvManager.isNormalUrl(request.getUrl().toString())) {
            Uri uri = Uri.parse(request.getUrl().toString());
            String path = uri.getQueryParameter("path");
            //第二次资源重写
            if (uri.toString().startsWith("ymtapi://img/") && !TextUtils.isEmpty(path)) {
                resp = getYmtResponse(path);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //添加缓存策略
                resp = rewriteResponse(view, request.getUrl());
            }
        }

        return resp;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private WebResourceResponse getYmtResponse(String path) {

        if (!wvManager.isEnableCache()) return null;

        InputStream is = null;
        WebResourceResponse wrf = null;
        try {
            File file = new File(path);
            // Only files that resolve inside the http cache directory are served; anything else
            // returns null.
            if (!isInHttpCacheDir(file)) return null;
            is = new FileInputStream(file);
            // The MIME type is empty and the open stream is handed to the WebView. A missing file
            // throws FileNotFoundException, which is an IOException, so the result is null.
            wrf = new WebResourceResponse("", "UTF-8", is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return wrf;
    }

    private boolean isInHttpCacheDir(File file) throws IOException {
        // Canonical paths resolve "..", and the trailing separator stops a sibling such as
        // ".../httpx" from matching ".../http".
        String base = new File(HttpCacheDefine.getInstance().getHttpCachePath()).getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * DNS 解析
     */
    private WebResourceResponse getDnsResponse(WebView view, String url) {
        WebResourceResponse resp = null;
        if (wvManager.isEnableCache()) {
            resp = rewriteResponse(view, Uri.parse(url));
            if (resp != null) return resp;
        }
        resp = DnsResolveManager.getDnsResponse(view, url);
        return resp == null ? super.shouldInterceptRequest(view, url) : resp;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private WebResourceResponse getDnsResponse(WebView view, WebResourceRequest req) {
        WebResourceResponse resp = null;
        if (wvManager.isEnableCache()) {
            resp = rewriteResponse(view, req.getUrl());
            if (resp != null) return resp;
        }
        resp = DnsResolveManager.getDnsResponse(view, req);
        return resp == null ? super.shouldInterceptRequest(view, req) : resp;
    }

    /**
     * 重写并缓存JS/CSS/图片
     */
    private WebResourceResponse rewriteResponse(WebView webView, Uri uri) {

        if (!wvManager.isEnableCache()) return null;

        // A fresh resolver handles each request.
        AbstractCacheResolver resolver = new DefaultCacheResolver();
        // The host given to the resolver comes from getDomainByIp(uri.getHost()).
        String host = DnsResolveManager.getDomainByIp(uri.getHost());
        WebResourceResponse resp = null;
        // When init fails or execute returns null, the result is null and the WebView loads the
        // resource itself.
        if (resolver.init(webView, uri, host)) {
            resp = resolver.execute();
            if (resp != null) return resp;
        }

        return resp;
    }


    /**
     * 禁止域名返回为空
     */
    private WebResourceResponse getNullResponse() {
        WebResourceResponse resp = null;
        try {
            // A null data stream gives the WebView an empty body instead of a network fetch.
            resp = new WebResourceResponse("", "UTF-8", null);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return resp;
    }
}
