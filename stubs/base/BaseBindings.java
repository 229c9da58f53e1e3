// Stand-in for the ads SDK's base graph bindings (package base, which the first commit doesn't hold):
// the primary handler of the app component's handler map, its first handler thread.
package base;

import app.core2.HandlerThreadSupplier;
import app.core2.Provider2;

public final class BaseBindings {
    /** The primary handler of the component's handler map: its first handler thread. */
    public static final Provider2 primaryHandler = new HandlerThreadSupplier(0);
}
