package com.mimevio.seller.test.start;

import static com.mimevio.seller.test.start.StartFlow.type;
import static org.junit.Assert.assertEquals;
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

/** J8 register a seller account, J9 verify the email, J10 seller type, J13 audit status. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void newProcess() throws Exception {
        StartFlow.newProcess();
    }

    private static void audit(String userId, int status) throws Exception {
        StartFlow.review("UserId=" + userId + "&AuditStatus=" + status + "&AuditDesc=blurred");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** No shown text holds a layout's placeholder words or a missing value. */
    private static void assertNoPlaceholder(Activity a) {
        View root = a.getWindow().getDecorView();
        assertNull(StartFlow.findText(root, "注册状态"));
        assertNull(StartFlow.findText(root, "null"));
    }

    private static RegisterAuthActivity auditScreen(CreateAccountModel.Data seller) throws Exception {
        Intent open = new Intent().putExtra("data://USER_ID", seller.UserId)
                .putExtra("data://ACCESS_TOKEN", seller.AccessToken).putExtra("data://CATEGORY", 2);
        RegisterAuthActivity screen = Robolectric.buildActivity(RegisterAuthActivity.class, open).setup().get();
        StartFlow.settle();
        return screen;
    }

    @Test
    public void auditStatusFollowsTheReview() throws Exception {
        StartFlow.startFromSplash();
        CreateAccountModel.Data seller = StartFlow.createAccount("13900000099", "audit.check@mimevio.test", "audit_check_99");

        audit(seller.UserId, 0);
        RegisterAuthActivity pending = auditScreen(seller);
        assertEquals("审核中", text(pending, R.id.reg_state));
        // The time of the seller's last submit or review.
        assertTrue(text(pending, R.id.reg_state_desc).startsWith("您的资料已于" + StubServer.now().substring(0, 10)));
        assertNoPlaceholder(pending);

        audit(seller.UserId, 1);
        RegisterAuthActivity rejected = auditScreen(seller);
        assertEquals("审核失败", text(rejected, R.id.reg_state));
        assertEquals("审核未通过：blurred", text(rejected, R.id.reg_state_desc));
        assertNoPlaceholder(rejected);
        rejected.findViewById(R.id.reg_statue_fail_btn).performClick();
        assertEquals(CompanySellerActivity.class.getName(), shadowOf(rejected).getNextStartedActivity().getComponent().getClassName());

        audit(seller.UserId, 2);
        RegisterAuthActivity approved = auditScreen(seller);
        assertEquals("审核成功", ((TextView) approved.findViewById(R.id.reg_state)).getText().toString());
        approved.findViewById(R.id.reg_statue_success_btn).performClick();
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

        // Not yet opened: refresh keeps the check view.
        screen.findViewById(R.id.reg_fresh_email).performClick();
        StartFlow.settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.email_check_view).getVisibility());

        // The seller opens the link, then refreshes.
        HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            in.read();
        }
        screen.findViewById(R.id.reg_fresh_email).performClick();
        assertTrue(StartFlow.await(() -> screen.findViewById(R.id.email_success_view).getVisibility() == View.VISIBLE));
    }
}
