// Stand-in for app.data.DataLogger, Play services' minified enum of a certificate lookup result's severity: each level
// numbered from 1, an unknown one as the first.
package app.data;

public final class DataLogger {
    private DataLogger() {
    }

    /** The number (from 1) of the severity a result parcel carries (counted from 0). */
    public static int toIndex(int severity) {
        return severity >= 0 ? severity + 1 : 1;
    }

    /** The number of the severity a result holds, as toIndex reads it. */
    public static int log(int severity) {
        return toIndex(severity);
    }
}
