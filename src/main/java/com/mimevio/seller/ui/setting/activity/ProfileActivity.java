package com.mimevio.seller.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.ui.BaseActivity;

/**
 * The seller's own profile, opened from the home header and the settings head: avatar, name,
 * ID, country and self-introduction of the logged-in account.
 */
public class ProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);

        ImageView avatar = new ImageView(this);
        root.addView(avatar, new LinearLayout.LayoutParams(200, 200));
        YMTImageLoader.imageloader(getAccount().getIcon(), avatar);

        UserInfoEntity info = getAccount().getUserinfo();
        addLine(root, getAccount().getName());
        if (info != null && info.SellerInfo != null) {
            addLine(root, "ID: " + info.SellerInfo.MimevioID);
            addLine(root, info.SellerInfo.Country);
            addLine(root, info.SellerInfo.Profile);
        }
    }

    private void addLine(LinearLayout root, String text) {
        TextView view = new TextView(this);
        view.setText(text == null ? "" : text);
        root.addView(view);
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }
}
