package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.activity.ProductQuestionActivity;
import com.mimevio.seller.reconstract.msg.model.CommentSessionModel;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A product's buyer questions: the 未回复 and 未读 filters ask for those questions only. */
@RunWith(RobolectricTestRunner.class)
public class ProductQuestionsTest {

    @Test
    public void filtersReadAndAskForUnansweredAndUnread() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        CommentSessionModel.Entity bag = new CommentSessionModel.Entity();
        bag.objectId = "5001";
        bag.objectType = 2;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductQuestionActivity.class)
                .putExtra(ProductQuestionActivity.SOURCE, bag);
        ProductQuestionActivity page = Robolectric.buildActivity(ProductQuestionActivity.class, open).setup().get();
        View root = page.getWindow().getDecorView();
        assertTrue(ProductsFlow.await(() -> ProductsFlow.findText(root, "商品问答(") != null));
        assertEquals(1, stub.requests("GetProductQAList").size());
        assertNull(ProductsFlow.findText(root, "取消回复"));

        ProductsFlow.tap(ProductsFlow.findText(root, "未回复"));
        assertTrue(ProductsFlow.await(() -> stub.requests("GetProductQAList").size() == 2));
        assertEquals("1", stub.requests("GetProductQAList").get(1).param("State"));
        ProductsFlow.tap(page.findViewById(R.id.un_read));
        assertTrue(ProductsFlow.await(() -> stub.requests("GetProductQAList").size() == 3));
        assertEquals("2", stub.requests("GetProductQAList").get(2).param("State"));
        // A pull from the top reloads the list and its spinner stops.
        PullToRefreshListView list = page.findViewById(R.id.pull_to_refresh_list);
        ProductsFlow.swipe(list, 0.2f, 0.8f);
        assertTrue(ProductsFlow.await(() -> stub.requests("GetProductQAList").size() == 4 && !list.isRefreshing()));
    }
}
