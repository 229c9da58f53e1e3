/*
 * Contract for resolving a String key to an arbitrary object.
 */
package app.expr;

public interface StringLookup {
    Object lookup(String key);
}
