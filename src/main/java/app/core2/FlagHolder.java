/*
 * A mutable holder for one boolean that stays false until set.
 */
package app.core2;

public final class FlagHolder {
    public boolean enabled;
}
