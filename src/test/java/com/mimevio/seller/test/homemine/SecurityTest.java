package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.homemine.HomeMineFlow.await;
import static com.mimevio.seller.test.homemine.HomeMineFlow.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.ui.setting.activity.ModifyPasswordActivity;
import com.mimevio.seller.ui.setting.activity.SecurityActivity;
import com.mimevio.seller.ui.setting.activity.SmsMobileVerifyActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account security, verify phone: an SMS code binds the phone; the password changes. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Test
    public void smsCodeBindsThePhoneAndPasswordChanges() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        JsonObject seller = stub.account(HomeMineFlow.SELLER);
        seller.getAsJsonObject("CurrentAccountInfo").addProperty("IsMobileBind", false);
        seller.getAsJsonObject("SellerInfo").addProperty("IsMobileBind", false);
        // A sub-account: only it is offered the password change.
        seller.getAsJsonObject("CurrentAccountInfo").addProperty("IsMaster", false);
        UserInfoEntity info = AccountService.getInstance().getUserinfo();
        info.CurrentAccountInfo.IsMaster = false;
        info.CurrentAccountInfo.IsMobileBind = false;
        info.SellerInfo.IsMobileBind = false;
        AccountService.getInstance().saveUserinfo(info);

        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SecurityActivity.class)
                .putExtra(SecurityActivity.USER_INFO_ENTITY, info);
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class, open).setup().get();
        HomeMineFlow.tap(security.findViewById(R.id.bind_phone_layout));
        Intent verify = awaitStarted(security);
        assertEquals(SmsMobileVerifyActivity.class.getName(), verify.getComponent().getClassName());
        SmsMobileVerifyActivity sms = Robolectric.buildActivity(SmsMobileVerifyActivity.class, verify).setup().get();
        // The code goes to the account's own mobile, shown on the page.
        sms.findViewById(R.id.get_code).performClick();
        JsonArray sent = stub.list("sentCodes");
        assertTrue(await(() -> sent.size() == 1));
        // A wrong code is refused.
        ((EditText) sms.findViewById(R.id.verify_code)).setText("000000".equals(code(sent)) ? "111111" : "000000");
        sms.findViewById(R.id.submit_button).performClick();
        assertTrue(await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(seller.getAsJsonObject("CurrentAccountInfo").get("IsMobileBind").getAsBoolean());
        ((EditText) sms.findViewById(R.id.verify_code)).setText(code(sent));
        sms.findViewById(R.id.submit_button).performClick();
        assertTrue(await(sms::isFinishing));
        assertTrue(seller.getAsJsonObject("CurrentAccountInfo").get("IsMobileBind").getAsBoolean());
        assertTrue(seller.getAsJsonObject("SellerInfo").get("IsMobileBind").getAsBoolean());
        assertEquals("13800000001", sent.get(0).getAsJsonObject().get("Mobile").getAsString());
        assertTrue(AccountService.getInstance().getUserinfo().CurrentAccountInfo.IsMobileBind);

        // Password: the row carries its word; the old one must match; the new one is stored.
        android.view.View row = security.findViewById(R.id.modify_psw_layout);
        assertEquals(row, HomeMineFlow.findText(row, "修改密码").getParent());
        HomeMineFlow.tap(row);
        Intent pwd = awaitStarted(security);
        assertEquals(ModifyPasswordActivity.class.getName(), pwd.getComponent().getClassName());
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class, pwd).setup().get();
        EditText old = (EditText) modify.findViewById(R.id.old_password);
        old.setText("wrong#1");
        ((EditText) modify.findViewById(R.id.new_password)).setText("Shop#2025");
        modify.findViewById(R.id.submit_button).performClick();
        assertTrue(await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        old.setText("Seller#2024");
        HomeMineFlow.enableClicks();
        modify.findViewById(R.id.submit_button).performClick();
        assertTrue(await(modify::isFinishing));
        assertEquals("Shop#2025", seller.get("Password").getAsString());
    }

    private static String code(JsonArray sent) {
        return sent.get(sent.size() - 1).getAsJsonObject().get("Code").getAsString();
    }
}
