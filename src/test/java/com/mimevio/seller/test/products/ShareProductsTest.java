package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.activity.ChatActivity;
import com.mimevio.seller.reconstract.product.adapter.SimpleProductAdapter;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.seller.reconstract.product.ui.ProductListActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** From a chat the seller picks up to three products; they go out as a product share. */
@RunWith(RobolectricTestRunner.class)
public class ShareProductsTest {

    @Test
    public void picksAtMostThreeProductsAndSendsThemInTheChat() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        JsonObject fourth = stub.find("products", "ProductId", "5001").deepCopy();
        fourth.addProperty("ProductId", "5004");
        fourth.addProperty("Title", "旅行双肩包");
        stub.list("products").add(fourth);

        Intent open = new Intent().putExtra("data://curr_contact_id", "30002");
        open.setClassName("com.mimevio.seller", ChatActivity.class.getName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        ListView messages = ((PullToRefreshListView) chat.findViewById(R.id.chat_list)).getRefreshableView();
        assertTrue(ProductsFlow.await(() -> ProductsFlow.rows(messages) > 0));
        chat.findViewById(R.id.open_products_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        while (!ProductListActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
            started = shadowOf(chat).getNextStartedActivityForResult();
        }

        ProductListActivity picker = Robolectric.buildActivity(ProductListActivity.class, started.intent).setup().get();
        SimpleProductAdapter rows = ProductsFlow.get(picker, "mAdapter");
        assertTrue(ProductsFlow.await(() -> rows.getCount() == 4));
        ListView list = ((PullToRefreshListView) picker.findViewById(R.id.listView)).getRefreshableView();
        for (int i = 0; i < 4; i++) {
            ((CheckBox) rows.getView(i, null, list).findViewById(R.id.cb_Select_Product)).performClick();
        }
        // The fourth check is undone.
        assertEquals("选择的商品不能超过3个", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows.checkedProducts().size());
        assertFalse(rows.getItem(3).isChecked);

        picker.findViewById(R.id.send_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<?> sent = (List<?>) shadowOf(picker).getResultIntent().getSerializableExtra(ProductListActivity.PRODUCT_LIST);
        assertEquals(3, sent.size());
        assertTrue(sent.get(0) instanceof SimpleProductEntity);

        // Back in the chat the products are sent as a 商品分享 message.
        shadowOf(chat).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(ProductsFlow.await(() -> lastMessage(stub).equals("商品分享")));
    }

    private static String lastMessage(StubServer stub) {
        String text = "";
        for (JsonElement e : stub.list("chatMessages")) {
            JsonObject m = e.getAsJsonObject();
            if ("20001_30002".equals(m.get("SessionId").getAsString()) && "20001".equals(m.get("MsgFromId").getAsString())) {
                text = m.get("Message").getAsString();
            }
        }
        return text;
    }
}
