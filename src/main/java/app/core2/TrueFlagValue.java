/*
 * FlagValue whose default is Boolean.TRUE for the given name.
 */
package app.core2;

public final class TrueFlagValue extends FlagValue {
    public TrueFlagValue(String name) {
        super(name, Boolean.TRUE, 1);
    }
}
