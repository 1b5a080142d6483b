/*
 * Binds the four view fields and three click handlers of UpdateServiceTemplateActivity from a view
 * source through ButterKnife's Finder, and clears those fields again on reset. inject looks up
 * each required view by id, casts it into the matching field of the target, and gives each button
 * a DebouncingOnClickListener that calls the target's confirm, upload or back method. reset nulls
 * only the view fields, so the click listeners stay attached to the views.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class UpdateServiceTemplateActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.product.ui.UpdateServiceTemplateActivity> implements ButterKnife.Injector<T> {
    /**
     * The order of lookups does not matter, but each id must exist in the inflated layout because
     * every lookup is a required one.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message built from the description string when the id is
        // missing, so a layout without this view stops injection here.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.template_name, "field 'templateName'");
        target.templateName = finder.castView(view, R.id.template_name, "field 'templateName'");
        view = finder.findRequiredView(source, R.id.pic_list, "field 'picList'");
        target.picList = finder.castView(view, R.id.pic_list, "field 'picList'");
        view = finder.findRequiredView(source, R.id.template_des, "field 'templateDes'");
        target.templateDes = finder.castView(view, R.id.template_des, "field 'templateDes'");
        view = finder.findRequiredView(source, R.id.confirm_button, "method 'confirmModify'");
        // The debouncing listener ignores a repeat tap that arrives before the first one is
        // handled, so a quick double tap reaches confirmModify once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                  @Override public void doClick(
                      android.view.View p0
                  ) {
                    target.confirmModify();
                  }
                });
        view = finder.findRequiredView(source, R.id.upload_button, "method 'uploadImage'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                  @Override public void doClick(
                      android.view.View p0
                  ) {
                    target.uploadImage();
                  }
                });
        view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                  @Override public void doClick(
                      android.view.View p0
                  ) {
                    target.onBackPressed();
                  }
                });
    }

    /**
     * Drops the view references so the target no longer holds views after unbinding; the buttons
     * have no fields and need no clearing.
     */
    @Override public void reset(T target) {
        target.title = null;
        target.templateName = null;
        target.picList = null;
        target.templateDes = null;
    }
}
