package com.mimevio.seller.reconstract.workspace.model;

public class AbilityeEntity {
    /**
     * The adapter colors only 1 and 2 differently. Any other value is drawn gray.
     */
    public int WarningType; //（预警类型 1=轻微预警，2=严重预警, 0=非预警）

    public String Title; //（标题）
    public String ShortTitle; // (简短标题）
    public String Rate; //（主要数据-比率)
    public String WarningText; // (预警文字描述)
    public String WarningDesc; // (预警短语)
    public String NumberText; //（主要数据-string值）
    public String Description; //（说明-显示在问号提示框中)
}
