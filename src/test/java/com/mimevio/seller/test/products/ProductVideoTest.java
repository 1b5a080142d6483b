package com.mimevio.seller.test.products;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.ui.UploadLiveVideoActivity;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.ui.EditProductActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** A video recorded on the product form is uploaded and saved with the product. */
@RunWith(RobolectricTestRunner.class)
public class ProductVideoTest {

    @Test
    public void recordedVideoIsSavedWithTheProduct() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        // The form offers a video only to sellers with the right.
        stub.data("productConfig").getAsJsonObject("Permission").addProperty("IsOpenProductVideo", true);
        File video = File.createTempFile("bag", ".mp4");
        byte[] bytes = ProductsFlow.clip(video, 540, 540, 20000);
        System.setProperty(AliyunVideoRecorder.PROPERTY, video.getAbsolutePath());

        Activity from = ProductsFlow.manage();
        ProductUtils.editProduct(from, "5001", 0);
        EditProductActivity page = Robolectric.buildActivity(EditProductActivity.class, ProductsFlow.awaitStarted(from)).setup().get();
        EditText title = page.findViewById(R.id.product_name_view);
        View videoRow = page.findViewById(R.id.product_video_Layout);
        assertTrue(ProductsFlow.await(() -> title.getText().length() > 0 && videoRow.getVisibility() == View.VISIBLE));

        // 拍摄 in the chooser records with the recorder, whose file goes to the upload screen.
        View thumb = page.findViewById(R.id.video_thumb_imageview);
        assertFalse(thumb.isShown()); // no video yet, so no thumbnail tile
        ProductsFlow.tap(page.findViewById(R.id.set_video));
        assertTrue(ProductsFlow.await(() -> ShadowDialog.getLatestDialog() != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.start_capture).performClick();
        Intent record = shadowOf(page).getNextStartedActivityForResult().intent;
        AliyunVideoRecorder recorder = Robolectric.buildActivity(AliyunVideoRecorder.class, record).setup().get();
        shadowOf(page).receiveResult(record, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        Intent toUpload = shadowOf(page).getNextStartedActivityForResult().intent;
        UploadLiveVideoActivity upload = Robolectric.buildActivity(UploadLiveVideoActivity.class, toUpload).setup().get();
        upload.findViewById(R.id.upload_button).performClick();
        assertTrue(ProductsFlow.await(upload::isFinishing));
        shadowOf(page).receiveResult(toUpload, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        assertTrue(thumb.isShown());

        page.findViewById(R.id.save_product_button).performClick();
        assertTrue(ProductsFlow.await(page::isFinishing));
        JsonObject saved = stub.find("products", "ProductId", "5001").getAsJsonObject("ProductVideo");
        // The saved link serves the recorded clip.
        java.net.URLConnection link = new java.net.URL(saved.get("VideoUrl").getAsString()).openConnection();
        byte[] served = new byte[(int) video.length()];
        new java.io.DataInputStream(link.getInputStream()).readFully(served);
        assertArrayEquals(bytes, served);
        assertEquals(20000, saved.get("VideoLength").getAsLong());
    }
}
