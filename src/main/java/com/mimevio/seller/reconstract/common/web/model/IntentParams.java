/*
 * Mutable holder of web page launch options; url starts as an empty string and pageType as
 * WebPageType.unKnown, so neither is null by default.
 */
package com.mimevio.seller.reconstract.common.web.model;

public class IntentParams {


    public boolean isHobby;
    public boolean appenParams;
    public boolean showYgj;
    public boolean showShare;
    public boolean showDiary;
    public boolean showMsg;
    public boolean enableCache;
    public String title;
    public int requestCode;
    public String sharePicUrl;
    public String pageId;

    public String url = "";

    public WebPageType pageType = WebPageType.unKnown;


}
