/*
 * Wraps a list of past check-in records in the shared BaseResult response type; each record keeps
 * its time, address and both coordinates as strings.
 */
package com.mimevio.seller.reconstract.mine.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class CheckInHistoryModel extends BaseResult<List<CheckInHistoryModel.CheckInHistoryEntity>> {

    public static class CheckInHistoryEntity {
        public String CheckTime;
        public String Address;
        public String Latitude;
        public String Longitude;
    }

}
