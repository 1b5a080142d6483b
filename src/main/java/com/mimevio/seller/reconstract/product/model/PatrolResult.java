/*
 * Result of a patrol check: the violated items, plus a flag saying whether an upgrade is needed.
 */
package com.mimevio.seller.reconstract.product.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡查后返回信息
 *
 */
public class PatrolResult {
    private List<PatrollEntity> ViolateItems;

    /**
     * Creates and stores an empty list when none was received, so later calls return the same
     * list.
     */
    public List<PatrollEntity> getPatrolResult() {
        if (ViolateItems == null) {
            ViolateItems = new ArrayList<PatrollEntity>();
        }
        return ViolateItems;
    }

    /**
     * 是否需要升级
     */
    public boolean NeedUpgrade;

}
