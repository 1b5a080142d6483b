package com.mimevio.seller.test.msgorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.activity.AskDetailActivity;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Answering a buyer's product question. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    private StubServer stub;

    @Before
    public void login() throws Exception {
        stub = Flow.loggedIn();
    }

    @Test
    public void answerJoinsTheThread() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AskDetailActivity.class)
                .putExtra("data://obj_id", "5001").putExtra("data://comment_id", "Q8001");
        AskDetailActivity screen = Robolectric.buildActivity(AskDetailActivity.class, open).setup().get();
        // Opening the thread marks the question read.
        assertTrue(Flow.await(() -> "true".equals(Flow.field(stub, "productQuestions", "CommentId", "Q8001", "IsRead"))));
        // The seller answers once the thread is on screen.
        assertTrue(Flow.await(() -> Flow.settled(screen.findViewById(R.id.loading_layout))));

        ((EditText) screen.findViewById(R.id.edit_text)).setText("可以放下15寸电脑");
        screen.findViewById(R.id.send_button).performClick();
        JsonObject question = stub.find("productQuestions", "CommentId", "Q8001");
        assertTrue(Flow.await(() -> question.getAsJsonArray("Answers").size() == 1));
        JsonArray answers = question.getAsJsonArray("Answers");
        assertEquals("可以放下15寸电脑", answers.get(0).getAsJsonObject().get("CommentContent").getAsString());
    }
}
