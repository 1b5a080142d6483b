package com.mimevio.seller.test.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.adapter.LivesAdapter;
import com.mimevio.seller.reconstract.live.ui.LiveActivity;
import com.mimevio.seller.reconstract.live.ui.LiveFragment;
import com.mimevio.seller.reconstract.live.ui.LivePreviewActivity;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The buyer-view preview of a live (reached by nothing, so opened directly) and confirming a live's location from its row. */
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
    public void tappingTheAddressOfAVoidLiveConfirmsItsLocation() throws Exception {
        StubServer stub = Flow.loggedIn();
        // 3001 is on air, but its location has expired: the live is void (state 2) until confirmed.
        stub.find("lives", "ActivityId", "3001").addProperty("locationState", -1);
        stub.find("lives", "ActivityId", "3001").addProperty("ShopAddress", "");
        LiveActivity page = Robolectric.buildActivity(LiveActivity.class).setup().get();
        LiveFragment fragment = (LiveFragment) page.getSupportFragmentManager().getFragments().get(0);
        LivesAdapter adapter = Flow.get(fragment, "adapter");
        assertTrue(Flow.await(() -> adapter.getCount() == 2));
        TextView address = LiveSalesTest.row(fragment, "3001").findViewById(R.id.live_address_view);
        assertEquals("未获取定位", address.getHint().toString());
        // Only a void live offers the location check.
        assertFalse(LiveSalesTest.row(fragment, "3002").findViewById(R.id.live_address_view).isClickable());

        address.performClick();
        assertTrue(Flow.await(() -> LiveSalesTest.find(adapter, "3001").ActivityState == 0));
        String position = Flow.field(stub, "lives", "ActivityId", "3001", "Position");
        assertFalse(position.isEmpty());
        TextView confirmed = LiveSalesTest.row(fragment, "3001").findViewById(R.id.live_address_view);
        assertEquals(position, confirmed.getText().toString());
        assertFalse(confirmed.isClickable());
    }
}
