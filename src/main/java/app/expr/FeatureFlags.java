/*
 * Creates boolean flags from a cached Uri once, at class load, and answers four provider queries
 * from them. The static block makes fourteen createFlag calls on one FlagBuilder, each passing
 * true, and keeps only four results as constants. Each getter reads its flag on every call.
 */
package app.expr;

import android.net.Uri;

public final class FeatureFlags implements FeatureFlagProvider {
    public static final BooleanFlag5 ACCOUNT_FLAG_A;
    public static final BooleanFlag5 ACCOUNT_FLAG_B;
    public static final BooleanFlag5 ACCOUNT_FLAG_C;
    public static final BooleanFlag5 ACCOUNT_FLAG_D;

    static {
        StringTable.StringDecoder.decode("", "");
        Uri cached = UriCache.getCachedUri();
        // One builder, built from the Uri that UriCache returns, creates every flag below in the
        // order written.
        FlagBuilder builder = new FlagBuilder(cached, true, true);
        builder.createFlag(StringTable.StringDecoder.decode("", ""), true);
        ACCOUNT_FLAG_A = (BooleanFlag5) builder.createFlag(StringTable.StringDecoder.decode("", ""), true);
        builder.createFlag(StringTable.StringDecoder.decode("", ""), true);
        builder.createFlag(StringTable.StringDecoder.decode("", ""), true);
        ACCOUNT_FLAG_B = (BooleanFlag5) builder.createFlag(StringTable.StringDecoder.decode("", ""), true);
        builder.createFlag(StringTable.StringDecoder.decode("", ""), true);
        builder.createFlag(StringTable.StringDecoder.decode("", ""), true);
        builder.createFlag(StringTable.StringDecoder.decode("", ""), true);
        builder.createFlag(StringTable.StringDecoder.decode("", ""), true);
        ACCOUNT_FLAG_C = (BooleanFlag5) builder.createFlag(StringTable.StringDecoder.decode("", ""), true);
        ACCOUNT_FLAG_D = (BooleanFlag5) builder.createFlag(StringTable.StringDecoder.decode("", ""), true);
        builder.createFlag(StringTable.StringDecoder.decode("", ""), true);
        builder.createFlag(StringTable.StringDecoder.decode("", ""), true);
        builder.createFlag(StringTable.StringDecoder.decode("", ""), true);
    }

    /**
     * Does nothing; the four flag references are final and set once at class load.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final boolean isEnabledA() {
        // The value is cast to Boolean and unboxed, so a null value throws NullPointerException
        // and a non-Boolean value throws ClassCastException.
        return (Boolean) ACCOUNT_FLAG_A.get();
    }

    @Override
    public final boolean isEnabledC() {
        return (Boolean) ACCOUNT_FLAG_C.get();
    }

    @Override
    public final boolean isEnabledD() {
        return (Boolean) ACCOUNT_FLAG_D.get();
    }

    @Override
    public final boolean isEnabledB() {
        return (Boolean) ACCOUNT_FLAG_B.get();
    }
}
