package com.mimevio.seller.ui.setting.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * Binds the report view of NetDiagnosisActivity. findRequiredView throws if the id is missing.
 */
public class NetDiagnosisActivity$$ViewInjector<T extends com.mimevio.seller.ui.setting.activity.NetDiagnosisActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.net_diagnosis_result, "field 'resultView'");
        target.resultView = finder.castView(view, R.id.net_diagnosis_result, "field 'resultView'");
    }

    @Override
    public void reset(T target) {
        target.resultView = null;
    }
}
