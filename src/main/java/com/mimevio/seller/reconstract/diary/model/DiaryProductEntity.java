/*
 * Serializable product record attached to a diary, with price range, stock, flags and brand, plus
 * helpers that derive display values. Identity is the ProductId string. Each new instance reads
 * the current account's country and flag icon at construction.
 */
package com.mimevio.seller.reconstract.diary.model;

import android.text.TextUtils;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.widgets.ImageTextEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class DiaryProductEntity implements Serializable {

    public double MinCatalogPrice;
    public double MaxCatalogPrice;
    public String ProductId;
    public String ProductPic;
    public String Title;
    public BrandEntity BrandModel;
    public String ExpireTime;
    public String UserId;
    public int StockNum;
    public boolean IsPreSale;
    public boolean IsPSPProduct;
    public boolean IsNew;  //新品标签字段
    public String Country = AccountService.getInstance().getCountry();
    public String Flag = AccountService.getInstance().getCountryIcon();;
    public String TariffType;
    public boolean FreeShipping;
    // 活动标示
    public String ActivityId;

    public int Flight;

    String ListingTime;
    String NewEndTime;

    @Override
    public boolean equals(Object o) {
        // Two entities are equal when their ProductId strings match, in line with hashCode below,
        // so collections treat copies of one product as the same item.
        return (this == o || (o instanceof DiaryProductEntity && this.ProductId.equals(((DiaryProductEntity)o).ProductId)));
    }

    @Override
    public int hashCode() {
        return ProductId == null ? 0 : ProductId.hashCode();
    }

    /**
     * 商品标题
     * @return
     */
    public String getProductTitle(){
        // Returns an empty string for a null or empty Title, unlike getTitleText, which returns
        // Title as is.
        return TextUtils.isEmpty(this.Title) ? "" : this.Title;
    }

    /**
     * 商品封面
     * @return
     */
    public String getProductCover(){
        return this.ProductPic;
    }


    /**
     * 商品金额
     * @return
     */
    public double getPrice() {
        // Only the lower end of the catalog price range is reported.
        return MinCatalogPrice;
    }

    /**
     * 商品标题
     * @return
     */
    public String getTitleText() {
        return Title;
    }

    /**
     * 商品标题带预售、psp品牌
     * @return
     */
    public ArrayList<ImageTextEntity> getWrappedTitles(){
        // The order is PSP icon, new icon, pre-sale icon, then the title text. For example, IsNew
        // and IsPreSale set gives three entries.
        ArrayList<ImageTextEntity> titleEntities = new ArrayList<ImageTextEntity>();
        if(IsPSPProduct){
            titleEntities.add(new ImageTextEntity(R.drawable.product_psp_icon));
        }

        if(IsNew) {
            titleEntities.add(new ImageTextEntity(R.drawable.new_product_icon));
        }

        if(IsPreSale){
            titleEntities.add(new ImageTextEntity(R.drawable.pre_sale_icon));
        }

        titleEntities.add(new ImageTextEntity(getTitleText()));
        return titleEntities;
    }
}
