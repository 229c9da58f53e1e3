/*
 * Holds a map that is either a new mutable HashMap or, in the shared EMPTY instance, the immutable
 * Collections.emptyMap. The boolean constructor ignores the value of its argument.
 */
package app.expr;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RegistryHolder {
    public static volatile RegistryHolder instance;
    public static final RegistryHolder EMPTY;
    public final Map map;

    static {
        EMPTY = new RegistryHolder(true);
    }

    public RegistryHolder() {
        this.map = new HashMap();
    }

    public RegistryHolder(boolean bl) {
        this.map = Collections.emptyMap();
    }
}
