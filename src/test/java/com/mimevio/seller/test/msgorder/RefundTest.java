package com.mimevio.seller.test.msgorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.reconstract.refunds.RefundTabType;
import com.mimevio.seller.reconstract.refunds.address_manager.ui.SelectedSalesReturnAddressActivity;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** Refunds by status, handling one refund (its photos and actions, accept with a return address, refuse with pictures). */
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
    public void acceptingAReturnSendsTheChosenAddress() throws Exception {
        SimpleDateFormat beijing = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        beijing.setTimeZone(StubServer.ZONE);
        stub.find("refunds", "Id", "R5002").addProperty("AddTime", beijing.format(new Date()));
        RefundDetailActivity detail = detail("R5002");
        assertTrue(Flow.await(() -> detail.findViewById(R.id.accept_apply).isShown()));
        // The state and the time left to handle it read as one line, the state first.
        TextView state = detail.findViewById(R.id.status_view);
        TextView left = detail.findViewById(R.id.count_view);
        assertTrue(Flow.await(() -> left.isShown() && left.getText().length() > 0));
        assertTrue(state.getText().toString().startsWith("当前状态："));
        assertTrue(state.getTop() == left.getTop() && state.getRight() <= left.getLeft());
        // Every action of a pending refund is readable on its fill; the buyer's application names the buyer.
        for (int id : new int[] {R.id.deny_apply, R.id.accept_apply, R.id.leave_msg}) {
            assertReadable(detail.findViewById(id));
        }
        assertTrue(Flow.findText(detail.findViewById(R.id.list_view), "tom_buyer").isShown());
        Flow.tap(detail.findViewById(R.id.accept_apply));
        Intent accept = Flow.awaitStarted(detail);
        assertEquals(AcceptApplyActivity.class.getName(), accept.getComponent().getClassName());

        // The default address comes first; a tap on it picks another one.
        AcceptApplyActivity form = Robolectric.buildActivity(AcceptApplyActivity.class, accept).setup().get();
        assertTrue(Flow.await(() -> "张三".contentEquals(((TextView) form.findViewById(R.id.recipient_name)).getText())));
        Flow.tap(form.findViewById(R.id.recipient_layout));
        Intent choose = Flow.awaitStarted(form);
        assertEquals(SelectedSalesReturnAddressActivity.class.getName(), choose.getComponent().getClassName());
        SelectedSalesReturnAddressActivity addresses = Robolectric.buildActivity(SelectedSalesReturnAddressActivity.class, choose).setup().get();
        ListView rows = ((PullToRefreshListView) addresses.findViewById(R.id.lvPullToRefresh)).getRefreshableView();
        assertTrue(Flow.await(() -> Flow.findText(rows, "李四") != null));
        Flow.tap(Flow.findText(rows, "李四"));
        assertTrue(Flow.await(addresses::isFinishing));
        assertEquals("李四", ((TextView) form.findViewById(R.id.recipient_name)).getText().toString());
        Flow.tap(form.findViewById(R.id.accept_apply));
        assertTrue(Flow.await(() -> "2".equals(Flow.field(stub, "refunds", "Id", "R5002", "Status"))));
        assertTrue(Flow.field(stub, "refunds", "Id", "R5002", "Address").contains("科技园1号"));
    }

    /** The text stands out from the button's fill (contrast ratio of at least 3). */
    static void assertReadable(View button) {
        int text = ((TextView) button).getCurrentTextColor();
        int fill = ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
        double a = luminance(text) + 0.05;
        double b = luminance(fill) + 0.05;
        assertTrue(((TextView) button).getText() + ": " + Integer.toHexString(text) + " on " + Integer.toHexString(fill),
                Math.max(a, b) / Math.min(a, b) >= 3);
    }

    private static double luminance(int color) {
        double[] c = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            c[i] /= 255;
            c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    @Test
    public void detailShowsTheBuyersPhotosAndOnlyTheAllowedActions() throws Exception {
        // No detail (an unknown refund): no action shows.
        RefundDetailActivity unknown = detail("R0000");
        assertTrue(Flow.await(() -> Flow.findText(unknown.findViewById(R.id.loading_layout), "退货单不存在") != null));
        for (int id : new int[] {R.id.deny_apply, R.id.accept_apply, R.id.leave_msg, R.id.check_the_logistics,
                R.id.return_the_rejected, R.id.confirm_the_goods}) {
            assertFalse(unknown.findViewById(id).isShown());
        }

        // R5003: returned goods on the way, with two photos from the buyer.
        RefundDetailActivity detail = detail("R5003");
        assertTrue(Flow.await(() -> detail.findViewById(R.id.check_the_logistics).isShown()));
        assertFalse(detail.findViewById(R.id.accept_apply).isShown());
        assertTrue(Flow.await(() -> Flow.findText(detail.findViewById(R.id.list_view), "2/2") != null));
        detail.findViewById(R.id.check_the_logistics).performClick();
        Intent web = Flow.awaitStarted(detail);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("data://curr_web_app_url").endsWith("OrderId=100006"));

        // R5004: refunded, part of it to the buyer's red-packet account.
        RefundDetailActivity done = detail("R5004");
        ListView timeline = done.findViewById(R.id.list_view);
        assertTrue(Flow.await(() -> timeline.getAdapter() != null && timeline.getAdapter().getCount() == 2));
        View complete = timeline.getAdapter().getView(1, null, timeline);
        assertNotNull(Flow.findText(complete, "红包"));
        assertNotNull(Flow.findText(complete, "￥20.0 退回红包账户"));
        assertNull(Flow.findText(complete, "红红包"));
    }

    @Test
    public void refusingNeedsAReasonAndCarriesThePictures() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RefuseDenyActivity.class).putExtra("REFUND_ID", "R5001");
        RefuseDenyActivity form = Robolectric.buildActivity(RefuseDenyActivity.class, open).setup().get();
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File pic = File.createTempFile("credential", ".jpg");
            try (FileOutputStream out = new FileOutputStream(pic)) {
                out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) i, (byte) 0xFF, (byte) 0xD9});
            }
            picked.add(pic.getAbsolutePath());
        }
        shadowOf(form).callOnActivityResult(2, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        // The proof pictures sit three to a row: two pictures and the add cell.
        GridView grid = form.findViewById(R.id.pictures);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid.getNumColumns());
        assertEquals(3, grid.getChildCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());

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
        assertEquals(2, imgs.size());
        assertTrue(imgs.get(0).getAsString().startsWith(stub.address()));

        // The refused refund opens again with both pictures in its timeline, which names who acted.
        RefundDetailActivity detail = detail("R5001");
        assertTrue(Flow.await(() -> Flow.findText(detail.findViewById(R.id.list_view), "2/2") != null));
        View timeline = detail.findViewById(R.id.list_view);
        assertNotNull(Flow.findText(timeline, "mimevio_shop\u00a0\u00a0卖家拒绝退款"));
        assertNull(Flow.findText(timeline, "null"));
        assertNull(Flow.findText(timeline, "退款详情"));
        assertNull(Flow.findText(timeline, "下架"));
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
