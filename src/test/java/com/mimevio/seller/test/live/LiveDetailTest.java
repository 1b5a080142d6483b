package com.mimevio.seller.test.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveTabType;
import com.mimevio.seller.reconstract.live.adapter.LiveDetailListAdapter;
import com.mimevio.seller.reconstract.live.manager.ProductAction;
import com.mimevio.seller.reconstract.live.models.BatchPutawayProduct;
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

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/** J9: the products of a live sale by tab; starting to sell moves them, only while on air; a sold-out one sells again once restocked. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailTest {

    @Test
    public void startsSellingAProductOfTheLiveOnAir() throws Exception {
        StubServer stub = Flow.loggedIn();
        stub.find("products", "ProductId", "5001").add("ActivityIds", JsonParser.parseString("[\"3001\",\"3002\"]"));
        LiveDetailActivity page = open(stub);
        assertEquals(1, count(page, LiveTabType.ReadyPutaway));

        final BatchPutawayProduct[] done = new BatchPutawayProduct[1];
        AboutLiveRequest.batchPutawayProduct(Collections.singletonList("5001"), "3001", new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                done[0] = (BatchPutawayProduct) data;
            }
        });
        assertTrue(Flow.await(() -> done[0] != null));
        assertEquals(1, done[0].Result.getSuccessCount());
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

    /** The detail of live 3001, once its live has loaded. */
    private static LiveDetailActivity open(StubServer stub) throws Exception {
        LiveEntity live = new Gson().fromJson(stub.find("lives", "ActivityId", "3001"), LiveEntity.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("LIVE_INFOR_DATA", live);
        LiveDetailActivity page = Robolectric.buildActivity(LiveDetailActivity.class, open).setup().get();
        assertTrue(Flow.await(() -> {
            try {
                return Flow.get(page, "liveInfo") != null;
            } catch (Exception e) {
                return false;
            }
        }));
        return page;
    }

    /** Rows the given tab shows once loaded. */
    private static int count(LiveDetailActivity page, LiveTabType tab) throws Exception {
        page.onClickTab(tab);
        LiveListFactory list = Flow.get(page, "currentFragment");
        final int[] n = {-1};
        Flow.await(() -> {
            try {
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
