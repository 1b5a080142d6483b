package com.mimevio.seller.test.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.ui.SplashActivity;
import com.mimevio.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Start, log-in, waiting and clicking steps shared by the live tests. */
final class LiveFlow {

    static final String SELLER = "20001";

    private LiveFlow() {
    }

    /** Starts the stub with fresh seed data, lets the splash screen fetch the environment and logs the seed seller in. */
    static StubServer loggedIn() throws Exception {
        // butterknife's tap debounce is static; a test that ended between a tap and the looper
        // running leaves it off for the next test of the class.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        StubServer stub = StubServer.start();
        stub.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).getNextStartedActivity() != null);
        AccountService account = AccountService.getInstance();
        account.logout();
        account.login(SELLER, stub.issueToken(SELLER));
        account.saveUserinfo(new Gson().fromJson(stub.account(SELLER), UserInfoEntity.class));
        return stub;
    }

    /** Runs the main looper until the condition holds (the stub answers on other threads); false after ~10 s. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** The next activity the given one starts, or null after ~10 s. */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Clicks the button labelled text in the dialog shown last. */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView button = findText(dialog.getWindow().getDecorView(), text);
        button.performClick();
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && root.getVisibility() == View.VISIBLE) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** A field of the stub's record of array key whose idField is id ("" when absent). */
    static String field(StubServer stub, String key, String idField, String id, String field) {
        com.google.gson.JsonObject o = stub.find(key, idField, id);
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    /** A private field of an app object, read for the test. */
    @SuppressWarnings("unchecked")
    static <T> T get(Object target, String name) throws Exception {
        Class<?> c = target.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }
}
