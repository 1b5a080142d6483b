package com.mimevio.seller.test.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.interactivelive.adapter.InteractiveLiveAdapter;
import com.mimevio.seller.reconstract.live.interactivelive.adapter.InteractiveProductListAdapter;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveHttpManager;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveAction;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveUtils;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveEntity;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveProduct;
import com.mimevio.seller.reconstract.live.interactivelive.ui.CreateOrEditInteractiveLiveActivity;
import com.mimevio.seller.reconstract.live.interactivelive.ui.InteractiveLiveActivity;
import com.mimevio.seller.reconstract.live.interactivelive.ui.ManageInteractiveProductActivity;
import com.mimevio.seller.reconstract.live.interactivelive.ui.ManageInteractiveProductFragment;
import com.mimevio.seller.reconstract.txlive.ExInterruptLiveId;
import com.mimevio.seller.reconstract.txlive.RecordLiveActivity;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** List and manage interactive lives, edit one, its products, broadcast (and report) it, resume. */
@RunWith(RobolectricTestRunner.class)
public class InteractiveLiveTest {

    @Test
    public void listsThenClosesAndDeletesButKeepsAPausedOne() throws Exception {
        StubServer stub = Flow.loggedIn();
        InteractiveLiveActivity page = Robolectric.buildActivity(InteractiveLiveActivity.class).setup().get();
        InteractiveLiveAdapter adapter = Flow.get(page, "adapter");
        assertTrue(Flow.await(() -> adapter.getCount() == 5));
        InteractiveLiveEntity upcoming = find(adapter, "7001");
        assertEquals(0, upcoming.LiveStatus);

        adapter.handleAction(InteractiveLiveAction.creatLiveAction("关闭", 7), upcoming);
        Flow.clickInDialog("关闭直播");
        assertTrue(Flow.await(() -> find(adapter, "7001") != null && find(adapter, "7001").LiveStatus == 8));

        adapter.handleAction(InteractiveLiveAction.creatLiveAction("删除直播", 8), find(adapter, "7001"));
        Flow.clickInDialog("删除直播");
        assertTrue(Flow.await(() -> find(adapter, "7001") == null));
        assertNull(stub.find("interactiveLives", "Id", "7001"));

        // A paused live is not over, so it cannot be deleted.
        adapter.handleAction(InteractiveLiveAction.creatLiveAction("删除直播", 8), find(adapter, "7002"));
        Flow.clickInDialog("删除直播");
        assertTrue(Flow.await(() -> "直播未结束，不能删除".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(stub.find("interactiveLives", "Id", "7002"));
    }

    @Test
    public void aSwipedListShowsEachLiveItsOwnMenu() throws Exception {
        StubServer stub = Flow.loggedIn();
        InteractiveLiveActivity page = Robolectric.buildActivity(InteractiveLiveActivity.class).setup().get();
        assertTrue(Flow.await(() -> ((InteractiveLiveAdapter) Flow.get(page, "adapter")).getCount() == 5));
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) page.findViewById(R.id.listView)).getRefreshableView();
        android.view.View upcomingRow = list.getChildAt(0);
        // A finger swipes the list up: the upcoming live's row leaves the screen and comes back for the live closed by force.
        Flow.swipe(list, 0.8f, 0.2f);
        android.widget.GridView bar = upcomingRow.findViewById(R.id.action_view);
        assertEquals("7004", ((InteractiveLiveEntity) bar.getTag()).Id);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.GridView each = list.getChildAt(i).findViewById(R.id.action_view);
            assertEquals(menu(each, false), menu(each, true));
        }
        assertEquals("|直播数据|商品管理|删除直播|", menu(bar, true));
        // Each entry of that menu answers a finger.
        Flow.tap(Flow.findText(bar, "直播数据"));
        android.content.Intent data = Flow.awaitStarted(page);
        assertEquals(com.mimevio.seller.reconstract.common.web.ui.WebViewActivity.class.getName(), data.getComponent().getClassName());
        assertTrue(data.getExtras().toString().contains("live/data?LiveId=7004"));
        Flow.tap(Flow.findText(bar, "删除直播"));
        assertTrue(Flow.clickInDialog("删除直播"));
        assertTrue(Flow.await(() -> stub.find("interactiveLives", "Id", "7004") == null));
    }

    /** The bar's entries as its adapter holds them, or as it shows them. */
    private static String menu(android.widget.GridView bar, boolean shown) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bar.getAdapter().getCount(); i++) {
            b.append(!shown ? ((InteractiveLiveAction) bar.getAdapter().getItem(i)).operationName
                    : i < bar.getChildCount() ? ((android.widget.TextView) bar.getChildAt(i).findViewById(R.id.op_name_view)).getText() : "").append('|');
        }
        return b.toString();
    }

    /** True when the whole view shows on screen. */
    static boolean whole(android.view.View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        return v != null && v.getLocalVisibleRect(r) && r.height() == v.getHeight();
    }

    @Test
    public void editsAnUpcomingLiveAndLimitsNewOnes() throws Exception {
        StubServer stub = Flow.loggedIn();
        InteractiveLiveEntity live = new Gson().fromJson(stub.find("interactiveLives", "Id", "7001"), InteractiveLiveEntity.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreateOrEditInteractiveLiveActivity.class)
                .putExtra(CreateOrEditInteractiveLiveActivity.INTERACTIVE_LIVE_DATA, live);
        CreateOrEditInteractiveLiveActivity page = Robolectric.buildActivity(CreateOrEditInteractiveLiveActivity.class, open).setup().get();
        android.widget.TextView address = page.findViewById(R.id.address_textview);
        assertTrue(Flow.await(() -> address.getText().length() > 0));
        // The seller types the title in its field, then sets the times.
        Flow.tap(page.findViewById(R.id.live_title));
        ((EditText) page.findViewById(R.id.live_title)).setText("三款通勤包对比");
        // The times move on spinners, each column whole on screen: both a day on, the start a minute too.
        Flow.tap(page.findViewById(R.id.choose_live_begin_date_layout));
        for (String name : new String[] {"year", "month", "day", "hour", "minute"}) {
            android.view.View spinner = column(name);
            int[] at = new int[2];
            spinner.getLocationOnScreen(at);
            assertTrue(name, spinner.isShown() && spinner.getWidth() > 0 && at[0] >= 0 && at[0] + spinner.getWidth() <= spinner.getRootView().getWidth());
        }
        Flow.tap(column("day"), 0.5f, 5 / 6f);
        Flow.tap(column("minute"), 0.5f, 5 / 6f);
        Flow.tap(popup().findViewById(R.id.submint_button));
        Flow.tap(page.findViewById(R.id.choose_live_end_date_layout));
        Flow.tap(column("day"), 0.5f, 5 / 6f);
        Flow.tap(popup().findViewById(R.id.submint_button));
        Flow.tap(page.findViewById(R.id.create_or_update_live_view));
        assertTrue(Flow.await(page::isFinishing));
        assertEquals("三款通勤包对比", Flow.field(stub, "interactiveLives", "Id", "7001", "LiveTitle"));
        assertEquals("2030-06-02 20:01:00", Flow.field(stub, "interactiveLives", "Id", "7001", "StartTime"));
        assertEquals("2030-06-02 22:00:00", Flow.field(stub, "interactiveLives", "Id", "7001", "EndTime"));

        // One upcoming live is allowed next to another; a third is refused before the form opens.
        InteractiveLiveActivity list = Robolectric.buildActivity(InteractiveLiveActivity.class).setup().get();
        assertTrue(Flow.await(() -> ((InteractiveLiveAdapter) Flow.get(list, "adapter")).getCount() == 5));
        InteractiveLiveUtils.creatInteractive(list);
        assertNotNull(Flow.awaitStarted(list));
        stub.find("interactiveLives", "Id", "7002").addProperty("LiveStatus", 0);
        stub.find("interactiveLives", "Id", "7002").addProperty("StartTime", "2030-07-01 20:00:00");
        InteractiveLiveUtils.creatInteractive(list);
        assertTrue(Flow.await(() -> "未开始的直播最多2场".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void createsAnInteractiveLiveWithItsChatRoom() throws Exception {
        StubServer stub = Flow.loggedIn();
        int before = stub.list("interactiveLives").size();
        CreateOrEditInteractiveLiveActivity page = Robolectric.buildActivity(CreateOrEditInteractiveLiveActivity.class).setup().get();
        // The page opens its chat room and finds its place first.
        android.widget.TextView address = page.findViewById(R.id.address_textview);
        assertTrue(Flow.await(() -> address.getText().length() > 0 && ((com.mimevio.seller.reconstract.live.interactivelive.models
                .InteractiveLiveParams) Flow.get(page, "liveParams")).GroupId != null));
        ((EditText) page.findViewById(R.id.live_title)).setText("开箱三款新包");
        ((EditText) page.findViewById(R.id.live_desc)).setText("直播间逐一开箱，边看边买。");
        CreateLiveTest.result(page, 252, new Intent().putExtra("MALL_DATA", CreateLiveTest.market("803", "国金中心")));
        CreateLiveTest.result(page, com.yalantis.ucrop.UCrop.REQUEST_CROP,
                new Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, android.net.Uri.fromFile(CreateLiveTest.picture())));
        // The trailer as the upload screen hands it back.
        CreateLiveTest.result(page, 1929, new Intent().putExtra("data://VIDEO_PATH", "http://v2.example/trailer.mp4")
                .putExtra("data://VIDEO_THUMBNAIL_PATH", "http://v2.example/trailer.jpg")
                .putExtra("data://VIDEO_TIME_LENGTH", 90000L).putExtra("data://VIDEO_WIDTH", 640).putExtra("data://VIDEO_HEIGHT", 360));
        // With the trailer set, the line under it still reads right.
        assertTrue(page.findViewById(R.id.video_thumb_layout).isShown());
        assertEquals("设置预告短片", ((android.widget.TextView) page.findViewById(R.id.video_tip_view)).getText().toString());
        // The form scrolls down to its date rows; the end row opens the picker.
        Flow.tap(page.findViewById(R.id.choose_live_end_date_layout));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        CreateLiveTest.pickTimes(page, "dateController", 3, 5);
        android.widget.TextView create = page.findViewById(R.id.create_or_update_live_view);
        assertEquals("创建直播", create.getText().toString());
        // The title says what the form makes; the button closes the form, below the dates.
        assertEquals("创建互动直播", ((android.widget.TextView) page.findViewById(R.id.title_textview)).getText().toString());
        assertTrue(create.getTop() >= page.findViewById(R.id.choose_live_end_date_layout).getBottom());
        Flow.tap(create);
        assertTrue(Flow.await(page::isFinishing));
        assertEquals(before + 1, stub.list("interactiveLives").size());
        com.google.gson.JsonObject live = stub.list("interactiveLives").get(before).getAsJsonObject();
        assertEquals("开箱三款新包", live.get("LiveTitle").getAsString());
        assertEquals("国金中心", live.get("LiveAddress").getAsString());
        // The chat room the form opened on the IM side travels with the live.
        assertFalse(live.get("GroupId").getAsString().isEmpty());
        assertNotNull(stub.storedFile(live.get("LiveCover").getAsString()));
    }

    @Test
    public void pausesAProductOfTheLive() throws Exception {
        StubServer stub = Flow.loggedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ManageInteractiveProductActivity.class)
                .putExtra(ManageInteractiveProductActivity.LIVE_ENTITY_ID, "7002")
                .putExtra(ManageInteractiveProductActivity.LIVE_STATUS, 3);
        ActivityController<ManageInteractiveProductActivity> screen =
                Robolectric.buildActivity(ManageInteractiveProductActivity.class, open).setup();
        ManageInteractiveProductActivity page = screen.get();
        ManageInteractiveProductFragment onSale = (ManageInteractiveProductFragment) page.getSupportFragmentManager().getFragments().get(0);
        InteractiveProductListAdapter adapter = Flow.get(onSale, "adapter");
        // 5001 has stock and sells; 5002 has none, so it is on the sold-out tab.
        assertTrue(Flow.await(() -> adapter.getCount() == 1));
        // Only the paused tab of a live on air or paused offers to start selling them together.
        assertFalse(onSale.getView().findViewById(R.id.choose_all_product).isShown());
        for (android.support.v4.app.Fragment tab : page.getSupportFragmentManager().getFragments()) {
            if (Flow.get(tab, "pagerType") == com.mimevio.seller.reconstract.live.interactivelive.manager.LiveProductTabType.PAUSE_SELLE) {
                assertEquals("开始销售", ((android.widget.TextView) tab.getView().findViewById(R.id.batch_join_product)).getText().toString());
                assertTrue(tab.getView().findViewById(R.id.batch_layout).getVisibility() == android.view.View.VISIBLE);
            }
        }
        InteractiveLiveProduct product = adapter.getItem(0);
        assertEquals("5001", product.ProductId);

        adapter.pauseSell(product);
        assertTrue(Flow.await(adapter::isEmpty));
        assertEquals(3, stub.list("interactiveLiveProducts").get(1).getAsJsonObject().get("Status").getAsInt());

        // The live has started, so 排序 only tells why it is closed.
        page.findViewById(R.id.sort_button).performClick();
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertNotNull(Flow.findText(tip.getContentView(), "直播已开始，该功能关闭"));
        assertNull(shadowOf(page).getNextStartedActivity());
        tip.dismiss();

        // A turn of the phone rebuilds the tabs: the paused one again lists 5001 and offers to start selling.
        ManageInteractiveProductFragment paused = (ManageInteractiveProductFragment) screen.recreate().get().getSupportFragmentManager().getFragments().get(2);
        assertTrue(Flow.await(() -> ((InteractiveProductListAdapter) Flow.get(paused, "adapter")).getCount() == 1));
        assertEquals("5001", ((InteractiveProductListAdapter) Flow.get(paused, "adapter")).getItem(0).ProductId);
        assertEquals(android.view.View.VISIBLE, paused.getView().findViewById(R.id.batch_layout).getVisibility());
    }

    @Test
    public void closingTheScreensWhileTheyLoadLeavesNothingListening() throws Exception {
        StubServer stub = Flow.loggedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ManageInteractiveProductActivity.class)
                .putExtra(ManageInteractiveProductActivity.LIVE_ENTITY_ID, "7002")
                .putExtra(ManageInteractiveProductActivity.LIVE_STATUS, 3);
        ActivityController<ManageInteractiveProductActivity> products;
        ActivityController<InteractiveLiveActivity> lives;
        // The system closes both screens (not the back button) before the stub answers their lists.
        synchronized (stub) {
            products = Robolectric.buildActivity(ManageInteractiveProductActivity.class, open).setup();
            lives = Robolectric.buildActivity(InteractiveLiveActivity.class).setup();
            products.pause().stop().destroy();
            lives.pause().stop().destroy();
        }
        assertTrue(Flow.awaitAnswers(() -> true));
        assertFalse(de.greenrobot.event.EventBus.getDefault().isRegistered(products.get()));
        assertFalse(de.greenrobot.event.EventBus.getDefault().isRegistered(lives.get()));
    }

    @Test
    public void aSwipedProductListsRowsAnswerAFinger() throws Exception {
        StubServer stub = Flow.loggedIn();
        // Six more products sell in 7002, so that the list re-uses its rows.
        Flow.copies(stub, "products", "ProductId", "5001", 5101, 6);
        for (int i = 1; i <= 6; i++) {
            com.google.gson.JsonObject row = stub.list("interactiveLiveProducts").get(1).getAsJsonObject().deepCopy();
            row.addProperty("ProductId", String.valueOf(5100 + i));
            stub.list("interactiveLiveProducts").add(row);
        }
        ManageInteractiveProductActivity page = Flow.liveProducts("周末限时秒杀");
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) page.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listView)).getRefreshableView();
        assertTrue(Flow.await(() -> Flow.rows(list) == 7));
        for (int i = 0; i < 3; i++) {
            Flow.swipe(list, 0.8f, 0.2f);
        }
        // 编辑商品 on each bar shown whole opens the edit page of its row's product.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i), bar = row.findViewById(R.id.action_view);
            if (whole(bar)) {
                Flow.tap(Flow.findText(bar, "编辑商品"));
                assertEquals(((InteractiveLiveProduct) list.getItemAtPosition(list.getPositionForView(row))).ProductId,
                        shadowOf(page).getNextStartedActivity().getStringExtra(com.mimevio.seller.reconstract.product.manager.ProductUtils.PRODUCT_ID));
            }
        }
    }

    @Test
    public void resumesAndBroadcastsTheInterruptedLive() throws Exception {
        StubServer stub = Flow.loggedIn();
        final ExInterruptLiveId[] interrupted = new ExInterruptLiveId[1];
        InteractiveHttpManager.getExpectionInterruptLive(new ResultCallback<ExInterruptLiveId>() {
            @Override
            public void onSuccess(ExInterruptLiveId data) {
                interrupted[0] = data;
            }
        });
        assertTrue(Flow.await(() -> interrupted[0] != null));
        assertEquals("7002", interrupted[0].geLiveId());

        InteractiveLiveActivity list = Robolectric.buildActivity(InteractiveLiveActivity.class).setup().get();
        assertTrue(Flow.await(() -> ((InteractiveLiveAdapter) Flow.get(list, "adapter")).getCount() == 5));
        RecordLiveActivity.open(list, interrupted[0].geLiveId());
        Intent room = Flow.awaitStarted(list);
        InteractiveLiveEntity entity = (InteractiveLiveEntity) room.getSerializableExtra("data://RESULT_DATA");
        // The push address came encrypted and was opened with the app's key.
        assertEquals("rtmp://push.live.example/live/7002", entity.PushUrl);

        RecordLiveActivity broadcast = Robolectric.buildActivity(RecordLiveActivity.class, room).setup().get();
        // Nothing goes on air before the seller allows the camera and microphone the screen asks for.
        assertTrue(Flow.awaitAnswers(() -> true));
        assertEquals("3", Flow.field(stub, "interactiveLives", "Id", "7002", "LiveStatus"));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(broadcast).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        broadcast.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertTrue(Flow.await(() -> "2".equals(Flow.field(stub, "interactiveLives", "Id", "7002", "LiveStatus"))));
        assertFalse(broadcast.isFinishing());

        // A buyer in the room says something: it reaches the chat list on screen.
        com.tencent.TIMMessage msg = new com.tencent.TIMMessage();
        msg.setSender("buyer1");
        com.tencent.TIMCustomElem who = new com.tencent.TIMCustomElem();
        who.setData("{\"userId\":\"buyer1\",\"nickName\":\"小美\",\"userAction\":1}".getBytes("UTF-8"));
        msg.addElement(who);
        com.tencent.TIMTextElem text = new com.tencent.TIMTextElem();
        text.setText("{\"msg\":\"黑色还有吗\"}");
        msg.addElement(text);
        com.tencent.TIMManager.getInstance().getConversation(com.tencent.TIMConversationType.Group, entity.GroupId)
                .sendMessage(msg, new com.tencent.TIMValueCallBack<com.tencent.TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(com.tencent.TIMMessage m) {
                    }
                });
        android.widget.BaseAdapter chat = Flow.get(broadcast, "mChatListAdapter");
        assertTrue(Flow.await(() -> chat.getCount() == 1));

        // On air the coupons open; each row is a bare check box beside the coupon's words.
        Flow.tap(broadcast.findViewById(R.id.open_coupon_layout));
        android.widget.ListView coupons = broadcast.findViewById(R.id.live_expand_layout).findViewById(R.id.list_view);
        assertTrue(Flow.await(() -> Flow.rows(coupons) > 0 && coupons.getChildCount() > 0));
        android.widget.CheckBox box = coupons.getChildAt(0).findViewById(R.id.check_box);
        assertEquals("", box.getText().toString());
        // A finger on a coupon's box chooses it; 发送优惠券 then sends it to the room.
        Flow.tap(box);
        assertTrue(((android.widget.CheckBox) coupons.getChildAt(0).findViewById(R.id.check_box)).isChecked());
        Flow.tap(broadcast.findViewById(R.id.send_coupon_button));
        assertTrue(Flow.clickInDialog("立即发送"));
        assertTrue(Flow.await(() -> "true".equals(Flow.field(stub, "liveCoupons", "BatchCode", "LC1001", "IsShowOnPage"))));

        // 举报: the chat problem, ticked at first, goes with the IM log; the other case is ticked by hand.
        broadcast.findViewById(R.id.report_button).performClick();
        assertTrue(Flow.clickInDialog("确定"));
        assertTrue(Flow.await(() -> stub.list("liveReports").size() == 1));
        com.google.gson.JsonObject report = stub.list("liveReports").get(0).getAsJsonObject();
        assertEquals("1", report.get("CaseType").getAsString());
        assertTrue(report.get("Content").getAsString().contains("login"));
        broadcast.findViewById(R.id.report_button).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Flow.findText(dialog.getWindow().getDecorView(), "其他问题").performClick();
        ((EditText) dialog.findViewById(R.id.reason_view)).setText("画面卡住了");
        assertTrue(Flow.clickInDialog("确定"));
        assertTrue(Flow.await(() -> stub.list("liveReports").size() == 2));
        report = stub.list("liveReports").get(1).getAsJsonObject();
        assertEquals("2", report.get("CaseType").getAsString());
        assertEquals("画面卡住了", report.get("Reason").getAsString());
    }

    private static android.view.View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A column (year, day, minute...) of the date popup's platform pickers. */
    private static android.view.View column(String name) {
        return popup().findViewById(android.content.res.Resources.getSystem().getIdentifier(name, "id", "android"));
    }

    private static InteractiveLiveEntity find(InteractiveLiveAdapter adapter, String id) {
        for (int i = 0; i < adapter.getCount(); i++) {
            InteractiveLiveEntity e = adapter.getItem(i);
            if (id.equals(e.Id)) {
                return e;
            }
        }
        return null;
    }
}
