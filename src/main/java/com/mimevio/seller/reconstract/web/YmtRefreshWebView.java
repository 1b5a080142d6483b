/*
 * Compound view that inflates a swipe-refresh container, a web view and a loading wheel into
 * itself. Loads go straight to the web view, or, when DNS resolution is enabled, the URL is
 * resolved on a new thread and the load is posted back to the web view with the resolver's header.
 * The page-completed event hides the wheel and ends the refresh spinner. A pull to refresh reloads
 * either the current or the origin URL, as the page's request params choose. Callers can add their
 * own refresh and page listeners, and these run alongside the internal steps.
 */
package com.mimevio.seller.reconstract.web;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.tortanix.framework.ui.ProgressWheel;
import com.tortanix.framework.web.manager.DnsResolveManager;
import com.tortanix.framework.web.manager.PageEventListener;
import com.tortanix.framework.web.model.WebContextItem;
import com.tortanix.framework.web.model.WebPageEvent;

public class YmtRefreshWebView extends RelativeLayout implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * These three fields are filled by ButterKnife.inject in init and are null until then.
     */
    @InjectView(R.id.wvGeneral)
    YmtWebView webView;
    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefresh;
    @InjectView(R.id.pb_web_loading)
    ProgressWheel pbGeneralLoading;

    /**
     * Optional caller hook, told of each pull before the reload starts.
     */
    OnRefreshListener onRefreshListener = null;

    public YmtRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YmtRefreshWebView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // With this view given as root, inflate attaches the layout to this view and returns this
        // view, so the cast holds and injection searches this view's children.
        RelativeLayout contentView = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_refresh_web, YmtRefreshWebView.this);
        ButterKnife.inject(this, contentView);
        // Every line from here on needs the injected fields, so injection must come first.
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.darker_gray, android.R.color.holo_green_light);
        pbGeneralLoading.setVisibility(View.VISIBLE);
        // Field initializers run after super() and before init, so uriEventListener is already the
        // default listener here.
        webView.setPageEventListener(uriEventListener);
        webView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so the web view's own long-press
                // handling never runs.
                return true;
            }
        });

    }

    /**
     * Load url with params
     *
     * @param url
     */
    public void loadUrl(String url) {
        loadDnsUrl(url);
    }

    /**
     * Load url without params
     *
     * @param url
     */
    public void loadUrlNoParam(String url) {
        loadDnsNoParamUrl(url);
    }

    // 加载地址，有参数
    private void loadDnsUrl(final String url) {
        // With DNS resolution off, the URL loads at once on the calling thread.
        if (!WebContextItem.getInstance().isDnsEnabled()) {
            webView.loadUrl(url);
        } else {
            // Each call starts its own thread and nothing orders them, so when loads overlap, the
            // resolution that finishes last is the page shown.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String dnsUrl = DnsResolveManager.getDnsUrl(url);
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The load is posted back to the web view's thread, and the header is
                            // derived from the original url, not the resolved one.
                            webView.loadUrl(dnsUrl, DnsResolveManager.getHeader(url));
                        }
                    });
                }
            }).start();
        }
    }

    // 加载地址，无参数
    public void loadDnsNoParamUrl(final String url) {
        // Same flow as loadDnsUrl but through the web view's no-parameter load methods; unlike
        // that method, this one is public.
        if (!WebContextItem.getInstance().isDnsEnabled()) {
            webView.loadUrlNoParam(url);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String dnsUrl = DnsResolveManager.getDnsUrl(url);
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrlNoParam(dnsUrl, DnsResolveManager.getHeader(url));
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

    public void postEvents() {
        WebViewManager wm = (WebViewManager) webView.getWebManager();
        PageRequestParams params = (PageRequestParams)wm.getParams();
        // Nothing is registered when the page has no params or its params do not ask for a
        // refresh.
        if (params != null && params.needRefresh()) {
            WebPageEvent.getInstance().registRefreshPageEvent(params.getPageType(), 1);
        }
    }

    @Override
    public void onRefresh() {
        // The caller's hook runs first, and the reload below happens whether or not a hook is set.
        if(onRefreshListener != null){
            onRefreshListener.onRefresh();
        }

        WebViewManager wm = (WebViewManager) webView.getWebManager();
        PageRequestParams params = (PageRequestParams)wm.getParams();
        // refreshCurrentFlag picks the URL now shown; otherwise, or when params are null,
        // getOriginUrl is reloaded. Both paths go through loadUrl, so DNS resolution applies
        // again.
        if (params != null && params.refreshCurrentFlag()) {
            loadUrl(webView.getUrl());
        }else {
            loadUrl(webView.getOriginUrl());
        }
    }

    public YmtWebView getWebView() {
        return webView;
    }

    public WebViewManager getWebManager() {
        return (WebViewManager) webView.getWebManager();
    }

    /**
     * Can only hide the wheel; passing true leaves it as it is rather than showing it.
     */
    public void showLoading(boolean showLoading) {
        if (!showLoading) {
            pbGeneralLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Ends both loading indicators: the wheel and, if running, the pull-to-refresh spinner.
     */
    private void stopLoading() {
        pbGeneralLoading.setVisibility(View.GONE);
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Default listener installed by init; it reacts only to page completion.
     */
    private PageEventListener uriEventListener = new PageEventListener() {

        @Override
        public void onPageCompletedEvent() {
            stopLoading();
        }
    };

    /**
     * Wraps the caller's listener so stopLoading still runs before the caller hears of completion.
     * eventListener must be non-null, because each event calls it directly.
     */
    public void setPageEventListener(final PageEventListener eventListener) {
        uriEventListener = new PageEventListener() {

            @Override
            public void onPageStartEvent(Object data) {
                eventListener.onPageStartEvent(data);
            }

            @Override
            public void onPageCompletedEvent() {
                stopLoading();
                eventListener.onPageCompletedEvent();
            }
        };

        // The new wrapper must also reach the web view, because replacing the field alone would
        // leave the listener registered in init in place.
        webView.setPageEventListener(uriEventListener);
    }

    /**
     * Only one hook is kept; a later call replaces the earlier one, and null turns it off.
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }
}
