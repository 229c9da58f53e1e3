/*
 * An empty class; it has no fields or methods.
 */
package app.core2;

public class KeyFormat {
}
