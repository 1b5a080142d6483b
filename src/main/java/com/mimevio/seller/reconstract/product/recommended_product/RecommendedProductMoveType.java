/*
 * Names the three actions on a recommended product, each with a display label and a numeric index.
 * It also maps an index or a constant back to a constant, falling back to cancel when nothing
 * matches.
 */
package com.mimevio.seller.reconstract.product.recommended_product;

/**
 * 商品管理操作类型
 */
public enum RecommendedProductMoveType {

    /**上移*/
    MOVE_TYPE_UP("上移", 1),
    /**下移*/
    MOVE_TYPE_DOWN("下移", 2),
    /**取消推荐*/
    MOVE_TYPE_CANCEL("取消推荐", 3);

    private String name;
    private int index;

    private RecommendedProductMoveType(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Linear search on index; an unmatched value such as getType(0) or getType(4) returns
     * MOVE_TYPE_CANCEL.
     */
    public static RecommendedProductMoveType getType(int index) {
        for (RecommendedProductMoveType type : RecommendedProductMoveType.values()) {
            if (index == type.getIndex())
                return type;
        }
        return MOVE_TYPE_CANCEL;
    }

    /**
     * Returns the argument itself when it is non-null; null matches no constant and falls through
     * to MOVE_TYPE_CANCEL.
     */
    public static RecommendedProductMoveType getType(RecommendedProductMoveType type) {
        for (RecommendedProductMoveType moveType : RecommendedProductMoveType.values()) {
            if (type == moveType)
                return moveType;
        }
        return MOVE_TYPE_CANCEL;
    }
}
