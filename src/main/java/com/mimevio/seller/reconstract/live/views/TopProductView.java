/*
 * A LinearLayout that shows one product's picture, title and price rows. Construction inflates a
 * fixed layout into the view, binds its children into the annotated fields and then sets the
 * picture view's scale ratio. setProductData later fills those fields from a Product and picks
 * which price rows to show. The fields are only usable once initViews has bound them.
 */
package com.mimevio.seller.reconstract.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.mimevio.seller.reconstract.widgets.AutoScaleImageView;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

public class TopProductView extends LinearLayout {

    @InjectView(R.id.iv_productlist_top_product)
    AutoScaleImageView product_IV;

    @InjectView(R.id.dtv_productlist_top_product_desc)
    ImageTextView
            productDesc_DTV;

    @InjectView(R.id.ll_productlist_top_product_newcustomer_price)
    View newCustomerPrice_LL;
    @InjectView(R.id.tv_productlist_top_product_newcustomer_price)
    TextView
            newCustomerPrice_TV;

    @InjectView(R.id.iv_productlist_top_product_newcustomer_price)
    ImageView
            newCustomerPrice_IV;

    @InjectView(R.id.ll_productlist_top_product_vip_price)
    View
            vipPrice_LL;
    @InjectView(R.id.tv_productlist_top_product_vip_price)
    TextView
            vipPrice_TV;


    @InjectView(R.id.rl_productlist_top_product_origin_price)
    RelativeLayout
            originPrice_RL;

    @InjectView(R.id.tv_productlist_top_product_origin_price)
    TextView
            originPrice_TV;



    /**
     * Kept from construction and used to get the inflater.
     */
    Context mContext;
    public TopProductView(Context context) {
        super(context);
        initViews(context);


    }

    public TopProductView(Context context,AttributeSet attrs) {
        super(context,attrs);
        initViews(context);


    }

    private void initViews(Context context){
        mContext=context;
        //inflate
        View contentView= LayoutInflater.from(mContext).inflate(R.layout.layout_productlist_top_product,null);
        //add view
        LayoutParams lp=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The content is inflated with no parent, so its root layout params are not applied; these
        // params make it fill the width and wrap its height. Binding must come after this addView,
        // since the injector looks the ids up under this view.
        this.addView(contentView,lp);
        //inject views
        ButterKnife.inject(this);
        //initViews
        this.product_IV.setScaleRatio(1.0f);

    }

    /**
     * Does nothing for null. Every call sets the visibility of all three price rows again, so a
     * reused view keeps no rows from an earlier product. Only the first picture is loaded, and
     * with no pictures the image view is left as it was. Example: VipPrice null and
     * NewCustomerPrice set takes the else branch, shows the origin row with Price, hides the VIP
     * row and shows NewCustomerPrice beside its icon.
     */
    public void setProductData(Product productData){
        if(productData!=null){
            if(productData.getPictures().size()>0) {
                ImageLoader.getInstance().displayImage(productData.getPictures().get(0), product_IV);
            }
            productDesc_DTV.setImageTexts(productData.getWrappedTitles());


            // With neither special price, the plain Price is shown in the new-customer row with
            // its icon hidden, and the origin and VIP rows are removed.
            if(productData.VipPrice==null&&productData.NewCustomerPrice==null){
                originPrice_RL.setVisibility(View.GONE);
                vipPrice_LL.setVisibility(View.GONE);
                newCustomerPrice_LL.setVisibility(View.VISIBLE);
                newCustomerPrice_IV.setVisibility(View.GONE);
                newCustomerPrice_TV.setText(ConvertUtil.convertPriceHtmlStyle(productData.Price));
            }else{
                newCustomerPrice_IV.setVisibility(View.VISIBLE);
                originPrice_RL.setVisibility(View.VISIBLE);
                // Once any special price exists, the plain Price moves to the origin row,
                // formatted with an extra color argument.
                originPrice_TV.setText(ConvertUtil.convertPriceHtmlStyle(productData.Price, "#9b9b9b"));
                if (productData.VipPrice != null && productData.NewCustomerPrice != null) {
                    newCustomerPrice_LL.setVisibility(View.VISIBLE);
                    vipPrice_LL.setVisibility(View.VISIBLE);
                    vipPrice_TV.setText(ConvertUtil.convertPriceHtmlStyle(productData.VipPrice));
                    newCustomerPrice_TV.setText(ConvertUtil.convertPriceHtmlStyle(productData.NewCustomerPrice));
                }else if(productData.VipPrice!=null){
                    newCustomerPrice_LL.setVisibility(View.GONE);
                    vipPrice_LL.setVisibility(View.VISIBLE);
                    vipPrice_TV.setText(ConvertUtil.convertPriceHtmlStyle(productData.VipPrice));
                }else if(productData.NewCustomerPrice!=null){
                    vipPrice_LL.setVisibility(View.GONE);
                    newCustomerPrice_LL.setVisibility(View.VISIBLE);
                    newCustomerPrice_TV.setText(ConvertUtil.convertPriceHtmlStyle(productData.NewCustomerPrice));
                }

            }
            this.invalidate();
        }
    }

}
