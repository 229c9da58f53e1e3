/*
 * Contract for any source that reports a single on/off boolean setting.
 */
package app.expr;

public interface BoolFlagSource {
    public abstract boolean isEnabled();
}
