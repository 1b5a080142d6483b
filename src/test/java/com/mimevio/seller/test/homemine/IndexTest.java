package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.homemine.HomeMineFlow.await;
import static com.mimevio.seller.test.homemine.HomeMineFlow.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.mine.view.dsrview.LineGraph;
import com.mimevio.seller.reconstract.workspace.ui.SaleTradeIndexActivity;
import com.mimevio.seller.reconstract.workspace.ui.ServerExponentActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;

/** Trade index: today's point shows today's sales; service index: the seller's point against the means. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    @Test
    public void tradeIndex() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        // Only this test's paid orders: none three days ago, then 4,090.00, 100.00 and today 250.00.
        JsonObject order = stub.find("orders", "OrderId", "100004").deepCopy();
        while (stub.list("orders").size() > 0) {
            stub.list("orders").remove(0);
        }
        double[] amounts = {4090, 100, 250};
        for (int i = 0; i < amounts.length; i++) {
            JsonObject o = order.deepCopy();
            o.addProperty("OrderId", "19000" + i);
            o.addProperty("PaidTime", noon(i - 2));
            o.addProperty("ExpectedTotalPayAmount", amounts[i]);
            stub.list("orders").add(o);
        }

        SaleTradeIndexActivity trade = Robolectric.buildActivity(SaleTradeIndexActivity.class).setup().get();
        TextView amount = (TextView) trade.findViewById(R.id.trade_amount);
        TextView change = (TextView) trade.findViewById(R.id.trade_amount_growth);
        assertTrue(await(() -> "￥250.00".equals(amount.getText().toString())));
        assertEquals("1单", ((TextView) trade.findViewById(R.id.trade_number)).getText().toString());
        LineGraph graph = (LineGraph) trade.findViewById(R.id.trade_lineGraphView);
        assertEquals(7, graph.getLines().get(0).getSize());
        // 环比 in percent: a rise of 150%, a fall of 97.56%, and 100% after a day without sales.
        assertEquals("150.00%", change.getText().toString());
        HomeMineFlow.tap(graph, 5 / 6f, 0.5f);
        assertEquals("￥100.00", amount.getText().toString());
        assertEquals("97.56%", change.getText().toString());
        HomeMineFlow.tap(graph, 4 / 6f, 0.5f);
        assertEquals("100.00%", change.getText().toString());
        assertEquals("100.00%", ((TextView) trade.findViewById(R.id.trade_number_growth)).getText().toString());
    }

    @Test
    public void serviceIndex() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        // Only this test's evaluations: all fives yesterday, all fours today.
        while (stub.list("evaluations").size() > 0) {
            stub.list("evaluations").remove(0);
        }
        stub.list("evaluations").add(evaluation(-1, 5));
        stub.list("evaluations").add(evaluation(0, 4));
        // The other seller of the same country is rated 3 today.
        JsonObject other = evaluation(0, 3);
        other.addProperty("SellerId", "20002");
        stub.list("evaluations").add(other);
        // The first page (DSR) shows the area and global means of the data next to the seller's point.
        ServerExponentActivity service = Robolectric.buildActivity(ServerExponentActivity.class).setup().get();
        assertTrue(await(() -> findText(service.getWindow().getDecorView(), "4.60") != null));
        assertNotNull(findText(service.getWindow().getDecorView(), "4.50"));
        // Today's point is today's evaluations; the change is against yesterday's: (4 - 5) / 5.
        View dsr = service.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("4.00", ((TextView) dsr.findViewById(R.id.tv_mine_score)).getText().toString());
        assertEquals("20.00%", ((TextView) dsr.findViewById(R.id.tv_change_value)).getText().toString());
        // The seller beats the other seller of its area: first, ahead of 100% of them.
        assertEquals("100.00%", ((TextView) dsr.findViewById(R.id.tv_compare_value)).getText().toString());
        assertEquals("TOP1", ((TextView) dsr.findViewById(R.id.tv_top_sort)).getText().toString());
    }

    /** The seed seller's evaluation made {@code day} days from today (the stub's Beijing day), every score {@code score}. */
    private static JsonObject evaluation(int day, int score) {
        JsonObject first = new JsonObject();
        first.addProperty("EvalTime", noon(day));
        JsonObject product = new JsonObject();
        product.addProperty("Score", score);
        product.add("FirstEval", first);
        JsonArray products = new JsonArray();
        products.add(product);
        JsonObject e = new JsonObject();
        e.addProperty("SellerId", HomeMineFlow.SELLER);
        e.addProperty("ServiceScore", score);
        e.addProperty("LogisticsScore", score);
        e.add("ProductEvalList", products);
        return e;
    }

    /** Noon of the Beijing day {@code day} days from today's, as the stub writes times. */
    private static String noon(int day) {
        Calendar c = Calendar.getInstance(StubServer.ZONE);
        c.add(Calendar.DATE, day);
        return String.format(Locale.US, "%tF 12:00:00", c);
    }
}
