package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.homemine.HomeMineFlow.SELLER;
import static com.mimevio.seller.test.homemine.HomeMineFlow.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.mine.ui.activity.IndividualCardActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Seller's personal card (no opener): the seller's data from the stub and a QR code of the shop's home page. */
@RunWith(RobolectricTestRunner.class)
public class IndividualCardTest {

    @Test
    public void cardShowsTheSellerAndAReadableQrCode() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        // Nothing in the program opens it: a bare activity calls its open().
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IndividualCardActivity.open(host);
        Intent open = shadowOf(host).getNextStartedActivity();
        IndividualCardActivity card = Robolectric.buildActivity(IndividualCardActivity.class, open).setup().get();
        TextView description = (TextView) card.findViewById(R.id.userinfo_description);
        assertTrue(await(() -> description.length() > 0));

        JsonObject account = stub.account(SELLER);
        JsonObject seller = account.getAsJsonObject("SellerInfo");
        String text = description.getText().toString();
        assertTrue(text, text.contains(account.getAsJsonObject("CurrentAccountInfo").get("LoginID").getAsString())
                && text.contains(seller.get("Country").getAsString())
                && text.contains(seller.get("FollowerQty").getAsString()) && !text.contains("$"));
        assertEquals(AccountService.getInstance().getName(),
                ((TextView) card.findViewById(R.id.user_name)).getText().toString());
        // A brand of the seller's products is among the tags.
        String brand = HomeMineFlow.findIn(stub.list("products"), "SellerId", SELLER)
                .getAsJsonObject("BrandModel").get("BrandName").getAsString();
        assertNotNull(HomeMineFlow.findText((ViewGroup) card.findViewById(R.id.categry_brand_flow_view), brand));

        // The QR code holds the shop's home page.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.card)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(stub.data("environment").get("ShareSellerHomeUrl").getAsString().replace("%@Id", SELLER), read);
    }
}
