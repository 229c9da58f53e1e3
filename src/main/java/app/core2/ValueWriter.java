/*
 * A callback that writes its stored values into a target object passed as an untyped Object.
 */
package app.core2;

public interface ValueWriter {
    void write(Object obj);
}
