/*
 * Enumerates three live operation buttons, each tied to a numeric index, a string resource and a
 * view id. getType maps an index back to its constant.
 */
package com.mimevio.seller.reconstract.live.models;

import com.mimevio.seller.R;

public enum LiveOperationBtnViewType {
    TO_ADD_PRODUCT(0, R.string.tab_new_product, R.id.id_to_add_product),
    TO_EDIT_LIVE(1, R.string.home_live_edit_live, R.id.id_to_edit_live),
    TO_CREATE_REAPLAY_LIVE(2, R.string.home_live_create_repaly, R.id.id_to_create_replay_live);

    /**
     * These fields belong to shared enum singletons, so the setters below change the values for
     * every user of a constant, including later getType lookups.
     */
    int typeIndex = 0;
    int typeString = 0;
    int resourcesId = 0;

    private LiveOperationBtnViewType(int typeIndex, int typeString,
            int resourcesId) {
        this.typeIndex = typeIndex;
        this.typeString = typeString;
        this.resourcesId = resourcesId;
    }

    public int getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    public int getTypeString() {
        return typeString;
    }

    public void setTypeString(int typeString) {
        this.typeString = typeString;
    }

    public int getResourcesId() {
        return resourcesId;
    }

    public void setResourcesId(int resourcesId) {
        this.resourcesId = resourcesId;
    }

    /**
     * Scans the constants in declaration order and returns the first whose index matches; an
     * unknown key such as 5 falls back to TO_ADD_PRODUCT.
     */
    public static LiveOperationBtnViewType getType(int key) {
        for (LiveOperationBtnViewType type : LiveOperationBtnViewType.values()) {
            if (key == type.typeIndex) {
                return type;
            }
        }
        return LiveOperationBtnViewType.TO_ADD_PRODUCT;
    }
}
