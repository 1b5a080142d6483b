/*
 * Binds the layout's views to the matching fields of a SelectMallFragment, wires two of them to
 * click handlers, and later clears those fields again. inject runs when the fragment calls
 * ButterKnife.inject with its inflated layout. It looks up each view by id in source and casts it
 * to the field's type. reset runs from ButterKnife.reset in onDestroyView. Every field set in
 * inject is nulled in reset, so both lists must change together when a view is added or removed.
 */
package com.mimevio.seller.reconstract.selectlivemall.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SelectMallFragment$$ViewInjector<T extends com.mimevio.seller.reconstract.selectlivemall.ui.SelectMallFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required: if the layout lacks an id, findRequiredView fails with the quoted
   * description, which names the field and any method bound to that view. The view variable is
   * reused, so a listener must be attached right after its own lookup and before the next one.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.iv_select_mall_close, "field 'ivSelectMallClose' and method 'closeActivity'");
    target.ivSelectMallClose = finder.castView(view, R.id.iv_select_mall_close, "field 'ivSelectMallClose'");
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the view
    // has run, so a quick double tap on the close icon calls closeActivity once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeActivity();
        }
      });
    // No listener is set here because the fragment attaches its own TextWatcher to this edit field
    // in jumpSearchContainer.
    view = finder.findRequiredView(source, R.id.et_select_mall_add_mall, "field 'etSelectMallAddMall'");
    target.etSelectMallAddMall = finder.castView(view, R.id.et_select_mall_add_mall, "field 'etSelectMallAddMall'");
    view = finder.findRequiredView(source, R.id.plain_flow_select_mall_history_content, "field 'plainFlowSelectMallHistoryContent'");
    target.plainFlowSelectMallHistoryContent = finder.castView(view, R.id.plain_flow_select_mall_history_content, "field 'plainFlowSelectMallHistoryContent'");
    view = finder.findRequiredView(source, R.id.ll_select_mall_history_container, "field 'llSelectMallHistoryContainer'");
    target.llSelectMallHistoryContainer = finder.castView(view, R.id.ll_select_mall_history_container, "field 'llSelectMallHistoryContainer'");
    view = finder.findRequiredView(source, R.id.lv_select_mail_search_matching_content, "field 'lvSelectMailSearchMatchingContent'");
    target.lvSelectMailSearchMatchingContent = finder.castView(view, R.id.lv_select_mail_search_matching_content, "field 'lvSelectMailSearchMatchingContent'");
    view = finder.findRequiredView(source, R.id.ll_select_mall_search_container, "field 'llSelectMallSearchContainer'");
    target.llSelectMallSearchContainer = finder.castView(view, R.id.ll_select_mall_search_container, "field 'llSelectMallSearchContainer'");
    view = finder.findRequiredView(source, R.id.rl_select_mall_search_use_new_address_container, "field 'rlSelectMallSearchUseNewAddressContainer'");
    target.rlSelectMallSearchUseNewAddressContainer = finder.castView(view, R.id.rl_select_mall_search_use_new_address_container, "field 'rlSelectMallSearchUseNewAddressContainer'");
    view = finder.findRequiredView(source, R.id.tv_select_mall_search_use_new_address_button, "field 'tvSelectMallSearchUseNewAddressButton' and method 'useAddressMall'");
    target.tvSelectMallSearchUseNewAddressButton = finder.castView(view, R.id.tv_select_mall_search_use_new_address_button, "field 'tvSelectMallSearchUseNewAddressButton'");
    // The new-address button goes to useAddressMall, which turns the typed text into a new mall
    // item.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.useAddressMall();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_select_mall_search_use_new_address_content, "field 'tvSelectMallSearchUseNewAddressContent'");
    target.tvSelectMallSearchUseNewAddressContent = finder.castView(view, R.id.tv_select_mall_search_use_new_address_content, "field 'tvSelectMallSearchUseNewAddressContent'");
    view = finder.findRequiredView(source, R.id.sv_selected_mall_list, "field 'svSelectedMallList'");
    target.svSelectedMallList = finder.castView(view, R.id.sv_selected_mall_list, "field 'svSelectedMallList'");
    view = finder.findRequiredView(source, R.id.ll_selected_mall_empty_container, "field 'llSelectedMallEmptyContainer'");
    target.llSelectedMallEmptyContainer = finder.castView(view, R.id.ll_selected_mall_empty_container, "field 'llSelectedMallEmptyContainer'");
    view = finder.findRequiredView(source, R.id.ll_selected_mall_error_container, "field 'llSelectedMallErrorContainer'");
    target.llSelectedMallErrorContainer = finder.castView(view, R.id.ll_selected_mall_error_container, "field 'llSelectedMallErrorContainer'");
    // The error button gets its retry listener later, from the fragment's history-load failure
    // callback, not here.
    view = finder.findRequiredView(source, R.id.tv_selected_mall_error_button, "field 'tvSelectedMallErrorButton'");
    target.tvSelectedMallErrorButton = finder.castView(view, R.id.tv_selected_mall_error_button, "field 'tvSelectedMallErrorButton'");
  }

  /**
   * Nulling the fields lets the fragment drop its view references once its view is destroyed. Any
   * code that runs after this, such as a pending delayed search, would see null fields.
   */
  @Override public void reset(T target) {
    target.ivSelectMallClose = null;
    target.etSelectMallAddMall = null;
    target.plainFlowSelectMallHistoryContent = null;
    target.llSelectMallHistoryContainer = null;
    target.lvSelectMailSearchMatchingContent = null;
    target.llSelectMallSearchContainer = null;
    target.rlSelectMallSearchUseNewAddressContainer = null;
    target.tvSelectMallSearchUseNewAddressButton = null;
    target.tvSelectMallSearchUseNewAddressContent = null;
    target.svSelectedMallList = null;
    target.llSelectedMallEmptyContainer = null;
    target.llSelectedMallErrorContainer = null;
    target.tvSelectedMallErrorButton = null;
  }
}
