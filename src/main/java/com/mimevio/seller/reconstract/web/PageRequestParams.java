/*
 * Adds note id and version plus three display strings to the base page request parameters. The
 * getters for showMore, backTitle and backUrl return "" whenever the stored value is null or
 * empty. noteId and noteVersion are returned exactly as stored, so they may be null.
 */
package com.mimevio.seller.reconstract.web;

import android.text.TextUtils;

import com.tortanix.framework.web.model.BasePageRequestParams;

public class PageRequestParams extends BasePageRequestParams {

    private String noteId;

    private String noteVersion;

    private String showMore;

    private String backTitle;

    private String backUrl;

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getNoteVersion() {
        return noteVersion;
    }

    public void setNoteVersion(String noteVersion) {
        this.noteVersion = noteVersion;
    }

    public String getShowMore() {
        // The TextUtils.isEmpty check turns a null into "", so callers of this getter never see
        // null.
        return TextUtils.isEmpty(showMore) ? "" : showMore;
    }

    public void setShowMore(String showMore) {
        this.showMore = showMore;
    }

    public String getBackTitle() {
        return TextUtils.isEmpty(backTitle) ? "" : backTitle;
    }

    public void setBackTitle(String backTitle) {
        this.backTitle = backTitle;
    }

    public String getBackUrl() {
        return TextUtils.isEmpty(backUrl) ? "" : backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

}
