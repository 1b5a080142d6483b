/*
 * Builds every combination of attributes across a list of specs, one SKU per combination, as a
 * Cartesian product. creater is the entry point: it clears the previous state, copies the specs,
 * drops the empty ones and runs the recursive generator, which collects results in mSkuGroup. The
 * recursion shares tempMap as its working row, keyed by spec index, so one entry per spec is
 * overwritten as it descends.
 */
package com.mimevio.seller.reconstract.product.sku.controller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function :  根据属性组合创建SKU
 */
public class SKUBuilder {

    private List<SKUEntity> mSkuGroup = new ArrayList();
    private List<SpecEntity> mSpecGroup = new ArrayList();
    private Map<Integer, AttrEntity> tempMap = new HashMap<>();

    /**
     * Depth-first recursion over spec index i. The attr chosen for spec i goes into tempMap[i],
     * and a SKU is emitted once the last spec has a value. For example, specs with 2 and 3 attrs
     * yield 2×3 = 6 SKUs. The call for i+1 past the last spec simply fails the bound check and
     * returns.
     */
    private void SKUGenerater(int i) {
        if (i <= mSpecGroup.size() - 1) {
            for (AttrEntity attr : mSpecGroup.get(i).getAttrs()) {
                tempMap.put(i, attr);

                if (i == mSpecGroup.size() - 1) {
                    addSKUEntity(tempMap.values());
                }
                SKUGenerater(i + 1);
            }
        }
    }

    public void SKUGenerater() {
        SKUGenerater(0);
    }

    /**
     * If every spec is empty, or the list is empty, no SKU is made and an empty list is returned.
     */
    public List<SKUEntity> creater(List<SpecEntity> styleGroup) {
        reset();
        mSpecGroup.addAll(styleGroup);
        filterEmpteySpec(styleGroup);
        SKUGenerater();
        return mSkuGroup;
    }

    /**
     * Generates only when nothing has been built yet, from whatever specs the last creater call
     * left.
     */
    public List<SKUEntity> getSKUList() {
        if (mSkuGroup.isEmpty()) {
            SKUGenerater();
        }
        return mSkuGroup;
    }

    /**
     * 过滤空规格
     */
    public void filterEmpteySpec(List<SpecEntity> styleGroup) {
        for (SpecEntity spec: styleGroup) {
            if (spec.isEmpty()) {
                mSpecGroup.remove(spec);
            }
        }
    }

    private void addSKUEntity(Collection<AttrEntity> styleCombine) {
        SKUEntity sku = new SKUEntity();
        sku.addAll(styleCombine);
        mSkuGroup.add(sku);
    }

    private void reset() {
        tempMap.clear();
        mSkuGroup = new ArrayList<>();
        mSpecGroup.clear();
    }
}
