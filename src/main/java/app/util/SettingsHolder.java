/*
 * Holds one shared static instance with a single mutable string value.
 */
package app.util;

public final class SettingsHolder {
  public static SettingsHolder instance;
  public String storedValue;

}
