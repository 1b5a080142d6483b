package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimevio.seller.R;
import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.live.models.LivesModel;
import com.mimevio.seller.reconstract.selectbrand.ui.SelectBrandActivity;
import com.mimevio.seller.reconstract.selectcategory.ui.SelectCategoryActivity;
import com.mimevio.seller.ui.activity.AddProductActivity;
import com.mimevio.seller.ui.activity.CameraActivity;
import com.mimevio.seller.ui.activity.DcimActivity;
import com.mimevio.seller.ui.activity.EditProductActivity;
import com.mimevio.seller.ui.view.ChooseLiveDeliveryView;
import com.mimevio.stub.StubServer;
import com.tortanix.framework.utils.UIUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The older screens of a live's products. A product added to a live with a picture taken
 * through CameraActivity and the single-choice brand and category pickers; a live product edited
 * on sale (stock and limit only) and while waiting to go on sale (all of it).
 */
@RunWith(RobolectricTestRunner.class)
public class OldLiveProductTest {

    /** The seed live on air, as the live list hands it to the screens. */
    static LivesModel.LiveEntity onAir(StubServer stub) {
        LivesModel.LiveEntity live = new Gson().fromJson(stub.find("lives", "ActivityId", "3001"), LivesModel.LiveEntity.class);
        live.ActivityState = 0;
        return live;
    }

    @Test
    public void productIsAddedToTheLive() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        Activity from = ProductsFlow.manage();
        AddProductActivity.open(from, onAir(stub));
        AddProductActivity page = delivered(Robolectric.buildActivity(AddProductActivity.class, ProductsFlow.awaitStarted(from)).setup().get());

        // Nothing is sent without a picture.
        publish(page);
        assertEquals("至少一张商品照片", ShadowToast.getTextOfLatestToast());

