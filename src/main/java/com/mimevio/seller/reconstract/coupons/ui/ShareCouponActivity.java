/*
 * Lets a seller choose the coupon given away when a shop is shared, and returns that choice to the
 * caller. open starts the screen for a result, passing the coupon list as an extra. onCreate reads
 * the list, keeps a clone of its preselected entry in selectItem, and fills the adapter. Confirm
 * sends the adapter's selection to the server; on success it stores a clone in selectItem, and
 * setResult then returns RESULT_OK. Back returns selectItem straight away when it is set;
 * otherwise it asks first, and confirming still returns RESULT_OK with selectItem null.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.coupons.adapter.ShareCouponListAdapter;
import com.mimevio.seller.reconstract.coupons.manager.CouponUtils;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.ui.setting.manager.SettingManager;
import com.mimevio.seller.ui.setting.model.ShopSettingEntity;
import com.mimevio.seller.util.GlobalUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：推广优惠券（分享店铺的赠送的优惠券）
 */
public class ShareCouponActivity extends BaseActivity {
    /**
     * Extra keys and the request code shared with callers. open uses SHARE_COUPON_CODE, so a
     * caller matches on it in onActivityResult.
     */
    public static String SHARE_COUPON_LIST = "SHARE_COUPON_LIST";
    public static String SHARE_COUPON = "SHARE_COUPON";
    public static int SHARE_COUPON_CODE = 840;

    @InjectView(R.id.coupon_listView)
    ListView couponListView;

    ShareCouponListAdapter adapter;
    List<ShopSettingEntity.CouponModel> list;
    /**
     * Coupon currently applied on the server, taken from clone(). A null value sends onBackPressed
     * to the warning dialog.
     */
    private ShopSettingEntity.CouponModel selectItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_coupon_layout);
        // Injection must come before initView, which uses couponListView. initParams must come
        // before initView, which hands list to the adapter.
        ButterKnife.inject(this);
        initParams();
        initView();
    }

    public void initParams() {
        Intent intent = getIntent();
        list = (List<ShopSettingEntity.CouponModel>) intent.getSerializableExtra(SHARE_COUPON_LIST);
        // CouponUtils picks the preselected entry from the list. A null result means the screen
        // starts with no coupon set.
        ShopSettingEntity.CouponModel couponModel = CouponUtils.getSelectItem(list);
        if (couponModel != null) {
            // If clone throws, selectItem stays null and back shows the cancel dialog.
            try {
                selectItem = (ShopSettingEntity.CouponModel) couponModel.clone();
            } catch (CloneNotSupportedException e) {
            }
        }
    }

    public void initView() {
        adapter = new ShareCouponListAdapter(this);
        couponListView.setAdapter(adapter);
        adapter.setList(list);
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // Checks the adapter's current choice, not selectItem, so a coupon set earlier does not
        // count until it is picked in the list.
        if (adapter.getSelectItem() == null) {
            GlobalUtil.shortToast("哈尼，还未选择优惠券！");
        } else {
            setCoupon();
        }
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        if (selectItem == null) {
            showCancleDialog();
        } else {
            setResult();
        }
    }

    public void showCancleDialog() {
        MimevioDialog.createBuilder(this)
                .setCancelName("取消")
                .setSubmitName("确认返回")
                .setMessage("分享店铺赠优惠券面额未设置，若返回，将自动关闭分享优惠券按钮。")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        // Only the confirm button returns a result; any other click type leaves
                        // the user on this screen.
                        if (type == MimevioDialog.ClickType.CONFIRM) {
                            setResult();
                        }
                    }
                })
                .show();
    }

    public void setCoupon() {
        // The loading dialog is dismissed in both callbacks, so each request path ends it.
        mLoadingDialog.show();
        mLoadingDialog.setText("设置中···");
        SettingManager.openShareCoupon(adapter.getSelectItem().CouponCfgID, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                try {
                    // selectItem changes only after the server accepts, so a failed request keeps
                    // the earlier value for back.
                    selectItem = (ShopSettingEntity.CouponModel) adapter.getSelectItem().clone();
                } catch (CloneNotSupportedException e) {
                }
                setResult();
            }
            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });

    }

    public void setResult() {
        // Reuses the launch intent, so the result also carries SHARE_COUPON_LIST back alongside
        // SHARE_COUPON.
        Intent intent = getIntent();
        intent.putExtra(SHARE_COUPON, selectItem);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public static void open(Activity context, List<ShopSettingEntity.CouponModel> couponModelList) {
        Intent intent = new Intent(context, ShareCouponActivity.class);
        // The cast requires a Serializable list implementation such as ArrayList; any other list
        // throws ClassCastException here.
        intent.putExtra(SHARE_COUPON_LIST, (Serializable) couponModelList);
        context.startActivityForResult(intent, SHARE_COUPON_CODE);
    }
}
