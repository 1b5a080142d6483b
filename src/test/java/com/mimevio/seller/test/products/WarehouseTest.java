package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.product.adapter.ProductListAdapter;
import com.mimevio.seller.reconstract.product.manager.ObtainProductParams;
import com.mimevio.seller.reconstract.product.ui.EditProductActivity;
import com.mimevio.seller.reconstract.product.ui.ProductFilterActivity;
import com.mimevio.seller.reconstract.product.ui.ProductListFactory;
import com.mimevio.seller.reconstract.product.ui.ProductManagerFragment;
import com.mimevio.seller.reconstract.product.ui.ProductManagerWrapActivity;
import com.mimevio.seller.reconstract.product.ui.ProductWarehouseFragment;
import com.mimevio.seller.reconstract.product.view.ProductOperationBar;
import com.mimevio.stub.StubServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The warehouse screens (ProductManagerFragment, which nothing in the program hosts, so it is
 * put into an activity here; and the search screen it opens). Selling products and the rest sit in
 * sub tabs with counts; row operations take a product off sale or put it on sale.
 */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {

    @Test
    public void tabsListTheStoreAndRowOperationsMoveProducts() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        ProductManagerWrapActivity host = ProductsFlow.manage();
        ProductManagerFragment manager = new ProductManagerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, manager).commitNow();

        // 销售中 / 现货销售: only 5001 is on sale with stock.
        ProductWarehouseFragment selling = ProductsFlow.get(manager, "currentFragment");
        assertEquals("[5001]", ids(shownList(selling, 1)).toString());
        assertTrue(ProductsFlow.shows(selling.getView(), "现货销售(1)"));

        // Row operation 下架, confirmed in the dialog: the row leaves the selling list.
        clickAction(selling, 0, "下架");
        assertTrue(ProductsFlow.clickInDialog("下架"));
        assertTrue(ProductsFlow.await(() -> stub.find("products", "ProductId", "5001").get("Status").getAsInt() == 2));
        assertTrue(ProductsFlow.await(() -> adapter(selling).getCount() == 0));

        // 仓库中 / 全部 holds the three; 5001 and 5003 wait to go on sale, 5002 is sold out.
        ((ViewGroup) manager.getView().findViewById(R.id.commodity_tab_bar)).getChildAt(1).performClick();
        ProductsFlow.await(() -> true);
        ProductWarehouseFragment warehouse = ProductsFlow.get(manager, "currentFragment");
        assertEquals("[5001, 5002, 5003]", ids(shownList(warehouse, 0)).toString());
        assertTrue(ProductsFlow.shows(warehouse.getView(), "待上架(2)"));
        assertTrue(ProductsFlow.shows(warehouse.getView(), "已售罄(1)"));

        // 上架 on 5001 from 全部: the server puts it on sale and the row stays in 全部.
        clickAction(warehouse, 0, "上架");
        assertTrue(ProductsFlow.clickInDialog("上架"));
        assertTrue(ProductsFlow.await(() -> stub.find("products", "ProductId", "5001").get("Status").getAsInt() == 1));
        assertEquals(3, adapter(warehouse).getCount());

        // The search button opens the search screen.
        manager.getView().findViewById(R.id.search_product_button).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ProductFilterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void searchNarrowsTheWarehouseAndZeroStockIsRefilledBeforeSale() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        stub.find("products", "ProductId", "5003").addProperty("StockNum", 0);
        ProductFilterActivity page = Robolectric.buildActivity(ProductFilterActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        assertTrue(ProductsFlow.findText(root, "在售查看") == null && ProductsFlow.shows(root, "销售中"));
        shownList(ProductsFlow.get(page, "currentFragment"), 1);
        ProductsFlow.tap(ProductsFlow.findText(root, "仓库中"));
        ProductsFlow.await(() -> true);
        ProductWarehouseFragment warehouse = ProductsFlow.get(page, "currentFragment");
        assertEquals(2, shownList(warehouse, 0).size());
        // Its second row, once the list has re-used it, answers a finger: 编辑商品 opens the edit screen.
        ListView list = ((PullToRefreshListView) ProductsFlow.get(ProductsFlow.get(warehouse, "currentFragment"), "listView")).getRefreshableView();
        ProductsFlow.tap(ProductsFlow.findText(ProductsFlow.reusedRow(list, 1), "编辑商品"));
        assertEquals(EditProductActivity.class.getName(), ProductsFlow.awaitStarted(page).getComponent().getClassName());

        // The keyword goes with the filter panel's search.
        ((EditText) page.findViewById(R.id.filter_key_view)).setText("围巾");
        ProductsFlow.tap(page.findViewById(R.id.search_btn));
        // The list's manual refresh loads with the search's conditions.
        assertTrue(ProductsFlow.await(() -> ids(adapter(warehouse).getList()).toString().equals("[5003]")));

        // 5003 is off sale without stock: 上架 asks for stock first, then puts it on sale.
        clickAction(warehouse, 0, "上架");
        EditText stock = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.stock_count);
        stock.setText("5");
        assertTrue(ProductsFlow.clickInDialog("确认"));
        assertTrue(ProductsFlow.await(() -> stub.find("products", "ProductId", "5003").get("Status").getAsInt() == 1));
        assertEquals(5, stub.find("products", "ProductId", "5003").get("StockNum").getAsInt());
    }

    /** The list fragment of the given sub tab once its first page is bound. */
    private static List<Product> shownList(ProductWarehouseFragment store, int subTab) throws Exception {
        assertTrue(ProductsFlow.await(() -> {
            ProductListFactory list = ProductsFlow.get(store, "currentFragment");
            ObtainProductParams params = list == null ? null : ProductsFlow.get(list, "mObtainProductParams");
            return params != null && list.getArguments().getInt(ProductListFactory.SUB_TYPE_DATA) == subTab
                    && params.PageIndex > 1;
        }));
        return adapter(store).getList();
    }

    private static ProductListAdapter adapter(ProductWarehouseFragment store) {
        ProductListFactory list = ProductsFlow.get(store, "currentFragment");
        return ProductsFlow.get(list, "mAdapter");
    }

    /** Clicks the named action of the row at this position (rows built by the list's own adapter). */
    private static void clickAction(ProductWarehouseFragment store, int row, String action) {
        ProductListFactory list = ProductsFlow.get(store, "currentFragment");
        ListView listView = ((PullToRefreshListView) ProductsFlow.get(list, "listView")).getRefreshableView();
        View rowView = adapter(store).getView(row, null, listView);
        ProductOperationBar bar = (ProductOperationBar) rowView.findViewById(R.id.operation_bar);
        for (int i = 0; i < bar.getAdapter().getCount(); i++) {
            View cell = bar.getAdapter().getView(i, null, bar);
            if (ProductsFlow.findText(cell, action) != null) {
                bar.performItemClick(cell, i, i);
                return;
            }
        }
        throw new AssertionError("no action " + action);
    }

    private static List<String> ids(List<Product> products) {
        List<String> ids = new ArrayList<>();
        for (Product p : products) {
            ids.add(p.ProductId);
        }
        return ids;
    }
}
