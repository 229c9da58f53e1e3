// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (whether the app
// is watched and in the foreground, and who hears when that changes).
package internal;

public final class AppStateTracker {
    public static final AppStateTracker instance = new AppStateTracker();

    public boolean observing;
    public boolean inForeground;
    public Object listener;

    private AppStateTracker() {
    }
}
