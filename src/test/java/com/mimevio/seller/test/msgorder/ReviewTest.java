package com.mimevio.seller.test.msgorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRecycleView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.comment.CommentActionType;
import com.mimevio.seller.reconstract.comment.CommentController;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.reconstract.order.adapter.OrderProductEvalAdapter;
import com.mimevio.seller.reconstract.order.model.RecyclerView_ItemData;
import com.mimevio.seller.reconstract.order.ui.activity.ManageProductEvalActivity;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The comment input overlay, managing product reviews. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    private StubServer stub;

    @Before
    public void login() throws Exception {
        stub = Flow.loggedIn();
    }

    @Test
    public void overlayAddsACommentAndAnnouncesIt() throws Exception {
        List<Intent> sent = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("Actioncomment_send_success"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommentController overlay = CommentController.getInstance(host);
        overlay.showCommentWidget(CommentActionType.ADD, CommentObjectType.DIARY, "5001", null);
        View layout = overlay.getmCommentLayout();
        assertEquals(View.VISIBLE, layout.getVisibility());
        ((EditText) layout.findViewById(R.id.et_comment_content)).setText("写得真好");
        assertEquals("发送", ((TextView) layout.findViewById(R.id.tv_comment_post)).getText().toString());
        layout.findViewById(R.id.tv_comment_post).performClick();
        assertTrue(Flow.await(() -> !sent.isEmpty()));
        assertTrue(stub.list("noteComments").toString().contains("写得真好"));
        assertEquals(1, Integer.parseInt(Flow.field(stub, "notes", "NoteId", "5001", "CommentNum")));
    }

    /** The first reply button on screen (an appended review's hidden layout holds another one). */
    private static View shownReplyButton(View v) {
        return shown(v, R.id.reply_eval_button);
    }

    /** The first shown view with this id under v. */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void nextPageOfReviewsIsInsertedAfterTheShownOnes() {
        OrderProductEvalAdapter adapter = new OrderProductEvalAdapter(Robolectric.buildActivity(Activity.class).setup().get(),
                OrderProductEvalAdapter.BY_ORDER);
        adapter.addList(new ArrayList<>(Arrays.asList(new RecyclerView_ItemData(OrderProductEvalAdapter.LINE_VIEW_TYPE))));
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                told.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "+" + count);
            }
        });
        adapter.addList(Arrays.asList(new RecyclerView_ItemData(OrderProductEvalAdapter.LINE_VIEW_TYPE),
                new RecyclerView_ItemData(OrderProductEvalAdapter.LINE_VIEW_TYPE)));
        assertEquals(Arrays.asList("inserted 1+2"), told);
    }

    @Test
    public void unrepliedReviewGetsTheSellersReply() throws Exception {
        ManageProductEvalActivity screen = Robolectric.buildActivity(ManageProductEvalActivity.class).setup().get();
        RecyclerView list = ((PullToRecycleView) screen.findViewById(R.id.recycleView)).getRefreshableView();
        View[] reply = new View[1];
        assertTrue(Flow.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            reply[0] = shownReplyButton(list);
            return reply[0] != null;
        }));
        // A review's four pictures sit three to a row (2 + blank, 2), as the adapter lays them out.
        GridView pictures = (GridView) shown(list, R.id.image_grid_view);
        assertEquals(3, pictures.getNumColumns());
        // The reply-status filter (unreplied ones here) opens by a tap.
        assertEquals("未回复", ((TextView) screen.findViewById(R.id.eval_status_label)).getText().toString());
        Flow.tap(screen.findViewById(R.id.comment_status_filte));
        reply[0].performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertNotNull(input);
        ((EditText) input.findViewById(R.id.input_text)).setText("感谢您的反馈");
        Flow.findText(input.getWindow().getDecorView(), "确定").performClick();
        // The first unreplied review shown (6001 or 6003) keeps the reply.
        assertTrue(Flow.await(() -> stub.list("evaluations").toString().contains("感谢您的反馈")));
    }
}
