/*
 * Summarises one product for a list row. Display helpers turn its fields into a title with leading
 * badges, a price string and a tax/shipping icon. swap copies a full Product into the summary. It
 * takes prices and stock from the product itself, or adds them up across its SKUs when it has any.
 * Equality compares only ProductId.
 */
package com.mimevio.seller.reconstract.product.model;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.product.sku.controller.ProductSKUEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.mimevio.seller.reconstract.widgets.ImageTextEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SimpleProductEntity implements Serializable {

    public String ProductId;

    public String Title;

    public String ProductPic;

    public double MinCatalogPrice;

    public double MaxCatalogPrice;

    public int Status;

    public String VipPrice;

    public String ExpireTime;

    public String StartTime;

    public String UserId;

    /**
     * 销售数量
     */
    public int PaidNum;
    
    /**
     * 是否可编辑
     */
    public boolean CanEdit = true;


    /**
     * 发货方式
     */
    public int DelType;
    
    
    /**
     * 是否新品
     */
    public boolean IsNew;
    
    /**
     * 是否预订商品
     */
    public boolean IsPreSale;

    public int Flight;

    public boolean FreeShipping;

    public String StockNum;
    
    public boolean isChecked;
    
    public List<String> SaleKindList;
    
    public boolean CanAddToActivity;

    public List<ActivityEntity> getActivities() {

        // Creates and stores an empty list on the first call, so later calls return the same list
        // and callers may add to it.
        if (ProductActivityList == null) {
            ProductActivityList = new ArrayList<ActivityEntity>();
        }

        return ProductActivityList;
    }

    private List<ActivityEntity> ProductActivityList;
    
    /**
     * 是否为PSP商品
     */
    public boolean IsPSPProduct;
    
    public int ActivityEditState;
    
    /**
     * 活动实体类
     *
     */
    public static class ActivityEntity implements Serializable{
    	
    	public String ActivityId;
    	
    	public String ActivityName;
    	
    	public String BeginTime;
    	
    	public String EndTime;
    	
    	public int StockNum;
    	
    }
    
    /**
     * 是否直播商品
     * @return
     */
    public boolean isLive(){
    	// The sale-kind checks match exact strings in SaleKindList; a null list means none of them
    	// apply.
    	return SaleKindList != null && SaleKindList.contains("直播");
    }
    
    /**
     * 是否现货
     * @return
     */
    public boolean isLongSale(){
    	return SaleKindList != null && SaleKindList.contains("现货");
    }
    
    /**
     * 是否存在fbx标示
     * @return
     */
    public boolean isFBX(){
    	
    	if(SaleKindList == null){
    		return false;
    	}
    	
    	return SaleKindList.contains("FBX");
    }
    
    /**
     * 是否存在新人价
     */
    public boolean HasNewCustomerPrice;
    
    /**
     * 新人价
     */
    public String NewGuestPrice;

    /**
     * 是否存在VIP
     */
    public boolean HasVipPrice;
    
    /**
     * 是否违规商品，服务端会限制用户点击，提示违规提示
     */
    public boolean IsViolateRule;
    
    /**
     * 是否违规商品，违规不可售，需要用户先修改后，然后在上架
     */
    public boolean IsForceOffShelf;

    /**
     * Badges come in a fixed order: PSP, new, pre-sale, with the title text last. With no flag
     * set, the list holds only the title.
     */
    public ArrayList<ImageTextEntity> getWrappedTitles() {

        ArrayList<ImageTextEntity> list = new ArrayList<ImageTextEntity>();

        if (IsPSPProduct) {
            list.add(new ImageTextEntity(R.drawable.product_psp_icon));
        }

        if (IsNew) {
            list.add(new ImageTextEntity(R.drawable.new_product_icon));
        }

        if (IsPreSale) {
            list.add(new ImageTextEntity(R.drawable.pre_sale_icon));
        }

        list.add(new ImageTextEntity(Title));

        return list;
    }



    public String getWrappedPrice() {

        // Uses the default double-to-string form, so a minimum of 12.5 and a maximum of 20 give
        // "￥12.5~￥20.0", while equal values give only "￥12.5".
        String price = "￥" + MinCatalogPrice;
        if (MinCatalogPrice != MaxCatalogPrice) {
            price = "￥" + MinCatalogPrice + "~￥" + MaxCatalogPrice;
        }

        return price;
    }

    public int getWrappedTaxShip() {

        // The combined case is checked first so it wins over either single case. For example,
        // Flight 0 with FreeShipping true gives ship_tax, while Flight 2 with FreeShipping false
        // gives -1, meaning no icon.
        if (FreeShipping && Flight == 0) {
            return R.drawable.ship_tax;
        } else if (Flight == 0) {
            return R.drawable.tax;
        } else if (FreeShipping) {
            return R.drawable.ship;
        }

        return -1;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o instanceof SimpleProductEntity) {
            // Two entries are equal when their ProductId strings match; no other field is
            // compared.
            return ((SimpleProductEntity) o).ProductId.equals(ProductId);
        }

        return false;
    }

    public void swap(Product product) {

        // A null product leaves every field unchanged.
        if (product == null) {
            return;
        }
        
        // Copies the display fields one by one; ProductId, Status, UserId, CanEdit and the
        // activity data are left as they were.
        Title = product.Title;
        
        ProductPic = product.getProductCover();
        
        Flight = product.TariffType;
        
        FreeShipping = product.FreeShipping;
        
        StartTime = product.StartTime;
        
        ExpireTime = product.ExpireTime;
        
        IsNew = product.IsNew;
        
        IsPreSale = product.IsPreSale;
        
        IsPSPProduct = product.IsPSPProduct;
        
        DelType = product.DelType;
        
        PaidNum = product.PaidNum;
        
        IsViolateRule = product.IsViolateRule;
        
        IsForceOffShelf = product.IsForceOffShelf;

        ProductSKUEntity skuEntity = product.getProductSKUEntity();

        // Without SKUs, prices and stock come from the product itself. Min and max get the same
        // parsed Price, and a VIP or new-customer price counts as present only when it parses
        // above zero.
        if(skuEntity.isEmpty()){
            MinCatalogPrice = ConvertUtil.convertStrinToDouble(product.Price);
            MaxCatalogPrice = MinCatalogPrice;

            VipPrice = product.VipPrice;

            NewGuestPrice = product.NewCustomerPrice;

            HasNewCustomerPrice = ConvertUtil.convertStrinToDouble(NewGuestPrice) > 0;

            HasVipPrice = ConvertUtil.convertStrinToDouble(VipPrice) > 0;

            StockNum = String.valueOf(product.StockNum);

        }else{
            // With SKUs, prices and stock are gathered across the SKU list by SKUController. A VIP
            // or new-customer price counts as present whenever that helper returns a non-null
            // string.
            MinCatalogPrice = SKUController.getSKUMinPrice(skuEntity.getSKUList());
            MaxCatalogPrice = SKUController.getSKUMaxPrice(skuEntity.getSKUList());

            VipPrice = SKUController.getVipPrice(skuEntity.getSKUList());

            NewGuestPrice = SKUController.getNewGuestPrice(skuEntity.getSKUList());

            HasNewCustomerPrice = NewGuestPrice != null;

            HasVipPrice = VipPrice != null;

            // Total stock is turned into text to match the String StockNum field.
            StockNum = "" + SKUController.getProductTotalStock(skuEntity.getSKUList());
        }
    }

}
