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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.rockerhieu.emojicon.emoji.People;
import com.mimevio.seller.reconstract.msg.activity.ChatActivity;
import com.mimevio.seller.reconstract.msg.activity.ChatPhraseActivity;
import com.mimevio.seller.reconstract.msg.activity.ContactActivity;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;
import com.mimevio.seller.reconstract.msg.model.ChatVideoEntity;
import com.mimevio.seller.reconstract.msg.model.Conversation;
import com.mimevio.seller.reconstract.order.ui.activity.BuyerOrderListActivity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderDetailActivity;
import com.mimevio.seller.reconstract.ui.PlayVideoActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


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

        // 历史订单 lists lily_buyer's three orders over the screen's height, under its title and 返回.
        BuyerOrderListActivity history = history(Robolectric.buildActivity(ChatActivity.class, next).setup().get());
        PullToRefreshListView orders = history.findViewById(R.id.orders_view);
        assertTrue(orders.getHeight() > history.getWindow().getDecorView().getHeight() / 2);
        TextView title = history.findViewById(R.id.title_view);
        assertEquals("lily_buyer的历史订单", title.getText().toString());
        View back = history.findViewById(R.id.back_button);
        assertTrue(title.isShown() && back.isShown());
        assertTrue(y(title) + title.getHeight() <= y(orders) && y(back) + back.getHeight() <= y(orders));
        // A finger on an order's date opens that order's detail.
        Flow.tap(Flow.row(orders, "100004").findViewById(R.id.order_date_view));
        Intent detail = Flow.awaitStarted(history);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("100004", detail.getStringExtra(OrderDetailActivity.ORDER_ID));
        Flow.tap(back);
        assertTrue(history.isFinishing());
    }

    @Test
    public void orderFromTheHistoryIsSentToTheBuyer() throws Exception {
        ChatActivity chat = chat("30001");
        BuyerOrderListActivity history = history(chat);
        // 发送 on an order's row hands that order back to the chat, which sends it to the buyer as 订单分享.
        Flow.tap(Flow.row(history.findViewById(R.id.orders_view), "100004").findViewById(R.id.send_button));
        assertTrue(history.isFinishing());
        shadowOf(chat).receiveResult(history.getIntent(), shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertTrue(Flow.await(() -> "订单分享".equals(lastMessage("30001"))));
        JsonObject sent = (JsonObject) stub.list("chatMessages").get(stub.list("chatMessages").size() - 1);
        String card = sent.getAsJsonArray("Attach").get(0).getAsJsonObject().get("Content").getAsString();
        assertEquals("100004", JsonParser.parseString(card).getAsJsonObject().get("OrderId").getAsString());
    }

    @Test
    public void orderCardOfARefusedTextGoesWithTheNextText() throws Exception {
        // 联系买家 on order 100004 opens lily_buyer's chat with that order waiting to go with a text.
        Intent open = new Intent().putExtra(OrderDetailActivity.ORDER_ID, "100004");
        open.setClassName("com.mimevio.seller", OrderDetailActivity.class.getName());
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        assertTrue(Flow.await(() -> "100004".contentEquals(((TextView) order.findViewById(R.id.order_num)).getText())));
        Flow.tap(order.findViewById(R.id.order_contact_seller));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, Flow.awaitStarted(order)).setup().get();
        messages(chat);
        // A refused text keeps the order waiting: the corrected text carries it.
        EditText input = chat.findViewById(R.id.input_edit_text);
        input.setText("加我QQ聊");
        Flow.tap(chat.findViewById(R.id.send_button));
        assertTrue(Flow.await(() -> "消息包含敏感词".equals(ShadowToast.getTextOfLatestToast())));
        input.setText("这单明天发货");
        Flow.tap(chat.findViewById(R.id.send_button));
        assertTrue(Flow.await(() -> "这单明天发货".equals(lastMessage("30001"))));
        JsonObject sent = (JsonObject) stub.list("chatMessages").get(stub.list("chatMessages").size() - 1);
        assertEquals(1, sent.getAsJsonArray("Attach").size());
        String card = sent.getAsJsonArray("Attach").get(0).getAsJsonObject().get("Content").getAsString();
        assertEquals("100004", JsonParser.parseString(card).getAsJsonObject().get("OrderId").getAsString());
    }

    /** 历史订单, opened by a tap in lily_buyer's chat, once it lists her three orders. */
    private static BuyerOrderListActivity history(ChatActivity chat) throws InterruptedException {
        assertTrue(Flow.await(() -> "lily_buyer".contentEquals(((TextView) chat.findViewById(R.id.title_View)).getText())));
        Flow.tap(chat.findViewById(R.id.history_order));
        BuyerOrderListActivity history = Robolectric.buildActivity(BuyerOrderListActivity.class, Flow.awaitStarted(chat)).setup().get();
        PullToRefreshListView orders = history.findViewById(R.id.orders_view);
        assertTrue(Flow.await(() -> Flow.rows(orders.getRefreshableView()) == 3));
        return history;
    }

    @Test
    public void sentMessageShowsInTheConversation() throws Exception {
        ChatActivity chat = chat("30002");
        // Reading the conversation clears its unread count at the stub.
        ListView rows = messages(chat);
        assertEquals("0", Flow.field(stub, "conversations", "UserSessionId", "20001_30002", "UnReadNum"));
        // Of the two stored messages, only the later one is newer than the first.
        List<Conversation> newer = ChatDbHelper.getInstance().getAfterChat("30002", 1765840000000L, 50);
        assertEquals(1, newer.size());
        assertEquals("什么时候能到？", newer.get(0).Message);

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

        // A text with a sensitive word is refused and not stored: the seller is told, and the text
        // stays in the input with the word marked in red.
        int before = stub.list("chatMessages").size();
        EditText input = chat.findViewById(R.id.input_edit_text);
        input.setText("加我QQ聊");
        Flow.tap(chat.findViewById(R.id.send_button));
        assertTrue(Flow.await(() -> "消息包含敏感词".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ForegroundColorSpan[] red = input.getText().getSpans(0, input.length(), ForegroundColorSpan.class);
        assertEquals(1, red.length);
        assertEquals("加我QQ", input.getText().subSequence(input.getText().getSpanStart(red[0]), input.getText().getSpanEnd(red[0])).toString());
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
        // 播放视频 plays my video, and the buyer's too.
        assertPlays(chat, rows, 1, sent.videoUrl);
        JsonObject m = new JsonObject();
        m.addProperty("MessageId", "7998");
        m.addProperty("SessionId", "20001_30002");
        m.addProperty("MsgFromId", "30002");
        m.addProperty("MsgToId", "20001");
        m.addProperty("Message", lastMessage());
        m.addProperty("LongPostTime", System.currentTimeMillis());
        stub.list("chatMessages").add(m);
        ChatActivity again = chat("30002");
        assertPlays(again, messages(again), 2, sent.videoUrl);
    }

    /** The rows show this many 播放视频; a tap on the last opens the player, which plays the video. */
    private static void assertPlays(ChatActivity chat, ListView rows, int shown, String video) throws InterruptedException {
        assertTrue(Flow.await(() -> views(rows, R.id.play_video_button, true).size() == shown));
        List<View> buttons = views(rows, R.id.play_video_button, true);
        Flow.tap(buttons.get(buttons.size() - 1));
        ShadowActivity.IntentForResult open = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(PlayVideoActivity.class.getName(), open.intent.getComponent().getClassName());
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, open.intent, open.options).setup().get();
        StandardGSYVideoPlayer view = player.findViewById(R.id.video_view);
        assertTrue(Flow.await(view::isPlaying));
        assertEquals(video, open.intent.getStringExtra("VIDEO_URL"));
    }

    /** Views with this id under v, top first; with shownOnly, only those shown on screen. */
    private static List<View> views(View v, int id, boolean shownOnly) {
        List<View> found = new ArrayList<>();
        if (v.getId() == id && (!shownOnly || v.isShown())) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) v).getChildAt(i), id, shownOnly));
            }
        }
        return found;
    }

    private static int count(View v, int id, boolean shownOnly) {
        return views(v, id, shownOnly).size();
    }

    /** The view's top in its window. */
    private static int y(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    private String lastMessage() {
        return lastMessage("30002");
    }

    /** The text of my last message to this contact at the stub; empty when none. */
    private String lastMessage(String contact) {
        String text = "";
        for (JsonElement e : stub.list("chatMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (("20001_" + contact).equals(m.get("SessionId").getAsString()) && "20001".equals(m.get("MsgFromId").getAsString())) {
                text = m.get("Message").getAsString();
            }
        }
        return text;
    }

    @Test
    public void photoTakenWithTheCameraIsSentToTheBuyer() throws Exception {
        ChatActivity chat = chat("30002");
        ListView rows = messages(chat);
        // The camera app writes its 1600x1200 photo to the media store's Uri the request carries.
        Intent camera = photoRequest(chat);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals(MediaStore.AUTHORITY, ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        Flow.takePhoto(chat, camera, 1600, 1200, 0xff3366cc);
        // The photo goes up with its longest edge at 800 and is sent as a picture of that size.
        assertTrue(Flow.await(() -> lastMessage().endsWith("#800x600[/img]")));
        String url = lastMessage().substring("[img]".length(), lastMessage().indexOf('#'));
        BitmapFactory.Options sent = new BitmapFactory.Options();
        byte[] bytes = Flow.served(url);
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, sent);
        assertEquals(800, sent.outWidth);
        assertEquals(600, sent.outHeight);

        // An upright photo and a text after it: both photos stay pictures at their own proportions.
        Flow.takePhoto(chat, photoRequest(chat), 900, 1200, 0xff33cc66);
        assertTrue(Flow.await(() -> lastMessage().endsWith("#600x800[/img]")));
        ((EditText) chat.findViewById(R.id.input_edit_text)).setText("两张都收到了吗");
        Flow.tap(chat.findViewById(R.id.send_button));
        assertTrue(Flow.await(() -> lastMessage().equals("两张都收到了吗")));
        assertPictures(rows, 4f / 3, 3f / 4);
        // Re-bound, each of my messages sits right under my name: the send marks keep their place beside it.
        int mine = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            View name = row.findViewById(R.id.seller_name_view);
            if (name != null) {
                mine++;
                assertEquals(y(row) + (name.isShown() ? name.getHeight() : 0), y(row.findViewById(R.id.content)));
            }
        }
        assertTrue(mine >= 2);

        // Reopened, with a 300x400 picture from the buyer at its own address after them, each fills its bubble.
        String buyers = "http://img.shop.example/chat/30002-1.jpg";
        JsonObject m = new JsonObject();
        m.addProperty("MessageId", "7999");
        m.addProperty("SessionId", "20001_30002");
        m.addProperty("MsgFromId", "30002");
        m.addProperty("MsgToId", "20001");
        m.addProperty("Message", "[img]" + buyers + "#300x400[/img]");
        m.addProperty("LongPostTime", System.currentTimeMillis());
        stub.list("chatMessages").add(m);
        ChatActivity again = chat("30002");
        ListView reopened = messages(again);
        assertPictures(reopened, 4f / 3, 3f / 4, 3f / 4);
        // The stub serves the buyer's picture: it is drawn, and a tap opens it among the chat's pictures, drawn there too.
        View theirs = views(reopened, R.id.picture_layout, true).get(2);
        assertTrue(Flow.await(() -> ((ImageView) theirs.findViewById(R.id.content)).getDrawable() instanceof BitmapDrawable));
        Flow.tap(theirs);
        Intent browse = shadowOf(again).getNextStartedActivity();
        assertEquals(buyers, browse.getStringArrayListExtra("ARG_PICTURES").get(browse.getIntExtra("ARG_CURRENT_ITEM", -1)));
        ViewPager pager = Robolectric.buildActivity(BrowsePicturesActivity.class, browse).setup().get().findViewById(R.id.view_pager);
        assertTrue(Flow.await(() -> ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable));
    }

    /** The camera request the chat's picture panel starts. */
    private static Intent photoRequest(ChatActivity chat) {
        if (!chat.findViewById(R.id.open_camera_button).isShown()) {
            Flow.tap(chat.findViewById(R.id.show_picture_panel));
        }
        Flow.tap(chat.findViewById(R.id.open_camera_button));
        return shadowOf(chat).getNextStartedActivityForResult().intent;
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

    /** The rows show these pictures, top first, each filling a bubble of its proportions (width / height). */
    private static void assertPictures(ListView rows, float... proportions) throws InterruptedException {
        assertTrue(Flow.await(() -> {
            List<View> bubbles = views(rows, R.id.picture_layout, true);
            boolean all = bubbles.size() == proportions.length;
            for (int i = 0; all && i < proportions.length; i++) {
                View bubble = bubbles.get(i);
                View picture = bubble.findViewById(R.id.content);
                all = bubble.getWidth() > 48 * bubble.getResources().getDisplayMetrics().density
                        && Math.abs(proportions[i] - bubble.getWidth() / (float) bubble.getHeight()) < 0.02f
                        && bubble.getWidth() == picture.getWidth() && bubble.getHeight() == picture.getHeight();
            }
            return all;
        }));
    }
}
