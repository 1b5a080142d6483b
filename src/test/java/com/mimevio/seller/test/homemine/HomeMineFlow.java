package com.mimevio.seller.test.homemine;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.mine.view.dsrview.LineGraph;
import com.mimevio.seller.reconstract.workspace.ui.HomeFragment;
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

    /**
     * The frame's home page once its first answers show (to-dos, trade graph, news, the assessment
     * line), so that a tap or a tab switch meets a settled page.
     */
    static HomeFragment home(UIFrameActivity frame) throws InterruptedException {
        HomeFragment home = (HomeFragment) frame.getSupportFragmentManager().findFragmentByTag(UIPager.WORKSPACE.name());
        View root = home.getView();
        GridView todo = (GridView) root.findViewById(R.id.gv_handle_remind);
        LineGraph graph = (LineGraph) root.findViewById(R.id.trade_graph_view);
        TextView news = (TextView) root.findViewById(R.id.news_label_view);
        TextView psp = (TextView) root.findViewById(R.id.psp_status_text_view);
        if (!await(() -> todo.getAdapter().getCount() > 0 && !graph.getLines().isEmpty()
                && news.length() > 0 && psp.length() > 0)) {
            throw new AssertionError("the home page has no answer");
        }
        return home;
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
