package com.mimevio.seller.ui.setting.model;

import java.io.Serializable;

/**
 * A kind of tip-off (GetReportTypeList).
 */
public class TipOffTypeModel implements Serializable {
    public int TypeId;
    public String TypeName;
}
