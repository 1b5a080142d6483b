/*
 * Maps a seller level code to its level and badge drawable. getSellerLevel returns the first
 * constant whose code matches, and falls back to UnKnown, which shares the level-3 icon with
 * SEMIPro.
 */
package com.mimevio.seller.reconstract.mine.manager;

import com.mimevio.seller.R;

public enum SellerLevelType {

  UnKnown(0, R.drawable.seller_level_3),
  TOP(1, R.drawable.seller_level_1),
  PRO(2, R.drawable.seller_level_2),
  SEMIPro(3, R.drawable.seller_level_3);

  public int level;
  public int icon;

  SellerLevelType(int level, int icon) {
    this.level = level;
    this.icon = icon;
  }

  public static SellerLevelType getSellerLevel(int level) {
    for (SellerLevelType type : SellerLevelType.values()) {
      if (level == type.level) {
        return type;
      }
    }
    return SellerLevelType.UnKnown;
  }
}
