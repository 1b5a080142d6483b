package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.reconstract.common.web.views.YmtRefreshWebView;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * H5 container: the page loads with the seller's credentials and follows the URL rules, and shows between
 * its bars at phone size; simple web page.
 */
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

        // At phone size the page lies below its title bar, which reads the title; no placeholder
        // word shows; the back arrow closes the page.
        View top = page.findViewById(R.id.view_top_bar_web);
        assertTrue(top.getHeight() > 0);
        assertTrue(below(page.findViewById(R.id.rl_refresh_web_view), top));
        assertNotNull(StartFlow.findText(top, "Help"));
        for (String placeholder : new String[]{"网页点击", "位置", "内容", "…"}) {
            assertNull(placeholder, StartFlow.findText(page.getWindow().getDecorView(), placeholder));
        }
        StartFlow.tap(page.findViewById(R.id.rl_top_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void noteDetailShowsBetweenItsBars() throws Exception {
        StartFlow.loggedIn();
        WebViewActivity page = openNote();
        // The page asks for its title bar (with 举报 in its more menu) and the note's bottom bar.
        bridgeCall(page, "titleBar", "{\"visible\":1,\"theme\":0,\"reportIcon\":{\"visible\":1}}");
        bridgeCall(page, "bottomBar", "{\"type\":2,\"visible\":1}");
        assertTrue(StartFlow.awaitAnswers(() -> page.findViewById(R.id.web_bottombar).isShown()
                && ((ViewGroup) page.findViewById(R.id.ll_right_container)).getChildCount() > 0));

        View web = page.findViewById(R.id.rl_refresh_web_view);
        View bottom = page.findViewById(R.id.web_bottombar);
        assertTrue(below(web, page.findViewById(R.id.view_top_bar_web)));
        assertTrue(below(bottom, web));
        assertTrue(bottom.getBottom() <= page.getWindow().getDecorView().getHeight());
        assertNotNull(StartFlow.findText(page.findViewById(R.id.view_top_bar_web), "笔记详情"));
        StartFlow.tap(((ViewGroup) page.findViewById(R.id.ll_right_container)).getChildAt(0));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        assertNotNull(StartFlow.findText(menu.getContentView(), "举报"));
        menu.dismiss();
        // Its 评论 opens the comment input.
        StartFlow.tap(page.findViewById(R.id.comment));
        EditText input = page.findViewById(R.id.et_comment_content);
        assertTrue(input.isShown());
    }

    @Test
    public void homeTitleStaysWithItsPage() throws Exception {
        StartFlow.loggedIn();
        // A page that names its home item shows that name; the next page that names none shows 首页.
        for (String[] home : new String[][]{{",\"title\":\"商城首页\"", "商城首页"}, {"", "首页"}}) {
            WebViewActivity page = openNote();
            bridgeCall(page, "titleBar", "{\"visible\":1,\"theme\":0,\"homeIcon\":{\"visible\":1" + home[0] + "}}");
            ViewGroup right = page.findViewById(R.id.ll_right_container);
            assertTrue(StartFlow.awaitAnswers(() -> right.getChildCount() > 0));
            StartFlow.tap(right.getChildAt(0));
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals(home[1], ((TextView) menu.getContentView().findViewById(R.id.tv_ab_more_item_tip)).getText().toString());
            menu.dismiss();
        }
    }

    @Test
    public void bridgeAnswersThePage() throws Exception {
        StartFlow.loggedIn();
        WebViewActivity page = openNote();
        WebView web = ((YmtRefreshWebView) page.findViewById(R.id.rl_refresh_web_view)).getWebView();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ymtapi://init/");
        bridgeCall(page, "getDeviceInfo", "{}");
        String prefix = "javascript:YmtApi._handleMessageFromNative('";
        assertTrue(StartFlow.awaitAnswers(() -> shadowOf(web).getLastLoadedUrl().startsWith(prefix)));
        // The page reads the answer's data as strict JSON, as JSON.parse does.
        String sent = shadowOf(web).getLastLoadedUrl();
        JsonObject message = new Gson().getAdapter(JsonObject.class).fromJson(
                sent.substring(prefix.length(), sent.length() - 3).replace("\\\\", "\\"));
        String data = new Gson().getAdapter(JsonObject.class).fromJson(
                message.get("responseData").getAsString()).get("data").getAsString();
        JsonObject info = new Gson().getAdapter(JsonObject.class).fromJson(data);
        assertEquals(android.os.Build.BRAND, info.get("brand").getAsString());
        assertEquals("Android", info.get("phoneType").getAsString());

        // A picture upload the server refuses is told to the seller.
        File photo = new File(page.getCacheDir(), "id.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        bridgeCall(page, "uploadImage", "{\"localId\":\"" + photo.getPath() + "\",\"url\":\"http://m.shop.example/none\"}");
        assertTrue(StartFlow.await(() -> "上传失败。".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Whether lower starts where upper ends or further down, both with an area. */
    private static boolean below(View lower, View upper) {
        int[] l = new int[2];
        int[] u = new int[2];
        lower.getLocationInWindow(l);
        upper.getLocationInWindow(u);
        return lower.getHeight() > 0 && upper.getHeight() > 0 && l[1] >= u[1] + upper.getHeight();
    }

    /** The page's bridge hands over one call (handler, JSON data), as the page's queue does. */
    /** The note page, opened as the diary list opens it. */
    private static WebViewActivity openNote() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DiaryUtils.openDiaryDetail(from, "5001", "1");
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static void bridgeCall(WebViewActivity page, String handler, String data) {
        WebView web = ((YmtRefreshWebView) page.findViewById(R.id.rl_refresh_web_view)).getWebView();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ymtapi://return/_fetchQueue/[{\"handlerName\":\""
                + handler + "\",\"data\":" + data + ",\"callbackId\":\"cb_1\"}]");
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
