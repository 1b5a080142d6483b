package com.mimevio.seller;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.mimevio.seller";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "myApp";
  public static final int VERSION_CODE = 285;
  public static final String VERSION_NAME = "4.6.1";
}
