package com.mimevio.seller.test.msgorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.refunds.RefundTabType;
import com.mimevio.seller.reconstract.refunds.ui.AcceptApplyActivity;
import com.mimevio.seller.reconstract.refunds.ui.RefundDetailActivity;
import com.mimevio.seller.reconstract.refunds.ui.RefundListFragment;
import com.mimevio.seller.reconstract.refunds.ui.RefundManagerActivity;
import com.mimevio.seller.reconstract.refunds.ui.RefuseDenyActivity;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** J16 refunds by status, J17 handling one refund (accept with a return address, refuse with a picture). */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    private StubServer stub;

    @Before
    public void login() throws Exception {
        stub = Flow.loggedIn();
    }

    @Test
    public void pendingTabListsPendingRefunds() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RefundManagerActivity.class)
                .putExtra("ARG_TYPE", RefundTabType.REFUND_WAIT.index);
        RefundManagerActivity screen = Robolectric.buildActivity(RefundManagerActivity.class, open).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        RefundListFragment tab = (RefundListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(Flow.await(() -> tab.getView() != null && countRows(tab) == 2));
    }

    @Test
    public void acceptingAReturnSendsTheDefaultAddress() throws Exception {
        RefundDetailActivity detail = detail("R5002");
        assertTrue(Flow.await(() -> detail.findViewById(R.id.accept_apply).isShown()));
        detail.findViewById(R.id.accept_apply).performClick();
        Intent accept = Flow.awaitStarted(detail);
        assertEquals(AcceptApplyActivity.class.getName(), accept.getComponent().getClassName());

        AcceptApplyActivity form = Robolectric.buildActivity(AcceptApplyActivity.class, accept).setup().get();
        assertTrue(Flow.await(() -> "张三".contentEquals(((TextView) form.findViewById(R.id.recipient_name)).getText())));
        form.findViewById(R.id.accept_apply).performClick();
        assertTrue(Flow.await(() -> "2".equals(Flow.field(stub, "refunds", "Id", "R5002", "Status"))));
        assertTrue(Flow.field(stub, "refunds", "Id", "R5002", "Address").contains("文三路200号"));
    }

    @Test
    public void refusingNeedsAReasonAndCarriesThePicture() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RefuseDenyActivity.class).putExtra("REFUND_ID", "R5001");
        RefuseDenyActivity form = Robolectric.buildActivity(RefuseDenyActivity.class, open).setup().get();
        File pic = File.createTempFile("credential", ".jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(pic.getAbsolutePath());
        shadowOf(form).callOnActivityResult(2, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        // Six CJK characters count 12, five count 10: too short, nothing is sent.
        ((EditText) form.findViewById(R.id.content_view)).setText("货不对版");
        form.findViewById(R.id.submit).performClick();
        Flow.await(() -> false);
        assertEquals(0, stub.requests("api/ReturnGoods/RefuseReturnApply").size());

        ((EditText) form.findViewById(R.id.content_view)).setText("买家已使用影响二次销售");
        form.findViewById(R.id.submit).performClick();
        assertTrue(Flow.await(() -> "5".equals(Flow.field(stub, "refunds", "Id", "R5001", "Status"))));
        JsonObject refund = stub.find("refunds", "Id", "R5001");
        JsonArray logs = refund.getAsJsonArray("Logs");
        JsonArray imgs = logs.get(logs.size() - 1).getAsJsonObject().getAsJsonArray("ImgUrls");
        assertEquals(1, imgs.size());
        assertTrue(imgs.get(0).getAsString().startsWith(stub.address()));
    }

    @Test
    public void refundStateRules() {
        // Tabs are the server's states 1..5 in order.
        for (int i = 0; i < 5; i++) {
            assertEquals(i + 1, RefundTabType.getType(i).state);
        }
        assertEquals(RefundTabType.REFUND_OTHER, RefundTabType.getType(9));
    }

    private RefundDetailActivity detail(String id) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RefundDetailActivity.class).putExtra("ARG_TYPE", id);
        return Robolectric.buildActivity(RefundDetailActivity.class, open).setup().get();
    }

    private static int countRows(RefundListFragment tab) {
        com.handmark.pulltorefresh.library.PullToRefreshListView list = tab.getView().findViewById(R.id.list_view);
        return list == null || list.getRefreshableView().getAdapter() == null ? -1
                : list.getRefreshableView().getAdapter().getCount() - list.getRefreshableView().getHeaderViewsCount()
                        - list.getRefreshableView().getFooterViewsCount();
    }
}
