/*
 * Singleton checker that accepts an int only when Closer.lookup returns a non-zero value for it.
 */
package app.core2;

import app.lookup.Closer;

public final class VersionCheck implements ValueChecker {
    public static final VersionCheck INSTANCE = new VersionCheck();

    @Override
    public final boolean isValid(int i) {
        return Closer.lookup(i) != 0;
    }
}
