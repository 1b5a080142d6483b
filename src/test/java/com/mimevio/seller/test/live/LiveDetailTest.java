package com.mimevio.seller.test.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveTabType;
import com.mimevio.seller.reconstract.live.adapter.LiveDetailListAdapter;
import com.mimevio.seller.reconstract.live.models.BatchPutawayProduct;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.ui.LiveDetailActivity;
import com.mimevio.seller.reconstract.live.ui.LiveListFactory;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** J9: the products of a live sale by tab; starting to sell moves them, and only while on air. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailTest {

    @Test
    public void startsSellingAProductOfTheLiveOnAir() throws Exception {
        StubServer stub = Flow.loggedIn();
        stub.find("products", "ProductId", "5001").add("ActivityIds", JsonParser.parseString("[\"3001\",\"3002\"]"));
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
