/*
 * Binds the thirteen annotated view fields of a freight row holder in ProductFreightTaxView's
 * adapter to views found by id under the row view, and nulls them on reset. Each field is located
 * with findRequiredView, so the row layout must contain every id; a missing one stops injection
 * instead of leaving a gap. Typed fields pass through castView to match their declared class. The
 * divider and the template container are held as plain View and are assigned directly. reset
 * clears exactly the same set of fields.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductFreightTaxView$Adapter$ViewHolder$$ViewInjector<T extends ProductFreightTaxView.Adapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * The source is the inflated row view that the holder's constructor passes to
     * ButterKnife.inject. Lookups are therefore scoped to that one row.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.logis_label_view, "field 'logisLabelView'");
        target.logisLabelView = finder.castView(view, R.id.logis_label_view, "field 'logisLabelView'");
        view = finder.findRequiredView(source, R.id.logis_name_view, "field 'logisNameView'");
        target.logisNameView = finder.castView(view, R.id.logis_name_view, "field 'logisNameView'");
        view = finder.findRequiredView(source, R.id.freight_way_view, "field 'freightWayView'");
        target.freightWayView = finder.castView(view, R.id.freight_way_view, "field 'freightWayView'");
        // lineView is declared as View, so no cast is needed and any view type under this id is
        // accepted.
        view = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
        target.lineView = view;
        // freightTemplateLayout is also a plain View, which is enough for the holder because it
        // only toggles its visibility.
        view = finder.findRequiredView(source, R.id.freight_template_layout, "field 'freightTemplateLayout'");
        target.freightTemplateLayout = view;
        view = finder.findRequiredView(source, R.id.freight_template_label, "field 'freightTemplateLabel'");
        target.freightTemplateLabel = finder.castView(view, R.id.freight_template_label, "field 'freightTemplateLabel'");
        view = finder.findRequiredView(source, R.id.freight_name_view, "field 'freightNameView'");
        target.freightNameView = finder.castView(view, R.id.freight_name_view, "field 'freightNameView'");
        view = finder.findRequiredView(source, R.id.template_name_view, "field 'templateNameView'");
        target.templateNameView = finder.castView(view, R.id.template_name_view, "field 'templateNameView'");
        view = finder.findRequiredView(source, R.id.price_way_view, "field 'priceWayView'");
        target.priceWayView = finder.castView(view, R.id.price_way_view, "field 'priceWayView'");
        view = finder.findRequiredView(source, R.id.first_weight_view, "field 'firstWeightView'");
        target.firstWeightView = finder.castView(view, R.id.first_weight_view, "field 'firstWeightView'");
        view = finder.findRequiredView(source, R.id.first_weight_price_view, "field 'firstWeightPriceView'");
        target.firstWeightPriceView = finder.castView(view, R.id.first_weight_price_view, "field 'firstWeightPriceView'");
        view = finder.findRequiredView(source, R.id.added_weight_view, "field 'addedWeightView'");
        target.addedWeightView = finder.castView(view, R.id.added_weight_view, "field 'addedWeightView'");
        view = finder.findRequiredView(source, R.id.added_weight_price_view, "field 'addedWeightPriceView'");
        target.addedWeightPriceView = finder.castView(view, R.id.added_weight_price_view, "field 'addedWeightPriceView'");
    }

    /**
     * After reset the holder can't bind a row until it is injected again, because bindData writes
     * to these fields without null checks.
     */
    @Override public void reset(T target) {
        target.logisLabelView = null;
        target.logisNameView = null;
        target.freightWayView = null;
        target.lineView = null;
        target.freightTemplateLayout = null;
        target.freightTemplateLabel = null;
        target.freightNameView = null;
        target.templateNameView = null;
        target.priceWayView = null;
        target.firstWeightView = null;
        target.firstWeightPriceView = null;
        target.addedWeightView = null;
        target.addedWeightPriceView = null;
    }
}
