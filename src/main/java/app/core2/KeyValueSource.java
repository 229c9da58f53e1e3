/*
 * Abstract source of one key and value pair, each read as a String.
 */
package app.core2;

public abstract class KeyValueSource {
    public abstract String getKey();

    public abstract String getValue();
}
