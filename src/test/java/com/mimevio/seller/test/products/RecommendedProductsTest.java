package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.product.recommended_product.adapter.RecommendedProductMangerAdapter;
import com.mimevio.seller.reconstract.product.recommended_product.ui.RecommendedProductManagerActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** A live's recommended (top) products are moved down and taken off the top; leaving returns RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedProductsTest {

    @Test
    public void movesAndCancelsTopProducts() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        int sort = 1;
        for (String id : new String[] {"5001", "5002", "5003"}) {
            JsonObject p = stub.find("products", "ProductId", id);
            p.add("ActivityIds", JsonParser.parseString("[\"3001\"]"));
            p.addProperty("IsTop", 1);
            p.addProperty("TopSort", sort++);
        }
        Activity from = ProductsFlow.manage();
        RecommendedProductManagerActivity.open(from, "3001");
        Intent next = shadowOf(from).getNextStartedActivity();
        RecommendedProductManagerActivity page = Robolectric.buildActivity(RecommendedProductManagerActivity.class, next).setup().get();
        RecommendedProductMangerAdapter rows = ProductsFlow.get(page, "mAdapter");
        assertTrue(ProductsFlow.await(() -> rows.getCount() == 3));
        // The title stands above the list, and the back button carries its word.
        android.widget.TextView title = page.findViewById(R.id.title_View);
        int[] titleAt = new int[2];
        int[] listAt = new int[2];
        title.getLocationOnScreen(titleAt);
        page.findViewById(R.id.lvPullToRefresh).getLocationOnScreen(listAt);
        assertTrue("置顶商品管理".contentEquals(title.getText()) && titleAt[1] < listAt[1]);
        android.view.View back = page.findViewById(R.id.titlebar_back_button);
        assertTrue(ProductsFlow.shows((android.view.View) back.getParent(), "返回"));

        // Each row offers the screen's own actions: the first 下移 and 取消置顶, a middle one also 上移.
        assertEquals("[下移, 取消置顶]", shownTexts(row(page, rows, 0).findViewById(R.id.manager_view), new ArrayList<>()).toString());
        assertEquals("[上移, 下移, 取消置顶]", shownTexts(row(page, rows, 1).findViewById(R.id.manager_view), new ArrayList<>()).toString());

        // 下移 on the first row swaps it with the second, on the server and on screen.
        row(page, rows, 0).findViewById(R.id.tvFirstDownBtn).performClick();
        assertTrue(ProductsFlow.await(() -> ids(rows).toString().equals("[5002, 5001, 5003]")));
        assertTrue(stub.find("products", "ProductId", "5002").get("TopSort").getAsInt()
                < stub.find("products", "ProductId", "5001").get("TopSort").getAsInt());

        // 取消推荐 on the last row.
        ProductsFlow.enableClicks();
        row(page, rows, 2).findViewById(R.id.tvThirdCancelBtn).performClick();
        assertTrue(ProductsFlow.await(() -> rows.getCount() == 2));
        assertEquals(0, stub.find("products", "ProductId", "5003").get("IsTop").getAsInt());

        ProductsFlow.enableClicks();
        ProductsFlow.tap(back);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    private static android.view.View row(RecommendedProductManagerActivity page, RecommendedProductMangerAdapter rows, int i) {
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) page.findViewById(R.id.lvPullToRefresh)).getRefreshableView();
        return rows.getView(i, null, list);
    }

    /** The non-empty texts of the visible TextViews under a row's action bar (gone groups left out). */
    private static List<String> shownTexts(android.view.View root, List<String> out) {
        if (root.getVisibility() != android.view.View.VISIBLE) {
            return out;
        }
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().length() > 0) {
            out.add(((android.widget.TextView) root).getText().toString());
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                shownTexts(((android.view.ViewGroup) root).getChildAt(i), out);
            }
        }
        return out;
    }

    private static List<String> ids(RecommendedProductMangerAdapter rows) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            ids.add(((Product) rows.getItem(i)).ProductId);
        }
        return ids;
    }
}
