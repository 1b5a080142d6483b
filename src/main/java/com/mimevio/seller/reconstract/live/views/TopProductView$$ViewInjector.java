/*
 * Binds the views of a TopProductView to its nine annotated fields and clears them again. inject
 * looks up each id under the given source, casts the view to the field's declared type and stores
 * it on the target; reset sets every one of those fields back to null. TopProductView runs the
 * binding from its constructors through ButterKnife.inject(this), after its layout has been added,
 * so each lookup can find its view.
 */
package com.mimevio.seller.reconstract.live.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.AutoScaleImageView;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

public class TopProductView$$ViewInjector<T extends TopProductView>
    implements ButterKnife.Injector<T>
{
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView fails when the id is missing under source, and the quoted field name
        // only serves to describe that failure; the same lookup and cast pair repeats for each
        // field below.
        View view = (View)finder.findRequiredView(source, R.id.iv_productlist_top_product, "field 'product_IV'");
        target.product_IV = ((AutoScaleImageView)finder.castView(view, R.id.iv_productlist_top_product, "field 'product_IV'"));
        view = (View)finder.findRequiredView(source, R.id.dtv_productlist_top_product_desc, "field 'productDesc_DTV'");
        target.productDesc_DTV = ((ImageTextView)finder.castView(view, R.id.dtv_productlist_top_product_desc, "field 'productDesc_DTV'"));
        view = (View)finder.findRequiredView(source, R.id.ll_productlist_top_product_newcustomer_price, "field 'newCustomerPrice_LL'");
        // The two row containers are stored without castView because their fields are declared as
        // plain View, so any view type at these ids is accepted.
        target.newCustomerPrice_LL = view;
        view = (View)finder.findRequiredView(source, R.id.tv_productlist_top_product_newcustomer_price, "field 'newCustomerPrice_TV'");
        target.newCustomerPrice_TV = ((TextView)finder.castView(view, R.id.tv_productlist_top_product_newcustomer_price, "field 'newCustomerPrice_TV'"));
        view = (View)finder.findRequiredView(source, R.id.iv_productlist_top_product_newcustomer_price, "field 'newCustomerPrice_IV'");
        target.newCustomerPrice_IV = ((ImageView)finder.castView(view, R.id.iv_productlist_top_product_newcustomer_price, "field 'newCustomerPrice_IV'"));
        view = (View)finder.findRequiredView(source, R.id.ll_productlist_top_product_vip_price, "field 'vipPrice_LL'");
        target.vipPrice_LL = view;
        view = (View)finder.findRequiredView(source, R.id.tv_productlist_top_product_vip_price, "field 'vipPrice_TV'");
        target.vipPrice_TV = ((TextView)finder.castView(view, R.id.tv_productlist_top_product_vip_price, "field 'vipPrice_TV'"));
        view = (View)finder.findRequiredView(source, R.id.rl_productlist_top_product_origin_price, "field 'originPrice_RL'");
        target.originPrice_RL = ((RelativeLayout)finder.castView(view, R.id.rl_productlist_top_product_origin_price, "field 'originPrice_RL'"));
        view = (View)finder.findRequiredView(source, R.id.tv_productlist_top_product_origin_price, "field 'originPrice_TV'");
        target.originPrice_TV = ((TextView)finder.castView(view, R.id.tv_productlist_top_product_origin_price, "field 'originPrice_TV'"));
    }

    @Override
    public void reset(T target)
    {
        // Clearing the fields drops the target's references to its child views; after this call
        // every field that setProductData reads is null until inject runs again.
        target.product_IV = null;
        target.productDesc_DTV = null;
        target.newCustomerPrice_LL = null;
        target.newCustomerPrice_TV = null;
        target.newCustomerPrice_IV = null;
        target.vipPrice_LL = null;
        target.vipPrice_TV = null;
        target.originPrice_RL = null;
        target.originPrice_TV = null;
    }
}
