/*
 * Lists the tags that mark which product field failed a validation check, and resolves each tag to
 * a string resource at run time.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.content.Context;

import com.mimevio.seller.MimevioApplication;

/**
 * 提交信息的有效性错误枚举类
 */
public enum ProductErrorEnum {

    /**
     * 标题
     */
    PRODUCT_TITLE_TAG("标题"),

    /**
     * 品牌
     */
    PRODUCT_BRAND_TAG("商品品牌"),

    /**
     * 品类
     */
    PRODUCT_CATEGORY_TAG("商品品类"),

    /**
     * 属性
     */
    PRODUCT_ATTR_TAG("商品属性"),

    /**
     * 主图
     */
    PRODUCT_PICTURE_TAG("主图"),

    /**
     * 描述
     */
    PRODUCT_DESC_TAG("商品描述"),

    /**
     * 规格类型
     */
    PRODUCT_SKU_TYPE_TAG("规格类型"),

    /**
     * sku
     */
    PRODUCT_SKU_TAG("SKU"),

    /**
     * 价格
     */
    PRODUCT_PRICE_TAG("价格"),

    /**
     * Vip 价格
     */
    PRODUCT_VPRICE_TAG("Vip价格"),

    /**
     * 新客价格
     */
    PRODUCT_NPRICE_TAG("新客价格"),

    /**
     * 库存
     */
    PRODUCT_STOCK_TAG("库存"),

    /**
     * 配送方式
     */
    PRODUCT_DELIVERY_TAG("配送方式"),

    /**
     * 退货方式
     */
    PRODUCT_RETURN_TAG("退货方式"),

    /**
     * 多物流
     */
    PRODUCT_ML_TAG("多物流"),

    /**
     * 差价
     */
    PRODUCT_MLFB_TAG("多物流差价"),

    /**
     * 定时上架时间
     */
    PRODUCT_TIMING_TAG("定时上架时间"),

    /**
     * 物流模板
     */
    PRODUCT_FREIGHT_TAG("物流模板"),

    /**
     * 贝海物流模板
     */
    PRODUCT_BEIHAIFREIGHT_TAG("贝海物流模板"),

    /**
     * 商品重量
     */
    PRODUCT_WEIGHT_TAG("商品重量"),

    ;
    /**
     * The label argument is not stored and has no effect, because getName relies only on the
     * constant's name.
     */
    ProductErrorEnum(String label) {
    }

    /**
     * 以枚举名的小写形式查找 values 中同名的 string 资源，找不到时返回空串
     */
    public String getName() {
        Context context = MimevioApplication.instance();
        // For PRODUCT_TITLE_TAG the lookup key is product_title_tag. When no such resource exists,
        // getIdentifier returns 0 and getString(0) throws Resources.NotFoundException, which the
        // catch turns into the empty-string result.
        int id = context.getResources().getIdentifier(name().toLowerCase(), "string", context.getPackageName());
        String name = "";
        try {
            name = context.getString(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

}
