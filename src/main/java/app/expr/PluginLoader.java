/*
 * Offers a ThrowingFieldAccessor that is always present and an optional FieldAccessor created
 * reflectively, through its no-argument constructor, once at class initialization.
 */
package app.expr;

import app.util.Util;

public final class PluginLoader {
    public static final ThrowingFieldAccessor defaultFactory = new ThrowingFieldAccessor();
    public static final FieldAccessor factory;

    static {
        // Optional implementation, left null when it cannot be loaded
        FieldAccessor loaded = null;
        try {
            // Catching Exception covers a missing class, a failing constructor and a failed cast;
            // Errors are not caught.
            loaded = (FieldAccessor) Class.forName(Util.decode("", "")).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
        }
        factory = loaded;
    }
}
