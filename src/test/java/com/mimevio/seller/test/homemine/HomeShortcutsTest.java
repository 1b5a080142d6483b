package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.homemine.HomeMineFlow.await;
import static com.mimevio.seller.test.homemine.HomeMineFlow.awaitStarted;
import static com.mimevio.seller.test.homemine.HomeMineFlow.findText;
import static com.mimevio.seller.test.homemine.HomeMineFlow.shownWith;
import static com.mimevio.seller.test.homemine.HomeMineFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.common.YMTEvent;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.coupons.ui.CouponsManagerActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.ChooseDiaryTypeActivity;
import com.mimevio.seller.reconstract.live.interactivelive.ui.CreateOrEditInteractiveLiveActivity;
import com.mimevio.seller.reconstract.live.ui.ChooseLiveTypeActivity;
import com.mimevio.seller.reconstract.order.ui.activity.ManageProductEvalActivity;
import com.mimevio.seller.reconstract.product.ui.CreateProductActivity;
import com.mimevio.seller.reconstract.product.ui.ManagerFreightTemplateActivity;
import com.mimevio.seller.reconstract.workspace.model.DisplayTextEntity;
import com.mimevio.seller.reconstract.workspace.ui.AuditActivity;
import com.mimevio.seller.reconstract.workspace.ui.DisplayTextActivity;
import com.mimevio.seller.reconstract.workspace.ui.HomeFragment;
import com.mimevio.seller.reconstract.workspace.ui.HomePlusFragment;
import com.mimevio.seller.reconstract.workspace.ui.MarketHelpActivity;
import com.mimevio.seller.reconstract.workspace.ui.SellerAgreementActivity;
import com.mimevio.seller.reconstract.workspace.ui.ToolkitActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/** The + menu, toolkit, marketing helper, business message banner and alert: from the main frame. */
@RunWith(RobolectricTestRunner.class)
public class HomeShortcutsTest {

    @Test
    public void plusMenuOpensEachCreateScreen() throws Exception {
        HomeMineFlow.loggedIn();
        UIFrameActivity frame = Robolectric.buildActivity(UIFrameActivity.class).setup().get();
        HomeMineFlow.home(frame);
        // The menu spans the screen, each entry with its own words.
        View menu = openPlusMenu(frame).getDialog().getWindow().getDecorView();
        assertEquals(frame.getWindow().getDecorView().getWidth(), menu.getWidth());
        for (String word : new String[] {"创建商品", "创建直播", "创建笔记", "创建互动直播"}) {
            assertTrue(word, findText(menu, word).getWidth() > 0);
        }
        tap(menu.findViewById(R.id.close_button));
        assertEquals(CreateProductActivity.class.getName(), fromPlusMenu(frame, R.id.create_product).getComponent().getClassName());
        assertEquals(ChooseLiveTypeActivity.class.getName(), fromPlusMenu(frame, R.id.create_live).getComponent().getClassName());
        assertEquals(ChooseDiaryTypeActivity.class.getName(), fromPlusMenu(frame, R.id.create_note).getComponent().getClassName());
        // Interactive live: the backend first checks the seller's not-yet-started lives.
        assertEquals(CreateOrEditInteractiveLiveActivity.class.getName(),
                fromPlusMenu(frame, R.id.create_interactive_live).getComponent().getClassName());

        // Rule: a seller limited from creating interactive lives doesn't see that entry.
        UserInfoEntity info = AccountService.getInstance().getUserinfo();
        info.SellerInfo.LimitRights.SellerLiveVideo_Create = true;
        AccountService.getInstance().saveUserinfo(info);
        assertEquals(View.GONE, openPlusMenu(frame).getView().findViewById(R.id.create_interactive_live).getVisibility());
    }

