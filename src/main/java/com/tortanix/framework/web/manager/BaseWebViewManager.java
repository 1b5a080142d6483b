/*
 * Holds one WebView and the state around it. setUpWebView stores the view, shares it with the
 * page-event singleton, the login manager and any bridge manager, then configures settings and
 * extends the user agent. setBridgeManager must be called before setUpWebView, or the bridge never
 * receives the view. The host forwards WebView callbacks and visibility changes here: page events
 * go to the optional IPageEventListener, and the view is paused, resumed or destroyed, with cached
 * resources saved when it is hidden. Static helpers compile a whitelist regex shared by every
 * instance and test whether a URL's host falls outside it.
 */
package com.tortanix.framework.web.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tortanix.framework.camera.EasyImage;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.utils.AppUtil;
import com.tortanix.framework.utils.HttpHelper;
import com.tortanix.framework.web.bridge.manager.BaseBridgeManager;
import com.tortanix.framework.web.cache.AbstractCacheResolver;
import com.tortanix.framework.web.cache.DefaultCacheResolver;
import com.tortanix.framework.web.model.WebContextItem;
import com.tortanix.framework.web.model.WebPageEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 主要用来管理web加载的各种状态和事件处理
 *
 */
public class BaseWebViewManager {
    // 卖家版APP
    public static final String APP_TYPE_SELLER = "sellerApp";
    // 买家版APP
    public static final String APP_TYPE_BUYER = "saohuoApp";

    /**
     * Set by setUpWebView and set to null by recycle. goBackPage and the user agent step use it
     * without a null check, so setUpWebView must run first.
     */
    protected WebView webView;

    private static final String HTTP_REQUEST_VERSION = "appVersion";

    /**
     * Only the first URL given to setOriginUrl is kept. onVisibilityChanged passes it to the login
     * manager whenever the view becomes visible again.
     */
    private String originUrl;

    /**
     * True between a hide and a show in onVisibilityChanged. onDetachedFromWindow destroys the
     * view only while this is set.
     */
    private boolean isPause = false;

    private BaseBridgeManager bridgeManager;

    private IPageEventListener pageEventListener;

    /**
     * 用来描述url的域名正则表达式，可检查url是否在允许加载的范围之内
     */
    private static Pattern domainPattern = null;

    /**
     * 默认开启cache功能，可通过{@link #setEnableCache(boolean)}进行关闭
     */
    private boolean enableCache = true;

    /**
     * When true, saveCacheResource skips saving whatever enableCache says.
     */
    private boolean isDebug = false;

    private LoginStatusManager loginManager = new LoginStatusManager();

    /**
     * Process-wide singleton supplying the app type, device token, channel and login credentials
     * used in the user agent and in auth URLs.
     */
    private WebContextItem contextItem = WebContextItem.getInstance();

    /**
     * 设置WebView
     *
     * @param webView
     */
    public void setUpWebView(WebView webView) {
        // Must come first: it stores the view in webView, and setUserAgent reads that field rather
        // than the parameter.
        initWebView(webView);

        WebSettings settings = webView.getSettings();

        // 禁止图片显示
        settings.setBlockNetworkImage(true);

        // 启用 js
        settings.setJavaScriptEnabled(true);

        // 设置渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 设置支持缩放
        settings.setSupportZoom(true);

        // 设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 开启DOM Storage (localStorage/sessionStorage)
        settings.setDomStorageEnabled(true);

        // 启用数据库
        settings.setDatabaseEnabled(true);
        // The app's internal cache directory serves as both the database path and the app cache
        // path.
        String dir = webView.getContext().getCacheDir().getAbsolutePath();

        // 设置数据库路径
        settings.setDatabasePath(dir);

        // 设置应用缓存
        settings.setAppCachePath(dir);
        settings.setAppCacheEnabled(true);
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        settings.setAppCacheMaxSize(50 * 1024 * 1024);

        // UA 中加入应用标识
        setUserAgent();

        // 设置自己相关的 js 处理
        setWebSdk();
    }

    private void initWebView(WebView webView) {
        this.webView = webView;

        WebPageEvent.getInstance().setWebView(webView);

        loginManager.setWebView(webView);

        if (bridgeManager != null) {
            this.bridgeManager.setWebView(webView);
        }
    }

    /**
     * Appends the app type (the buyer type when appType is empty), the version name, the device
     * token and the channel to the current agent. For example, a default agent X with version 1.2
     * becomes "X User-Agent/saohuoApp appVersion/1.2 DeviceId=<token> Channel=<channel>".
     */
    private void setUserAgent() {
        String type = contextItem.appType;
        if (TextUtils.isEmpty(type)) {
            type = APP_TYPE_BUYER;
        }
        StringBuilder sb = new StringBuilder(webView.getSettings().getUserAgentString());
        sb.append(" User-Agent/" + type);
        sb.append(" " + HTTP_REQUEST_VERSION + "/");
        sb.append(AppUtil.getVersionName(webView.getContext()));
        sb.append(" DeviceId=" + contextItem.getDeviceToken());
        sb.append(" Channel=" + contextItem.getAppChannel());
        webView.getSettings().setUserAgentString(sb.toString());
    }

