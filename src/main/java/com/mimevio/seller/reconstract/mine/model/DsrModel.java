/*
 * Describes a DSR response: a result with the seller id, a data type and a list of dated entries,
 * each entry holding four point values.
 */
package com.mimevio.seller.reconstract.mine.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

/**
 * Dsr数据
 */
public class DsrModel extends BaseResult<DsrModel.ResultEntity> {

    public static class ResultEntity {

        public int SellerId;
        public int DataType;
        public List<DSRListEntity> DSRData;
    }

    public static class DSRListEntity {

        public String Date;
        public String DateDesc;
        public DSRValueEntity DSRValue;
    }

    /**
     * All four points are primitive doubles, so any point that is never assigned reads as 0.0
     * rather than null.
     */
    public static class DSRValueEntity {
        public double DSRPoint;
        public double RatingPoint;
        public double ServicePoint;
        public double DeliveryPoint;
    }
}
