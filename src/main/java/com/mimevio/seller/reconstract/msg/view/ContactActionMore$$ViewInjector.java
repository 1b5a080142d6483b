/*
 * Binds the two buttons of a ContactActionMore popup to debounced click listeners that call myTeam
 * and allContact on the target. No view fields are stored, so reset has nothing to clear.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ContactActionMore$$ViewInjector<T extends ContactActionMore> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_team_button, "method 'myTeam'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.myTeam();
            }
        });
        // As with my_team_button, this id must exist in source or the lookup fails.
        view = finder.findRequiredView(source, R.id.all_contact_button, "method 'allContact'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.allContact();
            }
        });
    }

    @Override public void reset(T target) {
    }
}
