// Stand-in for the Google Mobile Ads mediation API's version of an adapter or of its network's SDK: three numbers.
package app.mediation2;

public final class VersionInfo {
    public final int majorVersion;
    public final int minorVersion;
    public final int microVersion;

    public VersionInfo(int majorVersion, int minorVersion, int microVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.microVersion = microVersion;
    }
}
