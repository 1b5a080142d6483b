/*
 * Serializable wrapper whose nested Data holds the current and maximum product counts.
 * checkLiveProductLimits refuses entry once ExistsProductCount reaches LimitProductCount.
 */
package com.mimevio.seller.reconstract.live.interactivelive.models;

import java.io.Serializable;

public class LiveProductCountLimit implements Serializable {


    /**
     * Data : {"ExistsProductCount":0,"LimitProductCount":40}
     */

    public ProductCount Data;

    public static class ProductCount implements Serializable {
        /**
         * ExistsProductCount : 0
         * LimitProductCount : 40
         */

        public int ExistsProductCount;
        public int LimitProductCount;
    }
}
