package com.mimevio.seller.test.start;

import static com.mimevio.seller.test.start.StartFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.register.model.CreateAccountModel;
import com.mimevio.seller.reconstract.register.ui.CompanySellerActivity;
import com.mimevio.seller.reconstract.register.ui.PersonalSellerActivity;
import com.mimevio.seller.reconstract.register.ui.RegisterAuthActivity;
import com.mimevio.seller.reconstract.register.ui.RegisterSellerTypeActivity;
import com.mimevio.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/** Personal and company qualification, photos included; the forms' checks before sending. */
@RunWith(RobolectricTestRunner.class)
public class QualificationTest {

    @Before
    public void newProcess() throws Exception {
        StartFlow.newProcess();
    }

    /** A new seller picks its type; returns the form that opens, with its data loaded. */
    private static <T extends Activity> T openForm(Class<T> form, int typeButton, String phone, String nick) throws Exception {
        StartFlow.startFromSplash();
        CreateAccountModel.Data seller = StartFlow.createAccount(phone, nick + "@mimevio.test", nick);
        Intent open = new Intent().putExtra("data://USER_ID", seller.UserId)
                .putExtra("data://ACCESS_TOKEN", seller.AccessToken)
                .putExtra("country_id", "1").putExtra("data://COUNTRY_NAME", "China");
        RegisterSellerTypeActivity chooser = Robolectric.buildActivity(RegisterSellerTypeActivity.class, open).setup().get();
        chooser.findViewById(typeButton).performClick();
        T screen = Robolectric.buildActivity(form, shadowOf(chooser).getNextStartedActivity()).setup().get();
        assertTrue(StartFlow.awaitAnswers(() -> StartFlow.settled(screen.getWindow().getDecorView())));
        return screen;
    }

