/*
 * Binds the views of a BeautifyActivity layout to its fields and wires two click handlers. inject
 * looks up each required view by id in the source through the Finder, casts it to the field's type
 * and stores it on the target. For tv_go_on and tv_cancel it also installs a debounced listener
 * that forwards the click to continueClick or backClick. reset nulls the seven view fields again,
 * so it belongs after inject for the same target.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.view.BeautifyView;

public class BeautifyActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.ui.activity.BeautifyActivity> implements ButterKnife.Injector<T> {

    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source; the quoted string only
        // names the member in that error message.
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.tv_go_on, "field 'tvGoOn' and method 'continueClick'");
        target.tvGoOn = finder.castView(view, R.id.tv_go_on, "field 'tvGoOn'");
        // The same tv_go_on view gets both the field and the listener; the debouncing base class
        // ignores a second click arriving before it re-enables itself on the main thread.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.continueClick();
            }
          });
        view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
        target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
        view = finder.findRequiredView(source, R.id.vp_gpu, "field 'vpGpu'");
        target.vpGpu = finder.castView(view, R.id.vp_gpu, "field 'vpGpu'");
        view = finder.findRequiredView(source, R.id.drawing_view_container, "field 'drawingViewContainer'");
        target.drawingViewContainer = finder.castView(view, R.id.drawing_view_container, "field 'drawingViewContainer'");
        view = finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
        target.tagLayout = finder.castView(view, R.id.tag_layout, "field 'tagLayout'");
        view = finder.findRequiredView(source, R.id.view_beauty, "field 'viewBeauty'");
        target.viewBeauty = finder.castView(view, R.id.view_beauty, "field 'viewBeauty'");
        // tv_cancel is bound only for its click, so there is no field to assign here or to clear
        // in reset.
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'backClick'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.backClick();
            }
          });
    }

    @Override public void reset(T target) {
      target.tvCount = null;
      target.tvGoOn = null;
      target.topLayout = null;
      target.vpGpu = null;
      target.drawingViewContainer = null;
      target.tagLayout = null;
      target.viewBeauty = null;
    }

}
