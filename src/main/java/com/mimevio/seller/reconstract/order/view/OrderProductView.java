/*
 * Shows one ordered product as a row. The constructor inflates the layout and binds its child
 * views, and bindViewData then fills them from an OrderProductEntity. Price styling depends on the
 * entity's PriceType. The refund bar and the sub-SKU view appear only when rootIn, set through
 * setRootIn, is 0, so setRootIn has to be called before binding for it to apply.
 */
package com.mimevio.seller.reconstract.order.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.order.model.OrderProductEntity;
import com.mimevio.seller.reconstract.refunds.ui.RefundDetailActivity;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

/**
 * Description: 订单商品信息控件
 */
public class OrderProductView extends LinearLayout {
	/**
	 * 商品图片
	 */
	@InjectView(R.id.img_product_cover)
	ImageView productCoverView;

	/**
	 * 退货Tip提示
	 */
	@InjectView(R.id.img_refundTip)
	ImageView refundTipView;

	/**
	 * 商品名称
	 */
	@InjectView(R.id.product_description_view)
	ImageTextView productDescriptionView;

	@InjectView(R.id.product_sku_view)
	TextView productSkuView;
	/**
	 * 特惠价
	 */
	@InjectView(R.id.concessional_price_view)
	TextView concessionalPriceView;

	/**
	 * 原价
	 */
	@InjectView(R.id.original_price_view)
	TextView originalPriceView;
	@InjectView(R.id.img_enjionTip)
	ImageView concessionalPriceTip;

	/**
	 * 数量
	 */
	@InjectView(R.id.product_num_view)
	TextView productNumView;

	@InjectView(R.id.refund_bar)
	View refundBar;

	@InjectView(R.id.refund_infor_view)
	TextView refundInforView;
	@InjectView(R.id.img_discountMessage)
	TextView discountMessage;

	@InjectView(R.id.img_tax_ship_tag)
	ImageView taxShiTag;

	@InjectView(R.id.order_flow_tag)
	OrderFlowTagView orderFlowTagView;
	@InjectView(R.id.sub_sku_View)
	ProductSkuView skuView;

	/**
	 * Defaults to -1, which hides the refund bar and the sub-SKU view; only 0 shows them.
	 */
	private int rootIn = -1;

	public OrderProductView(Context context) {
		super(context);

		initViews();
	}

	public OrderProductView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews();
	}

	public void initViews() {
		inflate(getContext(), R.layout.item_order_productinfo_layout, this);
		ButterKnife.inject(this);
	}

	/**
	 * A null entity is skipped entirely, so the views keep whatever an earlier bind put in them.
	 */
	public void bindViewData(final OrderProductEntity productEntity) {
		if (productEntity != null) {
			YMTImageLoader.imageloader(productEntity.ProductPic, productCoverView);
			productDescriptionView.setImageTexts(productEntity
					.getWrappedTitles());
			productSkuView.setText(productEntity.PropertyInfo);
			concessionalPriceView.setText("￥"
					+ MsgUtils.formatMoney(productEntity.ActuallyPrice));
			originalPriceView.setText("￥"
					+ MsgUtils.formatMoney(productEntity.Price));
			refundTipView
					.setVisibility(productEntity.ProductRefund ? (View.VISIBLE)
							: (View.GONE));

			// 根据价格类型显示不同样式
			initPriceTypeView(productEntity);

			productNumView.setText("X " + productEntity.ProductNum);
			// 显示物流类型、退货类型、商家服务承诺标签
			orderFlowTagView.bindData(productEntity.LogisticsType, productEntity.ProductRefundChannel, productEntity.NoReasonReturn);
			refundInforView.setText("  "+productEntity.SalesRefundStatus+"  " +
					"退货编号:  " + productEntity.SalesRefundCode);
			// The click listener is attached whether or not the bar is shown, and it opens the
			// refund details for this product's refund code.
			refundBar.setVisibility(rootIn == 0 && productEntity.ProductRefund ? View.VISIBLE : View.GONE);
			refundBar.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
                    RefundDetailActivity.open(getContext(), productEntity.SalesRefundCode);
				}
			});
			
			if (productEntity.ProductPromotion != null
					&& !TextUtils.isEmpty(productEntity.ProductPromotion
							.PromotionTypeText)) {
				discountMessage.setVisibility(View.VISIBLE);
				// An alpha of 188 out of 255 leaves the label background about 74% opaque.
				discountMessage.getBackground().setAlpha(188);
				discountMessage.setText(productEntity.ProductPromotion
						.PromotionTypeText);
			} else {
				discountMessage.setVisibility(View.GONE);
			}
			// The value is used as a drawable resource id. Zero or less clears the image, so no
			// tag is left over from a previous bind.
			if(productEntity.getTaxAndFaxTitle() > 0){
				taxShiTag.setImageResource(productEntity.getTaxAndFaxTitle());
			} else {
				taxShiTag.setImageDrawable(null);
			}
			
			setSkuView(productEntity);

		}
	}
    /**
     * Visibility is set on every call, so a view bound with rootIn 0 and later with another value
     * hides the sub-SKU list again. Suit is bound only when the list is shown.
     */
    private void setSkuView(OrderProductEntity productEntity){
    	skuView.setVisibility(rootIn==0?View.VISIBLE:View.GONE);
    	if(rootIn==0)
    	skuView.bindData(productEntity.Suit);
    }
	
	/**
	 * PriceType 0 hides the badge and makes the original price invisible while it still takes up
	 * space. Types 1 and 2 show a badge with different drawables. Any other value shows both
	 * prices with no badge. In every case except 0, the original price is struck through.
	 */
	private void initPriceTypeView(OrderProductEntity productEntity) {
		if (productEntity.PriceType == 0) {
			// 正常
			concessionalPriceTip.setVisibility(View.GONE);
			originalPriceView.setVisibility(View.INVISIBLE);
			// Masking with the inverted flag clears only the strike-through bit and keeps the
			// other paint flags. This removes a line left on this view by an earlier bind of any
			// other type.
			originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
		} else if (productEntity.PriceType == 1) {
			// 新人特购
			concessionalPriceTip.setVisibility(View.VISIBLE);
			originalPriceView.setVisibility(View.VISIBLE);
			concessionalPriceView.setVisibility(View.VISIBLE);
			originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			concessionalPriceTip
					.setBackgroundResource(R.drawable.new_gust_icon);
		} else if (productEntity.PriceType == 2) {
			// vip
			concessionalPriceTip.setVisibility(View.VISIBLE);
			originalPriceView.setVisibility(View.VISIBLE);
			concessionalPriceView.setVisibility(View.VISIBLE);
			originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			concessionalPriceTip.setBackgroundResource(R.drawable.vip_icon);
		} else {
			concessionalPriceTip.setVisibility(View.GONE);
			originalPriceView.setVisibility(View.VISIBLE);
			concessionalPriceView.setVisibility(View.VISIBLE);
			originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}
	}
	
	public void setRootIn(int rootIn) {
		this.rootIn = rootIn;
	}

}
