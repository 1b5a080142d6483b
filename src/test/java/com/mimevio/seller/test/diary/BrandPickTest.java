package com.mimevio.seller.test.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.reconstract.common.web.views.YmtRefreshWebView;
import com.mimevio.seller.reconstract.diary.ui.activity.CountryListActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryBrandActivity;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Pick a brand or a country from an H5 page (its bridge calls noteBrand / countryList); the pick goes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class BrandPickTest {

    /** An H5 note page, as the app opens it. */
    private static WebViewActivity notePage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebPageLoader.openWebPage(from, "http://m.shop.example/note/publish", "发笔记");
        Intent open = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
    }

    /** What the page's last bridge call got back (the script the app ran in the page), once its bridge is up. */
    private static String answer(WebViewActivity page) {
        WebView web = ((YmtRefreshWebView) page.findViewById(R.id.rl_refresh_web_view)).getWebView();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ymtapi://init/");
        return shadowOf(web).getLastLoadedUrl();
    }

    private static int rows(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    @Test
    public void pickedBrandGoesBackToTheNotePage() throws Exception {
        DiaryFlow.loggedIn();
        WebViewActivity page = notePage();
        Intent open = DiaryFlow.bridgeCall(page, "noteBrand", "{}");
        assertEquals(DiaryBrandActivity.class.getName(), open.getComponent().getClassName());
        DiaryBrandActivity brands = Robolectric.buildActivity(DiaryBrandActivity.class, open).setup().get();
        ListView list = brands.findViewById(R.id.list_view);
        // Three brands that have notes, each under its letter: A, Aesop, C, Clarins, L, L'Occitane.
        assertTrue(DiaryFlow.await(() -> rows(list) == 6));
        assertEquals("A", list.getAdapter().getItem(0));
        assertEquals("CClarins@,@302", list.getAdapter().getItem(3));

        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        assertTrue(brands.isFinishing());
        DiaryFlow.settle();
        String answer = answer(page);
        assertTrue(answer, answer.contains("cb_1") && answer.contains("Clarins") && answer.contains("302"));
    }

    @Test
    public void brandListIsFetchedAgainADayAfterItsLastFetch() throws Exception {
        StubServer stub = DiaryFlow.loggedIn();
        WebViewActivity page = notePage();
        // Opened now, 23 h later (from the cache) and 25 h after the first fetch.
        try {
            for (int hours : new int[] {0, 23, 2}) {
                DiaryFlow.later(hours);
                ListView list = Robolectric.buildActivity(DiaryBrandActivity.class,
                        DiaryFlow.bridgeCall(page, "noteBrand", "{}")).setup().get().findViewById(R.id.list_view);
                assertTrue(DiaryFlow.await(() -> rows(list) == 6));
            }
        } finally {
            DiaryFlow.later(-25);
        }
        assertEquals(2, stub.requests("api/tag/GetHaveNoteBrandList").size());
    }

    @Test
    public void filteringWhileTypingKeepsTheShownListWhole() throws Exception {
        DiaryFlow.loggedIn();
        DiaryBrandActivity brands = Robolectric.buildActivity(DiaryBrandActivity.class,
                DiaryFlow.bridgeCall(notePage(), "noteBrand", "{}")).setup().get();
        ListView list = brands.findViewById(R.id.list_view);
        assertTrue(DiaryFlow.await(() -> rows(list) == 6));

        // The list is rebuilt off the main thread; hold that work to see the list meanwhile.
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ((EditText) brands.findViewById(R.id.et_filter)).setText("occ");
        assertTrue(DiaryFlow.await(() -> !held.isEmpty()));
        held.remove(0).run();
        // Until the main thread takes the new rows, the adapter still holds what the list shows.
        assertEquals(list.getCount(), list.getAdapter().getCount());
        assertTrue(DiaryFlow.await(() -> rows(list) == 2));
        assertEquals("LL'Occitane@,@303", list.getAdapter().getItem(1));
    }

    @Test
    public void pickedCountryGoesBackToTheNotePageAfterALogin() throws Exception {
        DiaryFlow.loggedIn();
        WebViewActivity page = notePage();
        Intent open = DiaryFlow.bridgeCall(page, "countryList", "{}");
        assertEquals(CountryListActivity.class.getName(), open.getComponent().getClassName());
        CountryListActivity countries = Robolectric.buildActivity(CountryListActivity.class, open).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) countries.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(DiaryFlow.await(() -> rows(list) == 3));
        assertEquals("中国", list.getAdapter().getItem(0));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(countries.isFinishing());
        DiaryFlow.settle();
        String answer = answer(page);
        assertTrue(answer, answer.contains("cb_1") && answer.contains("中国"));

        AccountService.getInstance().logout();
        assertEquals(LoginActivity.class.getName(),
                DiaryFlow.bridgeCall(notePage(), "countryList", "{}").getComponent().getClassName());
    }
}
