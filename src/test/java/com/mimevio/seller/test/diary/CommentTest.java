package com.mimevio.seller.test.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.comment.CommentDataItem;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.reconstract.common.web.views.YmtRefreshWebView;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryActivity;
import com.mimevio.seller.reconstract.common.comment.CommentActionType;
import com.mimevio.seller.reconstract.common.comment.CommentController;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.tortanix.framework.web.model.WebPageEvent;
import com.mimevio.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Comment on a note; a comment with a forbidden word is marked and not kept. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    private StubServer stub;

    @Before
    public void login() throws Exception {
        stub = DiaryFlow.loggedIn();
    }

    @Test
    public void commentOnNoteIsKept() throws Exception {
        // The note's detail page hosts the input bar; its WebView gets the comment event. Here the
        // my-notes screen stands in for it (the H5 detail page itself needs the web part's classes).
        DiaryActivity page = DiaryFlow.myNotes();
        WebPageEvent.getInstance().bubbleEvent(new WebView(page));
        final CommentDataItem[] sent = new CommentDataItem[1];
        LocalBroadcastManager.getInstance(page).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent[0] = (CommentDataItem) intent.getSerializableExtra("bc_intent_data");
            }
        }, new IntentFilter("Actioncomment_send_success"));
        CommentController.getInstance(page).showCommentWidget(CommentActionType.ADD, CommentObjectType.DIARY, "5001", null);
        EditText input = page.findViewById(R.id.et_comment_content);
        View post = page.findViewById(R.id.tv_comment_post);

        // A forbidden word: the server refuses it and nothing is kept.
        input.setText("加我QQ聊");
        post.performClick();
        assertTrue(DiaryFlow.await(() -> stub.requests("api/Comment/AddComment").size() == 1));
        DiaryFlow.settle();
        assertEquals(0, stub.list("noteComments").size());

        input.setText("同款入手了，好用");
        post.performClick();
        assertTrue(DiaryFlow.await(() -> sent[0] != null));
        assertEquals("同款入手了，好用", sent[0].Content);
        JsonObject kept = stub.list("noteComments").get(0).getAsJsonObject();
        assertEquals("5001", kept.get("ObjectId").getAsString());
        assertEquals(1, stub.find("notes", "NoteId", "5001").get("CommentNum").getAsInt());
    }

    @Test
    public void topicBarTakesTheCommentTaps() throws Exception {
        // A topic page the app opens asks for its bottom bar, which shows below the page.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebPageLoader.openWebPage(from, "http://m.shop.example/topic/list?topic=301", "话题");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        DiaryFlow.bridgeCall(page, "bottomBar", "{\"type\":1,\"visible\":1}");
        WebView web = ((YmtRefreshWebView) page.findViewById(R.id.rl_refresh_web_view)).getWebView();

        // The comment count moves the page to its comments; 评论 opens the input.
        DiaryFlow.tap(page.findViewById(R.id.ll_web_comment));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("#comment"));
        DiaryFlow.tap(page.findViewById(R.id.tv_web_comment));
        EditText input = page.findViewById(R.id.et_comment_content);
        assertTrue(input.isShown());
        assertEquals("评论", input.getHint().toString());
        assertEquals("发送", ((TextView) page.findViewById(R.id.tv_comment_post)).getText().toString());
    }
}
