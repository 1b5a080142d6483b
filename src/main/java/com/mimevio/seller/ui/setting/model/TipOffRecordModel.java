package com.mimevio.seller.ui.setting.model;

/**
 * One tip-off the seller filed (GetReportRecordList).
 */
public class TipOffRecordModel {
    public String TaskBillID;
    public String CreateTime;
    public String Status;
}
