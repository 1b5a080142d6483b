package com.mimevio.seller.test.diary;

import static com.mimevio.seller.test.Flow.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.longnotes.FilterProdActivity;
import com.mimevio.seller.reconstract.diary.longnotes.LongNoteActivity;
import com.mimevio.seller.reconstract.diary.model.DiaryProductEntity;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryThemeActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PublishDiaryActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** Link a product of the seller's shop to a note. */
@RunWith(RobolectricTestRunner.class)
public class ProductLinkTest {

    @Test
    public void pickedProductIsPublishedWithTheNote() throws Exception {
        StubServer stub = DiaryFlow.loggedIn();
        PublishDiaryActivity publish = DiaryFlow.publishScreen(DiaryFlow.photo("bag.jpg"));
        ((EditText) publish.findViewById(R.id.direction)).setText("背了一周的通勤包");
        publish.findViewById(R.id.select_product).performClick();
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(FilterProdActivity.class.getName(), pick.getComponent().getClassName());

        // The shop's products on sale (the sold-out scarf is not offered); a tap picks and returns.
        FilterProdActivity products = Robolectric.buildActivity(FilterProdActivity.class, pick).setup().get();
        ListView list = products.findViewById(R.id.search_list);
        assertTrue(DiaryFlow.await(() -> rows(list) == 2));
        DiaryProductEntity shirt = (DiaryProductEntity) list.getAdapter().getItem(1);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(products.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(products).getResultCode());
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(products).getResultIntent());

        // Offered again, the picked row lies under a plain overlay that carries no word.
        DiaryFlow.tap(publish.findViewById(R.id.select_product));
        FilterProdActivity again = Robolectric.buildActivity(FilterProdActivity.class,
                shadowOf(publish).getNextStartedActivityForResult().intent).setup().get();
        ListView offered = again.findViewById(R.id.search_list);
        assertTrue(DiaryFlow.await(() -> rows(offered) == 2));
        assertTrue(offered.getChildAt(1).findViewById(R.id.forebg_view).isShown());
        assertNull(DiaryFlow.findText(again.getWindow().getDecorView(), "前景"));

        publish.findViewById(R.id.confirm).performClick();
        assertTrue(DiaryFlow.await(() -> DiaryFlow.note(stub, "背了一周的通勤包") != null));
        JsonObject info = DiaryFlow.note(stub, "背了一周的通勤包").getAsJsonObject("NoteInfo");
        assertEquals(1, info.getAsJsonArray("ProductIds").size());
        assertEquals(shirt.ProductId, info.getAsJsonArray("ProductIds").get(0).getAsString());
    }

    @Test
    public void productsComeTenAPageAndBySearch() throws Exception {
        StubServer stub = DiaryFlow.loggedIn();
        // Nine more products on sale: eleven in all.
        JsonObject seed = stub.find("products", "ProductId", "5002");
        for (int i = 0; i < 9; i++) {
            JsonObject p = seed.deepCopy();
            p.addProperty("ProductId", String.valueOf(5100 + i));
            p.addProperty("Title", "夏季短袖衬衫" + i);
            stub.list("products").add(p);
        }
        Intent open = new Intent().putExtra(FilterProdActivity.SINGLE_MODE, true);
        open.setClassName("com.mimevio.seller", FilterProdActivity.class.getName());
        FilterProdActivity products = Robolectric.buildActivity(FilterProdActivity.class, open).setup().get();
        ListView list = products.findViewById(R.id.search_list);
        assertTrue(DiaryFlow.await(() -> rows(list) == 10));
        // A full page adds the "more" footer; the next page has one, and the footer goes.
        assertEquals(1, list.getFooterViewsCount());
        TextView more = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("更多商品", more.getText().toString());
        more.performClick();
        assertTrue(DiaryFlow.await(() -> rows(list) == 11));
        assertEquals(0, list.getFooterViewsCount());

        // A search by name starts again from page one.
        ((EditText) products.findViewById(R.id.tv_search)).setText("T恤");
        products.findViewById(R.id.tv_confirm).performClick();
        assertTrue(DiaryFlow.await(() -> rows(list) == 1));
        assertEquals("5002", ((DiaryProductEntity) list.getAdapter().getItem(0)).ProductId);
        assertEquals(0, list.getFooterViewsCount());
    }

    @Test
    public void aThemesNoteOffersThatThemesProducts() throws Exception {
        DiaryFlow.loggedIn();
        // A long note on the bag theme; its product picker lists the shop's bags only.
        DiaryThemeActivity themes = Robolectric.buildActivity(DiaryThemeActivity.class).setup().get();
        GridView grid = themes.findViewById(R.id.live_topic_gridView);
        assertTrue(DiaryFlow.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3));
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.theme_layout).performClick();
        themes.findViewById(R.id.btn).performClick();
        LongNoteActivity note = Robolectric.buildActivity(LongNoteActivity.class,
                shadowOf(themes).getNextStartedActivity()).setup().get();
        DiaryFlow.settle();
        DiaryFlow.closeGuide(note);
        DiaryFlow.tap(note.findViewById(R.id.rl_add_prod));
        Intent pick = shadowOf(note).getNextStartedActivityForResult().intent;
        FilterProdActivity products = Robolectric.buildActivity(FilterProdActivity.class, pick).setup().get();
        ListView list = products.findViewById(R.id.search_list);
        assertTrue(DiaryFlow.await(() -> rows(list) == 1));
        assertEquals("5001", ((DiaryProductEntity) list.getAdapter().getItem(0)).ProductId);
        // The tip link tells which products the theme's note can't take.
        DiaryFlow.tap(DiaryFlow.findText(products.getWindow().getDecorView(), "以下商品不能加入"));
        assertNotNull(DiaryFlow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "类目的商品"));
    }
}
