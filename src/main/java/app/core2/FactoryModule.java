package app.core2;

/** The module ObjectSupplier hands out beside CryptoKeyFactory: like the graph's other modules it holds no state. */
public final class FactoryModule {
}
