/*
 * Holds fourteen device readings as public final fields, each set once by the constructor, so a
 * snapshot never changes after it is built and can be shared between threads without copying.
 */
package app.core2;

/** The device facts a DeviceInfo was read with, kept to seed the next reading. */
public class DeviceSnapshot {
    public final boolean hasPackageA;
    public final boolean hasPackageB;
    public final String country;
    public final boolean isTestBuild;
    public final boolean isNetworkAvailable;
    public final boolean isWifiConnected;
    public final String language;
    public final String resolvedAppVersion;
    public final String installedAppVersion;
    public final int activeNetworkType;
    public final int telephonyNetworkType;
    public final float density;
    public final int widthPixels;
    public final int heightPixels;

    /**
     * Arguments are matched to fields only by position, in field order, and many neighbours share
     * a type (six booleans, three strings, four ints), so two swapped arguments still compile. No
     * argument is checked: null strings and zero or negative numbers are stored as given.
     */
    public DeviceSnapshot(boolean hasPackageA, boolean hasPackageB, String country, boolean isTestBuild,
            boolean isNetworkAvailable, boolean isWifiConnected, String language, String resolvedAppVersion,
            String installedAppVersion, int activeNetworkType, int telephonyNetworkType, float density,
            int widthPixels, int heightPixels) {
        this.hasPackageA = hasPackageA;
        this.hasPackageB = hasPackageB;
        this.country = country;
        this.isTestBuild = isTestBuild;
        this.isNetworkAvailable = isNetworkAvailable;
        this.isWifiConnected = isWifiConnected;
        this.language = language;
        this.resolvedAppVersion = resolvedAppVersion;
        this.installedAppVersion = installedAppVersion;
        this.activeNetworkType = activeNetworkType;
        this.telephonyNetworkType = telephonyNetworkType;
        this.density = density;
        this.widthPixels = widthPixels;
        this.heightPixels = heightPixels;
    }
}
