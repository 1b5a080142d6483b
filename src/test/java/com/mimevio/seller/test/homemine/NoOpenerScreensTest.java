package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.homemine.HomeMineFlow.await;
import static com.mimevio.seller.test.homemine.HomeMineFlow.awaitStarted;
import static com.mimevio.seller.test.homemine.HomeMineFlow.findText;
import static com.mimevio.seller.test.homemine.HomeMineFlow.shownWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BroadcastManager;
import com.mimevio.seller.reconstract.coupons.ui.CreateCouponSuccessActivity;
import com.mimevio.seller.reconstract.coupons.ui.CreateCouponsActivity;
import com.mimevio.seller.reconstract.create_new.CreateNewsActivity;
import com.mimevio.seller.reconstract.mine.model.CheckInHistoryModel;
import com.mimevio.seller.reconstract.mine.ui.activity.CheckInActivity;
import com.mimevio.seller.reconstract.mine.ui.activity.MineAboutActivity;
import com.mimevio.seller.reconstract.mine.ui.activity.MineActivity;
import com.mimevio.seller.reconstract.purchase.ui.PurchaseActivity;
import com.mimevio.seller.reconstract.purchase.ui.PurchaseDetailActivity;
import com.mimevio.seller.reconstract.widgets.DateSelecter;
import com.mimevio.seller.reconstract.workspace.ui.ManageDynamicActivity;
import com.mimevio.seller.ui.setting.activity.SettingActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

/**
 * Screens nothing in the program opens, opened directly: publish and manage seller news,
 * personal page, purchase assistant, the check-in, "about me" and older create-coupon screens.
 */
@RunWith(RobolectricTestRunner.class)
public class NoOpenerScreensTest {

