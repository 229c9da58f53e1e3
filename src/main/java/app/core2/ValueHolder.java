/*
 * Abstract pair of a string key and a string value, both supplied by subclasses.
 */
package app.core2;

public abstract class ValueHolder {
    public abstract String getKey();

    public abstract String getValue();
}
