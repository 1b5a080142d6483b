/*
 * One home entry id, name and value, read by Gson from IndexType, IndexName and IndexValue.
 */
package com.mimevio.seller.reconstract.workspace.model;

import com.google.gson.annotations.SerializedName;

public class HomeHandleEntity {
    /**
     * Leaves value at 0 until it is set elsewhere.
     */
    public HomeHandleEntity(int handleId,String name){
        this.handleId = handleId;
        this.name = name;
    }
    /**
     * 首页业务入口id
     */
    @SerializedName("IndexType")
    public int handleId;

    @SerializedName("IndexName")
    public String name;

    /**
     * 业务入口的值
     */
    @SerializedName("IndexValue")
    public int value;
}
