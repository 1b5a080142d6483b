package com.mimevio.seller.test.products;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.ui.LiveDetailActivity;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.ui.CreateProductActivity;
import com.mimevio.seller.reconstract.product.ui.ProductManagerWrapActivity;
import com.mimevio.seller.test.Flow;
import com.mimevio.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The publish form, text and product lookups shared by the products tests. */
final class ProductsFlow extends Flow {

    private ProductsFlow() {
    }

    /**
     * Opens the publish form and picks the seed brand Coachella and the bag category (3011) on it;
     * returns once the form has asked for the category's SPU.
     */
    static CreateProductActivity bagForm(StubServer stub) throws InterruptedException {
        CreateProductActivity page = form();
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

    /** The publish form, once the seller's rights have answered (its pre-sale tip is set). */
    static CreateProductActivity form() throws InterruptedException {
        CreateProductActivity page = Robolectric.buildActivity(CreateProductActivity.class).setup().get();
        TextView tip = page.findViewById(R.id.reserve_tip_view);
        assertTrue(await(() -> tip.length() > 0));
        return page;
    }

    /** 商品管理, once its first page of products is listed. */
    static ProductManagerWrapActivity manage() throws InterruptedException {
        ProductManagerWrapActivity page = Robolectric.buildActivity(ProductManagerWrapActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.list_view)).getRefreshableView();
        assertTrue(await(() -> rows(list) > 0));
        return page;
    }

    /** The detail of live 3001, once its live has answered (its product tabs show). */
    static LiveDetailActivity liveDetail(StubServer stub) throws InterruptedException {
        LiveEntity live = new Gson().fromJson(stub.find("lives", "ActivityId", "3001"), LiveEntity.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("LIVE_INFOR_DATA", live);
        LiveDetailActivity page = Robolectric.buildActivity(LiveDetailActivity.class, open).setup().get();
        ViewGroup tabs = page.findViewById(R.id.smart_bar);
        assertTrue(await(() -> tabs.getChildCount() > 0));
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

    /** The shown row of the list's data item i (headers left out). */
    static View row(ListView list, int i) {
        return list.getChildAt(list.getHeaderViewsCount() + i - list.getFirstVisiblePosition());
    }

    /**
     * A finger swipes the list up, down and up again; returns the shown row of data item i, which the list
     * took off its window in between and then re-used.
     */
    static View reusedRow(ListView list, int i) {
        swipe(list, 0.8f, 0.2f);
        View row = row(list, i);
        swipe(list, 0.2f, 0.8f);
        assertFalse(row.isAttachedToWindow());
        swipe(list, 0.8f, 0.2f);
        assertSame(row, row(list, i));
        return row;
    }

    /** The product of the stub's data with this title, or null. */
    static JsonObject product(StubServer stub, String title) {
        return stub.find("products", "Title", title);
    }
}
