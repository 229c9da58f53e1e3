package app.core2;

/** Tells the known values of ConfigMessage5's state: unset (0) and active (1, as markActive sets it). */
public final class ConfigStateVerifier implements ValueChecker {
    public static final ConfigStateVerifier INSTANCE = new ConfigStateVerifier();

    @Override
    public final boolean isValid(int value) {
        return value == 0 || value == 1;
    }
}
