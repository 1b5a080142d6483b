/*
 * Maps the request types for return addresses to the integer ids 0, 1 and 2. Both getType
 * overloads search values() for a matching id and fall back to OFFICIAL_TYPE when none matches.
 */
package com.mimevio.seller.reconstract.refunds.address_manager.model;

/**
 * 请求类型
 */

public enum ReturnAddressReqType {
    // 全部0，商家（个人）地址1，系统（官方）地址2
    ALL_TYPE(0),
    SELLER_TYPE(1),
    OFFICIAL_TYPE(2);

    private int reqType;

    ReturnAddressReqType(int reqType) {
        this.reqType = reqType;
    }

    public int getTypeId() {
        return reqType;
    }

    /**
     * reqType must be non-null; any constant matches itself.
     */
    public static ReturnAddressReqType getType(ReturnAddressReqType reqType) {
        ReturnAddressReqType type = OFFICIAL_TYPE;
        for (ReturnAddressReqType item : ReturnAddressReqType.values()) {
            if (reqType.getTypeId() == item.getTypeId()) {
                type = item;
                break;
            }
        }
        return type;
    }

    /**
     * An unknown id, for example 7, yields OFFICIAL_TYPE.
     */
    public static ReturnAddressReqType getType(int typeId) {
        ReturnAddressReqType type = OFFICIAL_TYPE;
        for (ReturnAddressReqType item : ReturnAddressReqType.values()) {
            if (typeId == item.getTypeId()) {
                type = item;
                break;
            }
        }
        return type;
    }
}
