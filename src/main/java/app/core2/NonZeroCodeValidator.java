/*
 * Accepts an int only when Mp4Sniffer.mapCodec returns a non-zero result for it.
 */
package app.core2;

public final class NonZeroCodeValidator implements ValueChecker {
    public static final NonZeroCodeValidator INSTANCE = new NonZeroCodeValidator();

    @Override // app.core2.ValueChecker
    public final boolean isValid(int value) {
        return Mp4Sniffer.mapCodec(value) != 0;
    }
}
