// Stand-in for the zxing demo kit's CaptureActivity: no camera; it reads the code in the image file named by the system property "stub.capture.image" with zxing core and returns it as "result".
package com.zxing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.HashMap;
import java.util.Map;

/** The result is RESULT_OK with "result" when a code was read, RESULT_CANCELED otherwise. */
public class CaptureActivity extends Activity {

    public static final String PROPERTY = "stub.capture.image";

    public static void startBarCodeView(Context context, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(context, CaptureActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = read(System.getProperty(PROPERTY));
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", text));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static String read(String path) {
        if (path == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result r = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            return r.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
