/*
 * Reply to a product update: the product, a prompt and any sensitive words found.
 */
package com.mimevio.seller.reconstract.product.model;

import com.mimevio.seller.models.Product;

import java.util.List;

public class UpdateProductResult {

    static public class PromptModel{

        /**
         * 显示类型 0为不显示 1显示  2弹出框，显示确认取消
         */
        public int ShowType;

        /**
         * 提示
         */
        public String Prompt;
    }

    /**
     * 敏感字
     */
    public List<String> SensitiveWordList;

    /**
     * 商品信息
     */
    public Product product;

    /**
     * 提示
     */
    public PromptModel PromptModel;

    public boolean containSensitive(){
        // True only for a non-null list with at least one word; a null or empty list both mean
        // none.
        return SensitiveWordList != null && !SensitiveWordList.isEmpty();
    }

    public Product getProduct(){
        return product;
    }

}
