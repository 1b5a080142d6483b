/*
 * Hosts market selection. On create it fills mall_container either with the country list, for
 * European accounts, or directly with a MallFragment for the account's own country. It closes with
 * a slide-down exit animation.
 */
package com.mimevio.seller.reconstract.live.shop_mall.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.ui.BaseActivity;

/**
 * 选择摊位
 */
public class LiveMallActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_mall_layout);
        ButterKnife.inject(this);
        jumpSwitchFragment();
    }

    /**
     * 根据是否为欧洲买手切换Fragment
     */
    private void jumpSwitchFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (AccountService.getInstance().isEuro())
            ft.replace(R.id.mall_container, new EuroCountryFragment());
        else
            ft.replace(R.id.mall_container, MallFragment.newInstance(AccountService.getInstance().getCountryId()));
        ft.commit();
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so these animations replace the default exit transition.
        overridePendingTransition(R.anim.out_immobile, R.anim.out_top_to_bottom);
    }
}
