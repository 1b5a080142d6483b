/*
 * Connects the security screen's layout to SecurityActivity. inject finds each required view by id
 * in source and stores the two status labels and the password row in the activity's fields. It
 * also routes clicks on the password, email, phone and back rows to the activity's handlers. reset
 * clears only the three stored fields, so the click listeners stay on the views.
 */
package com.mimevio.seller.ui.setting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SecurityActivity$$ViewInjector<T extends com.mimevio.seller.ui.setting.activity.SecurityActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description in its message when the id is absent,
        // so a layout missing any of these rows stops injection here.
        view = finder.findRequiredView(source, R.id.bind_email_status_view, "field 'bindEmailStatusView'");
        target.bindEmailStatusView = finder.castView(view, R.id.bind_email_status_view, "field 'bindEmailStatusView'");
        view = finder.findRequiredView(source, R.id.bind_phone_status_view, "field 'bindPhoneStatusView'");
        target.bindPhoneStatusView = finder.castView(view, R.id.bind_phone_status_view, "field 'bindPhoneStatusView'");
        // One lookup serves both the field and the click handler, so the listener below is set on
        // the very view stored in modifyLayout.
        view = finder.findRequiredView(source, R.id.modify_psw_layout, "field 'modifyLayout' and method 'modifyPsw'");
        target.modifyLayout = finder.castView(view, R.id.modify_psw_layout, "field 'modifyLayout'");
        // DebouncingOnClickListener ignores further clicks on debounced views until the main loop
        // runs again, so a double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyPsw(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bind_email_layout, "method 'bindEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindEmail(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bind_phone_layout, "method 'bindMobile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindMobile(p0);
            }
        });
        // The back row ignores the clicked view and calls the activity's onBackPressed with no
        // argument.
        view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.bindEmailStatusView = null;
        target.bindPhoneStatusView = null;
        target.modifyLayout = null;
    }
}
