/*
 * Returns a raw setting string for a key and flag name; MeasurementConfig parses that string into
 * a typed value.
 */
package app.measurement;

public interface ConfigResolver {
    String resolve(String key, String name);
}
