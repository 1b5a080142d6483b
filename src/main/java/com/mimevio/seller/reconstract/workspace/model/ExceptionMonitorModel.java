/*
 * Groups two lists of ExceptionEntity and one PspBusinessModel; Gson fills the lists from the JSON
 * keys ExceptionModuleList and ModuleList rather than from the field names.
 */
package com.mimevio.seller.reconstract.workspace.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExceptionMonitorModel {
    /**
     * 业务异常列表
     */
    @SerializedName("ExceptionModuleList")
    public List<ExceptionEntity> BusinessExceptions;

    /**
     * 常驻监控
     */
    @SerializedName("ModuleList")
    public List<ExceptionEntity> ResidentExceptions;

    /**
     * PspInfo:特色码头业务异常监控
     */
    public PspBusinessModel PspInfo;
}
