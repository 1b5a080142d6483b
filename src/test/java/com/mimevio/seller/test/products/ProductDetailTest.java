package com.mimevio.seller.test.products;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.ui.ProductDetailActivity;
import com.mimevio.seller.reconstract.product.ui.ProductManagerWrapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J6: the detail screen shows the product the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    @Test
    public void showsTitleOfTheProduct() throws Exception {
        ProductsFlow.loggedIn();
        Activity from = Robolectric.buildActivity(ProductManagerWrapActivity.class).setup().get();
        ProductUtils.openProductDetail(from, "5001");
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, ProductsFlow.awaitStarted(from))
                .setup().get();
        assertTrue(ProductsFlow.await(() -> ProductsFlow.shows(page.getWindow().getDecorView(), "经典款双肩包")));
    }
}
