/*
 * Renders the seller's settings page. It binds the cached account info at once, then requests
 * fresh user info and rebinds on success, and sends each tapped row to its own activity. View
 * fields and click handlers are connected through ButterKnife. The fragment registers with
 * EventBus in onCreateView and unregisters in onDestroyView, so onEventMainThread updates the
 * avatar or description only while the view exists. userInfoEntity keeps the last bound entity for
 * the security screen.
 */
package com.mimevio.seller.ui.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.Constants;
import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.YMTEvent;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.login.manager.LoginHttpManager;
import com.mimevio.seller.reconstract.mine.ui.activity.FansActivity;
import com.mimevio.seller.reconstract.mine.ui.activity.MineCardActivity;
import com.mimevio.seller.reconstract.ui.AboutMimevioActivity;
import com.mimevio.seller.reconstract.ui.BaseFragment;
import com.mimevio.seller.reconstract.workspace.ui.AuditActivity;
import com.mimevio.seller.ui.setting.activity.MessageSettingActivity;
import com.mimevio.seller.ui.setting.activity.NetDiagnosisActivity;
import com.mimevio.seller.ui.setting.activity.ProfileActivity;
import com.mimevio.seller.ui.setting.activity.SecurityActivity;
import com.mimevio.seller.ui.setting.activity.SellerGradeActivity;
import com.mimevio.seller.ui.setting.activity.ShopSettingActivity;
import com.mimevio.seller.ui.setting.activity.TipOffRecordActivity;
import com.mimevio.seller.ui.setting.manager.SettingController;
import com.mimevio.seller.util.ActivityHelper;
import com.mimevio.seller.util.FileUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.widgets.RoundImageView;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.io.File;

public class SetttingFragment extends BaseFragment {


    @InjectView(R.id.head_image_view)
    RoundImageView headImageView;
    @InjectView(R.id.tv_cahce_size)
    TextView cahceSizeView;
    @InjectView(R.id.version_view)
    TextView versionView;
    @InjectView(R.id.seller_head_layout)
    RelativeLayout headLayout;
    @InjectView(R.id.seller_grade)
    TextView sellerGrade;
    @InjectView(R.id.funs_count)
    TextView funsCount;
    @InjectView(R.id.user_name)
    TextView userName;
    @InjectView(R.id.user_des)
    TextView userDes;
    @InjectView(R.id.shop_audit_status)
    TextView shopAuditStatus;

    /**
     * Set on every bindData call and null before the first one.
     */
    private UserInfoEntity userInfoEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_layout, null);
        ButterKnife.inject(this, view);
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injects onto the same view as onCreateView, so the fields end up pointing at the same
        // views.
        ButterKnife.inject(this, view);
        createPage("shezhi","shezhi",true);
        // The cached copy is shown first so the page has data before the network reply. bindData
        // reads data.SellerInfo, so it needs a non-null entity with SellerInfo set.
        bindData(AccountService.getInstance().getUserinfo());

        requestData();
    }


    private void requestData() {
        LoginHttpManager.getUserInfo(new ResultCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity data) {
                // The entity is saved before binding so the account cache holds the latest copy
                // for the next screen that reads it. A reply after onDestroyView only updates the
                // cache, since the views are gone.
                AccountService.getInstance().saveUserinfo(data);
                // headImageView works as the marker here, because ButterKnife.reset nulls it
                // together with the other view fields.
                if (headImageView != null) {
                    bindData(data);
                }
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
            }
        });
    }

    /**
     * Copies SellerInfo fields into the text views and loads the avatar. It then measures
     * Constants.PATH_ROOT with FileUtil.getFileTotalSize, which happens on every bind, and so
     * twice when the fresh reply arrives.
     */
    private void bindData(UserInfoEntity data) {
        userInfoEntity = data;
        YMTImageLoader.imageloader(data.SellerInfo.PictureUrl, headImageView);
        sellerGrade.setText(data.SellerInfo.Level);
        funsCount.setText(data.SellerInfo.FollowerQty);
        userName.setText(data.SellerInfo.MimevioID);
        userDes.setText(data.SellerInfo.Profile);
        shopAuditStatus.setText(data.SellerInfo.ShopStatus);

        File file = new File(Constants.PATH_ROOT);
        long size = FileUtil.getFileTotalSize(file);
        cahceSizeView.setText(FileUtil.formatFileSize(size));
        // A version name such as 1.2.3 is shown as V1.2.3.
        versionView.setText("V" + GlobalUtil.getVersionName(getActivity()));
    }

    @OnClick(R.id.notification_layout)
    public void messageSetting(View view) {
        MessageSettingActivity.open(getActivity());
    }

    @OnClick(R.id.clear_cache_layout)
    public void clearCache(View view) {
        UmentEventUtil.onEvent(getActivity(), "s_btn_clear_f_myhome");
        // The callback writes the fixed label "0kb" rather than measuring the folder again.
        SettingController.clearCache(getActivity(), new OnInteractionListener() {
            @Override
            public void onInteraction(Object o) {
                cahceSizeView.setText("0kb");
            }
        });

    }

    @OnClick(R.id.seller_grade_layout)
    public void sellerGrade() {
        SellerGradeActivity.open(getActivity());
    }

    @OnClick(R.id.card_layout)
    public void openSellerCard() {
        MineCardActivity.open(getContext());
    }

    @OnClick(R.id.seller_head_layout)
    public void openProfile() {
        ProfileActivity.open(getActivity());
    }

    @OnClick(R.id.tip_off_layout)
    public void tipOffRecord() {
        TipOffRecordActivity.open(getActivity());
    }

    @OnClick(R.id.funs_layout)
    public void funsLayout() {
        startActivity(new Intent(getActivity(), FansActivity.class));
    }

    @OnClick(R.id.shop_setting_layout)
    public void shopSetting() {
        ShopSettingActivity.open(getActivity());
    }

    @OnClick(R.id.shop_audit_layout)
    public void shopAuditStatus() {
        AuditActivity.open(getActivity());
    }

    @OnClick(R.id.seller_security_layout)
    public void securcity(View view) {
        // A tap before the first bindData has no entity to pass and does nothing.
        if (userInfoEntity != null) {
            SecurityActivity.open(getActivity(), userInfoEntity);
        }
    }

    @OnClick(R.id.network_diagnosis_layout)
    public void networkDiagnosis() {
        ActivityHelper.startActivity(getActivity(), NetDiagnosisActivity.class);
    }

    @OnClick(R.id.about_layout)
    public void about() {
        AboutMimevioActivity.open(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the nine view fields, which the null check in requestData's success callback
        // relies on.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus matches on the event class, so every posted YMTEvent arrives here on the main
     * thread. Type 1 data is loaded into the avatar, as PictureUrl is in bindData. Type 5 data
     * replaces the description, and other types are ignored.
     */
    public void onEventMainThread(YMTEvent<String> event) {
        if (event.type == 1) {
            YMTImageLoader.imageloader(event.data, headImageView);
        }

        if(event.type == 5){
            userDes.setText(event.data);
        }
    }

}
