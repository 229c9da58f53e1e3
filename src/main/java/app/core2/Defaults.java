package app.core2;

/** The ad loader's flags read without the settings store: whether loads take the legacy pipeline (off). */
public class Defaults {
  public static final FlagValue legacyPipeline = FlagValue.ofBoolean(StringTable.Decoder.decode("", ""), false);
}