    /**
     * Empty hook, called last in setUpWebView so that subclasses can add script handling after the
     * settings and user agent are in place.
     */
    public void setWebSdk() {

    }

    /**
     * WebView 被隐藏时保存缓存资源
     *
     * @param visiblity
     */
    public void onWindowVisibilityChanged(int visiblity) {
        // GONE and INVISIBLE both count as hidden, and passing true selects the asynchronous save.
        if (visiblity == View.GONE || visiblity == View.INVISIBLE) {
            saveCacheResource(true);
        }
    }

    /**
     * Calls onPause and onResume by reflection. A failed lookup or call is only logged, and
     * isPause is updated anyway.
     */
    public void onVisibilityChanged(int visiblity) {
        if (visiblity == View.GONE || visiblity == View.INVISIBLE) {
            try {
                WebView.class.getMethod("onPause").invoke(webView);
            } catch (Exception e) {
                Logger.error(e);
            }
            isPause = true;
        } else if (visiblity == View.VISIBLE) {
            try {
                WebView.class.getMethod("onResume").invoke(webView);
            } catch (Exception e) {
                Logger.error(e);
            }
            //恢复webpage事件监听器
            WebPageEvent.getInstance().setWebView(webView);
            loginManager.refreshLogin(originUrl);
            WebPageEvent.getInstance().bubbleEvent(webView);

            isPause = false;
        }
    }

    /**
     * A view that is still visible when detached is left alone. Unlike recycle, this does not null
     * webView.
     */
    public void onDetachedFromWindow() {
        if (isPause && webView != null) {
            try {

                webView.removeAllViews();
                webView.destroy();

            } catch (Exception ignore) {
                Logger.error(ignore);
            }

        }
    }

    public void onPageStarted(WebView view, String url, Object favicon) {
        // 页面加载开始后，禁止 bridge 注册
        if (bridgeManager != null) {
            bridgeManager.setRegistBridge(false);
        }

        // Reads the listener through its getter, while the other relays read the field. With no
        // listener, only the bridge step runs.
        if (this.getPageEventListener() != null) {
            this.getPageEventListener().onPageStartEvent(favicon);
        }
    }

    public void onPageFinished(WebView view, String url) {
        // 恢复图片显示
        view.getSettings().setBlockNetworkImage(false);

        if (pageEventListener != null) {
            pageEventListener.onPageCompletedEvent();
        }
    }

    public void onReceivedTitle(WebView view, String title) {
        // This and the following relays pass the callback through unchanged and do nothing when no
        // listener is set.
        if (pageEventListener != null) {
            pageEventListener.onReceivedTitle(view, title);
        }
    }

    public void onProgressChanged(WebView view, int newProgress) {
        if (pageEventListener != null) {
            pageEventListener.onProgressChanged(view, newProgress);
        }
    }

    public void onLoadResource(WebView view, String url) {
        if (pageEventListener != null) {
            pageEventListener.onLoadResource(view, url);
        }
    }

    /**
     * 获取完整的URL：url附带用户信息 (UserId,AccessToken,DeviceToken)
     *
     * @param url         需要被添加用户信息标识的url
     * @param otherParams 其他参数
     * @return 完整格式的URL
     */
    public String getFullAuthUrl(String url, Map<String, String> otherParams) {
        // Keeps the URL's existing query parameters, then writes UserId, AccessToken and
        // DeviceToken last, so those three always come from contextItem. Example: a URL with query
        // a=1 and otherParams {b=2}, logged out, gives a query holding a=1, b=2, UserId=nil,
        // AccessToken=nil and DeviceToken=<device token>.
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return "";
        }

