package com.mimevio.seller.test.msgorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.ChatProduct;
import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.activity.AMActivity;
import com.mimevio.seller.reconstract.msg.activity.ChatActivity;
import com.mimevio.seller.reconstract.msg.activity.ChatQuestionActivity;
import com.mimevio.seller.reconstract.msg.activity.ContactListActivity;
import com.mimevio.seller.reconstract.msg.activity.SearchContactActivity;
import com.mimevio.seller.reconstract.msg.activity.TeamOnLineStatusActivity;
import com.mimevio.seller.reconstract.msg.model.MemberStatusEntity;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Searching conversations and the service team's status, platform service and AM, sharing a product. */
@RunWith(RobolectricTestRunner.class)
public class ContactsServiceTest {

    private StubServer stub;

    @Before
    public void login() throws Exception {
        stub = Flow.loggedIn();
    }

    @Test
    public void searchFindsTheBuyerAndTeamStatusIsListed() throws Exception {
        SearchContactActivity search = Robolectric.buildActivity(SearchContactActivity.class).setup().get();
        // The screen first lists every conversation; the seller searches once that list stands.
        assertTrue(Flow.await(() -> rows(search) > 1));
        search.search("tom");
        assertTrue(Flow.await(() -> rows(search) == 1));
        assertEquals("30002", ((Contact) list(search).getAdapter().getItem(list(search).getHeaderViewsCount())).getContactId());

        TeamOnLineStatusActivity team = Robolectric.buildActivity(TeamOnLineStatusActivity.class).setup().get();
        assertTrue(Flow.await(() -> {
            ListView l = ((PullToRefreshListView) team.findViewById(R.id.list_view)).getRefreshableView();
            return l.getAdapter() != null && l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount() == 3;
        }));
        // Each member with its stored state; the offline one receives nobody.
        ListView members = ((PullToRefreshListView) team.findViewById(R.id.list_view)).getRefreshableView();
        MemberStatusEntity offline = (MemberStatusEntity) members.getAdapter().getItem(members.getHeaderViewsCount() + 2);
        assertEquals("客服Mia", offline.Name);
        assertEquals("离线", offline.StatusText);
        assertEquals(0, offline.Number);
    }

    @Test
    public void guideQuestionOpensServiceChatAndAmPageShowsWechat() throws Exception {
        ChatQuestionActivity questions = Robolectric.buildActivity(ChatQuestionActivity.class).setup().get();
        ListView list = questions.findViewById(R.id.listView);
        assertTrue(Flow.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        list.performItemClick(null, 0, 0);
        Intent chat = Flow.awaitStarted(questions);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("90000", chat.getStringExtra("data://curr_contact_id"));
        // No session with the service yet: the question's tip goes along.
        assertEquals("请描述您遇到的售后问题", chat.getStringExtra("data://curr_question"));
        assertEquals("1", chat.getStringExtra("data://curr_question_id"));

        AMActivity am = Robolectric.buildActivity(AMActivity.class).setup().get();
        assertTrue(Flow.await(() -> ((TextView) am.findViewById(R.id.wechat_id_view)).getText().toString().contains("mimevio_am")));
    }

    @Test
    public void sharedProductIsSentToTheChosenBuyer() throws Exception {
        SimpleProductEntity p = new SimpleProductEntity();
        p.ProductId = "5001";
        p.Title = "经典款双肩包";
        p.MinCatalogPrice = 399;
        p.MaxCatalogPrice = 399;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactListActivity.class)
                .putExtra(ContactListActivity.PRODUCT_PARAM, new ChatProduct(p));
        ContactListActivity contacts = Robolectric.buildActivity(ContactListActivity.class, open).setup().get();
        ListView rows = ((PullToRefreshListView) contacts.findViewById(R.id.lvPullToRefresh)).getRefreshableView();
        assertTrue(Flow.await(() -> rows.getAdapter() != null
                && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() >= 3));
        // Newest first: lily_buyer (30001).
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Intent chatIntent = Flow.awaitStarted(contacts);
        assertNotNull(chatIntent);
        assertTrue(chatIntent.getBooleanExtra(ChatActivity.IS_FROM_SHARE, false));
        assertEquals("30001", chatIntent.getStringExtra("data://curr_contact_id"));

        int before = stub.list("chatMessages").size();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        Dialog share = ShadowDialog.getLatestDialog();
        ListView messages = ((PullToRefreshListView) chat.findViewById(R.id.chat_list)).getRefreshableView();
        assertTrue(Flow.await(() -> share != null && share.isShowing() && Flow.rows(messages) > 0));
        Flow.findText(share.getWindow().getDecorView(), "确定").performClick();
        assertTrue(Flow.await(() -> stub.list("chatMessages").size() > before));
        String sent = stub.list("chatMessages").get(stub.list("chatMessages").size() - 1).toString();
        assertTrue(sent, sent.contains("商品分享") && sent.contains("5001"));
    }

    private static ListView list(SearchContactActivity screen) {
        PullToRefreshListView l = screen.findViewById(R.id.lvPullToRefresh);
        return l == null ? null : l.getRefreshableView();
    }

    private static int rows(SearchContactActivity screen) {
        ListView l = list(screen);
        return l == null || l.getAdapter() == null ? -1
                : l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }
}
