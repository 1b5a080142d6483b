/*
 * Binds the views of one sale-detail row to the fields of SaleDetailAdapter.ViewHolder, and later
 * clears those fields. ButterKnife calls inject when the holder's constructor runs
 * ButterKnife.inject(this, view). Each step looks up one id under the row view and stores it in
 * the matching field, casting when the field's type is narrower than View. reset sets the same
 * twenty fields back to null, so the holder stops referring to the row's views. The id and field
 * pairs here must stay in step with the @InjectView annotations on the holder.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * The holder's fields are package-private and this class is in the same package, so it can assign
 * them directly. Making those fields private would break every assignment below.
 */
public class SaleDetailAdapter$ViewHolder$$ViewInjector<T extends SaleDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * source is the row view given to the holder's constructor, and the finder resolves each id
     * inside it. The local view is reused for every lookup and only holds the latest result.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the row, and the quoted text names
        // the field in that error. So a renamed layout id fails while the row is being bound, not
        // later as a null field.
        view = finder.findRequiredView(source, R.id.sale_item_title_view, "field 'titleView'");
        // titleView and bottomView are declared as plain View, so they need no cast step.
        target.titleView = view;
        view = finder.findRequiredView(source, R.id.sale_item_arrow, "field 'arrow'");
        // castView casts the view to the field's declared type, here ImageView. A view of another
        // class under this id fails at this point, with the field name in the message.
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
        view = finder.findRequiredView(source, R.id.item_party_sale, "field 'itemPartySale'");
        target.itemPartySale = finder.castView(view, R.id.item_party_sale, "field 'itemPartySale'");
        view = finder.findRequiredView(source, R.id.item_full_pay, "field 'itemFullPay'");
        target.itemFullPay = finder.castView(view, R.id.item_full_pay, "field 'itemFullPay'");
        view = finder.findRequiredView(source, R.id.item_cancel_pay, "field 'itemCancelPay'");
        target.itemCancelPay = finder.castView(view, R.id.item_cancel_pay, "field 'itemCancelPay'");
        view = finder.findRequiredView(source, R.id.item_sales_amount, "field 'salesAmount'");
        target.salesAmount = finder.castView(view, R.id.item_sales_amount, "field 'salesAmount'");
        view = finder.findRequiredView(source, R.id.wait_paid_amount, "field 'waitPaidAmount'");
        target.waitPaidAmount = finder.castView(view, R.id.wait_paid_amount, "field 'waitPaidAmount'");
        view = finder.findRequiredView(source, R.id.partial_paid_amount, "field 'partialPaidAmount'");
        target.partialPaidAmount = finder.castView(view, R.id.partial_paid_amount, "field 'partialPaidAmount'");
        view = finder.findRequiredView(source, R.id.full_paid_amount, "field 'fullPaidAmount'");
        target.fullPaidAmount = finder.castView(view, R.id.full_paid_amount, "field 'fullPaidAmount'");
        view = finder.findRequiredView(source, R.id.cancel_paid_amount, "field 'cancelPaidAmount'");
        target.cancelPaidAmount = finder.castView(view, R.id.cancel_paid_amount, "field 'cancelPaidAmount'");
        view = finder.findRequiredView(source, R.id.sale_item_title_content, "field 'saleItemTitleContent'");
        target.saleItemTitleContent = finder.castView(view, R.id.sale_item_title_content, "field 'saleItemTitleContent'");
        // The description string must use the field name exactly as it is declared,
        // saleItemTitleAmoutContent.
        view = finder.findRequiredView(source, R.id.sale_item_title_amount_content, "field 'saleItemTitleAmoutContent'");
        target.saleItemTitleAmoutContent = finder.castView(view, R.id.sale_item_title_amount_content, "field 'saleItemTitleAmoutContent'");
        // This one is cast to LinearLayout to match the field's declared type. Every other cast in
        // this method is to TextView or ImageView.
        view = finder.findRequiredView(source, R.id.sale_item_title_summary, "field 'saleItemTitleSummary'");
        target.saleItemTitleSummary = finder.castView(view, R.id.sale_item_title_summary, "field 'saleItemTitleSummary'");
        // The two explain icons are ImageViews that the adapter uses only as click targets for tip
        // text.
        view = finder.findRequiredView(source, R.id.item_sales_explain, "field 'itemSalesExplain'");
        target.itemSalesExplain = finder.castView(view, R.id.item_sales_explain, "field 'itemSalesExplain'");
        view = finder.findRequiredView(source, R.id.item_sales_amount_explain, "field 'itemSalesAmountExplain'");
        target.itemSalesAmountExplain = finder.castView(view, R.id.item_sales_amount_explain, "field 'itemSalesAmountExplain'");
    }

    /**
     * Nulls each of the twenty fields assigned in inject. A field added to inject without a
     * matching line here would keep holding its view after reset.
     */
    @Override public void reset(T target) {
        target.titleView = null;
        target.arrow = null;
        target.bottomView = null;
        target.typeName = null;
        target.itemDate = null;
        target.itemSales = null;
        target.itemWaitPay = null;
        target.itemPartySale = null;
        target.itemFullPay = null;
        target.itemCancelPay = null;
        target.salesAmount = null;
        target.waitPaidAmount = null;
        target.partialPaidAmount = null;
        target.fullPaidAmount = null;
        target.cancelPaidAmount = null;
        target.saleItemTitleContent = null;
        target.saleItemTitleAmoutContent = null;
        target.saleItemTitleSummary = null;
        target.itemSalesExplain = null;
        target.itemSalesAmountExplain = null;
    }
}
