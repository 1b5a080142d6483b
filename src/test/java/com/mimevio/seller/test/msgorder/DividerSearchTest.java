package com.mimevio.seller.test.msgorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;

import com.handmark.pulltorefresh.library.PullToRecycleView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.order.ui.activity.ManageProductEvalActivity;
import com.mimevio.seller.reconstract.order.ui.activity.SearchEvalProductActivity;
import com.mimevio.seller.reconstract.widgets.SearchView;
import com.mimevio.seller.test.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reviews: searching the reviewed products from the review screen lists the matches in a divided list. */
@RunWith(RobolectricTestRunner.class)
public class DividerSearchTest {

    @Before
    public void login() throws Exception {
        Flow.loggedIn();
    }

    @Test
    public void reviewedProductsAreFoundByName() throws Exception {
        ManageProductEvalActivity reviews = Robolectric.buildActivity(ManageProductEvalActivity.class).setup().get();
        // The seller leaves for the search once the reviews are listed.
        RecyclerView listed = ((PullToRecycleView) reviews.findViewById(R.id.recycleView)).getRefreshableView();
        assertTrue(Flow.await(() -> listed.getAdapter() != null && listed.getAdapter().getItemCount() > 0));
        reviews.findViewById(R.id.search_view).performClick();
        Intent open = Flow.awaitStarted(reviews);
        assertEquals(SearchEvalProductActivity.class.getName(), open.getComponent().getClassName());
        SearchEvalProductActivity search = Robolectric.buildActivity(SearchEvalProductActivity.class, open).setup().get();
        RecyclerView list = search.findViewById(R.id.recycleView);
        assertEquals(1, list.getItemDecorationCount());

        SearchView bar = search.findViewById(R.id.search_bar);
        bar.getContentEditView().setText("双肩包");
        bar.getContentEditView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Flow.await(() -> list.getAdapter().getItemCount() == 1));
    }
}
