package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.register.model.CreateAccountModel;
import com.mimevio.seller.reconstract.ui.PlayVideoActivity;
import com.mimevio.seller.reconstract.workspace.ui.AuditVideoActivity;
import com.mimevio.seller.ui.setting.activity.SettingActivity;
import com.mimevio.stub.StubServer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Play a video, the video place and its address, tracking posts reaching the log host. */
@RunWith(RobolectricTestRunner.class)
public class PublicHelpersTest {

    @Before
    public void newProcess() throws Exception {
        StartFlow.newProcess();
        StartFlow.startFromSplash();
    }

    @After
    public void defaultLocation() {
        System.clearProperty("stub.location");
    }

    /** The video-certification screen as the program opens it for a new personal seller. */
    private static AuditVideoActivity videoCertification() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AuditVideoActivity.open(from, true);
        return Robolectric.buildActivity(AuditVideoActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void demoVideoPlaysOnceTheScreenHasOpened() throws Exception {
        AuditVideoActivity audit = videoCertification();
        audit.findViewById(R.id.play_video_layout).performClick();
        ShadowActivity.IntentForResult open = shadowOf(audit).getNextStartedActivityForResult();
        assertEquals(PlayVideoActivity.class.getName(), open.intent.getComponent().getClassName());

        // Started with the demo cover's shared-element transition; playing starts when it ends.
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, open.intent, open.options).setup().get();
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) play.findViewById(R.id.video_view);
        assertTrue(StartFlow.await(player::isPlaying));
    }

    @Test
    public void locationIsTurnedIntoAnAddress() throws Exception {
        System.setProperty("stub.location", "39.9042,116.4074,中国,北京市,北京市,北京市东城区");
        AuditVideoActivity audit = videoCertification();
        TextView address = (TextView) audit.findViewById(R.id.address_textview);
        // The locator's own address comes first; the geocoder's replaces it.
        assertTrue(StartFlow.await(() -> "中国北京市北京市".equals(address.getText().toString())));
        List<com.mimevio.stub.Request> asked = StubServer.get().requests("maps/api/geocode/json");
        assertEquals("39.9042,116.4074", asked.get(asked.size() - 1).param("latlng", ""));

        // Far from every known place, the address is the point's own.
        System.setProperty("stub.location", "51.5072,-0.1276,英国,英格兰,伦敦");
        TextView london = (TextView) videoCertification().findViewById(R.id.address_textview);
        assertTrue(StartFlow.await(() -> "北纬51.5072° 西经0.1276°".equals(london.getText().toString())));
    }

    @Test
    public void videoPlaceMustLieInTheSellersCountry() throws Exception {
        CreateAccountModel.Data ny = StartFlow.createAccount("2", "2125550188", "ny.shop@mimevio.test", "ny_shop_188");
        AccountService.getInstance().login(ny.UserId, ny.AccessToken);
        AccountService.getInstance().saveUserinfo(StartFlow.userInfo(ny.UserId, 1, 2));
        // In New York the check passes and recording starts.
        System.setProperty("stub.location", "40.7128,-74.0060,美国,纽约州,纽约");
        AuditVideoActivity inNewYork = videoCertification();
        assertTrue(StartFlow.await(() -> StartFlow.get(inNewYork, "placeEntity") != null));
        assertTrue(recordsOnCapture(inNewYork));
        // In Shanghai it fails: no recording, the app's own warning.
        System.setProperty("stub.location", "31.2304,121.4737,中国,上海市,上海市");
        AuditVideoActivity inShanghai = videoCertification();
        assertTrue(StartFlow.await(() -> StartFlow.get(inShanghai, "placeEntity") != null));
        assertFalse(recordsOnCapture(inShanghai));
        assertNotNull(StartFlow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "与账号注册地不符"));
    }

    /** Whether a tap on the capture button starts the recorder. */
    private static boolean recordsOnCapture(Activity screen) {
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // earlier starts
        }
        StartFlow.tap(screen.findViewById(R.id.start_capture));
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        return next != null && next.requestCode == com.mimevio.seller.reconstract.common.YmtRecordVideo.QUPAI_RECORD_REQUEST;
    }

    @Test
    public void pageViewsReachTheLogHost() throws Exception {
        StubServer stub = StubServer.get();
        AccountService.getInstance().login("20001", stub.issueToken("20001"));
        AccountService.getInstance().saveUserinfo(StartFlow.userInfo("20001", 2, 2));
        Robolectric.buildActivity(SettingActivity.class).setup();
        // Logs go out in a batch once the tracker's interval (15 s) has passed.
        assertTrue(StartFlow.await(() -> logged(stub, "shezhi")));
    }

    private static boolean logged(StubServer stub, String page) {
        for (JsonElement e : stub.list("trackingLogs")) {
            if (e.toString().contains(page)) {
                return true;
            }
        }
        return false;
    }
}
