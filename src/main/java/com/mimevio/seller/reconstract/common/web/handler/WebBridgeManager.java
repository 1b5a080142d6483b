/*
 * Connects the web page's bridge calls to their handlers by name and routes native messages back
 * to them. One HandlerBridge is shared by every handler this manager returns. getHandler looks up
 * the BridgeEnum entry, records the handler name on the bridge and sets the bridge as the
 * handler's context, while setWebView and setContainer fill in its web view and container.
 * notifyCallback sends messages whose type lies between 100000 and 200000 to the callback of the
 * matching handler.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import android.webkit.WebView;

import com.mimevio.seller.reconstract.common.web.BridgeEnum;
import com.mimevio.seller.reconstract.common.web.builder.ContainerAdapter;
import com.tortanix.framework.web.bridge.AbstractBridgeHandler;
import com.tortanix.framework.web.bridge.manager.BaseBridgeManager;
import com.tortanix.framework.web.model.WebBusItem;

/**
 * 网页加载，JS调用控制
 */
public class WebBridgeManager extends BaseBridgeManager {

    /**
     * Created once per manager and shared by all handlers, so the web view, container and handler
     * name stored on it are common state.
     */
    private HandlerBridge bridge = new HandlerBridge();

    @Override
    protected AbstractBridgeHandler getHandler(String handlerName) {
        AbstractBridgeHandler handler = BridgeEnum.getByName(handlerName).getHandler();
        // Overwritten on every lookup, so handlerName holds the most recently requested name.
        bridge.handlerName = handlerName;
        handler.setContext(bridge);
        return handler;
    }

    @Override
    public void setWebView(WebView webView) {
        super.setWebView(webView);
        bridge.webView = webView;
    }

    /**
     * 通知接口,发出的通知做下一步的逻辑处理
     */
    public boolean notifyCallback(WebBusItem busItem) {
        boolean ret = false;
        // Both bounds are inclusive, so 100000 and 200000 match; a null item or any other type
        // returns false.
        if (busItem != null && busItem.msgType >= 100000
                && busItem.msgType <= 200000) {
            // The handler is looked up again from BridgeEnum by type, so the callback reaches
            // whatever handler getHandler returns for that entry.
            BridgeEnum.getByType(busItem.msgType).getHandler().callback(busItem.msgData);
            ret = true;
        }
        return ret;
    }

    @Override
    public void recycle() {
        bridge.recycle();
    }

    /**
     * 请通过该方法获取Bridge得到Activity对象
     */
    public HandlerBridge getBridge() {
        return this.bridge;
    }

    public void setContainer(ContainerAdapter containerAdapter) {
        if (this.bridge != null) {
            this.bridge.container = containerAdapter;
        }
    }
}
