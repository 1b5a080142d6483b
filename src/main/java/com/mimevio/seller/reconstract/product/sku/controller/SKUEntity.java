/*
 * Models one SKU: one attribute per spec, plus its stock, prices, weight, delivery types and
 * flags. The attribute list, serialized as "Sku", is created lazily by every method that touches
 * it. toString joins the attributes into a quoted key, and getSKUType, equals and hashCode all use
 * that key. So two SKUs with the same attributes in the same order are equal whatever their
 * prices. copyValue merges only non-empty figures, while copy overwrites identity and figures and
 * shares the attribute list.
 */
package com.mimevio.seller.reconstract.product.sku.controller;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mimevio.seller.reconstract.product.model.SubCatalog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 类说明： SKU实体-每项spec中，每项attr生成的 名称: SKUEntity
 */
public class SKUEntity implements Serializable {
    /**
     * 规格类型
     */
    public String SkuType;
    /**
     * 规格ID
     */
    public String CatalogId;
    /**
     * 规格列, 序列化名为 "Sku"
     */
    @SerializedName("Sku")
    private List<AttrEntity> SpecGroup;
    /**
     * 规格编码
     */
    public String ProductNumber;
    /**
     * 库存
     */
    public String StockNum;
    /**
     * 商品价格
     */
    public String Price;
    public List<SubCatalog> Suit;
    /**
     * 会员价
     */
    public String VipPrice;
    /**
     * 新客价
     */
    public String NewGuestPrice;
    /**
     * 是否预售
     */
    public boolean IsPreSale;
    /**
     * 配送方式
     */
    public List<Integer> DeliveryTypes;
    /**
     * 重量
     */
    public String Weight;
    /**
     * 是否默认SKU
     */
    public boolean IsDefault = true;


    /**
     * 是否禁售
     */
    public boolean IsForbiddenSku = false;

    /**
     * Only DeliveryTypes is created here; SpecGroup stays null until add, addAll or getSpecGroup
     * runs checkCombineEmpty.
     */
    public SKUEntity() {
        DeliveryTypes=new ArrayList<>();
    }

    public String getSKUType() {
        return toString();
    }

    public boolean add(AttrEntity style) {
        checkCombineEmpty();
        return SpecGroup.add(style);
    }
    public List<Integer> getDeliveryTypes() {
        if(DeliveryTypes==null){
            DeliveryTypes=new ArrayList<>();
        }
        return DeliveryTypes;
    }
    /**
     * Keeps the list free of duplicates, so an int already present is not added twice; the
     * empty-list branch adds at once because nothing can match.
     */
    public void addDelivery(int item) {
      if(getDeliveryTypes().isEmpty()){
          DeliveryTypes.add(item);
      }else if(!DeliveryTypes.contains(item)){
          DeliveryTypes.add(item);
      }
    }
    public void removeDelivery(int item) {
        if(!getDeliveryTypes().isEmpty()){
            if(DeliveryTypes.contains(item)){
                // The Object cast selects remove(Object), which removes the value; remove(int)
                // would treat it as an index, so removing 2 from [1, 2] would hit a third slot
                // that does not exist.
                DeliveryTypes.remove((Object)item);
            }

        }
    }
    public boolean addAll(Collection<? extends AttrEntity> collection) {
        checkCombineEmpty();
        return SpecGroup.addAll(collection);
    }

    private void checkCombineEmpty() {
        if (SpecGroup == null) {
            SpecGroup = new ArrayList<AttrEntity>();
        }
    }

    public List<AttrEntity> getSpecGroup() {
        checkCombineEmpty();
        return SpecGroup;
    }

    /**
     * 数据拷贝
     *
     * @param source
     */
    public void copyValue(SKUEntity source) {
        // Null or empty strings in source leave the current value, so a partly filled SKU can be
        // merged without clearing figures; flags, lists and identity are not touched.
        if (!TextUtils.isEmpty(source.StockNum))
            StockNum = source.StockNum;
        if (!TextUtils.isEmpty(source.Price))
            Price = source.Price;
        if (!TextUtils.isEmpty(source.VipPrice))
            VipPrice = source.VipPrice;
        if (!TextUtils.isEmpty(source.NewGuestPrice))
            NewGuestPrice = source.NewGuestPrice;
        if (!TextUtils.isEmpty(source.Weight))
            Weight = source.Weight;
    }

    /**
     * 更新sku信息
     *
     * @param target
     */
    public void copy(SKUEntity target) {
        // The list reference is assigned, not copied, so later add calls on either entity change
        // both.
        SpecGroup = target.SpecGroup;
        CatalogId = target.CatalogId;
        SkuType = target.SkuType;

        ProductNumber = target.ProductNumber;
        IsForbiddenSku = target.IsForbiddenSku;
        StockNum = target.StockNum;
        Price = target.Price;
        VipPrice = target.VipPrice;
        NewGuestPrice = target.NewGuestPrice;
        IsPreSale = target.IsPreSale;
        Weight = target.Weight;
    }

    @Override
    public boolean equals(Object obj) {
        SKUEntity cstu = (SKUEntity) obj;
        return cstu.getSKUType().equals(getSKUType());
    }

    @Override
    public int hashCode() {
        return getSKUType().hashCode();
    }

    @Override
    public String toString() {
        String skuType = "";
        // Example: attributes 红色 then S give the key "红色"+"S", and an empty group gives an empty
        // string; the trailing plus is trimmed below.
        for (AttrEntity styleEntity : getSpecGroup()) {
            skuType = skuType + "\"" + styleEntity.Attr + "\"" + "+";
        }
        if (skuType.endsWith("+")) {
            skuType = skuType.substring(0, skuType.length() - 1);
        }
        return skuType;
    }
}
