package com.mimevio.seller.test.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.UIPager;

import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.adapter.LivesAdapter;
import com.mimevio.seller.reconstract.live.manager.LiveAction;
import com.mimevio.seller.reconstract.live.manager.LiveItemStateButtonViewController;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.models.LiveThemeEntity;
import com.mimevio.seller.reconstract.live.ui.ChooseLiveThemeActivity;
import com.mimevio.seller.reconstract.live.ui.ChooseLiveTypeActivity;
import com.mimevio.seller.reconstract.live.ui.CreateLiveActivity;
import com.mimevio.seller.reconstract.live.ui.EditLiveActivity;
import com.mimevio.seller.reconstract.live.ui.LiveDetailActivity;
import com.mimevio.seller.reconstract.live.ui.LiveActivity;
import com.mimevio.seller.reconstract.live.ui.LiveFragment;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Browse the live sales, end / close / delete one, share one, the right to start a new one. */
@RunWith(RobolectricTestRunner.class)
public class LiveSalesTest {

    @Test
    public void listsLivesThenEndsAndDeletes() throws Exception {
        StubServer stub = Flow.loggedIn();
        LiveActivity page = Robolectric.buildActivity(LiveActivity.class).setup().get();
        LiveFragment fragment = (LiveFragment) page.getSupportFragmentManager().getFragments().get(0);
        LivesAdapter adapter = Flow.get(fragment, "adapter");
        assertTrue(Flow.await(() -> adapter.getCount() == 2));
        LiveEntity onAir = find(adapter, "3001");
        assertEquals(0, onAir.ActivityState);
        assertEquals(1, find(adapter, "3002").ActivityState);
        // A row tells how long its live runs: 3002 from 9:00 to 18:00.
        assertEquals("共9小时", ((TextView) row(fragment, "3002").findViewById(R.id.live_diff_time_view)).getText().toString());
        // On air: edit, add, share, end; ended: delete only.
        assertEquals(4, LiveItemStateButtonViewController.getActions(onAir).size());
        assertEquals(1, LiveItemStateButtonViewController.getActions(find(adapter, "3002")).size());

        // A finger on the row on air opens its detail.
        Flow.tap(shownRow(fragment, "恒隆广场冬季上新"));
        Intent detail = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3001", ((LiveEntity) detail.getSerializableExtra("LIVE_INFOR_DATA")).ActivityId);

        // End the live on air: confirm, the server ends it and the list reloads with the new state.
        LiveItemStateButtonViewController controller = Flow.get(fragment, "itemStateButtonViewController");
        controller.onInteraction(LiveAction.creatLiveAction("结束", LiveAction.END_LIVE).setData(onAir));
        Flow.clickInDialog("是哒");
        assertTrue(Flow.await(() -> find(adapter, "3001") != null && find(adapter, "3001").ActivityState == 1));

        // Delete the ended one: the row goes and the server forgets it.
        controller.onInteraction(LiveAction.creatLiveAction("删除", LiveAction.DELETE_LIVE).setData(find(adapter, "3002")));
        Flow.clickInDialog("是哒");
        assertTrue(Flow.await(() -> find(adapter, "3002") == null));
        assertNull(stub.find("lives", "ActivityId", "3002"));
    }

