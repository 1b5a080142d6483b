/*
 * Base activity for web pages. It copies launch settings from intent extras into protected fields
 * that subclasses read. Each instance gets a random page id, and a logged-in account is copied
 * into the shared WebContextItem. Activity results go first to the upload manager so image-picker
 * replies reach the web layer. Closing always reports RESULT_OK to the caller.
 */
package com.mimevio.seller.reconstract.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.tortanix.framework.app.App;
import com.tortanix.framework.ui.topbar.TopBar;
import com.tortanix.framework.web.manager.WebUploadManager;
import com.tortanix.framework.web.model.WebContextItem;

import java.util.UUID;

public class BaseWebViewActivity extends Activity {

    protected String url;
    protected String title;
    protected boolean appenParams;
    protected boolean isHobby;
    protected boolean showMsg;
    protected String sharePicUrl;
    protected boolean enableCache;
    protected int requestCode;
    protected String pageId;
    protected TopBar topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.get().inject(this);
        // Dependencies are injected before initParams, so the fields are ready when the parameters
        // are read.
        initParams();
    }

    /**
     * Missing extras fall back to these defaults: appenParams and enableCache become true, the
     * other booleans false, requestCode 0 and the strings null.
     */
    void initParams() {
        Intent intent = getIntent();
        this.url = intent.getExtras().getString("data://curr_web_app_url");
        this.title = intent.getStringExtra("data://curr_web_app_title");
        this.isHobby = intent.getExtras().getBoolean("data://is_hobby", false);
        this.showMsg = intent.getExtras().getBoolean("data://is_show_msg", false);
        this.sharePicUrl = intent.getExtras().getString("data://curr_web_app_share_pic");
        this.appenParams = intent.getExtras().getBoolean("data://curr_append_params", true);
        this.enableCache = intent.getExtras().getBoolean("data://curr_enable_cache", true);
        this.requestCode = intent.getExtras().getInt("data://curr_request_code");
        this.pageId = UUID.randomUUID().toString();
        // finish() only marks the activity to close; this method still goes on to sync the login
        // state.
        if (TextUtils.isEmpty(url)) {
            this.finish();
        }

        syncLoginStatus();
    }

    private void syncLoginStatus() {
        AccountService account = AccountService.getInstance();
        if (account.isLogined()) {
            WebContextItem.getInstance().login(account.getUserId(),
                    account.getAccessToken());
        }
    }

    protected boolean isSamePageId(Object pid) {
        // A null pid is compared as "", and a random UUID string is never empty, so null always
        // gives false. Any other object matches only if its toString() equals this instance's
        // UUID.
        return pageId.equals(pid == null ? "" : pid.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The upload manager sees the result before the superclass handles it.
        WebUploadManager.getInstance().onImageChooserResult(this, requestCode,
                resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // Closing by any route, Back included, reports RESULT_OK, so the caller cannot tell a
        // cancel from a completion.
        this.setResult(Activity.RESULT_OK);
        super.finish();
    }
}
