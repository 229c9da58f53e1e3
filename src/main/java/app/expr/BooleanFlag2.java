/*
 * Read-only contract exposing one boolean value through getFlag.
 */
package app.expr;

public interface BooleanFlag2 {
    boolean getFlag();
}
