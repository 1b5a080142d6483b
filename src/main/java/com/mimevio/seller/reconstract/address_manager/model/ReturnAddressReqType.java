/*
 * Maps the three return-address request kinds to integer ids.
 */
package com.mimevio.seller.reconstract.address_manager.model;

/**
 * 退货地址请求类型
 */
public enum ReturnAddressReqType {
    ALL_TYPE(0),
    SELLER_TYPE(1),
    OFFICIAL_TYPE(2);

    private int reqType = 0;

    private ReturnAddressReqType(int reqType) {
        this.reqType = reqType;
    }

    public int getTypeId() {
        return reqType;
    }

    /**
     * Both lookups scan values() by id and fall back to OFFICIAL_TYPE when nothing matches, so
     * getType(7) yields OFFICIAL_TYPE; the enum overload returns its argument's own constant.
     */
    public static ReturnAddressReqType getType(ReturnAddressReqType type){
        for (ReturnAddressReqType t : values()){
            if(type.getTypeId() == t.getTypeId()){
                return t;
            }
        }
        return OFFICIAL_TYPE;
    }
    public static ReturnAddressReqType getType(int type){
        for (ReturnAddressReqType t : values()){
            if(type == t.getTypeId()){
                return t;
            }
        }
        return OFFICIAL_TYPE;
    }

}
