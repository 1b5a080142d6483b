package com.mimevio.seller.test.msgorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.rockerhieu.emojicon.emoji.People;
import com.mimevio.seller.reconstract.msg.activity.ChatActivity;
import com.mimevio.seller.reconstract.msg.activity.ChatPhraseActivity;
import com.mimevio.seller.reconstract.msg.activity.ContactActivity;
import com.mimevio.seller.reconstract.msg.model.ChatVideoEntity;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Buyer conversations, chatting with a buyer (text, a common phrase and a recorded video). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private StubServer stub;

    @Before
    public void login() throws Exception {
        stub = Flow.loggedIn();
    }

    @Test
    public void conversationListOpensTheChat() throws Exception {
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class).setup().get();
        assertTrue(Flow.await(() -> {
            PullToRefreshListView list = screen.findViewById(R.id.lvPullToRefresh);
            return list != null && list.getRefreshableView().getAdapter() != null
                    && list.getRefreshableView().getAdapter().getCount() >= 3;
        }));
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lvPullToRefresh)).getRefreshableView();
        // No new-message bar while nothing is new; the important contact carries its mark.
        assertFalse(screen.findViewById(R.id.new_msg_tip).isShown());
        // Newest session first: lily_buyer (30001), marked important.
        int header = list.getHeaderViewsCount();
        View first = list.getChildAt(header - list.getFirstVisiblePosition());
        assertTrue(Flow.findText(first, "重要").isShown());
        assertNull(Flow.findText(list, "备注"));
        Flow.tap(first);
        Intent next = Flow.awaitStarted(screen);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("30001", next.getStringExtra("data://curr_contact_id"));
    }

    @Test
    public void sentMessageShowsInTheConversation() throws Exception {
        ChatActivity chat = chat("30002");
        // Reading the conversation clears its unread count at the stub.
        ListView rows = messages(chat);
        assertEquals("0", Flow.field(stub, "conversations", "UserSessionId", "20001_30002", "UnReadNum"));

        // At phone size the messages have room, with one input box and one 发送 under them.
        assertTrue(rows.getHeight() > chat.getWindow().getDecorView().getHeight() / 2);
        assertEquals(1, count(chat.getWindow().getDecorView(), R.id.input_edit_text, false));
        assertEquals(1, count(chat.getWindow().getDecorView(), R.id.send_button, false));
        assertNull(Flow.findText(chat.getWindow().getDecorView(), "开启"));
        // The emoji and the picture panels open and close by taps; back closes an open one first.
        View emoji = chat.findViewById(R.id.emoj_layout);
        View pictures = chat.findViewById(R.id.picture_layout);
        assertFalse(emoji.isShown() || pictures.isShown());
        Flow.tap(chat.findViewById(R.id.switch_keybord_emojicon));
        assertTrue(emoji.isShown() && !pictures.isShown());
        // A page of emoji lies in rows of several; a tapped one goes into the input.
        GridView page = ((ViewGroup) chat.findViewById(R.id.emoj_view_pager)).getChildAt(0).findViewById(R.id.emoticons_grid);
        assertEquals(page.getChildAt(0).getTop(), page.getChildAt(1).getTop());
        Flow.tap(page.getChildAt(1).findViewById(R.id.emojicon_icon));
        assertEquals(People.DATA[1].getEmoji(), ((EditText) chat.findViewById(R.id.input_edit_text)).getText().toString());
        Flow.tap(chat.findViewById(R.id.show_picture_panel));
        assertTrue(pictures.isShown() && !emoji.isShown());
        assertTrue(chat.findViewById(R.id.open_grallery_button).isShown());
        chat.onBackPressed();
        assertFalse(pictures.isShown() || chat.isFinishing());

        int shown = rows.getAdapter().getCount();
        ((EditText) chat.findViewById(R.id.input_edit_text)).setText("明天就发货");
        Flow.tap(chat.findViewById(R.id.send_button));
        assertTrue(Flow.await(() -> lastMessage().equals("明天就发货")));
        // The confirmed message joins the conversation on screen.
        assertTrue(Flow.await(() -> rows.getAdapter().getCount() > shown));
        // Once sent, no row shows a sending spinner or the failed mark.
        assertTrue(Flow.await(() -> count(rows, R.id.chat_progress, true) == 0));
        assertEquals(0, count(rows, R.id.chat_fail_tip, true));
        assertEquals("明天就发货", Flow.field(stub, "conversations", "UserSessionId", "20001_30002", "LastMessage"));

        // A text with a sensitive word is refused and not stored.
        int before = stub.list("chatMessages").size();
        ((EditText) chat.findViewById(R.id.input_edit_text)).setText("加我QQ聊");
        Flow.await(() -> false);
        Flow.tap(chat.findViewById(R.id.send_button));
        Flow.await(() -> stub.requests("api/Letter/AddMessage").size() >= 2);
        assertEquals(before, stub.list("chatMessages").size());
        assertFalse(lastMessage().contains("QQ"));
    }

    @Test
    public void serviceChatShowsTheStoredBusyState() throws Exception {
        stub.find("serviceStatus", "UserId", "90000").addProperty("BusyCsName", "小美");
        ChatActivity chat = chat("90000");
        TextView tip = chat.findViewById(R.id.busy_tip_view);
        assertTrue(Flow.await(tip::isShown));
        assertEquals("占线中,客服小美正在与当前客户聊天", tip.getText().toString());
        // Titled by the service's name, not its id.
        JsonObject cs = stub.account(Flow.SELLER).getAsJsonObject("SellerInfo").getAsJsonObject("CustomService").getAsJsonObject("YmtCS");
        assertEquals(cs.get("UserName").getAsString(), ((TextView) chat.findViewById(R.id.title_View)).getText().toString());
    }

    @Test
    public void phraseOfAClassIsPickedByTaps() throws Exception {
        ChatPhraseActivity phrases = Robolectric.buildActivity(ChatPhraseActivity.class).setup().get();
        View classes = phrases.findViewById(R.id.phrase_class_view);
        assertTrue(Flow.await(() -> Flow.findText(classes, "发货") != null));
        // The class strip's arrow bar expands it.
        Drawable arrow = phrases.findViewById(R.id.expend_arrow_view).getBackground();
        Flow.tap(phrases.findViewById(R.id.expend_layout));
        assertNotSame(arrow, phrases.findViewById(R.id.expend_arrow_view).getBackground());
        Flow.tap(Flow.findText(classes, "发货"));
        // Every phrase of the class is a row on screen; a tapped one is saved for the chat.
        ListView list = phrases.findViewById(R.id.phraseListView);
        assertTrue(Flow.await(() -> list.getChildCount() == 2));
        Flow.tap(list.getChildAt(1));
        View save = phrases.findViewById(R.id.save_button);
        assertTrue(Flow.await(save::isEnabled));
        Flow.tap(save);
        assertTrue(phrases.isFinishing());
        assertEquals("已发货，请注意查收", shadowOf(phrases).getResultIntent().getStringExtra("data://RESULT_DATA"));
    }

    @Test
    public void recordedVideoIsSentToTheBuyer() throws Exception {
        byte[] bytes = Flow.recordedClip("chat.mp4", 10000);
        ChatActivity chat = chat("30002");
        ListView rows = messages(chat);
        chat.findViewById(R.id.open_video_button).performClick();
        Flow.record(chat);
        // The clip goes up and its link is sent as a video message.
        assertTrue(Flow.await(() -> lastMessage().startsWith("[video]")));
        ChatVideoEntity sent = ChatVideoEntity.from(lastMessage());
        assertArrayEquals(bytes, Flow.served(sent.videoUrl));
        assertEquals("10000", sent.time);
    }

    /** Views with this id under v; with shownOnly, only those shown on screen. */
    private static int count(View v, int id, boolean shownOnly) {
        int n = v.getId() == id && (!shownOnly || v.isShown()) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += count(((ViewGroup) v).getChildAt(i), id, shownOnly);
            }
        }
        return n;
    }

    private String lastMessage() {
        String text = "";
        for (JsonElement e : stub.list("chatMessages")) {
            JsonObject m = e.getAsJsonObject();
            if ("20001_30002".equals(m.get("SessionId").getAsString()) && "20001".equals(m.get("MsgFromId").getAsString())) {
                text = m.get("Message").getAsString();
            }
        }
        return text;
    }

    @Test
    public void photoTakenWithTheCameraIsSentToTheBuyer() throws Exception {
        ChatActivity chat = chat("30002");
        ListView rows = messages(chat);
        Flow.tap(chat.findViewById(R.id.show_picture_panel));
        Flow.tap(chat.findViewById(R.id.open_camera_button));
        // The camera app writes its 1600x1200 photo to the media store's Uri the request carries.
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals(MediaStore.AUTHORITY, ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        Flow.takePhoto(chat, camera, 1600, 1200, 0xff3366cc);
        // The photo goes up with its longest edge at 800 and its link is sent.
        assertTrue(Flow.await(() -> lastMessage().startsWith("http")));
        BitmapFactory.Options sent = new BitmapFactory.Options();
        byte[] bytes = Flow.served(lastMessage());
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, sent);
        assertEquals(800, sent.outWidth);
        assertEquals(600, sent.outHeight);
        assertFilled(rows);

        // A picture from the buyer fills its bubble too.
        JsonObject m = new JsonObject();
        m.addProperty("MessageId", "7999");
        m.addProperty("SessionId", "20001_30002");
        m.addProperty("MsgFromId", "30002");
        m.addProperty("MsgToId", "20001");
        m.addProperty("Message", "[img]" + lastMessage() + "#400x300[/img]");
        m.addProperty("LongPostTime", System.currentTimeMillis());
        stub.list("chatMessages").add(m);
        ChatActivity again = chat("30002");
        ListView later = ((PullToRefreshListView) again.findViewById(R.id.chat_list)).getRefreshableView();
        assertTrue(Flow.await(() -> count(later, R.id.picture_layout, true) == 1));
        assertFilled(later);
    }

    /** The chat with this contact, as the message centre opens it. */
    private static ChatActivity chat(String contact) {
        Intent open = new Intent().putExtra("data://curr_contact_id", contact);
        open.setClassName("com.mimevio.seller", ChatActivity.class.getName());
        return Robolectric.buildActivity(ChatActivity.class, open).setup().get();
    }

    /** The conversation's rows, once its first messages are listed. */
    private static ListView messages(ChatActivity chat) throws InterruptedException {
        ListView rows = ((PullToRefreshListView) chat.findViewById(R.id.chat_list)).getRefreshableView();
        assertTrue(Flow.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() >= 2));
        return rows;
    }

    private static void assertFilled(ListView rows) throws InterruptedException {
        assertTrue(Flow.await(() -> count(rows, R.id.picture_layout, true) == 1));
        View bubble = rows.findViewById(R.id.picture_layout);
        View picture = bubble.findViewById(R.id.content);
        assertTrue(bubble.getWidth() > 48 * bubble.getResources().getDisplayMetrics().density);
        assertEquals(bubble.getWidth(), picture.getWidth());
        assertEquals(bubble.getHeight(), picture.getHeight());
    }
}
