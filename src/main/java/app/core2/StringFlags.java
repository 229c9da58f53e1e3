package app.core2;

/** The string flag DeviceUtils.hasPrefix reads: the class-name prefix of the ad SDK's own frames, empty until set. */
public final class StringFlags {
    public static final FlagValue PREFIX = FlagValue.ofString("PREFIX", "");
}
