/*
 * Shows an agreement page in a web view and lets the account holder accept it. Callers start it
 * through openAgreement with a link and a title, and expect a result. init loads the link, records
 * for each user that the page was shown, and shows the signing controls only to a master account;
 * other accounts see a tip instead. Checking the box enables confirm, and confirming sends the
 * agreement request. On success the cached user info is marked as no longer needing to sign, and
 * the activity finishes with RESULT_OK.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.web.YmtWebView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.workspace.manager.WorkspaceRequest;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.utils.StatusBarTintManager;

/**
 * 卖家签约协议
 */
public class SellerAgreementActivity extends BaseActivity {
    /**
     * Request code that openAgreement passes to startActivityForResult; only a successful sign
     * sets RESULT_OK.
     */
    public static final int SELLER_AGREEMENT_CODE = 250;
    public static String AGREEMNT_URL = "AGREEMNT_URL";
    public static String AGREEMNT_TITLE = "AGREEMNT_TITLE";
    /**
     * Suffix added to the user id to form the shared preference key that init sets.
     */
    public static String AGREEMNT_STATUS = "agreement_status";

    @InjectView(R.id.cancel_view)
    ImageView cancelView;

    @InjectView(R.id.webview_agreement)
    YmtWebView webview;

    @InjectView(R.id.check_agreement)
    CheckBox checkagreement;

    @InjectView(R.id.confirm_agreement)
    TextView confirm;

    @InjectView(R.id.title)
    TextView titleView;

    @InjectView(R.id.tips_view)
    TextView tipsView;

    @InjectView(R.id.sign_layout)
    LinearLayout signLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_agreement);
        ButterKnife.inject(this);
        init();
    }

    public void init() {
        Intent intent = getIntent();
        String title = intent.getStringExtra(AGREEMNT_TITLE);
        String Link = intent.getStringExtra(AGREEMNT_URL);
        titleView.setText(title);
        // The flag is set as soon as the page opens, whether or not the user then signs.
        SharedUtil.newInstance(this).set(getAccount().getUserId() + AGREEMNT_STATUS, true);
        StatusBarTintManager.setStatusBarColor(this, getResources().getColor(R.color.c9));
        // Master accounts see the signing controls and no tip; other accounts see the tip and
        // cannot sign from this page.
        tipsView.setVisibility(getAccount().getUserinfo().CurrentAccountInfo.IsMaster ? View.GONE : View.VISIBLE);
        signLayout.setVisibility(getAccount().getUserinfo().CurrentAccountInfo.IsMaster ? View.VISIBLE : View.GONE);


        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.loadUrl(Link);


    }

    @OnClick(R.id.confirm_agreement)
    public void confirmAgreement() {
        sign();
    }

    @OnCheckedChanged(R.id.check_agreement)
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Confirm can be used only while the box is checked, so signing needs the checkbox ticked
        // first.
        confirm.setEnabled(isChecked);
    }

    public static void openAgreement(Activity context, String link, String title) {
        // A missing context or an empty link returns without opening anything.
        if (context == null || TextUtils.isEmpty(link)) return;
        Intent intent = new Intent(context, SellerAgreementActivity.class);
        intent.putExtra(AGREEMNT_URL, link);
        intent.putExtra(AGREEMNT_TITLE, title);
        context.startActivityForResult(intent, SELLER_AGREEMENT_CODE);
    }

    @Override
    @OnClick(R.id.cancel_view)
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 同意签约协议
     */
    private void sign() {
        mLoadingDialog.show();
        WorkspaceRequest.modifyUserAgreemnt(getAccount().getUserId(), new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                mLoadingDialog.dismiss();
                UserInfoEntity userInfoEntity = getAccount().getUserinfo();
                // Clearing NeedSign and saving the user info keeps the stored account in line with
                // the signed state once the server accepts.
                userInfoEntity.SellerInfo.Contract.NeedSign = false;
                getAccount().saveUserinfo(userInfoEntity);
                // RESULT_OK is set only here, so closing the page through cancel or back returns
                // without it.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(String msg) {
                GlobalUtil.shortToast(msg);
                // On failure the page stays open with the box still checked, so the user can
                // confirm again.
                mLoadingDialog.dismiss();
            }
        });
    }

}
