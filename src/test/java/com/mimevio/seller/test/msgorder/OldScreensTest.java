package com.mimevio.seller.test.msgorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.activity.CommentDynamicDetailActivity;
import com.mimevio.seller.reconstract.msg.activity.CommentProductDetailActivity;
import com.mimevio.seller.reconstract.msg.activity.OperationNoticeActivity;
import com.mimevio.seller.reconstract.msg.activity.SystemNoticeActivity;
import com.mimevio.seller.reconstract.msg.fragment.ImportantContactFragment;
import com.mimevio.seller.reconstract.msg.fragment.RecentContactFragment;
import com.mimevio.seller.reconstract.msg.fragment.SendedCommentFragment;
import com.mimevio.seller.reconstract.msg.model.MessageCount;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderDetailActivity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderListActivity;
import com.mimevio.seller.reconstract.order.ui.fragment.OrderViewpPagerItemFragment;
import com.mimevio.seller.reconstract.refunds.ui.RefundDetailActivity;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.TimeZone;

/** The older screens opened directly: notices, contact lists, product comments, order lists. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    private StubServer stub;

    @Before
    public void login() throws Exception {
        stub = Flow.loggedIn();
    }

    @Test
    public void noticeListsShowTheirTypeAndATapReadsOne() throws Exception {
        OperationNoticeActivity operation = Robolectric.buildActivity(OperationNoticeActivity.class).setup().get();
        assertTrue(Flow.await(() -> rows(operation.listView) == 2));

        PushHelper.getInstance().getMessageCount().update(MsgType.ORDER_NOTICE, MessageCount.SET, 1);
        SystemNoticeActivity system = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
        assertTrue(Flow.await(() -> rows(system.listView) == 1));
        assertNull(Flow.findText(system.getWindow().getDecorView(), "红积分"));
        // This list clears its unread count one tapped notice at a time, not on loading.
        assertEquals(1, PushHelper.getInstance().getMessageCount().LogisticsNoticeQty);
        ListView list = system.listView.getRefreshableView();
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, 0);
        assertEquals(0, PushHelper.getInstance().getMessageCount().LogisticsNoticeQty);
        Intent next = shadowOf(system).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R5001", next.getStringExtra("ARG_TYPE"));
    }

    @Test
    public void recentAndImportantContactLists() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecentContactFragment recent = new RecentContactFragment();
        show(host, recent);
        assertTrue(Flow.await(() -> rows(recent.getView().findViewById(R.id.lvPullToRefresh)) == 3));
        // 免打扰 from a held row's menu marks that row.
        View recentList = recent.getView().findViewById(R.id.lvPullToRefresh);
        Flow.hold(Flow.row(recentList, "lily_buyer"), 0);
        Flow.tap(Flow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "免打扰"));
        assertTrue(Flow.awaitAnswers(() -> Flow.row(recentList, "lily_buyer").findViewById(R.id.ignore_marks).isShown()));
        ImportantContactFragment important = new ImportantContactFragment();
        show(host, important);
        // The replaced list no longer listens.
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(broadcasts.sendBroadcast(new Intent("ActionRECENT_CONTACT_CHANGE")));
        PullToRefreshListView list = important.getView().findViewById(R.id.lvPullToRefresh);
        assertTrue(Flow.await(() -> rows(list) == 1));
        ListView rows = list.getRefreshableView();
        assertEquals("30001", ((Contact) rows.getAdapter().getItem(rows.getHeaderViewsCount())).getContactId());
        show(host, new Fragment());
        assertFalse(broadcasts.sendBroadcast(new Intent("ActionIMPORTANT_CONTACT_CHANGE")));
    }

    @Test
    public void replyToAllNewProductCommentsAndSeeItAmongSentOnes() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommentProductDetailActivity.class)
                .putExtra("data://obj_id", "5001");
        CommentProductDetailActivity detail = Robolectric.buildActivity(CommentProductDetailActivity.class, open).setup().get();
        PullToRefreshListView list = detail.findViewById(R.id.listview);
        // The product header and its two new comments.
        assertTrue(Flow.await(() -> rows(list) == 3));
        ((EditText) detail.findViewById(R.id.chat_content)).setText("可以调节，有现货");
        detail.findViewById(R.id.send_button).performClick();
        assertTrue(Flow.await(() -> "2".equals(Flow.field(stub, "objectComments", "CommentId", "C7001", "IsIgnore"))));
        assertEquals("2", Flow.field(stub, "objectComments", "CommentId", "C7002", "IsIgnore"));
        assertTrue(Flow.await(() -> rows(list) == 4));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SendedCommentFragment sent = new SendedCommentFragment();
        show(host, sent);
        PullToRefreshListView sentList = sent.getView().findViewById(R.id.lvPullToRefresh);
        assertTrue(Flow.await(() -> rows(sentList) == 2));
        ListView sentRows = sentList.getRefreshableView();
        sentRows.performItemClick(null, sentRows.getHeaderViewsCount(), 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CommentProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", next.getStringExtra("data://obj_id"));
    }

    @Test
    public void newsPostShowsItsComments() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommentDynamicDetailActivity.class)
                .putExtra("data://obj_id", "3001");
        CommentDynamicDetailActivity detail = Robolectric.buildActivity(CommentDynamicDetailActivity.class, open).setup().get();
        // The post's header and its one comment.
        assertTrue(Flow.await(() -> rows(detail.findViewById(R.id.listview)) == 2));
    }

    @Test
    public void todaysOrdersAndOrdersWaitingForAcceptance() throws Exception {
        Calendar beijing = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        stub.find("orders", "OrderId", "100004").addProperty("OrderTime", WorkUtils.formatDate(beijing) + " 08:00:00");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("extras://to_order_type", 1);
        OrderListActivity today = Robolectric.buildActivity(OrderListActivity.class, open).setup().get();
        PullToRefreshListView list = today.findViewById(R.id.lvPullToRefresh);
        // The screen starts its load with setRefreshing(), which the served pull-to-refresh 2.1.1
        // does not pass to the listener; the user's pull does.
        Flow.await(() -> list.getHeight() > 0);
        pullDown(list);
        assertTrue(Flow.await(() -> rows(list) == 1
                && "100004".equals(((OrderDataEntity) list.getRefreshableView().getAdapter().getItem(list.getRefreshableView().getHeaderViewsCount())).OrderId)));
        // Only this screen's own views: no empty-page block, no buyer's list or 返回.
        assertNull(Flow.findText(today.getWindow().getDecorView(), "暂无数据"));
        for (int id : new int[] {R.id.orders_view, R.id.title_view, R.id.back_button}) {
            assertNull(today.findViewById(id));
        }
        // Today's one order is the last page: a finger pull at the list's end finds no more, and a further pull asks for nothing.
        Flow.pullUp(list);
        assertTrue(Flow.await(() -> !list.isRefreshing()));
        int asked = stub.requests("api/Order/GetOrderListInfo").size();
        Flow.pullUp(list);
        assertTrue(Flow.await(() -> !list.isRefreshing()));
        assertEquals(asked, stub.requests("api/Order/GetOrderListInfo").size());
        ListView rows = list.getRefreshableView();
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Intent next = shadowOf(today).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderViewpPagerItemFragment waiting = new OrderViewpPagerItemFragment();
        Bundle args = new Bundle();
        args.putInt("extras://to_order_type", 2);
        args.putString("extras://to_order_type_name", "待接单");
        waiting.setArguments(args);
        show(host, waiting);
        waiting.onDisPlay();
        // Seed: three orders wait for acceptance.
        assertTrue(Flow.await(() -> rows(waiting.getView().findViewById(R.id.lvPullToRefresh)) == 3));
    }

    private static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
        for (int y = 10; y <= 800; y += 10) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 800, 0));
    }

    private static void show(FragmentActivity host, Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
    }

    private static int rows(View v) {
        if (!(v instanceof PullToRefreshListView)) {
            return -1;
        }
        ListView l = ((PullToRefreshListView) v).getRefreshableView();
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }
}
