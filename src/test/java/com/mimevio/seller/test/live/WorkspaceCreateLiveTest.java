package com.mimevio.seller.test.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mimevio.seller.R;
import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.selectlivemall.ui.ShoppingAddressesActivity;
import com.mimevio.seller.ui.activity.CreateLiveActivity;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;
import com.tortanix.framework.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The older create/edit live screen, opened from the workspace's "publish live". */
@RunWith(RobolectricTestRunner.class)
public class WorkspaceCreateLiveTest {

    @Test
    public void createsALiveWithTheMallsBrandsAndADelivery() throws Exception {
        StubServer stub = Flow.loggedIn();
        // The seller brought this brand to 恒隆广场 before, so picking that mall recommends it.
        JsonArray brands = new JsonArray();
        brands.add("Coachella");
        stub.find("lives", "ActivityId", "3001").add("Brands", brands);
        int before = stub.list("lives").size();

        CreateLiveActivity page = openFromWorkspace();
        TextView address = page.findViewById(R.id.tv_loading_describe);
        assertTrue(Flow.await(() -> address.getText().length() > 0));
        ((EditText) page.findViewById(R.id.et_publish_live_content)).setText("恒隆广场冬季新品到店，大衣和双肩包现场扫货");

        // The mall picker finds the seller's malls by name; a pick brings the recommended brands back.
        Flow.tap(page.findViewById(R.id.rl_publish_live_select_live_mall_container));
        Intent mallIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        ShoppingAddressesActivity malls = Robolectric.buildActivity(ShoppingAddressesActivity.class, mallIntent).setup().get();
        assertTrue(Flow.await(() -> Flow.findText(malls.getWindow().getDecorView(), "久光百货") != null));
        // A new address is offered only once a name is typed.
        TextView useNew = malls.findViewById(R.id.tv_select_mall_search_use_new_address_button);
        assertFalse(useNew.isShown());
        ((EditText) malls.findViewById(R.id.et_select_mall_add_mall)).setText("恒隆");
        assertTrue(useNew.isShown());
        assertEquals("使用新地址", useNew.getText().toString());
        android.widget.ListView matches = malls.findViewById(R.id.lv_select_mail_search_matching_content);
        assertTrue(Flow.await(() -> Flow.findText(matches, "恒隆广场") != null));
        View row = Flow.findText(matches, "恒隆广场");
        while (row.getParent() != matches) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(Flow.await(malls::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(malls).getResultCode());
        invokeResult(page, 252, shadowOf(malls).getResultIntent());
        assertEquals("恒隆广场", ((TextView) page.findViewById(R.id.tv_publish_live_select_live_mall)).getText().toString());
        assertTrue(Flow.get(page, "mBrandList").toString().contains("Coachella"));

        // The mall photo from the gallery.
        Intent gallery = new Intent().setData(Uri.fromFile(CreateLiveTest.picture()));
        invokeResult(page, 246, gallery);
        assertTrue(Flow.await(() -> {
            try {
                return Flow.get(page, "mallPreviewPic") != null;
            } catch (Exception e) {
                return false;
            }
        }));

        // Without a delivery method nothing is sent.
        pickTime(page, R.id.rl_publish_live_begin_time_picker, 2);
        pickTime(page, R.id.rl_publish_live_end_time_picker, 5);
        TextView publish = page.findViewById(R.id.tv_publish_live_button);
        assertEquals("创建直播", publish.getText().toString());
        assertEquals("北京时间", ((TextView) page.findViewById(R.id.tv_public_live_begin_time_picker_gmt8)).getText().toString());
        Flow.tap(publish);
        assertEquals(page.getString(R.string.create_live_activity_delivery_error), ShadowToast.getTextOfLatestToast());
        RadioGroup deliveries = page.findViewById(R.id.chooseLiveDeliveryView).findViewById(R.id.frg_create_live_delivery);
        assertTrue(Flow.await(() -> Flow.findText(deliveries, "第三方直邮") != null));
        ((RadioButton) Flow.findText(deliveries, "第三方直邮")).setChecked(true);

        page.findViewById(R.id.tv_publish_live_button).performClick();
        // Created from the workspace: the page asks where to go next.
        assertTrue(Flow.await(() -> ShadowDialog.getLatestDialog() != null
                && Flow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去看看") != null));
        Flow.clickInDialog("去看看");
        assertTrue(page.isFinishing());
        Intent frame = shadowOf(page).getNextStartedActivity();
        assertEquals(UIPager.LIVE.getPagerIndex(), frame.getIntExtra("data://curr_frame_pager", -1));

        assertEquals(before + 1, stub.list("lives").size());
        JsonObject live = stub.list("lives").get(before).getAsJsonObject();
        assertEquals("801", live.get("MarketId").getAsString());
        assertEquals("恒隆广场冬季新品到店，大衣和双肩包现场扫货", live.get("ActivityContent").getAsString());
        assertTrue(live.get("Brands").getAsJsonArray().contains(new JsonPrimitive("Coachella")));
        assertEquals(2, live.get("DelType").getAsInt());
        assertNotNull(stub.storedFile(live.get("ActivityPicture").getAsString()));
    }

    @Test
    public void needsALongEnoughTextAndRefusesEditsOnceStarted() throws Exception {
        StubServer stub = Flow.loggedIn();
        CreateLiveActivity page = openFromWorkspace();
        TextView address = page.findViewById(R.id.tv_loading_describe);
        assertTrue(Flow.await(() -> address.getText().length() > 0));
        ((EditText) page.findViewById(R.id.et_publish_live_content)).setText("大衣现场扫货");
        page.findViewById(R.id.tv_publish_live_button).performClick();
        assertEquals("最少10个汉字或20个字符", ShadowToast.getTextOfLatestToast());

        // Editing: an upcoming live saves; once its start has passed the device refuses.
        stub.find("lives", "ActivityId", "3001").addProperty("StartTime", "2030-01-01 10:00:00");
        CreateLiveActivity edit = openForEdit(stub, "3001");
        ((EditText) edit.findViewById(R.id.et_publish_live_content)).setText("恒隆广场圣诞季，新到大衣与手袋现场挑选");
        edit.findViewById(R.id.tv_publish_live_button).performClick();
        assertTrue(Flow.await(() -> "保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals("恒隆广场圣诞季，新到大衣与手袋现场挑选",
                Flow.field(stub, "lives", "ActivityId", "3001", "ActivityContent"));

        stub.find("lives", "ActivityId", "3001").addProperty("StartTime", "2026-01-01 10:00:00");
        CreateLiveActivity late = openForEdit(stub, "3001");
        ((EditText) late.findViewById(R.id.et_publish_live_content)).setText("恒隆广场圣诞季，改一下文字再保存一次看看");
        late.findViewById(R.id.tv_publish_live_button).performClick();
        assertEquals("直播已开始，不能修改直播信息。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stub.requests("api/Activity/ModifyActivity").size());
    }

    /**
     * The workspace's "publish live" button (WorkspaceFragment.liveClick) opens the page with only
     * the workspace flag; that older tab stays out of the build (it needs the left-out
     * OrderListActivity), so the test opens the page the same way.
     */
    static CreateLiveActivity openFromWorkspace() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreateLiveActivity.class)
                .putExtra(CreateLiveActivity.EXTRAS_IS_WORKSPACE, true);
        CreateLiveActivity page = Robolectric.buildActivity(CreateLiveActivity.class, open).setup().get();
        RadioGroup deliveries = page.findViewById(R.id.chooseLiveDeliveryView).findViewById(R.id.frg_create_live_delivery);
        assertTrue(Flow.await(() -> deliveries.getChildCount() > 0));
        return page;
    }

    static CreateLiveActivity openForEdit(StubServer stub, String id) throws Exception {
        JsonObject live = stub.find("lives", "ActivityId", id);
        LiveInfoGeneric info = new com.google.gson.Gson().fromJson(live, LiveInfoGeneric.class);
        info.setActivityContent(live.has("ActivityContent") ? live.get("ActivityContent").getAsString() : "");
        if (info.getBrands() == null) {
            info.setBrands(new java.util.ArrayList<String>());
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreateLiveActivity.class)
                .putExtra(CreateLiveActivity.EXTRAS_IS_UPDATE, true)
                .putExtra(CreateLiveActivity.EXTRAS_CURR_LIVEINFO, info);
        CreateLiveActivity page = Robolectric.buildActivity(CreateLiveActivity.class, open).setup().get();
        RadioGroup deliveries = page.findViewById(R.id.chooseLiveDeliveryView).findViewById(R.id.frg_create_live_delivery);
        assertTrue(Flow.await(() -> Flow.findText(deliveries, "进口贸易") != null));
        return page;
    }

    /** Taps the time row, sets the day the given days from now in its picker and confirms. */
    static void pickTime(Activity page, int row, int days) throws Exception {
        Dialog[] dialog = new Dialog[1];
        // A tap right after another is dropped by butterknife's debounce until the looper runs.
        assertTrue(Flow.await(() -> {
            Flow.tap(page.findViewById(row));
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.dpDatePicker) != null) {
                    dialog[0] = d;
                }
            }
            return dialog[0] != null;
        }));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        DatePicker date = dialog[0].findViewById(R.id.dpDatePicker);
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        TimePicker time = dialog[0].findViewById(R.id.tpTimePicker);
        time.setCurrentHour(10);
        time.setCurrentMinute(0);
        ((android.app.AlertDialog) dialog[0]).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void invokeResult(Activity page, int requestCode, Intent data) throws Exception {
        CreateLiveTest.result(page, requestCode, data);
    }
}
