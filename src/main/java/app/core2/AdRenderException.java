/*
 * A checked exception that adds no fields or constructors to Exception.
 */
package app.core2;

public class AdRenderException extends Exception {
}
