package com.mimevio.seller.reconstract.workspace.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

/**
 * Server result whose data payload, typed through BaseResult, is a list of DynamicEntity news
 * records.
 */
public class ManageDynamic extends BaseResult<List<ManageDynamic.DynamicEntity>> {

    public static class DynamicEntity {
        public int SellerNewsId;
        public int SellerId;
        public String Title;
        public String Logo;
        public String Seller;
        public int CommentCount;
        public String AddTime;
        public String Comments;
        public int Type;
        public String Flag;
        public String PicUrl;
        public String Country;
        /**
         * 1，国家ID
         */
        public Object CountryId;
    }
}
