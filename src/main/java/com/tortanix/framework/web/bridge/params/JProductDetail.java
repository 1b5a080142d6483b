/*
 * Product detail payload that pairs a product, known only by ProductId, with its seller's id, name
 * and logo.
 */
package com.tortanix.framework.web.bridge.params;

public class JProductDetail {
    public ProductEntity product;
    public SellerEntity seller;

    public static class ProductEntity {
        public String ProductId;
    }

    public static class SellerEntity {

        public String SellerId;
        public String Seller;
        public String Logo;
    }


}
