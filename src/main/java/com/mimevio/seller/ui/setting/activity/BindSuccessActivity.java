/*
 * Hosts a BindSuccessFragment in the shared container layout and hands it the bundle the launching
 * intent carried under "trans_buddle_data".
 */
package com.mimevio.seller.ui.setting.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.ui.setting.fragment.BindSuccessFragment;

public class BindSuccessActivity extends BaseActivity {

    private BindSuccessFragment bindSuccessFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        bindSuccessFragment = new BindSuccessFragment();
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        // getBundleExtra returns null when the extra is absent, so the fragment then gets no
        // arguments.
        Bundle bundle = getIntent().getBundleExtra("trans_buddle_data");
        bindSuccessFragment.setArguments(bundle);
        ft.replace(R.id.fragment_container, bindSuccessFragment);
        ft.commit();

    }

}
