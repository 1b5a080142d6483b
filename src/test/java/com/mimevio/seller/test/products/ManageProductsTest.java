package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;

import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.model.FilteConditions;
import com.mimevio.seller.reconstract.product.model.ProductManagerResult;
import com.mimevio.seller.reconstract.product.model.PutawayResult;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.seller.reconstract.product.ui.EditProductActivity;
import com.mimevio.seller.reconstract.product.ui.ProductDetailActivity;
import com.mimevio.seller.reconstract.product.ui.ProductManageFragment;
import com.mimevio.seller.reconstract.product.ui.ProductManagerWrapActivity;
import com.mimevio.stub.Request;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The manage screen lists the seller's products (a re-used row's actions answer a finger) page by page, searches them, and a batch off-sale moves one to the waiting tab. */
@RunWith(RobolectricTestRunner.class)
public class ManageProductsTest {

    @Test
    public void listsProductsAndMovesOneOffSale() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        ProductManagerWrapActivity page = ProductsFlow.manage();
        ProductManageFragment fragment = (ProductManageFragment) page.getSupportFragmentManager().getFragments().get(0);
        BaseAdapter adapter = ProductsFlow.get(fragment, "mAdapter");
        assertTrue(ProductsFlow.await(() -> adapter.getCount() == 3));
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.list_view)).getRefreshableView();

        // A tap on a product's row opens that product's detail.
        ProductsFlow.tap(ProductsFlow.row(list, 0));
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((SimpleProductEntity) adapter.getItem(0)).ProductId, detail.getStringExtra(ProductUtils.PRODUCT_ID));

        // The bottom row (5001), once the list has re-used it, answers a finger: 编辑商品 opens the edit screen, 下架 asks first.
        View reused = ProductsFlow.reusedRow(list, 2);
        ProductsFlow.tap(ProductsFlow.findText(reused, "编辑商品"));
        Intent edit = ProductsFlow.awaitStarted(page);
        assertEquals(EditProductActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("5001", edit.getStringExtra(ProductUtils.PRODUCT_ID));
        ProductsFlow.tap(ProductsFlow.findText(reused, "下架"));
        assertTrue(ProductsFlow.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "商品下架"));
        assertTrue(ProductsFlow.clickInDialog("取消"));

        // 批量操作: 5001 is checked and taken off sale; the list is reloaded from its first page.
        page.findViewById(R.id.batch_op_button).performClick();
        adapter.getView(rowOf(adapter, "5001"), null, list).findViewById(R.id.cb_Select_Product).performClick();
        page.findViewById(R.id.batch_down_button).performClick();
        assertTrue(ProductsFlow.await(() -> stub.requests("GetSellerProductList").size() >= 2));
        assertTrue(ProductsFlow.await(() -> adapter.getCount() == 3
                && ((SimpleProductEntity) adapter.getItem(rowOf(adapter, "5001"))).Status == 2));

        assertFalse(ids(tab(0)).contains("5001"));
        assertTrue(ids(tab(4)).contains("5001"));
        assertEquals(3, tab(-1).TotalCount);

        // 15 products, pages of 10: a pull from the top reloads page 1, a finger's pull at the list's end
        // appends page 2 (5102 … 5001), and a pull at the last page asks for nothing more.
        ProductsFlow.copies(stub, "products", "ProductId", "5001", 5101, 12);
        PullToRefreshListView pull = page.findViewById(R.id.list_view);
        ProductsFlow.swipe(pull, 0.2f, 0.8f);
        assertTrue(ProductsFlow.await(() -> adapter.getCount() == 10));
        ProductsFlow.pullUp(pull);
        assertTrue(ProductsFlow.await(() -> adapter.getCount() == 15));
        List<Request> asked = stub.requests("GetSellerProductList");
        assertEquals(2, asked.get(asked.size() - 1).jsonObject().get("PageIndex").getAsInt());
        assertEquals("5102", ((SimpleProductEntity) adapter.getItem(10)).ProductId);
        assertEquals("5001", ((SimpleProductEntity) adapter.getItem(14)).ProductId);
        ProductsFlow.pullUp(pull);
        assertTrue(ProductsFlow.await(() -> !pull.isRefreshing()));
        assertEquals(asked.size(), stub.requests("GetSellerProductList").size());
    }

    @Test
    public void enterSearchesForTheTypedKeyword() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        ProductManagerWrapActivity page = ProductsFlow.manage();
        assertTrue(ProductsFlow.await(() -> stub.requests("GetSellerProductList").size() == 1));
        EditText input = page.findViewById(R.id.input_content_view);
        input.setText("双肩包");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(ProductsFlow.await(() -> stub.requests("GetSellerProductList").size() >= 2));
        List<Request> asked = stub.requests("GetSellerProductList");
        assertEquals("双肩包", asked.get(asked.size() - 1).jsonObject().get("ProductName").getAsString());
    }

    @Test
    public void leavingBeforeTheSearchAnswersDropsTheAnswer() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        ActivityController<ProductManagerWrapActivity> page = Robolectric.buildActivity(ProductManagerWrapActivity.class).setup();
        assertTrue(ProductsFlow.awaitAnswers(() -> stub.requests("GetSellerProductList").size() == 1));
        EditText input = page.get().findViewById(R.id.input_content_view);
        input.setText("双肩包");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The seller leaves before the search answers; the late answer finds no list and is dropped.
        page.pause().stop().destroy();
        assertTrue(ProductsFlow.awaitAnswers(() -> stub.requests("GetSellerProductList").size() == 2));
    }

    @Test
    public void sortAndSaleStatusPickersNarrowTheList() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        ProductManagerWrapActivity page = ProductsFlow.manage();
        assertTrue(ProductsFlow.await(() -> stub.requests("GetSellerProductList").size() == 1));
        View root = page.getWindow().getDecorView();

        ProductsFlow.tap(page.findViewById(R.id.sort_button));
        assertNull(ProductsFlow.findText(root, "内容"));
        ProductsFlow.tap(ProductsFlow.findText(root, "库存:由高到低"));
        assertTrue(ProductsFlow.await(() -> stub.requests("GetSellerProductList").size() == 2));
        assertEquals(1, stub.requests("GetSellerProductList").get(1).jsonObject().get("Sort").getAsInt());

        // 销售状态: the seller's filters, and 待上架 lists the products waiting for sale.
        ProductsFlow.tap(page.findViewById(R.id.sale_status_button));
        assertNull(ProductsFlow.findText(root, "内容"));
        assertTrue(ProductsFlow.shows(root, "预订商品") && ProductsFlow.shows(root, "巡检不合规商品"));
        ProductsFlow.tap(ProductsFlow.findText(root, "待上架"));
        ProductsFlow.tap(ProductsFlow.findText(root, "确定"));
        assertTrue(ProductsFlow.await(() -> stub.requests("GetSellerProductList").size() == 3));
        assertEquals(4, stub.requests("GetSellerProductList").get(2).jsonObject().get("TabType").getAsInt());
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

    private static int rowOf(BaseAdapter adapter, String productId) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (productId.equals(((SimpleProductEntity) adapter.getItem(i)).ProductId)) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> ids(ProductManagerResult result) {
        List<String> ids = new ArrayList<>();
        for (SimpleProductEntity p : result.ProductList) {
            ids.add(p.ProductId);
        }
        return ids;
    }
}
