/*
 * Holds one coupon batch's amounts, counts and validity, plus the days left until it ends.
 */
package com.mimevio.seller.reconstract.txlive;

import com.mimevio.seller.util.MimevioTime;

public class LiveCouponEntity {
    public double CouponAmount;
    public String EffectiveStartTime;
    public String EffectiveEndTime;
    public double OrderMinAmount;
    public int CouponTotalCount;
    public boolean IsShowOnPage;
    public String BatchName;
    public String BatchId;
    public String BatchCode;
    public int ReceivedCount;

    public long getEffectiveTime(){
        // Integer division truncates, so 36 hours left gives 1 and less than a day gives 0.
        return  (MimevioTime.dateToTimeMillis(EffectiveEndTime) - System.currentTimeMillis())/(24*60*60*1000);
    }

}
