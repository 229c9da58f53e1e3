package app.core2;

/** The string setting the ad SDK's event dispatcher reads when it starts, through the flag store. */
public final class StringSettings {
    public static final FlagValue entry = FlagValue.ofString("eventDispatchEntry", "");
}
