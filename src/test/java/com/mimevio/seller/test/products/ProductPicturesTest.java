package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.album.ui.AlbumActivity;
import com.mimevio.seller.reconstract.product.manager.ProductPictureManager;
import com.mimevio.seller.reconstract.product.ui.CreateProductActivity;
import com.mimevio.seller.reconstract.product.ui.ManagerPictureActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A picture taken at the album's 拍照 cell is uploaded and comes back to the form as the backend's URL. */
@RunWith(RobolectricTestRunner.class)
public class ProductPicturesTest {

    @Test
    public void localPictureIsUploaded() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        // The form's add cell shows the camera sign, not a blank tile.
        CreateProductActivity form = ProductsFlow.form();
        ViewGroup cells = form.findViewById(R.id.spot_picture_list_view);
        assertTrue(ProductsFlow.await(() -> cells.getChildCount() == 1
                && ((ImageView) cells.getChildAt(0)).getDrawable() instanceof BitmapDrawable));
        Bitmap camera = ((BitmapDrawable) ((ImageView) cells.getChildAt(0)).getDrawable()).getBitmap();
        assertTrue(camera.getPixel(camera.getWidth() / 2, camera.getHeight() / 2) != camera.getPixel(1, 1));

        // 添加 opens the album; its last cell, 拍照, takes a photo that comes back added and checked.
        Activity from = ProductsFlow.manage();
        File photo = new File(from.getCacheDir(), "bag.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ProductsFlow.mediaStore(photo.getPath());
        ProductPictureManager.open(from, new ArrayList<>(Arrays.asList("http://img.shop.example/p/old.jpg")));
        ManagerPictureActivity page = Robolectric.buildActivity(ManagerPictureActivity.class, ProductsFlow.awaitStarted(from))
                .setup().get();
        GridView thumbnails = page.findViewById(R.id.gridView);
        ProductsFlow.tap(thumbnails.getChildAt(1));
        Intent toAlbum = ProductsFlow.awaitStarted(page);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, toAlbum).setup().get();
        GridView grid = album.findViewById(R.id.grid_view);
        assertTrue(ProductsFlow.await(() -> grid.getChildCount() == 2)); // the phone's one picture, 拍照
        ProductsFlow.tap(grid.getChildAt(1));
        Intent take = ProductsFlow.awaitStarted(album);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take == null ? null : take.getAction());
        ProductsFlow.takePhoto(album, take, 800, 600, 0xff3366cc);
        assertTrue(ProductsFlow.await(() -> grid.getChildCount() == 3));
        assertTrue(((CheckBox) grid.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        ProductsFlow.tap(album.findViewById(R.id.confirm_button));
        shadowOf(page).receiveResult(toAlbum, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        page.findViewById(R.id.confirm_button).performClick();
        assertTrue(ProductsFlow.await(page::isFinishing));

        List<String> pictures = shadowOf(page).getResultIntent().getStringArrayListExtra("PICTURE_LIST");
        assertEquals("http://img.shop.example/p/old.jpg", pictures.get(0));
        assertTrue(pictures.get(1).startsWith(stub.address()));
        assertTrue(stub.storedFile(pictures.get(1)).length > 0);
    }
}
