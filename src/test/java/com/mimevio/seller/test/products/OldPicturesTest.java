package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.ui.activity.AddProductActivity;
import com.mimevio.seller.ui.activity.CameraActivity;
import com.mimevio.seller.ui.activity.DcimActivity;
import com.mimevio.seller.ui.activity.EditProductActivity;
import com.mimevio.seller.ui.activity.ImageManageActivity;
import com.mimevio.seller.ui.activity.ProductPicDetailActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Pictures of a live product waiting to go on sale (ImageManageActivity, opened from the
 * older edit screen): one deleted in the preview, one added through the camera screen; the edit
 * screen shows the product's pictures as they stand when the manager closes.
 */
@RunWith(RobolectricTestRunner.class)
public class OldPicturesTest {

    @Test
    public void picturesAreDeletedAndAdded() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        JsonObject seed = stub.find("products", "ProductId", "5001");
        seed.addProperty("ProductDesc", "经典款双肩包，可放15寸电脑");
        seed.add("ActivityIds", JsonParser.parseString("[\"3001\"]"));
        Activity from = ProductsFlow.manage();
        EditProductActivity.open(from, OldLiveProductTest.onAir(stub).toLiveInfoGeneric(),
                new Gson().fromJson(seed, Product.class), "ReadyPutaway");
        EditProductActivity edit = OldLiveProductTest.delivered(
                Robolectric.buildActivity(EditProductActivity.class, ProductsFlow.awaitStarted(from)).setup().get());

        edit.findViewById(R.id.iv_add_product_publish_picture).performClick();
        ActivityController<ImageManageActivity> manager = Robolectric.buildActivity(ImageManageActivity.class,
                ProductsFlow.awaitStarted(edit)).setup();
        GridView grid = manager.get().findViewById(R.id.gv_images);
        // Two pictures and the add slot.
        assertTrue(ProductsFlow.await(() -> grid.getAdapter().getCount() == 3 && grid.getChildCount() == 3));

        // The second picture, opened large and deleted there.
        grid.getChildAt(1).findViewById(R.id.iv_item_image_manage).performClick();
        ProductPicDetailActivity detail = Robolectric.buildActivity(ProductPicDetailActivity.class,
                ProductsFlow.awaitStarted(manager.get())).setup().get();
        detail.findViewById(R.id.iv_img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic_del).performClick();
        assertTrue(ProductsFlow.await(() -> stub.find("products", "ProductId", "5001").getAsJsonArray("ProductPics").size() == 1));
        assertTrue(ProductsFlow.await(() -> grid.getAdapter().getCount() == 2));
        // A tap on the picture closes the preview once it is sure to be no double tap.
        View page = ((ViewPager) detail.findViewById(R.id.vp_product_imgs)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(detail.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
        assertTrue(detail.isFinishing());

        // The add slot opens the camera screen for this product.
        ProductsFlow.await(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).findViewById(R.id.iv_item_image_manage).performClick();
        Intent toCamera = ProductsFlow.awaitStarted(manager.get());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        camera.findViewById(R.id.tv_camera_album).performClick();
        Intent toGallery = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(DcimActivity.class.getName(), toGallery.getComponent().getClassName());
        shadowOf(camera).receiveResult(toGallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                DcimActivity.EXTRAS_SELECTED_PATH, new ArrayList<>(Collections.singletonList(OldLiveProductTest.photo(camera)))));
        camera.findViewById(R.id.titlebar_menu_finished).performClick();
        assertTrue(ProductsFlow.await(camera::isFinishing));

        JsonArray pics = stub.find("products", "ProductId", "5001").getAsJsonArray("ProductPics");
        assertEquals("http://img.shop.example/product/5001-1.jpg", pics.get(0).getAsString());
        assertTrue(stub.storedFile(pics.get(1).getAsString()).length > 0);
        assertTrue(ProductsFlow.await(() -> grid.getAdapter().getCount() == 3));

        // Closing the manager hands the pictures back to the edit screen.
        manager.pause().stop().destroy();
        assertEquals("2/9", ((TextView) edit.findViewById(R.id.tv_add_product_photos_count)).getText().toString());
    }

    @Test
    public void picturesDeletedOnANewProductStayDeleted() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        Activity from = ProductsFlow.manage();
        AddProductActivity.open(from, OldLiveProductTest.onAir(stub));
        AddProductActivity page = OldLiveProductTest.delivered(
                Robolectric.buildActivity(AddProductActivity.class, ProductsFlow.awaitStarted(from)).setup().get());
        ProductsFlow.tap(page.findViewById(R.id.ib_add_product_publish_live_mall_photos));
        Intent toCamera = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(toCamera, Activity.RESULT_OK, pictures(toCamera, 2));

        // The form's pictures in the manager: one deleted, then one added through the add slot.
        ProductsFlow.tap(page.findViewById(R.id.iv_add_product_publish_picture));
        ActivityController<ImageManageActivity> manager = Robolectric.buildActivity(ImageManageActivity.class,
                ProductsFlow.awaitStarted(page)).setup();
        GridView grid = manager.get().findViewById(R.id.gv_images);
        assertTrue(ProductsFlow.await(() -> grid.getChildCount() == 3));
        ProductsFlow.tap(manager.get().findViewById(R.id.titlebar_title_right));
        ProductsFlow.tap(grid.getChildAt(0).findViewById(R.id.iv_item_image_manage));
        ProductsFlow.tap(manager.get().findViewById(R.id.iv_move_to_trash));
        ProductsFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic_del));
        ProductsFlow.tap(manager.get().findViewById(R.id.titlebar_title_right));
        assertTrue(ProductsFlow.await(() -> grid.getChildCount() == 2));
        ProductsFlow.tap(grid.getChildAt(1).findViewById(R.id.iv_item_image_manage));
        pictures(ProductsFlow.awaitStarted(manager.get()), 1);
        assertTrue(ProductsFlow.await(() -> grid.getAdapter().getCount() != 2));
        assertEquals(3, grid.getAdapter().getCount());

        manager.pause().stop().destroy();
        assertEquals("2/9", ((TextView) page.findViewById(R.id.tv_add_product_photos_count)).getText().toString());
    }

    /** Picks n new photos from the gallery on the camera screen and uploads them; the screen's result. */
    private static Intent pictures(Intent toCamera, int n) throws Exception {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        ProductsFlow.tap(camera.findViewById(R.id.tv_camera_album));
        Intent toGallery = shadowOf(camera).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            picked.add(OldLiveProductTest.photo(camera));
        }
        shadowOf(camera).receiveResult(toGallery, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(DcimActivity.EXTRAS_SELECTED_PATH, picked));
        ProductsFlow.tap(camera.findViewById(R.id.titlebar_menu_finished));
        assertTrue(ProductsFlow.await(camera::isFinishing));
        return shadowOf(camera).getResultIntent();
    }
}
