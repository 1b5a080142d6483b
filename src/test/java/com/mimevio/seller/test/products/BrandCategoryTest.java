package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.models.ActivityTheme;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.product.brand.ui.ProductBrandActivity;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.category.ui.ProductCategoryActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A brand found in the library and a third-level category come back to the form. */
@RunWith(RobolectricTestRunner.class)
public class BrandCategoryTest {

    @Test
    public void searchedBrandIsReturned() throws Exception {
        ProductsFlow.loggedIn();
        Activity from = ProductsFlow.manage();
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
        // The other brand is the last match; its 其他品牌 box shows only once that row is chosen.
        // (A list takes a tap as an item click once the press has shown, hence the waits.)
        View other = page.findViewById(R.id.other_brand_checkbox);
        assertTrue(ProductsFlow.await(() -> matches.getChildCount() > 1));
        assertFalse(other.isShown());
        ProductsFlow.tap(matches.getChildAt(matches.getChildCount() - 1));
        assertTrue(ProductsFlow.await(() -> other.isShown() && !matches.isShown()));
        key.setText("coach");
        assertTrue(ProductsFlow.await(() -> matches.isShown() && matches.getChildCount() > 1));
        ProductsFlow.tap(matches.getChildAt(0));
        assertTrue(ProductsFlow.await(() -> page.findViewById(R.id.next_button).isEnabled()));
        ProductsFlow.tap(page.findViewById(R.id.next_button));

        Intent result = shadowOf(page).getResultIntent();
        BrandEntity brand = (BrandEntity) result.getSerializableExtra("PRODUCT_BRAND");
        assertEquals("101", brand.BrandId);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void thirdLevelCategoryIsReturned() throws Exception {
        ProductsFlow.loggedIn();
        Activity from = ProductsFlow.manage();
        ProductCategoryActivity.open(from, null, null);
        ProductCategoryActivity page = Robolectric.buildActivity(ProductCategoryActivity.class, ProductsFlow.awaitStarted(from))
                .setup().get();
        ListView found = page.findViewById(R.id.filter_list_view);
        // An opened first level is marked by a red line, not a word.
        View groups = page.findViewById(R.id.selected_expandableListView);
        assertTrue(ProductsFlow.await(() -> ProductsFlow.findText(groups, "箱包") != null));
        ProductsFlow.tap(ProductsFlow.findText(groups, "箱包"));
        assertTrue(ProductsFlow.await(() -> ((View) ProductsFlow.findText(groups, "箱包").getParent())
                .findViewById(R.id.v_redLine).isShown()));
        assertNull(ProductsFlow.findText(groups, "红"));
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

    @Test
    public void themeCategoryChosenBeforeIsPicked() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        Activity from = ProductsFlow.manage();
        ActivityTheme theme = new Gson().fromJson(stub.data("liveConfig").getAsJsonArray("Themes").get(1), ActivityTheme.class);
        CategoryBean chosen = new CategoryBean("双肩包");
        chosen.CategoryId = 3011;
        ProductCategoryActivity.open(from, chosen, theme);
        ProductCategoryActivity page = Robolectric.buildActivity(ProductCategoryActivity.class, ProductsFlow.awaitStarted(from))
                .setup().get();
        // The theme's categories stand in for the request; the category chosen before shows picked.
        assertTrue(ProductsFlow.await(() -> ProductsFlow.shows(page.findViewById(R.id.selected_ListView), "双肩包")));
        assertTrue(page.findViewById(R.id.btnFinish).isEnabled());
    }
}
