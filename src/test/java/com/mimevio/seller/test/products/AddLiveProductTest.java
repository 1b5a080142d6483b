package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.ui.LiveDetailActivity;
import com.mimevio.seller.reconstract.product.ui.CreateProductActivity;
import com.mimevio.seller.reconstract.product.ui.LiveAttachProductActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The live detail's 添加商品 checks the live's rights, then offers a new product (the publish
 * form in live mode) or existing ones, limited to the places left in the live.
 */
@RunWith(RobolectricTestRunner.class)
public class AddLiveProductTest {

    private static final String ASK = "您是要添加新商品还是已有的商品";

    @Test
    public void offersANewOrAnExistingProductWithinTheLivesRoom() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        stub.data("productConfig").addProperty("LiveProductMax", 5);
        stub.find("products", "ProductId", "5001").add("ActivityIds", JsonParser.parseString("[\"3001\"]"));
        LiveDetailActivity page = ProductsFlow.liveDetail(stub);

        // 选择已有商品: the attach screen for 5 - 1 = 4 more products.
        ListView choices = ask(page);
        choices.performItemClick(null, 1, 1);
        Intent attach = next(page, LiveAttachProductActivity.class);
        assertEquals(4, attach.getIntExtra("LIMIT_COUNT", -1));

        // 创建新商品: the publish form for this live.
        choices = ask(page);
        choices.performItemClick(null, 0, 0);
        Intent create = next(page, CreateProductActivity.class);
        assertEquals("3001", create.getStringExtra("LIVE_ID"));
        assertEquals(4, create.getIntExtra("LIMIT_COUNT", -1));
    }

    @Test
    public void aFullLiveOnlyShowsTheServersPrompt() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        stub.data("productConfig").addProperty("LiveProductMax", 1);
        stub.find("products", "ProductId", "5001").add("ActivityIds", JsonParser.parseString("[\"3001\"]"));
        LiveDetailActivity page = ProductsFlow.liveDetail(stub);
        page.findViewById(R.id.add_product_button).performClick();
        assertTrue(ProductsFlow.await(() -> "每个扫货现场最多添加1件商品".equals(ShadowToast.getTextOfLatestToast())));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || !shown.isShowing() || ProductsFlow.findText(shown.getWindow().getDecorView(), ASK) == null);
        assertNull(nextOf(page, CreateProductActivity.class, LiveAttachProductActivity.class));
    }

    /** Taps 添加商品 and returns the list of the question dialog once the rights check has answered. */
    private static ListView ask(LiveDetailActivity page) throws Exception {
        ProductsFlow.await(() -> true); // lets butterknife take the next click
        page.findViewById(R.id.add_product_button).performClick();
        final Dialog[] dialog = new Dialog[1];
        assertTrue(ProductsFlow.await(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && ProductsFlow.findText(dialog[0].getWindow().getDecorView(), ASK) != null));
        return (ListView) dialog[0].findViewById(R.id.listView);
    }

    /** The next started activity of this class (others the live screen starts are skipped). */
    private static Intent next(LiveDetailActivity page, Class<?> target) {
        Intent hit = nextOf(page, target);
        assertTrue("not started: " + target.getSimpleName(), hit != null);
        return hit;
    }

    private static Intent nextOf(LiveDetailActivity page, Class<?>... targets) {
        for (Intent i = shadowOf(page).getNextStartedActivity(); i != null; i = shadowOf(page).getNextStartedActivity()) {
            for (Class<?> t : targets) {
                if (i.getComponent() != null && t.getName().equals(i.getComponent().getClassName())) {
                    return i;
                }
            }
        }
        return null;
    }
}
