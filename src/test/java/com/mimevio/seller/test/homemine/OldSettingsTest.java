package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.homemine.HomeMineFlow.await;
import static com.mimevio.seller.test.homemine.HomeMineFlow.awaitStarted;
import static com.mimevio.seller.test.homemine.HomeMineFlow.findText;
import static com.mimevio.seller.test.homemine.HomeMineFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.ui.setting.activity.BindSuccessActivity;
import com.mimevio.seller.ui.setting.activity.IndividualActivity;
import com.mimevio.seller.ui.setting.activity.SettingActivity;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.reconstract.common.YMTEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The older settings screen (reached by nothing: opened directly): avatar, bindings, logout;
 * its self-introduction editor.
 */
@RunWith(RobolectricTestRunner.class)
public class OldSettingsTest {

    private final List<YMTEvent<?>> events = new ArrayList<>();

    public void onEvent(YMTEvent<?> event) {
        events.add(event);
    }

    @Test
    public void avatarIntroBindingsAndLogout() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        EventBus.getDefault().register(this);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("已绑定", ((TextView) settings.findViewById(R.id.bind_email_status_view)).getText().toString());
        assertEquals("已绑定", ((TextView) settings.findViewById(R.id.bind_phone_status_view)).getText().toString());
        // The message switch is named and, with no sub-accounts, hidden with its tip.
        assertNotNull(findText(settings.findViewById(R.id.recive_sub_msg_layout), "接收私信"));
        assertFalse(settings.findViewById(R.id.recive_msg_status_view).isShown());
        assertFalse(settings.findViewById(R.id.recive_msg_tip).isShown());

        // Avatar: pick, crop, upload; the new logo is announced with event 1.
        tap(settings.findViewById(R.id.seller_head_layout));
        Intent pick = awaitStarted(settings);
        File picture = File.createTempFile("head", ".jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1});
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(picture.getPath()))));
        Intent crop = awaitStarted(settings);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        JsonObject seller = stub.account(HomeMineFlow.SELLER).getAsJsonObject("SellerInfo");
        assertTrue(await(() -> "修改用户头像成功".equals(ShadowToast.getTextOfLatestToast())));
        String logo = seller.get("PictureUrl").getAsString();
        assertTrue(stub.storedFile(logo).length > 0);
        assertTrue(events.stream().anyMatch(e -> e.type == 1 && logo.equals(e.data)));

        // The introduction is checked by the backend, saved and shown back.
        tap(settings.findViewById(R.id.seller_desc_layout));
        Intent edit = awaitStarted(settings);
        assertEquals(IndividualActivity.class.getName(), edit.getComponent().getClassName());
        IndividualActivity intro = Robolectric.buildActivity(IndividualActivity.class, edit).setup().get();
        EditText text = (EditText) intro.findViewById(R.id.individual_content);
        assertEquals(seller.get("Profile").getAsString(), text.getText().toString());
        // Rule: a forbidden word keeps the page open and stores nothing.
        text.setText("欢迎加我QQ咨询");
        findText(intro.getWindow().getDecorView(), "保存").performClick();
        assertTrue(await(() -> ShadowToast.getTextOfLatestToast().contains("加我QQ")));
        assertFalse(intro.isFinishing());
        text.setText("  只卖正品  ");
        findText(intro.getWindow().getDecorView(), "保存").performClick();
        assertTrue(await(intro::isFinishing));
        assertEquals("只卖正品", seller.get("Profile").getAsString());
        assertEquals("只卖正品", AccountService.getInstance().getUserinfo().SellerInfo.Profile);
        shadowOf(settings).receiveResult(edit, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        assertEquals("只卖正品", ((TextView) settings.findViewById(R.id.desc_text_view)).getText().toString());

        // Bindings: a bound email and phone show what they are bound to.
        tap(settings.findViewById(R.id.bind_email_layout));
        Intent email = awaitStarted(settings);
        assertEquals(BindSuccessActivity.class.getName(), email.getComponent().getClassName());
        assertEquals(2, email.getBundleExtra("trans_buddle_data").getInt("VerifyType"));
        assertEquals(AccountService.getInstance().getEmail(), email.getBundleExtra("trans_buddle_data").getString("bind_success"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(settings.findViewById(R.id.bind_phone_layout));
        assertEquals(1, awaitStarted(settings).getBundleExtra("trans_buddle_data").getInt("VerifyType"));

        // Logout after confirming: the token is given back and the login screen opens.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(settings.findViewById(R.id.loginout_button));
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您确认退出当前帐号"));
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Intent login = awaitStarted(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(AccountService.getInstance().isLogined());
        assertTrue(await(() -> stub.requests("api/auth/deauthorize").size() == 1));
        EventBus.getDefault().unregister(this);
    }
}
