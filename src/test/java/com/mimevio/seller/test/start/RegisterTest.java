package com.mimevio.seller.test.start;

import static com.mimevio.seller.test.start.StartFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.register.model.CreateAccountModel;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.register.ui.CompanySellerActivity;
import com.mimevio.seller.reconstract.register.ui.CreateAccountActivity;
import com.mimevio.seller.reconstract.register.ui.PersonalSellerActivity;
import com.mimevio.seller.reconstract.register.ui.RegisterAuthActivity;
import com.mimevio.seller.reconstract.register.ui.RegisterSellerTypeActivity;
import com.mimevio.seller.reconstract.register.ui.RegisterEmailActivity;
import com.mimevio.seller.reconstract.register.ui.SelectedCityActivity;
import com.mimevio.seller.ui.setting.activity.MobileVerifyActivity;
import com.mimevio.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

/** Register a seller account, verify the email, seller type, audit status. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void newProcess() throws Exception {
        StartFlow.newProcess();
    }

    private static void audit(String userId, int status) throws Exception {
        StartFlow.review("UserId=" + userId + "&AuditStatus=" + status + "&AuditDesc=blurred");
    }


    /** The texts of the group's TextViews, in order, space-separated. */
    private static String words(View group) {
        StringBuilder out = new StringBuilder();
        android.view.ViewGroup g = (android.view.ViewGroup) group;
        for (int i = 0; i < g.getChildCount(); i++) {
            out.append(i == 0 ? "" : " ").append(((TextView) g.getChildAt(i)).getText());
        }
        return out.toString();
    }

    /** No shown text holds a layout's placeholder words or a missing value, and no shown label is blank. */
    private static void assertNoPlaceholder(Activity a) {
        View root = a.getWindow().getDecorView();
        assertNull(StartFlow.findText(root, "注册状态"));
        assertNull(StartFlow.findText(root, "null"));
        assertNoBlank(a.findViewById(android.R.id.content));
    }

    private static void assertNoBlank(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && !(v instanceof android.widget.EditText)) {
            assertTrue(v.toString(), ((TextView) v).getText().length() > 0);
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            assertNoBlank(((android.view.ViewGroup) v).getChildAt(i));
        }
    }

    /** The colour of the status icon above the audit state's word. */
    private static int icon(Activity a) {
        android.graphics.drawable.Drawable top = ((TextView) a.findViewById(R.id.reg_state)).getCompoundDrawables()[1];
        return ((android.graphics.drawable.GradientDrawable) top).getColor().getDefaultColor();
    }

    private static RegisterAuthActivity auditScreen(CreateAccountModel.Data seller) throws Exception {
        Intent open = new Intent().putExtra("data://USER_ID", seller.UserId)
                .putExtra("data://ACCESS_TOKEN", seller.AccessToken).putExtra("data://CATEGORY", 2);
        RegisterAuthActivity screen = Robolectric.buildActivity(RegisterAuthActivity.class, open).setup().get();
        assertTrue(StartFlow.awaitAnswers(() -> StartFlow.text(screen, R.id.reg_state).length() > 0));
        return screen;
    }

    @Test
    public void auditStatusFollowsTheReview() throws Exception {
        StartFlow.startFromSplash();
        CreateAccountModel.Data seller = StartFlow.createAccount("13900000099", "audit.check@mimevio.test", "audit_check_99");

        audit(seller.UserId, 0);
        RegisterAuthActivity pending = auditScreen(seller);
        assertEquals("审核中", StartFlow.text(pending, R.id.reg_state));
        // The time of the seller's last submit or review.
        assertTrue(StartFlow.text(pending, R.id.reg_state_desc).startsWith("您的资料已于" + StubServer.now().substring(0, 10)));
        assertNoPlaceholder(pending);

        // A rejection names its reason; the stub refuses one without.
        StartFlow.review("UserId=" + seller.UserId + "&AuditStatus=1");
        assertEquals(0, StubServer.get().account(seller.UserId).getAsJsonObject("SellerInfo").get("AuditStatus").getAsInt());
        audit(seller.UserId, 1);
        RegisterAuthActivity rejected = auditScreen(seller);
        assertEquals("审核失败", StartFlow.text(rejected, R.id.reg_state));
        assertEquals("您的审核已驳回 审核未通过：blurred 请修改资料后重新提交", StartFlow.text(rejected, R.id.reg_state_error_desc) + " "
                + StartFlow.text(rejected, R.id.reg_state_desc) + " " + StartFlow.text(rejected, R.id.reg_state_error_desc_other));
        assertNoPlaceholder(rejected);
        StartFlow.tap(rejected.findViewById(R.id.reg_statue_fail_btn));
        assertEquals(CompanySellerActivity.class.getName(), shadowOf(rejected).getNextStartedActivity().getComponent().getClassName());

        audit(seller.UserId, 2);
        RegisterAuthActivity approved = auditScreen(seller);
        assertEquals("审核成功", ((TextView) approved.findViewById(R.id.reg_state)).getText().toString());
        assertNoPlaceholder(approved);
        // Pending, rejected and approved each have an icon of their own.
        assertEquals(3, new java.util.HashSet<>(java.util.Arrays.asList(icon(pending), icon(rejected), icon(approved))).size());
        StartFlow.tap(approved.findViewById(R.id.reg_statue_success_btn));
        assertEquals(UIFrameActivity.class.getName(), shadowOf(approved).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sellerTypeLeadsToItsForm() {
        Intent open = new Intent().putExtra("data://USER_ID", "20003").putExtra("data://ACCESS_TOKEN", "t");
        RegisterSellerTypeActivity personal = Robolectric.buildActivity(RegisterSellerTypeActivity.class, open).setup().get();
        personal.findViewById(R.id.personal_seller).performClick();
        Intent next = shadowOf(personal).getNextStartedActivity();
        assertEquals(PersonalSellerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20003", next.getStringExtra("data://USER_ID"));

        RegisterSellerTypeActivity company = Robolectric.buildActivity(RegisterSellerTypeActivity.class, open).setup().get();
        company.findViewById(R.id.company_seller).performClick();
        assertEquals(CompanySellerActivity.class.getName(), shadowOf(company).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newAccountGoesOnToPhoneCheck() throws Exception {
        StartFlow.startFromSplash();
        CreateAccountActivity screen = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        assertEquals("选择国家 请输入手机号 确认密码 卖家ID", StartFlow.text(screen, R.id.choose_city_view) + " "
                + ((TextView) screen.findViewById(R.id.phone_number_view)).getHint() + " "
                + ((TextView) screen.findViewById(R.id.verify_password_view)).getHint() + " "
                + ((TextView) screen.findViewById(R.id.seller_id_view)).getHint());

        screen.findViewById(R.id.choose_city_view).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectedCityActivity.class.getName(), pick.getComponent().getClassName());
        Intent picked = new Intent().putExtra("city_name", "中国").putExtra("country_code", "86").putExtra("countryid", "1");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, picked);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        type(screen, R.id.phone_number_view, "13900000077");
        type(screen, R.id.email_address_view, "new.seller@mimevio.test");
        type(screen, R.id.password_view, "Secret#77");
        type(screen, R.id.verify_password_view, "Secret#77");
        type(screen, R.id.seller_id_view, "new_seller_77");
        screen.findViewById(R.id.register_button).performClick();

        Intent next = StartFlow.awaitStarted(screen);
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), next);
        assertEquals(MobileVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("register_bind", false));
        String userId = next.getStringExtra("data://USER_ID");
        JsonObject created = StubServer.get().account(userId);
        assertEquals("13900000077", created.getAsJsonObject("CurrentAccountInfo").get("Phone").getAsString());
    }

    @Test
    public void emailIsVerifiedThroughTheMailLink() throws Exception {
        StartFlow.startFromSplash();
        StubServer stub = StubServer.get();
        // A new account, whose email is not yet verified.
        CreateAccountModel.Data made = StartFlow.createAccount("13900000088", "mail.check@mimevio.test", "mail_check_88");
        int mails = stub.list("sentEmails").size();
        Intent open = new Intent()
                .putExtra("data://USER_ID", made.UserId)
                .putExtra("data://ACCESS_TOKEN", made.AccessToken)
                .putExtra("data://EMAIL", "mail.check@mimevio.test")
                .putExtra("data://MOBILE", "13900000088");
        RegisterEmailActivity screen = Robolectric.buildActivity(RegisterEmailActivity.class, open).setup().get();

        // On first entry the activation mail goes out.
        assertTrue(StartFlow.await(() -> stub.list("sentEmails").size() > mails));
        String link = stub.list("sentEmails").get(mails).getAsJsonObject().get("Link").getAsString();

        // Not yet opened: refresh keeps the check state, whose controls alone show.
        View check = screen.findViewById(R.id.email_check_view);
        View next = screen.findViewById(R.id.email_success_next);
        int asked = stub.requests("api/User/IsBindEmail").size();
        StartFlow.tap(screen.findViewById(R.id.reg_fresh_email));
        assertTrue(StartFlow.awaitAnswers(() -> stub.requests("api/User/IsBindEmail").size() > asked));
        assertEquals("mail.check@mimevio.test 更换邮箱 重新发送 查看邮箱 刷新", words(check));
        assertTrue(check.isShown());
        assertFalse(next.isShown());

        // The seller opens the link, then refreshes: only the success state's words and next step show.
        HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            in.read();
        }
        StartFlow.tap(screen.findViewById(R.id.reg_fresh_email));
        assertTrue(StartFlow.await(next::isShown));
        assertFalse(check.isShown());
        assertEquals("邮箱mail.check@mimevio.test已验证，还有最后一步哟~ 下一步", words(screen.findViewById(R.id.email_success_view)));
        StartFlow.tap(next);
        assertEquals(RegisterSellerTypeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
