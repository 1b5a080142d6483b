/*
 * Chooses and builds the container for the web screen an activity shows. getContainer reads the
 * URL that WebPageLoader put in the intent and stores that URL's parsed query in the adapter. It
 * then picks a container type from the intent's page-type code, falling back to the URL path. Each
 * chosen container runs the same build chain before it is returned.
 */
package com.mimevio.seller.reconstract.common.web.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.mimevio.seller.reconstract.common.web.builder.AbstractWebContainer;
import com.mimevio.seller.reconstract.common.web.builder.ContainerAdapter;
import com.mimevio.seller.reconstract.common.web.builder.DefaultWebContainer;
import com.mimevio.seller.reconstract.common.web.builder.DialogWebContainer;
import com.mimevio.seller.reconstract.common.web.builder.DiaryWebContainer;
import com.mimevio.seller.reconstract.common.web.builder.TopicWebContainer;

/**
 * 简介：Web页面加载工厂类根据地址和标识 创建不同加载页面
 */

public class WebContainerFactory {

    public static AbstractWebContainer getContainer(Activity context, ContainerAdapter adapter) {
        // This extra key matches the one WebPageLoader.openWebPage writes the URL under.
        String mUrl = context.getIntent().getExtras().getString("data://curr_web_app_url");
        AbstractWebContainer container = null;
        adapter.webParams = WebUtils.parseRequestParams(mUrl);
        // 地址是否是禁止域名
        if (WebViewManager.isForbiddenDomain(context, mUrl)) {
            // A forbidden domain closes the activity and the method returns null, so callers must
            // cope with a null container.
            context.finish();
        } else {
            com.mimevio.seller.reconstract.common.web.model.WebPageType pt = getContainerType(context, mUrl);
            switch (pt) {
                case activityNote:
                case noteDetail:
                    container = getCommonContainer(new DiaryWebContainer(adapter));
                    break;
                case activityGuide:
                    container = getCommonContainer(new DialogWebContainer(adapter));
                    break;
                case topic:
                    container = getCommonContainer(new TopicWebContainer(adapter));
                    break;
                default:
                    container = getCommonContainer(new DefaultWebContainer(adapter));
                    break;
            }
        }

        return container;

    }

    private static com.mimevio.seller.reconstract.common.web.model.WebPageType getContainerType(Activity context, String url) {
        Intent intent = context.getIntent();
        // An explicit page type from the intent wins, and only the unKnown type falls back to
        // inspecting the URL.
        int pt = intent.getExtras().getInt("data://curr_page_type");
        com.mimevio.seller.reconstract.common.web.model.WebPageType webType = com.mimevio.seller.reconstract.common.web.model.WebPageType.getByCode(pt);
        if (webType == com.mimevio.seller.reconstract.common.web.model.WebPageType.unKnown) {
            webType = getPageTypeByUrl(url);
        }
        return webType;
    }

    /**
     * 根据url 获取页面类型
     */
    private static com.mimevio.seller.reconstract.common.web.model.WebPageType getPageTypeByUrl(String strUri) {
        com.mimevio.seller.reconstract.common.web.model.WebPageType pt = com.mimevio.seller.reconstract.common.web.model.WebPageType.unKnown;
        Uri uri = Uri.parse(strUri);
        // The match is on the lowercased path, so /ForBuyerApp/Activity/Details?id=1 yields
        // noteDetail and a DiaryWebContainer, while any other path stays unKnown and gets the
        // default container.
        String path = uri.getPath().toLowerCase();
        if (path.indexOf("/forbuyerapp/activity/details") > -1) {
            pt = com.mimevio.seller.reconstract.common.web.model.WebPageType.noteDetail;
        }
        return pt;
    }


    private static AbstractWebContainer getCommonContainer(AbstractWebContainer container) {

        // Every container type goes through these build steps in this one fixed order, and the
        // method returns the same instance it was given.
        container.init().buildParams().preLoad().buildLog().createTopBar().createBottomBar().buildWebEvent().buildWeb().buildRefreshEvent().buildExtraBridge().buildActivityStatck();
        return container;
    }
}
