package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.homemine.HomeMineFlow.awaitStarted;
import static com.mimevio.seller.test.homemine.HomeMineFlow.findText;
import static com.mimevio.seller.test.homemine.HomeMineFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.coupons.ui.CouponsManagerActivity;
import com.mimevio.seller.reconstract.msg.activity.AMActivity;
import com.mimevio.seller.reconstract.notification.ui.NotificationActivity;
import com.mimevio.seller.reconstract.workspace.ui.SaleTradeIndexActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home dashboard: today's figures, service scores, pending items and news come from the backend; the trade graph opens the trade index. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void dashboardShowsFiguresOfTheSellersData() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        // An order paid today and a new follower today, stamped by the stub's clock (Beijing time).
        String now = StubServer.now();
        JsonObject order = stub.find("orders", "OrderId", "100004").deepCopy();
        order.addProperty("OrderId", "190001");
        order.addProperty("TradingStatus", 17);
        order.addProperty("PaidTime", now);
        order.addProperty("OrderTime", now);
        order.addProperty("ExpectedTotalPayAmount", 1234.5);
        stub.list("orders").add(order);
        JsonObject fan = HomeMineFlow.data(stub, "fans").get(0).getAsJsonObject().deepCopy();
        fan.addProperty("RelateId", 7999);
        fan.addProperty("ContactTime", now);
        HomeMineFlow.data(stub, "fans").add(fan);

        UIFrameActivity frame = Robolectric.buildActivity(UIFrameActivity.class).setup().get();
        View root = HomeMineFlow.home(frame).getView();
        TextView price = (TextView) root.findViewById(R.id.tv_trading_volume_price);
        assertEquals("1,234.50", price.getText().toString());
        assertEquals("1", ((TextView) root.findViewById(R.id.tv_trading_volume_quantity)).getText().toString());
        // Service scores are the averages of the seller's evaluations (logistics 5, 4, 4 -> 4.33).
        assertTrue(((TextView) root.findViewById(R.id.tv_delivery_score)).getText().toString().startsWith("4.33"));
        // Latest announcement and the pending grid.
        assertEquals("直播带货入门课", ((TextView) root.findViewById(R.id.news_label_view)).getText().toString());
        GridView pending = (GridView) root.findViewById(R.id.gv_handle_remind);
        assertEquals(6, pending.getAdapter().getCount());
        // 2 to ship: the seed order 100004 and today's; 1 fan followed today.
        View toShip = pending.getAdapter().getView(1, null, pending);
        assertNotNull(findText(toShip, "待发货"));
        assertEquals("2", ((TextView) toShip.findViewById(R.id.tv_remind_value)).getText().toString());
        View fans = pending.getAdapter().getView(4, null, pending);
        assertEquals("1", ((TextView) fans.findViewById(R.id.tv_remind_value)).getText().toString());

        // At phone size the to-dos stand three to a row and every shortcut shows.
        assertEquals(3, pending.getNumColumns());
        assertEquals(6, pending.getChildCount());
        GridView shortcuts = (GridView) root.findViewById(R.id.gv_shortcut);
        assertEquals(shortcuts.getAdapter().getCount(), shortcuts.getChildCount());
        // The labels read as the app names things.
        for (String word : new String[] {"今日销售额", "今日销售量", "通知中心", "DSR评价指数", "客服", "买手学院", "客户经理"}) {
            assertNotNull(word, findText(root, word));
        }
        assertNull(findText(root, "上午"));

        // Taps: the coupons to-do opens the coupon manager; the news bar the notification centre;
        // the account-manager row the account manager.
        tap(pending.getChildAt(3));
        Intent next = awaitStarted(frame);
        assertEquals(CouponsManagerActivity.class.getName(), next.getComponent().getClassName());
        tap(root.findViewById(R.id.news_layout));
        next = awaitStarted(frame);
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        tap(root.findViewById(R.id.mine_manage_layout));
        next = awaitStarted(frame);
        assertEquals(AMActivity.class.getName(), next.getComponent().getClassName());
        // The manager's page shows the manager, and none of its loading, failed or empty pages.
        AMActivity am = Robolectric.buildActivity(AMActivity.class, next).setup().get();
        assertTrue(am.findViewById(R.id.wechat_id_view).isShown());
        TextView none = findText(am.getWindow().getDecorView(), "没有找到客户经理");
        assertTrue(none == null || !none.isShown());
        // The trade graph opens the trade index.
        tap(root.findViewById(R.id.trade_graph_view));
        next = awaitStarted(frame);
        assertEquals(SaleTradeIndexActivity.class.getName(), next.getComponent().getClassName());
    }
}
