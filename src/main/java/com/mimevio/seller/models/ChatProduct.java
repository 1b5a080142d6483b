/*
 * Chat-card product model that Gson maps from server fields and that can also be built from a
 * simple list entity, a detail-page data object or a full Product. Each constructor fills price,
 * MinPrice and MaxPrice, which getRealPrice turns into either a single price or a range.
 * getWrappedTitles and getWrapTaxAndShipTitle turn the flags into drawable ids for display.
 */
package com.mimevio.seller.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.seller.reconstract.product.sku.controller.ProductSKUEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.widgets.ImageTextEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatProduct implements Serializable {

    private static final long serialVersionUID = 8607324404045612394L;

    @SerializedName("Seller")
    public String seller;

    @SerializedName("ProductId")
    public String productId;

    @SerializedName("Price")
    public String price;

    @SerializedName("ProductDesc")
    public String productDesc;

    /**
     * Field initialisers run inside every constructor, so each constructor stores the user id
     * AccountService holds at that moment.
     */
    @SerializedName("SellerId")
    public String sellerId = AccountService.getInstance().getUserId();

    @SerializedName("TariffType")
    public int tariffType;

    @SerializedName("UserId")
    public String userId;

    @SerializedName("FreeShipping")
    public boolean freeShipping;

    @SerializedName("ProductPics")
    public List<String> productPics;

    /**
     * Shows a range only when MinPrice and MaxPrice are both non-empty and differ: "10" and "20"
     * give "￥", formatted 10, "~", formatted 20. Equal bounds give one price. If either bound is
     * empty, the plain price field is formatted instead.
     */
    public String getRealPrice() {
        if(!TextUtils.isEmpty(MinPrice) &&!TextUtils.isEmpty(MaxPrice))
            return MinPrice.equals(MaxPrice) ? "￥" + MsgUtils.formatMoney(MinPrice) : "￥" + MsgUtils.formatMoney(MinPrice) + "~" + MsgUtils.formatMoney(MaxPrice);
        else
            return "￥"+MsgUtils.formatMoney(price);
    }

    public int DelType;
    public boolean IsNew;

    public boolean IsPreSale;
    public String MinPrice;
    public String MaxPrice;

    public boolean IsPSPProduct;

    /**
     * Icons come first in the fixed order PSP, new, pre-sale. The description text is always added
     * last, so the list has one to four entries.
     */
    public ArrayList<ImageTextEntity> getWrappedTitles() {
        ArrayList<ImageTextEntity> titleEntities = new ArrayList<>();

        if (IsPSPProduct)
            titleEntities.add(new ImageTextEntity(R.drawable.product_psp_icon));

        if (IsNew) {
            titleEntities.add(new ImageTextEntity(R.drawable.new_product_icon));
        }

        if (IsPreSale) {
            titleEntities.add(new ImageTextEntity(R.drawable.pre_sale_icon));
        }

        titleEntities.add(new ImageTextEntity(productDesc));

        return titleEntities;
    }

    /**
     * With tariffType 0 and free shipping, the combined drawable is chosen. tariffType 0 alone
     * gives the tax drawable and free shipping alone gives the ship drawable. Any other case
     * returns -1.
     */
    public int getWrapTaxAndShipTitle() {
        return freeShipping && tariffType == 0 ? R.drawable.ship_tax :
                tariffType == 0 ? R.drawable.tax :
                        freeShipping ? R.drawable.ship : -1;
    }

    public ChatProduct(SimpleProductEntity product) {
        this.DelType = product.DelType;
        this.productDesc = product.Title;
        productPics = new ArrayList<>();
        // An empty or missing picture leaves productPics as an empty list rather than null.
        if (!TextUtils.isEmpty(product.ProductPic))
            productPics.add(product.ProductPic);
        this.tariffType = product.Flight;
        this.freeShipping = product.FreeShipping;
        this.productId = product.ProductId;
        // A zero minimum falls back to the maximum. Min 0 and max 99 give price "99", and
        // MinPrice is "99" as well.
        this.price = String.valueOf(product.MinCatalogPrice == 0 ? product.MaxCatalogPrice : product.MinCatalogPrice);
        this.MinPrice = this.price;
        this.MaxPrice = product.MaxCatalogPrice + "";
        this.IsNew = product.IsNew;
        this.IsPreSale = product.IsPreSale;
        this.IsPSPProduct = product.IsPSPProduct;
    }

    /**
     * 从商品详情（评论详情页的商品头）构造
     */
    public ChatProduct(com.mimevio.seller.reconstract.msg.model.ProductInforModel.Data data) {
        this.productDesc = data.ProductDesc;
        this.productPics = data.getPictures();
        this.tariffType = data.FreeTax;
        // Only the value 1 counts as free shipping; any other number gives false.
        this.freeShipping = data.FreeShopping == 1;
        this.productId = data.ProductId;
        this.price = String.valueOf(data.Price);
        // A SKU bound of zero or below falls back to the base Price. A product with no SKU prices
        // therefore shows as a single price in getRealPrice.
        this.MinPrice = String.valueOf(data.MinSkuPrice > 0 ? data.MinSkuPrice : data.Price);
        this.MaxPrice = String.valueOf(data.MaxSkuPrice > 0 ? data.MaxSkuPrice : data.Price);
        this.DelType = data.DeliveryType;
        this.IsNew = data.IsNew;
        this.IsPreSale = data.IsPreSale;
        this.IsPSPProduct = data.IsPSPProduct;
    }

    public ChatProduct(Product data) {
        this.productDesc = data.getTitleText();
        this.productPics = data.getPictures();
        this.tariffType = data.TariffType;
        this.freeShipping = data.FreeShipping;
        this.productId = data.ProductId;
        this.price = data.Price;
        ProductSKUEntity pse = data.getProductSKUEntity();
        // With no SKUs, both bounds equal the product price. Otherwise SKUController takes them
        // from the highest and lowest SKU prices.
        if (pse.isEmpty()) {
            MinPrice = data.Price;
            MaxPrice = data.Price;
        } else {
            MaxPrice = SKUController.getSKUMaxPrice(pse.getSKUList()) + "";
            MinPrice = SKUController.getSKUMinPrice(pse.getSKUList()) + "";
        }
        this.DelType = data.DelType;
        this.IsNew = data.IsNew;
        this.IsPreSale = data.isReserve();
        this.IsPSPProduct = data.IsPSPProduct;
    }

}
