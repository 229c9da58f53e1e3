/*
 * Declares an empty public class with no fields, methods or state.
 */
package app.core2;

public class BusBridgeFactory {
}
