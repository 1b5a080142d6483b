package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.ui.ProductDetailActivity;
import com.mimevio.seller.reconstract.product.ui.ProductImageTextActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The detail screen shows the product the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    @Test
    public void showsTitleOfTheProduct() throws Exception {
        ProductsFlow.loggedIn();
        Activity from = ProductsFlow.manage();
        ProductUtils.openProductDetail(from, "5001");
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, ProductsFlow.awaitStarted(from))
                .setup().get();
        View root = page.getWindow().getDecorView();
        assertTrue(ProductsFlow.await(() -> ProductsFlow.shows(root, "经典款双肩包")));

        // The SKU row opens the seed product's two SKUs, and the page scrolls to its last button.
        ProductsFlow.tap(page.findViewById(R.id.expand_sku_button));
        ListView skus = page.findViewById(R.id.sku_list_view);
        assertEquals(2, ProductsFlow.rows(skus));
        assertTrue(skus.isShown() && skus.getChildCount() == 2 && skus.getChildAt(1).getBottom() <= skus.getHeight());
        ProductsFlow.tap(page.findViewById(R.id.picture_text_detail_button));
        assertEquals(ProductImageTextActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertNull(ProductsFlow.findText(root, "规格详情内容"));
        assertTrue(ProductsFlow.shows(root, "图文详情"));
    }

    @Test
    public void multiLogisticsPriceAddsTheBalanceInCents() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        JsonObject shirt = stub.find("products", "ProductId", "5002"); // no SKUs
        shirt.addProperty("Price", "0.10");
        shirt.addProperty("FlightBalance", "0.20");
        shirt.addProperty("MultiLogistics", 1);
        Activity from = ProductsFlow.manage();
        ProductUtils.openProductDetail(from, "5002");
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, ProductsFlow.awaitStarted(from))
                .setup().get();
        View root = page.getWindow().getDecorView();
        assertTrue(ProductsFlow.await(() -> ProductsFlow.shows(root, "纯棉圆领T恤")));
        assertTrue(ProductsFlow.shows(root, "￥0.3"));
    }
}
