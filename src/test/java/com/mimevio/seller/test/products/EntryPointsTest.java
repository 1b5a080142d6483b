package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.diary.model.DiaryProductEntity;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.ui.EditProductActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Entry points other parts call. Editing from a live's product list opens the edit form for
 * that live unless the product is locked by an activity; the notes part looks products up by id.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {

    @Test
    public void editFromALiveAndProductLookupForNotes() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        Activity from = ProductsFlow.manage();
        shadowOf(from).clearNextStartedActivities();

        // As live/adapter/ProductListAdapter calls it.
        Product product = new Product();
        product.ProductId = "5001";
        ProductUtils.editProduct(from, "3001", true, product);
        Intent edit = shadowOf(from).getNextStartedActivity();
        assertEquals(EditProductActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("5001", edit.getStringExtra(ProductUtils.PRODUCT_ID));
        assertEquals("3001", edit.getStringExtra(ProductUtils.LIVE_ID));

        // A product an activity holds (edit state 3) is not opened.
        product.ActivityEditState = 3;
        ProductUtils.editProduct(from, "3001", true, product);
        assertNull(shadowOf(from).getNextStartedActivity());
        assertEquals("该商品正在活动中，不可操作。活动结束后可以正常操作。", ShadowToast.getTextOfLatestToast());

        // The notes part's lookup by ids answers with each product's title and price range.
        List<DiaryProductEntity> wanted = new ArrayList<>();
        for (String id : new String[] {"5003", "5001"}) {
            DiaryProductEntity e = new DiaryProductEntity();
            e.ProductId = id;
            wanted.add(e);
        }
        final List<List<DiaryProductEntity>> found = new ArrayList<>();
        ProductHttpManager.batchSearchDiaryProducts(wanted, new ResultCallback<List<DiaryProductEntity>>() {
            @Override
            public void onSuccess(List<DiaryProductEntity> data) {
                found.add(data);
            }
        });
        assertTrue(ProductsFlow.await(() -> !found.isEmpty()));
        assertEquals("羊毛围巾", found.get(0).get(0).Title);
        assertEquals("经典款双肩包", found.get(0).get(1).Title);
        assertEquals(259.0, found.get(0).get(0).MinCatalogPrice, 0);
    }
}
