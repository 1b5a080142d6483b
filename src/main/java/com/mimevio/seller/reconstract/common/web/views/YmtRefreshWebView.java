/*
 * Wraps a YmtWebView in a pull-to-refresh layout with a dot loading indicator; init inflates
 * view_refresh_web into this view and binds the children through ButterKnife. Pages load through
 * loadDnsUrl or loadDnsNoParamUrl. These load directly, or, when DNS resolution is enabled,
 * resolve the URL on a background thread and post the load back to the web view. A page event
 * listener ends the loading and refresh indicators when the page completes or a title arrives, and
 * setPageEventListener replaces it with one that also forwards events to the caller's listener. A
 * pull to refresh notifies an optional listener and reloads the current URL with the page-view
 * headers.
 */
package com.mimevio.seller.reconstract.common.web.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.comment.CommentController;
import com.mimevio.seller.reconstract.common.web.YmtWebView;
import com.mimevio.seller.reconstract.common.web.handler.WebBridgeManager;
import com.mimevio.seller.reconstract.common.web.manager.WebViewManager;
import com.mimevio.seller.reconstract.diary.view.YmtRefreshLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.widgets.DotLoadingAnimView;
import com.tortanix.framework.web.manager.DnsResolveManager;
import com.tortanix.framework.web.manager.IPageEventListener;
import com.tortanix.framework.web.manager.PageEventListener;
import com.tortanix.framework.web.model.WebContextItem;

import java.util.HashMap;
import java.util.Map;

