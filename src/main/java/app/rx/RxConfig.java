/*
 * Compile-time constants for the Rx utilities: library id, build type and a debug flag fixed at
 * false.
 */
package app.rx;

/**
 * @Description: Rx配置类定义
 */
public final class RxConfig {
    public static final String LIBRARY_ID = "com.vellaria.rxutils";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
