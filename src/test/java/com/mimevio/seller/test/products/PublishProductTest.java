package com.mimevio.seller.test.products;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.album.ui.AlbumActivity;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.manager.ProductController;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.ProductOpTemplate;
import com.mimevio.seller.reconstract.product.model.DescriptionEntity;
import com.mimevio.seller.reconstract.product.model.FilteConditions;
import com.mimevio.seller.reconstract.product.model.ProductErrorEntity;
import com.mimevio.seller.reconstract.product.model.ProductManagerResult;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.seller.reconstract.product.sku.controller.AttrEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.product.sku.controller.SKUEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUGenerater;
import com.mimevio.seller.reconstract.product.sku.controller.SpecEntity;
import com.mimevio.seller.reconstract.product.spu.ui.ProductAttrActivity;
import com.mimevio.seller.reconstract.product.spu.ui.SPUAttrActivity;
import com.mimevio.seller.reconstract.product.ui.CreateProductActivity;
import com.mimevio.seller.reconstract.product.ui.ManagerPictureActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A product filled in on the publish form (pictures from the album) is saved by the backend and listed with its SKUs. */
@RunWith(RobolectricTestRunner.class)
public class PublishProductTest {

    @Test
    public void publishedProductIsListedWithItsSkus() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        CreateProductActivity page = ProductsFlow.bagForm(stub);
        // The bag category has a required attribute (材质); a tap on its row offers its values, and
        // a tap on one (a single choice) picks it and returns.
        page.findViewById(R.id.match_spu_view).performClick();
        Intent toAttrs = ProductsFlow.awaitStarted(page);
        ProductAttrActivity attrs = Robolectric.buildActivity(ProductAttrActivity.class, toAttrs).setup().get();
        ProductsFlow.tap(ProductsFlow.row(attrs.findViewById(R.id.listView), 0));
        Intent toValues = shadowOf(attrs).getNextStartedActivityForResult().intent;
        SPUAttrActivity values = Robolectric.buildActivity(SPUAttrActivity.class, toValues).setup().get();
        ProductsFlow.tap(ProductsFlow.row(values.findViewById(R.id.listView), 1));
        assertTrue(values.isFinishing());
        shadowOf(attrs).receiveResult(toValues, shadowOf(values).getResultCode(), shadowOf(values).getResultIntent());
        assertTrue(ProductsFlow.await(() -> ProductsFlow.findText(attrs.findViewById(R.id.listView), "真皮") != null));
        attrs.findViewById(R.id.confirm_button).performClick();
        assertTrue(attrs.isFinishing());
        shadowOf(page).receiveResult(toAttrs, RESULT_OK, shadowOf(attrs).getResultIntent());
        twoPicturesFromTheAlbum(page);
        page.findViewById(R.id.product_desc_view).performClick();
        shadowOf(page).receiveResult(ProductsFlow.awaitStarted(page), RESULT_OK, new Intent()
                .putExtra("PRODUCT_DESC_DATA", new DescriptionEntity("新款通勤背包", new ArrayList<String>())));

        // Two colours give two SKUs; the dearer one sets the product price.
        SpecEntity color = new SpecEntity("颜色");
        color.add(new AttrEntity("红色"));
        color.add(new AttrEntity("蓝色"));
        ArrayList<SpecEntity> specs = new ArrayList<>(Arrays.asList(color));
        ArrayList<SKUEntity> skus = new ArrayList<>(new SKUGenerater().generater(specs));
        skus.get(0).Price = "99";
        skus.get(0).StockNum = "5";
        skus.get(1).Price = "109";
        skus.get(1).StockNum = "3";
        page.findViewById(R.id.multi_sku_setting).performClick();
        ProductsFlow.await(() -> true); // lets butterknife take the next click
        page.findViewById(R.id.add_product_sku_button).performClick();
        shadowOf(page).receiveResult(ProductsFlow.awaitStarted(page), RESULT_OK, new Intent()
                .putExtra("PRODUCT_SPEC_LIST", specs).putExtra("PRODUCT_SKU_LIST", skus));
        template(page).setDeliveryType(1);
        ((EditText) page.findViewById(R.id.product_name_view)).setText("通勤背包新款");

        page.findViewById(R.id.publish_product_button).performClick();
        assertTrue(ProductsFlow.await(() -> ProductsFlow.product(stub, "通勤背包新款") != null));
        JsonObject saved = ProductsFlow.product(stub, "通勤背包新款");
        assertEquals("109.00", saved.get("Price").getAsString());
        assertEquals(8, saved.get("StockNum").getAsInt());
        assertEquals(1, saved.get("Status").getAsInt());
        assertTrue("the picked 材质 is saved", saved.toString().contains("真皮"));
        assertEquals(2, saved.getAsJsonArray("ProductPics").size());
        for (JsonElement pic : saved.getAsJsonArray("ProductPics")) {
            assertTrue(stub.storedFile(pic.getAsString()).length > 0);
        }

