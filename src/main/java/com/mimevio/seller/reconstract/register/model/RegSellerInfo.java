/*
 * Result wrapper for a seller's profile: seller and country ids, location codes with their display
 * names, address, zip code, names, contact and certificate strings, plus a list of CertiList
 * entries.
 */
package com.mimevio.seller.reconstract.register.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class RegSellerInfo extends BaseResult<RegSellerInfo.SellerInfo> {

    public class SellerInfo {
        public int SellerId;
        public int CountryId;

        public String CountryName;
        public String State;
        public String StateName;
        public String City;
        public String CityName;
        public String Address;
        public String ZipCode;
        public String RealName;

        public String NickName;
        public String QQNum;
        public String Certificates;

        public List<CertiList> CertificatesList;
    }
}
