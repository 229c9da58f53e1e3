package app.core2;

/** Tells the known values of AdRequestProto's status: setStatus writes its number less one (ConfigUploader 10, AnalyticsSession 9). */
public final class ItemKindVerifier implements ValueChecker {
    public static final ItemKindVerifier INSTANCE = new ItemKindVerifier();

    @Override
    public final boolean isValid(int value) {
        return value >= 0 && value <= 9;
    }
}