        final ProductManagerResult[] listed = new ProductManagerResult[1];
        ProductHttpManager.getProductManageList(new FilteConditions(), new ResultCallback<ProductManagerResult>() {
            @Override
            public void onSuccess(ProductManagerResult data) {
                listed[0] = data;
            }
        });
        assertTrue(ProductsFlow.await(() -> listed[0] != null));
        SimpleProductEntity row = listed[0].ProductList.get(0);
        assertEquals("通勤背包新款", row.Title);
        assertEquals(99.0, row.MinCatalogPrice, 0.001);
        assertEquals(109.0, row.MaxCatalogPrice, 0.001);
        assertEquals("8", row.StockNum);
    }

    @Test
    public void requiredFieldsAndSkuPricesAreChecked() throws Exception {
        ProductsFlow.loggedIn();
        CreateProductActivity page = ProductsFlow.form();
        // Publishing the empty form marks each field with its own error.
        page.findViewById(R.id.publish_product_button).performClick();
        View form = page.findViewById(R.id.content_layout);
        assertTrue(ProductsFlow.shows(form.findViewWithTag("标题"), "商品名称不能为空"));
        assertTrue(ProductsFlow.shows(form.findViewWithTag("主图"), "商品图片不能为空"));
        assertTrue(ProductsFlow.shows(form.findViewWithTag("商品品类"), "商品品类不能为空"));
        assertTrue(ProductsFlow.shows(form.findViewWithTag("规格类型"), "商品规格不能为空"));
        // Labels carry the screen's words; no placeholder shows.
        assertTrue(ProductsFlow.shows(form, "下单时提示买家"));
        for (String placeholder : new String[] {"议价查看框", "现货商品查看", "内容"}) {
            assertFalse(placeholder, ProductsFlow.shows(page.getWindow().getDecorView(), placeholder));
        }
        List<ProductErrorEntity> errors = new ProductController(page).checkParams(new Product());
        List<String> fields = new ArrayList<>();
        for (ProductErrorEntity e : errors) {
            fields.add(e.FieldName);
        }
        assertTrue(fields.containsAll(Arrays.asList("标题", "商品品牌", "商品品类", "主图", "商品描述", "规格类型")));

        SKUEntity free = new SKUEntity();
        free.Price = "0";
        assertTrue(SKUController.checkPriceValue(free));
        SKUEntity ok = new SKUEntity();
        ok.Price = "10";
        ok.StockNum = "2";
        ok.VipPrice = "12";
        assertTrue("a VIP price above the price is refused", SKUController.checkVipPrice(ok));
        ok.VipPrice = "0";
        assertFalse(SKUController.checkSKUList(Arrays.asList(ok), false));
        ok.StockNum = "0";
        assertTrue("some stock is required", SKUController.checkSKUList(Arrays.asList(ok), false));
        ok.IsForbiddenSku = true;
        assertTrue("all SKUs disabled is refused", SKUController.checkSKUList(Arrays.asList(ok), true));
    }

    /**
     * The form's add tile opens the picture manager, which opens the album on the phone's photos;
     * two are checked there, and the manager uploads them and hands their URLs to the form.
     */
    private static void twoPicturesFromTheAlbum(CreateProductActivity page) throws Exception {
        ProductsFlow.mediaStore(OldLiveProductTest.photo(page), OldLiveProductTest.photo(page));

        template(page).getSpotPictureAdapter().getView(0, null, page.findViewById(R.id.spot_picture_list_view)).performClick();
        Intent toManager = ProductsFlow.awaitStarted(page);
        ManagerPictureActivity manager = Robolectric.buildActivity(ManagerPictureActivity.class, toManager).setup().get();
        Intent toAlbum = ProductsFlow.awaitStarted(manager);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, toAlbum).setup().get();
        GridView grid = album.findViewById(R.id.grid_view);
        assertTrue(ProductsFlow.await(() -> grid.getChildCount() == 3)); // two photos and the camera cell
        grid.getChildAt(0).findViewById(R.id.select_tag).performClick();
        grid.getChildAt(1).findViewById(R.id.select_tag).performClick();
        album.findViewById(R.id.confirm_button).performClick();
        shadowOf(manager).receiveResult(toAlbum, RESULT_OK, shadowOf(album).getResultIntent());

        manager.findViewById(R.id.confirm_button).performClick();
        assertTrue(ProductsFlow.await(manager::isFinishing));
        shadowOf(page).receiveResult(toManager, RESULT_OK, shadowOf(manager).getResultIntent());
    }

    private static ProductOpTemplate template(CreateProductActivity page) throws Exception {
        ProductOpTemplate template = ProductsFlow.get(page, "mProductOpTemplate");
        assertNotNull(template);
        return template;
    }
}