    @Test
    public void toolkitAndMarketingHelper() throws Exception {
        HomeMineFlow.loggedIn();
        UIFrameActivity frame = Robolectric.buildActivity(UIFrameActivity.class).setup().get();
        View home = HomeMineFlow.home(frame).getView();
        GridView shortcuts = (GridView) home.findViewById(R.id.gv_shortcut);
        int toolkitAt = -1;
        for (int i = 0; i < shortcuts.getAdapter().getCount(); i++) {
            if (findText(shortcuts.getAdapter().getView(i, null, shortcuts), "常用工具") != null) {
                toolkitAt = i;
            }
        }
        tap(shortcuts.getChildAt(toolkitAt));
        Intent next = awaitStarted(frame);
        assertEquals(ToolkitActivity.class.getName(), next.getComponent().getClassName());

        // The seed seller may use freight templates, so four tools, freight first.
        ToolkitActivity tools = Robolectric.buildActivity(ToolkitActivity.class, next).setup().get();
        GridView grid = (GridView) tools.findViewById(R.id.gridView);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(ManagerFreightTemplateActivity.class.getName(), clickTool(tools, grid, 0).getComponent().getClassName());
        assertEquals(ManageProductEvalActivity.class.getName(), clickTool(tools, grid, 3).getComponent().getClassName());
        Intent market = clickTool(tools, grid, 1);
        assertEquals(MarketHelpActivity.class.getName(), market.getComponent().getClassName());
        // The video tool records a clip (the recorder stand-in) and keeps it on the device.
        HomeMineFlow.recordedClip("toolkit.mp4", 20000);
        grid.performItemClick(null, 2, 2);
        HomeMineFlow.record(tools);
        assertEquals("视频已成功保存在本地", ShadowToast.getTextOfLatestToast());

        // Row 0 manages coupons; rows 1-3 show their questions and answers, row 3 with the Q&A link.
        MarketHelpActivity help = Robolectric.buildActivity(MarketHelpActivity.class, market).setup().get();
        ListView rows = (ListView) help.findViewById(R.id.listView);
        assertEquals(4, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        assertEquals(CouponsManagerActivity.class.getName(), awaitStarted(help).getComponent().getClassName());
        rows.performItemClick(null, 1, 1);
        Intent sales = awaitStarted(help);
        assertEquals(DisplayTextActivity.class.getName(), sales.getComponent().getClassName());
        assertEquals("满减促销", sales.getStringExtra("data://TITLE_DATA"));
        assertEquals(3, ((ArrayList<?>) sales.getSerializableExtra("data://RESULT_DATA")).size());
        rows.performItemClick(null, 3, 3);
        Intent exact = awaitStarted(help);
        @SuppressWarnings("unchecked")
        ArrayList<DisplayTextEntity> qa = (ArrayList<DisplayTextEntity>) exact.getSerializableExtra("data://RESULT_DATA");
        assertEquals(4, qa.size());
        assertNotNull(exact.getStringExtra("data://curr_web_app_url"));
        DisplayTextActivity page = Robolectric.buildActivity(DisplayTextActivity.class, exact).setup().get();
        assertNotNull(findText(page.getWindow().getDecorView(), "精准营销"));
    }

    @Test
    public void bannerAndAlertOfTheHomePage() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        // The agreement alert comes only while the contract waits for a signature.
        JsonObject contract = stub.account(HomeMineFlow.SELLER).getAsJsonObject("SellerInfo").getAsJsonObject("Contract");
        contract.addProperty("NeedSign", true);
        // What a logout posts: the banner cache and the once-an-hour times are dropped (the other
        // tests of this class showed the home page already).
        EventBus.getDefault().post(new YMTEvent<Void>(4));
        UIFrameActivity frame = Robolectric.buildActivity(UIFrameActivity.class).setup().get();
        HomeFragment home = (HomeFragment) frame.getSupportFragmentManager().findFragmentByTag(UIPager.WORKSPACE.name());
        View banner = home.getView().findViewById(R.id.msg_arrive_view);
        assertTrue(await(() -> findText(banner, "请在12月31日前完成年度审核") != null));

        // The alert: "立即查看" opens the agreement to sign.
        assertTrue(await(() -> shownWith("请阅读并签署新版商家协议") != null));
        Dialog alert = shownWith("请阅读并签署新版商家协议");
        findText(alert.getWindow().getDecorView(), "立即查看").performClick();
        Intent sign = awaitStarted(frame);
        assertEquals(SellerAgreementActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("http://www.shop.example/agreement", sign.getStringExtra(SellerAgreementActivity.AGREEMNT_URL));

        // The banner (LinkType 2, code "7") opens the annual review.
        findText(banner, "请在12月31日前完成年度审核").performClick();
        assertEquals(AuditActivity.class.getName(), awaitStarted(frame).getComponent().getClassName());

        // Rule: within the hour the home page asks for neither again.
        int asked = stub.requests("api/Announcement/GetTopMessage").size();
        Robolectric.buildActivity(UIFrameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked, stub.requests("api/Announcement/GetTopMessage").size());
    }

    private static HomePlusFragment openPlusMenu(UIFrameActivity frame) {
        tap(frame.findViewById(R.id.more_button));
        return (HomePlusFragment) frame.getFragmentManager().findFragmentByTag(HomePlusFragment.class.getSimpleName());
    }

    private static Intent fromPlusMenu(UIFrameActivity frame, int entry) throws InterruptedException {
        tap(openPlusMenu(frame).getView().findViewById(entry));
        Intent next = awaitStarted(frame);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(frame.getFragmentManager().findFragmentByTag(HomePlusFragment.class.getSimpleName()) == null);
        return next;
    }

    private static Intent clickTool(ToolkitActivity tools, GridView grid, int position) throws InterruptedException {
        grid.performItemClick(null, position, position);
        return awaitStarted(tools);
    }
}
