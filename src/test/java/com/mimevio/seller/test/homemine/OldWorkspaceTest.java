package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.homemine.HomeMineFlow.await;
import static com.mimevio.seller.test.homemine.HomeMineFlow.awaitStarted;
import static com.mimevio.seller.test.homemine.HomeMineFlow.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.coupons.ui.CouponsManagerActivity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderListActivity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderManagerActivity;
import com.mimevio.seller.reconstract.refunds.RefundTabType;
import com.mimevio.seller.reconstract.refunds.ui.RefundManagerActivity;
import com.mimevio.seller.reconstract.workspace.ui.WorkspaceFragment;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older workspace tab (reached by nothing: hosted directly as a tab page). */
@RunWith(RobolectricTestRunner.class)
public class OldWorkspaceTest {

    @Test
    public void countersComeFromTheSellersDataAndOpenTheirScreens() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        // Today (the stub's clock, Beijing time): one order paid (88, to ship), one placed and unpaid (50), one new follower.
        String now = StubServer.now();
        JsonObject paid = stub.find("orders", "OrderId", "100004").deepCopy();
        paid.addProperty("OrderId", "190003");
        paid.addProperty("OrderTime", now);
        paid.addProperty("PaidTime", now);
        paid.addProperty("ExpectedTotalPayAmount", 88.0);
        stub.list("orders").add(paid);
        JsonObject unpaid = stub.find("orders", "OrderId", "100003").deepCopy();
        unpaid.addProperty("OrderId", "190004");
        unpaid.addProperty("OrderTime", now);
        unpaid.addProperty("ExpectedTotalPayAmount", 50.0);
        stub.list("orders").add(unpaid);
        JsonObject fan = HomeMineFlow.data(stub, "fans").get(0).getAsJsonObject().deepCopy();
        fan.addProperty("RelateId", 7997);
        fan.addProperty("ContactTime", now);
        HomeMineFlow.data(stub, "fans").add(fan);

        // Hosted as the main frame hosts its tab pages: a support fragment in the activity's content.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WorkspaceFragment(), "WORKSPACE").commitNow();
        View root = host.findViewById(R.id.tab_workspace_pulltorerefresh);
        TextView today = (TextView) root.findViewById(R.id.workspace_today_order);
        assertTrue(await(() -> "2".equals(today.getText().toString())));
        assertEquals("1", text(root, R.id.workspace_today_new_fans));
        assertEquals("0", text(root, R.id.workspace_yesterday_order));
        // Seed: 3 to accept (100001, 100002, 100010), 100004 and today's to ship, 100008 awaiting the
        // balance; refunds 2 waiting, none in handling, 1 returning.
        assertEquals("3", text(root, R.id.workspace_wait_order));
        assertEquals("2", text(root, R.id.workspace_wait_deliver_goods));
        assertEquals("1", text(root, R.id.workspace_wait_unpay));
        assertEquals("2", text(root, R.id.workspace_wait_process));
        assertEquals("0", text(root, R.id.workspace_retrun_process));
        assertEquals("1", text(root, R.id.workspace_retrun_onabord));
        // Rule: today's sales count every order placed today, the turnover only the paid one.
        assertTrue(await(() -> findText(root, "138.00") != null));
        assertNotNull(findText(root, "88.00"));

        // Today's orders open the order list on today's orders.
        root.findViewById(R.fraction.workspace_today_order_view).performClick();
        Intent list = awaitStarted(host);
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("extras://to_order_type", 0));
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, list).setup().get();
        assertEquals("今日订单", ((TextView) orders.findViewById(R.id.order_list_title)).getText().toString());
        ListView rows = ((PullToRefreshListView) orders.findViewById(R.id.lvPullToRefresh)).getRefreshableView();
        assertTrue(await(() -> rows.getAdapter() != null
                && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 2));
        root.findViewById(R.fraction.workspace_yesterday_order_view).performClick();
        assertEquals(2, awaitStarted(host).getIntExtra("extras://to_order_type", 0));
        // Orders to accept open the order manager on that state; refunds waiting open that tab.
        root.findViewById(R.fraction.workspace_wait_order_view).performClick();
        Intent manager = awaitStarted(host);
        assertEquals(OrderManagerActivity.class.getName(), manager.getComponent().getClassName());
        assertEquals(2, manager.getIntExtra("extras://to_order_type", -1));
        root.findViewById(R.fraction.workspace_wait_process_view).performClick();
        Intent refunds = awaitStarted(host);
        assertEquals(RefundManagerActivity.class.getName(), refunds.getComponent().getClassName());
        assertEquals(RefundTabType.REFUND_WAIT.index, refunds.getIntExtra("ARG_TYPE", -1));
        root.findViewById(R.fraction.work_coupons_manager).performClick();
        assertEquals(CouponsManagerActivity.class.getName(), awaitStarted(host).getComponent().getClassName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
