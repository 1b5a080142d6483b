/*
 * Binds the views of a multi-logistics pricing and delivery screen to the matching fields of a
 * MultiLogisticsProduct target and wires three of those views to target handler methods. inject
 * looks up each view by resource ID in the source, casts it to the field's declared type and
 * stores it on the target. For the price-difference field it adds a focus listener, and for the
 * multi-logistics checkbox and the two delivery checkboxes it adds touch listeners, each
 * forwarding straight to a target method. reset undoes the field assignments by nulling every
 * bound field.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.ProductFreightView;

/**
 * The type parameter lets this binder serve MultiLogisticsProduct or any subclass; it writes the
 * target's package-level fields directly, so the fields must stay non-private.
 */
public class MultiLogisticsProduct$$ViewInjector<T extends MultiLogisticsProduct> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent from the source hierarchy, and the quoted
    // description is used in that failure message to name the field that could not be bound.
    view = finder.findRequiredView(source, R.id.price_text_view, "field 'productPriceView'");
    // castView checks the found view against the field's type, so a layout that uses a different
    // widget class under this ID fails here rather than at first use.
    target.productPriceView = (EditText) finder.castView(view, R.id.price_text_view, "field 'productPriceView'");
    view = finder.findRequiredView(source, R.id.vip_price_text_view, "field 'vipPriceView'");
    target.vipPriceView = (EditText) finder.castView(view, R.id.vip_price_text_view, "field 'vipPriceView'");
    view = finder.findRequiredView(source, R.id.custom_price_text_view, "field 'customPriceView'");
    target.customPriceView = (EditText) finder.castView(view, R.id.custom_price_text_view, "field 'customPriceView'");
    view = finder.findRequiredView(source, R.id.price_disparities, "field 'priceDisparities'");
    target.priceDisparities = (TextView) finder.castView(view, R.id.price_disparities, "field 'priceDisparities'");
    view = finder.findRequiredView(source, R.id.vip_price_disparities, "field 'vipPriceDisparities'");
    target.vipPriceDisparities = (TextView) finder.castView(view, R.id.vip_price_disparities, "field 'vipPriceDisparities'");
    view = finder.findRequiredView(source, R.id.custom_price_disparities, "field 'customPriceDisparities'");
    target.customPriceDisparities = (TextView) finder.castView(view, R.id.custom_price_disparities, "field 'customPriceDisparities'");
    // The description names both the field and the handler method because this one view also gets
    // a listener below.
    view = finder.findRequiredView(source, R.id.price_disparities_value, "field 'priceValueDisparities' and method 'checkPriceDisparities'");
    target.priceValueDisparities = (EditText) finder.castView(view, R.id.price_disparities_value, "field 'priceValueDisparities'");
    ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(
          android.view.View p0,
          boolean p1) {
        // Focus changes in both directions are forwarded; the target itself decides to act only on
        // focus loss.
        target.checkPriceDisparities(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.delivery_text_view, "field 'deliveryTextView'");
    target.deliveryTextView = (TextView) finder.castView(view, R.id.delivery_text_view, "field 'deliveryTextView'");
    view = finder.findRequiredView(source, R.id.delivery_error_label_view, "field 'deliveryErrorlabelView'");
    target.deliveryErrorlabelView = (TextView) finder.castView(view, R.id.delivery_error_label_view, "field 'deliveryErrorlabelView'");
    view = finder.findRequiredView(source, R.id.multi_logistics_layout, "field 'multiLogisticsLayout'");
    target.multiLogisticsLayout = (LinearLayout) finder.castView(view, R.id.multi_logistics_layout, "field 'multiLogisticsLayout'");
    view = finder.findRequiredView(source, R.id.multi_logistics_check_view, "field 'multiLogisticsCheckView' and method 'onSettingChanged'");
    target.multiLogisticsCheckView = (CheckBox) finder.castView(view, R.id.multi_logistics_check_view, "field 'multiLogisticsCheckView'");
    ((View) view).setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(
          android.view.View p0,
          android.view.MotionEvent p1) {
        return target.onSettingChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.multi_logistics_detail, "field 'multiLogisticsDetail'");
    target.multiLogisticsDetail = (LinearLayout) finder.castView(view, R.id.multi_logistics_detail, "field 'multiLogisticsDetail'");
    view = finder.findRequiredView(source, R.id.package_delivery_cb, "field 'packageDeliveryCb' and method 'onDeliverCheckedChanged'");
    target.packageDeliveryCb = (CheckBox) finder.castView(view, R.id.package_delivery_cb, "field 'packageDeliveryCb'");
    ((View) view).setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(
          android.view.View p0,
          android.view.MotionEvent p1) {
        return target.onDeliverCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.third_party_delivery_cb, "field 'thirdPartyDeliveryCb' and method 'onDeliverCheckedChanged'");
    target.thirdPartyDeliveryCb = (CheckBox) finder.castView(view, R.id.third_party_delivery_cb, "field 'thirdPartyDeliveryCb'");
    ((View) view).setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(
          android.view.View p0,
          android.view.MotionEvent p1) {
        return target.onDeliverCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.multi_sku_setting, "field 'multiSkuSetting'");
    target.multiSkuSetting = (CheckBox) finder.castView(view, R.id.multi_sku_setting, "field 'multiSkuSetting'");
    view = finder.findRequiredView(source, R.id.multi_logistics_tips, "field 'multiLogisticsTipsView'");
    target.multiLogisticsTipsView = (TextView) finder.castView(view, R.id.multi_logistics_tips, "field 'multiLogisticsTipsView'");
    view = finder.findRequiredView(source, R.id.multi_logistics_setting_info_view, "field 'multiLogisticsSettingInfo'");
    target.multiLogisticsSettingInfo = (TextView) finder.castView(view, R.id.multi_logistics_setting_info_view, "field 'multiLogisticsSettingInfo'");
    // The freight view is bound like the others but gets no listener.
    view = finder.findRequiredView(source, R.id.ProductFreightView, "field 'productFreightView'");
    target.productFreightView = (ProductFreightView) finder.castView(view, R.id.ProductFreightView, "field 'productFreightView'");
  }

  /**
   * Only the field references are nulled here; the listeners attached in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.productPriceView = null;
    target.vipPriceView = null;
    target.customPriceView = null;
    target.priceDisparities = null;
    target.vipPriceDisparities = null;
    target.customPriceDisparities = null;
    target.priceValueDisparities = null;
    target.deliveryTextView = null;
    target.deliveryErrorlabelView = null;
    target.multiLogisticsLayout = null;
    target.multiLogisticsCheckView = null;
    target.multiLogisticsDetail = null;
    target.packageDeliveryCb = null;
    target.thirdPartyDeliveryCb = null;
    target.multiSkuSetting = null;
    target.multiLogisticsTipsView = null;
    target.multiLogisticsSettingInfo = null;
    target.productFreightView = null;
  }
}
