/*
 * A product card that shows a cover image, title texts, price, delivery type and a
 * tax-and-shipping tag. Each constructor inflates the layout into this view and then injects the
 * child views, so the fields are set before any bindData call. Two bindData overloads fill the
 * card from either a Product or a ChatProduct. Both store the full picture list as the cover
 * view's tag, and a cover click later reads that tag to open a picture browser.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.ChatProduct;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.tortanix.framework.ui.deliverytype.DeliverTypeView;

import java.util.List;

public class SimpleProductView extends FrameLayout {

    @InjectView(R.id.product_cover_view)
    ImageView productCoverView;
    @InjectView(R.id.product_desc_view)
    ImageTextView productDescView;
    @InjectView(R.id.product_price_view)
    TextView productPriceView;
    @InjectView(R.id.deliver_type_view)
    DeliverTypeView deliverTypeView;

    @InjectView(R.id.product_tax_ship_tag)
    ImageView productTaxShipTag;

    public SimpleProductView(Context context) {
        super(context);
        init();
    }

    public SimpleProductView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public SimpleProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Inflation must come before injection, because injection looks the children up inside this
     * view.
     */
    private void init() {
        inflate(getContext(), R.layout.simple_product_layout, this);
        ButterKnife.inject(this, this);
    }

    @SuppressWarnings("unchecked")
    @OnClick(R.id.product_cover_view)
    public void browerPicture(View coverView) {
        // The tag is whatever list bindData last stored. With no list set, the click does nothing.
        List<String> pictures = (List<String>) coverView.getTag();
        if (pictures != null && !pictures.isEmpty()) {
            // Browsing starts at index 0, the same picture that is shown as the cover.
            BrowsePicturesActivity.open(getContext(), pictures, 0, coverView);
        }
    }

    public void bindData(Product product) {
        if (null != product) {
            List<String> pictures = product.getPictures();
            // With a null or empty list, the cover image and tag stay as an earlier binding left
            // them.
            if (null != pictures && !pictures.isEmpty()) {
                YMTImageLoader.loaderRoundImage(pictures.get(0), productCoverView);
                productCoverView.setTag(pictures);
            }
            productDescView.setImageTexts(product.getWrappedTitles());
            // The price is the Price field appended to a yuan sign with no further formatting.
            productPriceView.setText("￥" + product.Price);
            deliverTypeView.initDeliverType(product.DelType);
            // Here the tag resource is applied directly, with no check on its value.
            productTaxShipTag.setImageResource(product.getWrapTaxAndShipTitle());
        }
    }

    public void bindData(ChatProduct product) {
        if (product != null) {
            List<String> pictures = product.productPics;
            if (null != pictures && !pictures.isEmpty()) {
                YMTImageLoader.imageloader(pictures.get(0), productCoverView);
                productCoverView.setTag(pictures);
            }
            // Price text comes from getRealPrice, with no sign added here.
            productPriceView.setText(product.getRealPrice());
            productDescView.setImageTexts(product.getWrappedTitles());
            deliverTypeView.initDeliverType(product.DelType);
            // A result of 0 or less clears the tag image of any earlier binding.
            if (product.getWrapTaxAndShipTitle() > 0) {
                productTaxShipTag.setImageResource(product.getWrapTaxAndShipTitle());
            } else {
                productTaxShipTag.setImageDrawable(null);
            }
        }
    }
}
