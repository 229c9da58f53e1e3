/*
 * Declares three flags: a boolean defaulting to false, a string flag, and a long flag defaulting
 * to 200. The string and long flags are built in the static block.
 */
package app.core2;

public final class Defaults2 {

  public static final FlagValue DEFAULT_PLAYBACK_PARAMS =
      FlagValue.ofBoolean(StringTable.Decoder.decode("", ""), false);
  public static final FlagValue DEFAULT_TIMEOUT_MS;
  public static final FlagValue DEFAULT_CACHE_SIZE;

  static {
    StringTable.Decoder.decode("", "");
    DEFAULT_TIMEOUT_MS =
        FlagValue.ofString(StringTable.Decoder.decode("", ""), StringTable.Decoder.decode("", ""));
    DEFAULT_CACHE_SIZE =
        FlagValue.ofLong(StringTable.Decoder.decode("", ""), 200L);
    StringTable.Decoder.decode("", "");
  }
}