    /** A click, then the main looper runs (butterknife accepts the next click only after that). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** The hints of these fields, space-separated. */
    private static String hints(Activity a, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() == 0 ? "" : " ").append(((TextView) a.findViewById(id)).getHint());
        }
        return out.toString();
    }

    /** The content of the popup window shown last (a bottom picker). */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A date as the qualification forms write it: year.month.day, unpadded. */
    private static String date(Calendar c) {
        return c.get(Calendar.YEAR) + "." + (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.DAY_OF_MONTH);
    }

    /** Confirms the bottom picker (city, card type or date) the last click opened. */
    private static void confirmPicker() {
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.submint_button));
    }

    private static File photo(Activity a) throws Exception {
        File f = new File(a.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(2400, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Taps the photo slot with this tag, returns the gallery's pick and waits for its upload. */
    private static void pickPhoto(Activity form, String tag, File photo) throws Exception {
        click(form.getWindow().getDecorView().findViewWithTag(tag));
        Intent gallery = shadowOf(form).getNextStartedActivity();
        int uploads = StubServer.get().requests("UploadAuthenticationFile").size();
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // 上传中... shows until the upload is answered.
        assertTrue(StartFlow.awaitAnswers(() -> StubServer.get().requests("UploadAuthenticationFile").size() > uploads
                && !ShadowDialog.getLatestDialog().isShowing()));
    }

    private static JsonObject savedForm(Activity form, String kind) {
        String userId = form.getIntent().getStringExtra("data://USER_ID");
        return StubServer.get().data("authInfo").getAsJsonObject(userId).getAsJsonObject(kind);
    }

    /** Each certificate with a photo points at the uploaded file; the identity ones carry card type and dates. */
    private static void assertCertificates(JsonArray certificates, int photos, int idCardType) {
        int count = 0;
        for (JsonElement e : certificates) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("VerifyFileType").getAsInt() == 1) {
                assertEquals(idCardType, c.get("CardTypeID").getAsInt());
                assertTrue(c.has("ValidStartTime") && c.has("ValidEndTime"));
            }
            if (c.has("CardPicUrl")) {
                byte[] stored = StubServer.get().storedFile(c.get("CardPicUrl").getAsString());
                assertNotNull(c.toString(), stored);
                assertEquals((byte) 0xFF, stored[0]); // a JPEG, compressed from the 2400 px picture
                count++;
            }
        }
        assertEquals(photos, count);
    }

    /** Submits the form; returns the audit screen it opens, after checking the seller's new state. */
    private static Intent submit(Activity form, int authType) throws Exception {
        ((CheckBox) form.findViewById(R.id.agreement_contract_view)).setChecked(true);
        click(form.findViewById(R.id.submint_button));
        Intent next = StartFlow.awaitStarted(form);
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        assertEquals(RegisterAuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(authType, next.getIntExtra("data://CATEGORY", 0));
        JsonObject seller = StubServer.get().account(form.getIntent().getStringExtra("data://USER_ID")).getAsJsonObject("SellerInfo");
        assertEquals(authType, seller.get("AuthType").getAsInt());
        assertEquals(0, seller.get("AuditStatus").getAsInt());
        return next;
    }

    private static void fillCity(Activity form, int cityView) {
        click(form.findViewById(cityView));
        confirmPicker();
        assertEquals("Beijing-Dongcheng", StartFlow.text(form, cityView));
    }

    private static void fillIdentity(Activity form, String cardName, File photo) throws Exception {
        click(form.findViewById(R.id.overseas_identity_card_view));
        confirmPicker();
        assertEquals(cardName, StartFlow.text(form, R.id.overseas_identity_card_view));
        // The card's dates: today, then a year on, set with a tap on the year spinner's next row and one on
        // 提交. The picker shows year, month and day spinners, each a column of its own.
        Calendar day = Calendar.getInstance();
        StartFlow.tap(form.findViewById(R.id.start_identity_date_view));
        View picker = popup().findViewById(R.id.datePicker);
        NumberPicker year = null;
        for (String column : new String[]{"day", "month", "year"}) {
            year = (NumberPicker) picker.findViewById(Resources.getSystem().getIdentifier(column, "id", "android"));
            assertTrue(column, year.isShown() && year.getWidth() > 0);
        }
        StartFlow.tap(popup().findViewById(R.id.submint_button));
        assertEquals(date(day), StartFlow.text(form, R.id.start_identity_date_view));
        StartFlow.tap(form.findViewById(R.id.end_identity_date_view));
        StartFlow.tap(year, 0.5f, 5 / 6f);
        StartFlow.tap(popup().findViewById(R.id.submint_button));
        day.add(Calendar.YEAR, 1);
        assertEquals(date(day), StartFlow.text(form, R.id.end_identity_date_view));
        for (String tag : new String[]{"0", "1", "101", "2"}) {
            pickPhoto(form, tag, photo);
        }
    }

    @Test
    public void personalQualificationIsSubmitted() throws Exception {
        PersonalSellerActivity form = openForm(PersonalSellerActivity.class, R.id.personal_seller, "13900000111", "personal_q_111");
        type(form, R.id.person_surname_view, "Li");
        type(form, R.id.person_name_view, "Lei");
        fillCity(form, R.id.city_view);
        type(form, R.id.address_view, "1 Chang'an Avenue");
        type(form, R.id.postalcode_view, "100010");
        assertEquals("姓氏 名 选择城市 详细地址 邮政编码 运营联系人姓 运营联系人电话", hints(form, R.id.person_surname_view,
                R.id.person_name_view, R.id.city_view, R.id.address_view, R.id.postalcode_view, R.id.surname_view, R.id.phone_number_view));
        // The registrant runs the shop: the contact's fields go; submit waits for the agreement.
        ((CompoundButton) form.findViewById(R.id.operation_registrant_view)).setChecked(true);
        assertFalse(form.findViewById(R.id.surname_view).isShown());
        assertFalse(form.findViewById(R.id.submint_button).isEnabled());
        fillIdentity(form, "ID card", photo(form));

        // The status screen dates the submit.
        RegisterAuthActivity status = Robolectric.buildActivity(RegisterAuthActivity.class, submit(form, 1)).setup().get();
        assertTrue(StartFlow.await(() -> StartFlow.text(status, R.id.reg_state_desc).contains("已于" + StubServer.now().substring(0, 10))));
        JsonObject saved = savedForm(form, "personal");
        assertEquals("Li", saved.get("LastName").getAsString());
        assertEquals("Dongcheng", saved.get("CityName").getAsString());
        assertCertificates(saved.getAsJsonArray("CertificatesList"), 4, 1);
    }

    @Test
    public void companyQualificationIsSubmitted() throws Exception {
        CompanySellerActivity form = openForm(CompanySellerActivity.class, R.id.company_seller, "13900000112", "company_q_112");
        type(form, R.id.company_name_view, "Mimevio Trading Ltd");
        fillCity(form, R.id.city_name_view);
        type(form, R.id.company_address_view, "8 Harbour Road");
        type(form, R.id.city_postalcode_view, "200001");
        type(form, R.id.license_number_view, "LIC-2026-001");
        type(form, R.id.company_regster_address_view, "8 Harbour Road");
        type(form, R.id.legal_representative_x_view, "Wang");
        type(form, R.id.legal_representative_m_view, "Fang");
        type(form, R.id.bank_account_name_view, "Mimevio Trading Ltd");
        type(form, R.id.bank_account_number_view, "6222000011112222");
        type(form, R.id.bank_name_view, "Harbour Bank");
        type(form, R.id.bank_code_view, "HBK001");
        type(form, R.id.bank_address_view, "1 Bank Street");
        type(form, R.id.bank_remittance_route_view, "SWIFT HBKCNSH");
        assertEquals("海外公司名称 营业执照编号 法定代表人姓 账户号码 银行代码 被授权人姓", hints(form, R.id.company_name_view,
                R.id.license_number_view, R.id.legal_representative_x_view, R.id.bank_account_number_view, R.id.bank_code_view,
                R.id.authorized_persons_x_view));
        // The legal representative is the authorised person: the authorised person's part goes.
        ((CompoundButton) form.findViewById(R.id.authorized_the_company_legal_representative_view)).setChecked(true);
        assertFalse(form.findViewById(R.id.authorized_persons_x_view).isShown());
        // The operation contact's country comes from the country list screen.
        click(form.findViewById(R.id.choose_country_view));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("countryid", "1").putExtra("city_name", "China"));
        type(form, R.id.surname_view, "Zhao");
        type(form, R.id.name_view, "Min");
        type(form, R.id.phone_number_view, "13900000113");
        // The power-of-attorney template: the first tap downloads it, the next one opens it.
        click(form.findViewById(R.id.download_template_view));
        assertTrue(StartFlow.await(() -> "打开模版".equals(StartFlow.text(form, R.id.download_template_view))));
        click(form.findViewById(R.id.download_template_view));
        Intent pdf = shadowOf(form).getNextStartedActivity();
        assertEquals("application/pdf", pdf.getType());
        assertTrue(new File(pdf.getData().getPath()).length() > 0);
        File photo = photo(form);
        fillIdentity(form, "Passport", photo);
        click(form.findViewById(R.id.start_license_date_view));
        confirmPicker();
        click(form.findViewById(R.id.end_license_date_view));
        confirmPicker();
        for (String tag : new String[]{"3", "4", "5", "7"}) {
            pickPhoto(form, tag, photo);
        }

        submit(form, 2);
        JsonObject saved = savedForm(form, "company");
        assertEquals("LIC-2026-001", saved.get("LicenseCode").getAsString());
        assertEquals("1", saved.get("Country").getAsString());
        assertCertificates(saved.getAsJsonArray("CertificatesList"), 8, 2);
    }

    @Test
    public void formsNameTheFirstMissingItemAndSendNothing() throws Exception {
        PersonalSellerActivity personal = openForm(PersonalSellerActivity.class, R.id.personal_seller, "13900000114", "personal_q_114");
        View submit = personal.findViewById(R.id.submint_button);
        click(submit);
        assertEquals("请填写姓氏！", ShadowToast.getTextOfLatestToast());
        type(personal, R.id.person_surname_view, "Li");
        type(personal, R.id.person_name_view, "Lei");
        click(submit);
        assertEquals("请填写选择城市！", ShadowToast.getTextOfLatestToast());
        fillCity(personal, R.id.city_view);
        type(personal, R.id.address_view, "1 Chang'an Avenue");
        type(personal, R.id.postalcode_view, "100010");
        // Someone else runs the shop: the contact's details are asked for.
        click(submit);
        assertEquals("请填写运营联系人所在国家！", ShadowToast.getTextOfLatestToast());
        ((CompoundButton) personal.findViewById(R.id.operation_registrant_view)).setChecked(true);
        click(submit);
        assertEquals("请填写个人近照！", ShadowToast.getTextOfLatestToast());
        File photo = photo(personal);
        pickPhoto(personal, "0", photo);
        pickPhoto(personal, "1", photo);
        click(submit);
        assertEquals("请填写身份证明反面！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.get().requests("RegSellerAuthInfo").size());

        // The company form: the letter of authorisation is needed unless the legal representative
        // is the authorised person, whose names are then asked for first.
        CompanySellerActivity company = openForm(CompanySellerActivity.class, R.id.company_seller, "13900000115", "company_q_115");
        for (int id : new int[]{R.id.company_name_view, R.id.company_address_view, R.id.city_postalcode_view,
                R.id.license_number_view, R.id.company_regster_address_view, R.id.legal_representative_x_view,
                R.id.legal_representative_m_view, R.id.bank_account_name_view, R.id.bank_account_number_view,
                R.id.bank_name_view, R.id.bank_code_view, R.id.bank_address_view, R.id.bank_remittance_route_view}) {
            type(company, id, "x");
        }
        fillCity(company, R.id.city_name_view);
        click(company.findViewById(R.id.submint_button));
        assertEquals("请填写被授权人姓！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.get().requests("RegEntAuthInfo").size());
    }
}
