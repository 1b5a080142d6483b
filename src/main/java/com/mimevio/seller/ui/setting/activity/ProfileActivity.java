package com.mimevio.seller.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.ui.BaseActivity;

/**
 * The seller's own profile, opened from the home header and the settings head: avatar, name,
 * ID, country and self-introduction of the logged-in account.
 */
public class ProfileActivity extends BaseActivity {

    @InjectView(R.id.profile_avatar)
    ImageView avatar;
    @InjectView(R.id.profile_name)
    TextView name;
    @InjectView(R.id.profile_id)
    TextView mimevioId;
    @InjectView(R.id.profile_country)
    TextView country;
    @InjectView(R.id.profile_intro)
    TextView intro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.inject(this);

        YMTImageLoader.imageloader(getAccount().getIcon(), avatar);
        UserInfoEntity info = getAccount().getUserinfo();
        name.setText(getAccount().getName());
        if (info != null && info.SellerInfo != null) {
            mimevioId.setText("ID: " + info.SellerInfo.MimevioID);
            country.setText(info.SellerInfo.Country);
            intro.setText(info.SellerInfo.Profile);
        }
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }
}
