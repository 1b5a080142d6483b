/*
 * Binds the price-adjustment screen's views into the activity's fields and attaches debounced
 * click listeners. The modify button is stored as a field and also calls modifPrice. The back
 * button only calls onBackPressed. reset clears the eleven stored fields.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FilterEditText;

public class ModifOrderPriceActivity$$ViewInjector<T extends ModifOrderPriceActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click binding, so the view is cast and then given a
    // listener.
    view = finder.findRequiredView(source, R.id.modif_price_button, "field 'modifPriceButton' and method 'modifPrice'");
    target.modifPriceButton = finder.castView(view, R.id.modif_price_button, "field 'modifPriceButton'");
    // The debounced listener keeps a rapid double tap from calling modifPrice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.modifPrice();
      }
    });
    view = finder.findRequiredView(source, R.id.order_rich_text_view, "field 'orderRichTextView'");
    target.orderRichTextView = finder.castView(view, R.id.order_rich_text_view, "field 'orderRichTextView'");
    view = finder.findRequiredView(source, R.id.payable_price_view, "field 'payablePriceView'");
    target.payablePriceView = finder.castView(view, R.id.payable_price_view, "field 'payablePriceView'");
    view = finder.findRequiredView(source, R.id.minus_view, "field 'minusView'");
    target.minusView = finder.castView(view, R.id.minus_view, "field 'minusView'");
    view = finder.findRequiredView(source, R.id.plus_view, "field 'plusView'");
    target.plusView = finder.castView(view, R.id.plus_view, "field 'plusView'");
    view = finder.findRequiredView(source, R.id.diff_type_group, "field 'diffTypeGroup'");
    target.diffTypeGroup = finder.castView(view, R.id.diff_type_group, "field 'diffTypeGroup'");
    view = finder.findRequiredView(source, R.id.diff_amount_view, "field 'diffAmountView'");
    target.diffAmountView = finder.castView(view, R.id.diff_amount_view, "field 'diffAmountView'");
    // The id diff_freight_view fills the freightView field.
    view = finder.findRequiredView(source, R.id.diff_freight_view, "field 'freightView'");
    target.freightView = finder.castView(view, R.id.diff_freight_view, "field 'freightView'");
    view = finder.findRequiredView(source, R.id.modify_price_ll, "field 'modifyPriceLL'");
    target.modifyPriceLL = finder.castView(view, R.id.modify_price_ll, "field 'modifyPriceLL'");
    view = finder.findRequiredView(source, R.id.tips_view, "field 'tipsView'");
    target.tipsView = finder.castView(view, R.id.tips_view, "field 'tipsView'");
    // The generic id title fills titleView.
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    // The back button has a method binding only, so no field is stored and reset does not touch
    // it.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.modifPriceButton = null;
    target.orderRichTextView = null;
    target.payablePriceView = null;
    target.minusView = null;
    target.plusView = null;
    target.diffTypeGroup = null;
    target.diffAmountView = null;
    target.freightView = null;
    target.modifyPriceLL = null;
    target.tipsView = null;
    target.titleView = null;
  }
}
