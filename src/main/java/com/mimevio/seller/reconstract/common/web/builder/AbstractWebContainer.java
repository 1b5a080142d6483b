/*
 * Base class for setting up a web page screen step by step. Each step reads or fills the shared
 * ContainerAdapter and returns this, so the steps can be chained and lifecycle calls forwarded
 * later. buildParams fills adapter.params from the launching Intent, and buildLog, buildWeb and
 * buildActivityStatck read those params, so buildParams must run before them. init registers the
 * Activity on the default EventBus and destroy unregisters it, so the two are called as a pair.
 * Subclasses override steps such as preLoad, buildWeb and finish to change one phase.
 */
package com.mimevio.seller.reconstract.common.web.builder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.web.handler.HandlerBridge;
import com.mimevio.seller.reconstract.common.web.handler.JExtraManager;
import com.mimevio.seller.reconstract.common.web.model.IntentParams;
import com.mimevio.seller.reconstract.common.web.model.PageRequestParams;
import com.mimevio.seller.reconstract.common.web.model.WebPageType;
import com.mimevio.seller.reconstract.common.web.views.YmtRefreshWebView;
import com.mimevio.seller.reconstract.ylog.YLoggerBuilder;
import com.tortanix.framework.ui.topbar.TopBar;
import com.tortanix.framework.utils.ActManager;
import com.tortanix.framework.web.manager.PageEventListener;
import com.tortanix.framework.web.model.WebBusItem;
import com.tortanix.framework.web.model.WebContextItem;
import com.tortanix.framework.web.model.WebPageEvent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.UUID;

public abstract class AbstractWebContainer {

    protected ContainerAdapter adapter;
    protected Activity context;

    public AbstractWebContainer(ContainerAdapter adapter) {
        this.adapter = adapter;
        this.context = adapter.context;
    }


    /**
     * The Activity, not this container, becomes the bus subscriber. If the account is logged in,
     * its user id and token are copied into the WebContextItem singleton.
     */
    public AbstractWebContainer init() {
        EventBus eb = EventBus.getDefault();
        eb.register(context);
        AccountService account = AccountService.getInstance();

        if (account.isLogined())
            WebContextItem.getInstance().login(account.getUserId(), account.getAccessToken());

        return this;
    }

    /**
     * 初始化页面参数
     *
     * @return
     */
    public AbstractWebContainer buildParams() {
        // Defaults when an extra is absent: the boolean flags are false, appenParams and
        // enableCache are true, requestCode is 0, and pageType comes from code 0. getExtras() is
        // used directly, so the Intent must carry extras.
        Intent intent = context.getIntent();
        IntentParams params = new IntentParams();

        params.url = intent.getExtras().getString("data://curr_web_app_url");
        params.title = intent.getStringExtra("data://curr_web_app_title");
        params.isHobby = intent.getExtras().getBoolean("data://is_hobby",false);
        params.showMsg = intent.getExtras().getBoolean("data://is_show_msg",false);
        params.showShare = intent.getExtras().getBoolean("data://is_show_share",false);
        params.showYgj = intent.getExtras().getBoolean("data://is_show_ygj",false);
        params.showDiary = intent.getExtras().getBoolean("data://is_show_diary",false);

        params.sharePicUrl = intent.getExtras().getString("data://curr_web_app_share_pic");
        params.appenParams = intent.getExtras().getBoolean("data://curr_append_params", true);
        params.enableCache = intent.getExtras().getBoolean("data://curr_enable_cache", true);
        params.requestCode = intent.getExtras().getInt("data://curr_request_code");
        params.pageType = WebPageType.getByCode(intent.getExtras().getInt("data://curr_page_type"));
        // A fresh random id for each build, later sent as the data of the 1103 refresh message.
        params.pageId = UUID.randomUUID().toString();

        // finish() only schedules the Activity's end; the method carries on and still stores
        // params below.
        if (TextUtils.isEmpty(params.url))
            context.finish();

        // A title from the Intent wins and is copied into webParams. Without one, params.title
        // takes whatever webParams already holds, which may be empty.
        if (!TextUtils.isEmpty(params.title))
            adapter.webParams.title = params.title;
        else
            params.title = adapter.webParams.title;


        adapter.params = params;

        return this;
    }

