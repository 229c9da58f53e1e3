package app.core2;

/** The ad SDK's flag that names the script its service client loads; empty by default, as there is no ad service. */
public final class ServiceFlags {
    public static final FlagValue serviceFlag = FlagValue.ofString("serviceFlag", "");
}
