/*
 * Raw response wrapper declaring a nested Prod type with id, picture, description and seller id.
 */
package com.mimevio.seller.reconstract.diary.model;

import com.tortanix.framework.http.model.BaseResult;

public class ProdResult extends BaseResult {

    public static class Prod{
        public String id;
        public String pic;
        public String desc;
        public String sellerId;
    }
}
