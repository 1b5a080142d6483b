/*
 * Shows the signed-in seller's profile header: name, background, country, fan count, introduction,
 * level, rating stars and badges. init first fills the views from profile JSON cached under the
 * user id. It then sends two independent requests: one for seller data, which rebinds the views
 * and refreshes the cache, and one for account data, which sets the avatar, the tag and badges and
 * saves the account. Taps on the fan count open the fans list, and taps on the background open the
 * background editor for master accounts.
 */
package com.mimevio.seller.reconstract.mine.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.common.GsonUtil;
import com.mimevio.seller.reconstract.login.manager.LoginHttpManager;
import com.mimevio.seller.reconstract.mine.manager.MineHttpRequest;
import com.mimevio.seller.reconstract.mine.manager.SellerLevelType;
import com.mimevio.seller.reconstract.mine.model.MineModel;
import com.mimevio.seller.reconstract.mine.ui.activity.ChangeBgActivity;
import com.mimevio.seller.reconstract.mine.ui.activity.FansActivity;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.JsonUtil;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.widgets.RoundImageView;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.utils.UmentEventUtil;

public class MineUserInfoView extends LinearLayout{
    @InjectView(R.id.userinfo_bg)
    ImageView userinfoBg;
    @InjectView(R.id.userinfo_avert)
    FrameCircleImageView userinfoAvert;
    @InjectView(R.id.user_name)
    TextView userName;
    @InjectView(R.id.userinfo_country_icon)
    RoundImageView userinfoCountryIcon;
    @InjectView(R.id.userinfo_country)
    TextView userinfoCountry;
    @InjectView(R.id.userinfo_fans)
    TextView userinfoFans;
    @InjectView(R.id.userinfo_intraduce)
    TextView userinfoIntraduce;
    @InjectView(R.id.user_level)
    TextView userLevel;
    @InjectView(R.id.ratingbar)
    RatingBarView ratingbar;
    @InjectView(R.id.rating_level)
    TextView ratingLevel;
    @InjectView(R.id.iv_grade)
    ImageView ivGrade;
    @InjectView(R.id.tv_seller_type)
    ImageView tvSellerType;
    @InjectView(R.id.tv_seller_auth)
    ImageView tvSellerAuth;
    @InjectView(R.id.pspTag)
    ImageView pspTag;
    @InjectView(R.id.tv_check_in)
    TextView tvCheckIn;

    private Context mContext;
    /**
     * Receives IsOpenShowSchoolHome on every bind, from the cache as well as from the network, so
     * it can be called twice per init; register it before init to get both calls.
     */
    private OnInteractionListener onInteractionListener = null;
    /**
     * Null until the account request succeeds, so bgClick does nothing before then.
     */
    private UserInfoEntity userInfo;

    public MineUserInfoView(Context context) {
        super(context);
        initViews(context);
    }

    public MineUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public void initViews(Context context){
        mContext = context;
        inflate(mContext, R.layout.mine_head_view, this);
        // The layout is inflated straight into this view, so it is both the target and the source
        // for binding.
        ButterKnife.inject(this, this);
    }

    /**
     * The cache goes first so the header shows data at once; the two requests then finish in any
     * order and overwrite what the cache drew.
     */
    public void init(){
        loadCache();
        getSellerInfo();
        getUserInfo();
    }

    public void loadCache(){
        // The key is the user id followed by the same suffix that getSellerInfo writes, so each
        // account on the device reads only its own cache; a null or empty value skips binding.
        String userinfoCache = SharedUtil.newInstance(mContext).getString(AccountService.getInstance().getUserId() + "data://user_profile");
        if(!TextUtils.isEmpty(userinfoCache)){
            MineModel.MineInfoResult mineInfoResult = GsonUtil.fromJson(userinfoCache, MineModel.MineInfoResult.class);
            bindSellerInfo(mineInfoResult);
        }
    }

