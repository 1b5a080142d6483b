package com.mimevio.seller;

/* Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  /**
   * Custom permission names. Each one embeds the application id com.mimevio.seller.
   */
  public static final class permission {
    public static final String C2D_MESSAGE="com.mimevio.seller.permission.C2D_MESSAGE";
    public static final String MESSAGE="com.mimevio.seller.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE="com.mimevio.seller.permission.MIPUSH_RECEIVE";
    public static final String seller="getui.permission.GetuiService.com.mimevio.seller";
  }
}
