/*
 * Names the three moves a recommended product can take, each pairing a display label with a
 * numeric index, and maps an index or a constant back to a move.
 */
package com.mimevio.seller.reconstract.recommended_product_manager;

/**
 * 推荐商品管理枚举
 */
public enum  RecommendedProductMoveType {

    MOVE_TYPE_UP("上移",1),

    MOVE_TYPE_DOWN("下移",2),

    MOVE_TYPE_CANCEL("取消推荐",3);


    private String name;
    private int index;

    RecommendedProductMoveType(String name,int index){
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
   * Scans the constants for a matching index; any unmatched value, such as 0 or 7, yields
   * MOVE_TYPE_CANCEL rather than null.
   */
  public static RecommendedProductMoveType getType(int index){
      for(RecommendedProductMoveType orderStatus: RecommendedProductMoveType.values()){
          if(index==orderStatus.getIndex()){
              return orderStatus;
          }
      }
      return MOVE_TYPE_CANCEL;
  }

  /**
   * Returns the argument itself for any non-null constant; only null misses every comparison and
   * falls through to MOVE_TYPE_CANCEL.
   */
  public static RecommendedProductMoveType getType(RecommendedProductMoveType tabType){
      for(RecommendedProductMoveType orderStatus: RecommendedProductMoveType.values()){
          if(tabType==orderStatus){
              return orderStatus;
          }
      }
      return MOVE_TYPE_CANCEL;
  }
}
