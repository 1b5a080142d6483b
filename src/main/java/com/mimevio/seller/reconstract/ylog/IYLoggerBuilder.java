/*
 * Declares page tracking as an enable flag plus create, start, end and refresh calls.
 */
package com.mimevio.seller.reconstract.ylog;

public interface IYLoggerBuilder {
    /**
     * 是否使用原生埋点
     * @param isUse
     */
    void setIsUseNativePointPage(boolean isUse);
    void createPage(String pageType, String reftype);
    void startPage();
    void endPage();
    void refreshPage();
}
