/*
 * Connects each widget field of a SaleAdapter.ViewHolder to its view in a row layout through
 * ButterKnife's Finder, and clears those fields again. inject looks up all seventeen ids with
 * findRequiredView, which fails with the given field description when an id is absent. It then
 * uses castView for fields typed as ImageView or TextView. reset sets the same seventeen fields
 * back to null. ButterKnife.inject, called from the holder's constructor, is the call that leads
 * into inject.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * The bound T extends SaleAdapter.ViewHolder lets inject assign the holder's package-private
 * fields directly, which works only because this class sits in the same package.
 */
public class SaleAdapter$ViewHolder$$ViewInjector<T extends SaleAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // titleView and bottomView are declared as plain View, so they are assigned without
        // castView, while every other field goes through a cast.
        view = finder.findRequiredView(source, R.id.sale_item_title_view, "field 'titleView'");
        target.titleView = view;
        view = finder.findRequiredView(source, R.id.sale_item_arrow, "field 'arrow'");
        // castView is given the id and the field description again, so a widget whose type does
        // not match the field fails with an error that names the field.
        target.arrow = finder.castView(view, R.id.sale_item_arrow, "field 'arrow'");
        view = finder.findRequiredView(source, R.id.item_bottom_view, "field 'bottomView'");
        target.bottomView = view;
        view = finder.findRequiredView(source, R.id.item_type_name, "field 'typeName'");
        target.typeName = finder.castView(view, R.id.item_type_name, "field 'typeName'");
        view = finder.findRequiredView(source, R.id.item_date, "field 'itemDate'");
        target.itemDate = finder.castView(view, R.id.item_date, "field 'itemDate'");
        view = finder.findRequiredView(source, R.id.item_sales, "field 'itemSales'");
        target.itemSales = finder.castView(view, R.id.item_sales, "field 'itemSales'");
        view = finder.findRequiredView(source, R.id.item_wait_pay, "field 'itemWaitPay'");
        target.itemWaitPay = finder.castView(view, R.id.item_wait_pay, "field 'itemWaitPay'");
        view = finder.findRequiredView(source, R.id.spree_wait_pay, "field 'spreeWaitPay'");
        target.spreeWaitPay = finder.castView(view, R.id.spree_wait_pay, "field 'spreeWaitPay'");
        view = finder.findRequiredView(source, R.id.spot_wait_pay, "field 'spotWaitPay'");
        target.spotWaitPay = finder.castView(view, R.id.spot_wait_pay, "field 'spotWaitPay'");
        view = finder.findRequiredView(source, R.id.item_party_sale, "field 'itemPartySale'");
        target.itemPartySale = finder.castView(view, R.id.item_party_sale, "field 'itemPartySale'");
        // The id and field name keep the spelling "bargin", and it must match the R id and the
        // ViewHolder field exactly.
        view = finder.findRequiredView(source, R.id.item_party_bargin, "field 'itemPartyBargin'");
        target.itemPartyBargin = finder.castView(view, R.id.item_party_bargin, "field 'itemPartyBargin'");
        view = finder.findRequiredView(source, R.id.item_full_pay, "field 'itemFullPay'");
        target.itemFullPay = finder.castView(view, R.id.item_full_pay, "field 'itemFullPay'");
        view = finder.findRequiredView(source, R.id.spree_full_pay, "field 'spreeFullPay'");
        target.spreeFullPay = finder.castView(view, R.id.spree_full_pay, "field 'spreeFullPay'");
        view = finder.findRequiredView(source, R.id.spot_full_pay, "field 'spotFullPay'");
        target.spotFullPay = finder.castView(view, R.id.spot_full_pay, "field 'spotFullPay'");
        view = finder.findRequiredView(source, R.id.item_cancel_pay, "field 'itemCancelPay'");
        target.itemCancelPay = finder.castView(view, R.id.item_cancel_pay, "field 'itemCancelPay'");
        view = finder.findRequiredView(source, R.id.spree_cancel_pay, "field 'spreeCancelPay'");
        target.spreeCancelPay = finder.castView(view, R.id.spree_cancel_pay, "field 'spreeCancelPay'");
        view = finder.findRequiredView(source, R.id.spot_cancel_pay, "field 'spotCancelPay'");
        target.spotCancelPay = finder.castView(view, R.id.spot_cancel_pay, "field 'spotCancelPay'");
    }

    @Override
    public void reset(T target) {
        target.titleView = null;
        target.arrow = null;
        target.bottomView = null;
        target.typeName = null;
        target.itemDate = null;
        target.itemSales = null;
        target.itemWaitPay = null;
        target.spreeWaitPay = null;
        target.spotWaitPay = null;
        target.itemPartySale = null;
        target.itemPartyBargin = null;
        target.itemFullPay = null;
        target.spreeFullPay = null;
        target.spotFullPay = null;
        target.itemCancelPay = null;
        target.spreeCancelPay = null;
        target.spotCancelPay = null;
    }
}
