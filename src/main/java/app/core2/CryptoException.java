/*
 * An unchecked exception with only the default constructor, so it has no message or cause.
 */
package app.core2;

public class CryptoException extends RuntimeException {
}
