package com.mimevio.seller.test.products;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.ui.CreateProductActivity;
import com.mimevio.seller.test.Flow;
import com.mimevio.stub.StubServer;

import org.robolectric.Robolectric;

/** The publish form, text and product lookups shared by the products tests. */
final class ProductsFlow extends Flow {

    private ProductsFlow() {
    }

    /**
     * Opens the publish form and picks the seed brand Coachella and the bag category (3011) on it;
     * returns once the form has asked for the category's SPU.
     */
    static CreateProductActivity bagForm(StubServer stub) throws InterruptedException {
        CreateProductActivity page = Robolectric.buildActivity(CreateProductActivity.class).setup().get();
        assertTrue(await(() -> !stub.requests("CheckProductPermission").isEmpty()));
        page.findViewById(R.id.brand_button).performClick();
        shadowOf(page).receiveResult(awaitStarted(page), RESULT_OK,
                new Intent().putExtra("PRODUCT_BRAND", new BrandEntity("101", "Coachella")));
        CategoryBean bag = new CategoryBean("双肩包");
        bag.CategoryId = 3011;
        page.findViewById(R.id.category_button).performClick();
        shadowOf(page).receiveResult(awaitStarted(page), RESULT_OK,
                new Intent().putExtra("PRODUCT_CATEGORY", bag));
        assertTrue(await(() -> !stub.requests("GetProductSPU").isEmpty()));
        return page;
    }

    /** True when a shown TextView under root has exactly this text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The product of the stub's data with this title, or null. */
    static JsonObject product(StubServer stub, String title) {
        return stub.find("products", "Title", title);
    }
}
