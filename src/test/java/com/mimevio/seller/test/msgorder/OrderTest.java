package com.mimevio.seller.test.msgorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.order.manager.OrderDateTypeEntity;
import com.mimevio.seller.reconstract.order.manager.OrderUtils;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.model.OrderDataItem;
import com.mimevio.seller.reconstract.order.model.OrderOperationButtonType;
import com.mimevio.seller.reconstract.order.model.OrderTabType;
import com.mimevio.seller.reconstract.order.ui.activity.ModifOrderPriceActivity;
import com.mimevio.seller.reconstract.order.ui.activity.ModifyRecipientActivity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderDateChooseActivity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderDetailActivity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderManagerActivity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderSearchActivity;
import com.mimevio.seller.reconstract.order.view.SearchOrderBarView;
import com.mimevio.seller.reconstract.order.ui.fragment.OrderFragment;
import com.mimevio.seller.reconstract.order.ui.fragment.OrderListFragment;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.ui.ProductDetailActivity;
import com.mimevio.stub.Request;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Order overview, orders by status with actions, search, one order and its address. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private StubServer stub;

    @Before
    public void login() throws Exception {
        stub = Flow.loggedIn();
        OrderDateTypeEntity.getInstance().setOrderType(OrderDateTypeEntity.TypeValue.ALL);
    }

    @Test
    public void overviewCountsTheSellersOrders() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderFragment fragment = new OrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(Flow.await(() -> "共10单".equals(((TextView) fragment.getView().findViewById(R.id.total_order)).getText().toString())));

        // On 全部, a time row tapped and its picker cancelled: 确定 still asks for every order.
        Flow.tap(fragment.getView().findViewById(R.id.order_date));
        OrderDateChooseActivity chooser = Robolectric.buildActivity(OrderDateChooseActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        Flow.tap(chooser.findViewById(R.id.start_time_rl));
        Flow.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cancel_button));
        Flow.tap(chooser.findViewById(R.id.date_confirm));
        OrderDateTypeEntity all = (OrderDateTypeEntity) shadowOf(chooser).getResultIntent().getSerializableExtra("ORDER_DATE_TYPE");
        assertEquals(OrderDateTypeEntity.TypeValue.ALL, all.getOrderType());

        // The date chooser's result narrows the range: 14-15 Dec holds four orders.
        OrderDateTypeEntity range = new OrderDateTypeEntity();
        range.setOrderType(OrderDateTypeEntity.TypeValue.CUSTOM);
        range.setStartTime("2026-12-14");
        range.setEndTime("2026-12-15");
        fragment.onActivityResult(26, android.app.Activity.RESULT_OK, new Intent().putExtra("ORDER_DATE_TYPE", range));
        assertTrue(Flow.await(() -> "共4单".equals(((TextView) fragment.getView().findViewById(R.id.total_order)).getText().toString())));
    }

    @Test
    public void acceptingAnOrderMovesItOnAndRefreshesTheTab() throws Exception {
        // 100001's handbag comes as a set of two (套装).
        JsonArray suit = new JsonArray();
        suit.add(suitItem("手提包", "黑色", 1));
        suit.add(suitItem("钱包", "棕色", 1));
        stub.find("orders", "OrderId", "100001").getAsJsonArray("Products").get(0).getAsJsonObject().add("Suit", suit);
        OrderManagerActivity screen = waitingForAcceptance();
        ViewPager pager = screen.findViewById(R.id.viewPager_orderCenter);
        OrderListFragment tab = (OrderListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertEquals("100001", ((OrderDataEntity) tab.getAdapter().getItem(0)).OrderId);

        ListView rows = ((PullToRefreshListView) tab.getView().findViewById(R.id.lvPullToRefresh)).getRefreshableView();
        // This tab has the batch bar; the 全部 tab has none. No placeholder word on the screen.
        assertTrue(tab.getView().findViewById(R.id.rlSelectAll).isShown());
        OrderListFragment all = (OrderListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertEquals(View.GONE, all.getView().findViewById(R.id.rlSelectAll).getVisibility());
        assertFalse(shows(screen.getWindow().getDecorView(), "订单管理标题"));
        assertFalse(shows(screen.getWindow().getDecorView(), "红积分"));
        // A finger on the row opens the order.
        assertTrue(Flow.await(() -> rows.getChildCount() > rows.getHeaderViewsCount()));
        View row = rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
        Flow.tap(row.findViewById(R.id.tvOrderAddTimeValue));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("100001", detail.getStringExtra(OrderDetailActivity.ORDER_ID));
        // The detail's product card lists the set's items; a finger on the product's name opens the product.
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        View cards = order.findViewById(R.id.order_product_list);
        assertTrue(Flow.await(() -> Flow.findText(cards, "钱包") != null));
        Flow.tap(Flow.findText(cards, "意大利真皮手提包"));
        Intent product = shadowOf(order).getNextStartedActivity();
        assertNotNull("a finger on the product card opened nothing", product);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("P1001", product.getStringExtra(ProductUtils.PRODUCT_ID));
        RefundTest.assertReadable(row.findViewById(R.id.id_btnToReceiveOrder));
        Flow.tap(row.findViewById(R.id.id_btnToReceiveOrder));
        // Fully paid: to be shipped (17); the tab drops it.
        assertTrue(Flow.await(() -> "17".equals(Flow.field(stub, "orders", "OrderId", "100001", "TradingStatus"))));
        assertTrue(Flow.await(() -> tab.getAdapter().getCount() == 2));
    }

    @Test
    public void eachProductCardOfTheDetailShowsOnlyItsOwnSet() throws Exception {
        // 100001: a 真丝眼罩 without a set, then a set (套装) of two bags.
        JsonArray products = stub.find("orders", "OrderId", "100001").getAsJsonArray("Products");
        products.get(0).getAsJsonObject().addProperty("ProductTitle", "真丝眼罩");
        JsonObject set = products.get(0).getAsJsonObject().deepCopy();
        set.addProperty("ProductTitle", "旅行收纳四件套");
        JsonArray suit = new JsonArray();
        suit.add(suitItem("收纳包大", "灰色", 1));
        suit.add(suitItem("收纳包小", "灰色", 1));
        set.add("Suit", suit);
        products.add(set);
        OrderManagerActivity screen = waitingForAcceptance();
        ViewPager pager = screen.findViewById(R.id.viewPager_orderCenter);
        Flow.tap(Flow.findText(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView(), "100001"));
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, Flow.awaitStarted(screen)).setup().get();
        View cards = order.findViewById(R.id.order_product_list);
        assertTrue(Flow.await(() -> Flow.row(cards, "旅行收纳四件套") != null));
        View first = Flow.row(cards, "真丝眼罩");
        View second = Flow.row(cards, "旅行收纳四件套");
        assertNull(Flow.findText(first, "收纳包大"));
        assertNull(Flow.findText(first, "收纳包小"));
        assertNotNull(Flow.findText(second, "收纳包大"));
        assertNotNull(Flow.findText(second, "收纳包小"));
    }

    @Test
    public void aFingerPullAtTheListEndLoadsTheNextPageUntilTheLast() throws Exception {
        // 待接单 holds 13 orders: pages of 10.
        Flow.copies(stub, "orders", "OrderId", "100001", 200001, 10);
        ActivityController<OrderManagerActivity> built = Robolectric.buildActivity(OrderManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderManagerActivity.class).putExtra("ORDER_STATE", OrderTabType.TYPE_EXPECT_RECV.orderStatus)).setup();
        OrderManagerActivity screen = built.get();
        ViewPager pager = screen.findViewById(R.id.viewPager_orderCenter);
        OrderListFragment tab = (OrderListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        PullToRefreshListView pull = tab.getView().findViewById(R.id.lvPullToRefresh);
        assertTrue(Flow.await(() -> Flow.rows(pull.getRefreshableView()) == 10));
        Flow.pullUp(pull);
        assertTrue(Flow.await(() -> Flow.rows(pull.getRefreshableView()) == 13));
        List<Request> asked = stub.requests("api/Order/GetOrderListInfo");
        assertEquals(((OrderDataEntity) tab.getAdapter().getItem(9)).OrderId, asked.get(asked.size() - 1).param("LastOrderId"));
        assertEquals("100002", ((OrderDataEntity) tab.getAdapter().getItem(11)).OrderId);
        // The empty page after the last marks it; a further pull asks for nothing.
        Flow.pullUp(pull);
        assertTrue(Flow.await(pull::isLastPage));
        int count = stub.requests("api/Order/GetOrderListInfo").size();
        Flow.pullUp(pull);
        assertTrue(Flow.await(() -> !pull.isRefreshing()));
        assertEquals(count, stub.requests("api/Order/GetOrderListInfo").size());
        // Rebuilt by the system (a turn of the phone): the tab keeps its batch bar, and a pull lists its own orders.
        OrderListFragment kept = (OrderListFragment) built.recreate().get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager_orderCenter + ":" + pager.getCurrentItem());
        assertTrue(kept.getView().findViewById(R.id.rlSelectAll).isShown());
        Flow.swipe(kept.getView().findViewById(R.id.lvPullToRefresh), 0.2f, 0.8f);
        assertTrue(Flow.await(() -> kept.getAdapter().getCount() == 10));
        asked = stub.requests("api/Order/GetOrderListInfo");
        assertEquals("2", asked.get(asked.size() - 1).param("OrderStatus"));
    }

    @Test
    public void searchFindsABuyersOrders() throws Exception {
        OrderManagerActivity manager = waitingForAcceptance();
        Flow.tap(manager.findViewById(R.id.order_manager_search));
        Intent open = Flow.awaitStarted(manager);
        OrderSearchActivity screen = Robolectric.buildActivity(OrderSearchActivity.class, open).setup().get();
        SearchOrderBarView bar = screen.findViewById(R.id.search_order);
        // The type box reads the type the search starts on; a tap lists the others.
        TextView type = bar.findViewById(R.id.order_search_type);
        assertEquals("订单号", type.getText().toString());
        Flow.tap(type);
        Flow.tap(Flow.findText((View) Flow.get(bar, "orderTypes"), "买家昵称"));
        assertEquals("买家昵称", type.getText().toString());
        ((EditText) bar.findViewById(R.id.search_input)).setText("tom_buyer");
        Flow.tap(bar.findViewById(R.id.order_search));
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.orders_view)).getRefreshableView();
        // tom_buyer's orders in the seed: 100002, 100005, 100008.
        assertTrue(Flow.await(() -> rows.getAdapter() != null
                && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 3));
        assertEquals("2", stub.requests("api/Order/SearchOrder").get(0).param("SearchType"));
    }

    @Test
    public void priceReductionStoresTheTotalTheScreenShows() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra(OrderDetailActivity.ORDER_ID, "100003");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        assertTrue(Flow.await(() -> Flow.findText(detail.getWindow().getDecorView(), "调整金额") != null));
        Flow.findText(detail.getWindow().getDecorView(), "调整金额").performClick();
        Intent modify = Flow.awaitStarted(detail);
        assertEquals(ModifOrderPriceActivity.class.getName(), modify.getComponent().getClassName());

        // 100003: goods 680 + freight 10; take 30 off.
        ModifOrderPriceActivity form = Robolectric.buildActivity(ModifOrderPriceActivity.class, modify).setup().get();
        form.findViewById(R.id.minus_view).performClick();
        ((EditText) form.findViewById(R.id.diff_amount_view)).setText("30");
        String shown = ((TextView) form.findViewById(R.id.payable_price_view)).getText().toString();
        form.findViewById(R.id.modif_price_button).performClick();
        assertTrue(Flow.await(form::isFinishing));
        assertEquals("-30.0", Flow.field(stub, "orders", "OrderId", "100003", "Discount"));
        double total = Double.parseDouble(Flow.field(stub, "orders", "OrderId", "100003", "TotalReceivableAmount"));
        assertEquals(660, total, 0.001);
        assertTrue(shown, shown.startsWith("￥660"));
    }

    @Test
    public void productRowShowsColourAndSize() {
        // A pair written with a full-width colon is read like one with an ASCII colon.
        assertEquals("红 | M", new OrderDataItem().getCatalogItems("颜色：红,尺寸:M"));
    }

    @Test
    public void orderStateRules() throws Exception {
        // The app's rule for the state after accepting matches the stub's: a part-paid order waits
        // for the balance decision (101).
        assertEquals(17, OrderUtils.getOrderTradeStatusByOpeartionSucc(OrderOperationButtonType.TO_RECEIVE_ORDER, true));
        assertEquals(101, OrderUtils.getOrderTradeStatusByOpeartionSucc(OrderOperationButtonType.TO_RECEIVE_ORDER, false));
        assertEquals(16, OrderUtils.getOrderTradeStatusByOpeartionSucc(OrderOperationButtonType.TO_SPONSOR_BALANCE));
        assertEquals(0, OrderTabType.typeToIndex(101));
        assertEquals(3, OrderTabType.typeToIndex(17));
    }

    @Test
    public void detailShowsTheOrderAndKeepsAChangedAddress() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra(OrderDetailActivity.ORDER_ID, "100004");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        assertTrue(Flow.await(() -> "100004".contentEquals(((TextView) detail.findViewById(R.id.order_num)).getText())));
        View shown = detail.getWindow().getDecorView();
        assertNull(Flow.findText(shown, "null"));
        // An order without coupons shows no coupon rows and none of the older screen's labels.
        for (String word : new String[] {"优惠券", "价格", "剪辑", "订单联系买手", "身份证内容"}) {
            assertFalse(word, shows(shown, word));
        }
        // Copying the order number and editing the remark work by a tap.
        Flow.tap(detail.findViewById(R.id.clip_orderId));
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100004", clip.getPrimaryClip().getItemAt(0).getText().toString());
        Flow.tap(detail.findViewById(R.id.mark_view));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // A saved remark stays on the screen when the address changes below.
        Flow.tap(detail.findViewById(R.id.mark_view));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_text)).setText("周五前发货");
        Flow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit_view));
        assertTrue(Flow.await(() -> "周五前发货".equals(Flow.field(stub, "orders", "OrderId", "100004", "Remarks"))));

        detail.findViewById(R.id.modify_address).performClick();
        Intent modify = Flow.awaitStarted(detail);
        assertEquals(ModifyRecipientActivity.class.getName(), modify.getComponent().getClassName());
        ModifyRecipientActivity form = Robolectric.buildActivity(ModifyRecipientActivity.class, modify).setup().get();
        assertTrue(Flow.await(() -> "王芳".equals(((EditText) form.findViewById(R.id.reciver_name)).getText().toString())));
        ((EditText) form.findViewById(R.id.reciver_name)).setText("赵敏");
        ((EditText) form.findViewById(R.id.address_detail)).setText("文一路8号");
        form.onAddressChange("浙江", "杭州市", "西湖区");
        form.findViewById(R.id.save_address).performClick();
        assertTrue(Flow.await(form::isFinishing));
        assertEquals("赵敏", Flow.field(stub, "orders", "OrderId", "100004", "RecipientName"));
        assertEquals("杭州市", Flow.field(stub, "orders", "OrderId", "100004", "City"));
        assertEquals("文一路8号", Flow.field(stub, "orders", "OrderId", "100004", "Address"));
        assertTrue(Flow.await(() -> Flow.findText(shown, "文一路8号") != null));
        assertEquals("周五前发货", ((TextView) detail.findViewById(R.id.remark_content)).getText().toString());
    }

    @Test
    public void freightChangeKeepsTheOrdersDiscount() throws Exception {
        // 100003 has a seller coupon, so only its freight can change; it already has 30 off.
        JsonObject order = stub.find("orders", "OrderId", "100003");
        order.addProperty("CouponAmount", 20);
        order.addProperty("Discount", -30);
        order.addProperty("TotalReceivableAmount", 660);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailActivity.class).putExtra(OrderDetailActivity.ORDER_ID, "100003")).setup().get();
        assertTrue(Flow.await(() -> Flow.findText(detail.getWindow().getDecorView(), "调整运费") != null));
        Flow.tap(Flow.findText(detail.getWindow().getDecorView(), "调整运费"));
        ModifOrderPriceActivity form = Robolectric.buildActivity(ModifOrderPriceActivity.class, Flow.awaitStarted(detail)).setup().get();
        ((EditText) form.findViewById(R.id.diff_freight_view)).setText("15");
        String shown = ((TextView) form.findViewById(R.id.payable_price_view)).getText().toString();
        Flow.tap(form.findViewById(R.id.modif_price_button));
        assertTrue(Flow.await(form::isFinishing));
        assertEquals("-30.0", Flow.field(stub, "orders", "OrderId", "100003", "Discount"));
        assertEquals(665, Double.parseDouble(Flow.field(stub, "orders", "OrderId", "100003", "TotalReceivableAmount")), 0.001);
        assertTrue(shown, shown.startsWith("￥665"));
    }

    /** The order screen on its 待接单 tab, once the tab lists the seed's three orders waiting there. */
    private static OrderManagerActivity waitingForAcceptance() throws InterruptedException {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderManagerActivity.class)
                .putExtra("ORDER_STATE", OrderTabType.TYPE_EXPECT_RECV.orderStatus).putExtra("RESET_DATE", true);
        OrderManagerActivity screen = Robolectric.buildActivity(OrderManagerActivity.class, open).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager_orderCenter);
        OrderListFragment tab = (OrderListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertEquals(OrderTabType.TYPE_EXPECT_RECV, tab.getOrderTabType());
        // Waiting for acceptance in the seed: 100001, 100002, 100010 (newest first).
        assertTrue(Flow.await(() -> tab.getAdapter().getCount() == 3));
        return screen;
    }

    /** An item of a set (套装) as the order's product lists it. */
    private static JsonObject suitItem(String title, String name, int count) {
        JsonObject item = new JsonObject();
        item.addProperty("Title", title);
        item.addProperty("Name", name);
        item.addProperty("Count", count);
        return item;
    }

    /** Whether a shown view under root reads the word. */
    private static boolean shows(View root, String word) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(word)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), word)) {
                    return true;
                }
            }
        }
        return false;
    }
}
