/*
 * Serializable reply with an audit status code, a standard flag, LiveAM text and a reject remark;
 * missing values stay 0, false or null.
 */
package com.mimevio.seller.reconstract.workspace.model;

import java.io.Serializable;

public class VideoLivePermissionResult implements Serializable{

    /**
     * AuditStatus : 1
     * IsStandard : true
     * LiveAM : s3
     * RejectRemark : 8/10元/次，8/15元/次，18/22元，2/5元，8/9元，8/10元
     */

    public int AuditStatus;
    public boolean IsStandard;
    public String LiveAM;
    public String RejectRemark;
}
