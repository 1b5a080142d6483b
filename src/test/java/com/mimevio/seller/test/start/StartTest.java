package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.AppLifecycleMonitor;
import com.mimevio.seller.reconstract.common.YmtExceptionHandler;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.ui.GuideActivity;
import com.mimevio.stub.StubServer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tortanix.framework.utils.AppUtil;
import com.tortanix.framework.utils.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Process start-up, splash routing with the stub, first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void newProcess() throws Exception {
        StartFlow.newProcess();
    }

    @Test
    public void startUpRunsEveryInitStep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MimevioApplication);
        assertSame(app, MimevioApplication.instance());
        // The steps after AppConfig ran: crash handler, image loader, lifecycle monitor.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof YmtExceptionHandler);
        assertTrue(ImageLoader.getInstance().isInited());
        StartFlow.startFromSplash();
        assertTrue(AppLifecycleMonitor.isAppRunningFront());
    }

    @Test
    public void splashFetchesEnvironmentAndRoutes() throws Exception {
        // First run of this version: the guide, and the version is remembered.
        Intent first = StartFlow.startFromSplash();
        assertNotNull(first);
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(StubServer.get().address(), MimevioEnvironment.getHostAddress());
        assertEquals(AppUtil.getVersionName(), SharedUtil.newInstance(RuntimeEnvironment.getApplication()).getString("GUIDED"));

        // Logged out: login.
        Intent second = StartFlow.startFromSplash();
        assertEquals(LoginActivity.class.getName(), second.getComponent().getClassName());

        // Logged in but not yet approved: still login.
        AccountService account = AccountService.getInstance();
        account.login("20001", "token");
        account.saveUserinfo(StartFlow.userInfo("20001", 2, 1));
        assertEquals(LoginActivity.class.getName(), StartFlow.startFromSplash().getComponent().getClassName());

        // Logged in and approved: the main frame.
        account.saveUserinfo(StartFlow.userInfo("20001", 2, 2));
        assertEquals(UIFrameActivity.class.getName(), StartFlow.startFromSplash().getComponent().getClassName());
    }

    @Test
    public void guideTapOpensLogin() throws Exception {
        StubServer.start();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());

        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        // A single tap is confirmed once the double-tap timeout has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
