package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.live.ui.LiveFragment;
import com.mimevio.seller.reconstract.order.ui.fragment.OrderFragment;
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

/** J4 main frame: five tabs, tab switch by extra, the + button, the first back press. */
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
}
