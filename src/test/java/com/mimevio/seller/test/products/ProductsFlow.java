package com.mimevio.seller.test.products;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mimevio.seller.test.Flow;
import com.mimevio.stub.StubServer;

/** Text and product lookups shared by the products tests. */
final class ProductsFlow extends Flow {

    private ProductsFlow() {
    }

    /** True when a shown TextView under root has exactly this text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The product of the stub's data with this title, or null. */
    static JsonObject product(StubServer stub, String title) {
        return stub.find("products", "Title", title);
    }
}
