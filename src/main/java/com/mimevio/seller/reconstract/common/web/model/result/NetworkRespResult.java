/*
 * Holds a network type and operator pair as public string fields.
 */
package com.mimevio.seller.reconstract.common.web.model.result;

public class NetworkRespResult {

    public static class NetworkTypeRespItem {
        public String networkType;
        public String operator;
    }
}