    @Test
    public void aSwipedListsRowsAnswerAFinger() throws Exception {
        StubServer stub = Flow.loggedIn();
        // Twelve more lives on air, so that the list re-uses its rows.
        Flow.copies(stub, "lives", "ActivityId", "3001", 3101, 12);
        UIFrameActivity frame = Robolectric.buildActivity(UIFrameActivity.class).setup().get();
        ListView list = lives(frame);
        for (int i = 0; i < 3; i++) {
            Flow.swipe(list, 0.8f, 0.2f);
        }
        // 编辑 on each bar shown whole opens the edit page of its row's live.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (InteractiveLiveTest.whole(row.findViewById(R.id.live_action_view))) {
                Flow.tap(Flow.findText(row, "编辑"));
                Intent edit = org.robolectric.Shadows.shadowOf(frame).getNextStartedActivity();
                assertEquals(((LiveEntity) list.getItemAtPosition(list.getPositionForView(row))).ActivityId,
                        ((LiveEntity) edit.getSerializableExtra(EditLiveActivity.LIVE_INFO)).ActivityId);
            }
        }
    }

    /** The frame's 直播 tab, tapped, once its list shows rows. */
    static ListView lives(UIFrameActivity frame) throws InterruptedException {
        android.widget.TabHost tabs = frame.findViewById(android.R.id.tabhost);
        Flow.tap(tabs.getTabWidget().getChildTabViewAt(UIPager.LIVE.getPagerIndex()));
        ListView list = ((PullToRefreshListView) frame.findViewById(R.id.lives)).getRefreshableView();
        assertTrue(Flow.await(() -> Flow.rows(list) > 0 && list.getChildCount() > 1));
        return list;
    }

    @Test
    public void onlyEndedLivesCanBeDeletedAndClosingAnUpcomingOneVoidsIt() throws Exception {
        StubServer stub = Flow.loggedIn();
        final String[] failed = new String[1];
        AboutLiveRequest.deleteLiveing("3001", callback(failed));
        assertTrue(Flow.await(() -> failed[0] != null));
        assertEquals("直播未结束，不能删除", failed[0]);
        assertNotNull(stub.find("lives", "ActivityId", "3001"));

        stub.find("lives", "ActivityId", "3001").addProperty("StartTime", "2030-01-01 10:00:00");
        final String[] closed = new String[1];
        AboutLiveRequest.closeLiveing("3001", callback(closed));
        assertTrue(Flow.await(() -> closed[0] != null));
        assertEquals("ok", closed[0]);
        assertEquals("3", Flow.field(stub, "lives", "ActivityId", "3001", "ClosedState"));
    }

    @Test
    public void startingALiveNeedsTheRight() throws Exception {
        StubServer stub = Flow.loggedIn();
        LiveActivity page = Robolectric.buildActivity(LiveActivity.class).setup().get();
        LivesAdapter lives = Flow.get(page.getSupportFragmentManager().getFragments().get(0), "adapter");
        assertTrue(Flow.await(() -> lives.getCount() == 2));
        ChooseLiveTypeActivity.open(page);
        Intent next = Flow.awaitStarted(page);
        assertNotNull(next);
        assertEquals(ChooseLiveTypeActivity.class.getName(), next.getComponent().getClassName());

        // With as many open lives as allowed, the server's prompt is shown and nothing opens.
        stub.data("liveConfig").addProperty("MaxOpenLives", 1);
        ChooseLiveTypeActivity.open(page);
        assertTrue(Flow.await(() -> "同时进行和即将开始的直播最多1场".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(org.robolectric.Shadows.shadowOf(page).getNextStartedActivity());

        // 精品扫货现场 leads to the themes; a tap on one opens the form with that theme, whose video
        // part asks 店面 or 试穿 and tells of a missing type only once the form is sent.
        ChooseLiveTypeActivity types = Robolectric.buildActivity(ChooseLiveTypeActivity.class, next).setup().get();
        assertNull(Flow.findText(types.getWindow().getDecorView(), "高品质直播"));
        Flow.tap(Flow.findText(types.getWindow().getDecorView(), "精品扫货现场"));
        Intent themesIntent = org.robolectric.Shadows.shadowOf(types).getNextStartedActivityForResult().intent;
        ChooseLiveThemeActivity themes = Robolectric.buildActivity(ChooseLiveThemeActivity.class, themesIntent).setup().get();
        assertTrue(Flow.await(() -> Flow.findText(themes.getWindow().getDecorView(), "箱包专场") != null));
        Flow.tap(Flow.findText(themes.getWindow().getDecorView(), "箱包专场"));
        Intent form = org.robolectric.Shadows.shadowOf(themes).getNextStartedActivityForResult().intent;
        LiveThemeEntity theme = (LiveThemeEntity) form.getSerializableExtra(CreateLiveActivity.LIVE_THEME);
        assertEquals("箱包专场", theme.ThemeName);
        CreateLiveActivity create = Robolectric.buildActivity(CreateLiveActivity.class, form).setup().get();
        TextView address = create.findViewById(R.id.address_textview);
        assertTrue(Flow.await(() -> address.getText().length() > 0));
        CheckBox tryOn = create.findViewById(R.id.video_type_try_on);
        assertEquals("店面", ((CheckBox) create.findViewById(R.id.video_type_shop)).getText().toString());
        assertEquals("试穿", tryOn.getText().toString());
        View error = create.findViewById(R.id.error_tip_view);
        assertFalse(error.isShown());
        Flow.tap(create.findViewById(R.id.create_or_update_live_view));
        assertTrue(error.isShown());
        Flow.tap(tryOn);
        assertTrue(tryOn.isChecked());
        Flow.tap(create.findViewById(R.id.create_or_update_live_view));
        assertFalse(error.isShown());
    }

    @Test
    public void sharesOnlyALiveThatShowsProducts() throws Exception {
        StubServer stub = Flow.loggedIn();
        LiveActivity page = Robolectric.buildActivity(LiveActivity.class).setup().get();
        LiveFragment fragment = (LiveFragment) page.getSupportFragmentManager().getFragments().get(0);
        LivesAdapter adapter = Flow.get(fragment, "adapter");
        assertTrue(Flow.await(() -> adapter.getCount() == 2));
        LiveItemStateButtonViewController controller = Flow.get(fragment, "itemStateButtonViewController");
        String refusal = "哈尼，扫货开始后，且在神器展示后才能分享";

        // Nothing on sale yet: the seller is told why it cannot be shared.
        controller.onInteraction(LiveAction.creatLiveAction("分享", LiveAction.SHARE_LIVE).setData(find(adapter, "3001")));
        assertTrue(Flow.await(() -> refusals(refusal) == 1));

        // With a product on sale the share goes ahead.
        stub.find("products", "ProductId", "5001").add("ActivityIds", com.google.gson.JsonParser.parseString("[\"3001\"]"));
        stub.find("products", "ProductId", "5001").add("LiveTabs", com.google.gson.JsonParser.parseString("{\"3001\":2}"));
        controller.onInteraction(LiveAction.creatLiveAction("分享", LiveAction.SHARE_LIVE).setData(find(adapter, "3001")));
        assertTrue(Flow.await(() -> stub.requests("api/activity/IsShareActivity").size() == 2));
        assertEquals(1, refusals(refusal));
    }

    private static int refusals(String text) {
        int n = 0;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (Flow.findText(d.getWindow().getDecorView(), text) != null) {
                n++;
            }
        }
        return n;
    }

    static LiveEntity find(LivesAdapter adapter, String id) {
        for (int i = 0; i < adapter.getCount(); i++) {
            LiveEntity e = (LiveEntity) adapter.getItem(i);
            if (id.equals(e.ActivityId)) {
                return e;
            }
        }
        return null;
    }

    /** The row the list shows for the live of this title. */
    static View shownRow(LiveFragment fragment, String title) {
        View row = Flow.findText(fragment.getView().findViewById(R.id.lives), title);
        while (row.getId() != R.id.item_live_info_layout) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The list row the fragment's adapter builds for the live. */
    static View row(LiveFragment fragment, String id) {
        LivesAdapter adapter = Flow.get(fragment, "adapter");
        ListView list = ((PullToRefreshListView) fragment.getView().findViewById(R.id.lives)).getRefreshableView();
        return adapter.getView(adapter.getList().indexOf(find(adapter, id)), null, list);
    }

    private static DataCallBack callback(final String[] out) {
        return new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                out[0] = "ok";
            }

            @Override
            public void onFailed(String msg) {
                out[0] = msg;
            }
        };
    }
}
