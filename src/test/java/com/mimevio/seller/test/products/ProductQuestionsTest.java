package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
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

import java.util.HashMap;
import java.util.Map;

/** A product's buyer questions: the 未回复 and 未读 filters ask for those questions only; each row shows its own answer. */
@RunWith(RobolectricTestRunner.class)
public class ProductQuestionsTest {

    @Test
    public void filtersReadAndAskForUnansweredAndUnread() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        ProductQuestionActivity page = open();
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
        // Once the answers are in, a pull from the top asks for nothing and leaves no spinner.
        PullToRefreshListView list = page.findViewById(R.id.pull_to_refresh_list);
        assertTrue(ProductsFlow.awaitAnswers(() -> true));
        ProductsFlow.swipe(list, 0.2f, 0.8f);
        assertTrue(ProductsFlow.awaitAnswers(() -> !list.isRefreshing()));
        assertEquals(3, stub.requests("GetProductQAList").size());
    }

    @Test
    public void reusedRowsShowOnlyTheirOwnAnswers() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        // 12 newer questions on the bag; only the two newest are answered.
        JsonObject[] asked = ProductsFlow.copies(stub, "productQuestions", "CommentId", "Q8001", 8101, 12);
        Map<String, String> answers = new HashMap<>();
        answers.put("有白色吗？", "有的，白色也有货");
        for (int i = 0; i < asked.length; i++) {
            asked[i].addProperty("CommentContent", "问题" + i);
            asked[i].addProperty("LongLastBuyerReplyTime", 1765900000000L - i * 1000L);
            if (i < 2) {
                JsonObject answer = new JsonObject();
                answer.addProperty("CommentId", "A910" + i);
                answer.addProperty("CommentContent", "答复" + i + "：有货");
                answer.addProperty("QAFlag", 1);
                asked[i].getAsJsonArray("Answers").add(answer);
                answers.put("问题" + i, "答复" + i + "：有货");
            }
        }
        PullToRefreshListView pull = open().findViewById(R.id.pull_to_refresh_list);
        ListView list = pull.getRefreshableView();
        assertTrue(ProductsFlow.await(() -> ProductsFlow.rows(list) == 14 && list.getChildCount() > 0));
        assertTrue(shownAnswers(list, answers).startsWith("答复0：有货"));
        // Swipes until the first row's view comes back for a later question.
        View first = list.getChildAt(0);
        for (int i = 0; i < 6 && (list.indexOfChild(first) < 0 || "问题0".contentEquals(text(first, R.id.question))); i++) {
            ProductsFlow.swipe(pull, 0.8f, 0.2f);
            shownAnswers(list, answers);
        }
        // The first row's view is on screen again, showing a later question (问题1…问题11).
        assertTrue(list.indexOfChild(first) >= 0);
        String later = text(first, R.id.question).toString();
        assertTrue(later, later.matches("问题([1-9]|1[01])"));
        // A pull at the list's end asks for the questions after the last row (有白色吗？).
        ProductsFlow.pullUp(pull);
        assertTrue(ProductsFlow.await(() -> stub.requests("GetProductQAList").size() == 2 && !pull.isRefreshing()));
        assertEquals("1765713600000", stub.requests("GetProductQAList").get(1).param("LongLastBuyerReplyTime"));
    }

    /** The page of the bag's questions, opened as the session list opens it. */
    private static ProductQuestionActivity open() {
        CommentSessionModel.Entity bag = new CommentSessionModel.Entity();
        bag.objectId = "5001";
        bag.objectType = 2;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductQuestionActivity.class)
                .putExtra(ProductQuestionActivity.SOURCE, bag);
        return Robolectric.buildActivity(ProductQuestionActivity.class, open).setup().get();
    }

    /** Checks that each row on screen shows its own question's answer or none; the shown answers, joined. */
    private static String shownAnswers(ListView list, Map<String, String> answers) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView answer = row.findViewById(R.id.answer);
            String own = answer.isShown() && answer.length() > 0 ? answer.getText().toString() : null;
            assertEquals("row of " + text(row, R.id.question), answers.get(text(row, R.id.question).toString()), own);
            shown.append(own == null ? "" : own);
        }
        return shown.toString();
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
