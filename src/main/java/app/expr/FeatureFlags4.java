package app.expr;

import android.net.Uri;

import app.util.StringDecoder;

public final class FeatureFlags4 implements BooleanFlag4 {
    public static final BooleanFlag5 flag;
    @Override
    public boolean isEnabled() {
        return (Boolean) flag.get();
    }

    static {
        StringDecoder.decode("", "");
        Uri uri = UriCache.getCachedUri();
        BooleanFlagBuilder flagBuilder = new BooleanFlagBuilder(uri, false, true);
        flagBuilder.createLong("", 0L);
        flagBuilder.createBoolean("", true);
        flag = (BooleanFlag5) flagBuilder.createBoolean("", false);
        flagBuilder.createLong("", 0L);
    }
}
