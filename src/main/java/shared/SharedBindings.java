package shared;

import app.core2.DefaultHandle;

/** The app component's shared bindings. */
public final class SharedBindings {
    /** The background executor the component's listeners and signal tasks run on. */
    public static final DefaultHandle handle = new DefaultHandle();
}
