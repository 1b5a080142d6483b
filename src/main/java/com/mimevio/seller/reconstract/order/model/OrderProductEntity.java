package com.mimevio.seller.reconstract.order.model;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.model.SubCatalog;
import com.mimevio.seller.reconstract.widgets.ImageTextEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One product line of an order (OrderDataEntity.Products).
 */
public class OrderProductEntity implements Serializable {

	public static final long serialVersionUID = 8607324404045612391L;

	public String ProductId;
	public String ProductVersion;
	public String ProductTitle;
	public String ProductPic;
	public String Catalog;
	public String PropertyInfo;
	public int ProductNum;
	public double Price;
	public double ActuallyPrice;
	/** 0 正常, 1 新人特购, 2 vip */
	public int PriceType;
	public boolean FreeShipping;
	public int TariffType;
	/** 物流方式 */
	public int LogisticsType;
	/** 退货方式 */
	public int ProductRefundChannel;
	/** 七天无理由退货 */
	public boolean NoReasonReturn;
	/** 是否有退货退款 */
	public boolean ProductRefund;
	public String SalesRefundStatus;
	public String SalesRefundCode;
	public OrderPromotionsEntity ProductPromotion;
	/** 套装子商品 */
	public List<SubCatalog> Suit;

	public ArrayList<ImageTextEntity> getWrappedTitles() {
		ArrayList<ImageTextEntity> list = new ArrayList<ImageTextEntity>();
		list.add(new ImageTextEntity(ProductTitle));
		return list;
	}

	/**
	 * The postage/tax badge: both, tax only (TariffType 0) or postage only; 0 when neither applies.
	 */
	public int getTaxAndFaxTitle() {
		if (FreeShipping && TariffType == 0) {
			return R.drawable.mode_postage_tax;
		} else if (TariffType == 0) {
			return R.drawable.mode_tax;
		} else if (FreeShipping) {
			return R.drawable.mode_postage;
		}
		return 0;
	}
}
