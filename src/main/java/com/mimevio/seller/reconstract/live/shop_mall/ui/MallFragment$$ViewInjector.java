/*
 * Connects MallFragment's six view fields to the inflated layout and attaches click handlers to
 * the custom-market and close buttons. Every lookup is required, so each of the eight ids must
 * exist in the layout the fragment inflates. reset clears the six fields but leaves the listeners
 * on their views.
 */
package com.mimevio.seller.reconstract.live.shop_mall.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.SearchView;
import com.tortanix.framework.widget.PlainFlowView;

public class MallFragment$$ViewInjector<T extends com.mimevio.seller.reconstract.live.shop_mall.ui.MallFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found by id and cast to its declared type; a widget of another type in the
    // layout fails in castView, which reports the quoted field name.
    view = (View) finder.findRequiredView(source, R.id.search_mall_key_view, "field 'searchMallKeyView'");
    target.searchMallKeyView = (SearchView) finder.castView(view, R.id.search_mall_key_view, "field 'searchMallKeyView'");
    view = (View) finder.findRequiredView(source, R.id.mall_history_flow_view, "field 'mallHistoryFlowView'");
    target.mallHistoryFlowView = (PlainFlowView) finder.castView(view, R.id.mall_history_flow_view, "field 'mallHistoryFlowView'");
    view = (View) finder.findRequiredView(source, R.id.mall_history_loading_view, "field 'mallHistoryLoadingView'");
    target.mallHistoryLoadingView = (LoadingLayout) finder.castView(view, R.id.mall_history_loading_view, "field 'mallHistoryLoadingView'");
    view = (View) finder.findRequiredView(source, R.id.custom_mall_text_view, "field 'customMallTextView'");
    target.customMallTextView = (TextView) finder.castView(view, R.id.custom_mall_text_view, "field 'customMallTextView'");
    view = (View) finder.findRequiredView(source, R.id.matching_mall_list_view, "field 'matchingMallListView'");
    target.matchingMallListView = (ListView) finder.castView(view, R.id.matching_mall_list_view, "field 'matchingMallListView'");
    view = (View) finder.findRequiredView(source, R.id.filter_live_mall_layout, "field 'filterLiveMallLayout'");
    target.filterLiveMallLayout = (LinearLayout) finder.castView(view, R.id.filter_live_mall_layout, "field 'filterLiveMallLayout'");
    // This view is needed only for its click listener, so it is not stored in a field.
    view = (View) finder.findRequiredView(source, R.id.use_custom_mall_view, "method 'useCustomMall'");
    // Debouncing drops a second click that comes before the first has been handled, so a double
    // tap does not run setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.useCustomMall();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.close_button, "method 'onBackPressed'");
    // Sends the click to the fragment's own onBackPressed, which hides the keyboard before
    // finishing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onBackPressed();
      }
    });
  }

  @Override public void reset(T target) {
    target.searchMallKeyView = null;
    target.mallHistoryFlowView = null;
    target.mallHistoryLoadingView = null;
    target.customMallTextView = null;
    target.matchingMallListView = null;
    target.filterLiveMallLayout = null;
  }
}
