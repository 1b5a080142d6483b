/*
 * Binds every view of the brand-selection screen to its field on the target activity and wires
 * four click handlers, then clears those fields again on reset. inject looks up each id in source
 * through the finder, casts the found view to the field's declared type and stores it. For ids
 * that are also tied to a method, inject installs a debouncing click listener that calls that
 * method on the target. reset nulls the same twenty-six fields, so it must pair with a prior
 * inject on the same target after the layout holding these ids has been set.
 */
package com.mimevio.seller.reconstract.selectbrand.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.ui.view.FixMaxEditText;
import com.tortanix.framework.widget.HorPlainListView;
import com.tortanix.framework.widget.PlainFlowView;

/**
 * The type bound lets any SelectBrandActivity or subclass be the target, so the body can assign
 * the activity's package-private view fields directly.
 */
public class SelectBrandActivity$$ViewInjector<T extends SelectBrandActivity> implements ButterKnife.Injector<T> {
    /**
     * source is the object the finder searches; the activity passes itself via
     * ButterKnife.inject(this). findRequiredView throws with a message built from the description
     * string when an id is absent, so a layout missing any of these ids stops injection instead of
     * leaving a null field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener is attached to the view held at that
        // moment, so reassigning it afterwards does not move the listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_headerbar_container, "field 'rlHeaderBarContainer'");
        // castView checks the found view against the field type; the id and description are passed
        // again so a type mismatch can be reported by field name.
        target.rlHeaderBarContainer = (RelativeLayout) finder.castView(view, R.id.rl_headerbar_container, "field 'rlHeaderBarContainer'");
        // The description names both the field and the method because this one view serves a field
        // binding and a click binding.
        view = (View) finder.findRequiredView(source, R.id.titlebar_close_button, "field 'titlebarCloseButton' and method 'closeActivity'");
        target.titlebarCloseButton = (ImageButton) finder.castView(view, R.id.titlebar_close_button, "field 'titlebarCloseButton'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on close calls
        // closeActivity once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            // target is a final parameter so the anonymous listener can capture it and call back
            // into the activity.
            target.closeActivity();
          }
        });
        view = (View) finder.findRequiredView(source, R.id.titlebar_title_txt, "field 'titlebarTitleTxt'");
        target.titlebarTitleTxt = (TextView) finder.castView(view, R.id.titlebar_title_txt, "field 'titlebarTitleTxt'");
        view = (View) finder.findRequiredView(source, R.id.titlebar_menu_finished, "field 'titlebarMenuFinished' and method 'finished'");
        target.titlebarMenuFinished = (TextView) finder.castView(view, R.id.titlebar_menu_finished, "field 'titlebarMenuFinished'");
        // The finish menu item calls finished, which only returns a result when at least one brand
        // is selected.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.finished();
          }
        });
        view = (View) finder.findRequiredView(source, R.id.select_brand_close_button, "field 'selectBrandCloseButton' and method 'closeActivity'");
        target.selectBrandCloseButton = (ImageButton) finder.castView(view, R.id.select_brand_close_button, "field 'selectBrandCloseButton'");
        // A second close button calls the same closeActivity; initTitle hides this one in
        // multi-select mode and shows it in single-select mode.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.closeActivity();
          }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_selected_brand_content, "field 'llSelectedBrandContent'");
        target.llSelectedBrandContent = (LinearLayout) finder.castView(view, R.id.ll_selected_brand_content, "field 'llSelectedBrandContent'");
        view = (View) finder.findRequiredView(source, R.id.hor_plain_flow_selected_brand_content, "field 'horPlainFlowSelectedBrandContent'");
        // The selected-brands strip is a HorPlainListView; its adapter is attached later in the
        // activity's init.
        target.horPlainFlowSelectedBrandContent = (HorPlainListView) finder.castView(view, R.id.hor_plain_flow_selected_brand_content, "field 'horPlainFlowSelectedBrandContent'");
        view = (View) finder.findRequiredView(source, R.id.et_select_brand_add_brand, "field 'etSelectBrandAddBrand'");
        // The input box is cast to FixMaxEditText so the activity can set its min and max lengths
        // after injection.
        target.etSelectBrandAddBrand = (FixMaxEditText) finder.castView(view, R.id.et_select_brand_add_brand, "field 'etSelectBrandAddBrand'");
        view = (View) finder.findRequiredView(source, R.id.plain_flow_select_brand_history_content, "field 'plainFlowSelectBrandHistoryContent'");
        target.plainFlowSelectBrandHistoryContent = (PlainFlowView) finder.castView(view, R.id.plain_flow_select_brand_history_content, "field 'plainFlowSelectBrandHistoryContent'");
        view = (View) finder.findRequiredView(source, R.id.ll_select_brand_history_container, "field 'llSelectBrandHistoryContainer'");
        target.llSelectBrandHistoryContainer = (LinearLayout) finder.castView(view, R.id.ll_select_brand_history_container, "field 'llSelectBrandHistoryContainer'");
        view = (View) finder.findRequiredView(source, R.id.lv_select_brand_search_matching_content, "field 'lvSelectBrandSearchMatchingContent'");
        target.lvSelectBrandSearchMatchingContent = (ListView) finder.castView(view, R.id.lv_select_brand_search_matching_content, "field 'lvSelectBrandSearchMatchingContent'");
        view = (View) finder.findRequiredView(source, R.id.ll_select_brand_search_container, "field 'llSelectBrandSearchContainer'");
        target.llSelectBrandSearchContainer = (LinearLayout) finder.castView(view, R.id.ll_select_brand_search_container, "field 'llSelectBrandSearchContainer'");
        view = (View) finder.findRequiredView(source, R.id.hsv_select_brand_selected_brand_list, "field 'hsvSelectBrandSelectedBrandList'");
        target.hsvSelectBrandSelectedBrandList = (HorizontalScrollView) finder.castView(view, R.id.hsv_select_brand_selected_brand_list, "field 'hsvSelectBrandSelectedBrandList'");
        view = (View) finder.findRequiredView(source, R.id.rl_select_brand_search_use_new_brand_container, "field 'rlSelectBrandSearchUseNewBrandContainer'");
        target.rlSelectBrandSearchUseNewBrandContainer = (RelativeLayout) finder.castView(view, R.id.rl_select_brand_search_use_new_brand_container, "field 'rlSelectBrandSearchUseNewBrandContainer'");
        // The use-new-brand button is bound both as a field and to useNewBrand; the activity also
        // toggles its visibility and enabled state while the user types.
        view = (View) finder.findRequiredView(source, R.id.tv_select_brand_search_use_new_brand_button, "field 'tvSelectBrandSearchUseNewBrandButton' and method 'useNewBrand'");
        target.tvSelectBrandSearchUseNewBrandButton = (TextView) finder.castView(view, R.id.tv_select_brand_search_use_new_brand_button, "field 'tvSelectBrandSearchUseNewBrandButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.useNewBrand();
          }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_select_brand_search_use_new_brand_content, "field 'tvSelectBrandSearchUseNewBrandContent'");
        target.tvSelectBrandSearchUseNewBrandContent = (TextView) finder.castView(view, R.id.tv_select_brand_search_use_new_brand_content, "field 'tvSelectBrandSearchUseNewBrandContent'");
        view = (View) finder.findRequiredView(source, R.id.ll_select_brand_recommend_container, "field 'llSelectBrandRecommendContainer'");
        target.llSelectBrandRecommendContainer = (LinearLayout) finder.castView(view, R.id.ll_select_brand_recommend_container, "field 'llSelectBrandRecommendContainer'");
        view = (View) finder.findRequiredView(source, R.id.plain_flow_select_brand_recommend_content, "field 'plainFlowSelectBrandRecommendContent'");
        target.plainFlowSelectBrandRecommendContent = (PlainFlowView) finder.castView(view, R.id.plain_flow_select_brand_recommend_content, "field 'plainFlowSelectBrandRecommendContent'");
        view = (View) finder.findRequiredView(source, R.id.sv_selected_recommend_list, "field 'svSelectedRecommendList'");
        target.svSelectedRecommendList = (ScrollView) finder.castView(view, R.id.sv_selected_recommend_list, "field 'svSelectedRecommendList'");
        view = (View) finder.findRequiredView(source, R.id.sv_selected_brand_list, "field 'svSelectedBrandList'");
        target.svSelectedBrandList = (ScrollView) finder.castView(view, R.id.sv_selected_brand_list, "field 'svSelectedBrandList'");
        view = (View) finder.findRequiredView(source, R.id.ll_selected_recommend_empty_container, "field 'llSelectedRecommendEmptyContainer'");
        target.llSelectedRecommendEmptyContainer = (LinearLayout) finder.castView(view, R.id.ll_selected_recommend_empty_container, "field 'llSelectedRecommendEmptyContainer'");
        view = (View) finder.findRequiredView(source, R.id.ll_selected_recommend_error_container, "field 'llSelectedRecommendErrorContainer'");
        target.llSelectedRecommendErrorContainer = (LinearLayout) finder.castView(view, R.id.ll_selected_recommend_error_container, "field 'llSelectedRecommendErrorContainer'");
        // This retry button is bound as a field only; its click listener is attached at run time
        // inside the recommendation failure callback.
        view = (View) finder.findRequiredView(source, R.id.tv_selected_recommend_error_button, "field 'tvSelectedRecommendErrorButton'");
        target.tvSelectedRecommendErrorButton = (TextView) finder.castView(view, R.id.tv_selected_recommend_error_button, "field 'tvSelectedRecommendErrorButton'");
        view = (View) finder.findRequiredView(source, R.id.ll_selected_brand_history_empty_container, "field 'llSelectedBrandHistoryEmptyContainer'");
        target.llSelectedBrandHistoryEmptyContainer = (LinearLayout) finder.castView(view, R.id.ll_selected_brand_history_empty_container, "field 'llSelectedBrandHistoryEmptyContainer'");
        view = (View) finder.findRequiredView(source, R.id.ll_selected_brand_history_error_container, "field 'llSelectedBrandHistoryErrorContainer'");
        target.llSelectedBrandHistoryErrorContainer = (LinearLayout) finder.castView(view, R.id.ll_selected_brand_history_error_container, "field 'llSelectedBrandHistoryErrorContainer'");
        // Bound as a field only as well; the history failure callback attaches its retry listener.
        view = (View) finder.findRequiredView(source, R.id.tv_selected_brand_history_error_button, "field 'tvSelectedBrandHistoryErrorButton'");
        target.tvSelectedBrandHistoryErrorButton = (TextView) finder.castView(view, R.id.tv_selected_brand_history_error_button, "field 'tvSelectedBrandHistoryErrorButton'");
      }

  /**
   * Nulls every field that inject set, in the same order. The click listeners stay on the views
   * themselves because nothing here removes them.
   */
  @Override public void reset(T target) {
    target.rlHeaderBarContainer = null;
    target.titlebarCloseButton = null;
    target.titlebarTitleTxt = null;
    target.titlebarMenuFinished = null;
    target.selectBrandCloseButton = null;
    target.llSelectedBrandContent = null;
    target.horPlainFlowSelectedBrandContent = null;
    target.etSelectBrandAddBrand = null;
    target.plainFlowSelectBrandHistoryContent = null;
    target.llSelectBrandHistoryContainer = null;
    target.lvSelectBrandSearchMatchingContent = null;
    target.llSelectBrandSearchContainer = null;
    target.hsvSelectBrandSelectedBrandList = null;
    target.rlSelectBrandSearchUseNewBrandContainer = null;
    target.tvSelectBrandSearchUseNewBrandButton = null;
    target.tvSelectBrandSearchUseNewBrandContent = null;
    target.llSelectBrandRecommendContainer = null;
    target.plainFlowSelectBrandRecommendContent = null;
    target.svSelectedRecommendList = null;
    target.svSelectedBrandList = null;
    target.llSelectedRecommendEmptyContainer = null;
    target.llSelectedRecommendErrorContainer = null;
    target.tvSelectedRecommendErrorButton = null;
    target.llSelectedBrandHistoryEmptyContainer = null;
    target.llSelectedBrandHistoryErrorContainer = null;
    target.tvSelectedBrandHistoryErrorButton = null;
  }
}
