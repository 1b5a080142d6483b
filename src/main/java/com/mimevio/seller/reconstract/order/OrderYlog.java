/*
 * Builds a parameter map for an order click event and passes it, with the module name and page
 * type, to the logging factory.
 */
package com.mimevio.seller.reconstract.order;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.ylog.YLoggerFactory;

import java.util.HashMap;

/**
 * 订单相关ylog收集
 * 
 */
public class OrderYlog {

    /**
     * @param moduleName 模块名称
     * @param pageType 页面类型
     * @param sub_module_name 父名称，可为空
     * @param orderid 订单号，可空
     * @param tab_id 与后台约定的ID，可空
     */
    public static void clickEvent(String moduleName, String pageType, String sub_module_name, String orderid, String tab_id) {
        // Each optional value is added only when non-empty, so a null or "" order id produces no
        // "orderid" key, and a call with all three empty sends an empty map.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(sub_module_name)) {
            map.put("sub_module_name", sub_module_name);
        }
        if (!TextUtils.isEmpty(orderid)) {
            map.put("orderid", orderid);
        }
        if (!TextUtils.isEmpty(tab_id)) {
            map.put("tab_id", tab_id);
        }
        YLoggerFactory.clickEvent(moduleName, map, pageType);
    }
}
