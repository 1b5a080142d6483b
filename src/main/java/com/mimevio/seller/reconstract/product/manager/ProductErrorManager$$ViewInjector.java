/*
 * Binds the views that ProductErrorManager reads into its fields, and clears them again. inject
 * looks up each view by resource id in source through the ButterKnife Finder and casts it to the
 * field's declared type. reset sets the same seventeen fields back to null. ProductErrorManager's
 * constructor calls ButterKnife.inject with itself and its Activity, and ButterKnife routes that
 * call to this injector, so every field is set before initView attaches listeners.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductErrorManager$$ViewInjector<T extends ProductErrorManager> implements ButterKnife.Injector<T> {
    /**
     * Each lookup uses findRequiredView, so a layout that lacks any of these ids makes injection
     * fail rather than leave a null field. The string argument names the field for that failure
     * message. source is the object handed to ButterKnife.inject, here the Activity.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // contentGroup is declared as a plain View, so it is assigned without castView.
        // ProductErrorManager later searches it by tag to find every tip view.
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentGroup'");
        target.contentGroup = view;
        // castView checks the found view against the field type. A view whose class doesn't match
        // the field, for example a plain TextView where a FilterEditText is declared, fails here
        // with the id and field name in the message.
        view = finder.findRequiredView(source, R.id.product_name_view, "field 'productNameView'");
        target.productNameView = finder.castView(view, R.id.product_name_view, "field 'productNameView'");
        view = finder.findRequiredView(source, R.id.single_sku_setting, "field 'singleSkuSetting'");
        target.singleSkuSetting = finder.castView(view, R.id.single_sku_setting, "field 'singleSkuSetting'");
        view = finder.findRequiredView(source, R.id.multi_sku_setting, "field 'multiSkuSetting'");
        target.multiSkuSetting = finder.castView(view, R.id.multi_sku_setting, "field 'multiSkuSetting'");
        view = finder.findRequiredView(source, R.id.brand_name_view, "field 'brandView'");
        target.brandView = finder.castView(view, R.id.brand_name_view, "field 'brandView'");
        view = finder.findRequiredView(source, R.id.category_name_view, "field 'categoryView'");
        target.categoryView = finder.castView(view, R.id.category_name_view, "field 'categoryView'");
        view = finder.findRequiredView(source, R.id.fill_desc_state_view, "field 'descStateView'");
        target.descStateView = finder.castView(view, R.id.fill_desc_state_view, "field 'descStateView'");
        view = finder.findRequiredView(source, R.id.price_text_view, "field 'priceTextView'");
        target.priceTextView = finder.castView(view, R.id.price_text_view, "field 'priceTextView'");
        view = finder.findRequiredView(source, R.id.sku_state_view, "field 'skuStateView'");
        target.skuStateView = finder.castView(view, R.id.sku_state_view, "field 'skuStateView'");
        view = finder.findRequiredView(source, R.id.delivery_text_view, "field 'deliveryTextView'");
        target.deliveryTextView = finder.castView(view, R.id.delivery_text_view, "field 'deliveryTextView'");
        view = finder.findRequiredView(source, R.id.price_disparities_value, "field 'priceValueDisparities'");
        target.priceValueDisparities = finder.castView(view, R.id.price_disparities_value, "field 'priceValueDisparities'");
        view = finder.findRequiredView(source, R.id.timing_putaway_date_view, "field 'timingPutawayDateView'");
        target.timingPutawayDateView = finder.castView(view, R.id.timing_putaway_date_view, "field 'timingPutawayDateView'");
        view = finder.findRequiredView(source, R.id.timing_putaway_check_view, "field 'timingPutawayCheckView'");
        target.timingPutawayCheckView = finder.castView(view, R.id.timing_putaway_check_view, "field 'timingPutawayCheckView'");
        view = finder.findRequiredView(source, R.id.multi_logistics_check_view, "field 'multiLogicCheckView'");
        target.multiLogicCheckView = finder.castView(view, R.id.multi_logistics_check_view, "field 'multiLogicCheckView'");
        // freight_layout and beihai_freight_layout are containers. ProductErrorManager looks up a
        // freight_text_view inside each one, so both containers must exist in the layout.
        view = finder.findRequiredView(source, R.id.freight_layout, "field 'freightLayout'");
        target.freightLayout = finder.castView(view, R.id.freight_layout, "field 'freightLayout'");
        view = finder.findRequiredView(source, R.id.beihai_freight_layout, "field 'beihaiFreightLayout'");
        target.beihaiFreightLayout = finder.castView(view, R.id.beihai_freight_layout, "field 'beihaiFreightLayout'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    }

    /**
     * Undoes inject field by field. The views themselves, and any listeners already attached to
     * them, are left untouched.
     */
    @Override public void reset(T target) {
        target.contentGroup = null;
        target.productNameView = null;
        target.singleSkuSetting = null;
        target.multiSkuSetting = null;
        target.brandView = null;
        target.categoryView = null;
        target.descStateView = null;
        target.priceTextView = null;
        target.skuStateView = null;
        target.deliveryTextView = null;
        target.priceValueDisparities = null;
        target.timingPutawayDateView = null;
        target.timingPutawayCheckView = null;
        target.multiLogicCheckView = null;
        target.freightLayout = null;
        target.beihaiFreightLayout = null;
        target.scrollView = null;
    }
}
