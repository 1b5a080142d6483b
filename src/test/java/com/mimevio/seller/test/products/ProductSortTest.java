package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.live.interactivelive.ui.InteractiveProductSortActivity;
import com.mimevio.seller.reconstract.live.interactivelive.ui.ManageInteractiveProductActivity;
import com.mimevio.seller.reconstract.live.ui.LiveDetailActivity;
import com.mimevio.seller.reconstract.product.ui.ProductSortActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashSet;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * A live's products are put in order on the live detail's 排序 and on 互动直播's 商品管理 → 排序: a row held by a finger
 * is dragged over a later row, 置顶 moves a row to the top, and the order is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductSortTest {

    private static final String BAG = "经典款双肩包", SHIRT = "纯棉圆领T恤", SCARF = "羊毛围巾";

    @Test
    public void dragsAndTopsALivesProductsAndSavesTheOrderOnLeaving() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        for (String id : new String[] {"5001", "5002", "5003"}) {
            stub.find("products", "ProductId", id).add("ActivityIds", JsonParser.parseString("[\"3001\"]"));
        }
        UIFrameActivity frame = Robolectric.buildActivity(UIFrameActivity.class).setup().get();
        TabHost tabs = frame.findViewById(android.R.id.tabhost);
        ProductsFlow.tap(tabs.getTabWidget().getChildTabViewAt(UIPager.LIVE.getPagerIndex()));
        ListView lives = ((PullToRefreshListView) frame.findViewById(R.id.lives)).getRefreshableView();
        assertTrue(ProductsFlow.await(() -> ProductsFlow.findText(lives, "恒隆广场冬季上新") != null));
        ProductsFlow.tap(ProductsFlow.findText(lives, "恒隆广场冬季上新"));
        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, ProductsFlow.awaitStarted(frame)).setup().get();
        ProductSortActivity page = open(detail);
        ListView list = page.findViewById(R.id.listView);
        dragAndTop(page, list);

        // 返回 asks first; 保存后返回 saves the order and closes with RESULT_OK.
        ProductsFlow.tap(page.findViewById(R.id.back_button));
        assertFalse(page.isFinishing());
        ProductsFlow.tap(ProductsFlow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存后返回"));
        assertTrue(ProductsFlow.await(page::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        JsonObject saved = stub.requests("api/Product/SetProductsForSort").get(0).jsonObject();
        assertEquals("[\"5003\",\"5002\",\"5001\"]", saved.get("ProductIds").toString());

        // The saved order comes back the next time.
        ListView again = open(detail).findViewById(R.id.listView);
        assertEquals("1 " + SCARF + "|2 " + SHIRT + "|3 " + BAG, shown(again));
    }

    @Test
    public void dragsAndTopsAnInteractiveLivesProductsAndSavesTheOrder() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        // The upcoming live 7001 sells the bag, then the shirt (given stock) and the scarf.
        stub.find("products", "ProductId", "5002").addProperty("StockNum", 5);
        for (String id : new String[] {"5002", "5003"}) {
            JsonObject row = stub.find("interactiveLiveProducts", "LiveId", "7001").deepCopy();
            row.addProperty("ProductId", id);
            row.addProperty("Sort", Integer.parseInt(id) - 5000);
            stub.list("interactiveLiveProducts").add(row);
        }
        ManageInteractiveProductActivity manage = ProductsFlow.liveProducts("手把手教你挑双肩包");
        ProductsFlow.tap(manage.findViewById(R.id.sort_button));
        InteractiveProductSortActivity page = Robolectric.buildActivity(InteractiveProductSortActivity.class, ProductsFlow.awaitStarted(manage)).setup().get();
        ListView list = page.findViewById(R.id.listView);
        assertTrue(ProductsFlow.await(() -> ProductsFlow.rows(list) == 3 && list.getChildCount() > 0));
        dragAndTop(page, list);

        // 保存 sends the order and closes the screen.
        ProductsFlow.tap(page.findViewById(R.id.save_button));
        assertTrue(ProductsFlow.await(page::isFinishing));
        JsonObject saved = stub.requests("api/live/SortLiveProduct").get(0).jsonObject();
        assertEquals("[\"5003\",\"5002\",\"5001\"]", saved.get("ProductIdList").toString());
    }

    /** Taps 更多 and its 排序 on the live detail; the sort screen it opens, once its rows are shown. */
    private static ProductSortActivity open(LiveDetailActivity detail) throws Exception {
        ProductsFlow.tap(detail.findViewById(R.id.more_button));
        ProductsFlow.tap(ProductsFlow.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "排序"));
        ProductSortActivity page = Robolectric.buildActivity(ProductSortActivity.class, ProductsFlow.awaitStarted(detail)).setup().get();
        ListView list = page.findViewById(R.id.listView);
        assertTrue(ProductsFlow.await(() -> ProductsFlow.rows(list) == 3 && list.getChildCount() > 0));
        return page;
    }

    /**
     * The screen lists the bag, the shirt, the scarf with 保存 disabled; a finger drags the bag over the shirt, which
     * enables 保存, and 置顶 on the scarf's row, at the list's end, puts it first.
     */
    private static void dragAndTop(Activity page, ListView list) {
        assertEquals("1 " + BAG + "|2 " + SHIRT + "|3 " + SCARF, shown(list));
        assertFalse(page.findViewById(R.id.save_button).isEnabled());
        // A finger held on the bag's title drags it down over the next row.
        drag(list);
        assertEquals("1 " + SHIRT + "|2 " + BAG + "|3 " + SCARF, shown(list));
        assertTrue(page.findViewById(R.id.save_button).isEnabled());
        // 置顶 on the scarf's row, at the list's end.
        ProductsFlow.swipe(list, 0.8f, 0.2f);
        ProductsFlow.tap(ProductsFlow.row(list, SCARF).findViewById(R.id.top_button));
        assertEquals("1 " + SCARF + "|2 " + SHIRT + "|3 " + BAG, shown(list));
    }

    /**
     * A finger held on the first row's title moves down to the middle of the next row and lifts (a row is
     * taller than half the list, so the next row is the last one on screen).
     */
    private static void drag(ListView list) {
        View title = list.getChildAt(0).findViewById(R.id.title_text_view);
        View next = list.getChildAt(1);
        int[] from = new int[2];
        int[] to = new int[2];
        title.getLocationInWindow(from);
        next.getLocationInWindow(to);
        float dy = to[1] + next.getHeight() / 2f - from[1] - title.getHeight() / 2f;
        ProductsFlow.hold(title, dy);
    }

    /**
     * The rows as a seller reads them, swiping from the list's top to its end and back to the top: each row's
     * 序号 number and title, joined by |.
     */
    private static String shown(ListView list) {
        while (list.canScrollList(-1)) {
            ProductsFlow.swipe(list, 0.2f, 0.8f);
        }
        Set<String> rows = new LinkedHashSet<>();
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                rows.add(((TextView) row.findViewById(R.id.sort_number_view)).getText().toString().replace("序号:", "")
                        + " " + ((TextView) row.findViewById(R.id.title_text_view)).getText());
            }
            if (!list.canScrollList(1)) {
                break;
            }
            ProductsFlow.swipe(list, 0.8f, 0.2f);
        }
        while (list.canScrollList(-1)) {
            ProductsFlow.swipe(list, 0.2f, 0.8f);
        }
        return String.join("|", rows);
    }
}
