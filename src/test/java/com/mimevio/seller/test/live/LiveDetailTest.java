package com.mimevio.seller.test.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveTabType;
import com.mimevio.seller.reconstract.live.adapter.LiveDetailListAdapter;
import com.mimevio.seller.reconstract.live.manager.ProductAction;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.ui.LiveDetailActivity;
import com.mimevio.seller.reconstract.live.ui.LiveListFactory;
import com.mimevio.seller.reconstract.live.views.ProductActionBar;
import com.mimevio.seller.reconstract.product.sku.controller.SKUEntity;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/** The products of a live sale by tab; starting to sell moves them, only while on air; a sold-out one sells again once restocked. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailTest {

    @Test
    public void startsSellingAProductOfTheLiveOnAir() throws Exception {
        StubServer stub = Flow.loggedIn();
        stub.find("products", "ProductId", "5001").add("ActivityIds", JsonParser.parseString("[\"3001\",\"3002\"]"));
        LiveDetailActivity page = open(stub);
        assertEquals(1, count(page, LiveTabType.ReadyPutaway));
        // The four tabs stand in a row, without badges, and the list below shows the product.
        ViewGroup tabs = page.findViewById(R.id.smart_bar);
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(tabs.getChildAt(0).getTop(), tabs.getChildAt(i).getTop());
            assertFalse(tabs.getChildAt(i).findViewById(R.id.count).isShown());
        }
        assertNull(Flow.findText(page.getWindow().getDecorView(), "数量"));
        assertTrue(Flow.findText(page.findViewById(R.id.container), "经典款双肩包").isShown());

        // 添加商品 asks whether to create a product or pick one of the shop's.
        Flow.tap(Flow.findText(page.findViewById(R.id.add_product_button), "添加商品"));
        assertTrue(Flow.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && Flow.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择已有商品") != null));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        // The product's row fits the list's window; a finger on its 开始销售 starts selling it.
        android.view.View row = Flow.row(page.findViewById(R.id.container), "经典款双肩包");
        assertTrue(row.getHeight() <= ((android.view.View) row.getParent()).getHeight());
        Flow.tap(Flow.findText(row.findViewById(R.id.pblgv_Products_By_Live), "开始销售"));
        assertTrue(Flow.await(() -> String.valueOf(stub.find("products", "ProductId", "5001").get("LiveTabs")).contains("\"3001\":2")));
        assertEquals(0, count(page, LiveTabType.ReadyPutaway));
        assertEquals(1, count(page, LiveTabType.Putaway));

        // The ended live cannot start selling.
        final String[] refused = new String[1];
        AboutLiveRequest.batchPutawayProduct(Collections.singletonList("5001"), "3002", new DataCallBack() {
            @Override
            public void onFailed(String msg) {
                refused[0] = msg;
            }
        });
        assertTrue(Flow.await(() -> refused[0] != null));
        assertEquals("直播开始后才能开始销售", refused[0]);
    }

    @Test
    public void startsSellingPausedProductsAtOnce() throws Exception {
        StubServer stub = Flow.loggedIn();
        // Two products wait to be sold in 3001 and two are paused there: the scarf and a copy of the bag.
        Flow.copies(stub, "products", "ProductId", "5001", 5101, 1);
        for (String id : new String[] {"5001", "5002", "5003", "5101"}) {
            stub.find("products", "ProductId", id).add("ActivityIds", JsonParser.parseString("[\"3001\"]"));
        }
        stub.find("products", "ProductId", "5003").add("LiveTabs", JsonParser.parseString("{\"3001\":3}"));
        stub.find("products", "ProductId", "5101").add("LiveTabs", JsonParser.parseString("{\"3001\":3}"));
        LiveDetailActivity page = open(stub);
        assertEquals(2, count(page, LiveTabType.Putout));

        // In 暂停销售 a finger picks the scarf and starts selling it with the batch 开始销售, confirmed in its prompt.
        Flow.tap(Flow.row(page.findViewById(R.id.container), "羊毛围巾").findViewById(R.id.cb_Select_Product));
        Flow.tap(page.findViewById(R.id.batch_putaway_product));
        assertTrue(Flow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Flow.tap(Flow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是哒"));
        assertTrue(Flow.awaitAnswers(() -> Flow.findText(page.findViewById(R.id.container), "羊毛围巾") == null));
        // Nothing is chosen any more, so the batch 开始销售 waits for a new choice.
        assertFalse(page.findViewById(R.id.batch_putaway_product).isEnabled());
        assertEquals("暂停销售 (1)", tab(page, "暂停销售"));
        assertEquals("待销售 (2)", tab(page, "待销售"));
        assertEquals("销售中 (1)", tab(page, "销售中"));
    }

    @Test
    public void restocksASoldOutProductThroughItsSkus() throws Exception {
        StubServer stub = Flow.loggedIn();
        // The bag sells in 3001 but has run out in both colours.
        JsonObject bag = stub.find("products", "ProductId", "5001");
        bag.add("ActivityIds", JsonParser.parseString("[\"3001\"]"));
        bag.add("LiveTabs", JsonParser.parseString("{\"3001\":2}"));
        bag.addProperty("StockNum", 0);
        for (JsonElement sku : bag.getAsJsonObject("ProductSkuModel").getAsJsonArray("Stocks")) {
            sku.getAsJsonObject().addProperty("StockNum", "0");
        }
        LiveDetailActivity page = open(stub);
        assertEquals(1, count(page, LiveTabType.Soldout));

        // 上架 on the sold-out row opens the SKU editor, which hands back 5 of each colour.
        LiveDetailListAdapter adapter = Flow.get(Flow.get(page, "currentFragment"), "adapter");
        ProductActionBar bar = adapter.getView(0, null, new FrameLayout(page)).findViewById(R.id.pblgv_Products_By_Live);
        List<ProductAction> actions = Flow.get(bar, "actions");
        int putaway = 0;
        while (actions.get(putaway).type != 1) {
            putaway++;
        }
        bar.performItemClick(null, putaway, putaway);
        Intent editor = shadowOf(page).getNextStartedActivityForResult().intent;
        List<SKUEntity> skus = (List<SKUEntity>) editor.getSerializableExtra("PRODUCT_SKU_LIST");
        for (SKUEntity sku : skus) {
            sku.StockNum = "5";
        }
        CreateLiveTest.result(page, 275, new Intent(editor).putExtra("PRODUCT_SKU_LIST", (Serializable) skus));
        assertTrue(Flow.await(() -> "10".equals(Flow.field(stub, "products", "ProductId", "5001", "StockNum"))));
        assertEquals(0, count(page, LiveTabType.Soldout));
        assertEquals(1, count(page, LiveTabType.Putaway));
    }

    @Test
    public void removesAProductOnSaleByHoldingItsRow() throws Exception {
        StubServer stub = Flow.loggedIn();
        // The bag sells in 3001.
        JsonObject bag = stub.find("products", "ProductId", "5001");
        bag.add("ActivityIds", JsonParser.parseString("[\"3001\"]"));
        bag.add("LiveTabs", JsonParser.parseString("{\"3001\":2}"));
        LiveDetailActivity page = open(stub);
        assertEquals(1, count(page, LiveTabType.Putaway));

        // A finger held on the bag's name in its row of 销售中 asks whether to remove it.
        Flow.hold(Flow.findText(page.findViewById(R.id.container), "经典款双肩包"), 0);
        assertTrue(Flow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Flow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否确定将该商品移除") != null));

        // 确定 takes the bag out of the live, and its row leaves 销售中.
        Flow.tap(Flow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(Flow.await(() -> !String.valueOf(stub.find("products", "ProductId", "5001").get("ActivityIds")).contains("3001")));
        assertTrue(Flow.awaitAnswers(() -> Flow.findText(page.findViewById(R.id.container), "经典款双肩包") == null));
    }

    @Test
    public void aSwipedListsRowsAnswerAFinger() throws Exception {
        StubServer stub = Flow.loggedIn();
        // Eight products wait to be sold in 3001, so that the list re-uses its rows.
        for (JsonObject copy : Flow.copies(stub, "products", "ProductId", "5001", 5101, 8)) {
            copy.add("ActivityIds", JsonParser.parseString("[\"3001\"]"));
        }
        UIFrameActivity frame = Robolectric.buildActivity(UIFrameActivity.class).setup().get();
        Flow.tap(Flow.findText(LiveSalesTest.lives(frame), "恒隆广场冬季上新"));
        LiveDetailActivity page = Robolectric.buildActivity(LiveDetailActivity.class, Flow.awaitStarted(frame)).setup().get();
        loaded(page);
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) page.findViewById(R.id.list_view)).getRefreshableView();
        for (int i = 0; i < 3; i++) {
            Flow.swipe(list, 0.8f, 0.2f);
        }
        // 编辑商品 on each bar shown whole opens the edit page of its row's product.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i), bar = row.findViewById(R.id.pblgv_Products_By_Live);
            if (InteractiveLiveTest.whole(bar)) {
                Flow.tap(Flow.findText(bar, "编辑商品"));
                Intent edit = shadowOf(page).getNextStartedActivity();
                assertEquals(((com.mimevio.seller.models.Product) list.getItemAtPosition(list.getPositionForView(row))).ProductId,
                        edit.getStringExtra(com.mimevio.seller.reconstract.product.manager.ProductUtils.PRODUCT_ID));
            }
        }
    }

    /** The detail of live 3001, once its live and the products of its first tab have loaded. */
    private static LiveDetailActivity open(StubServer stub) throws Exception {
        LiveEntity live = new Gson().fromJson(stub.find("lives", "ActivityId", "3001"), LiveEntity.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("LIVE_INFOR_DATA", live);
        LiveDetailActivity page = Robolectric.buildActivity(LiveDetailActivity.class, open).setup().get();
        loaded(page);
        return page;
    }

    /** Rows the given tab shows once loaded, after a tap on the tab. */
    private static int count(LiveDetailActivity page, LiveTabType tab) throws Exception {
        ViewGroup tabs = page.findViewById(R.id.smart_bar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getTag() == tab) {
                Flow.tap(tabs.getChildAt(i));
            }
        }
        return loaded(page);
    }

    /** The title the tab of this name shows, with its count. */
    private static String tab(LiveDetailActivity page, String title) {
        return Flow.findText(page.findViewById(R.id.smart_bar), title + " (").getText().toString();
    }

    /** Rows of the shown tab, once its first page has come. */
    private static int loaded(LiveDetailActivity page) throws Exception {
        final int[] n = {-1};
        Flow.await(() -> {
            try {
                LiveListFactory list = Flow.get(page, "currentFragment");
                LiveDetailListAdapter adapter = Flow.get(list, "adapter");
                Object loaded = Flow.get(list, "currentPageIndex");
                n[0] = adapter == null ? -1 : adapter.getCount();
                return adapter != null && (Integer) loaded > 1;
            } catch (Exception e) {
                return false;
            }
        });
        return n[0];
    }
}
