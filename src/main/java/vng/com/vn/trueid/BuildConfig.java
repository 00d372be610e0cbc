package vng.com.vn.trueid;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "vng.com.vn.trueid";
  public static final String BUILD_TYPE = "release";
  public static final String TRUEID_VERSION = "2.4.3";
  public static final String TRUEID_BUILD_DATE = "24120415";
  public static final int MAX_RETRY = 3;
  public static final int ID_CARD_WIDTH = 1200;
  public static final int ID_CARD_HEIGHT = 800;
}
