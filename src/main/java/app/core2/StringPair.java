/*
 * Mutable key-value pair of strings; both fields start null.
 */
package app.core2;

public final class StringPair {
    public String key;
    public String value;

    public StringPair() {
    }
}
