package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.live.ui.LiveFragment;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.order.ui.fragment.OrderFragment;
import com.mimevio.seller.reconstract.register.model.CreateAccountModel;
import com.mimevio.seller.reconstract.register.ui.RegisterVideoAuthActivity;
import com.mimevio.seller.reconstract.workspace.ui.HomeFragment;
import com.mimevio.seller.reconstract.workspace.ui.HomePlusFragment;
import com.mimevio.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J4 main frame: five tabs, tab switch by extra, the + button, the first back press; a new seller reaching it. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    @Before
    public void newProcess() throws Exception {
        StartFlow.newProcess();
    }

    @Test
    public void frameShowsFiveTabsAndSwitches() throws Exception {
        StartFlow.startFromSplash();
        AccountService.getInstance().login("20001", StubServer.get().issueToken("20001"));
        AccountService.getInstance().saveUserinfo(StartFlow.userInfo("20001", 2, 2));

        ActivityController<UIFrameActivity> c = Robolectric.buildActivity(UIFrameActivity.class).setup();
        UIFrameActivity frame = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        TabHost tabs = (TabHost) frame.findViewById(android.R.id.tabhost);
        // One tab per UIPager value (Robolectric's TabHost keeps the specs itself).
        assertEquals(5, UIPager.values().length);
        for (UIPager pager : UIPager.values()) {
            assertNotNull(pager.name(), shadowOf(tabs).getSpecByTag(pager.name()));
        }
        assertTrue(frame.getSupportFragmentManager().findFragmentByTag(UIPager.WORKSPACE.name()) instanceof HomeFragment);
        // The seed seller is in the PSP programme: its state and the days to the next review.
        TextView psp = (TextView) frame.findViewById(R.id.psp_status_text_view);
        assertTrue(StartFlow.await(() -> psp.getText().toString().matches("距离下一次考核仅剩\\d+天")));

        // Other screens switch tabs with the pager index.
        c.newIntent(new Intent().putExtra("data://curr_frame_pager", UIPager.ORDER.getPagerIndex()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UIPager.ORDER.name(), tabs.getCurrentTabTag());
        assertTrue(frame.getSupportFragmentManager().findFragmentByTag(UIPager.ORDER.name()) instanceof OrderFragment);
        tabs.setCurrentTab(UIPager.LIVE.getPagerIndex());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(frame.getSupportFragmentManager().findFragmentByTag(UIPager.LIVE.name()) instanceof LiveFragment);

        // The + button opens the create menu.
        frame.findViewById(R.id.more_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(frame.getFragmentManager().findFragmentByTag(HomePlusFragment.class.getSimpleName()) instanceof HomePlusFragment);

        // The first back press only warns.
        frame.onBackPressed();
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(frame.isFinishing());
        assertNotNull(frame.getWindow());
    }

    @Test
    public void approvedNewSellerLandsOnTheFrame() throws Exception {
        StartFlow.startFromSplash();
        StubServer stub = StubServer.get();
        CreateAccountModel.Data made = StartFlow.createAccount("13900000131", "frame.new@mimevio.test", "frame_new_131");
        // Email and mobile bound and the personal form sent (their own tests walk these steps); then approved.
        JsonObject account = stub.account(made.UserId);
        account.getAsJsonObject("SellerInfo").addProperty("IsEmailBind", 1);
        account.getAsJsonObject("CurrentAccountInfo").addProperty("IsMobileBind", true);
        account.getAsJsonObject("SellerInfo").addProperty("AuthType", 1);
        StartFlow.review("UserId=" + made.UserId + "&AuditStatus=2&VideoAuditStatus=2");

        // The first login shows the approved video certification; "enter main" is recorded with
        // the temporary login's credentials.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartFlow.loginByMobile(login, "13900000131", "Secret#88");
        RegisterVideoAuthActivity video = Robolectric.buildActivity(RegisterVideoAuthActivity.class,
                StartFlow.awaitStarted(login)).setup().get();
        View enter = video.findViewById(R.id.reg_statue_success_btn);
        assertTrue(StartFlow.await(() -> enter.getVisibility() == View.VISIBLE));
        enter.performClick();
        assertEquals(UIFrameActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StartFlow.await(() -> stub.find("operatorRecords", "UserId", made.UserId) != null));

        // The next login goes straight to the frame, whose home tab loads this seller's data.
        StartFlow.newProcess();
        AccountService.getInstance().logout();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartFlow.loginByMobile(login, "13900000131", "Secret#88");
        Intent next = StartFlow.awaitStarted(login);
        assertEquals(UIFrameActivity.class.getName(), next.getComponent().getClassName());
        UIFrameActivity frame = Robolectric.buildActivity(UIFrameActivity.class, next).setup().get();
        TextView psp = (TextView) frame.findViewById(R.id.psp_status_text_view);
        assertTrue(StartFlow.await(() -> "您还未达到码头优选的买手标准".contentEquals(psp.getText())));
        // A new seller has no order to warn about.
        assertEquals(View.GONE, frame.findViewById(R.id.exception_monitor_layout).getVisibility());
        TabHost tabs = (TabHost) frame.findViewById(android.R.id.tabhost);
        for (UIPager pager : UIPager.values()) {
            tabs.setCurrentTab(pager.getPagerIndex());
            StartFlow.settle();
            assertNotNull(pager.name(), frame.getSupportFragmentManager().findFragmentByTag(pager.name()).getView());
        }
    }
}
