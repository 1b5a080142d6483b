/*
 * Describes one product in a refund and turns its flags into a display title of icons followed by
 * text.
 */
package com.mimevio.seller.reconstract.refunds.model;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.ImageTextEntity;

import java.util.ArrayList;

public class ProductEntity {
	public String ProductId = null;
	public String ProductPic = null;
	public String ProductDes = null;
	public String Catalog = null;
	public int ProductsNum = 0;
	public double Price = 0d;
	public double ActuallyPrice = 0d;//实际支付价格
	public int PriceType = 0;
	public boolean IsPSPProduct = false;
	public boolean IsPreSale = false; //是否为预售商品
	public boolean IsNew = false; //是否为新品

	/**
	 * 获取包装好的标题类
	 */
	public ArrayList<ImageTextEntity> getWrappedTitles() {
		// Order is fixed: IsPSPProduct icon, new icon, pre-sale icon, then ProductDes, each icon
		// only when its flag is true. For example, IsNew and IsPreSale alone give three entries:
		// new, pre-sale, text. The text entry is always added, even when ProductDes is null.
		ArrayList<ImageTextEntity> titleEntities = new ArrayList<>();
		if (IsPSPProduct)
			titleEntities.add(new ImageTextEntity(R.drawable.product_psp_icon));
		if (IsNew)
			titleEntities.add(new ImageTextEntity(R.drawable.new_product_icon));
		if (IsPreSale)
			titleEntities.add(new ImageTextEntity(R.drawable.pre_sale_icon));
		titleEntities.add(new ImageTextEntity(ProductDes));
		return titleEntities;
	}

	/**
	 * Returns Catalog unchanged.
	 */
	public String getProductStyle() {
		return Catalog;
	}
}
