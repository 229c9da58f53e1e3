/*
 * Final CryptoKeyFactory subclass that declares no fields, constructors or methods of its own.
 */
package app.core2;

public final class EmptyFailure extends CryptoKeyFactory {}
