// Stand-in for the Facebook SDK's crash shield, which turns off a feature that crashed and reports the crash: with
// the crash reporting service absent, nothing is turned off and nothing is sent.
package guard;

public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isDisabled(Object owner) {
        return false;
    }

    public static void report(Throwable error, Object owner) {
    }
}
