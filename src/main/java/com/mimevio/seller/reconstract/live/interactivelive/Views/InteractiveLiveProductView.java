/*
 * Shows one product cell that fills its own layout from an InteractiveLiveProduct. Every
 * constructor chains to the three-argument one, which inflates the cell layout into this
 * FrameLayout and injects the views. bindData then writes the picture, title, price, counts,
 * badges and the top, check and select controls from the product and two mode flags. bindTopAction
 * stores a listener that a click on setTop forwards the bound product to. The listener is read
 * only at click time, so it may be set before or after bindData.
 */
package com.mimevio.seller.reconstract.live.interactivelive.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveProduct;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

public class InteractiveLiveProductView extends FrameLayout {

    @InjectView(R.id.iv_Product_Picture)
    public ImageView            picture;
    @InjectView(R.id.tv_Product_Describe)
    public ImageTextView        describe;
    @InjectView(R.id.cb_Select_Product)
    public CheckBox             checkProductView;
    @InjectView(R.id.tv_Product_Price)
    public TextView             price;
    @InjectView(R.id.tv_Product_Tax_Ship_Tag)
    public ImageView            taxShipTag;
    @InjectView(R.id.iv_Product_Vip_Icon)
    public ImageView            vipIcon;
    @InjectView(R.id.iv_Product_New_Custom_Icon)
    public ImageView            newCustomIcon;
    @InjectView(R.id.tv_Product_Stock_Number)
    public TextView             stockNumber;
    @InjectView(R.id.tv_Product_Sale_Number)
    public TextView             saleNumber;
    @InjectView(R.id.set_top)
    ImageView                   setTop;
    @InjectView(R.id.sort_number)
    TextView                    sortNumber;
    @InjectView(R.id.top_index)
    TextView                    topIndex;
    @InjectView(R.id.select_index)
    TextView                    selectIndex;

    /**
     * When null, clicks on setTop do nothing. When set, it receives the product that was bound
     * last.
     */
    private OnInteractionListener<InteractiveLiveProduct> topAction;

    public InteractiveLiveProductView(Context context) {
        this(context, null);
    }

    public InteractiveLiveProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InteractiveLiveProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.cell_interactive_live_product_layout, this);
        // The cell is both target and source, so the injector searches the children that the
        // previous line just inflated. The order of the two lines matters.
        ButterKnife.inject(this, this);
    }

    /**
     * A null product returns at once and leaves every view as the last bind left it. Each call
     * overwrites all state it touches, including the setTop listener, so calling it again on a
     * reused cell is expected.
     */
    public void bindData(final InteractiveLiveProduct product, boolean isTopable, boolean isCheckable) {
        if (product == null) return;
        YMTImageLoader.imageloader(product.MainPic, picture);

        describe.setImageTexts(product.getWrappedTitles());
        price.setText(product.getWrappedPrice());

        vipIcon.setVisibility(product.HasVipPrice ? VISIBLE : GONE);
        newCustomIcon.setVisibility(product.HasNewGuestPrice ? VISIBLE : GONE);

        stockNumber.setText("库存 " + product.StockNum);
        saleNumber.setText("已售 " + product.PaidNum);

        // Only a positive resource id is applied; otherwise the tag image is cleared.
        if (product.getWrapTaxAndShipTitle() > 0) {
            taxShipTag.setImageResource(product.getWrapTaxAndShipTitle());
        } else {
            taxShipTag.setImageDrawable(null);
        }
        // For example, ProductNo 3 shows "3", while 0 or a negative number hides sortNumber
        // entirely.
        if (product.ProductNo > 0) {
            sortNumber.setVisibility(VISIBLE);
            sortNumber.setText(String.valueOf(product.ProductNo));
        } else {
            sortNumber.setVisibility(GONE);
        }
        // A product that is already on top gets the gray icon, and any other product gets the red
        // one.
        setTop.setImageDrawable(product.TopProduct ? getResources().getDrawable(R.drawable.set_top_gray)
                : getResources().getDrawable(R.drawable.set_top_red));

        setTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // TopProduct is read when the click happens, not when the product is bound. A
                // click on an already-topped product is therefore ignored even when a listener is
                // set.
                if (!product.TopProduct && topAction != null) {
                    topAction.onInteraction(product);
                }
            }
        });
        // This visibility is only provisional: the block below can hide the check box again for a
        // selected product.
        checkProductView.setVisibility(isCheckable ? VISIBLE : GONE);
        checkProductView.setChecked(product.isChecked);

        // Both conditions must hold. A topped product in a list that is not topable shows no
        // topIndex.
        topIndex.setVisibility(product.TopProduct && isTopable ? VISIBLE : GONE);
        setTop.setVisibility(isTopable ? VISIBLE : GONE);

        // A selected product in checkable mode shows selectIndex in place of the check box. For
        // example, IsSelected true with isCheckable true gives a GONE check box and a VISIBLE
        // selectIndex. With isCheckable false, both are GONE.
        if (product.IsSelected && isCheckable) {
            checkProductView.setVisibility(GONE);
        }
        selectIndex.setVisibility(product.IsSelected && isCheckable ? VISIBLE : GONE);
    }

    public void bindTopAction(OnInteractionListener<InteractiveLiveProduct> topAction) {
        this.topAction = topAction;
    }
}
