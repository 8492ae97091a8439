/*
 * Compile-time build constants: application id, build type, flavor, and a debug flag fixed at
 * false.
 */
package app.config;

public final class BuildInfo {
    public static final String APPLICATION_ID = "com.vellaria.ad.admob";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "google";
    public static final boolean DEBUG = false;
}
