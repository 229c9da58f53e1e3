package app.core2;

/** Tells the known values of AdRequestProto's mode: nothing sets it, so only its default (0) is known. */
public final class SourceKindVerifier implements ValueChecker {
    public static final SourceKindVerifier INSTANCE = new SourceKindVerifier();

    @Override
    public final boolean isValid(int value) {
        return value == 0;
    }
}
