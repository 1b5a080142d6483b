/*
 * Builds page events and injects them into the held WebView as javascript: URLs made by
 * YmtCallBack. Most methods send at once and need a WebView set through setWebView or bubbleEvent
 * first. addQueue and registRefreshPageEvent instead store events in a static synchronized list,
 * and bubbleEvent flushes it. The queue and the instance are shared by every caller.
 */
package com.tortanix.framework.web.model;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tortanix.framework.web.bridge.params.JPageEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebPageEvent {
    /**
     * Static, so events queued before any WebView exists wait here until bubbleEvent flushes them.
     */
    private static List<PageEvent> events = Collections.synchronizedList(new ArrayList<PageEvent>());
    private YmtCallBack callBack = YmtCallBack.getInstance();

    private WebView webView;
    private WebPageEvent(){
    }
    private static WebPageEvent instance;
    public static WebPageEvent getInstance(){
        if(instance == null) {
            instance = new WebPageEvent();
        }
        return instance;
    }
    public void setWebView(WebView wv) {
        webView = wv;
    }
    /**
     * Duplicates are found with PageEvent.equals.
     */
    public void addQueue(PageEvent event){
        //去除重复事件
        if(!events.contains(event))
            events.add(event);
    }
    public void popQueue(PageEvent event) {
        events.remove(event);
    }
    /**
     * Copies and clears the queue while holding its lock, then sends outside the lock, so events
     * queued during sending wait for the next flush. Events are loaded in queue order. A type with
     * no name in WebEventConsts produces the empty script.
     */
    public void bubbleEvent(WebView wv){
        WebPageEvent.getInstance().setWebView(wv);
        List<PageEvent> pending;
        synchronized (events) {
            pending = new ArrayList<PageEvent>(events);
            events.clear();
        }
        for (PageEvent pe : pending)
        {
            String webEvent = callBack.notifyCallbackEvent(pe.type, pe.data);
            webView.loadUrl(webEvent);
        }
    }
    /**
     * 用户登陆状态改变事件
     */
    public void userStatusChangeEvent() {
        String userId = "nil";
        String token = "nil";
        if(WebContextItem.getInstance().isLogin()) {
            userId = WebContextItem.getInstance().getUserId();
            token = WebContextItem.getInstance().getAccessToken();
        }
        PageEventDataItem.UserStatusChangeItem dataItem = new PageEventDataItem.UserStatusChangeItem();
        dataItem.UserId = userId;
        dataItem.AccessToken = token;
        String webEvent = callBack.notifyCallbackEvent(WebEventConsts.USER_STATUS_CHANGE, dataItem);
        webView.loadUrl(webEvent);
    }
    /**
     * 注册刷新页面事件
     * @param pageType
     * @param status
     */
    public void registRefreshPageEvent(String pageType, int status) {
        PageEventDataItem.RefreshPageItem dataItem = new PageEventDataItem.RefreshPageItem();
        dataItem.PageType = pageType;
        dataItem.Status = status;
        addQueue(new PageEvent(WebEventConsts.REFRESH_PAGE_EVENT, dataItem));
    }
    /**
     * 刷新页面事件
     * @param pageType
     * @param status
     */
    public void refreshPageEvent(String pageType, int status) {
        PageEventDataItem.RefreshPageItem dataItem = new PageEventDataItem.RefreshPageItem();
        dataItem.PageType = pageType;
        dataItem.Status = status;
        String webEvent = callBack.notifyCallbackEvent(WebEventConsts.REFRESH_PAGE_EVENT, dataItem);
        webView.loadUrl(webEvent);
    }

    /**
     * 发送评论事件
     * @param type 评论类型
     */
    public void sendCommentEvent(int type, Object content, int status) {
        PageEventDataItem.SendCommentItem dataItem = new PageEventDataItem.SendCommentItem();
        // The comment type is sent as text, for example 2 becomes "2".
        dataItem.CommentType = "" + type;
        dataItem.Content = content;
        dataItem.Status = status;
        String webEvent = callBack.notifyCallbackEvent(WebEventConsts.SEND_COMMENT_EVENT, dataItem);
        webView.loadUrl(webEvent);
    }

    /**
     * 发送位置变更事件
     * @param positionName 位置名称
     */
    public void sendPositionEvent(String positionName) {
        // Status is not set here, so it is sent as 0.
        PageEventDataItem.PositionItem dataItem = new PageEventDataItem.PositionItem();
        dataItem.PositionType = positionName;
        String webEvent = callBack.notifyCallbackEvent(WebEventConsts.SEND_POSITION_EVENT, dataItem);
        webView.loadUrl(webEvent);
    }

    /**
     * 发送点击收藏事件
     * @param status true为1，false为0
     */
    public void clickFavoriteEvent(boolean status) {
        PageEventDataItem.BaseEventItem dataItem = new PageEventDataItem.BaseEventItem();
        dataItem.Status = status ? 1:0;
        String webEvent = callBack.notifyCallbackEvent(WebEventConsts.CLICK_FAVORITE_EVENT, dataItem);
        webView.loadUrl(webEvent);
    }

    /**
     * Sends a page-registered command. It is skipped when jEvent has no name, or when it gives a
     * url that differs, ignoring case, from the current page path. Example: the current path
     * "/Diary/Detail" matches jEvent.url "/diary/detail". The script is built before reset clears
     * jEvent.
     */
    public void sendResistEvent(JPageEvent jEvent) {
        if(jEvent == null || TextUtils.isEmpty(jEvent.name))
            return;
        String url = webView.getUrl();
        // A null URL becomes an empty path, which passes only when jEvent.url is empty.
        Uri uri = Uri.parse(url == null ? "" : url);
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        if(!TextUtils.isEmpty(jEvent.url) && !path.equals(jEvent.url.toLowerCase()))
            return;

        String webEvent = callBack.createCmdParam(jEvent.name, jEvent.data);
        jEvent.reset();
        webView.loadUrl(webEvent);
    }
    /**
     * Sent by name because "sharePanelEvent" has no id in WebEventConsts.
     */
    public void invokeShareEvent() {
        String event =  callBack.notifyCallbackEvent("sharePanelEvent", "{}");
        webView.loadUrl(event);
    }
    public void sharedCallbackEvent(int type, int platform, int status) {
        PageEventDataItem.SharedItem data = new PageEventDataItem.SharedItem();
        data.type = type;
        data.platform = platform;
        data.status = status;
        String event =  callBack.notifyCallbackEvent("shareEvent", data);
        webView.loadUrl(event);
    }
    /**
     * Calls the page function with no arguments; the typeof guard makes it a no-op if the function
     * is undefined.
     */
    public void showShareTip() {
        String webEvent = callBack.createCmdParam("showBlackFivePopup");
        webView.loadUrl(webEvent);
    }
}
