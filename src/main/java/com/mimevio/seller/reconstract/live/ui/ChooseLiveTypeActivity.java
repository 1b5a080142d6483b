/*
 * Lets the seller choose between a general and a high-quality live stream, behind a permission
 * gate. The static open checks a local account flag, then asks the server through
 * getCreateLiveRight, and starts this activity only when HasRight is true; otherwise it toasts the
 * prompt or the error. General opens CreateLiveActivity and high-quality opens
 * ChooseLiveThemeActivity. A RESULT_OK from whichever was started closes this chooser as well.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.models.LiveRightEntity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.GlobalUtil;

/**
 * Description :选择直播类型
 */

public class ChooseLiveTypeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_live_type_layout);
        ButterKnife.inject(this);
    }

    @Override
    @OnClick(R.id.back)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK closes the chooser, so a completed creation flow returns straight to the
        // screen that called open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @OnClick(R.id.general_live_layout)
    public void createGeneralLive() {
        CreateLiveActivity.open(this);
    }

    @OnClick(R.id.high_quality_live_layout)
    public void createHighQualityLive() {
        ChooseLiveThemeActivity.open(this);
    }

    public static void open(final Context context) {
        // The local limit check runs first and skips the network request entirely when creation is
        // limited.
        if (AccountService.getInstance().isLimitCreatLive()) {
            GlobalUtil.shortToast(context.getString(R.string.limit_create_live));
        } else {
            AboutLiveRequest.getCreateLiveRight(new ResultCallback<LiveRightEntity>() {
                @Override
                public void onSuccess(LiveRightEntity data) {
                    // A null response shows no toast and opens nothing.
                    if (data != null) {
                        if (data.HasRight) {
                            // Starts the activity with the Context given to open, from inside the
                            // asynchronous callback.
                            Intent intent = new Intent(context, ChooseLiveTypeActivity.class);
                            context.startActivity(intent);
                        } else {
                            GlobalUtil.shortToast(data.Prompt);
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    GlobalUtil.shortToast(msg);
                }
            });
        }
    }
}
