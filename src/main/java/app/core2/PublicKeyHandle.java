package app.core2;

/** The public-key side that a KeyProviderSource hands out. */
public interface PublicKeyHandle {
}
