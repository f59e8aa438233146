package jalb.riz9came.destinee;

public final class BuildConfig {
  public static final String APPLICATION_ID = "jalb.riz9came.destinee";
  
  public static final String BUILD_TYPE = "release";
  
  public static final boolean DEBUG = false;
  
  public static final String VERSION_NAME = "2.0.2";
  
  public static final int VERSION_CODE = 12;
}
