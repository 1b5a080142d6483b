/*
 * Shows the app's version and an update dot, and lets the user check for updates, rate the app in
 * a store, or go back. On open it runs a silent check that only sets the dot; the upgrade button
 * runs the same check and also toasts when the version is current.
 */
package com.mimevio.seller.reconstract.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.CheckVersion;
import com.mimevio.seller.reconstract.common.AppUpgradeController;
import com.mimevio.seller.reconstract.common.Call;
import com.mimevio.seller.reconstract.msg.view.CountView;
import com.mimevio.seller.util.GlobalUtil;

public class AboutMimevioActivity extends BaseActivity {


    @InjectView(R.id.version_view)
    TextView versionView;

    @InjectView(R.id.red_point_view)
    CountView redPointView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_mimevio_layout);

        ButterKnife.inject(this);

        versionView.setText("V" + GlobalUtil.getVersionName(this));

        // Silent check on open: the dot is updated but the "already latest" toast is suppressed.
        checkNewVersion(true);
    }


    @OnClick(R.id.grade_button)
    void marketGrade() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //是否有应用市场
        if (intent.resolveActivity(getPackageManager()) == null) {
            // resolveActivity returns null when no app handles market: links, and starting the
            // intent then would throw, so a toast is shown instead.
            GlobalUtil.shortToast("您没有装应用市场,无法评分");
        } else {
            startActivity(intent);
        }
    }

    @OnClick(R.id.upgrade_button)
    void checkUpgrade() {
        GlobalUtil.shortToast("检测新版本,请稍后");
        checkNewVersion(false);
    }


    private void checkNewVersion(final boolean isIgnoreUpgrade) {
        AppUpgradeController.creater(this).setCall(new Call<CheckVersion.VersionInfor, Boolean>() {
            @Override
            public Boolean call(CheckVersion.VersionInfor infor) {
                //>>> 1:当前版本已经是最新版本，无需升级
                //红点只在状态 2 或 3 时显示
                redPointView.setVisibility(2 != infor.VersionStatus && 3 != infor.VersionStatus ? View.INVISIBLE : View.VISIBLE);

                // Example: status 1 from the button shows the latest-version toast, status 1 on
                // open shows nothing, and status 2 or 3 lights the dot in both cases.
                if (!isIgnoreUpgrade && 1 == infor.VersionStatus) {
                    GlobalUtil.shortToast("已是最新版本,无需升级");
                }
                // The flag goes back to AppUpgradeController as the result: true for the check on
                // open, false for the check from the button.
                return isIgnoreUpgrade;
            }
        }).checkUpgrade();
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, AboutMimevioActivity.class));
    }
}
