package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.login.activity.VerifySecurityActivity;
import com.mimevio.seller.reconstract.register.manager.RegisterFlowController;
import com.mimevio.seller.reconstract.register.ui.RegisterAuthActivity;
import com.mimevio.seller.reconstract.register.ui.RegisterEmailActivity;
import com.mimevio.seller.reconstract.register.ui.RegisterSellerTypeActivity;
import com.mimevio.seller.reconstract.register.ui.RegisterVideoAuthActivity;
import com.mimevio.seller.reconstract.register.ui.SelectedCityActivity;
import com.mimevio.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Log in (and its country pick), security check by SMS or voice code, the onboarding router. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity login;

    @Before
    public void openLogin() throws Exception {
        StartFlow.newProcess();
        StartFlow.startFromSplash();
        AccountService.getInstance().logout();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }


    private void loginByMobile(String phone, String password) {
        StartFlow.loginByMobile(login, phone, password);
    }

    @Test
    public void seedAccountLogsInToMainFrame() throws Exception {
        loginByMobile("13800000001", "Seller#2024");
        Intent next = StartFlow.awaitStarted(login);
        assertNotNull(next);
        assertEquals(UIFrameActivity.class.getName(), next.getComponent().getClassName());
        AccountService account = AccountService.getInstance();
        assertTrue(account.isLogined());
        assertEquals("20001", account.getUserId());
        assertTrue(account.isAuth());
        java.util.List<com.mimevio.stub.Request> sent = StubServer.get().requests("api/authapi/login");
        // The mobile form sends the country code and the number as one user name, LoginType 1.
        assertEquals("8613800000001", sent.get(sent.size() - 1).param("UserName", null));
        assertEquals("1", sent.get(sent.size() - 1).param("LoginType", null));
    }

    @Test
    public void countryPickSetsTheDiallingCode() throws Exception {
        login.findViewById(R.id.login_country_code).performClick();
        Intent pick = shadowOf(login).getNextStartedActivity();
        assertEquals(SelectedCityActivity.class.getName(), pick.getComponent().getClassName());
        SelectedCityActivity picker = Robolectric.buildActivity(SelectedCityActivity.class, pick).setup().get();
        android.widget.ListView list = (android.widget.ListView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(StartFlow.await(() -> list.getAdapter().getCount() > 1));
        // The seed's second country, the United States, dials 1.
        assertEquals("美国 +1", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("countryid"));

        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("+1", ((TextView) login.findViewById(R.id.login_country_code)).getText().toString());
    }

    @Test
    public void emailAndUserNameTabsLogIn() throws Exception {
        // The environment shows all three tabs: mobile, email, user name.
        android.view.ViewGroup tabs = (android.view.ViewGroup) login.findViewById(R.id.tab_bar);
        assertEquals(3, tabs.getChildCount());
        // Their white words stand on the bar's own colour.
        assertNotNull(tabs.getBackground());

        tabs.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.email_login_name)).setText("shop@mimevio.test");
        ((EditText) login.findViewById(R.id.email_login_pass)).setText("Seller#2024");
        login.findViewById(R.id.btn_email_login).performClick();
        assertEquals(UIFrameActivity.class.getName(), StartFlow.awaitStarted(login).getComponent().getClassName());

        AccountService.getInstance().logout();
        tabs.getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.olduser_login_name)).setText("mimevio_shop");
        ((EditText) login.findViewById(R.id.olduser_login_pass)).setText("Seller#2024");
        login.findViewById(R.id.btn_olduser_login).performClick();
        assertEquals(UIFrameActivity.class.getName(), StartFlow.awaitStarted(login).getComponent().getClassName());
        java.util.List<com.mimevio.stub.Request> sent = StubServer.get().requests("api/authapi/login");
        // The user name tab sends LoginType 0.
        assertEquals("0", sent.get(sent.size() - 1).param("LoginType", null));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        loginByMobile("13800000001", "wrong");
        assertTrue(StartFlow.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(AccountService.getInstance().isLogined());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newDeviceVerifiesBySmsOrVoiceCode() throws Exception {
        loginByMobile("13800000002", "Maker#2024");
        Intent verify = StartFlow.awaitStarted(login);
        assertEquals(VerifySecurityActivity.class.getName(), verify.getComponent().getClassName());

        ActivityController<VerifySecurityActivity> c = Robolectric.buildActivity(VerifySecurityActivity.class, verify).setup();
        VerifySecurityActivity screen = c.get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView sms = (TextView) screen.findViewById(R.id.text_code_view);
        TextView voice = (TextView) screen.findViewById(R.id.voice_code_view);
        EditText code = (EditText) screen.findViewById(R.id.verfy_code_view);
        assertEquals("获取短信校验码 获取语音校验码 请输入验证码 为了您的账号安全，请验证手机",
                sms.getText() + " " + voice.getText() + " " + code.getHint() + " " + StartFlow.text(screen, R.id.tip_view));
        assertFalse(screen.findViewById(R.id.submint_button).isEnabled());
        // A tap asks for an SMS code; once its 60 s have run out, another asks for a voice code.
        StubServer stub = StubServer.get();
        JsonArray sent = stub.list("sentCodes");
        int before = sent.size();
        StartFlow.tap(screen.findViewById(R.id.obtain_text_code_layout));
        assertTrue(StartFlow.await(() -> sent.size() == before + 1 && sms.getText().toString().startsWith("已发送(")));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        StartFlow.tap(screen.findViewById(R.id.obtain_voice_code_layout));
        assertTrue(StartFlow.await(() -> sent.size() == before + 2));
        assertEquals("1", sent.get(before).getAsJsonObject().get("CodeType").getAsString());
        assertEquals("2", sent.get(before + 1).getAsJsonObject().get("CodeType").getAsString());
        code.setText(sent.get(before + 1).getAsJsonObject().get("Code").getAsString());
        StartFlow.tap(screen.findViewById(R.id.submint_button));
        assertTrue(StartFlow.await(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Back in login: a personal seller whose video check is approved but not yet seen.
        shadowOf(login).receiveResult(verify, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterVideoAuthActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AccountService.getInstance().isLogined());
    }

    @Test
    public void noPhoneShowsTheServerTip() {
        Intent open = new Intent().putExtra(VerifySecurityActivity.VERTIFY_TIP, "请联系客服绑定手机");
        VerifySecurityActivity screen = Robolectric.buildActivity(VerifySecurityActivity.class, open).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v4.app.Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof com.mimevio.seller.reconstract.login.activity.SecurityTipFragment);
        assertEquals("请联系客服绑定手机", ((TextView) shown.getView()).getText().toString());
    }

    @Test
    public void routerOpensFirstUnfinishedStep() {
        RegisterFlowController flow = RegisterFlowController.creater(login);
        String[][] cases = {
                // IsEmailBind, AuthType, AuditStatus -> screen
                {"0", "2", "2", RegisterEmailActivity.class.getName()},
                {"1", "0", "0", RegisterSellerTypeActivity.class.getName()},
                {"1", "2", "1", RegisterAuthActivity.class.getName()},
                {"1", "2", "2", UIFrameActivity.class.getName()},
        };
        for (String[] k : cases) {
            AccountService.getInstance().logout();
            com.mimevio.seller.models.UserInfoEntity info = StartFlow.userInfo("20001", Integer.parseInt(k[1]), Integer.parseInt(k[2]));
            info.SellerInfo.IsEmailBind = Integer.parseInt(k[0]);
            info.token = "t";
            flow.flowLogic(info);
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(k[3], next.getComponent().getClassName());
            // Only the main frame saves the login.
            assertEquals(k[3].equals(UIFrameActivity.class.getName()), AccountService.getInstance().isLogined());
        }
    }
}
