package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.homemine.HomeMineFlow.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.web.views.YmtRefreshWebView;
import com.mimevio.seller.reconstract.mine.ui.activity.MineCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Business card, from the mine tab: the seller's card page, its share/save buttons once loaded, its one-time guide. */
@RunWith(RobolectricTestRunner.class)
public class MineCardTest {

    @Test
    public void cardOfTheSellerIsShown() throws Exception {
        HomeMineFlow.loggedIn();
        UIFrameActivity frame = Robolectric.buildActivity(UIFrameActivity.class).setup().get();
        HomeMineFlow.home(frame);
        TabHost tabs = (TabHost) frame.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(UIPager.MINE.getPagerIndex());
        shadowOf(Looper.getMainLooper()).idle();
        TextView row = (TextView) frame.getSupportFragmentManager().findFragmentByTag(UIPager.MINE.name()).getView()
                .findViewById(R.id.card_layout);
        assertEquals("名片", row.getText().toString());
        HomeMineFlow.tap(row);
        Intent open = awaitStarted(frame);
        assertEquals(MineCardActivity.class.getName(), open.getComponent().getClassName());

        MineCardActivity card = Robolectric.buildActivity(MineCardActivity.class, open).setup().get();
        WebView web = ((YmtRefreshWebView) card.findViewById(R.id.web_view)).getWebView();
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://m.seller-shop.example/seller2/namecard.html?SellerId="
                + AccountService.getInstance().getPrimaUserId()));
        // Share and save wait for the page.
        assertEquals(View.GONE, card.findViewById(R.id.generate_image_button).getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, card.findViewById(R.id.generate_image_button).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.share_button).getVisibility());

        // The guide shows once: tapped away, a later visit doesn't show it.
        assertEquals(View.VISIBLE, card.findViewById(R.id.guide_view).getVisibility());
        HomeMineFlow.tap(card.findViewById(R.id.guide_view));
        MineCardActivity later = Robolectric.buildActivity(MineCardActivity.class, open).setup().get();
        assertEquals(View.GONE, later.findViewById(R.id.guide_view).getVisibility());

        // Below the card, on screen: save the picture, and back.
        assertTrue(card.findViewById(R.id.generate_image_button).getHeight() > 0);
        HomeMineFlow.tap(card.findViewById(R.id.back_button));
        assertTrue(card.isFinishing());
    }
}
