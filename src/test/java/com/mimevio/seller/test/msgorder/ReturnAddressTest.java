package com.mimevio.seller.test.msgorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.refunds.address_manager.ui.AddSalesReturnAddressActivity;
import com.mimevio.seller.reconstract.refunds.address_manager.ui.ManagerSalesReturnAddressActivity;
import com.mimevio.seller.reconstract.refunds.address_manager.ui.ModifySalesReturnAddressActivity;
import com.mimevio.seller.reconstract.refunds.address_manager.ui.SelectedSalesReturnAddressActivity;
import com.mimevio.seller.reconstract.refunds.ui.AcceptApplyActivity;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Managing return addresses: add one, then delete another from the seller's list; pick one from 管理退货地址. */
@RunWith(RobolectricTestRunner.class)
public class ReturnAddressTest {

    private StubServer stub;

    @Before
    public void login() throws Exception {
        stub = Flow.loggedIn();
    }

    @Test
    public void addedAddressIsKeptAndADeletedOneIsGone() throws Exception {
        AddSalesReturnAddressActivity add = Robolectric.buildActivity(AddSalesReturnAddressActivity.class).setup().get();
        // The form is filled once its regions have come.
        assertTrue(Flow.await(() -> Flow.settled(add.findViewById(R.id.loading_layout))));
        ((EditText) add.findViewById(R.id.reciver_name)).setText("王五");
        ((EditText) add.findViewById(R.id.phone)).setText("13800000003");
        ((EditText) add.findViewById(R.id.postal_code)).setText("100000");
        ((EditText) add.findViewById(R.id.address_detail)).setText("长安街1号");
        // What the region wheel reports when a region is picked.
        add.onAddressChange("北京", "北京市", "东城区");
        add.findViewById(R.id.save_address).performClick();
        assertTrue(Flow.await(() -> stub.find("returnAddresses", "Receiver", "王五") != null));
        assertEquals("东城区", Flow.field(stub, "returnAddresses", "Receiver", "王五", "Area"));

        ManagerSalesReturnAddressActivity manager = Robolectric.buildActivity(ManagerSalesReturnAddressActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) manager.findViewById(R.id.lvPullToRefresh)).getRefreshableView();
        // The seller's own three addresses (the platform's common one is not listed here).
        assertTrue(Flow.await(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 3));
        // Each address is edited or deleted by a tap on its row.
        assertTrue(Flow.await(() -> rowOf(list, "李四") != null));
        Flow.tap(rowOf(list, "李四").findViewById(R.id.ll_edit_item));
        Intent edit = shadowOf(manager).getNextStartedActivity();
        assertEquals(ModifySalesReturnAddressActivity.class.getName(), edit.getComponent().getClassName());
        View row = rowOf(list, "李四");
        Flow.tap(row.findViewById(R.id.ll_delete_item));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Flow.findText(confirm.getWindow().getDecorView(), "删除").performClick();
        assertTrue(Flow.await(() -> stub.find("returnAddresses", "Id", "1002") == null));
        assertNull(stub.find("returnAddresses", "Receiver", "李四"));
    }

    @Test
    public void aTapOnAnAddressInTheManagerPicksIt() throws Exception {
        // Accepting a return (R5002) shows the default address; a tap on it opens the chooser, whose 管理 opens the manager.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AcceptApplyActivity.class)
                .putExtra("REFUND_ID", "R5002").putExtra("REFUND_TYPE", 1).putExtra("REFUND_ORDER_ID", "100005");
        AcceptApplyActivity form = Robolectric.buildActivity(AcceptApplyActivity.class, open).setup().get();
        TextView receiver = form.findViewById(R.id.recipient_name);
        assertTrue(Flow.await(() -> "张三".contentEquals(receiver.getText())));
        Flow.tap(form.findViewById(R.id.recipient_layout));
        SelectedSalesReturnAddressActivity chooser = Robolectric.buildActivity(SelectedSalesReturnAddressActivity.class,
                Flow.awaitStarted(form)).setup().get();
        Flow.tap(chooser.findViewById(R.id.titlebar_right_button1_text));
        Intent manage = Flow.awaitStarted(chooser);
        assertEquals(ManagerSalesReturnAddressActivity.class.getName(), manage.getComponent().getClassName());
        ManagerSalesReturnAddressActivity manager = Robolectric.buildActivity(ManagerSalesReturnAddressActivity.class, manage).setup().get();
        ListView list = ((PullToRefreshListView) manager.findViewById(R.id.lvPullToRefresh)).getRefreshableView();
        // A finger on 李四's phone number picks that address: the manager closes onto the chooser and the form shows 李四.
        assertTrue(Flow.await(() -> rowOf(list, "李四") != null));
        Flow.tap(rowOf(list, "李四").findViewById(R.id.recipient_phone));
        assertTrue(Flow.await(manager::isFinishing));
        assertFalse(chooser.isFinishing());
        assertEquals("李四", receiver.getText().toString());
    }

    /** The shown row of this receiver. */
    private static View rowOf(ListView list, String receiver) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.recipient_name);
            if (name != null && name.getText().toString().contains(receiver)) {
                return row;
            }
        }
        return null;
    }
}
