/*
 * Binds TipOffSellerActivity's six form views into fields and hooks up its interactions. These are
 * a click on the type row, an item click and a long click on the picture grid, and clicks on the
 * confirm, example, link-help and back buttons. Each view is looked up as required and cast to its
 * field's type, while click-only buttons get a listener but no field. reset nulls the six fields
 * and leaves the listeners attached.
 */
package com.mimevio.seller.ui.setting.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.widgets.UnScrollGridView;

public class TipOffSellerActivity$$ViewInjector<T extends TipOffSellerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The type row is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.select_type, "field 'selectType' and method 'setSelectType'");
    target.selectType = finder.castView(view, R.id.select_type, "field 'selectType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setSelectType();
        }
      });
    view = finder.findRequiredView(source, R.id.product_link, "field 'productLink'");
    target.productLink = finder.castView(view, R.id.product_link, "field 'productLink'");
    // The picture grid gets two listeners from one lookup: item clicks go to addOrBrowserImage and
    // long clicks go to showDeleteDialog.
    view = finder.findRequiredView(source, R.id.pictures, "field 'pictures', method 'addOrBrowserImage', and method 'showDeleteDialog'");
    target.pictures = finder.castView(view, R.id.pictures, "field 'pictures'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.addOrBrowserImage(p0, p1, p2, p3);
        }
      });
    ((AdapterView<?>) view).setOnItemLongClickListener(
      new AdapterView.OnItemLongClickListener() {
        @Override public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
          // The boolean from showDeleteDialog goes back to the grid, which uses it to decide
          // whether the long click counts as consumed.
          return target.showDeleteDialog(p0, p1, p2, p3);
        }
      });
    // picNum and tipOffReasonCount are plain text views that the activity rewrites as counters.
    view = finder.findRequiredView(source, R.id.pic_num, "field 'picNum'");
    target.picNum = finder.castView(view, R.id.pic_num, "field 'picNum'");
    view = finder.findRequiredView(source, R.id.tip_off_reason, "field 'tipOffReason'");
    target.tipOffReason = finder.castView(view, R.id.tip_off_reason, "field 'tipOffReason'");
    view = finder.findRequiredView(source, R.id.tip_off_reason_count, "field 'tipOffReasonCount'");
    target.tipOffReasonCount = finder.castView(view, R.id.tip_off_reason_count, "field 'tipOffReasonCount'");
    // Confirm, example and link-help buttons forward to submit, simpleCase and productLinkTip
    // through debounced listeners, so a fast double tap triggers each action once.
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.submit();
        }
      });
    view = finder.findRequiredView(source, R.id.simple_case, "method 'simpleCase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.simpleCase();
        }
      });
    view = finder.findRequiredView(source, R.id.get_product_link_tip, "method 'productLinkTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.productLinkTip();
        }
      });
    // Back goes through the same debounced path to the activity's onBackPressed override.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Only the fields are cleared; the grid and buttons keep their listeners.
   */
  @Override public void reset(T target) {
    target.selectType = null;
    target.productLink = null;
    target.pictures = null;
    target.picNum = null;
    target.tipOffReason = null;
    target.tipOffReasonCount = null;
  }
}
