/*
 * Tracks one page's lifecycle through YLogger, guarded by an enable flag that defaults to false.
 * setIsUseNativePointPage(true) must come before createPage, since createPage builds the Page only
 * while the flag is on. startPage, endPage and refreshPage do nothing unless the flag is on and a
 * Page exists. The getters return empty strings while no Page has been created.
 */
package com.mimevio.seller.reconstract.ylog;

import com.mimevio.seller.reconstract.common.web.model.WebPageType;
import com.tortanix.tracker.YLogger;
import com.tortanix.tracker.model.Page;

public class YLoggerBuilder implements IYLoggerBuilder {
    protected Page page;
    private boolean isUse = false;
    @Override
    public void setIsUseNativePointPage(boolean isUse) {
        this.isUse = isUse;
    }

    @Override
    public void createPage(String pageType, String url) {
        if(isUse)
            page = YLogger.newPage(pageType, url);
    }

    @Override
    public void startPage() {
        if(isUse && page != null)
            YLogger.startPage(page);
    }

    @Override
    public void endPage() {
        if(isUse && page != null)
            YLogger.endPage(page);
    }

    @Override
    public void refreshPage() {
        if(isUse && page != null)
            YLogger.refreshPage(page);
    }

    public String getPageViewId() {
        return page == null ? "" : page.getPageViewId();
    }

    public String getRefPageViewId() {
        return page == null ? "" : page.getRefPageViewId();
    }

    public String getRefPageType() {
        return page == null ? "" : page.getRefPageType();
    }

    /**
     * Only noteDetail maps to shequ_note_detail; every other WebPageType maps to web.
     */
    public String getPageType(WebPageType type) {
        String pageType = "";
        switch (type) {
            case noteDetail:
                pageType = "shequ_note_detail";
                break;
            default:
                pageType = "web";
                break;
        }

        return pageType;
    }
}
