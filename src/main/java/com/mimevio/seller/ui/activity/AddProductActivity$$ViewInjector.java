/*
 * Binds the views of the add-product layout to fields of an AddProductActivity target and wires
 * five click handlers through ButterKnife's Injector contract. inject looks up each view by
 * resource ID through the Finder. Every lookup is required, so a missing view throws. Each view is
 * then cast to the field's declared type where needed and assigned straight into the target, which
 * means those fields cannot be private. reset later nulls the stored fields so the target stops
 * holding view references, but it leaves the click listeners attached to their views.
 */
package com.mimevio.seller.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

/**
 * The type parameter is bounded by AddProductActivity rather than fixed to it, so a subclass of
 * the activity can reuse this injector and still get every field and click method declared here.
 */
public class AddProductActivity$$ViewInjector<T extends com.mimevio.seller.ui.activity.AddProductActivity> implements ButterKnife.Injector<T> {
  /**
   * The finder hides where views come from, and source is the object it searches, for example the
   * activity or a root view. Lookups run top to bottom, so if one required view is missing, the
   * fields bound before it stay set and the ones after it are never assigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    // A single scratch variable is reused for every lookup, so each listener must be attached
    // before the next findRequiredView call overwrites it.
    View view;
    // The last argument only describes the binding; ButterKnife puts it into the exception message
    // when the ID is not found in source.
    view = finder.findRequiredView(source, R.id.sv_add_product_scrollView, "field 'sv_add_product_scrollView'");
    // castView casts to the type of the field being assigned, inferred from the assignment; a
    // layout view of the wrong class fails here with this same field description instead of a bare
    // ClassCastException later.
    target.sv_add_product_scrollView = finder.castView(view, R.id.sv_add_product_scrollView, "field 'sv_add_product_scrollView'");
    view = finder.findRequiredView(source, R.id.et_add_product_content, "field 'et_add_product_content'");
    target.et_add_product_content = finder.castView(view, R.id.et_add_product_content, "field 'et_add_product_content'");
    view = finder.findRequiredView(source, R.id.pb_add_product_select_brand, "field 'pb_add_product_select_brand'");
    target.pb_add_product_select_brand = finder.castView(view, R.id.pb_add_product_select_brand, "field 'pb_add_product_select_brand'");
    view = finder.findRequiredView(source, R.id.pb_add_product_select_category, "field 'pb_add_product_select_category'");
    target.pb_add_product_select_category = finder.castView(view, R.id.pb_add_product_select_category, "field 'pb_add_product_select_category'");
    // The price, VIP price and custom price inputs are bound one after another, each followed by
    // its error-tip text where one exists.
    view = finder.findRequiredView(source, R.id.money_et_add_product_price_content, "field 'money_et_add_product_price_content'");
    target.money_et_add_product_price_content = finder.castView(view, R.id.money_et_add_product_price_content, "field 'money_et_add_product_price_content'");
    view = finder.findRequiredView(source, R.id.money_et_add_product_vip_price_content, "field 'money_et_add_product_vip_price_content'");
    target.money_et_add_product_vip_price_content = finder.castView(view, R.id.money_et_add_product_vip_price_content, "field 'money_et_add_product_vip_price_content'");
    // The resource ID and the field name differ here, and the description string follows the field
    // name, so a failure message points at the Java field vipPriceErrorTips_TV rather than the
    // layout ID.
    view = finder.findRequiredView(source, R.id.tv_vip_price_error_tips, "field 'vipPriceErrorTips_TV'");
    target.vipPriceErrorTips_TV = finder.castView(view, R.id.tv_vip_price_error_tips, "field 'vipPriceErrorTips_TV'");
    view = finder.findRequiredView(source, R.id.money_et_add_product_new_custom_price_content, "field 'money_et_add_product_new_custom_price_content'");
    target.money_et_add_product_new_custom_price_content = finder.castView(view, R.id.money_et_add_product_new_custom_price_content, "field 'money_et_add_product_new_custom_price_content'");
    view = finder.findRequiredView(source, R.id.tv_customer_price_error_tips, "field 'customerPriceErrorTips_TV'");
    target.customerPriceErrorTips_TV = finder.castView(view, R.id.tv_customer_price_error_tips, "field 'customerPriceErrorTips_TV'");
    view = finder.findRequiredView(source, R.id.et_add_product_limit_number_content, "field 'et_add_product_limit_number_content'");
    target.et_add_product_limit_number_content = finder.castView(view, R.id.et_add_product_limit_number_content, "field 'et_add_product_limit_number_content'");
    view = finder.findRequiredView(source, R.id.tv_add_product_content_count, "field 'tv_add_product_content_count'");
    target.tv_add_product_content_count = finder.castView(view, R.id.tv_add_product_content_count, "field 'tv_add_product_content_count'");
    // The toggle-style fields from here down to the recommend one are all cast to their own
    // declared types, so changing a widget class in the layout also needs the field type changed.
    view = finder.findRequiredView(source, R.id.tb_add_product_tax, "field 'tb_add_product_tax'");
    target.tb_add_product_tax = finder.castView(view, R.id.tb_add_product_tax, "field 'tb_add_product_tax'");
    view = finder.findRequiredView(source, R.id.tb_add_product_isFreeShipping, "field 'tb_add_product_isFreeShipping'");
    target.tb_add_product_isFreeShipping = finder.castView(view, R.id.tb_add_product_isFreeShipping, "field 'tb_add_product_isFreeShipping'");
    view = finder.findRequiredView(source, R.id.tb_add_product_cut_risk, "field 'tb_add_product_cut_risk'");
    target.tb_add_product_cut_risk = finder.castView(view, R.id.tb_add_product_cut_risk, "field 'tb_add_product_cut_risk'");
    view = finder.findRequiredView(source, R.id.tb_add_product_recommend, "field 'tb_add_product_recommend'");
    target.tb_add_product_recommend = finder.castView(view, R.id.tb_add_product_recommend, "field 'tb_add_product_recommend'");
    view = finder.findRequiredView(source, R.id.tv_add_product_immediate_publish, "field 'tv_add_product_immediate_publish'");
    target.tv_add_product_immediate_publish = finder.castView(view, R.id.tv_add_product_immediate_publish, "field 'tv_add_product_immediate_publish'");
    view = finder.findRequiredView(source, R.id.tv_add_product_wait_putaway, "field 'tv_add_product_wait_putaway'");
    target.tv_add_product_wait_putaway = finder.castView(view, R.id.tv_add_product_wait_putaway, "field 'tv_add_product_wait_putaway'");
    view = finder.findRequiredView(source, R.id.rl_add_product_select_standard_container, "field 'rl_add_product_select_standard_container'");
    // No castView call is made because the assignment compiles as a plain View, meaning the field
    // is declared as View or a supertype; any view class in the layout is accepted for it.
    target.rl_add_product_select_standard_container = view;
    view = finder.findRequiredView(source, R.id.tv_add_product_select_standard_txt, "field 'tv_add_product_select_standard_txt'");
    target.tv_add_product_select_standard_txt = finder.castView(view, R.id.tv_add_product_select_standard_txt, "field 'tv_add_product_select_standard_txt'");
    view = finder.findRequiredView(source, R.id.rl_add_product_select_brand_container, "field 'rl_add_product_select_brand_container'");
    target.rl_add_product_select_brand_container = finder.castView(view, R.id.rl_add_product_select_brand_container, "field 'rl_add_product_select_brand_container'");
    view = finder.findRequiredView(source, R.id.rl_add_product_select_category_container, "field 'rl_add_product_select_category_container'");
    target.rl_add_product_select_category_container = finder.castView(view, R.id.rl_add_product_select_category_container, "field 'rl_add_product_select_category_container'");
    view = finder.findRequiredView(source, R.id.rl_add_product_recommend_container, "field 'rl_add_product_recommend_container'");
    // Like the standard container, this field keeps the raw View, so swapping the layout element
    // for another view class cannot break binding.
    target.rl_add_product_recommend_container = view;
    view = finder.findRequiredView(source, R.id.btn_add_product_decButton, "field 'btn_add_product_decButton'");
    target.btn_add_product_decButton = finder.castView(view, R.id.btn_add_product_decButton, "field 'btn_add_product_decButton'");
    view = finder.findRequiredView(source, R.id.et_add_product_setStockEdit, "field 'et_add_product_setStockEdit'");
    target.et_add_product_setStockEdit = finder.castView(view, R.id.et_add_product_setStockEdit, "field 'et_add_product_setStockEdit'");
    view = finder.findRequiredView(source, R.id.btn_add_product_incButton, "field 'btn_add_product_incButton'");
    target.btn_add_product_incButton = finder.castView(view, R.id.btn_add_product_incButton, "field 'btn_add_product_incButton'");
    view = finder.findRequiredView(source, R.id.ll_add_product_recommend_and_divider, "field 'll_add_product_recommend_and_divider'");
    target.ll_add_product_recommend_and_divider = view;
    view = finder.findRequiredView(source, R.id.tv_add_product_recommend_count_txt, "field 'tv_add_product_recommend_count_txt'");
    target.tv_add_product_recommend_count_txt = finder.castView(view, R.id.tv_add_product_recommend_count_txt, "field 'tv_add_product_recommend_count_txt'");
    // The root layout is bound with a cast, so the layout's root element must be of the custom
    // field type or a subclass of it.
    view = finder.findRequiredView(source, R.id.customLinearLayout_add_product_root_linear, "field 'customLinearLayout_add_product_root_linear'");
    target.customLinearLayout_add_product_root_linear = finder.castView(view, R.id.customLinearLayout_add_product_root_linear, "field 'customLinearLayout_add_product_root_linear'");
    view = finder.findRequiredView(source, R.id.rl_add_product_image_list_container, "field 'rl_add_product_image_list_container'");
    target.rl_add_product_image_list_container = view;
    // This image list is found and cast like any other view; binding only stores the reference and
    // does not attach an adapter or listener.
    view = finder.findRequiredView(source, R.id.hplv_add_product_images, "field 'hplv_add_product_images'");
    target.hplv_add_product_images = finder.castView(view, R.id.hplv_add_product_images, "field 'hplv_add_product_images'");
    view = finder.findRequiredView(source, R.id.tv_add_product_photos_count, "field 'tv_add_product_photos_count'");
    target.tv_add_product_photos_count = finder.castView(view, R.id.tv_add_product_photos_count, "field 'tv_add_product_photos_count'");
    view = finder.findRequiredView(source, R.id.ib_add_product_publish_live_mall_photos, "field 'ib_add_product_publish_live_mall_photos'");
    target.ib_add_product_publish_live_mall_photos = finder.castView(view, R.id.ib_add_product_publish_live_mall_photos, "field 'ib_add_product_publish_live_mall_photos'");
    view = finder.findRequiredView(source, R.id.tv_add_product_photos_tip, "field 'tv_add_product_photos_tip'");
    target.tv_add_product_photos_tip = finder.castView(view, R.id.tv_add_product_photos_tip, "field 'tv_add_product_photos_tip'");
    view = finder.findRequiredView(source, R.id.iv_add_product_publish_picture, "field 'iv_add_product_publish_picture'");
    target.iv_add_product_publish_picture = finder.castView(view, R.id.iv_add_product_publish_picture, "field 'iv_add_product_publish_picture'");
    view = finder.findRequiredView(source, R.id.ib_add_product_price_tip, "field 'ib_add_product_price_tip'");
    target.ib_add_product_price_tip = finder.castView(view, R.id.ib_add_product_price_tip, "field 'ib_add_product_price_tip'");
    view = finder.findRequiredView(source, R.id.rl_add_product_price_tip, "field 'rl_add_product_price_tip'");
    target.rl_add_product_price_tip = finder.castView(view, R.id.rl_add_product_price_tip, "field 'rl_add_product_price_tip'");
    view = finder.findRequiredView(source, R.id.ib_add_product_vip_price_tip, "field 'ib_add_product_vip_price_tip'");
    target.ib_add_product_vip_price_tip = finder.castView(view, R.id.ib_add_product_vip_price_tip, "field 'ib_add_product_vip_price_tip'");
    view = finder.findRequiredView(source, R.id.rl_add_product_vip_price_tip, "field 'rl_add_product_vip_price_tip'");
    target.rl_add_product_vip_price_tip = finder.castView(view, R.id.rl_add_product_vip_price_tip, "field 'rl_add_product_vip_price_tip'");
    view = finder.findRequiredView(source, R.id.ib_add_product_new_custom_price_tip, "field 'ib_add_product_new_custom_price_tip'");
    target.ib_add_product_new_custom_price_tip = finder.castView(view, R.id.ib_add_product_new_custom_price_tip, "field 'ib_add_product_new_custom_price_tip'");
    view = finder.findRequiredView(source, R.id.rl_add_product_new_custom_price_tip, "field 'rl_add_product_new_custom_price_tip'");
    target.rl_add_product_new_custom_price_tip = finder.castView(view, R.id.rl_add_product_new_custom_price_tip, "field 'rl_add_product_new_custom_price_tip'");
    // The ID here belongs to a shared header bar, while the field is named rlTitleBar; the field
    // is kept as a plain View, so no cast is done.
    view = finder.findRequiredView(source, R.id.rl_headerbar_container, "field 'rlTitleBar'");
    target.rlTitleBar = view;
    view = finder.findRequiredView(source, R.id.select_brand_add_product_contain_brand_selected, "field 'selectBrandAddProductContainBrandSelectedView'");
    target.selectBrandAddProductContainBrandSelectedView = finder.castView(view, R.id.select_brand_add_product_contain_brand_selected, "field 'selectBrandAddProductContainBrandSelectedView'");
    view = finder.findRequiredView(source, R.id.select_brand_add_product_contain_category_selected, "field 'selectBrandAddProductContainCategorySelectedView'");
    target.selectBrandAddProductContainCategorySelectedView = finder.castView(view, R.id.select_brand_add_product_contain_category_selected, "field 'selectBrandAddProductContainCategorySelectedView'");
    // The title-bar menu view and the close button below share the header bar, and both must exist
    // in the same layout as the rest of the screen.
    view = finder.findRequiredView(source, R.id.titlebar_menu_gotoactivity, "field 'goToActivity_TV'");
    target.goToActivity_TV = finder.castView(view, R.id.titlebar_menu_gotoactivity, "field 'goToActivity_TV'");
    // The description names both the field and the click method, so a missing view reports that
    // both bindings failed; the cast on the next line uses a field-only description.
    view = finder.findRequiredView(source, R.id.titlebar_close_button, "field 'retrun_IB' and method 'setGoToActivity'");
    target.retrun_IB = finder.castView(view, R.id.titlebar_close_button, "field 'retrun_IB'");
    // The listener is set on view while it still holds the close button; moving this after the
    // next lookup would attach it to the wrong view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been released on the main thread, so a fast double tap calls the target method
        // once.
        @Override public void doClick(
          View p0
        ) {
          // The clicked view p0 is ignored; the target method takes no arguments, so the handler
          // cannot tell which view fired it.
          target.setGoToActivity();
        }
      });
    // This view is both stored in a field and given a click handler, so after reset the listener
    // still points at the target even though the field is null.
    view = finder.findRequiredView(source, R.id.ib_native_sales_return_type_tip, "field 'ib_native_sales_return_type_tip' and method 'openNativeSalesReturn'");
    target.ib_native_sales_return_type_tip = finder.castView(view, R.id.ib_native_sales_return_type_tip, "field 'ib_native_sales_return_type_tip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openNativeSalesReturn();
        }
      });
    // The arrow icon and the text view below are both bound to openNativeSalesReturnType, so
    // tapping either one runs the same action, each through its own listener instance.
    view = finder.findRequiredView(source, R.id.iv_native_sales_return_type_right_arrow_icon, "field 'iv_native_sales_return_type_right_arrow_icon' and method 'openNativeSalesReturnType'");
    target.iv_native_sales_return_type_right_arrow_icon = finder.castView(view, R.id.iv_native_sales_return_type_right_arrow_icon, "field 'iv_native_sales_return_type_right_arrow_icon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openNativeSalesReturnType();
        }
      });
    // This is the second view that opens the sales-return type; removing either binding leaves the
    // other tap target working.
    view = finder.findRequiredView(source, R.id.tv_native_sales_return_type, "field 'tv_native_sales_return_type' and method 'openNativeSalesReturnType'");
    target.tv_native_sales_return_type = finder.castView(view, R.id.tv_native_sales_return_type, "field 'tv_native_sales_return_type'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openNativeSalesReturnType();
        }
      });
    // The delivery chooser is only stored in a field; no listener is set, so any click handling
    // for it lives in the view itself or in the target.
    view = finder.findRequiredView(source, R.id.chooseLiveDeliveryView, "field 'chooseLiveDeliveryView'");
    target.chooseLiveDeliveryView = finder.castView(view, R.id.chooseLiveDeliveryView, "field 'chooseLiveDeliveryView'");
    // tv_add_product_delivery_type_des has no field on the target, only a click method. For that reason reset
    // does not touch it, and its listener stays on the view.
    view = finder.findRequiredView(source, R.id.tv_add_product_delivery_type_des, "method 'openMethodDescribe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // This is the only handler whose view is never kept on the target, so it cannot be
          // reached or detached through a field.
          target.openMethodDescribe();
        }
      });
  }

  /**
   * reset mirrors inject, nulling every field it assigned, so the target stops holding view
   * references after unbinding. It only writes nulls, so calling it twice or on a target whose
   * inject failed partway does no harm, and the listeners set by inject stay on their views.
   */
  @Override public void reset(T target) {
    target.sv_add_product_scrollView = null;
    target.et_add_product_content = null;
    target.pb_add_product_select_brand = null;
    target.pb_add_product_select_category = null;
    target.money_et_add_product_price_content = null;
    target.money_et_add_product_vip_price_content = null;
    target.vipPriceErrorTips_TV = null;
    target.money_et_add_product_new_custom_price_content = null;
    target.customerPriceErrorTips_TV = null;
    target.et_add_product_limit_number_content = null;
    target.tv_add_product_content_count = null;
    target.tb_add_product_tax = null;
    target.tb_add_product_isFreeShipping = null;
    target.tb_add_product_cut_risk = null;
    target.tb_add_product_recommend = null;
    target.tv_add_product_immediate_publish = null;
    target.tv_add_product_wait_putaway = null;
    target.rl_add_product_select_standard_container = null;
    target.tv_add_product_select_standard_txt = null;
    target.rl_add_product_select_brand_container = null;
    target.rl_add_product_select_category_container = null;
    target.rl_add_product_recommend_container = null;
    target.btn_add_product_decButton = null;
    target.et_add_product_setStockEdit = null;
    target.btn_add_product_incButton = null;
    target.ll_add_product_recommend_and_divider = null;
    target.tv_add_product_recommend_count_txt = null;
    target.customLinearLayout_add_product_root_linear = null;
    target.rl_add_product_image_list_container = null;
    target.hplv_add_product_images = null;
    target.tv_add_product_photos_count = null;
    target.ib_add_product_publish_live_mall_photos = null;
    target.tv_add_product_photos_tip = null;
    target.iv_add_product_publish_picture = null;
    target.ib_add_product_price_tip = null;
    target.rl_add_product_price_tip = null;
    target.ib_add_product_vip_price_tip = null;
    target.rl_add_product_vip_price_tip = null;
    target.ib_add_product_new_custom_price_tip = null;
    target.rl_add_product_new_custom_price_tip = null;
    // Nulling rlTitleBar only drops the target's reference; the header bar view itself is not
    // changed.
    target.rlTitleBar = null;
    target.selectBrandAddProductContainBrandSelectedView = null;
    target.selectBrandAddProductContainCategorySelectedView = null;
    target.goToActivity_TV = null;
    // The close button's field is cleared, but its listener still forwards clicks to
    // setGoToActivity on this target as long as the view is alive.
    target.retrun_IB = null;
    target.ib_native_sales_return_type_tip = null;
    target.iv_native_sales_return_type_right_arrow_icon = null;
    target.tv_native_sales_return_type = null;
    // The tv_add_product_delivery_type_des view is left out because inject never stores it in a field.
    target.chooseLiveDeliveryView = null;
  }
}
