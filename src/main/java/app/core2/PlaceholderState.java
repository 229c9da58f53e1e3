/*
 * Adds nothing to CryptoKeyFactory; it only gives that base a distinct concrete type.
 */
package app.core2;

public final class PlaceholderState extends CryptoKeyFactory {
}
