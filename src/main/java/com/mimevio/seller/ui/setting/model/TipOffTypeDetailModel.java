package com.mimevio.seller.ui.setting.model;

import java.util.List;

/**
 * One filed tip-off (GetReportRecord): its type name, reason and pictures.
 */
public class TipOffTypeDetailModel {
    public String Type;
    public String Desc;
    public List<String> Imgs;
}
