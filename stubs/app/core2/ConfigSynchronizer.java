// Stand-in for the ads runtime's synchronized state (its pending and active entries, saved and announced when they
// change), which the first commit doesn't hold; the runtime's start task clears it. It keeps its entries in memory
// only: with no store and no listener of it in the first commit, saving and announcing have nothing to reach. An entry
// the app names (update) would be synced with the ad service, which is absent, so nothing is sent. Its tasks run on
// the executor it is given.
package app.core2;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class ConfigSynchronizer {
    public final HashMap pending = new HashMap();
    public final HashMap active = new HashMap();
    public final Executor executor;

    public ConfigSynchronizer(Executor executor) {
        this.executor = executor;
    }

    public final void update(String name) {
    }

    public final void saveState() {
    }

    public final void notifyChanged() {
    }
}
