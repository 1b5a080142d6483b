/*
 * Sends a click analytics event through YLoggerFactory, copying sub-module, live and product ids
 * into the parameter map only when they are non-empty, so absent values leave no keys instead of
 * blank entries.
 */
package com.mimevio.seller.reconstract.live;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.ylog.YLoggerFactory;

import java.util.HashMap;

public class LiveYlog {
    public static void clickEvent(String moduleName,
                                  String pageType,
                                  String sub_module_name,
                                  String liveid,
                                  String productid ) {
        HashMap<String, String> params = new HashMap<String, String>();
        if(!TextUtils.isEmpty(sub_module_name)){
            params.put("sub_module_name", sub_module_name);
        }
        if(!TextUtils.isEmpty(liveid)){
            params.put("liveid",liveid);
        }
        if(!TextUtils.isEmpty(productid)){
            params.put("productid",productid);
        }
        YLoggerFactory.clickEvent(moduleName,params,pageType);
    }
}
