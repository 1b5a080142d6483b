package com.mimevio.seller.test.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.create_replay_live.ui.ChoiceRePlayProductsActivity;
import com.mimevio.seller.reconstract.create_replay_live.ui.CreateRePlayActivity;
import com.mimevio.seller.reconstract.live.models.LivesModel;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** Create a replay of an ended live (reached by nothing, so opened directly). */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

    @Test
    public void replaysTheChosenProductsOfAnEndedLive() throws Exception {
        StubServer stub = Flow.loggedIn();
        // 3002 has ended; two products were sold in it.
        stub.find("lives", "ActivityId", "3002").addProperty("CanReplay", true);
        inLive(stub, "5001", "3002");
        inLive(stub, "5003", "3002");
        int before = stub.list("lives").size();

        CreateRePlayActivity page = open(stub, "3002");
        TextView remain = page.findViewById(R.id.remain_choiced_replay_products);
        String two = page.getString(R.string.remain_choiced_replay_products_txt, 2);
        assertTrue(Flow.await(() -> two.contentEquals(remain.getText())));

        // Choose one of the live's products.
        page.findViewById(R.id.replay_choice_layout).performClick();
        Intent choose = shadowOf(page).getNextStartedActivityForResult().intent;
        ChoiceRePlayProductsActivity chooser = Robolectric.buildActivity(ChoiceRePlayProductsActivity.class, choose).setup().get();
        assertTrue(Flow.await(() -> Flow.findText(chooser.getWindow().getDecorView(), "经典款双肩包") != null));
        View row = Flow.row(chooser.getWindow().getDecorView(), "经典款双肩包");
        row.findViewById(R.id.cb_Select_Product).performClick();
        chooser.findViewById(R.id.back_confirm_create_btn).performClick();
        assertTrue(chooser.isFinishing());
        result(page, 226, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        String one = page.getString(R.string.remain_choiced_replay_products_txt, 1);
        assertEquals(one, remain.getText().toString());

        // One more could be chosen, so the page asks first.
        page.findViewById(R.id.back_confirm_create_btn).performClick();
        Flow.clickInDialog(page.getString(R.string.confirm_create_replay));
        assertTrue(Flow.await(page::isFinishing));
        assertEquals(page.getString(R.string.create_replay_successful), ShadowToast.getTextOfLatestToast());

        assertEquals(before + 1, stub.list("lives").size());
        JsonObject replay = stub.list("lives").get(before).getAsJsonObject();
        assertEquals("3002", replay.get("OriginalActivityId").getAsString());
        assertTrue(replay.get("IsReplay").getAsBoolean());
        JsonObject bag = stub.find("products", "ProductId", "5001");
        assertTrue(bag.get("ActivityIds").getAsJsonArray().contains(new JsonPrimitive(replay.get("ActivityId").getAsString())));
        assertEquals(30, bag.get("StockNum").getAsInt());
        assertFalse(stub.find("lives", "ActivityId", "3002").get("CanReplay").getAsBoolean());
    }

    @Test
    public void aLiveThatCanNoLongerBeReplayedIsRefused() throws Exception {
        StubServer stub = Flow.loggedIn();
        inLive(stub, "5001", "3002");
        CreateRePlayActivity page = open(stub, "3002");
        // The count is refused; the page offers to retry and keeps the product choice closed.
        assertTrue(Flow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Flow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该直播不能回播") != null));
        assertFalse(page.findViewById(R.id.replay_choice_layout).isEnabled());
    }

    /** The replay screen as CreateRePlayActivity.open starts it for a row of the live list. */
    static CreateRePlayActivity open(StubServer stub, String liveId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LivesModel.LiveEntity live = new Gson().fromJson(stub.find("lives", "ActivityId", liveId), LivesModel.LiveEntity.class);
        CreateRePlayActivity.open(host, live);
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        assertNotNull(open);
        return Robolectric.buildActivity(CreateRePlayActivity.class, open).setup().get();
    }

    static void inLive(StubServer stub, String productId, String liveId) {
        JsonObject p = stub.find("products", "ProductId", productId);
        JsonArray lives = new JsonArray();
        lives.add(liveId);
        p.add("ActivityIds", lives);
        JsonObject tabs = new JsonObject();
        tabs.addProperty(liveId, 2);
        p.add("LiveTabs", tabs);
    }

    /** Hands the page the chooser's result as the system would. */
    static void result(Activity page, int requestCode, int resultCode, Intent data) throws Exception {
        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(page, requestCode, resultCode, data);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
