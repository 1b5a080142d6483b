package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.Flow.rows;
import static com.mimevio.seller.test.homemine.HomeMineFlow.await;
import static com.mimevio.seller.test.homemine.HomeMineFlow.awaitStarted;
import static com.mimevio.seller.test.homemine.HomeMineFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.reconstract.notification.NotificationTabType;
import com.mimevio.seller.reconstract.notification.model.NotificationEntity;
import com.mimevio.seller.reconstract.notification.ui.NotificationActivity;
import com.mimevio.seller.reconstract.notification.ui.NotificationListFragment;
import com.mimevio.seller.test.Flow;
import com.mimevio.stub.StubServer;
import com.tortanix.framework.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Notification centre: a tab lists its announcements; opening one shows its page and marks it read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void openingAnAnnouncementMarksItRead() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        // The main frame starts the push client, whose client id the app stores.
        Robolectric.buildActivity(UIFrameActivity.class).setup();
        SharedUtil settings = SharedUtil.newInstance(RuntimeEnvironment.getApplication());
        assertTrue(await(() -> settings.getString("GETUI_PUSH_CLIENT_ID") != null));
        // The "rules" tab (index 2, AnnType 2) holds one announcement.
        Intent open = new Intent().putExtra("TAB_TYPE", 2);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        ListView rules = list(activity, NotificationTabType.PLATFORM_RULES);
        assertTrue(await(() -> rows(rules) == 1));
        NotificationEntity row = (NotificationEntity) rules.getAdapter().getItem(rules.getHeaderViewsCount());
        assertEquals("A102", row.AnnId);
        assertEquals(Boolean.FALSE, row.IsRead);

        tap(rules.getChildAt(rules.getHeaderViewsCount() - rules.getFirstVisiblePosition()));
        Intent web = awaitStarted(activity);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Its page's address carries the client id in its query.
        Uri address = Uri.parse(web.getStringExtra("data://curr_web_app_url"));
        assertEquals("/ann/102", address.getPath());
        assertEquals(settings.getString("GETUI_PUSH_CLIENT_ID"), address.getQueryParameter("ClientId"));
        // The top bar's back target holds its arrow (behind it a plain backdrop, no words) and
        // closes the page. (Clicked, not tapped: activity_web_view lays the bar out below the
        // full-height web view.)
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertNull(HomeMineFlow.findText(page.getWindow().getDecorView(), "网页置顶返回"));
        View back = page.findViewById(R.id.rl_top_back);
        assertTrue(back.getHeight() > 0);
        assertSame(back, page.findViewById(R.id.iv_web_top_back).getParent());
        back.performClick();
        assertTrue(page.isFinishing());
        assertTrue(await(() -> Boolean.TRUE.equals(row.IsRead)));
        JsonObject stored = HomeMineFlow.findIn(HomeMineFlow.data(stub, "announcements"), "AnnId", "A102");
        assertTrue(stored.getAsJsonArray("ReadBy").toString().contains(HomeMineFlow.SELLER));

        // Rules: the "all" tab lists every announcement, newest first.
        ListView all = list(activity, NotificationTabType.All_NOTIFICATION);
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(0);
        assertTrue(await(() -> rows(all) == 4));
        assertEquals("A101", ((NotificationEntity) all.getAdapter().getItem(all.getHeaderViewsCount())).AnnId);
    }

    @Test
    public void closingTheScreenWhileItsListLoadsKeepsTheAppAlive() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        // The first tab asks for its list; the system closes the screen before the stub answers.
        synchronized (stub) {
            ActivityController<NotificationActivity> screen = Robolectric.buildActivity(NotificationActivity.class, new Intent()).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(41));
            screen.pause().stop().destroy();
        }
        assertTrue(Flow.awaitAnswers(() -> true));
    }

    private static ListView list(NotificationActivity activity, NotificationTabType type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotificationListFragment && type.name.equals(((NotificationListFragment) f).getTitle())) {
                return ((PullToRefreshListView) f.getView().findViewById(R.id.list_view)).getRefreshableView();
            }
        }
        throw new AssertionError("no tab " + type.name);
    }
}
