/*
 * Supplies three boolean feature flags from static BooleanFlag5 instances created once at class
 * load by a FlagBuilder tied to the cached URI. Each isEnabled method unboxes the current value of
 * its flag.
 */
package app.expr;

import android.net.Uri;
import app.util.Utils;

public final class FeatureFlags2
implements FlagProvider {
    public static final BooleanFlag5 primaryFlag;
    public static final BooleanFlag5 secondaryFlag;
    public static final BooleanFlag5 tertiaryFlag;

    @Override
    public final boolean isEnabledA() {
        return (Boolean) primaryFlag.get();
    }

    @Override
    public final boolean isEnabledB() {
        return (Boolean) secondaryFlag.get();
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean isEnabledC() {
        return (Boolean) tertiaryFlag.get();
    }

    static {
        Utils.decode("", "");
        Uri uri = UriCache.getCachedUri();
        // All flags below come from this one builder, so they share the same URI and the builder's
        // two boolean settings.
        FlagBuilder flagFactory = new FlagBuilder(uri, false, true);
        flagFactory.createFlag(Utils.decode("", ""), true);
        primaryFlag = (BooleanFlag5) flagFactory.createFlag(Utils.decode("", ""), false);
        secondaryFlag = (BooleanFlag5) flagFactory.createFlag(Utils.decode("", ""), false);
        tertiaryFlag = (BooleanFlag5) flagFactory.createFlag(Utils.decode("", ""), false);
    }

    public FeatureFlags2() {
    }
}
