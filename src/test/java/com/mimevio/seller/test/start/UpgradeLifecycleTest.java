package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.CheckVersion;
import com.mimevio.seller.reconstract.common.AppLifecycleMonitor;
import com.mimevio.seller.reconstract.common.AppUpgradeController;
import com.mimevio.seller.reconstract.common.Call;
import com.mimevio.seller.reconstract.common.YmtExceptionHandler;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.ui.AboutMimevioActivity;
import com.mimevio.stub.Request;
import com.mimevio.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Upgrade check, about, foreground/background report, crash log. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeLifecycleTest {

    @Before
    public void newProcess() throws Exception {
        StartFlow.newProcess();
    }

    @Test
    public void newerVersionOffersUpgrade() throws Exception {
        StartFlow.startFromSplash();
        StubServer stub = StubServer.get();
        String token = stub.issueToken("20001");
        AccountService.getInstance().login("20001", token);
        Activity frame = Robolectric.buildActivity(Activity.class).setup().get();

        // This build is 4.6.1: the newest version answers 1 (nothing to do).
        final CheckVersion.VersionInfor[] seen = new CheckVersion.VersionInfor[1];
        Call<CheckVersion.VersionInfor, Boolean> record = new Call<CheckVersion.VersionInfor, Boolean>() {
            @Override
            public Boolean call(CheckVersion.VersionInfor v) {
                seen[0] = v;
                return false;
            }
        };
        AppUpgradeController.creater(frame).setCall(record).checkUpgrade();
        assertTrue(StartFlow.await(() -> seen[0] != null));
        assertEquals(1, seen[0].VersionStatus);
        assertTrue(seen[0].AccessTokenIsValid);

        // A newer optional version: status 2 and the upgrade dialog.
        stub.data("appVersion").addProperty("NewestVersion", "4.7.0");
        seen[0] = null;
        AppUpgradeController.creater(frame).setCall(record).checkUpgrade();
        assertTrue(StartFlow.await(() -> seen[0] != null));
        assertEquals(2, seen[0].VersionStatus);
        assertTrue(seen[0].AppAddress.endsWith("/download/mimevio_seller.apk"));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        stub.data("appVersion").addProperty("NewestVersion", "4.6.1");
    }

    @Test
    public void backgroundSwitchIsReported() throws Exception {
        StubServer stub = StubServer.start();
        AccountService account = AccountService.getInstance();
        account.login("20001", stub.issueToken("20001"));
        int before = stub.requests("api/System/UpdateDeviceStatus").size();

        AppLifecycleMonitor.getInstance().frontAndBackSwitch(AppLifecycleMonitor.AppFrontBackSwitchListener.BACKGROUND);
        assertTrue(StartFlow.await(() -> stub.requests("api/System/UpdateDeviceStatus").size() > before));
        List<Request> sent = stub.requests("api/System/UpdateDeviceStatus");
        assertEquals("0", sent.get(sent.size() - 1).param("AppStatus", null));

        // Logged out: nothing is reported.
        account.logout();
        int after = stub.requests("api/System/UpdateDeviceStatus").size();
        AppLifecycleMonitor.getInstance().frontAndBackSwitch(AppLifecycleMonitor.AppFrontBackSwitchListener.BACKGROUND);
        // The main looper runs every task it holds, delayed ones too, and the app's requests are done.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertTrue(StartFlow.awaitAnswers(() -> true));
        assertEquals(after, stub.requests("api/System/UpdateDeviceStatus").size());
        assertFalse(account.isLogined());
    }

    @Test
    public void crashLogKeepsTheLatestCrash() throws Exception {
        YmtExceptionHandler.writeErrorLog(new IllegalStateException("first-crash"));
        YmtExceptionHandler.writeErrorLog(new IllegalStateException("second-crash"));
        File log = new File(MsgUtils.getRootPath("log") + "error_log.txt");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.startsWith("Crash Time: "));
        assertTrue(text.contains("second-crash"));
        assertFalse(text.contains("first-crash"));
    }

    @Test
    public void aboutShowsVersionAndChecksForUpdates() throws Exception {
        StartFlow.startFromSplash();
        AboutMimevioActivity about = Robolectric.buildActivity(AboutMimevioActivity.class).setup().get();
        assertEquals("V4.6.1", ((TextView) about.findViewById(R.id.version_view)).getText().toString());
        // The silent check on open finds nothing newer: no red point.
        assertTrue(StartFlow.await(() -> about.findViewById(R.id.red_point_view).getVisibility() == View.INVISIBLE));

        about.findViewById(R.id.upgrade_button).performClick();
        assertTrue(StartFlow.await(() -> "已是最新版本,无需升级".equals(ShadowToast.getTextOfLatestToast())));
    }
}
