package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.homemine.HomeMineFlow.await;
import static com.mimevio.seller.test.homemine.HomeMineFlow.awaitStarted;
import static com.mimevio.seller.test.homemine.HomeMineFlow.findText;
import static com.mimevio.seller.test.homemine.HomeMineFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.coupons.ui.ShareCouponActivity;
import com.mimevio.seller.reconstract.mine.ui.activity.ChangeBgActivity;
import com.mimevio.seller.reconstract.ui.AboutMimevioActivity;
import com.mimevio.seller.reconstract.ui.SplashActivity;
import com.mimevio.seller.ui.setting.activity.MessageSettingActivity;
import com.mimevio.seller.ui.setting.activity.ProfileActivity;
import com.mimevio.seller.ui.setting.activity.NetDiagnosisActivity;
import com.mimevio.seller.ui.setting.activity.ShopSettingActivity;
import com.mimevio.seller.ui.setting.activity.TipOffRecordActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import static org.robolectric.Shadows.shadowOf;

/**
 * Mine tab: the header comes from the seller's info; a push type switched off stays off;
 * a shop module switched on stays on; a new shop cover is uploaded and saved; a coupon
 * picked for sharing is saved and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void mineTabShowsTheSellerAndSavesItsSettings() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        stub.account(HomeMineFlow.SELLER).getAsJsonObject("SellerInfo").addProperty("FollowerQty", "1281");
        UIFrameActivity frame = Robolectric.buildActivity(UIFrameActivity.class).setup().get();
        HomeMineFlow.home(frame);
        TabHost tabs = (TabHost) frame.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(UIPager.MINE.getPagerIndex());
        shadowOf(Looper.getMainLooper()).idle();
        View mine = frame.getSupportFragmentManager().findFragmentByTag(UIPager.MINE.name()).getView();
        assertEquals("mimevio_shop", ((TextView) mine.findViewById(R.id.user_name)).getText().toString());
        // The cached header is refreshed from GetSellerInfo.
        assertTrue(await(() -> "1281".equals(((TextView) mine.findViewById(R.id.funs_count)).getText().toString())));
        // Each header value stands in the row that names it.
        int[] values = {R.id.user_name, R.id.tv_cahce_size, R.id.seller_grade, R.id.funs_count, R.id.shop_audit_status, R.id.version_view};
        String[] names = {"ID", "清除缓存", "买手等级", "粉丝", "店铺审核", "关于"};
        for (int i = 0; i < values.length; i++) {
            assertNotNull(names[i], findText((View) mine.findViewById(values[i]).getParent(), names[i]));
        }

        // Order push (206) off.
        tap(mine.findViewById(R.id.notification_layout));
        Intent next = awaitStarted(frame);
        assertEquals(MessageSettingActivity.class.getName(), next.getComponent().getClassName());
        MessageSettingActivity push = Robolectric.buildActivity(MessageSettingActivity.class, next).setup().get();
        // Each switch has its name beside it.
        int[] switches = {R.id.new_msg_notification, R.id.receive_order, R.id.receive_interaction, R.id.receive_refund,
                R.id.expect_deposit, R.id.community_message, R.id.sound_settings};
        String[] switchNames = {"新消息通知", "接收订单提醒", "接收互动消息", "接收退款提醒", "接收未付款提醒", "社区消息", "声音"};
        for (int i = 0; i < switches.length; i++) {
            assertNotNull(switchNames[i], findText((View) push.findViewById(switches[i]).getParent(), switchNames[i]));
        }
        ToggleButton order = (ToggleButton) push.findViewById(R.id.receive_order);
        assertTrue(await(order::isChecked));
        tap(order);
        assertTrue(await(() -> !order.isChecked()));
        JsonObject saved = stub.data("homeMine").getAsJsonObject("pushSettings").getAsJsonObject(HomeMineFlow.SELLER);
        assertEquals(0, saved.get("206").getAsInt());
        assertEquals(1, saved.get("210").getAsInt());
        // The sound switch (local) shows on at first, and what was saved after.
        ToggleButton sound = (ToggleButton) push.findViewById(R.id.sound_settings);
        assertTrue(sound.isChecked());
        tap(sound);
        assertFalse(sound.isChecked());
        MessageSettingActivity reopened = Robolectric.buildActivity(MessageSettingActivity.class, next).setup().get();
        assertFalse(((ToggleButton) reopened.findViewById(R.id.sound_settings)).isChecked());
        // With new-message notices off, the per-type switches go and the warning shows.
        tap(reopened.findViewById(R.id.new_msg_notification));
        assertFalse(reopened.findViewById(R.id.receive_order).isShown());
        assertTrue(reopened.findViewById(R.id.message_setting_tips).isShown());

        // Head: the profile screen shows the seller.
        tap(mine.findViewById(R.id.seller_head_layout));
        next = awaitStarted(frame);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        assertEquals("ID: mimevio_shop", ((TextView) profile.findViewById(R.id.profile_id)).getText().toString());

        // The report records and the about screen; the about screen's new-version dot carries no word.
        tap(mine.findViewById(R.id.tip_off_layout));
        assertEquals(TipOffRecordActivity.class.getName(), awaitStarted(frame).getComponent().getClassName());
        tap(mine.findViewById(R.id.about_layout));
        next = awaitStarted(frame);
        assertEquals(AboutMimevioActivity.class.getName(), next.getComponent().getClassName());
        AboutMimevioActivity about = Robolectric.buildActivity(AboutMimevioActivity.class, next).setup().get();
        assertEquals("", ((TextView) about.findViewById(R.id.red_point_view)).getText().toString());

        // The third shop module ("买家晒单", off in the seed) on; a new screen shows it on.
        tap(mine.findViewById(R.id.shop_setting_layout));
        next = awaitStarted(frame);
        assertEquals(ShopSettingActivity.class.getName(), next.getComponent().getClassName());
        ShopSettingActivity shop = Robolectric.buildActivity(ShopSettingActivity.class, next).setup().get();
        ListView modules = (ListView) shop.findViewById(R.id.shop_setting_list);
        assertTrue(await(() -> modules.getAdapter() != null && modules.getChildCount() == 3));
        View row = modules.getChildAt(2);
        assertFalse(((ToggleButton) row.findViewById(R.id.setting_icon)).isChecked());
        tap(row.findViewById(R.id.setting_icon));
        assertTrue(await(() -> stub.requests("Shop/SetShopSwitch").size() == 1));
        ShopSettingActivity again = Robolectric.buildActivity(ShopSettingActivity.class, next).setup().get();
        ListView reloaded = (ListView) again.findViewById(R.id.shop_setting_list);
        assertTrue(await(() -> reloaded.getAdapter() != null && reloaded.getAdapter().getCount() == 3
                && ((ToggleButton) reloaded.getAdapter().getView(2, null, reloaded).findViewById(R.id.setting_icon)).isChecked()));
    }

    @Test
    public void shopCoverIsUploadedAndSaved() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        ShopSettingActivity shop = Robolectric.buildActivity(ShopSettingActivity.class).setup().get();
        ListView modules = (ListView) shop.findViewById(R.id.shop_setting_list);
        assertTrue(await(() -> modules.getAdapter() != null && modules.getChildCount() == 3));
        shop.findViewById(R.id.add_cover).performClick();
        Intent change = awaitStarted(shop);
        assertEquals(ChangeBgActivity.class.getName(), change.getComponent().getClassName());
        ChangeBgActivity bg = Robolectric.buildActivity(ChangeBgActivity.class, change).setup().get();
        File picture = File.createTempFile("cover", ".jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        Intent picked = new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(picture.getPath())));
        bg.findViewById(R.id.id_photo).performClick();
        Intent album = awaitStarted(bg);
        shadowOf(bg).receiveResult(album, Activity.RESULT_OK, picked);
        assertTrue(await(bg::isFinishing));
        String url = shadowOf(bg).getResultIntent().getStringExtra("BG_URL");
        assertEquals(url, stub.data("homeMine").getAsJsonObject("shops").getAsJsonObject(HomeMineFlow.SELLER).get("ShopPic").getAsString());
        assertEquals(5, stub.storedFile(url).length);
    }

    @Test
    public void couponIsSharedWithTheShop() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        // Sharing coupons is on in the environment the app fetches at its start.
        stub.data("environment").addProperty("ShareCouponSwitch", true);
        awaitStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
        ShopSettingActivity shop = Robolectric.buildActivity(ShopSettingActivity.class).setup().get();
        ToggleButton share = (ToggleButton) shop.findViewById(R.id.share_coupon);
        ListView modules = (ListView) shop.findViewById(R.id.shop_setting_list);
        assertTrue(await(() -> modules.getAdapter() != null && modules.getChildCount() == 3));
        assertFalse(share.isChecked());
        assertNotNull(findText((View) share.getParent(), "分享优惠券"));
        tap(share);
        Intent pick = awaitStarted(shop);
        assertEquals(ShareCouponActivity.class.getName(), pick.getComponent().getClassName());
        ShareCouponActivity coupons = Robolectric.buildActivity(ShareCouponActivity.class, pick).setup().get();
        ListView list = (ListView) coupons.findViewById(R.id.coupon_listView);
        // Only the issuing coupon (900) can be shared.
        assertEquals(1, list.getAdapter().getCount());
        tap(list.getChildAt(0).findViewById(R.id.select_coupon));
        coupons.findViewById(R.id.confirm).performClick();
        assertTrue(await(coupons::isFinishing));
        assertEquals("900", stub.data("homeMine").getAsJsonObject("shops").getAsJsonObject(HomeMineFlow.SELLER)
                .get("ShareCouponCfgId").getAsString());
        shadowOf(shop).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertTrue(share.isChecked());
        assertEquals("满200减20", ((TextView) shop.findViewById(R.id.coupon_value)).getText().toString());
    }

    /** 网络诊断 on the mine tab shows the network check's report, built from the device's carrier and DNS. */
    @Test
    public void networkCheckShowsTheDevicesReport() throws Exception {
        HomeMineFlow.loggedIn();
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setNetworkOperatorName("中国移动");
        ShadowSystemProperties.override("net.dns1", "10.8.8.53");
        UIFrameActivity frame = Robolectric.buildActivity(UIFrameActivity.class).setup().get();
        HomeMineFlow.home(frame);
        ((TabHost) frame.findViewById(android.R.id.tabhost)).setCurrentTab(UIPager.MINE.getPagerIndex());
        shadowOf(Looper.getMainLooper()).idle();
        tap(frame.getSupportFragmentManager().findFragmentByTag(UIPager.MINE.name()).getView()
                .findViewById(R.id.network_diagnosis_layout));
        Intent open = awaitStarted(frame);
        assertEquals(NetDiagnosisActivity.class.getName(), open.getComponent().getClassName());
        NetDiagnosisActivity check = Robolectric.buildActivity(NetDiagnosisActivity.class, open).setup().get();
        TextView report = (TextView) check.findViewById(R.id.net_diagnosis_result);
        assertTrue(await(() -> report.getText().toString().contains("dns1: 10.8.8.53")));
        assertTrue(report.getText().toString(), report.getText().toString().contains("operator: 中国移动"));
    }
}