        if (otherParams == null) {
            otherParams = new HashMap<String, String>();
        }
        Map<String, Object> parms = HttpHelper.getParams(uri.getEncodedQuery());
        // Runs after the query is parsed, so an entry in otherParams replaces a query key of the
        // same name.
        parms.putAll(otherParams);
        if (contextItem.isLogin()) {
            parms.put("UserId", contextItem.getUserId());
            parms.put("AccessToken", contextItem.getAccessToken());
        } else {
            parms.put("UserId", "nil");
            parms.put("AccessToken", "nil");
        }
        parms.put("DeviceToken", contextItem.getDeviceToken());
        url = HttpHelper.getUrl(uri, parms);
        return url;
    }

    /**
     * 保存缓存资源，并更新配置文件
     *
     * @param isAsync 是否异步模式
     * @return
     */
    public boolean saveCacheResource(boolean isAsync) {
        // Returns true without saving when the cache is disabled or debug is on. Otherwise a new
        // DefaultCacheResolver is created for each call, and its saveCacheList result is returned.
        boolean b = true;
        if (enableCache && !isDebug) {
            AbstractCacheResolver cacheResolver = new DefaultCacheResolver();
            b = cacheResolver.saveCacheList(isAsync);
        }
        return b;
    }

    /**
     * 设置启动url<br>
     * 注意：只在首次设置时生效，之后的调用不会修改<br>
     *
     * @param url
     */
    public void setOriginUrl(String url) {
        // Checks for empty rather than null, so an empty string set earlier can still be replaced.
        if (TextUtils.isEmpty(originUrl)) {
            this.originUrl = url;
        }
    }

    /**
     * 设置url，并更新登录状态
     *
     * @param url
     */
    public void setLoadUrl(String url) {
        // Only the first URL becomes originUrl, but login status is updated on every call.
        setOriginUrl(url);
        this.loginManager.updateLogin();
    }

    public WebView getWebView() {
        return webView;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setBridgeManager(BaseBridgeManager bridgeManager) {
        this.bridgeManager = bridgeManager;
    }

    public BaseBridgeManager getBridgeManager() {
        return bridgeManager;
    }

    /**
     * 返回上一页面
     *
     * @return false 表示没有上一页
     * true 表示返回上一页成功
     */
    public boolean goBackPage() {
        boolean b = false;
        if (webView.canGoBack()) {
            webView.goBack();
            b = true;
        }
        return b;
    }

    /**
     * Sets the EasyImage folder name and storage options for images. recycle clears this
     * configuration through the view's context.
     */
    public void init(Context context) {
        EasyImage.configuration(context)
                .setImagesFolderName("WebImage")
                .saveInAppExternalFilesDir().setCopyExistingPicturesToPublicLocation(true);
    }

    /**
     * Stops loading, hides the view, removes its children and destroys it, then nulls webView. An
     * exception only prints its stack trace, and if one is thrown before the last step, webView
     * stays set.
     */
    public void recycle() {
        try {
            if (webView != null) {
                EasyImage.clearConfiguration(webView.getContext());

                webView.stopLoading();
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isNormalUrl(String url) {
        return url.indexOf("://") > -1;
    }

    public IPageEventListener getPageEventListener() {
        return pageEventListener;
    }

    /**
     * 页面事件监听，如：滚动等
     *
     * @param pageEventListener
     */
    public void setPageEventListener(IPageEventListener pageEventListener) {
        this.pageEventListener = pageEventListener;
    }

    /**
     * 是否启用缓存
     *
     * @param enable
     */
    public void setEnableCache(boolean enable) {
        this.enableCache = enable;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * Always false here, so subclasses must override it to report a different core.
     */
    public boolean isX5Core() {
        return false;
    }

    /**
     * 编译白名单域名的正则表达式
     *
     * @param whiteList
     */
    public static void complieDomainRegex(List<String> whiteList) {
        // Each entry loses "*." and has its dots escaped, and the tokens are joined by "|" into a
        // pattern that accepts a listed domain or any subdomain of it. Example: ["*.aa.cc",
        // "bb.cc"] gives ^(.*\.+)?(?:aa\.cc|bb\.cc)$, which matches aa.cc and x.aa.cc but not
        // xaa.cc. A null or empty list keeps the previous pattern.
        if (whiteList != null && whiteList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            String regex = "";
            for (String domain : whiteList) {
                String token = domain.replace("*.", "").replace(".", "\\.");
                sb.append(token).append("|");
            }
            regex = sb.toString();
            // Drops the separator left after the last token, so the alternation has no empty
            // branch.
            if (regex.endsWith("|")) {
                regex = regex.substring(0, regex.length() - 1);
            }
            // A list holding only empty strings ends up empty here, and then no pattern is
            // compiled.
            if (!TextUtils.isEmpty(regex)) {
                domainPattern = Pattern.compile("^(.*\\.+)?(?:" + regex + ")$");
            }
        }
    }

    /**
     * 是否为禁止加载的域名
     *
     * @param context
     * @param url
     * @return
     */
    public static boolean isForbiddenDomain(Context context, String url) {
        boolean isForbidden = false;
        // An empty URL is never forbidden; any other URL is parsed and judged by the Uri overload.
        if (TextUtils.isEmpty(url)) {
            return isForbidden;
        }
        Uri uri = Uri.parse(url);
        isForbidden = isForbiddenDomain(context, uri);
        return isForbidden;
    }

    /**
     * 是否为禁止加载的域名
     *
     * @param context
     * @param uri
     * @return
     */
    public static boolean isForbiddenDomain(Context context, Uri uri) {
        boolean isForbidden = false;
        //主站域名，以及正则表达式为空则不进行过滤
        if (domainPattern == null || uri == null || TextUtils.isEmpty(uri.getHost())) {
            return isForbidden;
        }
        // Hosts are lowercased, so only lowercase whitelist entries can match. The built-in
        // main-site domain and its subdomains skip the whitelist. Any other host is forbidden
        // unless the pattern matches it whole: with aa.cc listed, x.aa.cc passes and aa.cc.dd is
        // forbidden.
        String host = uri.getHost().toLowerCase();
        if (!host.equals("shopsite.example") && !host.endsWith(".shopsite.example")) {
            Matcher matcher = domainPattern.matcher(host);
            isForbidden = !matcher.find();
        }
        return isForbidden;
    }
}
