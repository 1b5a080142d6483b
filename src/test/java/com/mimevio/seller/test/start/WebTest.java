package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J19 H5 container: the page loads with the seller's credentials and follows the URL rules; J20 simple web page. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Before
    public void newProcess() throws Exception {
        StartFlow.newProcess();
    }

    @Test
    public void h5PageLoadsWithCredentials() throws Exception {
        StartFlow.startFromSplash();
        AccountService.getInstance().login("20001", "tok");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebPageLoader.openWebPage(from, "http://m.shop.example/help", "Help");
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://m.shop.example/help", open.getStringExtra("data://curr_web_app_url"));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        WebView web = ((com.mimevio.seller.reconstract.common.web.views.YmtRefreshWebView)
                page.findViewById(R.id.rl_refresh_web_view)).getWebView();
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertNotNull(loaded);
        assertTrue(loaded, loaded.startsWith("http://m.shop.example/help"));
        assertTrue(loaded, loaded.contains("UserId=20001"));
        assertTrue(loaded, loaded.contains("AccessToken=tok"));
        assertTrue(web.getSettings().getUserAgentString().contains("sellerApp"));

        // URL rules: hasLogin=0 opens login; the jump flag opens another page.
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "http://m.shop.example/cart?hasLogin=0"));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(client.shouldOverrideUrlLoading(web, "http://m.shop.example/other?forBuyerApp_needJumpFlag=1"));
        Intent jump = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals("http://m.shop.example/other?forBuyerApp_needJumpFlag=1", jump.getStringExtra("data://curr_web_app_url"));
    }

    @Test
    public void simplePageLoadsItsUrl() throws Exception {
        StartFlow.startFromSplash();
        Intent open = new Intent().putExtra("extra://curr_url", "http://m.shop.example/rules")
                .putExtra("extra://curr_title", "Rules");
        com.mimevio.seller.reconstract.ui.WebViewActivity page = Robolectric.buildActivity(
                com.mimevio.seller.reconstract.ui.WebViewActivity.class, open).setup().get();
        WebView web = (WebView) page.findViewById(R.id.web_view);
        assertEquals("http://m.shop.example/rules", shadowOf(web).getLastLoadedUrl());
    }
}
