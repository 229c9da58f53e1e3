/*
 * Contract for supplying a value as a plain Object through get.
 */
package app.expr;

public interface Supplier2 {
    Object get();
}
