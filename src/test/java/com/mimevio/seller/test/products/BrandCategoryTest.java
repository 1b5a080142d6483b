package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.product.brand.ui.ProductBrandActivity;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.category.ui.ProductCategoryActivity;
import com.mimevio.seller.reconstract.product.ui.ProductManagerWrapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J8 and J9: a brand found in the library and a third-level category come back to the form. */
@RunWith(RobolectricTestRunner.class)
public class BrandCategoryTest {

    @Test
    public void searchedBrandIsReturned() throws Exception {
        ProductsFlow.loggedIn();
        Activity from = Robolectric.buildActivity(ProductManagerWrapActivity.class).setup().get();
        ProductBrandActivity.open(from, "Coachella 双肩包", null);
        ProductBrandActivity page = Robolectric.buildActivity(ProductBrandActivity.class, ProductsFlow.awaitStarted(from))
                .setup().get();
        ListView matches = page.findViewById(R.id.matching_brand_list_view);
        EditText key = page.findViewById(R.id.input_text_view);
        // The library arrives from GetAllBrands; the search runs on each key change.
        assertTrue(ProductsFlow.await(() -> {
            key.setText("coach");
            return matches.getAdapter() != null && matches.getAdapter().getCount() > 1;
        }));
        matches.performItemClick(null, 0, 0);
        page.findViewById(R.id.next_button).performClick();

        Intent result = shadowOf(page).getResultIntent();
        BrandEntity brand = (BrandEntity) result.getSerializableExtra("PRODUCT_BRAND");
        assertEquals("101", brand.BrandId);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void thirdLevelCategoryIsReturned() throws Exception {
        ProductsFlow.loggedIn();
        Activity from = Robolectric.buildActivity(ProductManagerWrapActivity.class).setup().get();
        ProductCategoryActivity.open(from, null, null);
        ProductCategoryActivity page = Robolectric.buildActivity(ProductCategoryActivity.class, ProductsFlow.awaitStarted(from))
                .setup().get();
        ListView found = page.findViewById(R.id.filter_list_view);
        assertTrue(ProductsFlow.await(() -> {
            page.search("双肩");
            return found.getAdapter().getCount() == 1;
        }));
        found.performItemClick(null, 0, 0);
        page.findViewById(R.id.btnFinish).performClick();

        CategoryBean category = (CategoryBean) shadowOf(page).getResultIntent().getSerializableExtra("PRODUCT_CATEGORY");
        assertEquals(3011, category.CategoryId);
        assertEquals(30, category.FirstCategoryId);
    }
}
