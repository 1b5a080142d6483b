package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.Flow.rows;
import static com.mimevio.seller.test.homemine.HomeMineFlow.await;
import static com.mimevio.seller.test.homemine.HomeMineFlow.awaitStarted;
import static com.mimevio.seller.test.homemine.HomeMineFlow.findText;
import static com.mimevio.seller.test.homemine.HomeMineFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.coupons.manager.CouponUtils;
import com.mimevio.seller.reconstract.coupons.manager.CouponsHttpManager;
import com.mimevio.seller.reconstract.coupons.model.CouponDetailEntity;
import com.mimevio.seller.reconstract.coupons.model.CouponListResult;
import com.mimevio.seller.reconstract.coupons.ui.CouponDetailActivity;
import com.mimevio.seller.reconstract.coupons.ui.CouponsManagerActivity;
import com.mimevio.seller.reconstract.coupons.ui.CreateCouponActivity;
import com.mimevio.seller.reconstract.coupons.ui.CreateCouponSuccessActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;

/** Coupon manager by state, create a coupon: a created coupon is listed first under "issuing". */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void createdCouponIsListedAndOpensItsDetail() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        ActivityController<CouponsManagerActivity> mc = Robolectric.buildActivity(CouponsManagerActivity.class).setup();
        CouponsManagerActivity manager = mc.get();
        ListView issuing = issuingList(manager);
        // Seed: 900 issuing; 901 expired; 902 all sent.
        assertTrue(await(() -> issuing.getAdapter() != null && rows(issuing) == 1));
        // The tab shows no wordless radio group between its list and 创建优惠券.
        assertFalse(manager.findViewById(R.id.coup_list_radioGroup).isShown());

        manager.findViewById(R.id.create_coupons).performClick();
        Intent create = awaitStarted(manager);
        assertEquals(CreateCouponActivity.class.getName(), create.getComponent().getClassName());
        // Back on the untouched form leaves at once, without asking.
        CreateCouponActivity untouched = Robolectric.buildActivity(CreateCouponActivity.class, create).setup().get();
        tap(untouched.findViewById(R.id.back_button));
        assertTrue(untouched.isFinishing());
        CreateCouponActivity form = Robolectric.buildActivity(CreateCouponActivity.class, create).setup().get();
        // The form's own fields only (the older form's stay hidden), named as the app names them.
        assertFalse(form.findViewById(R.id.coupons_name).isShown());
        assertEquals("优惠券面额", ((EditText) form.findViewById(R.id.price_view)).getHint().toString());
        ((EditText) form.findViewById(R.id.title_view)).setText("满300减30");
        ((EditText) form.findViewById(R.id.price_view)).setText("30");
        ((EditText) form.findViewById(R.id.limit_price_view)).setText("300");
        ((EditText) form.findViewById(R.id.limit_count_view)).setText("1");
        ((EditText) form.findViewById(R.id.coupon_count_view)).setText("100");
        // The start date, now and a minute: the picker's date and time spinners; one tap on the minute's
        // next row and one on 确定 set it.
        tap(form.findViewById(R.id.start_date_view));
        View start = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        DatePicker date = start.findViewById(R.id.datePicker);
        TimePicker time = start.findViewById(R.id.timePicker);
        int minute = time.getMinute();
        tap(start.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android")), 0.5f, 5 / 6f);
        tap(start.findViewById(R.id.submint_button));
        assertEquals((minute + 1) % 60, time.getMinute());
        assertEquals(String.format("%04d-%02d-%02d %02d:%02d", date.getYear(), date.getMonth() + 1, date.getDayOfMonth(),
                time.getHour(), time.getMinute()), ((TextView) form.findViewById(R.id.start_date_view)).getText().toString());
        // The end date, tomorrow: the picker shows its day, month and year spinners whole, and one tap on
        // the day's next row and one on 确认 set it.
        tap(form.findViewById(R.id.end_date_view));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        NumberPicker day = null;
        for (String column : new String[] {"year", "month", "day"}) {
            day = (NumberPicker) picker.findViewById(Resources.getSystem().getIdentifier(column, "id", "android"));
            int[] at = new int[2];
            day.getLocationInWindow(at);
            assertTrue(column, day.isShown() && day.getWidth() > 0 && at[0] + day.getWidth() <= picker.getWidth());
        }
        tap(day, 0.5f, 5 / 6f);
        tap(picker.findViewById(R.id.confirm_view));
        Calendar tomorrow = CouponUtils.getBeijinCalendar();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(String.format("%tF", tomorrow), ((TextView) form.findViewById(R.id.end_date_view)).getText().toString());
        tap(form.findViewById(R.id.create_coupon_button));
        Intent success = awaitStarted(form);
        assertNotNull(success);
        assertEquals(CreateCouponSuccessActivity.class.getName(), success.getComponent().getClassName());
        HashMap<?, ?> shown = (HashMap<?, ?>) success.getSerializableExtra("data");
        String id = (String) shown.get("CouponId");
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonObject saved = HomeMineFlow.findIn(HomeMineFlow.data(stub, "coupons"), "CouponId", id);
        assertEquals(30.0, saved.get("CouponValue").getAsDouble(), 0);

        // Back in the manager the issuing tab reloads and lists the new coupon first.
        shadowOf(manager).receiveResult(create, Activity.RESULT_OK, null);
        assertTrue(await(() -> rows(issuing) == 2));
        int header = issuing.getHeaderViewsCount();
        assertEquals(id, ((CouponListResult.CouponEntity) issuing.getAdapter().getItem(header)).CouponId);
        // Tapping the first row opens that coupon's detail (not the one below it).
        issuing.performItemClick(null, header, 0);
        Intent detail = awaitStarted(manager);
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("data://coup_id"));
        // The seed coupon's detail: each figure named, the rates in percent (12 of 100 sent, 3 of
        // 12 used), the last figure within reach.
        CouponDetailActivity seed = Robolectric.buildActivity(CouponDetailActivity.class,
                new Intent(manager, CouponDetailActivity.class).putExtra("data://coup_id", "900")).setup().get();
        TextView usedRate = (TextView) seed.findViewById(R.id.used_rate_view);
        assertTrue(await(() -> "25.00%".equals(usedRate.getText().toString())));
        assertEquals("12.00%", ((TextView) seed.findViewById(R.id.spike_rate_view)).getText().toString());
        assertNotNull(findText((View) usedRate.getParent(), "使用率"));
        assertFalse(seed.findViewById(R.id.coup_detail_msg).isShown());
        tap(seed.findViewById(R.id.used_progressbar));

        // Rules: a minimum below the face value is refused with the backend's message and
        // nothing is stored; stopping moves the coupon to the "stopped" state.
        int before = HomeMineFlow.data(stub, "coupons").size();
        ((EditText) form.findViewById(R.id.limit_price_view)).setText("10");
        form.findViewById(R.id.create_coupon_button).performClick();
        assertTrue(await(() -> "使用门槛不能低于面值".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before, HomeMineFlow.data(stub, "coupons").size());
        CouponsHttpManager.stopConpon(id, new SimpleCallBack());
        assertTrue(await(() -> saved.has("Stopped") && saved.get("Stopped").getAsBoolean()));
        final int[] status = new int[1];
        CouponsHttpManager.getConponInfo(id, new ResultCallback<CouponDetailEntity>() {
            @Override
            public void onSuccess(CouponDetailEntity data) {
                status[0] = data.Status;
            }
        });
        assertTrue(await(() -> status[0] == 3));
    }

    private static ListView issuingList(CouponsManagerActivity manager) {
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getArguments() != null && f.getArguments().getInt("TAB_TYPE") == 1) {
                return ((PullToRefreshListView) f.getView().findViewById(R.id.list_view)).getRefreshableView();
            }
        }
        throw new AssertionError("no issuing tab");
    }
}
