/*
 * An immutable wrapper holding one string, set once at construction.
 */
package app.measurement;

public final class KeyHolder {
    public final String value;


    public KeyHolder(String str) {
        this.value = str;
    }
}