    @Test
    public void newsIsPublishedListedAndDeleted() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        CreateNewsActivity create = Robolectric.buildActivity(CreateNewsActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.content_view)).setText("新到一批羊绒围巾");
        // Rule: no picture, nothing is sent.
        create.findViewById(R.id.send_button).performClick();
        assertEquals("请选择动态的图片!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.gallery_view).performClick();
        Intent album = awaitStarted(create);
        shadowOf(create).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(picture()))));
        assertEquals(View.VISIBLE, create.findViewById(R.id.picture_layout).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.send_button).performClick();
        assertTrue(await(() -> shownWith("发布动态成功") != null));
        JsonObject news = HomeMineFlow.findIn(HomeMineFlow.data(stub, "news"), "Title", "新到一批羊绒围巾");
        assertTrue(stub.storedFile(news.get("PicUrl").getAsString()).length > 0);
        button(shownWith("发布动态成功"), "去看看").performClick();
        Intent manage = awaitStarted(create);
        assertEquals(ManageDynamicActivity.class.getName(), manage.getComponent().getClassName());

        // The new item is listed first; deleting it after confirming removes it.
        ManageDynamicActivity list = Robolectric.buildActivity(ManageDynamicActivity.class, manage).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.dynamic_list)).getRefreshableView();
        assertTrue(await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount()));
        View first = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("新到一批羊绒围巾", ((TextView) first.findViewById(R.id.dynamic_description)).getText().toString());
        first.findViewById(R.id.delete_dynamic_button).performClick();
        button(shownWith("确认要删除这条动态?"), "确定").performClick();
        assertTrue(await(() -> HomeMineFlow.findIn(HomeMineFlow.data(stub, "news"), "Title", "新到一批羊绒围巾") == null));
    }

    @Test
    public void purchaseAssistantMarksWhatWasBought() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) purchase.findViewById(R.id.purchase_list)).getRefreshableView();
        assertTrue(await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount()));
        assertNotNull(findText(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows), "意大利真皮手提包"));
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Intent open = awaitStarted(purchase);
        assertEquals("P1001", open.getBundleExtra("trans_buddle_data").getString("data://product_id"));

        ActivityController<PurchaseDetailActivity> screen = Robolectric.buildActivity(PurchaseDetailActivity.class, open).setup();
        ListView specs = (ListView) screen.get().findViewById(R.id.purchase_need_listView);
        assertTrue(await(() -> specs.getAdapter() != null && specs.getAdapter().getCount() == 1));
        // Left and come back to: the detail reloads and still hears the count changes.
        ListAdapter first = specs.getAdapter();
        screen.pause().stop().restart().resume();
        assertTrue(await(() -> specs.getAdapter() != first));
        View spec = specs.getAdapter().getView(0, null, specs);
        String need = ((TextView) spec.findViewById(R.id.item_needPurchase)).getText().toString();
        assertEquals("0", ((TextView) spec.findViewById(R.id.item_purchased)).getText().toString());
        // Marking them bought: the dialog offers what is still needed.
        spec.findViewById(R.id.item_opeartion).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertEquals(need, ((EditText) input.findViewById(R.id.input_text)).getText().toString());
        button(input, "确定").performClick();
        JsonObject bought = stub.data("homeMine").getAsJsonObject("purchased");
        assertTrue(await(() -> bought != null && bought.has(HomeMineFlow.SELLER)
                && bought.getAsJsonObject(HomeMineFlow.SELLER).size() == 1));
        assertTrue(await(() -> "采购完成".equals(((TextView) specs.getAdapter().getView(0, null, specs)
                .findViewById(R.id.item_opeartion)).getText().toString())));
        assertEquals(need, ((TextView) specs.getAdapter().getView(0, null, specs).findViewById(R.id.item_purchased)).getText().toString());
    }

    @Test
    public void checkInAtTheLocatedPlace() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        // 20 earlier check-ins: one page of the history.
        com.google.gson.JsonArray earlier = new com.google.gson.JsonArray();
        for (int i = 0; i < 20; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("SellerId", HomeMineFlow.SELLER);
            c.addProperty("CheckTime", "2025-10-01 10:" + (10 + i) + ":00");
            c.addProperty("Address", "上海市中山路" + i + "号");
            earlier.add(c);
        }
        stub.data("homeMine").add("checkIns", earlier);
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        View root = checkIn.getWindow().getDecorView();
        assertTrue(await(() -> findText(root, "我正在") != null));
        TextView nation = (TextView) root.findViewById(R.id.check_in_location_address_nation);
        // Province and country of the place (the app's own state field, not a null).
        assertTrue(nation.getText().toString(), nation.getText().toString().matches("[^,]+ , [^,]+") && !nation.getText().toString().contains("null"));
        // The place opens its drop-down of nearby places; the button reads 签到.
        HomeMineFlow.tap(root.findViewById(R.id.check_in_choose_ll));
        PopupWindow places = HomeMineFlow.get(HomeMineFlow.get(checkIn, "headerView"), "dropDownMenu");
        assertTrue(places.isShowing());
        places.dismiss();
        assertEquals("签到", ((TextView) checkIn.findViewById(R.id.check_in)).getText().toString());
        HomeMineFlow.tap(checkIn.findViewById(R.id.check_in));
        button(shownWith("建议不要在您家中签到"), "签到").performClick();
        assertTrue(await(() -> HomeMineFlow.data(stub, "checkIns").size() == 21));
        JsonObject saved = HomeMineFlow.data(stub, "checkIns").get(20).getAsJsonObject();
        assertTrue(saved.get("Latitude").getAsString().startsWith("31.23"));
        // A new screen lists it first from the backend, 20 a page; a finger's pull at the end brings the 21st.
        CheckInActivity again = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        PullToRefreshListView pull = (PullToRefreshListView) again.findViewById(R.id.checkIn_list);
        ListView history = pull.getRefreshableView();
        assertTrue(await(() -> HomeMineFlow.rows(history) == 20 && saved.get("Address").getAsString().equals(
                ((CheckInHistoryModel.CheckInHistoryEntity) history.getAdapter().getItem(history.getHeaderViewsCount())).Address)));
        pullUpAnswered(stub, pull);
        assertEquals(21, HomeMineFlow.rows(history));
        // Past the last page (an empty one), a pull from the top reloads page 1, and a pull at the end asks again.
        pullUpAnswered(stub, pull);
        for (int i = 0; i < 30 && history.canScrollVertically(-1); i++) {
            HomeMineFlow.swipe(pull, 0.2f, 0.8f);
        }
        HomeMineFlow.swipe(pull, 0.2f, 0.8f);
        assertTrue(await(() -> HomeMineFlow.rows(history) == 20 && !pull.isRefreshing()));
        pullUpAnswered(stub, pull);
        assertEquals(21, HomeMineFlow.rows(history));
    }

    @Test
    public void olderCouponScreenCreatesACoupon() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        CreateCouponsActivity form = Robolectric.buildActivity(CreateCouponsActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.coupons_name)).setText("新客立减");
        ((EditText) form.findViewById(R.id.coupon_value)).setText("10");
        ((EditText) form.findViewById(R.id.coupons_limit_price)).setText("100");
        ((EditText) form.findViewById(R.id.coupons_count)).setText("50");
        TextView start = (TextView) form.findViewById(R.id.coupons_effective_date);
        TextView end = (TextView) form.findViewById(R.id.coupons_expiry_date);
        // The form keeps its dates as "yyyy年M月d日 HH:mm:ss". Rule: a start before tomorrow snaps to tomorrow 00:00:00.
        SimpleDateFormat formDay = new SimpleDateFormat("yyyy年M月d日 00:00:00", Locale.getDefault());
        pickDate(form, R.id.coupons_effective_date_view, 0);
        assertEquals(formDay.format(day(1).getTime()), start.getText().toString());
        pickDate(form, R.id.coupons_effective_date_view, 2);
        assertEquals(formDay.format(day(2).getTime()), start.getText().toString());
        pickDate(form, R.id.coupons_expiry_date_view, 10);
        assertEquals(formDay.format(day(10).getTime()), end.getText().toString());
        // Rule: more than 30 days ahead is refused.
        pickDate(form, R.id.coupons_expiry_date_view, 40);
        assertEquals("最多只能选择到当前时间后的30天", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.create_coupons).performClick();
        Intent success = awaitStarted(form);
        assertEquals(CreateCouponSuccessActivity.class.getName(), success.getComponent().getClassName());
        JsonObject saved = HomeMineFlow.findIn(HomeMineFlow.data(stub, "coupons"), "CouponName", "新客立减");
        assertEquals(100.0, saved.get("MinOrderAmount").getAsDouble(), 0);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.getDefault()).format(day(2).getTime()),
                saved.get("StartTime").getAsString());
        assertEquals(saved.get("CouponId").getAsString(), ((HashMap<?, ?>) success.getSerializableExtra("data")).get("CouponId"));
        CreateCouponSuccessActivity shown = Robolectric.buildActivity(CreateCouponSuccessActivity.class, success).setup().get();
        assertEquals("新客立减", ((TextView) shown.findViewById(R.id.name_view)).getText().toString());
        assertEquals("￥10", ((TextView) shown.findViewById(R.id.price_view)).getText().toString());
    }

    @Test
    public void aboutMeShowsTheSellersFigures() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        MineAboutActivity about = Robolectric.buildActivity(MineAboutActivity.class).setup().get();
        ListView sales = (ListView) about.findViewById(R.id.mine_sales_listview);
        assertTrue(await(() -> sales.getAdapter() != null && sales.getAdapter().getCount() == 3));
        assertEquals("注册时间:2025-03-18", ((TextView) about.findViewById(R.id.reg_time)).getText().toString());
        // The seed seller's products: two of Coachella, one of Nordhaven.
        assertEquals("Coachella  |  Nordhaven", ((TextView) about.findViewById(R.id.mine_market_des)).getText().toString());
        // Hiding the brands is saved.
        ((ToggleButton) about.findViewById(R.id.often_sell_tb)).setChecked(false);
        JsonObject saved = stub.data("homeMine").getAsJsonObject("sellerAbout").getAsJsonObject(HomeMineFlow.SELLER);
        assertTrue(await(() -> saved.has("IsOpenBrand") && !saved.get("IsOpenBrand").getAsBoolean()));
    }

    @Test
    public void personalPageShowsTheSeller() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        JsonObject show = new JsonObject();
        show.addProperty("SellerId", HomeMineFlow.SELLER);
        show.addProperty("NoteId", "7001");
        show.addProperty("Content", "包包质感很好");
        show.addProperty("AddTime", "2026-12-11 09:00:00");
        com.google.gson.JsonArray shows = new com.google.gson.JsonArray();
        shows.add(show);
        stub.data("homeMine").add("buyerShows", shows);
        // A note without pictures from this day a year ago.
        Calendar yearAgo = day(0);
        yearAgo.add(Calendar.YEAR, -1);
        JsonObject plain = new JsonObject();
        plain.addProperty("NoteId", "5090");
        plain.addProperty("UserId", HomeMineFlow.SELLER);
        plain.addProperty("AddTime", new SimpleDateFormat("yyyy-MM-dd 10:00:00", Locale.getDefault()).format(yearAgo.getTime()));
        plain.addProperty("LongTime", String.valueOf(yearAgo.getTimeInMillis()));
        JsonObject text = new JsonObject();
        text.addProperty("Content", "店铺周年庆");
        plain.add("NoteInfo", text);
        stub.list("notes").add(plain);
        ActivityController<MineActivity> screen = Robolectric.buildActivity(MineActivity.class).setup();
        MineActivity mine = screen.get();
        View root = mine.getWindow().getDecorView();
        assertTrue(await(() -> findText(root, "粉丝 1280") != null));
        assertNotNull(findText(root, stub.account(HomeMineFlow.SELLER).getAsJsonObject("SellerInfo").get("Profile").getAsString()));
        // The seller's own notes first, then the buyers' shows tab.
        ListView list = ((PullToRefreshListView) root.findViewById(R.id.fragment_mine_ptrlv)).getRefreshableView();
        assertTrue(await(() -> rowWith(list, "三款护手霜用了一周") != null));
        // The note without pictures is listed under its own date, not as today's.
        View yearOld = rowWith(list, "店铺周年庆");
        assertNotNull(yearOld);
        TextView month = (TextView) yearOld.findViewById(R.id.tv_item_mine_diary_publish_month);
        assertTrue(month.getVisibility() == View.VISIBLE && month.getText().toString().equals((yearAgo.get(Calendar.MONTH) + 1) + "月"));
        // Settings: the older settings screen.
        root.findViewById(R.id.float_setting).performClick();
        assertEquals(SettingActivity.class.getName(), awaitStarted(mine).getComponent().getClassName());
        // (The sticky copy of the tabs: it stays attached, so butterknife's click gate opens again.)
        root.findViewById(R.id.mshv_mine_sticky_header_view).findViewById(R.id.mine_show).performClick();
        assertTrue(await(() -> rowWith(list, "共1篇买家秀") != null));
        // Rebuilt (a turn of the phone): a published note reloads the notes once, not once per view built.
        ListView notes = ((PullToRefreshListView) screen.recreate().get().findViewById(R.id.fragment_mine_ptrlv)).getRefreshableView();
        assertTrue(await(() -> rowWith(notes, "三款护手霜用了一周") != null));
        int asked = stub.requests("api/Feed/GetUserHomePageNoteList").size();
        BroadcastManager.sendLocalBroadcast("ActionACTION_PUBLISH_SUCCESS");
        assertTrue(await(() -> stub.requests("api/Feed/GetUserHomePageNoteList").size() > asked && rowWith(notes, "三款护手霜用了一周") != null));
        assertEquals(asked + 1, stub.requests("api/Feed/GetUserHomePageNoteList").size());
    }

    /** A finger's pull at the history's end, and its page's answer bound. */
    private static void pullUpAnswered(StubServer stub, PullToRefreshListView pull) throws InterruptedException {
        int asked = stub.requests("api/Seller/GetCheckInHistory").size();
        HomeMineFlow.pullUp(pull);
        assertTrue(await(() -> stub.requests("api/Seller/GetCheckInHistory").size() > asked && !pull.isRefreshing()));
    }

    private static View rowWith(ListView list, String text) {
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row != null && findText(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    private static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return c;
    }

    /** Opens the form's date picker and confirms the day {@code fromToday} days ahead. */
    private static void pickDate(CreateCouponsActivity form, int field, int fromToday) throws Exception {
        form.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DateSelecter picker = HomeMineFlow.get(form, "dateSelecter");
        picker.updateDate(day(fromToday)).confirm();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog's button (a text view) reading exactly {@code text}. */
    private static View button(Dialog dialog, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static String picture() throws Exception {
        File file = File.createTempFile("news", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
