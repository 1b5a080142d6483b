package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.Flow.rows;
import static com.mimevio.seller.test.homemine.HomeMineFlow.await;
import static com.mimevio.seller.test.homemine.HomeMineFlow.awaitStarted;
import static com.mimevio.seller.test.homemine.HomeMineFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.ui.setting.activity.SelectTipOffTypeActivity;
import com.mimevio.seller.ui.setting.activity.TipOffDetailActivity;
import com.mimevio.seller.ui.setting.activity.TipOffRecordActivity;
import com.mimevio.seller.ui.setting.activity.TipOffSellerActivity;
import com.mimevio.seller.ui.setting.model.TipOffRecordModel;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Report a seller: pick a type, give a link and a reason; the new report heads the record list. */
@RunWith(RobolectricTestRunner.class)
public class TipOffTest {

    @Test
    public void reportIsFiledAndListed() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        TipOffRecordActivity records = Robolectric.buildActivity(TipOffRecordActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.list_view)).getRefreshableView();
        assertTrue(await(() -> rows(list) == 1));
        // The seed record opens its detail.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent detail = awaitStarted(records);
        assertEquals(TipOffDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5001", detail.getStringExtra(TipOffDetailActivity.TASK_BILL_ID));

        records.findViewById(R.id.create_button).performClick();
        Intent create = awaitStarted(records);
        TipOffSellerActivity form = Robolectric.buildActivity(TipOffSellerActivity.class, create).setup().get();
        assertEquals("举报原因", ((EditText) form.findViewById(R.id.tip_off_reason)).getHint().toString());
        // Rule: nothing chosen is refused before any request.
        form.submit();
        assertEquals("哈尼，你还未选择举报类型哦", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.select_type));
        Intent pick = awaitStarted(form);
        SelectTipOffTypeActivity types = Robolectric.buildActivity(SelectTipOffTypeActivity.class, pick).setup().get();
        ListView typeList = ((PullToRefreshListView) types.findViewById(R.id.list_view)).getRefreshableView();
        assertTrue(await(() -> rows(typeList) == 3));
        typeList.performItemClick(null, typeList.getHeaderViewsCount() + 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(types).getResultCode());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(types).getResultIntent());

        ((EditText) form.findViewById(R.id.product_link)).setText("http://www.shop.example/item/88");
        ((EditText) form.findViewById(R.id.tip_off_reason)).setText("盗用我店实拍图");
        form.submit();
        assertTrue(await(form::isFinishing));
        JsonObject filed = stub.data("homeMine").getAsJsonArray("reports").get(1).getAsJsonObject();
        assertEquals(2, filed.get("Type").getAsInt());
        assertEquals("盗用图片", filed.get("TypeName").getAsString());
        assertEquals("http://www.shop.example/item/88", filed.get("ProductUrl").getAsString());

        // The record list reloads on the event and shows the new report first.
        assertTrue(await(() -> rows(list) == 2));
        assertEquals(filed.get("TaskBillID").getAsString(),
                ((TipOffRecordModel) list.getAdapter().getItem(list.getHeaderViewsCount())).TaskBillID);
    }
}
