package com.mimevio.seller.test.diary;

import static com.mimevio.seller.test.diary.DiaryFlow.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.share.core.ShareDirector;
import com.mimevio.seller.reconstract.common.share.provider.LiveShareContentProvider;
import com.mimevio.seller.reconstract.live.models.LiveEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.view.GridPlatformItemView;
import cn.sharesdk.wechat.friends.Wechat;

/** Share a live to WeChat through the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void liveSharedToWechat() throws Exception {
        DiaryFlow.loggedIn();
        Activity screen = DiaryFlow.myNotes();
        LiveEntity live = new LiveEntity();
        live.ActivityId = "7001";
        live.Title = "东京药妆直播";
        live.ShopAddress = "东京";
        final HashMap<String, Object>[] shared = new HashMap[1];
        // ShareManager.shareLive goes the same way, without a listener of its own.
        ShareDirector.creater(screen).toShare(new LiveShareContentProvider(live), new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                shared[0] = res;
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(sheet);
        GridView grid = find(sheet.getContentView(), GridView.class);
        ListAdapter tiles = grid.getAdapter();
        int wechat = -1;
        for (int i = 0; i < tiles.getCount(); i++) {
            Object item = tiles.getItem(i);
            if (item instanceof Platform && Wechat.NAME.equals(((Platform) item).getName())) {
                wechat = i;
            }
        }
        assertTrue(wechat >= 0);
        View tile = tiles.getView(wechat, null, grid);
        assertTrue(tile instanceof GridPlatformItemView);
        grid.performItemClick(tile, wechat, wechat);
        assertTrue(DiaryFlow.await(() -> shared[0] != null));
        assertEquals(Wechat.NAME, shared[0].get("platform"));
        // The live share address from the environment, with the live's id for its "%@".
        assertEquals(MimevioEnvironment.getShareLiveUrl().replace("%@", "7001?share=true"), shared[0].get("url"));
        assertEquals("东京药妆直播", shared[0].get("text"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