public class YmtRefreshWebView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.wvGeneral)
    YmtWebView webView;
    @InjectView(R.id.swipe_container)
    YmtRefreshLayout swipeRefresh;
    @InjectView(R.id.pb_web_loading)
    DotLoadingAnimView pbGeneralLoading;
    /**
     * Page-view ids that loadUrl sends as request headers. They are empty strings until their
     * setters run, and a change affects only later loads.
     */
    String pageViewId = "";
    String refPageViewId = "";
    String refpagetype = "";

    /**
     * Extra listener told about a refresh before the reload starts; when it is null, a refresh
     * only reloads.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = null;

    public YmtRefreshWebView(Context context) {
        super(context);
        init(context);
    }

    public YmtRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflating with this view as the root attaches the layout to it, and injection must come
     * before the following lines, which use the bound fields.
     */
    public void init(Context pContext) {
        LayoutInflater inflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout contentView = (RelativeLayout) inflater.inflate(R.layout.view_refresh_web, this);

        ButterKnife.inject(this, contentView);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setWebView(webView);
        swipeRefresh.setColorSchemeResources(android.R.color.darker_gray, android.R.color.holo_green_light);
        // The indicator starts visible and stays that way until stopLoading or showLoading(false)
        // hides it.
        pbGeneralLoading.setVisibility(View.VISIBLE);
        // Installs the default listener; this runs during construction, after the field
        // initializer for uriEventListener has already assigned it.
        webView.setPageEventListener(uriEventListener);

        // Returning true consumes every long press, so the web view's default long-press handling
        // does not run.
        webView.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Clears the bridge manager's registration flag before each load, then sends the three
     * page-view ids as headers. For example, after setPageViewId("a") alone, the request carries
     * pageviewid=a, and refferpvid and refpagetype are empty.
     */
    public void loadUrl(String pUrl) {
        webView.getBridgeManager().setRegistBridge(false);
        Map<String, String> heads = new HashMap<>();
        heads.put("pageviewid", pageViewId);
        heads.put("refferpvid", refPageViewId);
        heads.put("refpagetype", refpagetype);
        loadDnsUrl(pUrl, heads);
    }

    public void loadUrlNoParam(String pUrl) {
        loadDnsNoParamUrl(pUrl);
    }

    /**
     * Null or empty URLs are dropped without a load. Without DNS resolution the given headers go
     * with the load; in the resolved branch they are replaced by DnsResolveManager.getHeader for
     * the original URL.
     */
    private void loadDnsUrl(final String originUrl, final Map<String, String> heads) {
        if (TextUtils.isEmpty(originUrl)) {
            return;
        }
        if (!WebContextItem.getInstance().isDnsEnabled()) {
            webView.loadUrl(originUrl, heads, null);
        } else {
            // Keeps the resolver call off the main thread, and posting to the web view brings the
            // load back to the UI thread, where WebView calls must run.
            new Thread(new Runnable() {
                public void run() {

                    final String url = DnsResolveManager.getDnsUrl(originUrl);

                    YmtRefreshWebView.this.webView.post(new Runnable() {

                        @Override
                        public void run() {
                            GlobalUtil.shortToast(url);
                            webView.loadUrl(url, DnsResolveManager.getHeader(originUrl));

                        }
                    });

                }
            }).start();
        }
    }

    /**
     * Same flow as loadDnsUrl but with no empty-URL check and no page-view headers; the resolved
     * branch passes the resolver's headers for the original URL.
     */
    public void loadDnsNoParamUrl(final String originUrl) {
        if (!WebContextItem.getInstance().isDnsEnabled()) {
            webView.loadUrlNoParam(originUrl);
        } else {
            new Thread(new Runnable() {
                public void run() {

                    final String url = DnsResolveManager.getDnsUrl(originUrl);

                    YmtRefreshWebView.this.webView.post(new Runnable() {

                        @Override
                        public void run() {
                            GlobalUtil.shortToast(url);
                            webView.loadUrlNoParam(url, DnsResolveManager.getHeader(originUrl));

                        }
                    });

                }
            }).start();
        }
    }

    public boolean goBackPage() {
        return webView.goBackPage();
    }

    public void recycle() {
        webView.recycle();
    }

    @Override
    public void onRefresh() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
        loadUrl(webView.getUrl());
    }

    public YmtWebView getWebView() {
        return webView;
    }

    /**
     * The casts assume the web view's managers are WebViewManager and WebBridgeManager instances;
     * any other type throws ClassCastException here.
     */
    public WebViewManager getWebManager() {
        return (WebViewManager) webView.getWebManager();
    }

    public WebBridgeManager getBridgeManager() {
        return (WebBridgeManager) webView.getBridgeManager();
    }

    /**
     * Only hides the indicator: passing true leaves it as it is, so this method cannot show it
     * again.
     */
    public void showLoading(boolean show) {
        if (!show) {
            pbGeneralLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Ends both indicators, calling setRefreshing(false) only while a refresh spinner is showing.
     */
    private void stopLoading() {
        pbGeneralLoading.setVisibility(View.GONE);
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Default listener installed by init. Page completion ends both indicators, while a received
     * title ends only the pull-to-refresh spinner and leaves the dot indicator up until
     * completion.
     */
    private PageEventListener uriEventListener = new PageEventListener() {
        @Override
        public void onPageCompletedEvent() {
            stopLoading();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    };

    /**
     * Replaces the default listener with a wrapper that forwards start, completion, scroll,
     * overscroll and title events to eventListener, and stops the indicators before forwarding
     * completion. eventListener must not be null, since each callback calls it directly.
     */
    public void setPageEventListener(final PageEventListener eventListener) {
        uriEventListener = new PageEventListener() {

            @Override
            public void onPageStartEvent(Object obj) {
                eventListener.onPageStartEvent(obj);
            }

            @Override
            public void onPageCompletedEvent() {
                stopLoading();
                eventListener.onPageCompletedEvent();
            }

            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                eventListener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                eventListener.onScrollChanged(l, t, oldl, oldt);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                eventListener.onReceivedTitle(view, title);
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        };
        // The new wrapper has to be passed to the web view, which still holds the listener set in
        // init.
        webView.setPageEventListener(uriEventListener);
    }

    /**
     * Returns the listener the web view holds, which after setPageEventListener is the wrapper
     * rather than the caller's listener.
     */
    public IPageEventListener getPageEventListener() {
        return webView.getPageEventListener();
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setPageViewId(String pageViewId) {
        this.pageViewId = pageViewId;
    }

    public void setRefPageViewId(String refPageViewId) {
        this.refPageViewId = refPageViewId;
    }

    public void setRefpagetype(String refpagetype) {
        this.refpagetype = refpagetype;
    }

    /**
     * Bound to clicks on the web_touch_view overlay; hides the comment widget through the shared
     * CommentController.
     */
    @OnClick(R.id.web_touch_view)
    public void hiddenCommentPanel() {
        CommentController.getInstance(getContext()).hideCommentWidget(true);
    }

}
