package com.mimevio.seller.test.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.google.gson.Gson;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.manager.ClickLocationHander;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.ui.LivePreviewActivity;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J17 the buyer-view preview of a live and J18 confirming a live's location (both reached by nothing, so opened directly). */
@RunWith(RobolectricTestRunner.class)
public class PreviewAndLocationTest {

    @Test
    public void previewShowsTheSellerAndTheProductsOnSale() throws Exception {
        StubServer stub = Flow.loggedIn();
        ReplayTest.inLive(stub, "5001", "3001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LivePreviewActivity.openLivePreViewActivity(host, "3001");
        Intent open = shadowOf(host).getNextStartedActivity();
        LivePreviewActivity page = Robolectric.buildActivity(LivePreviewActivity.class, open).setup().get();

        TextView title = page.findViewById(R.id.tv_include_titlebar_title);
        assertTrue(Flow.await(() -> "mimevio_shop".contentEquals(title.getText())));
        // The bag is on sale in 3001, so buyers see it as listed.
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.ptrlv_product_list)).getRefreshableView();
        assertTrue(Flow.await(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (Flow.findText(list.getAdapter().getView(i, null, list), "已上架") != null) {
                    return true;
                }
            }
            return false;
        }));
    }

    @Test
    public void confirmingTheLocationRevivesAVoidLive() throws Exception {
        StubServer stub = Flow.loggedIn();
        // 3001 is on air, but its location has expired: the live is void (state 2) until confirmed.
        stub.find("lives", "ActivityId", "3001").addProperty("locationState", -1);
        LiveEntity live = new Gson().fromJson(stub.find("lives", "ActivityId", "3001"), LiveEntity.class);
        live.ActivityState = 2;
        List<LiveEntity> reported = new ArrayList<>();
        OnInteractionListener<LiveEntity> row = reported::add;
        ClickLocationHander handler = ClickLocationHander.creater(live, row);
        assertNotNull(handler);

        handler.onClick(null);
        // First the row is told to show "locating" (null, with the state on the live).
        assertNull(reported.get(0));
        assertEquals(1, live.locationState);
        assertTrue(Flow.await(() -> reported.size() > 1));
        LiveEntity confirmed = reported.get(1);
        assertEquals(0, confirmed.ActivityState);
        assertEquals(0, confirmed.locationState);
        assertEquals(confirmed.ShopAddress, Flow.field(stub, "lives", "ActivityId", "3001", "Position"));

        // Only a void live offers the location check.
        assertNull(ClickLocationHander.creater(confirmed, row));
    }
}
