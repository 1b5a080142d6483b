package com.mimevio.seller.test.products;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.model.ProductNoticeEntity;
import com.mimevio.seller.reconstract.product.ui.CreateProductActivity;
import com.mimevio.seller.reconstract.product.ui.ProductSizeActivity;
import com.mimevio.seller.reconstract.product.ui.UpdateProductSizeActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/** A size chart made from a picture on the publish form is stored and picked for the product. */
@RunWith(RobolectricTestRunner.class)
public class SizeChartTest {

    @Test
    public void newSizeChartIsPicked() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        CreateProductActivity page = ProductsFlow.form();
        // No size-chart row before a category, nor for a bag, which has no size table.
        View sizeRow = page.findViewById(R.id.size_spec_view);
        assertFalse(sizeRow.isShown());
        CategoryBean bag = new CategoryBean("双肩包");
        bag.CategoryId = 3011;
        page.findViewById(R.id.category_button).performClick();
        shadowOf(page).receiveResult(ProductsFlow.awaitStarted(page), RESULT_OK, new Intent().putExtra("PRODUCT_CATEGORY", bag));
        assertFalse(sizeRow.isShown());
        // T恤 takes a size chart, so its row shows.
        CategoryBean tee = new CategoryBean("T恤");
        tee.CategoryId = 1011;
        tee.SupportSizeTable = true;
        page.findViewById(R.id.category_button).performClick();
        shadowOf(page).receiveResult(ProductsFlow.awaitStarted(page), RESULT_OK, new Intent().putExtra("PRODUCT_CATEGORY", tee));
        assertTrue(sizeRow.isShown());

        page.findViewById(R.id.size_spec_view).performClick();
        Intent toCharts = shadowOf(page).getNextStartedActivityForResult().intent;
        ProductSizeActivity charts = Robolectric.buildActivity(ProductSizeActivity.class, toCharts).setup().get();
        assertTrue(ProductsFlow.await(() -> ProductsFlow.findText(charts.findViewById(R.id.listView), "女装通用尺码") != null));
        charts.findViewById(R.id.create_button).performClick();
        Intent toAlbum = shadowOf(charts).getNextStartedActivityForResult().intent;
        shadowOf(charts).receiveResult(toAlbum, RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(OldLiveProductTest.photo(charts)))));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_text)).setText("T恤尺码表");
        OldLiveProductTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        assertTrue(ProductsFlow.await(() -> stub.find("productTemplates", "TemplateName", "T恤尺码表") != null));
        JsonObject saved = stub.find("productTemplates", "TemplateName", "T恤尺码表");
        assertEquals(1, saved.get("ModeType").getAsInt());
        assertTrue(stub.storedFile(saved.getAsJsonArray("Pics").get(0).getAsString()).length > 0);
        ListView rows = charts.findViewById(R.id.listView);
        assertTrue(ProductsFlow.await(() -> OldLiveProductTest.click(rows, "  T恤尺码表")));
        // Its edit target opens the template for editing.
        ProductsFlow.tap(((View) ProductsFlow.findText(rows, "  T恤尺码表").getParent()).findViewById(R.id.edit_button));
        assertEquals(UpdateProductSizeActivity.class.getName(),
                shadowOf(charts).getNextStartedActivityForResult().intent.getComponent().getClassName());
        charts.findViewById(R.id.confirm_button).performClick();
        shadowOf(page).receiveResult(toCharts, shadowOf(charts).getResultCode(), shadowOf(charts).getResultIntent());

        assertEquals("T恤尺码表", ((TextView) page.findViewById(R.id.size_spec_state_view)).getText().toString());
    }

    /** With one chart picked, the seller edits another; the edited one is then the one picked. */
    @Test
    public void editedSizeChartIsPicked() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        ProductsFlow.copies(stub, "productTemplates", "TemplateId", "701", 711, 1)[0].addProperty("TemplateName", "童装尺码");
        Activity from = ProductsFlow.manage();
        ProductSizeActivity.open(from, 701, 50);
        ProductSizeActivity charts = Robolectric.buildActivity(ProductSizeActivity.class, ProductsFlow.awaitStarted(from)).setup().get();
        ListView rows = charts.findViewById(R.id.listView);
        assertTrue(ProductsFlow.await(() -> ProductsFlow.findText(rows, "  童装尺码") != null));
        ProductsFlow.tap(ProductsFlow.row(rows, "  童装尺码").findViewById(R.id.edit_button));
        Intent toEdit = shadowOf(charts).getNextStartedActivityForResult().intent;
        UpdateProductSizeActivity edit = Robolectric.buildActivity(UpdateProductSizeActivity.class, toEdit).setup().get();
        ProductsFlow.tap(edit.findViewById(R.id.save_button));
        ProductsFlow.tap(ProductsFlow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(ProductsFlow.await(edit::isFinishing));
        shadowOf(charts).receiveResult(toEdit, RESULT_OK, shadowOf(edit).getResultIntent());
        ProductsFlow.tap(charts.findViewById(R.id.confirm_button));

        ProductNoticeEntity picked = (ProductNoticeEntity) shadowOf(charts).getResultIntent().getSerializableExtra("TEMPLATE_DATA");
        assertEquals(711, picked.TemplateId);
    }
}
