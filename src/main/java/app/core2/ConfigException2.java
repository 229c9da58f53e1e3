/*
 * Declares a checked exception with no fields or constructors of its own.
 */
package app.core2;

public final class ConfigException2 extends Exception {
}
