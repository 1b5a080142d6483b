/*
 * Plain public-field holders for business parameters. The only behavior is JAttach.getData, and
 * Products groups a pay mode with a list of Product entries.
 */
package com.tortanix.framework.web.bridge.params;

import java.util.List;

/**
 * JSBridge交互业务参数类集合
 */

public class JBizParams {

    public static class JProduct {
        public String id;//产品id
        public String description;//产品描述
        public String pic;//图片地址
        public int productType;//产品类别
        public int deliveryType;//发货类型
        public int refundType;//退款类型
        public int tariffType;//税费类型
        public double price;//产品价格
        public int priceType;//价格类型
        public int remainStock;//产品库存
    }

    /**
     * JPay is a non-static inner class, so creating one needs an enclosing JBizParams instance.
     */
    public class JPay {
        public String orderId;
    }

    public static class JFollow {
        public String userId;
    }

    public static class JSearch {
        public int type;
        public List<String> keys;
    }

    public static class JAttach {
        public int type;
        /**
         * Private, so the value can only be read through getData.
         */
        private Object data;

        /**
         * The caller picks T and the cast is unchecked, so a mismatched type fails with
         * ClassCastException where the result is assigned, not inside this method.
         */
        public <T> T getData() {
            return (T) data;
        }
    }

    public static class JCoupon {
        public String couponId;
    }

    public static class JTopic {
        public String topicId;
    }

    public static class Products {
        public int payMode;
        public List<Product> products;
    }

    public static class Product {
        public String skuId;
        public double price;
        public int discount;
        public int count;
        public int type;
        public int stockNum;
    }


}
