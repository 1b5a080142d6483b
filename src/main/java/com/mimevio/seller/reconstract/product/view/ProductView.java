/*
 * Shows one product as a cell. Construction inflates the product cell layout into this frame and
 * binds its child views. One of two bindData overloads then fills those views from a Product or a
 * SimpleProductEntity and wires the share button. The setters change the visibility of the sale
 * count, the share button and the check box, and setLogPageType sets the page type each share
 * click reads when it logs. bindData(SimpleProductEntity) forces the share button visible, so
 * setShareVisibility has to come after it to hide the button.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.share.ShareManager;
import com.mimevio.seller.reconstract.product.manager.ProductYlog;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductView extends FrameLayout {

    @InjectView(R.id.iv_Product_Picture) public ImageView      picture;
    @InjectView(R.id.cb_Select_Product) public CheckBox       checkProductView;
    @InjectView(R.id.tv_Product_Describe) public ImageTextView describe;
    @InjectView(R.id.tv_Product_Price) public TextView        price;
    @InjectView(R.id.tv_Product_Tax_Ship_Tag) public ImageView        taxShipTag;
    @InjectView(R.id.iv_Product_Vip_Icon) public ImageView    vipIcon;
    @InjectView(R.id.iv_Product_New_Custom_Icon) public ImageView    newCustomIcon;
    @InjectView(R.id.tv_Product_Stock_Number) public TextView stockNumber;
    @InjectView(R.id.tv_Product_Sale_Number) public TextView  saleNumber;
    @InjectView(R.id.ivLiveIcon) public ImageView             ivLiveIcon;
    @InjectView(R.id.ivLongTimeSellIcon) public ImageView     ivLongTimeSellIcon;
    @InjectView(R.id.ivFBXIcon) public ImageView              ivFBXIcon;
    @InjectView(R.id.tv_Product_State) public TextView        tvProductState;
    @InjectView(R.id.shareProductButton) public View          shareProductButton;
    @InjectView(R.id.polling_label_view) public  TextView          pollingLabelView;
    @InjectView(R.id.timing_putaway_date_view) public TextView timingPutawayDateView;

    /**
     * Left package-private, unlike the other fields; only the SimpleProductEntity overload changes
     * its visibility.
     */
    @InjectView(R.id.activity_product_index) TextView activityProductIndex;
    /**
     * Empty by default, which turns off click logging in both share listeners until setLogPageType
     * supplies a value.
     */
    private String yLogPageType = "";
    /**
     * Each constructor ends in the three-argument one, so init runs once whichever constructor is
     * used.
     */
    public ProductView(Context context) {
        this(context, null);
    }

    public ProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductView(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates with this frame as parent and attaches the layout to it, so the injection just
        // after finds every required id by searching this view.
        inflate(getContext(), R.layout.cell_live_product_layout, this);
        ButterKnife.inject(this, this);
    }

    /**
     * A null product does nothing and leaves whatever the view showed before.
     */
    public void bindData(final Product product) {
        if (product != null) {
            // With an empty picture list the image view is not reloaded and keeps its current
            // image.
            if (!product.getPictures().isEmpty()) {
                YMTImageLoader.imageloader(product.getPictures().get(0),
                        picture);
            }
            describe.setImageTexts(product.getWrappedTitles());

            price.setText(product.getWrappedPrice());
            // Each price badge is hidden when SKUController.isNumberEmpty reports that price as
            // empty, and shown otherwise.
            vipIcon.setVisibility(SKUController
                    .isNumberEmpty(product.VipPrice) ? View.GONE
                    : View.VISIBLE);
            newCustomIcon.setVisibility(SKUController
                    .isNumberEmpty(product.NewCustomerPrice) ? View.GONE
                    : View.VISIBLE);
            stockNumber.setText("可用库存 " + product.StockNum);
            // The three icons are chosen from SellMethod: 1 or 3 shows the live icon, 0 or 3 shows
            // the long-sale icon, and 2 shows the FBX icon. For example, SellMethod 3 shows the
            // first two and hides FBX, and a value outside 0 to 3 hides all three.
            ivLiveIcon
                    .setVisibility(product.SellMethod == 1 || product.SellMethod == 3 ? View.VISIBLE
                            : View.GONE);
            ivLongTimeSellIcon
                    .setVisibility(product.SellMethod == 0 || product.SellMethod == 3 ? View.VISIBLE
                            : View.GONE);
            ivFBXIcon.setVisibility(product.SellMethod == 2 ? View.VISIBLE
                    : View.GONE);

            tvProductState.setText(product.StatusText);

            checkProductView.setChecked(product.isChecked);

            saleNumber.setText("已售 " + String.valueOf(product.PaidNum));

            // getWrapTaxAndShipTitle gives -1 when there is no tag, and any other value is used as
            // a drawable resource. The -1 case clears the image so a tag from an earlier bind does
            // not remain.
            if(product.getWrapTaxAndShipTitle() != -1){
                taxShipTag.setImageResource(product
                        .getWrapTaxAndShipTitle());
            } else {
                taxShipTag.setImageDrawable(null);
            }

            // The listener captures this product and reads yLogPageType only when clicked, so a
            // page type set after binding still applies. Each bind replaces the listener on the
            // button.
            shareProductButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 商品分享
                    if(!TextUtils.isEmpty(yLogPageType)) {
                        ProductYlog.clickEvent("fenxiang", yLogPageType, "",
                                product.ProductId);
                    }
                    ShareManager.shareProduct(getContext(), product);

                    UmentEventUtil.onEvent(getContext(), UmengEventType.S_PG_SHAREGOODS);

                }
            });
        }
    }

    /**
     * Fills the same views from an entity that carries boolean price flags and sell-method checks
     * instead of raw numbers. It also sets the polling labels and the activity marker, which the
     * Product overload leaves alone.
     */
    public void bindData(final SimpleProductEntity product){
        if(product != null){
            checkProductView.setChecked(product.isChecked);
            YMTImageLoader.imageloader(product.ProductPic,
                    picture);
            describe.setImageTexts(product.getWrappedTitles());
            price.setText(product.getWrappedPrice());
            vipIcon.setVisibility(product.HasVipPrice ? View.VISIBLE : View.GONE);

            newCustomIcon.setVisibility(product.HasNewCustomerPrice ? View.VISIBLE : View.GONE);

            // There is no else branch for -1 here, so a tag image from an earlier bind stays in
            // place.
            if(product.getWrappedTaxShip() != -1){
                taxShipTag.setImageResource(product.getWrappedTaxShip());
            }

            ivLiveIcon.setVisibility(product.isLive() ? View.VISIBLE : View.GONE);
            ivLongTimeSellIcon.setVisibility(product.isLongSale() ? View.VISIBLE: View.GONE);
            ivFBXIcon.setVisibility(product.isFBX() ? View.VISIBLE: View.GONE);

            stockNumber.setText("可用库存 " + product.StockNum);
            saleNumber.setText("已售 " + String.valueOf(product.PaidNum));

            // Shows the share button on every bind, overriding any earlier setShareVisibility
            // call.
            shareProductButton.setVisibility(View.VISIBLE);
            shareProductButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 商品分享
                    if(!TextUtils.isEmpty(yLogPageType)) {
                        ProductYlog.clickEvent("fenxiang", yLogPageType, "",
                                product.ProductId);
                    }
                    ShareManager.shareProduct(getContext(), product);

                    UmentEventUtil.onEvent(getContext(), UmengEventType.S_PG_SHAREGOODS);

                }
            });

            // Collects one label per true flag, in flag order, and joins them with " , ". With
            // both flags set the text holds both labels; with neither, the view is hidden.
            List<String> labels = new ArrayList<>();
            if(product.IsForceOffShelf){
                labels.add("强制下架");
            }
            if(product.IsViolateRule){
                labels.add("待修正");
            }

            pollingLabelView.setText(TextUtils.join(" , ", labels));
            pollingLabelView.setVisibility(labels.isEmpty() ? View.GONE : View.VISIBLE);

            // Shown only when the entity has at least one activity.
            activityProductIndex.setVisibility(product.getActivities().isEmpty() ?
                    View.GONE : View.VISIBLE);
        }

    }

    /**
     * Takes a View visibility constant; neither bindData overload changes this view's visibility,
     * so the value holds across binds.
     */
    public void setSaleNumberVisibility(int visibility) {
        saleNumber.setVisibility(visibility);
    }

    /**
     * Call this before clicks to enable share logging; null or empty disables it, since
     * TextUtils.isEmpty treats both as empty.
     */
    public void setLogPageType(String pageType){
        this.yLogPageType = pageType;
    }

    /**
     * bindData(SimpleProductEntity) sets the button back to VISIBLE, so call this after binding.
     */
    public void setShareVisibility(int visibility) {
        shareProductButton.setVisibility(visibility);
    }

    /**
     * Takes a visibility constant and only shows or hides the check box; its checked state still
     * comes from bindData.
     */
    public void setCheckable(int visibility){
        checkProductView.setVisibility(visibility);
    }
}
