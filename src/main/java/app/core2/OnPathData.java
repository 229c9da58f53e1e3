package app.core2;

/** Tells the known values of an enum field of ProtoMessage3; the code names no value of it, so any number that is not negative passes. */
public final class OnPathData implements ValueChecker {
    public static final OnPathData INSTANCE = new OnPathData();

    @Override
    public final boolean isValid(int value) {
        return value >= 0;
    }
}
