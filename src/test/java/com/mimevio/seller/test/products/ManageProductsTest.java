package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.BaseAdapter;

import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.model.FilteConditions;
import com.mimevio.seller.reconstract.product.model.ProductManagerResult;
import com.mimevio.seller.reconstract.product.model.PutawayResult;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.seller.reconstract.product.ui.ProductManageFragment;
import com.mimevio.seller.reconstract.product.ui.ProductManagerWrapActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J4: the manage screen lists the seller's products; taking one off sale moves it to the waiting tab. */
@RunWith(RobolectricTestRunner.class)
public class ManageProductsTest {

    @Test
    public void listsProductsAndMovesOneOffSale() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        ProductManagerWrapActivity page = Robolectric.buildActivity(ProductManagerWrapActivity.class).setup().get();
        ProductManageFragment fragment = (ProductManageFragment) page.getSupportFragmentManager().getFragments().get(0);
        BaseAdapter adapter = ProductsFlow.get(fragment, "mAdapter");
        assertTrue(ProductsFlow.await(() -> adapter.getCount() == 3));

        final boolean[] done = new boolean[1];
        ProductHttpManager.downShelfProduct(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                done[0] = true;
            }
        }, "5001");
        assertTrue(ProductsFlow.await(() -> done[0]));

        assertFalse(ids(tab(0)).contains("5001"));
        assertTrue(ids(tab(4)).contains("5001"));
        assertEquals(3, tab(-1).TotalCount);
    }

    @Test
    public void puttingOnSaleNeedsADeliveryMethod() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        stub.find("products", "ProductId", "5003").addProperty("DelType", 0);
        stub.find("products", "ProductId", "5003").add("DeliveryTypes", new com.google.gson.JsonArray());
        final PutawayResult[] reply = new PutawayResult[1];
        ProductHttpManager.putawayProduct(new ResultCallback<PutawayResult>() {
            @Override
            public void onSuccess(PutawayResult data) {
                reply[0] = data;
            }
        }, "5003");
        assertTrue(ProductsFlow.await(() -> reply[0] != null));
        assertFalse(reply[0].DeliverySuccess);
        assertFalse(ids(tab(0)).contains("5003"));
    }

    private static ProductManagerResult tab(int tabType) throws InterruptedException {
        FilteConditions conditions = new FilteConditions();
        conditions.TabType = tabType;
        final ProductManagerResult[] listed = new ProductManagerResult[1];
        ProductHttpManager.getProductManageList(conditions, new ResultCallback<ProductManagerResult>() {
            @Override
            public void onSuccess(ProductManagerResult data) {
                listed[0] = data;
            }
        });
        assertTrue(ProductsFlow.await(() -> listed[0] != null));
        return listed[0];
    }

    private static List<String> ids(ProductManagerResult result) {
        List<String> ids = new ArrayList<>();
        for (SimpleProductEntity p : result.ProductList) {
            ids.add(p.ProductId);
        }
        return ids;
    }
}
