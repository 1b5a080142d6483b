/*
 * Serializable response model with four per-status product counts behind getters and setters, a
 * product list, and several public fields that Gson fills under their own names.
 */
package com.mimevio.seller.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveTabBean implements Serializable {
    private static final long serialVersionUID = 9043932492342886431L;

    /**
     * 下架
     */
    @SerializedName("Putout")
    private int putout;

    /**
     * 上架
     */
    @SerializedName("Putaway")
    private int putaway;

    /**
     * 已售罄
     */
    @SerializedName("Soldout")
    private int soldout;

    /**
     * 待上架
     */
    @SerializedName("ReadyPutaway")
    private int readyPutaway;

    /**
     * Mapped from ShangouProductInLists; Gson leaves it null when that key is absent.
     */
    @SerializedName("ShangouProductInLists")
    public ArrayList<Product> arrayShangouProductInLists;

    /**
     * Kept as an unparsed string. It has no annotation, so the JSON key is the field name.
     */
    public String tempServerTime;
    
    public String productId;

    /**
     * These public fields have no annotation, so Gson reads them from keys spelled exactly like
     * the fields.
     */
    public int TotalCount;

    public int PutawayIndex;
    
    public int ReadyPutawayIndex;

    public int getSoldout() {
        return soldout;
    }

    public void setSoldout(int soldout) {
        this.soldout = soldout;
    }

    public int getReadyPutaway() {
        return readyPutaway;
    }

    public int getReadyPutawayIndex(){
        return ReadyPutawayIndex;
    }

    public int getPutawayIndex(){
        return PutawayIndex;
    }

    public void setReadyPutaway(int readyPutaway) {
        this.readyPutaway = readyPutaway;
    }

    public int getPutaway() {
        return putaway;
    }

    public void setPutaway(int putaway) {
        this.putaway = putaway;
    }

    public int getPutout() {
        return putout;
    }

    public void setPutout(int putout) {
        this.putout = putout;
    }
}
