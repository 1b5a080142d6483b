package com.mimevio.seller.test.msgorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igexin.sdk.PushManager;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.common.AppLifecycleMonitor;
import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.activity.CommonNoticeActivity;
import com.mimevio.seller.reconstract.msg.activity.CommunityNoticeActivity;
import com.mimevio.seller.reconstract.msg.activity.ChatActivity;
import com.mimevio.seller.reconstract.msg.activity.ContactActivity;
import com.mimevio.seller.reconstract.msg.activity.MsgActivity;
import com.mimevio.seller.reconstract.msg.model.MessagesModel;
import com.mimevio.seller.reconstract.msg.model.PushEntity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderManagerActivity;
import com.mimevio.seller.reconstract.refunds.ui.RefundDetailActivity;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The message-centre tab, pushes and unread counts, notices. */
@RunWith(RobolectricTestRunner.class)
public class MsgCentreTest {

    private StubServer stub;

    @Before
    public void login() throws Exception {
        stub = Flow.loggedIn();
    }

    @Test
    public void categoriesShowUnreadAndOpenTheirScreens() throws Exception {
        PushHelper.getInstance().refershMessages();
        // Seed: 1 + 2 unread buyer messages, 3 orders waiting for acceptance.
        assertTrue(Flow.await(() -> PushHelper.getInstance().getMessageCount().MessageQty == 3));
        assertEquals(3, PushHelper.getInstance().getMessageCount().OrderAcceptQty);
        // Two unread product questions (Q8001, Q8003).
        assertEquals(2, PushHelper.getInstance().getMessageCount().CommentQty);

        MsgActivity screen = Robolectric.buildActivity(MsgActivity.class).setup().get();
        // 问买手 (row 1) lights its badge, a mark at the row's end, not a bar across it.
        assertTrue(Flow.await(() -> {
            ListView l = screen.findViewById(R.id.list_view);
            return l != null && l.getChildCount() > 1 && l.getChildAt(1).findViewById(R.id.un_read_count).isShown();
        }));
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(MessagesModel.getMessages().size(), list.getAdapter().getCount());
        MessagesModel.MessageEntity chat = (MessagesModel.MessageEntity) list.getAdapter().getItem(0);
        assertEquals(3, chat.getCount());
        View badge = list.getChildAt(1).findViewById(R.id.un_read_count);
        assertTrue(badge.getWidth() > 0 && badge.getWidth() < list.getWidth() / 4);

        Flow.tap(list.getChildAt(0));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), next.getComponent().getClassName());

        Flow.tap(list.getChildAt(2));
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderManagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("ORDER_STATE", -1));
        // The chat row, reused for 问买手, drops the chat's number.
        View reused = list.getAdapter().getView(1, list.getChildAt(0), list);
        assertEquals("", ((TextView) reused.findViewById(R.id.un_read_count)).getText().toString());
    }

    @Test
    public void orderNoticeOpensItsRefund() throws Exception {
        Intent open = CommonNoticeActivity.intent(RuntimeEnvironment.getApplication(), MsgType.ORDER_NOTICE);
        CommonNoticeActivity screen = Robolectric.buildActivity(CommonNoticeActivity.class, open).setup().get();
        // Tab "全部" asks for type 210: the seed's refund notice about R5001.
        assertTrue(Flow.await(() -> {
            PullToRefreshListView list = screen.findViewById(R.id.list_view);
            return list != null && list.getRefreshableView().getAdapter() != null
                    && list.getRefreshableView().getAdapter().getCount() > list.getRefreshableView().getHeaderViewsCount();
        }));
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.list_view)).getRefreshableView();
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.open_detail_view).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R5001", next.getStringExtra("ARG_TYPE"));
    }

    @Test
    public void communityNoticeOpensItsNote() throws Exception {
        Intent open = MsgType.COMMUNITY.getIntent(RuntimeEnvironment.getApplication());
        CommunityNoticeActivity screen = Robolectric.buildActivity(CommunityNoticeActivity.class, open).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listView)).getRefreshableView();
        assertTrue(Flow.await(() -> Flow.rows(list) == 1));
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", next.getStringExtra("data://DIARY_ID"));
    }

    @Test
    public void chatNotificationsOpenTheirOwnBuyers() throws Exception {
        UIFrameActivity frame = Robolectric.buildActivity(UIFrameActivity.class).setup().get();
        assertTrue(Flow.await(() -> PushHelper.getInstance().getMessageCount().MessageQty == 3));
        // The seller leaves the app: every started screen stops.
        while (AppLifecycleMonitor.isAppRunningFront()) {
            AppLifecycleMonitor.getInstance().onActivityStopped(null);
        }
        // Two more buyers' messages (3 unread, then 4, then 5): the push server sends their chat pushes, each with the
        // seller's unread total, back to back to the app's push service, which is not running.
        PushHelper push = PushHelper.getInstance();
        String[] buyers = {"30002", "30003"};
        for (int i = 0; i < buyers.length; i++) {
            PushManager.getInstance().pushMessage(RuntimeEnvironment.getApplication(), "task", "msg-" + i,
                    ("{\"userId\":\"" + Flow.SELLER + "\",\"toUserId\":\"" + buyers[i] + "\",\"pushType\":202,\"qty\":"
                            + (4 + i) + ",\"title\":\"新私信\"}").getBytes());
        }
        NotificationManager manager = Flow.get(push, "notificationManager");
        assertTrue(Flow.await(() -> shadowOf(manager).size() == 2));
        Set<String> opened = new HashSet<>();
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            opened.add(shadowOf(n.contentIntent).getSavedIntent().getStringExtra("data://curr_contact_id"));
        }
        assertEquals(new HashSet<>(Arrays.asList(buyers)), opened);
        // The 消息 tab's badge reads the later total.
        TabHost tabs = frame.findViewById(android.R.id.tabhost);
        TextView badge = tabs.getTabWidget().getChildTabViewAt(UIPager.MSG.getPagerIndex()).findViewById(R.id.count);
        assertEquals("5", badge.getText().toString());
    }

    @Test
    public void pushIsCountedOnlyForTheSignedInSeller() {
        PushHelper push = PushHelper.getInstance();
        push.clear(MsgType.COMMENT);
        PushEntity other = new PushEntity();
        other.pushType = 201;
        other.userId = "99999";
        other.qty = 4;
        push.onReceive(null, other);
        assertEquals(0, push.getMessageCount().CommentQty);

        PushEntity mine = new PushEntity();
        mine.pushType = 201;
        mine.userId = Flow.SELLER;
        mine.qty = 4;
        push.onReceive(null, mine);
        assertEquals(4, push.getMessageCount().CommentQty);

        // A CHAT push names its conversation in the notification's intent.
        PushEntity chat = new PushEntity();
        chat.pushType = 202;
        chat.toUserId = "30001";
        Intent open = chat.getMsgType().getIntent(chat);
        assertNotNull(open);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("30001", open.getStringExtra("data://curr_contact_id"));
    }
}
