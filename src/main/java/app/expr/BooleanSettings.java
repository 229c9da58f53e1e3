/*
 * Contract for one boolean value read through getFlag; DefaultFlagsHolder casts its supplied value
 * to it.
 */
package app.expr;

public interface BooleanSettings {
    boolean getFlag();
}
