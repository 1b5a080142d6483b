package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.manager.ProductPictureManager;
import com.mimevio.seller.reconstract.product.ui.ManagerPictureActivity;
import com.mimevio.seller.reconstract.product.ui.ProductManagerWrapActivity;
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

/** J12: a picture picked on the phone is uploaded and comes back to the form as the backend's URL. */
@RunWith(RobolectricTestRunner.class)
public class ProductPicturesTest {

    @Test
    public void localPictureIsUploaded() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        Activity from = Robolectric.buildActivity(ProductManagerWrapActivity.class).setup().get();
        File photo = new File(from.getCacheDir(), "bag.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ProductPictureManager.open(from, new ArrayList<>(Arrays.asList("http://img.shop.example/p/old.jpg", photo.getPath())));
        ManagerPictureActivity page = Robolectric.buildActivity(ManagerPictureActivity.class, ProductsFlow.awaitStarted(from))
                .setup().get();
        page.findViewById(R.id.confirm_button).performClick();
        assertTrue(ProductsFlow.await(page::isFinishing));

        List<String> pictures = shadowOf(page).getResultIntent().getStringArrayListExtra("PICTURE_LIST");
        assertEquals("http://img.shop.example/p/old.jpg", pictures.get(0));
        assertTrue(pictures.get(1).startsWith(stub.address()));
        assertTrue(stub.storedFile(pictures.get(1)).length > 0);
    }
}
