package net.calleno.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.calleno.java";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "javaVivo";
  public static final int VERSION_CODE = 20220819;
  public static final String VERSION_NAME = "1.0.3";
  public static final String FLAVOR_app = "java";
  public static final String FLAVOR_market = "vivo";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String PRIMARY_LANG = "Java";
  public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
}
