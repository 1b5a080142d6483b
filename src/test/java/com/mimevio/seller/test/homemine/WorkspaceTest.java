package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.Flow.rows;
import static com.mimevio.seller.test.homemine.HomeMineFlow.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.mine.model.FansEntity;
import com.mimevio.seller.reconstract.mine.ui.activity.FansActivity;
import com.mimevio.seller.reconstract.workspace.model.TodayAddFans;
import com.mimevio.seller.reconstract.workspace.model.VideoLivePermissionResult;
import com.mimevio.seller.reconstract.workspace.ui.ApplyVideoLiveActivity;
import com.mimevio.seller.reconstract.workspace.ui.EmpowermentActivity;
import com.mimevio.seller.reconstract.workspace.ui.SaleDetailActivity;
import com.mimevio.seller.reconstract.workspace.ui.SellerAgreementActivity;
import com.mimevio.seller.reconstract.workspace.ui.TodayAddFansActivity;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;
import com.mimevio.seller.test.Flow;
import com.mimevio.seller.ui.setting.activity.SellerGradeActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Sales detail, today's fans, empowerment, interactive live, agreement, grade, fans. */
@RunWith(RobolectricTestRunner.class)
public class WorkspaceTest {

    @Test
    public void todaysSalesAreSummed() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        // The app asks for Beijing days, so the order is stamped with Beijing's clock.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        JsonObject order = stub.find("orders", "OrderId", "100004").deepCopy();
        order.addProperty("OrderId", "190002");
        order.addProperty("OrderTime", f.format(new Date()));
        order.addProperty("PaidTime", f.format(new Date()));
        order.addProperty("ExpectedTotalPayAmount", 88.0);
        stub.list("orders").add(order);
        SaleDetailActivity detail = Robolectric.buildActivity(SaleDetailActivity.class).setup().get();
        detail.findViewById(R.id.today_button).performClick();
        TextView paid = (TextView) detail.findViewById(R.id.paid_price_view);
        assertTrue(await(() -> "88.00".equals(paid.getText().toString())));
        assertEquals("1", ((TextView) detail.findViewById(R.id.paid_order_quantity_view)).getText().toString());
    }

    @Test
    public void todaysFansAndAllFansAreListed() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        // 22 fans today (the stub's clock, Beijing time), new_fan0 the newest.
        for (int i = 0; i < 22; i++) {
            JsonObject fan = HomeMineFlow.data(stub, "fans").get(0).getAsJsonObject().deepCopy();
            fan.addProperty("RelateId", 7900 + i);
            fan.addProperty("BuyerName", "new_fan" + i);
            fan.addProperty("ContactTime", StubServer.now());
            fan.addProperty("LongPostTime", System.currentTimeMillis() - i * 1000L);
            HomeMineFlow.data(stub, "fans").add(fan);
        }

        // Pages of 10: each finger pull from the list's end appends the next page.
        TodayAddFansActivity today = Robolectric.buildActivity(TodayAddFansActivity.class).setup().get();
        PullToRefreshListView pull = (PullToRefreshListView) today.findViewById(R.id.today_fans_list);
        ListView todays = pull.getRefreshableView();
        assertTrue(await(() -> rows(todays) == 10));
        Flow.pullUp(pull);
        assertTrue(await(() -> rows(todays) == 20));
        // The list stays where the finger left it, not back at its top.
        assertTrue(todays.getFirstVisiblePosition() > 0);
        Flow.pullUp(pull);
        assertTrue(await(() -> rows(todays) == 22));
        assertEquals("new_fan0", ((TodayAddFans.FansEntity) todays.getAdapter().getItem(todays.getHeaderViewsCount())).BuyerName);
        // An empty later page keeps the rows; only an empty first page shows the empty page.
        Flow.pullUp(pull);
        assertTrue(await(() -> HomeMineFlow.settled(today.findViewById(R.id.loading_layout))));
        assertEquals(22, rows(todays));
        assertEquals(View.GONE, ((View) HomeMineFlow.get(today.findViewById(R.id.loading_layout), "emptyPager")).getVisibility());

        FansActivity all = Robolectric.buildActivity(FansActivity.class).setup().get();
        ListView fans = ((PullToRefreshListView) all.findViewById(R.id.fans_list)).getRefreshableView();
        assertTrue(await(() -> rows(fans) == 20));
        assertEquals("new_fan0", ((FansEntity) fans.getAdapter().getItem(fans.getHeaderViewsCount())).BuyerName);
    }

    @Test
    public void aTapOnTheEmptyFansPageLoadsAgain() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        com.google.gson.JsonArray fans = HomeMineFlow.data(stub, "fans");
        com.google.gson.JsonArray kept = fans.deepCopy();
        while (fans.size() > 0) {
            fans.remove(0);
        }
        FansActivity all = Robolectric.buildActivity(FansActivity.class).setup().get();
        View empty = HomeMineFlow.get(all.findViewById(R.id.fans_loading_layout), "emptyPager");
        assertTrue(await(empty::isShown));
        // A first fan follows; a tap on the empty page asks again and lists them.
        fans.addAll(kept);
        Flow.tap(empty);
        ListView list = ((PullToRefreshListView) all.findViewById(R.id.fans_list)).getRefreshableView();
        assertTrue(await(() -> rows(list) > 0));
    }

    @Test
    public void gradeAndAgreement() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        SellerGradeActivity grade = Robolectric.buildActivity(SellerGradeActivity.class).setup().get();
        assertTrue(await(() -> HomeMineFlow.findText(grade.getWindow().getDecorView(), "您当前的买手等级：三星买手") != null));

        JsonObject contract = stub.account(HomeMineFlow.SELLER).getAsJsonObject("SellerInfo").getAsJsonObject("Contract");
        contract.addProperty("NeedSign", true);
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SellerAgreementActivity.class)
                .putExtra(SellerAgreementActivity.AGREEMNT_URL, "http://www.shop.example/agreement")
                .putExtra(SellerAgreementActivity.AGREEMNT_TITLE, "商家协议");
        SellerAgreementActivity sign = Robolectric.buildActivity(SellerAgreementActivity.class, open).setup().get();
        // Confirm stays disabled until the box is ticked.
        assertFalse(sign.findViewById(R.id.confirm_agreement).isEnabled());
        ((CheckBox) sign.findViewById(R.id.check_agreement)).setChecked(true);
        assertTrue(sign.findViewById(R.id.confirm_agreement).isEnabled());
        sign.findViewById(R.id.confirm_agreement).performClick();
        assertTrue(await(sign::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        assertFalse(contract.get("NeedSign").getAsBoolean());
        assertFalse(AccountService.getInstance().getUserinfo().SellerInfo.Contract.NeedSign);
    }

    @Test
    public void empowermentAndInteractiveLiveApplication() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        EmpowermentActivity enable = Robolectric.buildActivity(EmpowermentActivity.class).setup().get();
        GridView grid = (GridView) enable.findViewById(R.id.gridView);
        assertTrue(await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2));
        grid.performItemClick(null, 1, 1);
        Intent web = HomeMineFlow.awaitStarted(enable);
        assertEquals("http://www.shop.example/supply", web.getStringExtra("data://curr_web_app_url"));

        // A seller limited from interactive live is sent to the application with its status.
        UserInfoEntity info = AccountService.getInstance().getUserinfo();
        info.SellerInfo.LimitRights.SellerLiveVideo_Create = true;
        AccountService.getInstance().saveUserinfo(info);
        WorkUtils.clickHomeVideoLiveDelegate(enable);
        Intent apply = HomeMineFlow.awaitStarted(enable);
        assertEquals(ApplyVideoLiveActivity.class.getName(), apply.getComponent().getClassName());
        VideoLivePermissionResult status = (VideoLivePermissionResult) apply.getSerializableExtra("data://RESULT_DATA");
        assertEquals(0, status.AuditStatus);
        assertTrue(stub.requests("api/user/GetInteractiveLiveInfo").size() == 1);
        // The seed seller qualifies: its intro lets it apply, and 提交 opens the application form.
        assertTrue(status.IsStandard);
        ApplyVideoLiveActivity intro = Robolectric.buildActivity(ApplyVideoLiveActivity.class, apply).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(HomeMineFlow.findText(intro.getWindow().getDecorView(), "可联系直播运营"));
        HomeMineFlow.tap(intro.findViewById(R.id.submint_button));
        assertTrue(intro.findViewById(R.id.choose_video_button).isShown());
    }

    @Test
    public void interactiveLiveApplicationGoesWithItsRecordedVideo() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        byte[] bytes = HomeMineFlow.recordedClip("apply.mp4", 90000);
        VideoLivePermissionResult standard = new VideoLivePermissionResult();
        standard.IsStandard = true;
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ApplyVideoLiveActivity.open(from, standard);
        ActivityController<ApplyVideoLiveActivity> applying = Robolectric.buildActivity(ApplyVideoLiveActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        ApplyVideoLiveActivity apply = applying.get();
        apply.findViewById(R.id.submint_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The recorded clip goes up at once; the description and the clip's link are submitted.
        apply.findViewById(R.id.choose_video_button).performClick();
        HomeMineFlow.record(apply);
        TextView uploaded = (TextView) apply.findViewById(R.id.video_upload_status_label_view);
        assertTrue(await(() -> uploaded.getText().toString().startsWith("上传成功")));
        ((EditText) apply.findViewById(R.id.desc_view)).setText("每周三店内直播");
        // Turning the phone keeps the form: what was typed and the uploaded clip.
        apply = applying.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        apply.findViewById(R.id.submint_button).performClick();
        assertTrue(await(() -> stub.requests("api/user/InteractiveLiveApply").size() == 1));
        JsonObject applied = stub.data("homeMine").getAsJsonObject("interactiveLive").getAsJsonObject(HomeMineFlow.SELLER);
        assertEquals(1, applied.get("AuditStatus").getAsInt());
        assertEquals("每周三店内直播", applied.get("ApplyRemark").getAsString());
        assertArrayEquals(bytes, HomeMineFlow.served(applied.get("VideoUrl").getAsString()));
    }
}