    /**
     * 获取卖家信息
     */
    private void getSellerInfo(){
        new MineHttpRequest().getMineSellerInfo(AccountService.getInstance().getUserId(), new YMTApiCallback(){
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if(data != null){
                    MineModel mineModel = (MineModel)data;
                    // Only status 200 with a non-null Result is bound and cached; any other reply
                    // leaves the current views, including cached ones, unchanged.
                    if(mineModel != null && mineModel.Status == 200 && mineModel.Result != null){
                        bindSellerInfo(mineModel.Result);
                        // The introduction alone is also stored, under a key shared by all
                        // accounts.
                        SharedUtil.newInstance(mContext).set("data://profile", mineModel.Result.Profile);

                        //缓存用户信息，key表示本地用户
                        SharedUtil.newInstance(mContext).set(AccountService.getInstance().getUserId() + "data://user_profile", JsonUtil.toJson(mineModel.Result));
                    }
                }
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
                // A failure shows the server message as a toast and leaves the views untouched.
                GlobalUtil.shortToast(status.Msg);
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(){
        LoginHttpManager.getUserInfo(new ResultCallback<UserInfoEntity>() {
            @Override
            public void onError(String errorMsg) {
                GlobalUtil.shortToast(errorMsg);
            }

            @Override
            public void onSuccess(UserInfoEntity entity) {
                // A null entity is ignored; otherwise it is kept for bgClick, the avatar is
                // loaded, pspTag follows IsInPSP, and the account is saved together with the type
                // badges.
                if (entity != null) {
                    userInfo = entity;
                    YMTImageLoader.imageloader(entity.SellerInfo.PictureUrl, userinfoAvert);
                    pspTag.setVisibility(entity.SellerInfo.IsInPSP ? VISIBLE : View.GONE);
                    saveUserInfo(entity);
                }
            }
        });
    }

    /**
     * 绑定业务数据
     * @param businessInfo
     */
    private void bindSellerInfo(MineModel.MineInfoResult businessInfo){
        userName.setText(businessInfo.getUserName());
        // Without a custom background, the default drawable is set as the background resource
        // rather than loaded as the image.
        if (businessInfo.HomeBackgroundImage != null) {
            YMTImageLoader.imageloader(businessInfo.HomeBackgroundImage, userinfoBg);
        } else {
            userinfoBg.setBackgroundResource(R.drawable.homeself_bg);
        }
        YMTImageLoader.imageloader(businessInfo.Flag, userinfoCountryIcon);
        userinfoCountry.setText(businessInfo.Country);
        // The label is a fixed prefix, a space and the count, so a FollowerQty of 12 gives the
        // prefix followed by " 12".
        userinfoFans.setText("粉丝 " + businessInfo.FollowerQty);

        // A null introduction keeps whatever text the view already had, such as the cached text.
        if (businessInfo.Profile != null) {
            userinfoIntraduce.setText(businessInfo.Profile);
        }
        if (onInteractionListener != null) {
            onInteractionListener.onInteraction(businessInfo.IsOpenShowSchoolHome);
        }
        initLevel(businessInfo);
    }

    /**
     * Hides the level text when it is empty, and shows DSRPoint on the star bar both as its score
     * and as its label in string form. The grade icon is loaded from a drawable URI of the level's
     * icon resource only for a known LevelType, and is hidden for UnKnown.
     */
    private void initLevel(MineModel.MineInfoResult result) {
        ratingLevel.setVisibility(VISIBLE);
        userLevel.setVisibility(TextUtils.isEmpty(result.Level) ? GONE : VISIBLE);
        userLevel.setText(result.Level);

        ratingbar.setScore(result.DSRPoint);
        ratingbar.setStarLable(result.DSRPoint + "");
        ratingLevel.setText(result.DSRLevel);

        SellerLevelType sellerLevel = SellerLevelType.getSellerLevel(result.LevelType);
        if (sellerLevel != SellerLevelType.UnKnown)
            YMTImageLoader.imageloader("drawable://" + sellerLevel.icon, ivGrade);

        ivGrade.setVisibility(sellerLevel == SellerLevelType.UnKnown ? GONE : VISIBLE);
    }

    /**
     * 保存用户信息
     *
     * @param userInfo
     */
    private void saveUserInfo(UserInfoEntity userInfo) {
        AccountService.getInstance().saveUserinfo(userInfo);
        // AuthType 1 shows the personal badge and any other value the enterprise one; the
        // authenticated badge needs both IsActive and IsIdentityAuth, so an active seller without
        // identity auth shows unauthenticated.
        tvSellerType.setImageResource(userInfo.SellerInfo.AuthType == 1 ? R.drawable.personal : R.drawable.enterprise);
        tvSellerAuth.setImageResource(userInfo.SellerInfo.IsActive && userInfo.SellerInfo.IsIdentityAuth ? R.drawable.authenticated : R.drawable.unauthenticated);
    }

    /**
     * 打开设置
     * @param v
     */
    @OnClick(R.id.userinfo_avert)
    public void avert(View v){
        UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_SETTINGS_F_MYHOME_CLICK);
        setting();
    }

    @OnClick(R.id.userinfo_fans)
    public void fans(View v){
                // Started from this view's context with no extras.
                mContext.startActivity(new Intent(mContext, FansActivity.class));
    }

    @OnClick(R.id.userinfo_intraduce)
    public void intraduce(View v){
        UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_INTRODUCE_F_MYHOME_CLICK);
        setting();
    }

    /**
     * Only master accounts open the background editor; other accounts, and taps before the account
     * has loaded, are ignored. The transition call needs the view's context to be an Activity.
     */
    @OnClick(R.id.userinfo_view)
    public void bgClick(View v){
        if(userInfo != null) {
            if (userInfo.CurrentAccountInfo.IsMaster) {
                mContext.startActivity(new Intent(mContext, ChangeBgActivity.class));
                ((Activity) mContext).overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_immobile);
            }
        }
    }

    private void setting(){

    }

    public void setOnInteractionListener(OnInteractionListener onInteractionListener) {
        this.onInteractionListener = onInteractionListener;
    }

    /**
     * Logs the sign-in click and then only shows a toast saying the feature is suspended; no
     * screen opens.
     */
    @OnClick(R.id.tv_check_in) public void goCheckIn() {
        UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_MYHOME_SIGNIN_CLICK);
        GlobalUtil.shortToast("由于业务调整，该功能已暂停开放。");
    }
}