        // Pictures: the camera screen takes one from the gallery and uploads it.
        page.findViewById(R.id.ib_add_product_publish_live_mall_photos).performClick();
        Intent toCamera = shadowOf(page).getNextStartedActivityForResult().intent;
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        camera.findViewById(R.id.tv_camera_album).performClick();
        Intent toGallery = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(DcimActivity.class.getName(), toGallery.getComponent().getClassName());
        shadowOf(camera).receiveResult(toGallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                DcimActivity.EXTRAS_SELECTED_PATH, new ArrayList<>(Collections.singletonList(photo(camera)))));
        camera.findViewById(R.id.titlebar_menu_finished).performClick();
        assertTrue(ProductsFlow.await(camera::isFinishing));
        shadowOf(page).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        ((EditText) page.findViewById(R.id.et_add_product_content)).setText("Coachella 双肩包 秋季新色");
        ((EditText) page.findViewById(R.id.money_et_add_product_price_content)).setText("299");
        ((EditText) page.findViewById(R.id.et_add_product_setStockEdit)).setText("6");

        // Brand: the picker recommends the brand the description names.
        page.findViewById(R.id.select_brand_add_product_contain_brand_selected).performClick();
        Intent toBrand = shadowOf(page).getNextStartedActivityForResult().intent;
        SelectBrandActivity brands = Robolectric.buildActivity(SelectBrandActivity.class, toBrand).setup().get();
        // Typing and clearing a search brings the recommendations back without the empty note.
        assertTrue(ProductsFlow.await(() -> ProductsFlow.shows(brands.findViewById(R.id.sv_selected_recommend_list), "Coachella")));
        EditText search = brands.findViewById(R.id.et_select_brand_add_brand);
        search.setText("蓝");
        search.setText("");
        assertFalse(brands.findViewById(R.id.ll_selected_recommend_empty_container).isShown());
        assertTrue(ProductsFlow.await(() -> click(brands.getWindow().getDecorView(), "Coachella")));
        shadowOf(page).receiveResult(toBrand, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());

        // Category: a single choice returns at once.
        page.findViewById(R.id.select_brand_add_product_contain_category_selected).performClick();
        Intent toCategory = shadowOf(page).getNextStartedActivityForResult().intent;
        SelectCategoryActivity categories = Robolectric.buildActivity(SelectCategoryActivity.class, toCategory).setup().get();
        GridView kinds = categories.findViewById(R.id.gv_allKinds);
        kinds.performItemClick(null, 2, 2);
        shadowOf(page).receiveResult(toCategory, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());

        publish(page);

        boolean published = ProductsFlow.await(() -> ProductsFlow.product(stub, "Coachella 双肩包 秋季新色") != null);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), published);
        JsonObject saved = ProductsFlow.product(stub, "Coachella 双肩包 秋季新色");
        assertEquals("299.00", saved.get("Price").getAsString());
        assertEquals(6, saved.get("StockNum").getAsInt());
        assertEquals("Coachella", saved.getAsJsonObject("BrandModel").get("BrandName").getAsString());
        assertEquals(30, saved.getAsJsonObject("Category").get("CategoryId").getAsInt());
        assertTrue(stub.storedFile(saved.getAsJsonArray("ProductPics").get(0).getAsString()).length > 0);
        assertTrue(saved.getAsJsonArray("ActivityIds").toString().contains("3001"));
        // Published at once: on sale in the live.
        assertEquals(2, saved.getAsJsonObject("LiveTabs").get("3001").getAsInt());
    }

    @Test
    public void onSaleStockIsEdited() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        // 5001 as the older screens knew it: a description, no VIP price, on sale in the live.
        JsonObject seed = stub.find("products", "ProductId", "5001");
        seed.addProperty("ProductDesc", "经典款双肩包，可放15寸电脑");
        seed.addProperty("VipPrice", "");
        seed.addProperty("NewCustomerPrice", "");
        seed.add("ActivityIds", JsonParser.parseString("[\"3001\"]"));
        seed.add("LiveTabs", JsonParser.parseString("{\"3001\": 2}"));
        Product product = new Gson().fromJson(seed, Product.class);
        LiveInfoGeneric live = onAir(stub).toLiveInfoGeneric();
        Activity from = ProductsFlow.manage();
        EditProductActivity.open(from, live, product, "Putaway");
        EditProductActivity page = delivered(Robolectric.buildActivity(EditProductActivity.class, ProductsFlow.awaitStarted(from)).setup().get());

        EditText stock = page.findViewById(R.id.et_add_product_setStockEdit);
        assertEquals("30", stock.getText().toString());
        stock.setText("12");
        ((EditText) page.findViewById(R.id.et_add_product_limit_number_content)).setText("2");
        publish(page);

        assertTrue(ProductsFlow.await(page::isFinishing));
        JsonObject saved = stub.find("products", "ProductId", "5001");
        assertEquals(12, saved.get("StockNum").getAsInt());
        assertEquals(2, saved.get("LimitedNumber").getAsInt());
    }

    @Test
    public void waitingProductIsRewritten() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        JsonObject seed = stub.find("products", "ProductId", "5001");
        seed.addProperty("ProductDesc", "经典款双肩包，可放15寸电脑");
        seed.addProperty("VipPrice", "");
        seed.addProperty("NewCustomerPrice", "");
        seed.add("ActivityIds", JsonParser.parseString("[\"3001\"]"));
        Activity from = ProductsFlow.manage();
        EditProductActivity.open(from, onAir(stub).toLiveInfoGeneric(), new Gson().fromJson(seed, Product.class), "ReadyPutaway");
        EditProductActivity page = delivered(Robolectric.buildActivity(EditProductActivity.class, ProductsFlow.awaitStarted(from)).setup().get());

        // Waiting to go on sale, everything may change: here the text and the price.
        ((EditText) page.findViewById(R.id.et_add_product_content)).setText("经典款双肩包 加厚肩带");
        ((EditText) page.findViewById(R.id.money_et_add_product_price_content)).setText("359");
        publish(page);

        assertTrue(ProductsFlow.await(page::isFinishing));
        JsonObject saved = stub.find("products", "ProductId", "5001");
        assertEquals("经典款双肩包 加厚肩带", saved.get("ProductDesc").getAsString());
        assertEquals("359.00", saved.get("Price").getAsString());
        assertEquals("101", saved.getAsJsonObject("BrandModel").get("BrandId").getAsString());
    }

    @Test
    public void deliveryOverItsLimitIsRefused() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        // 第三方直邮 takes goods up to 200 only; 5001 (399.00) waits to go on sale with no delivery chosen.
        stub.data("productConfig").getAsJsonObject("DeliveryRule").getAsJsonArray("AvailableDelivery")
                .get(1).getAsJsonObject().addProperty("LimitAmount", 200);
        JsonObject seed = stub.find("products", "ProductId", "5001");
        seed.remove("DelType");
        Activity from = ProductsFlow.manage();
        EditProductActivity.open(from, onAir(stub).toLiveInfoGeneric(), new Gson().fromJson(seed, Product.class), "ReadyPutaway");
        EditProductActivity page = delivered(Robolectric.buildActivity(EditProductActivity.class, ProductsFlow.awaitStarted(from)).setup().get());
        ChooseLiveDeliveryView delivery = page.findViewById(R.id.chooseLiveDeliveryView);

        // The first pick is checked against the limit too: refused, nothing stays chosen.
        ProductsFlow.tap(ProductsFlow.findText(delivery, "第三方直邮"));
        assertEquals("哈尼，200.0元以上商品不可选择第三方直邮", ShadowToast.getTextOfLatestToast());
        assertFalse(((RadioButton) ProductsFlow.findText(delivery, "第三方直邮")).isChecked());
        assertEquals(-1, delivery.getDeliveryId());
        // A pick within the limit stays; a refused one after it leaves no delivery chosen either.
        ProductsFlow.tap(ProductsFlow.findText(delivery, "进口贸易"));
        assertEquals(1, delivery.getDeliveryId());
        ProductsFlow.tap(ProductsFlow.findText(delivery, "第三方直邮"));
        assertEquals(-1, delivery.getDeliveryId());
    }

    /** The screen, once the seller's delivery methods have arrived (the live's one is preselected). */
    static <T extends Activity> T delivered(T page) throws InterruptedException {
        assertTrue(ProductsFlow.await(() -> ((ViewGroup) page.findViewById(R.id.frg_create_live_delivery)).getChildCount() > 0));
        return page;
    }

    /** Taps the publish/save button; it ignores a tap within 2 s (wall clock) of the last one, here or in an earlier test. */
    static void publish(Activity page) throws Exception {
        Field last = UIUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        page.findViewById(R.id.tv_add_product_immediate_publish).performClick();
    }

    static String photo(Activity activity) throws Exception {
        File photo = new File(activity.getCacheDir(), "bag-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo.getPath();
    }

    /** Clicks the shown view with this text (or its nearest ancestor that listens for clicks); false if none is shown. */
    static boolean click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (click(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
