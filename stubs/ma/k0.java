// Stands in for Firebase Crashlytics' report sender (minified to ma.k0), not in the project. Crash reporting is a
// service that is absent here: no report is sent. Only its log tag is named by its callers.
package ma;

public final class k0 {

    /** The log tag. */
    public static final String f = "FirebaseCrashlytics";

    private k0() {
    }
}
