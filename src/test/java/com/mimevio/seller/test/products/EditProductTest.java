package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.ui.EditProductActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An existing product opens prefilled from the backend, and a changed title is saved. */
@RunWith(RobolectricTestRunner.class)
public class EditProductTest {

    @Test
    public void editedTitleIsSaved() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        stub.find("products", "ProductId", "5001").add("ViolateModel", com.google.gson.JsonParser.parseString(
                "[{\"ViolateBussinessRule\":\"图片违规\",\"RemarkText\":\"主图含水印\"},"
                        + "{\"ViolateBussinessRule\":\"价格异常\",\"RemarkText\":\"低于市场价\"}]"));
        Activity from = ProductsFlow.manage();
        ProductUtils.editProduct(from, "5001", 0);
        Intent open = ProductsFlow.awaitStarted(from);
        EditProductActivity page = Robolectric.buildActivity(EditProductActivity.class, open).setup().get();
        EditText title = page.findViewById(R.id.product_name_view);
        assertTrue(ProductsFlow.await(() -> "经典款双肩包".contentEquals(title.getText())));
        // The delivery entry names its stored template, and the on-sale product its sale period.
        TextView freight = page.findViewById(R.id.freight_layout).findViewById(R.id.freight_text_view);
        assertEquals("国内包邮(按件计费)", freight.getText().toString());
        assertEquals("2026-12-01 10:00:00~2026-12-08 10:00:00",
                ((TextView) page.findViewById(R.id.sale_status_tip_view)).getText().toString());
        // The inspection notes show the first; 展开查看 opens the rest over the form.
        View patrol = page.findViewById(R.id.patrolInforView);
        assertTrue(ProductsFlow.shows(patrol, "图片违规") && !ProductsFlow.shows(patrol, "价格异常"));
        ProductsFlow.tap(ProductsFlow.findText(patrol, "展开查看"));
        assertTrue(ProductsFlow.shows(patrol, "价格异常") && ProductsFlow.shows(patrol, "点击收起"));

        // An emptied title is refused on the form, with the error under the title.
        title.setText("");
        page.findViewById(R.id.save_product_button).performClick();
        assertTrue(ProductsFlow.shows(page.findViewById(R.id.content_layout).findViewWithTag("标题"), "商品名称不能为空"));
        assertTrue(stub.requests("ModifyProduct").isEmpty());

        ProductsFlow.await(() -> true); // lets butterknife take the next click
        title.setText("经典款双肩包（新色）");
        page.findViewById(R.id.save_product_button).performClick();
        assertTrue(ProductsFlow.await(() -> page.isFinishing()));
        assertEquals("经典款双肩包（新色）", stub.find("products", "ProductId", "5001").get("Title").getAsString());
        Product saved = (Product) shadowOf(page).getResultIntent().getSerializableExtra("PRODUCT_DATA");
        assertEquals("5001", saved.ProductId);
        // The SKUs came back unchanged, so the price is still that of the dearest one.
        assertEquals("399.00", stub.find("products", "ProductId", "5001").get("Price").getAsString());
    }

    @Test
    public void productInAnActivityCannotBeEdited() throws Exception {
        ProductsFlow.loggedIn();
        Activity from = ProductsFlow.manage();
        ProductUtils.editProduct(from, "5001", 3);
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
