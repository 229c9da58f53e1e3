package app.core2;

public class CryptoKey {
}
