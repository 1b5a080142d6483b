/*
 * Shop settings screen that loads a ShopSettingEntity through SettingManager and shows the cover
 * image, the module switch list and the share-coupon switch. User changes are sent back through
 * SettingManager. requestData stores the result in shopSettingEntity, and bindData, setCover,
 * setCoupon, closeCoupon, goSetShareCoupon and the module-switch callback all read or patch that
 * one field, so they expect a load to have succeeded first. Cover and coupon choices are made in
 * ChangeBgActivity and ShareCouponActivity and return through onActivityResult, while module
 * toggles arrive from the adapter through listener. The first load and retries drive the loading
 * layout; a pull-to-refresh reloads without it.
 */
package com.mimevio.seller.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.coupons.ui.ShareCouponActivity;
import com.mimevio.seller.reconstract.mine.ui.activity.ChangeBgActivity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.ui.adapter.ShopSettingAdapter;
import com.mimevio.seller.ui.setting.manager.SettingController;
import com.mimevio.seller.ui.setting.manager.SettingManager;
import com.mimevio.seller.ui.setting.model.ShopSettingEntity;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.widgets.CalListView;

/*
 * 店铺管理
 */
public class ShopSettingActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {

    /**
     * Filled by ButterKnife.inject in onCreate; these fields are null before that call and after
     * reset.
     */
    @InjectView(R.id.order_pulltorefresh)
    PullToRefreshScrollView pullToRefreshScrollView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.cover)
    ImageView cover;
    @InjectView(R.id.add_cover)
    TextView addCover;
    @InjectView(R.id.shop_setting_list)
    CalListView shopSettingList;
    @InjectView(R.id.share_coupon)
    ToggleButton shareCoupon;//分享优惠券
    @InjectView(R.id.coupon)
    RelativeLayout couponLayout;
    @InjectView(R.id.coupon_value)
    TextView couponValue;
    @InjectView(R.id.share_coupon_ll)
    LinearLayout shareCouponLayout;

    private ShopSettingAdapter adapter;
    /**
     * The last shop settings returned by the server. A successful load replaces it, and local
     * edits patch it in place. It stays null until the first successful response.
     */
    private ShopSettingEntity shopSettingEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_setting);
        // Must come after setContentView so the views exist to be found, and before init, which
        // uses them.
        ButterKnife.inject(this);
        init();
    }

    public void init() {
        adapter = new ShopSettingAdapter(this, listener);
        shopSettingList.setAdapter(adapter);
        pullToRefreshScrollView.setScrollingWhileRefreshingEnabled(true);
        pullToRefreshScrollView.setOnRefreshListener(this);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reloads with the loading pager shown, the same way as the first load.
                requestData(true);
            }
        });
        // The coupon-sharing block is visible only when the environment flag allows it; the coupon
        // logic itself still runs either way.
        shareCouponLayout.setVisibility(MimevioEnvironment.isOpenShareCoupon() ? View.VISIBLE : View.GONE);
        // The first load passes true to show the loading layout; pull refreshes pass false so the
        // current content stays on screen.
        requestData(true);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        requestData(false);
    }

    @OnClick({R.id.cover, R.id.add_cover})
    public void selectCover() {
        ChangeBgActivity.open(this);
    }

    @OnClick(R.id.coupon_value)
    public void changeCoupon() {
        goSetShareCoupon();
    }

    @OnTouch(R.id.share_coupon)
    public boolean setShare(View view, MotionEvent event) {
        ToggleButton shareCoupon = (ToggleButton) view;
        // Acts only when the finger lifts. A checked switch asks the server to close sharing, and
        // an unchecked one opens coupon selection. Returning true for every event stops the
        // ToggleButton from flipping itself, so its checked state changes only when setCoupon
        // copies it from the data.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (shareCoupon.isChecked()) {
                //关闭
                closeShareCoupon();
            } else {
                goSetShareCoupon();
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, for example a cancelled picker, leaves the screen and
        // the cached entity unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == ChangeBgActivity.BG_CODE) {
                String bgurl = data.getStringExtra("BG_URL");
                // The new URL is written into the cached entity, and setCover(true) shows the
                // image view and loads the picture from that URL.
                shopSettingEntity.ShopPic = bgurl;
                setCover(true);
            } else if (requestCode == ShareCouponActivity.SHARE_COUPON_CODE) {
                final ShopSettingEntity.CouponModel couponModel = (ShopSettingEntity.CouponModel) data
                        .getSerializableExtra(ShareCouponActivity.SHARE_COUPON);
                //不用
                if (couponModel == null) {
                    closeCoupon();
                } else {
                    shopSettingEntity.CouponSwitch = true;
                    SettingController.setShopShareCouponStatus(shopSettingEntity, couponModel);
                }
                // Both branches end here so the switch and the coupon label reflect the updated
                // entity.
                setCoupon();
            }
        }
    }

    /**
     * Callback handed to the adapter; every module switch interaction in the list ends in
     * setShopSetting.
     */
    OnInteractionListener<ShopSettingEntity.ModuleSwitch> listener = new OnInteractionListener<ShopSettingEntity.ModuleSwitch>() {
        @Override
        public void onInteraction(ShopSettingEntity.ModuleSwitch moduleSwitch) {
            setShopSetting(moduleSwitch);
        }
    };

    /**
     * With loading true, the loading layout is shown and a failure brings up the failed pager,
     * which offers retry. With loading false, only the pull header is involved. Both callbacks
     * call onRefreshComplete so the pull header is always released. A successful call with a null
     * body keeps the previous entity and is shown as a failure only when loading is true.
     */
    public void requestData(final boolean loading) {
        if (loading) {
            loadingLayout.start();
        }
        SettingManager.getShopSetting(new ResultCallback<ShopSettingEntity>() {
            @Override
            public void onSuccess(ShopSettingEntity data) {
                pullToRefreshScrollView.onRefreshComplete();
                if (data == null) {
                    if (loading) {
                        loadingLayout.showFailedPager("");
                    }
                } else {
                    ShopSettingActivity.this.shopSettingEntity = data;
                    if (loading) {
                        loadingLayout.showContentPager();
                    }
                    bindData();
                }
            }

            @Override
            public void onError(String msg) {
                pullToRefreshScrollView.onRefreshComplete();
                GlobalUtil.shortToast(msg);
                if (loading) {
                    loadingLayout.showFailedPager(msg);
                }
            }
        });
    }

    //更新UI
    public void bindData() {
        //封面
        setCover(!TextUtils.isEmpty(shopSettingEntity.ShopPic));
        adapter.setList(shopSettingEntity.Modules);
        //分享优惠券
        setCoupon();
    }

    //设置封面
    public void setCover(boolean status) {
        // cover and addCover always take opposite visibilities: status true shows the image view,
        // false shows the add prompt. The image is loaded whenever ShopPic is non-empty, whatever
        // status says.
        cover.setVisibility(status ? View.VISIBLE : View.GONE);
        addCover.setVisibility(status ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(shopSettingEntity.ShopPic)) {
            YMTImageLoader.imageloader(shopSettingEntity.ShopPic, cover);
        }
    }

    //设置优惠券
    public void setCoupon() {
        // The toggle mirrors CouponSwitch. The coupon row and its description appear only while
        // the switch is on.
        shareCoupon.setChecked(shopSettingEntity.CouponSwitch);
        boolean isCheck = shareCoupon.isChecked();
        couponLayout.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        if (isCheck) {
            couponValue.setText(shopSettingEntity.getSelectCouponDes());
        }
    }

    //关闭优惠券
    public void closeCoupon() {
        // Changes only the cached entity and sends no request. closeShareCoupon calls it after the
        // server has agreed, and onActivityResult calls it when no coupon was chosen.
        shopSettingEntity.CouponSwitch = false;
        SettingController.clearShopShareCouponStatus(shopSettingEntity);
    }

    public void goSetShareCoupon() {
        // Opens the coupon picker with the entity's coupon list; the choice comes back with
        // SHARE_COUPON_CODE in onActivityResult.
        ShareCouponActivity.open(this, shopSettingEntity.CouponList);
    }

    //关闭分享优惠券
    public void closeShareCoupon() {
        // The base activity's dialog stays up until the server replies. Local state is cleared
        // only on success, so after an error the switch still shows as on.
        mLoadingDialog.show();
        SettingManager.closeShareCoupon(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                closeCoupon();
                setCoupon();
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    //修改店铺模块开关
    public void setShopSetting(final ShopSettingEntity.ModuleSwitch moduleSwitch) {
        mLoadingDialog.show();
        // Sends the inverse of the current SwitchValue: a module that is true is sent as false.
        // The cached entity receives the same inverted value only after success, and then the list
        // is redrawn. An error leaves everything as it was.
        SettingManager.setShopSwitch(moduleSwitch.SwitchType, !moduleSwitch.SwitchValue, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                SettingController.updateShopModuleData(shopSettingEntity, moduleSwitch.SwitchType, !moduleSwitch.SwitchValue);
                adapter.setList(shopSettingEntity.Modules);
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
            }
        });
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts this screen with no extras; all of its data comes from requestData.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ShopSettingActivity.class);
        context.startActivity(intent);
    }
}
