package app.core2;

/** Tells the known values of an enum field of ProtoMessage3; the code names no value of it, so any number that is not negative passes. */
public final class ModeVerifier implements ValueChecker {
    public static final ModeVerifier INSTANCE = new ModeVerifier();

    @Override
    public final boolean isValid(int value) {
        return value >= 0;
    }
}
