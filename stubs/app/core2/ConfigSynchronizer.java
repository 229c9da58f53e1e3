// Stand-in for the ads runtime's synchronized state (its pending and active entries, saved and announced when they
// change), which the first commit doesn't hold; the runtime's start task clears it. It keeps its entries in memory
// only: with no store and no listener of it in the first commit, saving and announcing have nothing to reach.
package app.core2;

import java.util.HashMap;

public class ConfigSynchronizer {
    public final HashMap pending = new HashMap();
    public final HashMap active = new HashMap();

    public final void saveState() {
    }

    public final void notifyChanged() {
    }
}
