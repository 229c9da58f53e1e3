/*
 * Contract for turning a Value into a Scope2.
 */
package app.expr;

public interface Converter {
    Scope2 convert(Value value);
}
