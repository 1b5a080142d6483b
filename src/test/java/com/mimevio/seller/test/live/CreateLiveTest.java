package com.mimevio.seller.test.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.shop_mall.model.MallEntity;
import com.mimevio.seller.reconstract.live.shop_mall.ui.LiveMallActivity;
import com.mimevio.seller.reconstract.live.ui.CreateLiveActivity;
import com.mimevio.seller.reconstract.live.ui.EditLiveActivity;
import com.mimevio.seller.reconstract.live.views.LiveDateController;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;
import com.tortanix.framework.widget.PlainFlowView;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Calendar;

/** Create a live sale (its market), edit one. */
@RunWith(RobolectricTestRunner.class)
public class CreateLiveTest {

    @Test
    public void createsALiveThatTheListThenHolds() throws Exception {
        StubServer stub = Flow.loggedIn();
        int before = stub.list("lives").size();
        CreateLiveActivity page = Robolectric.buildActivity(CreateLiveActivity.class).setup().get();
        // The location comes from the (stand-in) locator by itself.
        TextView address = page.findViewById(R.id.address_textview);
        assertTrue(Flow.await(() -> address.getText().length() > 0));

        // A general live: its video part neither asks the type nor tells of an error; no placeholder word stands.
        View root = page.getWindow().getDecorView();
        assertFalse(page.findViewById(R.id.video_type_shop).isShown());
        assertFalse(page.findViewById(R.id.error_tip_view).isShown());
        for (String placeholder : new String[] {"视频类型", "错误提示"}) {
            assertNull(placeholder, Flow.findText(root, placeholder));
        }
        assertEquals("还未选择视频", ((TextView) page.findViewById(R.id.video_tip_view)).getText().toString());
        assertEquals("名称编辑技巧", ((TextView) page.findViewById(R.id.live_title_tip_view)).getText().toString());
        assertEquals("扫货现场", ((TextView) page.findViewById(R.id.title_textview)).getText().toString());
        assertEquals("请选择商场", ((TextView) page.findViewById(R.id.choose_shop_mall_textview)).getHint().toString());

        ((EditText) page.findViewById(R.id.live_title)).setText("周末国金扫货");
        Flow.tap(page.findViewById(R.id.choose_shop_mall_textview));
        Intent mall = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(LiveMallActivity.class.getName(), mall.getComponent().getClassName());
        result(page, 252, new Intent().putExtra("MALL_DATA", market("803", "国金中心")).putExtra("MALL_COUNTRY_ID", "1"));
        result(page, UCrop.REQUEST_CROP, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture())));
        pickTimes(page, 2, 4);

        // The form scrolls down to its button, which says what it does.
        TextView create = page.findViewById(R.id.create_or_update_live_view);
        assertEquals("创建直播", create.getText().toString());
        Flow.tap(create);
        assertTrue(Flow.await(page::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(before + 1, stub.list("lives").size());
        JsonObject live = stub.list("lives").get(before).getAsJsonObject();
        assertEquals("周末国金扫货", live.get("Title").getAsString());
        assertEquals("803", live.get("MarketId").getAsString());
        // The cropped cover went up first and the live points at the stored copy.
        assertNotNull(stub.storedFile(live.get("ActivityCover").getAsString()));
    }

    @Test
    public void refusesAnEndBeforeTheStartAndMarksSensitiveWords() throws Exception {
        StubServer stub = Flow.loggedIn();
        int before = stub.list("lives").size();
        CreateLiveActivity page = Robolectric.buildActivity(CreateLiveActivity.class).setup().get();
        TextView address = page.findViewById(R.id.address_textview);
        assertTrue(Flow.await(() -> address.getText().length() > 0));
        ((EditText) page.findViewById(R.id.live_title)).setText("包包专场");
        result(page, 252, new Intent().putExtra("MALL_DATA", market("801", "恒隆广场")).putExtra("MALL_COUNTRY_ID", "1"));
        result(page, UCrop.REQUEST_CROP, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture())));
        pickTimes(page, 4, 2);
        page.findViewById(R.id.create_or_update_live_view).performClick();
        assertTrue(Flow.await(() -> "结束时间必须晚于开始时间".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) page.findViewById(R.id.live_title)).setText("高仿包包专场");
        pickTimes(page, 2, 4);
        page.findViewById(R.id.create_or_update_live_view).performClick();
        assertTrue(Flow.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("高仿")));
        assertEquals(before, stub.list("lives").size());
    }

    @Test
    public void editsTitleAndCoverOnAirAndTheMarketWhenUpcoming() throws Exception {
        StubServer stub = Flow.loggedIn();
        String start = Flow.field(stub, "lives", "ActivityId", "3001", "StartTime");
        String marketPicture = Flow.field(stub, "lives", "ActivityId", "3001", "ActivityPicture");
        LiveEntity live = new com.google.gson.Gson().fromJson(stub.find("lives", "ActivityId", "3001"), LiveEntity.class);
        live.ActivityState = 0;
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditLiveActivity.class)
                .putExtra(EditLiveActivity.LIVE_INFO, live);
        EditLiveActivity page = Robolectric.buildActivity(EditLiveActivity.class, open).setup().get();
        EditText title = page.findViewById(R.id.live_title);
        // The page's title follows the live the server answers with.
        TextView heading = page.findViewById(R.id.title_textview);
        assertTrue(Flow.await(() -> "编辑普通扫货现场".contentEquals(heading.getText())));
        assertEquals("恒隆广场冬季上新", title.getText().toString());

        // On air the market and the times are locked; the title, the cover and the video stay open.
        assertFalse(page.findViewById(R.id.choose_shop_mall_textview).isClickable());
        assertFalse(page.findViewById(R.id.choose_live_begin_date_layout).isClickable());
        assertTrue(page.findViewById(R.id.live_photo_imageview).isClickable());
        assertTrue(page.findViewById(R.id.set_live_video).isClickable());
        assertNotNull(title.getKeyListener());

        title.setText("恒隆广场圣诞特卖");
        result(page, UCrop.REQUEST_CROP, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture())));
        pickTimes(page, 30, 33);
        Flow.tap(page.findViewById(R.id.create_or_update_live_view));
        assertTrue(Flow.await(page::isFinishing));
        assertEquals("恒隆广场圣诞特卖", Flow.field(stub, "lives", "ActivityId", "3001", "Title"));
        // On air the start time stays as it was.
        assertEquals(start, Flow.field(stub, "lives", "ActivityId", "3001", "StartTime"));
        // The new cover went up and is stored; the market's picture is kept apart.
        assertNotNull(stub.storedFile(Flow.field(stub, "lives", "ActivityId", "3001", "ActivityCover")));
        assertEquals(marketPicture, Flow.field(stub, "lives", "ActivityId", "3001", "ActivityPicture"));

        // An upcoming live takes a new market.
        stub.find("lives", "ActivityId", "3001").addProperty("StartTime", "2030-01-01 10:00:00");
        live.ActivityState = -1;
        live.StartTime = "2030-01-01 10:00:00";
        live.Title = "恒隆广场圣诞特卖";
        EditLiveActivity again = Robolectric.buildActivity(EditLiveActivity.class,
                new Intent(open).putExtra(EditLiveActivity.LIVE_INFO, live)).setup().get();
        TextView heading2 = again.findViewById(R.id.title_textview);
        assertTrue(Flow.await(() -> heading2.getText().toString().startsWith("编辑")));
        assertTrue(again.findViewById(R.id.choose_shop_mall_textview).isClickable());
        result(again, 252, new Intent().putExtra("MALL_DATA", market("802", "久光百货")).putExtra("MALL_COUNTRY_ID", "1"));
        again.findViewById(R.id.create_or_update_live_view).performClick();
        assertTrue(Flow.await(again::isFinishing));
        assertEquals("802", Flow.field(stub, "lives", "ActivityId", "3001", "MarketId"));
    }

    @Test
    public void marketPickerOffersTheSellersMarkets() throws Exception {
        StubServer stub = Flow.loggedIn();
        LiveMallActivity page = Robolectric.buildActivity(LiveMallActivity.class).setup().get();
        // The markets already used (801, 802) are its history.
        assertTrue(Flow.await(() -> Flow.findText(page.getWindow().getDecorView(), "久光百货") != null));
        // A name of one's own is offered only once one is typed.
        View custom = page.findViewById(R.id.use_custom_mall_view);
        assertFalse(custom.isShown());
        android.view.ViewGroup search = page.findViewById(R.id.search_mall_key_view);
        ((EditText) search.getChildAt(0)).setText("新天地");
        assertTrue(Flow.await(custom::isShown));
        assertEquals("新天地", ((TextView) page.findViewById(R.id.custom_mall_text_view)).getText().toString());
        // A history entry is one child of the flow view.
        View entry = Flow.findText(page.getWindow().getDecorView(), "久光百货");
        while (!(entry.getParent() instanceof PlainFlowView)) {
            entry = (View) entry.getParent();
        }
        // One pixel short of a single line, the flow view puts its last entry on a second line.
        android.view.ViewGroup flow = (android.view.ViewGroup) entry.getParent();
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        flow.measure(unspecified, unspecified);
        flow.measure(View.MeasureSpec.makeMeasureSpec(flow.getMeasuredWidth() - 1, View.MeasureSpec.EXACTLY), unspecified);
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());
        View first = flow.getChildAt(0);
        View last = flow.getChildAt(flow.getChildCount() - 1);
        assertEquals(first.getLeft(), last.getLeft());
        assertTrue(last.getTop() >= first.getBottom());
        entry.performClick();
        assertTrue(Flow.await(page::isFinishing));
        MallEntity picked = (MallEntity) shadowOf(page).getResultIntent().getSerializableExtra("MALL_DATA");
        assertEquals("802", picked.MarketId);
        assertEquals("1", shadowOf(page).getResultIntent().getStringExtra("MALL_COUNTRY_ID"));

        // Next time the kept markets show at once and one is picked before the stub answers; the
        // answer that comes after the screen has gone (the login has lapsed meanwhile) asks nothing.
        synchronized (stub) {
            ActivityController<LiveMallActivity> again = Robolectric.buildActivity(LiveMallActivity.class).setup();
            View kept = Flow.findText(again.get().getWindow().getDecorView(), "久光百货");
            while (!(kept.getParent() instanceof PlainFlowView)) {
                kept = (View) kept.getParent();
            }
            kept.performClick();
            assertTrue(again.get().isFinishing());
            again.pause().stop().destroy();
            stub.revokeToken(AccountService.getInstance().getAccessToken());
        }
        assertTrue(Flow.awaitAnswers(() -> true));
    }

    static MallEntity market(String id, String name) {
        MallEntity m = new MallEntity(name);
        m.MarketId = id;
        m.CreateType = "0";
        return m;
    }

    /** A picked picture, as the cropper leaves it. */
    static File picture() throws Exception {
        File f = File.createTempFile("cover", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Picks start and end as the date picker does, the given days from now. */
    static void pickTimes(Activity page, int startDays, int endDays) throws Exception {
        pickTimes(page, "liveDateController", startDays * 24, endDays * 24);
    }

    /** The same for the controller held in the named field, the given hours from now. */
    static void pickTimes(Activity page, String field, int startHours, int endHours) throws Exception {
        LiveDateController dates = Flow.get(page, field);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, startHours);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.HOUR_OF_DAY, endHours);
        dates.onChangeDate(page.findViewById(R.id.choose_live_begin_date_layout), start);
        dates.onChangeDate(page.findViewById(R.id.choose_live_end_date_layout), end);
    }

    /** Hands the page a result as the started screen would. */
    static void result(Activity page, int requestCode, Intent data) throws Exception {
        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(page, requestCode, Activity.RESULT_OK, data);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