    /**
     * 页面预加载
     *
     * @return
     */
    public AbstractWebContainer preLoad() {
        return this;
    }


    /**
     * 创建topBar
     *
     * @return
     */
    public AbstractWebContainer createTopBar() {
        TopBar topBar = new TopBar(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        topBar.setLayoutParams(params);
        adapter.addTopBar(topBar);
        initTopBar(adapter.webParams);
        return this;
    }

    public AbstractWebContainer createBottomBar() {
        return this;
    }


    /**
     * 页面监听事件
     *
     * @return
     */
    public AbstractWebContainer buildWebEvent() {
        //页面事件监听程序
        adapter.webView.setPageEventListener(new PageEventListener() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Acts only while no title is known; once a page title is stored, later titles are
                // ignored. An empty title, or one starting with "http" such as a raw URL, shows
                // the fixed fallback text and leaves webParams.title empty, so a later real title
                // can still replace it.
                if (TextUtils.isEmpty(adapter.webParams.title)) {
                    if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                        adapter.webParams.title = title;
                        adapter.getDefaultTop().setTitle(adapter.webParams.title);
                        adapter.getDefaultTop().requestLayout();
                    } else
                        adapter.getDefaultTop().setTitle("\u6d0b\u7801\u5934");
                }
            }

            @Override
            public void onPageStartEvent(Object data) {

            }
        });

        return this;
    }

    /**
     * 加载web页面
     *
     * @return
     */
    public AbstractWebContainer buildWeb() {
        // Reads adapter.params and adapter.log, so buildParams and buildLog must run first.
        // Otherwise the page view ids come from the adapter's default logger.
        IntentParams params = adapter.params;
        YmtRefreshWebView webView = adapter.webView;

        //初始化web配置
        webView.getWebManager().init(context);
        webView.getWebManager().setEnableCache(params.enableCache);
        webView.getWebManager().setDebug(adapter.webParams.isDebug());
        webView.getBridgeManager().setContainer(adapter);

        //日志绑定事件
        webView.setPageViewId(adapter.log.getPageViewId());
        webView.setRefPageViewId(adapter.log.getRefPageViewId());
        webView.setRefpagetype(adapter.log.getRefPageType());


        //初始化加载Url
        if (params.appenParams)
            webView.loadUrl(params.url);
        else
            webView.loadUrlNoParam(params.url);

        return this;
    }

    /**
     * 构建刷新事件
     *
     * @return
     */
    public AbstractWebContainer buildRefreshEvent() {
        // On a swipe refresh, the log records a refresh and a non-sticky 1103 message carrying
        // this page's pageId goes on the default bus. Unlike sendMsg, this message is not kept for
        // subscribers that register later.
        adapter.webView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.log.refreshPage();
                //通知当前页面下刷新可用
                EventBus.getDefault().post(new WebBusItem(1103, adapter.params.pageId));

            }
        });


        return this;
    }

    /**
     * 页面堆栈处理
     *
     * @return
     */
    public AbstractWebContainer buildActivityStatck() {
        IntentParams params = adapter.params;

        // The stack flag comes from the backFlag query parameter of the page URL: "a?backFlag=1"
        // pushes with true, while a missing or other value such as "0" pushes with false. An empty
        // URL pushes nothing.
        if (!TextUtils.isEmpty(params.url)) {
            Uri uri = Uri.parse(params.url);
            String rootFlag = uri.getQueryParameter("backFlag");
            if (!TextUtils.isEmpty(rootFlag) && rootFlag.equals("1")) {
                ActManager.getInstance().pushActivity(context, true);
            } else {
                ActManager.getInstance().pushActivity(context, false);
            }
        }
        return this;
    }

    /**
     * 日志
     *
     * @return
     */
    public AbstractWebContainer buildLog() {
        // A new logger replaces the adapter's default one. Its page type string is derived from
        // params.pageType, so buildParams must have run.
        YLoggerBuilder log = new YLoggerBuilder();
        log.setIsUseNativePointPage(true);

        String pageType = log.getPageType(adapter.params.pageType);
        log.createPage(pageType, adapter.params.url);
        adapter.log = log;
        return this;
    }

    public AbstractWebContainer buildExtraBridge() {
        JExtraManager.parse(context, adapter.webParams);
        return this;
    }

    /**
     * 更新事件处理
     *
     * @param bus
     * @return
     */
    public AbstractWebContainer dispatchEvent(WebBusItem bus) {
        // A null item is ignored. The bridge manager sees the item first, and only when it reports
        // no callback does the switch below handle it.
        if (bus == null)
            return this;

        boolean hasCallback = adapter.webView.getBridgeManager().notifyCallback(bus);

        if (!hasCallback) {
            switch (bus.msgType) {
                // For 1001, msgData must be an Integer or the cast throws; for example, msgData 3
                // calls refreshPageEvent("", 3). Any other type is dropped.
                case 1001:
                    //页面刷新
                    WebPageEvent.getInstance().refreshPageEvent("", (Integer) bus.msgData);
                    break;

                default:
                    break;
            }
        }

        return this;

    }

    /**
     * 初始化默认标题栏
     *
     * @param task
     * @return
     */
    public AbstractWebContainer initTopBar(PageRequestParams task) {
        // Does nothing until createTopBar has set adapter.topBar. The long-click listener is bound
        // to the inner WebView.
        if (adapter.topBar != null) {
            TopBar tb = adapter.getDefaultTop();
            tb.create();
            tb.setTitle(task.title);
            tb.setOnLongClickEvent(adapter.webView.getWebView());
        }
        return this;
    }

    /**
     * 发送消息
     *
     * @param msgType
     * @param data
     */
    public void sendMsg(int msgType, Object data) {
        // Sticky post: the bus keeps the last item of this class, so a subscriber that registers
        // later still receives it.
        EventBus.getDefault().postSticky(new WebBusItem(msgType, data));
    }

    /**
     * 底部栏显示时将消息转发给底部栏
     *
     * @param type
     * @param event
     * @param data
     * @return
     */
    public AbstractWebContainer onMessageReceive(String type, String event, Serializable
            data) {
        // Forwarded only when a bottom bar exists and is currently shown; otherwise the message is
        // dropped.
        if (adapter.bottomBar != null && adapter.bottomBar.isShown())
            adapter.bottomBar.onMessageReceive(type, event, data);
        return this;
    }


    public AbstractWebContainer onRestart() {
        // Points the WebPageEvent singleton back at this page's web view, so the resent page event
        // targets this page.
        WebPageEvent.getInstance().setWebView(adapter.webView.getWebView());

        WebPageEvent.getInstance().sendResistEvent(HandlerBridge.pageEvent);


        return this;
    }

    /**
     * Starts the page log timing; onPause ends it, so the two bracket each visible period.
     */
    public AbstractWebContainer onResume() {
        adapter.log.startPage();
        return this;
    }

    public AbstractWebContainer onPause() {
        adapter.log.endPage();
        return this;
    }

    public AbstractWebContainer onBackPressed() {
        if (adapter.webView.goBackPage()) {
            return this;
        }

        return this;
    }

    public AbstractWebContainer finish() {
        //隐藏软键盘
        JExtraManager.hideInputKeyBoard(adapter.context);

        // RESULT_OK is set only when the page was opened with a non-zero request code.
        if (adapter.params.requestCode != 0)
            context.setResult(Activity.RESULT_OK);
        ActManager.getInstance().popActivity(context);
        return this;
    }

    /**
     * Recycles the web view and unregisters the Activity that init registered.
     */
    public AbstractWebContainer destroy() {
        adapter.webView.recycle();

        EventBus.getDefault().unregister(context);

        return this;
    }
}
