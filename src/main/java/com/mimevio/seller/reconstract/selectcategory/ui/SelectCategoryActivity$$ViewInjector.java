/*
 * Binds the selection screen's six views by id onto its fields, casting each to its field's type
 * and failing if one is missing. The close button and the done button also get click listeners
 * that call goToCreateLivePage and returnToCreateLivePage. The debouncing listener ignores a click
 * that comes right after another, so a quick double tap does not finish or return twice. reset
 * sets every bound field back to null.
 */
package com.mimevio.seller.reconstract.selectcategory.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SelectCategoryActivity$$ViewInjector<T extends SelectCategoryActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_headerbar_container, "field 'rl_headerbar_container'");
    target.rl_headerbar_container = finder.castView(view, R.id.rl_headerbar_container, "field 'rl_headerbar_container'");
    view = finder.findRequiredView(source, R.id.titlebar_close_button, "field 'cancle_IB' and method 'goToCreateLivePage'");
    target.cancle_IB = finder.castView(view, R.id.titlebar_close_button, "field 'cancle_IB'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goToCreateLivePage();
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_title_txt, "field 'title_TV'");
    target.title_TV = finder.castView(view, R.id.titlebar_title_txt, "field 'title_TV'");
    view = finder.findRequiredView(source, R.id.titlebar_menu_finished, "field 'rightBtn_TV' and method 'returnToCreateLivePage'");
    target.rightBtn_TV = finder.castView(view, R.id.titlebar_menu_finished, "field 'rightBtn_TV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.returnToCreateLivePage();
        }
      });
    view = finder.findRequiredView(source, R.id.gv_allKinds, "field 'gv_allKinds'");
    target.gv_allKinds = finder.castView(view, R.id.gv_allKinds, "field 'gv_allKinds'");
    view = finder.findRequiredView(source, R.id.activity_selectkind, "field 'activity_selectkind'");
    // The root layout is stored without a cast because its field is a plain View; initView
    // animates it.
    target.activity_selectkind = view;
  }

  @Override public void reset(T target) {
    target.rl_headerbar_container = null;
    target.cancle_IB = null;
    target.title_TV = null;
    target.rightBtn_TV = null;
    target.gv_allKinds = null;
    target.activity_selectkind = null;
  }
}
