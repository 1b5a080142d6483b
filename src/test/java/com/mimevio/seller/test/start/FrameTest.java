package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.common.account.AccountService;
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

/** The main frame: a bar of five tabs switched by a tap or by extra, the + button, the first back press; a new seller reaching it. */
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
        assertTrue(frame.getSupportFragmentManager().findFragmentByTag(UIPager.WORKSPACE.name()) instanceof HomeFragment);
        // The seed seller is in the PSP programme: its state and the days to the next review.
        TextView psp = (TextView) frame.findViewById(R.id.psp_status_text_view);
        assertTrue(StartFlow.awaitAnswers(() -> shows(frame, UIPager.WORKSPACE)));
        assertTrue(psp.getText().toString().matches("距离下一次考核仅剩\\d+天"));

        // Other screens switch tabs with the pager index.
        c.newIntent(new Intent().putExtra("data://curr_frame_pager", UIPager.ORDER.getPagerIndex()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UIPager.ORDER.name(), tabs.getCurrentTabTag());
        assertTrue(frame.getSupportFragmentManager().findFragmentByTag(UIPager.ORDER.name()) instanceof OrderFragment);
        assertTrue(StartFlow.awaitAnswers(() -> shows(frame, UIPager.ORDER)));

        // A bar of five tabs along the bottom, one word each, the + button above it; a tap on a tab
        // shows its page, which has its answers before the next tap, as a seller waits for them. Only
        // the message count and the order dot are shown (the seed seller has both).
        TabWidget bar = tabs.getTabWidget();
        View more = frame.findViewById(R.id.more_button);
        int[] barAt = new int[2];
        int[] moreAt = new int[2];
        bar.getLocationInWindow(barAt);
        more.getLocationInWindow(moreAt);
        assertEquals(bar.getRootView().getHeight(), barAt[1] + bar.getHeight());
        assertTrue(moreAt[1] + more.getHeight() <= barAt[1]);
        String[] words = {"工作台", "直播", "消息", "订单", "我的"};
        assertEquals(words.length, bar.getTabCount());
        for (UIPager pager : new UIPager[] {UIPager.MINE, UIPager.LIVE, UIPager.MSG, UIPager.WORKSPACE, UIPager.ORDER}) {
            View tab = bar.getChildTabViewAt(pager.getPagerIndex());
            assertEquals(bar.getWidth() / words.length, tab.getWidth());
            assertNotNull(StartFlow.findText(tab, words[pager.getPagerIndex()]));
            boolean counted = pager == UIPager.MSG || pager == UIPager.ORDER;
            assertEquals(counted ? View.VISIBLE : View.GONE, tab.findViewById(R.id.count).getVisibility());
            StartFlow.tap(tab);
            assertEquals(pager.name(), tabs.getCurrentTabTag());
            Fragment page = frame.getSupportFragmentManager().findFragmentByTag(pager.name());
            assertTrue(pager.getPager().isInstance(page) && page.isVisible());
            assertTrue(pager.name(), StartFlow.awaitAnswers(() -> shows(frame, pager)));
        }

        // The + button opens the create menu.
        StartFlow.tap(more);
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
            assertTrue(pager.name(), StartFlow.awaitAnswers(() -> shows(frame, pager)));
        }
    }

    /** The tab's page as the seller sees it once its answers came: the home figures, the messages, the seller's name, or its list. */
    private static boolean shows(UIFrameActivity frame, UIPager pager) {
        Fragment page = frame.getSupportFragmentManager().findFragmentByTag(pager.name());
        View v = page == null ? null : page.getView();
        if (v == null) {
            return false;
        }
        switch (pager) {
            case WORKSPACE:
                return filled(v, R.id.psp_status_text_view) && filled(v, R.id.tv_trading_volume_quantity)
                        && filled(v, R.id.news_label_view) && ((GridView) v.findViewById(R.id.gv_handle_remind)).getCount() > 0;
            case MSG:
                return ((ListView) v.findViewById(R.id.list_view)).getCount() > 0;
            case MINE:
                return filled(v, R.id.user_name);
            default:
                return StartFlow.settled(v);
        }
    }

    private static boolean filled(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().length() > 0;
    }
}
