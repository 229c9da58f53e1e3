/*
 * Records module names in a static set, once each, under a class-wide lock.
 */
package app.core2;

import java.util.HashSet;

public class ModuleRegistry {
    private static final HashSet<String> modules = new HashSet<>();

    public static synchronized void register(String name) {
        modules.add(name);
    }
}
