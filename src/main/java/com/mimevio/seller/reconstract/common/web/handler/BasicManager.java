package com.mimevio.seller.reconstract.common.web.handler;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.mimevio.seller.reconstract.common.web.BridgeEnum;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.common.web.views.TopicBottomView;
import com.mimevio.seller.reconstract.diary.view.DiaryDetailBottomBar;
import com.tortanix.framework.ui.topbar.TopBar;
import com.tortanix.framework.web.bridge.AbstractBridgeHandler;
import com.tortanix.framework.web.bridge.IJsCallBack;
import com.tortanix.framework.web.bridge.params.JBizParams;
import com.tortanix.framework.web.bridge.params.JBottomBar;
import com.tortanix.framework.web.bridge.params.JConfig;
import com.tortanix.framework.web.bridge.params.JOpenWindow;
import com.tortanix.framework.web.bridge.params.JTitleBar;
import com.tortanix.framework.web.bridge.params.JWindow;

/**
 * 说明：接口基本配置
 */
@SuppressWarnings("unused")
public class BasicManager {

    /**
     * 显示标题栏
     */
    public static class titleBarHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            JTitleBar params = buildParams(data, jsCallBack, JTitleBar.class);
            HandlerBridge context = getBridge();

            if (context.getActivity().getIntent().getIntExtra("data://curr_page_type", 0) == 12) {  // 12:个人主页样式特殊处理
                return;
            }

            TopBar titleBar = context.getContainer().getDefaultTop();
            if ( titleBar == null || params == null) return;

            // The bar is reset on every call that gets this far, before it is either hidden or
            // given a theme.
            titleBar.reset();
            if (!params.getVisible()) { // 不显示则隐藏标题栏
                titleBar.setVisibility(View.GONE);
            } else {
                TopBarManager handler = new TopBarManager();
                // Theme 0 uses the default layout and 1 the beauty layout; any other value leaves
                // the bar only reset.
                switch (params.theme) {

                    case 0:
                        handler.showDefaultTopBar(titleBar, params, context);
                        return;
                    case 1:
                        handler.showBeautyTopBar(titleBar, params, context);
                        return;

                }
            }
        }

        @Override
        public void callback(Object result) {
            // nothing to do
        }
    }

    /**
     * 显示底部标题栏
     */
    public static class bottomBarHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            JBottomBar params = buildParams(data, jsCallBack, JBottomBar.class);

            HandlerBridge context = getBridge();

            int pageType = context.getActivity().getIntent().getIntExtra("data://curr_page_type", 0);

            if (pageType == 12) {  // 12:个人主页样式特殊处理
                return;
            }

            switch (params.type) {
                // A new TopicBottomView is added to the container on every call, then initialised
                // with the bridge, given the share icon, and shown or hidden by the visible flag.
                case 1:  // 列表

                    TopicBottomView topicView = new TopicBottomView(context.getContext());
                    context.getContainer().addBottomBar(topicView);
                    topicView.init(context);

                    topicView.setShareParams(params.shareIcon);
                    setVisible(params,topicView);  // 设置是否可见

                    return;

                case 2:   // 详情（日记详情）

                    // For details the visible flag drives the whole bottom container: when true it
                    // is shown and a new DiaryDetailBottomBar is added and filled; when false the
                    // container is hidden and no bar is created.
                    if (params.getVisible()) {

                        context.getContainer().getBottomContainer().setVisibility(View.VISIBLE);

                        DiaryDetailBottomBar diaryBottom = new DiaryDetailBottomBar(context.getContext());
                        context.getContainer().addBottomBar(diaryBottom);
                        diaryBottom.showBottom(context);

                    } else {
                        context.getContainer().getBottomContainer().setVisibility(View.GONE);
                    }

                    return;

                // Other types return without changing the bottom area.
                default: // nothing todo
            }


        }

        @Override
        public void callback(Object result) {
            // nothing to do
        }


        /**
         * Maps the visible flag onto the view: false hides it with GONE, so it takes no layout
         * space; true shows it.
         */
        private void setVisible(JBottomBar params, View bottomView) {

            if ( params.getVisible() == false) {
                bottomView.setVisibility(View.GONE);
            }else{
                bottomView.setVisibility(View.VISIBLE);
            }
        }

    }

    public static class tabHomeHandler extends AbstractBridgeHandler {

        /**
         * Accepts the call but parses nothing and sends no reply.
         */
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

        }

        @Override
        public void callback(Object result) {
            // nothing to do
        }

    }

    /**
     * 打开页面窗口
     */
    public static class openWinHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            JOpenWindow params = buildParams(data, jsCallBack, JOpenWindow.class);

            // Only a non-empty url opens a page; a null or empty url leaves the request ignored.
            if (!TextUtils.isEmpty(params.url)) {
                HandlerBridge context = getBridge();
                WebPageLoader.openWebPage(context.getContext(), params.url, "", params.winType);
            }

        }

        @Override
        public void callback(Object result) {
            // nothing todo
        }
    }

    /**
     * 关闭当前页面
     */
    public static class closeWinHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            HandlerBridge bridge = getBridge();
            Activity activity = bridge.getActivity();
            // The result is set before finish so the calling activity receives RESULT_OK when this
            // one closes.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();

            // Clears the bridge's handler name after the activity has been told to finish.
            bridge.recycle(); // recycle

        }

        @Override
        public void callback(Object result) {
            // nothing todo
        }
    }

    /**
     * 获取上下文信息
     */
    public static class configHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            JConfig config = buildParams(data, jsCallBack, JConfig.class);

            // Replies through a Config-type message on the base class instead of answering here.
            sendMsg(BridgeEnum.Config.getType() );

        }

        @Override
        public void callback(Object result) {

            callback(1);
        }
    }

    /**
     * 保存页面附加数据
     */
    public static class attachHandler extends AbstractBridgeHandler{

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            JBizParams.JAttach params = buildParams(data, jsCallBack, JBizParams.JAttach.class);
            // The params replace any attach data stored on the container earlier, so only the
            // latest call is kept.
            HandlerBridge context = getBridge();

            // save data
            context.getContainer().attach = params;

        }

        @Override
        public void callback(Object result) {


        }

    }

    /**
     *  设置页面刷新方式
     */
    public static class  pageRefreshTypeHandler extends  AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            JWindow params =  buildParams(data, jsCallBack, JWindow.class);

            HandlerBridge bridge = getBridge();

            // Writes into this bridge's own JContext instance, unlike the config, which is static
            // on JContext.
            bridge.context.refreshType = params.refreshType;
        }

        @Override
        public void callback(Object result) {

        }

    }

}
