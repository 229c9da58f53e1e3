/*
 * A holder of a single boolean read through get.
 */
package app.expr;

public interface BooleanValue2 {
    boolean get();
}
