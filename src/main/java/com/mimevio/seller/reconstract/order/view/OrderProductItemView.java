/*
 * Shows one product line of an order inside an order list entry. Each constructor inflates the
 * item layout into this LinearLayout and binds its child views through ButterKnife; initViewData
 * then fills them from an OrderDataItem: picture, description, specification, prices, quantity,
 * refund mark, delivery type and return type. The price layout depends on PriceType, and each
 * branch sets only some views, so a reused item keeps its earlier settings wherever a branch does
 * not set them.
 */
package com.mimevio.seller.reconstract.order.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.order.model.OrderDataItem;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.tortanix.framework.ui.deliverytype.DeliverTypeView;
import com.tortanix.framework.ui.refundstype.RefundsTypeView;

/**
 * 功能描述: 订单列表中，单个订单的产品信息 <br>
 * <life cycle> 1，先调initViews方法，初始化该类的某些属性值。 <br>
 * 2，再调initViewData方法，通过model填充该类相关t组建。<br>
 * 3，其他根据功能自制控件。
 */
public class OrderProductItemView extends LinearLayout {
    @InjectView(R.id.img_product_orderListItem)
    ImageView imgProduct;

    /** 产品描述 */
    @InjectView(R.id.tv_product_description_orderListItem)
    ImageTextView tvProductDescription;

    /** 产品规格 */
    @InjectView(R.id.tv_product_specification_value_orderListItem)
    TextView tvProductSpecification;
    /** 产品价格 */
    @InjectView(R.id.tv_favourablePrice_orderListItem)
    TextView tvFavourablePrice;

    @InjectView(R.id.tv_original_Price)
    TextView tvOriginalPrice;
    /** 新人价或VIP价标记 */
    @InjectView(R.id.img_enjionTip)
    ImageView imgEnjionTip;

    /** 配送类型 */
    @InjectView(R.id.PPTView_order)
    DeliverTypeView productPostTypeView;

    /** 产品数量 */
    @InjectView(R.id.tv_productNum)
    TextView tvProductNum;

    @InjectView(R.id.img_refundTip)
    ImageView img_refundTip;

    @InjectView(R.id.RefundsView_order)
    RefundsTypeView refundsView_order;

    /**
     * Kept from initViews so initViewData can read colour resources.
     */
    Context mContext;

    public OrderProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors bind the child views here, so initViewData can be called right after
        // construction.
        initViews(context);
    }

    public OrderProductItemView(Context context) {
        super(context);
        initViews(context);
    }

    public void initViews(Context context) {
        mContext = context;
        // Inflated with a null parent, so the layout root's own layout parameters are not applied;
        // explicit match-parent width and wrap-content height are passed to addView below instead.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_order_productinfo_layout, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding runs on the inflated view v before it is attached; after this line all annotated
        // fields are non-null.
        ButterKnife.inject(this, v);
        this.addView(v, params);
    }

    /**
     * Needs initViews to have run first. The plain text fields are set before the PriceType
     * switch, which may then overwrite the favourable price and restyle the original price.
     */
    public void initViewData(OrderDataItem model) {
        // 初始化产品大图
        YMTImageLoader.loaderRoundImage(model.ProductPic, imgProduct);
        // 初始化产品描述
        tvProductDescription.setImageTexts(model.getInputContextList());
        // 初始化产品规格
        tvProductSpecification.setText(model.getCatalogItems(model.Catalog));
        // 初始化产品优惠价格
        tvFavourablePrice.setText("￥" + model.ActuallyPrice);
        // 初始化产品原始单价
        tvOriginalPrice.setText("￥" + (model.Price / model.ProductsNum));
        // 退货标记
        img_refundTip.setVisibility(model.IsReturnRefund ? View.VISIBLE : View.GONE);

        // Case 0 shows the unit price as the main price and hides the original price; cases 1 and
        // 2 keep ActuallyPrice as the main price and show the unit price struck through beside a
        // badge. Any other PriceType matches no case and leaves these views as they were.
        switch (model.PriceType) {
            case 0:// Normal
                imgEnjionTip.setVisibility(View.GONE);
                tvOriginalPrice.setVisibility(View.GONE);
                // Overwrites the ActuallyPrice text set above with the unit price, e.g. Price 90
                // with ProductsNum 3 shows 30.
                tvFavourablePrice.setText("￥" + (model.Price / model.ProductsNum));
                // Undoes the strike-through that cases 1 and 2 set; the other flags stay.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                // Colour is reset along with the strike-through, so an item that earlier showed a
                // discount does not keep c5.
                tvOriginalPrice.setTextColor(mContext.getResources().getColor(R.color.c7));
                break;
            case 1:// NewCustomerOffer
                imgEnjionTip.setVisibility(View.VISIBLE);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                // Set visible in the discount cases; case 0 does not touch this view's visibility.
                tvFavourablePrice.setVisibility(View.VISIBLE);
                // OR adds the strike-through flag without changing any other flags already set on
                // the paint.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOriginalPrice.setTextColor(mContext.getResources().getColor(R.color.c5));
                // The badge image is the only difference between this case and case 2.
                imgEnjionTip.setImageResource(R.drawable.icon_price_new_customer_corner_72x30);
                break;
            case 2:// VIPOffer
                imgEnjionTip.setVisibility(View.VISIBLE);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvFavourablePrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOriginalPrice.setTextColor(mContext.getResources().getColor(R.color.c5));
                imgEnjionTip.setImageResource(R.drawable.icon_price_vip_corner_72x30);
                break;
        }

        // 初始化产品数量
        tvProductNum.setText("X" + model.ProductsNum);
        // 配置配送类型
        productPostTypeView.initDeliverType(model.DistributionType);
        // 配置退货类型
        refundsView_order.initRefundsType(model.LocalReturn);

    }
}
