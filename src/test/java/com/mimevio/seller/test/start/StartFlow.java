package com.mimevio.seller.test.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.register.manager.RegisterHttpManager;
import com.mimevio.seller.reconstract.register.model.CreateAccountModel;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;
import com.mimevio.seller.reconstract.ui.SplashActivity;
import com.mimevio.seller.test.Flow;
import com.mimevio.stub.StubServer;

import org.robolectric.Robolectric;

/** Drives the app's asynchronous steps in the start-and-account tests. */
final class StartFlow extends Flow {

    private StartFlow() {
    }

    /** The text of the screen's TextView with this id. */
    static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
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
        enableClicks();
    }

    /** Starts the stub and lets the splash screen fetch the environment; returns where it routed. */
    static Intent startFromSplash() throws InterruptedException {
        StubServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return awaitStarted(splash);
    }

    /** A new seller account (the register screen's request) in China, not yet bound, typed or audited. */
    static CreateAccountModel.Data createAccount(String phone, String email, String nick) throws InterruptedException {
        return createAccount("1", phone, email, nick);
    }

    /** A new seller account registered in the country of this id (seed: 1 China, 2 United States). */
    static CreateAccountModel.Data createAccount(String countryId, String phone, String email, String nick) throws InterruptedException {
        final CreateAccountModel[] made = new CreateAccountModel[1];
        RegisterHttpManager.createAccount(countryId, phone, email, "Secret#88", "Secret#88", nick, new DataCallBack() {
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

    /** The platform's review of a seller through the stub's hook (query: UserId, AuditStatus, VideoAuditStatus, AuditDesc). */
    static void review(String query) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(StubServer.get().address()
                + "/stub/audit?" + query).openConnection(java.net.Proxy.NO_PROXY);
        try (java.io.InputStream in = c.getInputStream()) {
            in.read();
        }
    }

    /** Logs in on the login screen's mobile tab (country code +86). */
    static void loginByMobile(LoginActivity login, String phone, String password) {
        ((TextView) login.findViewById(R.id.login_country_code)).setText("+86");
        type(login, R.id.login_phone_name, phone);
        type(login, R.id.login_phone_pass, password);
        login.findViewById(R.id.btn_mobile_login).performClick();
    }

    /** Types text into the activity's field id. */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
