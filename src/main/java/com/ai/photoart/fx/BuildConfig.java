package com.ai.photoart.fx;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ai.photoeditor.fx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google";
  public static final int VERSION_CODE = 144;
  public static final String VERSION_NAME = "2.4.4";
  public static final String INSTALLER_PACKAGE = "com.android.vending";
  public static final boolean ENABLE_FEATURE = true;
  public static final boolean DISABLE_FEATURE = false;
}
