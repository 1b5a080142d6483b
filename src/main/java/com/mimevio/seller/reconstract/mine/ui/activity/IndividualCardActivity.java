/*
 * Shows the seller's personal card: name, avatar, optional background, formatted description,
 * brand and category tags, and a QR code made from the user's page address, with a button to save
 * the card area as an image. onCreate binds views and calls initView, which shows the loading
 * page, starts the card request and attaches the tag adapter. A successful response switches to
 * the content page and fills the views through bindData. An error shows the failed page with the
 * message.
 */
package com.mimevio.seller.reconstract.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.mine.adapter.IndividualCardBrandAdapter;
import com.mimevio.seller.reconstract.mine.manager.MineHttpRequest;
import com.mimevio.seller.reconstract.mine.model.UserCardEntity;
import com.mimevio.seller.reconstract.mine.utils.IndividualCardUtils;
import com.mimevio.seller.reconstract.mine.view.CardBrandFlowLayout;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.widgets.RoundImageView;
import com.zxing.encoding.EncodingHandler;

public class IndividualCardActivity extends BaseActivity {

    @InjectView(R.id.card)
    ImageView ivQrCard;

    @InjectView(R.id.categry_brand_flow_view)
    CardBrandFlowLayout categryBrand;
    /**
     * Not injected; initView creates it and bindData fills it with the entity's tags.
     */
    IndividualCardBrandAdapter categryBrandAdapter;
    @InjectView(R.id.card_content)
    ScrollView card_content;
    @InjectView(R.id.userinfo_bg)
    ImageView userinfoBg;
    @InjectView(R.id.user_name)
    TextView userName;
    @InjectView(R.id.individual_card_userinfo_avatar)
    RoundImageView avatar;
    @InjectView(R.id.userinfo_description)
    TextView userinfoDescription;
    @InjectView(R.id.categry_brand_title)
    TextView categryBrandTitle;
    @InjectView(R.id.card_title)
    TextView cardTitle;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_card_layout);
        ButterKnife.inject(this);
        initView();
    }

    public void initView() {
        loadingLayout.showLoadingPager();
        // The request starts before the adapter below is assigned, so bindData depends on the
        // callback running after initView has set categryBrandAdapter.
        MineHttpRequest.getUserCard(new ResultCallback<UserCardEntity>() {
            @Override
            public void onSuccess(UserCardEntity data) {
                loadingLayout.showContentPager();
                bindData(data);
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
                loadingLayout.showFailedPager(msg);
            }
        });

        categryBrandAdapter = new IndividualCardBrandAdapter(this);
        categryBrand.setAdapter(categryBrandAdapter);
    }

    /**
     * Also bound to the layout's back button, so tapping it behaves like the system back key.
     */
    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Needs no extras, because the card is fetched for the current account.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, IndividualCardActivity.class);
        context.startActivity(intent);
    }

    public void bindData(UserCardEntity data) {
        // A null entity leaves every view untouched, even though the content page has already been
        // shown.
        if (data != null) {
            // The displayed name comes from the logged-in account, not from the response.
            userName.setText(AccountService.getInstance().getName());
            YMTImageLoader.imageloader(data.PictureUrl, avatar);
            // Without a background URL, the background image view is not changed.
            if (!TextUtils.isEmpty(data.HomeBackgroundImage)) {
                YMTImageLoader.imageloader(data.HomeBackgroundImage, userinfoBg);
            }
            userinfoDescription.setText(Html.fromHtml(IndividualCardUtils.generateDescription(data.UserDesc, data.UserDescParas)));
            categryBrandAdapter.setList(data.getBrandCatagoryTags());

            // A QR generation failure only shows a toast; the remaining steps still run, so the
            // tag title is still hidden when there are no tags.
            try {
                Bitmap qrCodeBitmap = EncodingHandler.createQRCode(data.UserPage, 600);
                ivQrCard.setImageBitmap(qrCodeBitmap);
            } catch (Exception e) {
                GlobalUtil.shortToast("二维码生成失败");
            }
            // Hides the brand title when there are no tags; nothing here makes it visible again.
            if (data.getBrandCatagoryTags().size() == 0) {
                categryBrandTitle.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.save)
    public void saveImage() {
        // Captures only the scroll view holding the card, not the whole screen.
        IndividualCardUtils.captureView(card_content, this);
    }

}
