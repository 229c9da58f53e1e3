/*
 * A checked exception type that adds no fields or constructors of its own.
 */
package app.core2;

public class OverlayException extends Exception {
}
