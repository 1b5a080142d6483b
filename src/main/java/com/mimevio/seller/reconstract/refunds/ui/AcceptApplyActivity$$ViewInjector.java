/*
 * Binds each view of the refund-acceptance layout to the matching field of an AcceptApplyActivity
 * and hooks up its click handlers, then clears those fields again on reset. inject looks up each
 * id, casts it into the target field, and for clickable ids attaches a debouncing listener that
 * calls a method on the target. reset nulls the same nine fields. Both add_recipients and
 * recipient_layout call addRecipients, so tapping either the empty placeholder or the filled
 * address card opens the address picker.
 */
package com.mimevio.seller.reconstract.refunds.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class AcceptApplyActivity$$ViewInjector<T extends AcceptApplyActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails during
     * injection instead of leaving a null field behind. The quoted strings only name the field or
     * method in that failure message.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refund_type, "field 'refundType'");
        target.refundType = finder.castView(view, R.id.refund_type, "field 'refundType'");
        view = finder.findRequiredView(source, R.id.refund_price, "field 'refundPrice'");
        target.refundPrice = finder.castView(view, R.id.refund_price, "field 'refundPrice'");
        view = finder.findRequiredView(source, R.id.recipient_name, "field 'recipientName'");
        target.recipientName = finder.castView(view, R.id.recipient_name, "field 'recipientName'");
        view = finder.findRequiredView(source, R.id.recipient_phone, "field 'recipientPhone'");
        target.recipientPhone = finder.castView(view, R.id.recipient_phone, "field 'recipientPhone'");
        view = finder.findRequiredView(source, R.id.recipient_address, "field 'recipientAddress'");
        target.recipientAddress = finder.castView(view, R.id.recipient_address, "field 'recipientAddress'");
        view = finder.findRequiredView(source, R.id.add_recipients, "field 'addRecipients' and method 'addRecipients'");
        target.addRecipients = finder.castView(view, R.id.add_recipients, "field 'addRecipients'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been dispatched, so a quick double tap does not call the target method twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.addRecipients();
            }
        });
        view = finder.findRequiredView(source, R.id.accept_apply, "field 'acceptApply' and method 'acceptApply'");
        target.acceptApply = finder.castView(view, R.id.accept_apply, "field 'acceptApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.acceptApply();
            }
        });
        // recipient_layout is both kept as a field, so the activity can show or hide it, and given
        // the same addRecipients handler as add_recipients. This lets the seller change an address
        // that is already bound.
        view = finder.findRequiredView(source, R.id.recipient_layout, "field 'recipientLayout' and method 'addRecipients'");
        target.recipientLayout = finder.castView(view, R.id.recipient_layout, "field 'recipientLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.addRecipients();
            }
        });
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        // back_button is bound only for its click and has no field, which is why reset has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onBackPressed();
            }
        });
    }

    /**
     * reset drops the references to the nine bound views so the activity's fields no longer point
     * at them. Listeners already set on the views are not touched here.
     */
    @Override public void reset(T target) {
        target.refundType = null;
        target.refundPrice = null;
        target.recipientName = null;
        target.recipientPhone = null;
        target.recipientAddress = null;
        target.addRecipients = null;
        target.acceptApply = null;
        target.recipientLayout = null;
        target.loadingLayout = null;
    }
}
