package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.ui.LiveDetailActivity;
import com.mimevio.seller.reconstract.product.adapter.ProductSortAdapter;
import com.mimevio.seller.reconstract.product.model.SortProductEntity;
import com.mimevio.seller.reconstract.product.ui.ProductSortActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** A live's products are put in order (the live detail's 排序); leaving with a changed order asks to save it. */
@RunWith(RobolectricTestRunner.class)
public class ProductSortTest {

    @Test
    public void movesAProductToTheTopAndSavesTheOrderOnLeaving() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        for (String id : new String[] {"5001", "5002", "5003"}) {
            stub.find("products", "ProductId", id).add("ActivityIds", JsonParser.parseString("[\"3001\"]"));
        }
        ProductSortActivity page = open(stub);
        ProductSortAdapter adapter = ProductsFlow.get(page, "mAdapter");
        assertEquals("[5001, 5002, 5003]", ids(adapter.getSourceData()).toString());
        assertFalse(page.findViewById(R.id.save_button).isEnabled());

        // 置顶 on the third row.
        adapter.getView(2, null, (ListView) page.findViewById(R.id.listView)).findViewById(R.id.top_button).performClick();
        assertEquals("[5003, 5001, 5002]", ids(adapter.getSourceData()).toString());
        assertTrue(page.findViewById(R.id.save_button).isEnabled());

        // Back asks first; 保存后返回 saves the order and closes with RESULT_OK.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertTrue(ProductsFlow.clickInDialog("保存后返回"));
        assertTrue(ProductsFlow.await(page::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // The saved order comes back the next time.
        ProductSortActivity again = open(stub);
        assertEquals("[5003, 5001, 5002]", ids(ProductsFlow.<ProductSortAdapter>get(again, "mAdapter").getSourceData()).toString());
    }

    /** The sort screen as the live detail's menu opens it for live 3001, once its rows are loaded. */
    private static ProductSortActivity open(StubServer stub) throws Exception {
        LiveDetailActivity from = ProductsFlow.liveDetail(stub);
        ProductSortActivity.open(from, "3001");
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(ProductSortActivity.class.getName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        ProductSortActivity page = Robolectric.buildActivity(ProductSortActivity.class, next).setup().get();
        ProductSortAdapter adapter = ProductsFlow.get(page, "mAdapter");
        assertTrue(ProductsFlow.await(() -> adapter.getRealCount() == 3));
        return page;
    }

    private static List<String> ids(List<SortProductEntity> rows) {
        List<String> ids = new ArrayList<>();
        for (SortProductEntity row : rows) {
            ids.add(row.ProductId);
        }
        return ids;
    }
}
