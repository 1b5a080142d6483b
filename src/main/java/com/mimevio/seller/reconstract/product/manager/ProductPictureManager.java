/*
 * Opens the picture management screen for a product's images. Every overload passes through the
 * five-argument open, which puts the product id, picture list and starting index into the intent.
 * It then starts the activity for a result with request code 291, which the caller's
 * onActivityResult must match.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.mimevio.seller.reconstract.product.ui.ManagerPictureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品图片相关处理：打开图片管理页面。
 */
public class ProductPictureManager {
    public static void open(Activity context) {
        open(context, null);
    }

    public static void open(Activity context, List<String> pictures) {
        open(context, null, pictures, 0);
    }

    public static void open(Activity context, List<String> pictures, int index) {
        open(context, null, pictures, index);
    }

    public static void open(Activity context, String productId, List<String> pictures) {
        open(context, productId, pictures, 0);
    }

    /**
     * The product id is sent only when non-empty, and the index is always sent (0 by default).
     * Pictures must be an ArrayList at runtime because of the cast.
     */
    public static void open(Activity context, String productId, List<String> pictures,
            int index) {
        Intent intent = new Intent(context, ManagerPictureActivity.class);
        if (!TextUtils.isEmpty(productId)) {
            intent.putExtra("PRODUCT_ID", productId);
        }

        if (pictures != null) {
            intent.putStringArrayListExtra("PICTURE_LIST", (ArrayList<String>) pictures);
        }

        intent.putExtra("CURRENT_INDEX", index);
        context.startActivityForResult(intent, 291);
    }
}
