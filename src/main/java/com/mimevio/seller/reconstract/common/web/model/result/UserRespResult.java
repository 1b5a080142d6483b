/*
 * Carries user, device and token strings plus an integer Wifi value, with the field names kept
 * capitalised.
 */
package com.mimevio.seller.reconstract.common.web.model.result;

public class UserRespResult {

    public static class UserRespItem {
        public String UserId;
        public String DeviceToken;
        public String DeviceId;
        public String AccessToken;
        public int Wifi;
        public String AppName;
        public String IDFA;
    }
}
