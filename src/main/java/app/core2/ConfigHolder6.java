/*
 * Holds one boolean flag constant whose default value is true.
 */
package app.core2;

public final class ConfigHolder6 {
  public static final FlagValue DEFAULT_CONFIG = FlagValue.ofBoolean(StringTable.MessageBuilder.decode("", ""), true);
}
