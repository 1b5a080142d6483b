/*
 * Builds every combination that takes one attribute from each non-empty spec, by depth-first
 * recursion. The depth indexes the spec list, and tempMap holds the attribute chosen at each
 * depth. Each time the last depth picks an attribute, the current choices are copied into a new
 * SKUEntity added to mSkuGroup.
 */
package com.mimevio.seller.reconstract.product.sku.controller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 类说明： sku生成器，递归生成各规格属性的全部组合
 * 
 */
public class SKUGenerater {
    /**
     * sku数据集
     */
    private List<SKUEntity>  mSkuGroup=new ArrayList<SKUEntity>();
    /**
     * KEY-下标，VALUE-attr实体
     */
    private Map<Integer, AttrEntity> tempMap = new HashMap<Integer, AttrEntity>();
    
    /**
     * 生成串
     * @param deep 层级
     * @param styleGroup 规格集合
     */
    private void SKUGenerater(int deep,List<SpecEntity> styleGroup){
        // Example: specs A with a1, a2 and B with b1 yield a1+b1 and then a2+b1; with no specs
        // left after filtering, size - 1 is -1 and nothing is produced.
        if(deep<=  (styleGroup.size()-1)){
            for(AttrEntity styleEntity: styleGroup.get(deep).getAttrs()){
                tempMap.put(deep, styleEntity);
               if(deep==styleGroup.size()-1){
                   addSKUEntity(tempMap.values());
               }
               // At the last depth this call returns at once, since deep + 1 is past the last
               // index.
               SKUGenerater(deep+1, styleGroup);
            }
        }
    }
    /**
     * 生成SKU
     * @param styleGroup 规格集合
     * @return
     */
    public List<SKUEntity> generater(List<SpecEntity> styleGroup){
        reset();
        SKUGenerater(0, filterEmptySpec(styleGroup));
        // reset clears this same list, so a list returned earlier is emptied by the next call on
        // this instance.
        return mSkuGroup;
    }
    /**
     * 过滤为空的spec
     * @param styleGroup
     * @return
     */
    private List<SpecEntity> filterEmptySpec(List<SpecEntity> styleGroup) {
        // Works on a copy, so the caller's list keeps its empty specs.
        List<SpecEntity> temp = new ArrayList<>(styleGroup);
        Iterator<SpecEntity> iterator = temp.iterator();
        while (iterator.hasNext()) {
            SpecEntity specEntity = iterator.next();
            if (specEntity.isEmpty()) {
                iterator.remove();
            }
        }
        return temp;
    }
    /**
     * 生成实体
     * @param collection
     */
    private void addSKUEntity(Collection<AttrEntity> collection){
        SKUEntity entity=new SKUEntity();
        // addAll copies the current values into the entity's own list, so later puts into tempMap
        // don't alter it; the AttrEntity objects are still shared between SKUs.
        entity.addAll(collection);
        mSkuGroup.add(entity);
    }
    /**
     * 重置数据
     */
   private void reset(){
       tempMap.clear();
       mSkuGroup.clear();
   }
}
