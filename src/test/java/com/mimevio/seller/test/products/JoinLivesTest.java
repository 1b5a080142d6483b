package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.product.adapter.LiveListAdapter;
import com.mimevio.seller.reconstract.product.ui.ProductJoinLiveActivity;
import com.mimevio.seller.reconstract.product.ui.ProductManageFragment;
import com.mimevio.seller.reconstract.product.ui.ProductManagerWrapActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Products checked on the manage screen join a live chosen from the seller's open lives; one
 * product may join several lives at once, several products only one live.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinLivesTest {

    @Test
    public void checkedProductsJoinTheChosenLive() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        ProductManagerWrapActivity manage = ProductsFlow.manage();
        ProductManageFragment fragment = (ProductManageFragment) manage.getSupportFragmentManager().getFragments().get(0);
        BaseAdapter rows = ProductsFlow.get(fragment, "mAdapter");
        assertTrue(ProductsFlow.await(() -> rows.getCount() == 3));
        for (int i = 0; i < 2; i++) {
            ((CheckBox) rows.getView(i, null, null).findViewById(R.id.cb_Select_Product)).performClick();
        }
        fragment.getView().findViewById(R.id.batch_join_button).performClick();

        ProductJoinLiveActivity page = joinScreen(manage);
        LiveListAdapter lives = ProductsFlow.get(page, "mAdapter");
        // Only the live not yet ended is offered, and with two products there is no select-all.
        assertEquals(1, lives.getCount());
        assertFalse(page.findViewById(R.id.all_check_box).isShown());
        ProductsFlow.tap(ProductsFlow.row(list(page), 0));
        assertTrue(((CheckBox) ProductsFlow.row(list(page), 0).findViewById(R.id.check_live_view)).isChecked());
        page.findViewById(R.id.confirm_button).performClick();

        assertTrue(ProductsFlow.await(page::isFinishing));
        assertEquals("所选商品已经成功添加到扫货现场", ShadowToast.getTextOfLatestToast());
        for (JsonObject p : new JsonObject[] {stub.find("products", "ProductId", "5002"), stub.find("products", "ProductId", "5003")}) {
            assertTrue(p.getAsJsonArray("ActivityIds").toString().contains("3001"));
        }
    }

    @Test
    public void oneProductMayJoinEveryLiveButSeveralOnlyOne() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        JsonObject second = stub.find("lives", "ActivityId", "3001").deepCopy();
        second.addProperty("ActivityId", "3003");
        stub.list("lives").add(second);
        ProductManagerWrapActivity manage = ProductsFlow.manage();

        // Several products: checking a second live unchecks the first.
        java.util.ArrayList<String> two = new java.util.ArrayList<>(java.util.Arrays.asList("5001", "5003"));
        ProductJoinLiveActivity.open(manage, two);
        ProductJoinLiveActivity several = joinScreen(manage);
        LiveListAdapter lives = ProductsFlow.get(several, "mAdapter");
        ProductsFlow.tap(ProductsFlow.row(list(several), 0));
        ProductsFlow.tap(ProductsFlow.row(list(several), 1));
        assertFalse(((LiveEntity) lives.getItem(0)).isCheck);
        assertEquals(1, lives.getCheckedLiveIds().size());

        // One product: select-all, named 全选 before any tick, takes both lives and the product joins each.
        ProductJoinLiveActivity.open(manage, "5001");
        ProductJoinLiveActivity one = joinScreen(manage);
        CheckBox all = one.findViewById(R.id.all_check_box);
        assertEquals("全选", all.getText().toString());
        ProductsFlow.tap(all);
        one.findViewById(R.id.confirm_button).performClick();
        assertTrue(ProductsFlow.await(one::isFinishing));
        String joined = stub.find("products", "ProductId", "5001").getAsJsonArray("ActivityIds").toString();
        assertTrue(joined.contains("3001") && joined.contains("3003"));
        // The caller that opened it for a result hears of the join and of the lives chosen.
        assertEquals(Activity.RESULT_OK, shadowOf(one).getResultCode());
        assertEquals(2, shadowOf(one).getResultIntent().getStringArrayListExtra("LIVE_DATA").size());
    }

    /** The join screen the manage screen started, once its lives are listed. */
    private static ProductJoinLiveActivity joinScreen(ProductManagerWrapActivity manage) throws Exception {
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(ProductJoinLiveActivity.class.getName(), next.getComponent().getClassName());
        ProductJoinLiveActivity page = Robolectric.buildActivity(ProductJoinLiveActivity.class, next).setup().get();
        LiveListAdapter lives = ProductsFlow.get(page, "mAdapter");
        assertTrue(ProductsFlow.await(() -> lives.getCount() > 0));
        return page;
    }

    private static ListView list(ProductJoinLiveActivity page) {
        return ((PullToRefreshListView) page.findViewById(R.id.live_list_view)).getRefreshableView();
    }
}
