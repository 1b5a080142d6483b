/*
 * Sends one click statistic to YLoggerFactory with the module and page names and a map of optional
 * parameters.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.ylog.YLoggerFactory;

import java.util.HashMap;

/**
 * Ylog 统计帮助类
 */

public class ProductYlog {
    /**
     * ylog统计
     * 
     * @param moduleName 当前操作的模块名称
     * @param pageType 当前操作的页面名称
     * @param sub_module_name 被点击模块名称
     * @param productid 商品ID
     */
    public static void clickEvent(String moduleName, String pageType, String sub_module_name, String productid) {
        HashMap<String, String> params = new HashMap<String, String>();
        // A null or empty sub-module name or product id is left out of the map, so only present
        // values are sent.
        if (!TextUtils.isEmpty(sub_module_name)) {
            params.put("sub_module_name", sub_module_name);
        }
        if (!TextUtils.isEmpty(productid)) {
            params.put("productid", productid);
        }
        YLoggerFactory.clickEvent(moduleName, params, pageType);
    }
}
