package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mimevio.seller.reconstract.common.CommonRequest;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logout through the backend, the account store. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void newProcess() throws Exception {
        StartFlow.newProcess();
    }

    @Test
    public void logoutDeauthorizesAndOpensLogin() throws Exception {
        StartFlow.startFromSplash();
        AccountService account = AccountService.getInstance();
        String token = StubServer.get().issueToken("20001");
        account.login("20001", token);
        account.saveUserinfo(StartFlow.userInfo("20001", 2, 2));

        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        int before = StubServer.get().requests("api/auth/deauthorize").size();
        CommonRequest.cancelAuthorize(current);

        assertFalse(account.isLogined());
        Intent next = shadowOf(current).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(StartFlow.await(() -> StubServer.get().requests("api/auth/deauthorize").size() > before));
        com.mimevio.stub.Request sent = StubServer.get().requests("api/auth/deauthorize").get(before);
        assertEquals("20001", sent.param("UserId", null));
        assertEquals(token, sent.param("AccessToken", null));
    }

    @Test
    public void storeRules() {
        AccountService account = AccountService.getInstance();
        account.logout();

        // A login needs both values.
        account.login("20001", "");
        assertFalse(account.isLogined());

        // A login survives a restart: a new service reads the stored values.
        account.login("20001", "tok");
        account.saveUserinfo(StartFlow.userInfo("20001", 2, 2));
        AccountService restarted = new AccountService();
        assertTrue(restarted.isLogined());
        assertEquals("20001", restarted.getUserId());
        assertEquals("tok", restarted.getAccessToken());
        assertTrue(restarted.isAuth());

        // A temporary login answers only while nothing is stored.
        restarted.tempLogin("30001", "tmp");
        assertEquals("20001", restarted.getUserId());
        restarted.logout();
        assertFalse(restarted.isLogined());
        assertFalse(restarted.isAuth());
        restarted.tempLogin("30001", "tmp");
        assertTrue(restarted.isTempLogined());
        assertEquals("30001", restarted.getUserId());
        assertEquals("tmp", restarted.getAccessToken());
    }
}
