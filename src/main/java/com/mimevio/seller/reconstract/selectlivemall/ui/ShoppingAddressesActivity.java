/*
 * Picks which address-selection screen to show and places it in one container. The account service
 * decides: for Euro accounts it shows a country picker, otherwise a mall picker for the account's
 * country. The choice is made once in onCreate, after the layout is inflated and views and
 * dependencies are injected. Closing the screen plays a top-to-bottom exit animation.
 */
package com.mimevio.seller.reconstract.selectlivemall.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.tortanix.framework.app.App;

public class ShoppingAddressesActivity extends BaseActivity {

    private SelectMallFragment mSelectMallFragment;
    private SelectEuroCountryFragment mSlectEuroCountryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_address);
        ButterKnife.inject(this);
        App.get().inject(this);
        // The container view must exist before the fragment is swapped in, so this call stays
        // after setContentView.
        jumpSwitchFragment(AccountService.getInstance().isEuro(),
                AccountService.getInstance().getCountryId());
    }

    /**
     * replace() drops any fragment already in the container, so only one picker is ever shown.
     * Only the field for the chosen branch is assigned; the other stays null.
     */
    private void jumpSwitchFragment(boolean isEuro, String countryId) {
        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        if (isEuro) {
            mSlectEuroCountryFragment = new SelectEuroCountryFragment();
            fts.replace(R.id.fl_shopping_address_container, mSlectEuroCountryFragment);
        } else {
            mSelectMallFragment = SelectMallFragment.newInstance(countryId);
            fts.replace(R.id.fl_shopping_address_container, mSelectMallFragment);
        }
        fts.commit();
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish() so that the exit animation overrides the default
        // transition for this close.
        overridePendingTransition(R.anim.out_immobile, R.anim.out_top_to_bottom);
    }

}
