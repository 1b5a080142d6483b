package com.mimevio.seller.test.products;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.ui.SplashActivity;
import com.mimevio.stub.StubServer;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Start, log-in and waiting steps shared by the products tests. */
final class ProductsFlow {

    static final String SELLER = "20001";

    private ProductsFlow() {
    }

    /** Starts the stub with fresh seed data, lets the splash screen fetch the environment and logs the seed seller in. */
    static StubServer loggedIn() throws Exception {
        // Butterknife drops clicks until a posted runnable re-enables them; the previous test's looper never ran it.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        StubServer stub = StubServer.start();
        stub.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitStarted(splash);
        AccountService account = AccountService.getInstance();
        account.logout();
        account.login(SELLER, stub.issueToken(SELLER));
        JsonObject seller = stub.account(SELLER);
        account.saveUserinfo(new Gson().fromJson(seller, UserInfoEntity.class));
        return stub;
    }

    /** Runs the main looper until the condition holds (the stub answers on okhttp threads); false after ~10 s. */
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

    /** True when a shown TextView under root has exactly this text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The product of the stub's data with this title, or null. */
    static JsonObject product(StubServer stub, String title) {
        return stub.find("products", "Title", title);
    }
}
