/*
 * Carries one product's listing data and builds display values from it. Most list and entity
 * getters create and store an empty value on first read, so callers don't receive null from them.
 * getWrappedPrice and isReserve first check the SKU entity and fall back to the product-level
 * Price and IsPreSale only when it is empty. isNotEmpty reads many of those getters, so calling it
 * also creates their defaults.
 */
package com.mimevio.seller.models;

import android.text.TextUtils;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.model.DescriptionEntity;
import com.mimevio.seller.reconstract.product.model.FreightPriceEntity;
import com.mimevio.seller.reconstract.product.model.PatrollEntity;
import com.mimevio.seller.reconstract.product.model.ProductNoticeEntity;
import com.mimevio.seller.reconstract.product.model.ProductVideo;
import com.mimevio.seller.reconstract.product.model.PromotionEntity;
import com.mimevio.seller.reconstract.product.model.SubCatalog;
import com.mimevio.seller.reconstract.product.sku.controller.ProductSKUEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrEntity;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrResult;
import com.mimevio.seller.reconstract.widgets.ImageTextEntity;
import com.tortanix.framework.ui.deliverytype.DeliveryTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Product implements Serializable {

	public String ProductId;

	public String SellerId;

	public String UserId;

	public String Price;

	public String VipPrice;

	public String NewCustomerPrice;

	public int Status;

	public String StatusText;

	public String SellStatus;

	public String ProductDesc;

	public String ProductNumber;// 物品编号

	public String AddTime;

	public String BuyPlace;

	public String ListingTime;

	public String Weight;

	public boolean IsForceOffShelf;

	public long StockNum;

	public long LimitedNumber;

	public String Title;

	public int MultiLogistics;

	/**
	 * Delivery type code. The constructor sets -1 to mean unset, which isNotEmpty checks, and
	 * getDelsLabel uses this value only when DeliveryTypes is empty.
	 */
	public int DelType;

	public List<FreightPriceEntity> DeliveryModels;

	/**
	 * Codes resolved through DeliveryTypeEnum.getByCode; when non-empty they take precedence over
	 * DelType in getDelsLabel.
	 */
	public List<Integer> DeliveryTypes;

	public String ExpireTime;

	public String StartTime;

	public DescriptionEntity DescriptionModel;

	/**
	 * Read only by getProductAttr, which copies SpuId and SpuName into each result it builds.
	 */
	private int SpuId;

	private String SpuName;

	/**
	 * Each Value holds comma-separated values that getProductAttr splits into a list.
	 */
	public List<ProductAttr> ProductAttrs;

	private List<PatrollEntity> ViolateModel;

	public ProductVideo ProductVideo;

	/**
	 * 1 means pinned; isTop and setTop convert to and from boolean, and any other stored value
	 * reads as false.
	 */
	public int IsTop;

	/**
	 * 0 selects the tax icons in getWrapTaxAndShipTitle and the 包税 part in
	 * getTariffAndShippingTip; any other value leaves FreeShipping to decide.
	 */
	public int TariffType;

	/**
	 * Starts at -1 rather than 0 until a value is assigned.
	 */
	public int SellMethod = -1;

	public List<SubCatalog> Suit;

	public boolean DelaySevenDay;

	public boolean NoReasonReturn;

	public boolean ProductModified;

	public boolean HistoryOnShelf;

	public boolean IsPreSale;

	public String Earnest;

	public int WeightUnit;

	public PromotionEntity PromotionInfo;

	public String SellMethodText;

	public String ProductVersion;

	public int PaidNum;

	public int NotPaidNum;

	public int SaleNum;

	public boolean IsNew;

	public boolean IsPSPProduct;

	public boolean FreeShipping;

	public boolean AutoLongSale = false;

	public String NewEndTime;

	public String ShowBuyerTime;

	public List<String> ActivityIds;

	public String ActivityId;

	public boolean IsMerchant;

	public boolean IsViolateRule;

	public boolean OnShelf;

	public int ActivityState;

	public int ActivityEditState;

	public ProductNoticeEntity SizeChart;

	public ProductNoticeEntity BuyerService;

	public ProductNoticeEntity BuyerTips;

	public ProductNoticeEntity Declaration;

	public boolean CanEditNewProduct;

    public int OnSaleType;

    public boolean NoticeRisk;

	/**
	 * Separate from getProductAttr, which builds a fresh result from ProductAttrs on each call;
	 * isNotEmpty only checks this field for non-null.
	 */
	public ProductAttrResult productAttrResult;

	/**
	 * Picture URLs, with the first one used as the cover by getProductCover.
	 */
	private List<String> ProductPics;

	private BrandEntity BrandModel;

	private CategoryBean Category;

	/**
	 * When this entity is not empty, isReserve and getWrappedPrice use its SKU list instead of
	 * IsPreSale and Price.
	 */
	private ProductSKUEntity ProductSkuModel = null;

	public String FlightBalance;
	public double Flight;
	public boolean IsRequired;
	private List<ActivityEntity> ProductActivityList;
	public int specType;
	// 列表中是否被勾选（批量操作用，仅本地）
	public transient boolean isChecked;
	public int LocalReturn;
	public boolean IsLockActivity;
	public List<Catalog> CatalogList;
	private List<CatalogModels> CatalogModels;

	/**
	 * Marks DelType as unset, so a new product isn't counted as having a delivery type by
	 * isNotEmpty.
	 */
	public Product() {
		DelType = -1;
	}

	public boolean isTop() {
		return IsTop == 1;
	}

	/**
	 * Creates and stores the list on first call, so items added through the returned list stay on
	 * the product.
	 */
	public List<String> getActivityIds() {
		if (ActivityIds == null) {
			ActivityIds = new ArrayList<>();
		}
		return ActivityIds;
	}

	/**
	 * Falls back to ProductDesc when Title is null or empty; the result is still null if both are
	 * null.
	 */
	public String getTitleText() {
		return (TextUtils.isEmpty(Title) ? ProductDesc : Title);
	}

	/**
	 * Keeps the given list itself; passing null makes the next getPictures call create an empty
	 * one.
	 */
	public void setPictures(List<String> picUrls) {
		this.ProductPics = picUrls;
	}

	public List<String> getPictures() {
		if (ProductPics == null) {
			ProductPics = new ArrayList<>();
		}
		return ProductPics;
	}

	/**
	 * Returns an empty string rather than null when there are no pictures; for example [a, b]
	 * gives a and [] gives "".
	 */
	public String getProductCover() {
		List<String> list = getPictures();
		return list.isEmpty() ? "" : list.get(0);
	}

	public DescriptionEntity getDescriptionEntity() {
		if (DescriptionModel == null) {
			DescriptionModel = new DescriptionEntity();
		}
		return DescriptionModel;
	}

	/**
	 * Drops the seconds from StartTime by converting it from the full pattern to the minute
	 * pattern through ProductUtils.formatDate.
	 */
	public String formatPutawayDate() {
		return ProductUtils.formatDate(StartTime,
				"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
	}

	/**
	 * Creates a BrandEntity with an empty string argument when none is set, so callers and
	 * isNotEmpty can call isEmpty without a null check.
	 */
	public BrandEntity getBrand() {
		if (BrandModel == null) {
			BrandModel = new BrandEntity("");
		}
		return BrandModel;
	}

	public void setBrand(BrandEntity brand) {
		this.BrandModel = brand;
	}

	public CategoryBean getCategory() {
		if (Category == null) {
			Category = new CategoryBean("");
		}
		return Category;
	}

	public void setCategory(CategoryBean categoryBean) {
		this.Category = categoryBean;
	}

	/**
	 * Creates an empty SKU entity on first read; isReserve, getWrappedPrice and isNotEmpty rely on
	 * it never being null here.
	 */
	public ProductSKUEntity getProductSKUEntity() {
		if (ProductSkuModel == null) {
			ProductSkuModel = new ProductSKUEntity();
		}
		return ProductSkuModel;
	}

	public void setProductSku(ProductSKUEntity productSku) {
		this.ProductSkuModel = productSku;
	}

	public List<FreightPriceEntity> getFreightList() {
		if (DeliveryModels == null) {
			DeliveryModels = new ArrayList<>();
		}
		return DeliveryModels;
	}

	/**
	 * Joins the text of each DeliveryTypes code with commas, so codes [a, b] give "textA,textB"
	 * with no trailing comma. With no codes it returns the text for DelType alone.
	 */
	public String getDelsLabel() {
		if (DeliveryTypes != null && !DeliveryTypes.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < DeliveryTypes.size(); i++) {
				sb.append(DeliveryTypeEnum.getByCode(DeliveryTypes.get(i)).getText());
				if (i < DeliveryTypes.size() - 1) {
					sb.append(",");
				}
			}

			return sb.toString();
		}
		return DeliveryTypeEnum.getByCode(DelType).getText();
	}

	/**
	 * Uses IsPreSale only when there are no SKUs; otherwise the answer comes from whether any SKU
	 * in the list is marked as a reservation.
	 */
	public boolean isReserve() {
		ProductSKUEntity entity = getProductSKUEntity();
		return entity.isEmpty() ? IsPreSale : SKUController.isContainReserve(entity.getSKUList());
	}

	/**
	 * Adds badge icons in a fixed order of PSP, new and pre-sale, then the title text, so the
	 * title entry is always present and always last.
	 */
	public ArrayList<ImageTextEntity> getWrappedTitles() {
		ArrayList<ImageTextEntity> list = new ArrayList<>();
		if (IsPSPProduct) {
			list.add(new ImageTextEntity(R.drawable.product_psp_icon));
		}
		if (IsNew) {
			list.add(new ImageTextEntity(R.drawable.new_product_icon));
		}
		if (isReserve()) {
			list.add(new ImageTextEntity(R.drawable.pre_sale_icon));
		}
		list.add(new ImageTextEntity(getTitleText()));
		return list;
	}

	/**
	 * Checks the combined case first. For example, FreeShipping with TariffType 0 gives ship_tax,
	 * FreeShipping with TariffType 1 gives ship, and neither gives -1 for no icon.
	 */
	public int getWrapTaxAndShipTitle() {
		if (FreeShipping && TariffType == 0) {
			return R.drawable.ship_tax;
		}
		if (TariffType == 0) {
			return R.drawable.tax;
		}
		if (FreeShipping) {
			return R.drawable.ship;
		}
		return -1;
	}

	/**
	 * Returns null unless there are attributes or a SPU name, and builds a new result on each
	 * call. When only SpuName is set, Properties is not assigned here. Each Value is split on
	 * commas into a modifiable ArrayList, so "red,blue" becomes [red, blue].
	 */
	public ProductAttrResult getProductAttr() {
		ProductAttrResult attrResult = null;
		if ((ProductAttrs != null && !ProductAttrs.isEmpty()) || !TextUtils.isEmpty(SpuName)) {
			attrResult = new ProductAttrResult();
			attrResult.SpuId = SpuId;
			attrResult.SpuName = SpuName;
			if (ProductAttrs != null) {
				attrResult.Properties = new ArrayList<>();
				for (ProductAttr attr : ProductAttrs) {
					ProductAttrEntity entity = new ProductAttrEntity();
					entity.ValueType = attr.ValueType;
					entity.Id = attr.PropertyId;
					entity.Key = attr.Key;
					List<String> list = Arrays.asList(TextUtils.split(attr.Value, ","));
					entity.Value = new ArrayList<>(list);
					attrResult.Properties.add(entity);
				}
			}
		}
		return attrResult;
	}

	public List<PatrollEntity> getPatrolResult() {
		if (ViolateModel == null) {
			ViolateModel = new ArrayList<>();
		}
		return ViolateModel;
	}

	public List<ActivityEntity> getActivities() {
		if (ProductActivityList == null) {
			ProductActivityList = new ArrayList<>();
		}
		return ProductActivityList;
	}

	/**
	 * Sums StockNum over all activities into a long; an empty list gives 0.
	 */
	public long getActivityStock() {
		long stock = 0;
		for (ActivityEntity data : getActivities()) {
			stock += data.StockNum;
		}
		return stock;
	}

	/**
	 * Without SKUs this shows Price as stored. With SKUs it shows the SKU minimum and maximum: min
	 * 10.0 and max 25.0 give "￥10.0~￥25.0", and equal values give "￥10.0起".
	 */
	public String getWrappedPrice() {
		String text = "￥" + Price;
		ProductSKUEntity pse = getProductSKUEntity();
		if (!pse.isEmpty()) {
			double max = SKUController.getSKUMaxPrice(pse.getSKUList());
			double min = SKUController.getSKUMinPrice(pse.getSKUList());
			if (min == max) {
				text = "￥" + min + "起";
			} else {
				text = "￥" + min + "~￥" + max;
			}
		}
		return text;
	}

	/**
	 * Appends the text plus 价 for each code other than SailProtect, with no separator between
	 * them. It then always appends "/" and SailProtect's text plus 价. A null DeliveryTypes list
	 * yields an empty string.
	 */
	public String getSkuMultilogisticsTitle(){
		if(DeliveryTypes==null){
			return "";
		}

		StringBuilder sb = new StringBuilder();
		for(Integer modeType : DeliveryTypes){
			if(modeType!=DeliveryTypeEnum.SailProtect.getCode()){
				sb.append(DeliveryTypeEnum.getByCode(modeType).getText()+"价");
			}
		}
		sb.append("/");
		sb.append(DeliveryTypeEnum.SailProtect.getText()+"价");
		return sb.toString();
	}

	/**
	 * Identity is by ProductId only; when the other product's id is null, only the same instance
	 * counts as equal.
	 */
	@Override
	public boolean equals(Object o) {
		return (this == o
				|| ((o instanceof Product) && ((Product) o).ProductId != null
				&& ((Product) o).ProductId.equals(this.ProductId)));
	}

	/**
	 * True as soon as any of the listed fields holds a value. The getters it calls for pictures,
	 * brand, category, SKU, freight and description create their empty defaults as a side effect.
	 */
	public boolean isNotEmpty() {
		return (!getPictures().isEmpty() || !getBrand().isEmpty()
				|| !getCategory().isEmpty() || !getProductSKUEntity().isEmpty()
				|| StockNum > 0 || !TextUtils.isEmpty(Price)
				|| !TextUtils.isEmpty(VipPrice)
				|| !TextUtils.isEmpty(NewCustomerPrice) || NoticeRisk
				|| !getFreightList().isEmpty() || isTop() || DelType != -1
				|| !TextUtils.isEmpty(Title)
				|| !TextUtils.isEmpty(ProductNumber)
				|| !getDescriptionEntity().isEmpty() || NoReasonReturn
				|| !DelaySevenDay || IsPreSale || SizeChart!=null
				|| BuyerTips!=null || BuyerService!=null
				|| Declaration!=null || ProductVideo!=null
				|| productAttrResult!=null
				|| (DeliveryTypes != null && !DeliveryTypes.isEmpty())
				|| !TextUtils.isEmpty(FlightBalance));
	}


	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		this.isChecked = checked;
	}

	/**
	 * Stores 1 for true and 0 for false, matching what isTop reads back.
	 */
	public void setTop(boolean top) {
		IsTop = top ? 1 : 0;
	}

	public List<CatalogModels> getCatalogModels() {
		if (CatalogModels == null) {
			CatalogModels = new ArrayList<>();
		}
		return CatalogModels;
	}

	/**
	 * Same rule as ProductItem: free shipping with TariffType 0 gives "{包邮包税}", neither gives
	 * an empty string.
	 */
	public String getTariffAndShippingTip() {
		// Builds the tip from its parts: TariffType 0 without free shipping gives "{包税}", and free
		// shipping with TariffType 1 gives "{包邮}".
		if (TariffType == 0 || FreeShipping) {
			return "{" + (FreeShipping ? "包邮" : "") + (TariffType == 0 ? "包税" : "") + "}";
		}
		return "";
	}

	/**
	 * Text of SellStatus, as PreviewProductDataItem shows it; null for an unlisted status.
	 */
	public String getProductState() {
		// Compares with the constant first, so a null SellStatus falls through to null instead of
		// throwing.
		if ("ReadyPutaway".equals(SellStatus)) {
			return "待上架";
		} else if ("Putaway".equals(SellStatus)) {
			return "已上架";
		} else if ("Soldout".equals(SellStatus)) {
			return "售罄";
		} else if ("Putout".equals(SellStatus)) {
			return "已下架";
		}
		return null;
	}

	/**
	 * One attribute as received; getProductAttr maps PropertyId to Id and splits Value on commas.
	 */
	public static class ProductAttr implements Serializable {

		public String Key;

		public int ValueType;

		public int PropertyId;

		public String Value;

	}

	/**
	 * One activity the product is in; getActivityStock adds up StockNum across all of them.
	 */
	public static class ActivityEntity implements Serializable{
		public String ActivityId;

		public String BeginTime;

		public String EndTime;

		public int StockNum;

		public String ActivityName;
	}

	/**
	 * One specification of the product, "type@key:value,..." as SpecifService parses it.
	 */
	public static class CatalogModels implements Serializable {
		public String Catalog;

		public String getCatalog() {
			return Catalog;
		}
	}

	/**
	 * One specification line of a live product, split by ProductSKUInfoView.
	 */
	public static class Catalog implements Serializable {
		public String Catalog;
	}
}
