package com.mimevio.seller.test;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.ui.GuideActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): the backend stub on loopback, MimevioApplication from the manifest, the
 * LAUNCHER activity, and each screen it reaches printed; on the login screen it logs in with the seed
 * account and goes on to the main frame.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void startsAndReachesTheMainFrame() throws Exception {
        StubServer.start();
        System.out.println("[start] application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int step = 0; step < 6 && !(screen instanceof UIFrameActivity); step++) {
            System.out.println("[start] screen: " + screen.getClass().getName());
            if (screen instanceof GuideActivity) {
                // a tap on the guide's pages goes on to the login screen
                View pager = screen.findViewById(R.id.view_pager);
                long t = SystemClock.uptimeMillis();
                pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
                pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
                System.out.println("[start] tapped the guide");
            }
            if (screen instanceof LoginActivity) {
                ((TextView) screen.findViewById(R.id.login_country_code)).setText("+86");
                ((EditText) screen.findViewById(R.id.login_phone_name)).setText("13800000001");
                ((EditText) screen.findViewById(R.id.login_phone_pass)).setText("Seller#2024");
                Flow.tap(screen.findViewById(R.id.btn_mobile_login));
                System.out.println("[start] logged in with the seed account");
            }
            Intent next = Flow.awaitStarted(screen);
            if (next == null) {
                break;
            }
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("[start] screen: " + screen.getClass().getName());
        assertEquals(UIFrameActivity.class, screen.getClass());
    }
}
