package com.mimevio.seller.reconstract.web;

import com.tortanix.framework.web.manager.BaseWebChromeClientWrapper;

/**
 * 类描述	：WebChromeClient包装类
 */
public class WebChromeClientWrapper extends BaseWebChromeClientWrapper {

}
