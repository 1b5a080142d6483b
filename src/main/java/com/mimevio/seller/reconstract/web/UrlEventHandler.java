/*
 * Turns web-page events into screen launches using the context it is given. A login event opens
 * the login screen. A jump event opens the common web view activity with the URL, title and share
 * picture, plus a comment type of -1 and an empty comment id. Every launch from a jump event goes
 * through the package-private startActivity method.
 */
package com.mimevio.seller.reconstract.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.util.ActivityHelper;

public class UrlEventHandler {

    private Context context;

    public UrlEventHandler(Context context) {
        this.context = context;
    }

    public void onLoginEvent() {
        ActivityHelper.startActivity(context, LoginActivity.class);
    }

    public void onJumpEvent(String url, String title, String sharePic) {
        // The URL is parsed only to read its ShowAnim query parameter.
        Uri uri = Uri.parse(url);
        int commentType = -1;
        String commentId = "";
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra("data://curr_web_app_url", url);
        intent.putExtra("data://curr_web_app_share_pic", sharePic);
        intent.putExtra("data://curr_web_app_title", title);
        String showAnim = uri.getQueryParameter("ShowAnim");
        if (!TextUtils.isEmpty(showAnim) && showAnim.equals("1")) {
            Activity acitivity = ((Activity) context);
        }
        intent.putExtra("data://curr_web_app_url", url);
        intent.putExtra("data://curr_web_app_title", title);
        intent.putExtra("data://curr_web_app_share_pic", sharePic);
        // Each jump passes the fixed values -1 and "" here, because nothing in this method reads
        // comment data from the URL.
        intent.putExtra("data://curr_webapp_comment_type", commentType);
        intent.putExtra("data://curr_webapp_comment_id", commentId);
        startActivity(intent);
    }

    /**
     * Launches through the context given to the constructor, so the new screen starts from that
     * context.
     */
    void startActivity(Intent intent) {
        context.startActivity(intent);
    }
}
