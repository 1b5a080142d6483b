/*
 * Extends the base web view client so each page URL fills a PageRequestParams. After the base
 * parsing, the note id, note version, show-more flag, back title and back URL are copied from the
 * query string onto that params object. The base class gets PageRequestParams as its params type
 * and UrlRewriteManager as its URL rewriter, both built when its hooks ask for them.
 */
package com.mimevio.seller.reconstract.web;

import android.net.Uri;

import com.tortanix.framework.web.manager.AbstractUrlRewriter;
import com.tortanix.framework.web.manager.BaseWebViewClientWrapper;
import com.tortanix.framework.web.manager.BaseWebViewManager;
import com.tortanix.framework.web.model.BasePageRequestParams;

public class WebViewClientWrapper extends BaseWebViewClientWrapper {

    public WebViewClientWrapper(BaseWebViewManager wm) {
        super(wm);
    }

    @Override
    public PageRequestParams parseRequestParams(String url) {
        PageRequestParams params = (PageRequestParams)super.parseRequestParams(url);
        Uri uri = Uri.parse(url);
        // Keys are matched exactly as written, and Uri.getQueryParameter returns null for an
        // absent key, so a missing parameter reaches its setter as null.
        String noteId = uri.getQueryParameter("NoteId");
        String noteVersion = uri.getQueryParameter("NoteVersion");
        String showMore = uri.getQueryParameter("ShowMore");
        String backTitle = uri.getQueryParameter("BackTitle");
        String backUrl = uri.getQueryParameter("BackUrl");
        params.setNoteId(noteId);
        params.setNoteVersion(noteVersion);
        params.setShowMore(showMore);
        params.setBackTitle(backTitle);
        params.setBackUrl(backUrl);
        return params;
    }

    @Override
    protected BasePageRequestParams getRequestParams() {
        return new PageRequestParams();
    }

    @Override
    protected AbstractUrlRewriter getRewriteManager() {
        // A new rewriter is built on each call and bound to the inherited web view manager.
        return new UrlRewriteManager(wvManager);
    }
}
