/*
 * Connects the six action buttons of the refund operation bar to a RefundOperationBarController.
 * inject looks up each view by id in source, stores it in the matching field and routes its clicks
 * to the controller's handler. reset drops those field references.
 */
package com.mimevio.seller.reconstract.refunds.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class RefundOperationBarController$$ViewInjector<T extends RefundOperationBarController> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, so the bar's layout must
        // contain all six ids. The quoted text only names the field and method for that error
        // message.
        view = (View) finder.findRequiredView(source, R.id.deny_apply, "field 'denyApply' and method 'denyApply'");
        target.denyApply = finder.castView(view, R.id.deny_apply, "field 'denyApply'");
        // DebouncingOnClickListener drops a click on any debounced view that arrives before it
        // re-enables itself on the next main-thread post, so a rapid double tap calls the handler
        // once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.denyApply();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.accept_apply, "field 'acceptApply' and method 'acceptApply'");
        target.acceptApply = finder.castView(view, R.id.accept_apply, "field 'acceptApply'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.acceptApply();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.leave_msg, "field 'leaveMsg' and method 'leaveMsg'");
        target.leaveMsg = finder.castView(view, R.id.leave_msg, "field 'leaveMsg'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.leaveMsg();
            }
        });

        // The field and handler names differ here: the check_the_logistics view is stored in
        // checkTheLogistics, but its clicks call lookLogistics.
        view = (View) finder.findRequiredView(source, R.id.check_the_logistics, "field 'checkTheLogistics' and method 'lookLogistics'");
        target.checkTheLogistics = finder.castView(view, R.id.check_the_logistics, "field 'checkTheLogistics'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.lookLogistics();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.return_the_rejected, "field 'returnTheRejected' and method 'returnTheRejected'");
        target.returnTheRejected = finder.castView(view, R.id.return_the_rejected, "field 'returnTheRejected'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.returnTheRejected();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.confirm_the_goods, "field 'confirmTheGoods' and method 'confirmTheGoods'");
        target.confirmTheGoods = finder.castView(view, R.id.confirm_the_goods, "field 'confirmTheGoods'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.confirmTheGoods();
            }
        });

    }

    /**
     * Only the field references are cleared; the click listeners set in inject stay attached to
     * the views and still point at target.
     */
    public void reset(T target) {

        target.denyApply = null;

        target.acceptApply = null;

        target.leaveMsg = null;

        target.checkTheLogistics = null;

        target.returnTheRejected = null;

        target.confirmTheGoods = null;

    }
}
