package com.mimevio.seller.test.homemine;

import android.app.Dialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mimevio.seller.test.Flow;
import com.mimevio.stub.StubServer;

import org.robolectric.shadows.ShadowDialog;

/** Seed-data and dialog lookups shared by the home-and-mine tests. */
final class HomeMineFlow extends Flow {

    private HomeMineFlow() {
    }

    /** This part's seed array {@code name} (under "homeMine"). */
    static JsonArray data(StubServer stub, String name) {
        return stub.data("homeMine").getAsJsonArray(name);
    }

    static JsonObject findIn(JsonArray a, String field, String value) {
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** A showing dialog with this text, or null. */
    static Dialog shownWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && findText(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        return null;
    }
}
