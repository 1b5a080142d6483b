/*
 * Holds recommended and recently used spec names. Both getters return a new empty list instead of
 * null, and that list is not stored, so adding to it changes nothing here.
 */
package com.mimevio.seller.reconstract.product.sku.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类说明： 规格列表数据
 * 名称: SpecListEntity
 * 
 */
public class SpecListEntity implements Serializable{
    /**
     * 推荐规格
     */
    public List<String> CommendCatalogList;
    /**
     * 最近使用过的
     */
    public List<String> LastCatalogList;
    
    public List<String> getWantToSpecList(){
        return CommendCatalogList==null?new ArrayList<String>():CommendCatalogList;
    }
    public List<String> getUsedSpecList(){
        return LastCatalogList==null?new ArrayList<String>():LastCatalogList;
    }
}
