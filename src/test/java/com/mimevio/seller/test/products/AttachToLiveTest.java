package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.product.ui.LiveAttachProductActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Products on sale are offered for a live, and the checked ones join it, up to the live's limit. */
@RunWith(RobolectricTestRunner.class)
public class AttachToLiveTest {

    @Test
    public void checkedProductsJoinTheLive() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        LiveAttachProductActivity page = open(2);
        page.findViewById(R.id.choose_all_product).performClick();
        ProductsFlow.await(() -> true); // lets butterknife take the next click
        page.findViewById(R.id.batch_add_product).performClick();
        assertTrue(ProductsFlow.await(page::isFinishing));
        for (String id : new String[] {"5001", "5002"}) {
            assertTrue(stub.find("products", "ProductId", id).getAsJsonArray("ActivityIds").toString().contains("3001"));
        }
    }

    @Test
    public void moreThanTheLimitIsNotSent() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        LiveAttachProductActivity page = open(1);
        page.findViewById(R.id.choose_all_product).performClick();
        ProductsFlow.await(() -> true);
        page.findViewById(R.id.batch_add_product).performClick();
        ProductsFlow.await(() -> true);
        assertEquals(0, stub.requests("AddProductsToLive").size());
    }

    /** The attach screen for live 3001 with the given limit, once its two products on sale are listed. */
    private static LiveAttachProductActivity open(int limit) throws Exception {
        Activity from = ProductsFlow.manage();
        LiveEntity live = new LiveEntity();
        live.ActivityId = "3001";
        LiveAttachProductActivity.open(from, live, limit);
        LiveAttachProductActivity page = Robolectric.buildActivity(LiveAttachProductActivity.class,
                ProductsFlow.awaitStarted(from)).setup().get();
        BaseAdapter adapter = ProductsFlow.get(page, "mAdapter");
        assertTrue(ProductsFlow.await(() -> adapter.getCount() == 2));
        return page;
    }
}
