/*
 * Holds one public, mutable Config reference, which starts null; nothing else is declared.
 */
package app.core2;

public class ConfigSource {
    public Config config;
}
