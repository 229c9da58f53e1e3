package base;

import app.core2.HandlerThreadSupplier;
import app.core2.Provider2;

/** The app component's base bindings. */
public final class BaseBindings {
    /** The primary handler of the component's handler map: its first handler thread. */
    public static final Provider2 primaryHandler = new HandlerThreadSupplier(0);
}
