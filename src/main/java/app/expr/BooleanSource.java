/*
 * A source of a single boolean read through get.
 */
package app.expr;

public interface BooleanSource {
    boolean get();
}
