package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.common.AppLifecycleMonitor;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Upgrade check, about, foreground/background report, crash log. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeLifecycleTest {

    @Before
    public void newProcess() throws Exception {
        StartFlow.newProcess();
    }

    /** The shown dialog holding this text, or null. */
    private static Dialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && StartFlow.findText(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        StubServer stub = StartFlow.loggedIn();
        // This build is 4.6.1: a newer optional version is offered when the main frame starts.
        stub.data("appVersion").addProperty("NewestVersion", "4.7.0");
        Robolectric.buildActivity(UIFrameActivity.class).setup();
        // The seed seller's interrupted live is asked about too: the seller puts that question away.
        assertTrue(StartFlow.awaitAnswers(() -> dialog("Bug fixes and faster order lists.") != null && dialog("立即恢复") != null));
        dialog("立即恢复").onBackPressed();
        StartFlow.tap(StartFlow.findText(dialog("Bug fixes").getWindow().getDecorView(), "确定"));

        // The app's upgrade service downloads the stub's apk with a progress dialog, then asks to install it. The
        // seller watches the dialog at every step of the main thread (a progress shown before the download ends, too):
        // no percentage it shows is negative or unknown.
        Intent install = null;
        Set<String> shown = new LinkedHashSet<>();
        for (long end = System.currentTimeMillis() + 15000; install == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Dialog progress = ShadowDialog.getLatestDialog();
            if (progress != null && progress.findViewById(R.id.progress_view) != null) {
                shown.add(((TextView) progress.findViewById(R.id.progress_view)).getText().toString());
            }
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        for (String percent : shown) {
            float value = percent.isEmpty() ? 0 : Float.parseFloat(percent.replace("%", ""));
            assertTrue("the dialog showed " + percent, value >= 0 && value <= 100);
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("seller app 4.7.0",
                new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), StandardCharsets.UTF_8));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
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
