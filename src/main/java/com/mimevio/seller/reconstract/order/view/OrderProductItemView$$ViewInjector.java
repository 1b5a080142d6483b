/*
 * Binds the ten child views behind OrderProductItemView's annotated fields, and clears them again.
 * inject finds each id under source through the finder, casts the view to the field's declared
 * type and assigns it straight into target, so those fields must stay non-private and in this
 * package. reset nulls the same fields so the item no longer holds references to its child views.
 */
package com.mimevio.seller.reconstract.order.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.tortanix.framework.ui.deliverytype.DeliverTypeView;
import com.tortanix.framework.ui.refundstype.RefundsTypeView;

/**
 * The bound on T lets one injector serve OrderProductItemView and any subclass of it.
 */
public class OrderProductItemView$$ViewInjector<T extends OrderProductItemView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair of lines finds a view and then casts it
        // into a field.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, so every one of these ids must exist in the inflated item layout.
        view = (View) finder.findRequiredView(source, R.id.img_product_orderListItem, "field 'imgProduct'");
        // castView reports the same field description if the found view is not of the cast type,
        // e.g. if this id were moved onto a TextView in the layout.
        target.imgProduct = (ImageView) finder.castView(view, R.id.img_product_orderListItem, "field 'imgProduct'");
        view = (View) finder.findRequiredView(source, R.id.tv_product_description_orderListItem, "field 'tvProductDescription'");
        target.tvProductDescription = (ImageTextView) finder.castView(view, R.id.tv_product_description_orderListItem, "field 'tvProductDescription'");
        view = (View) finder.findRequiredView(source, R.id.tv_product_specification_value_orderListItem, "field 'tvProductSpecification'");
        target.tvProductSpecification = (TextView) finder.castView(view, R.id.tv_product_specification_value_orderListItem, "field 'tvProductSpecification'");
        view = (View) finder.findRequiredView(source, R.id.tv_favourablePrice_orderListItem, "field 'tvFavourablePrice'");
        target.tvFavourablePrice = (TextView) finder.castView(view, R.id.tv_favourablePrice_orderListItem, "field 'tvFavourablePrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_original_Price, "field 'tvOriginalPrice'");
        target.tvOriginalPrice = (TextView) finder.castView(view, R.id.tv_original_Price, "field 'tvOriginalPrice'");
        view = (View) finder.findRequiredView(source, R.id.img_enjionTip, "field 'imgEnjionTip'");
        target.imgEnjionTip = (ImageView) finder.castView(view, R.id.img_enjionTip, "field 'imgEnjionTip'");
        // The id and the field name differ here; the description string names the field, so any
        // error points to productPostTypeView.
        view = (View) finder.findRequiredView(source, R.id.PPTView_order, "field 'productPostTypeView'");
        target.productPostTypeView = (DeliverTypeView) finder.castView(view, R.id.PPTView_order, "field 'productPostTypeView'");
        view = (View) finder.findRequiredView(source, R.id.tv_productNum, "field 'tvProductNum'");
        target.tvProductNum = (TextView) finder.castView(view, R.id.tv_productNum, "field 'tvProductNum'");
        view = (View) finder.findRequiredView(source, R.id.img_refundTip, "field 'img_refundTip'");
        target.img_refundTip = (ImageView) finder.castView(view, R.id.img_refundTip, "field 'img_refundTip'");
        view = (View) finder.findRequiredView(source, R.id.RefundsView_order, "field 'refundsView_order'");
        target.refundsView_order = (RefundsTypeView) finder.castView(view, R.id.RefundsView_order, "field 'refundsView_order'");
    }

    @Override
    public void reset(T target) {
        // Fields are cleared in the order they were bound; a field added to inject needs a
        // matching line here.
        target.imgProduct = null;
        target.tvProductDescription = null;
        target.tvProductSpecification = null;
        target.tvFavourablePrice = null;
        target.tvOriginalPrice = null;
        target.imgEnjionTip = null;
        target.productPostTypeView = null;
        target.tvProductNum = null;
        target.img_refundTip = null;
        target.refundsView_order = null;
    }
}
