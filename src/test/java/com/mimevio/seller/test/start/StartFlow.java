package com.mimevio.seller.test.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.register.manager.RegisterHttpManager;
import com.mimevio.seller.reconstract.register.model.CreateAccountModel;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;
import com.mimevio.seller.reconstract.ui.SplashActivity;
import com.mimevio.stub.StubServer;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Drives the app's asynchronous steps in the start-and-account tests. */
final class StartFlow {

    private StartFlow() {
    }

    /**
     * Robolectric gives every test a new application but keeps the app's static singletons; those
     * holding the previous application's context are dropped, as a new process would.
     */
    static void newProcess() throws Exception {
        for (Class<?> c : new Class<?>[]{AccountService.class, PushHelper.class, ChatDbHelper.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // Butterknife drops clicks until a posted runnable re-enables them; a new looper never runs it.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Runs the main looper (advancing its clock) until the activity starts another one; the stub's
     * answers come back on okhttp threads, so real time passes too. Null after about 10 s.
     */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Same wait, for a condition instead of a started activity. */
    static boolean await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** Lets pending answers arrive and run (about 2 s). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
    }

    /** Starts the stub and lets the splash screen fetch the environment; returns where it routed. */
    static Intent startFromSplash() throws InterruptedException {
        StubServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return awaitStarted(splash);
    }

    /** A new seller account (J8's request), not yet bound, typed or audited. */
    static CreateAccountModel.Data createAccount(String phone, String email, String nick) throws InterruptedException {
        final CreateAccountModel[] made = new CreateAccountModel[1];
        RegisterHttpManager.createAccount("1", phone, email, "Secret#88", "Secret#88", nick, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                made[0] = (CreateAccountModel) data;
            }
        });
        if (!await(() -> made[0] != null)) {
            throw new AssertionError("account not created");
        }
        return made[0].Result;
    }

    /** A seller's user info as the backend sends it, with the given audit state. */
    static UserInfoEntity userInfo(String userId, int authType, int auditStatus) {
        return new Gson().fromJson("{\"CurrentAccountInfo\":{\"UserId\":\"" + userId + "\",\"IsMobileBind\":true},"
                + "\"SellerInfo\":{\"SellerId\":\"" + userId + "\",\"IsEmailBind\":1,\"AuthType\":" + authType
                + ",\"AuditStatus\":" + auditStatus + "}}", UserInfoEntity.class);
    }
}
