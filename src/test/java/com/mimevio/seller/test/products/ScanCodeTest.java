package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.ui.CreateProductActivity;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Publishing a product: the product number is filled by scanning the barcode on its tag. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeTest {

    /** The barcode as the camera sees it. */
    private static File barcode(String code) throws Exception {
        BitMatrix m = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 400, 120);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                b.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tag.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void scannedBarcodeBecomesTheProductNumber() throws Exception {
        ProductsFlow.loggedIn();
        System.setProperty(CaptureActivity.PROPERTY, barcode("SKU-20261217-88").getAbsolutePath());
        CreateProductActivity page = ProductsFlow.form();
        page.findViewById(R.id.scan_product_number_icon).performClick();
        Intent scan = ProductsFlow.awaitStarted(page);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        shadowOf(page).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals("SKU-20261217-88", ((TextView) page.findViewById(R.id.product_number_view)).getText().toString());
    }
}
