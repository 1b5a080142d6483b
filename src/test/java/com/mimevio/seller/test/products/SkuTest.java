package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.sku.controller.AttrEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SpecEntity;
import com.mimevio.seller.reconstract.product.sku.ui.ProductSKUActivity;
import com.mimevio.seller.reconstract.product.sku.ui.ProductSpecActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A spec picked from the suggestions and its values give one SKU each, returned with prices. */
@RunWith(RobolectricTestRunner.class)
public class SkuTest {

    @Test
    public void specValuesBecomeSkus() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        Activity from = ProductsFlow.manage();
        ProductSKUActivity.open(from, 0, null, null);
        ProductSKUActivity page = Robolectric.buildActivity(ProductSKUActivity.class, ProductsFlow.awaitStarted(from))
                .setup().get();

        ProductsFlow.tap(page.findViewById(R.id.add_spec_button));
        Intent specRequest = ProductsFlow.awaitStarted(page);
        ProductSpecActivity specPage = Robolectric.buildActivity(ProductSpecActivity.class, specRequest).setup().get();
        ListView suggestions = specPage.findViewById(R.id.commend_spec_list_view);
        assertTrue(ProductsFlow.await(() -> suggestions.getAdapter().getCount() > 0));
        assertEquals("颜色", suggestions.getAdapter().getItem(0));
        suggestions.performItemClick(null, 0, 0);
        specPage.findViewById(R.id.confirm_button).performClick();
        shadowOf(page).receiveResult(specRequest, Activity.RESULT_OK, shadowOf(specPage).getResultIntent());

        // What SpecAttrAdapter does when a value is added in the spec row.
        BasicAdapter<SpecEntity> specs = ProductsFlow.get(page, "mSpecDetailAdapter");
        SpecEntity color = specs.getList().get(0);
        color.add(new AttrEntity(color.SpecName, "红色"));
        page.onInteraction("红色");
        color.add(new AttrEntity(color.SpecName, "蓝色"));
        page.onInteraction("蓝色");
        BasicAdapter<SKUEntity> skus = ProductsFlow.get(page, "mSKUAdapter");
        assertEquals(2, skus.getCount());
        // The spec row reads the screen's words: its values, the add cell and the weight unit.
        ProductsFlow.await(() -> true);
        View screen = page.getWindow().getDecorView();
        assertTrue(ProductsFlow.shows(screen, "蓝色") && ProductsFlow.shows(screen, "添加规格属性") && ProductsFlow.shows(screen, "千克"));
        assertNull(ProductsFlow.findText(screen, "公斤单位"));
        // Each SKU row carries the screen's words, no placeholder.
        View row = skus.getView(0, null, page.findViewById(R.id.sku_list_view));
        assertEquals("禁用", ((TextView) row.findViewById(R.id.prohibit_sku_switch)).getText().toString());
        assertNull(ProductsFlow.findText(row, "标签"));

        // 参考图片 on the spec, then 添加图片 on 红色: the picked 600 px photo is sent shrunk to 400 px.
        ProductsFlow.tap(screen.findViewById(R.id.reference_picture_view));
        ProductsFlow.await(() -> true);
        ProductsFlow.tap(ProductsFlow.findText(page.getWindow().getDecorView(), "添加图片"));
        shadowOf(page).receiveResult(ProductsFlow.awaitStarted(page), Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "select_result", new ArrayList<>(Collections.singletonList(OldLiveProductTest.photo(page)))));
        AttrEntity red = color.getAttrs().get(0);
        assertTrue(ProductsFlow.await(() -> red.ImageUrl != null));
        byte[] sent = stub.storedFile(red.ImageUrl);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(sent, 0, sent.length, size);
        assertEquals(400, Math.max(size.outWidth, size.outHeight));
        for (SKUEntity sku : skus.getList()) {
            sku.Price = "88";
            sku.StockNum = "4";
        }

        page.findViewById(R.id.confirm_button).performClick();
        assertTrue(ProductsFlow.await(() -> page.isFinishing()));
        List<SKUEntity> result = (List<SKUEntity>) shadowOf(page).getResultIntent().getSerializableExtra("PRODUCT_SKU_LIST");
        assertEquals(2, result.size());
        assertEquals("\"蓝色\"", result.get(1).getSKUType());
    }

    @Test
    public void sensitiveSpecNameIsRefused() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        Activity from = ProductsFlow.manage();
        ProductSpecActivity.open(from, null);
        ProductSpecActivity page = Robolectric.buildActivity(ProductSpecActivity.class, ProductsFlow.awaitStarted(from))
                .setup().get();
        ListView selected = page.findViewById(R.id.selected_spec_list_view);
        ListView suggestions = page.findViewById(R.id.commend_spec_list_view);
        assertTrue(ProductsFlow.await(() -> suggestions.getAdapter().getCount() > 0));
        ((EditText) page.findViewById(R.id.spec_input_view)).setText("高仿款");
        page.findViewById(R.id.add_spec_button).performClick();
        assertTrue(ProductsFlow.await(() -> !stub.requests("ContentSensitiveCheck").isEmpty()));
        ((EditText) page.findViewById(R.id.spec_input_view)).setText("款式");
        page.findViewById(R.id.add_spec_button).performClick();
        assertTrue(ProductsFlow.await(() -> selected.getAdapter().getCount() == 1));
        assertEquals("款式", selected.getAdapter().getItem(0));
    }
}
