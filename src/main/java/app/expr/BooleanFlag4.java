/*
 * A single-method interface that reports whether something is enabled.
 */
package app.expr;

public interface BooleanFlag4 {
    boolean isEnabled();
}
