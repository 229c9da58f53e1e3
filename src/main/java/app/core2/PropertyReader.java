/*
 * Typed key lookups that each take a default for the key and return a boxed value.
 */
package app.core2;

public interface PropertyReader {
    Boolean getBoolean(String key, boolean defaultValue);

    Double getDouble(String key, double defaultValue);

    Long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

}
