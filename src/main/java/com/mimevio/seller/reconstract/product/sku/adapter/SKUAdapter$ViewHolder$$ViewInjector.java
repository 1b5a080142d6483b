/*
 * Connects each view field of SKUAdapter.ViewHolder to the view with the matching id inside the
 * given source, and wires three tip icons to the holder's showPriceTip method. inject looks up
 * every view with findRequiredView, which throws an exception naming the field when the id is
 * absent, so the row layout must contain all listed ids. castView then converts the found view to
 * the field's declared type. reset clears the same fields back to null so the holder stops
 * referencing the views, while the click listeners set on the tip icons stay on those views.
 */
package com.mimevio.seller.reconstract.product.sku.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

/**
 * Generic over T so one injector serves ViewHolder or any subclass of it; the Finder passed in
 * decides how source is searched for each id.
 */
public class SKUAdapter$ViewHolder$$ViewInjector<T extends SKUAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    /**
     * Binds in field order, so a missing id fails at the first absent view, leaving earlier fields
     * already set and later ones untouched. The description string passed with each lookup is the
     * text used in that failure message.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView never hands back null, so once inject returns normally every field
        // below is set.
        view = finder.findRequiredView(source, R.id.sku_name_view, "field 'skuNameView'");
        target.skuNameView = finder.castView(view, R.id.sku_name_view, "field 'skuNameView'");
        view = finder.findRequiredView(source, R.id.prohibit_sku_switch, "field 'prohibitSwitchView'");
        target.prohibitSwitchView = finder.castView(view, R.id.prohibit_sku_switch, "field 'prohibitSwitchView'");
        view = finder.findRequiredView(source, R.id.price_text_view, "field 'skuPriceView'");
        target.skuPriceView = finder.castView(view, R.id.price_text_view, "field 'skuPriceView'");
        view = finder.findRequiredView(source, R.id.stock_count_view, "field 'skuStockView'");
        target.skuStockView = finder.castView(view, R.id.stock_count_view, "field 'skuStockView'");
        view = finder.findRequiredView(source, R.id.custom_price_text_view, "field 'privilegePriceView'");
        target.privilegePriceView = finder.castView(view, R.id.custom_price_text_view, "field 'privilegePriceView'");
        view = finder.findRequiredView(source, R.id.vip_price_text_view, "field 'vipPriceView'");
        target.vipPriceView = finder.castView(view, R.id.vip_price_text_view, "field 'vipPriceView'");
        view = finder.findRequiredView(source, R.id.weight_text_view, "field 'weightTextView'");
        target.weightTextView = finder.castView(view, R.id.weight_text_view, "field 'weightTextView'");
        // The detail layout, scan icon and reserve layout are declared as plain View in the
        // holder, so the found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.sku_detail_layout, "field 'skuDetailLayout'");
        target.skuDetailLayout = view;
        view = finder.findRequiredView(source, R.id.scan_product_number_icon, "field 'scanProductNumberView'");
        target.scanProductNumberView = view;
        view = finder.findRequiredView(source, R.id.product_number_view, "field 'productNumberView'");
        target.productNumberView = finder.castView(view, R.id.product_number_view, "field 'productNumberView'");
        view = finder.findRequiredView(source, R.id.reserve_layout, "field 'reserveLayout'");
        target.reserveLayout = view;
        view = finder.findRequiredView(source, R.id.resever_sku_switch, "field 'reserveSkuSwitch'");
        target.reserveSkuSwitch = finder.castView(view, R.id.resever_sku_switch, "field 'reserveSkuSwitch'");
        view = finder.findRequiredView(source, R.id.price_error_label_view, "field 'priceTipView'");
        target.priceTipView = finder.castView(view, R.id.price_error_label_view, "field 'priceTipView'");
        view = finder.findRequiredView(source, R.id.stock_error_label_view, "field 'stockTipView'");
        target.stockTipView = finder.castView(view, R.id.stock_error_label_view, "field 'stockTipView'");
        view = finder.findRequiredView(source, R.id.price_disparities_tips, "field 'priceDisparitiesTipsView'");
        target.priceDisparitiesTipsView = finder.castView(view, R.id.price_disparities_tips, "field 'priceDisparitiesTipsView'");
        view = finder.findRequiredView(source, R.id.beihai_delivery, "field 'beihaiDeliveryView'");
        target.beihaiDeliveryView = finder.castView(view, R.id.beihai_delivery, "field 'beihaiDeliveryView'");
        view = finder.findRequiredView(source, R.id.third_party_delivery, "field 'thirdPartyDeliveryView'");
        target.thirdPartyDeliveryView = finder.castView(view, R.id.third_party_delivery, "field 'thirdPartyDeliveryView'");
        view = finder.findRequiredView(source, R.id.multi_logistics_ll, "field 'multiLogisticsLayout'");
        target.multiLogisticsLayout = finder.castView(view, R.id.multi_logistics_ll, "field 'multiLogisticsLayout'");
        view = finder.findRequiredView(source, R.id.price_disparities, "field 'priceDisparities'");
        target.priceDisparities = finder.castView(view, R.id.price_disparities, "field 'priceDisparities'");
        view = finder.findRequiredView(source, R.id.vip_price_disparities, "field 'vipPriceDisparities'");
        target.vipPriceDisparities = finder.castView(view, R.id.vip_price_disparities, "field 'vipPriceDisparities'");
        view = finder.findRequiredView(source, R.id.custom_price_disparities, "field 'customDisparities'");
        target.customDisparities = finder.castView(view, R.id.custom_price_disparities, "field 'customDisparities'");
        view = finder.findRequiredView(source, R.id.suit_rl, "field 'suitRl'");
        target.suitRl = finder.castView(view, R.id.suit_rl, "field 'suitRl'");
        // The three tip icons are looked up only to attach click handlers; no holder field keeps
        // them, which is why reset does not mention them.
        view = finder.findRequiredView(source, R.id.product_price_tip, "method 'showPriceTip'");
        // Each icon gets its own debouncing listener that passes the clicked view to showPriceTip,
        // so that method can tell the three icons apart by id and show the matching tip.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.showPriceTip(p0);
                    }
                });
        // Same wiring as the product price icon, here for the VIP price icon.
        view = finder.findRequiredView(source, R.id.vip_price_tip_view, "method 'showPriceTip'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.showPriceTip(p0);
                    }
                });
        // Same wiring again, for the new-guest price icon.
        view = finder.findRequiredView(source, R.id.custom_price_tip_view, "method 'showPriceTip'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.showPriceTip(p0);
                    }
                });
    }

    /**
     * Nulls exactly the fields that inject assigns, in the same order. It leaves the click
     * listeners on the tip icons, which stay until those views are dropped.
     */
    @Override public void reset(T target) {
        target.skuNameView = null;
        target.prohibitSwitchView = null;
        target.skuPriceView = null;
        target.skuStockView = null;
        target.privilegePriceView = null;
        target.vipPriceView = null;
        target.weightTextView = null;
        target.skuDetailLayout = null;
        target.scanProductNumberView = null;
        target.productNumberView = null;
        target.reserveLayout = null;
        target.reserveSkuSwitch = null;
        target.priceTipView = null;
        target.stockTipView = null;
        target.priceDisparitiesTipsView = null;
        target.beihaiDeliveryView = null;
        target.thirdPartyDeliveryView = null;
        target.multiLogisticsLayout = null;
        target.priceDisparities = null;
        target.vipPriceDisparities = null;
        target.customDisparities = null;
        target.suitRl = null;
    }
}
